/*
 * Base class for a callback object that this process hands to the service as a Binder. It answers
 * only the interface-descriptor query itself and passes every other transaction code to Binder's
 * default handling.
 */
package app.smartcard.ipc;

public interface SmartcardServiceCallback extends android.os.IInterface {

    public static abstract class Stub extends android.os.Binder implements app.smartcard.ipc.SmartcardServiceCallback {

        public Stub() {
            // Attaching under the descriptor lets queryLocalInterface in this process find the
            // object without a round trip.
            this.attachInterface(this, "org.simalliance.openmobileapi.service.ISmartcardServiceCallback");
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("org.simalliance.openmobileapi.service.ISmartcardServiceCallback");
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

    }

}
