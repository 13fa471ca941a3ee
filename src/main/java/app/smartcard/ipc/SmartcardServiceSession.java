/*
 * Client-side Binder plumbing for a session on a reader. The Proxy closes the session, asks
 * whether it is closed, and opens a logical channel using the given aid bytes and p2 byte. The
 * channel binder in the reply is turned into a SmartcardServiceChannel by its Stub.asInterface.
 * Each method writes the session descriptor token, makes a blocking transact, and reads the reply
 * in the order the service wrote it. close and openLogicalChannel fill the caller's SmartcardError
 * when the reply flags an error.
 */
package app.smartcard.ipc;

import org.simalliance.openmobileapi.service.SmartcardError;

public interface SmartcardServiceSession extends android.os.IInterface {

    public void close(SmartcardError error) throws android.os.RemoteException;

    boolean isClosed() throws android.os.RemoteException;

    public SmartcardServiceChannel openLogicalChannel(byte[] aid, byte p2, app.smartcard.ipc.SmartcardServiceCallback callback, SmartcardError error) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.smartcard.ipc.SmartcardServiceSession {

        /**
         * A null binder gives null, a same-process object under the session descriptor is used as
         * is, and any other binder is wrapped in a Proxy.
         */
        public static app.smartcard.ipc.SmartcardServiceSession asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            android.os.IInterface arg = obj.queryLocalInterface("org.simalliance.openmobileapi.service.ISmartcardServiceSession");
            if (arg != null && arg instanceof app.smartcard.ipc.SmartcardServiceSession) {
                return (SmartcardServiceSession) arg;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements app.smartcard.ipc.SmartcardServiceSession {

            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void close(SmartcardError error) throws android.os.RemoteException {
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceSession");
                    // Codes used here are 2 for close, 4 for isClosed and 6 for
                    // openLogicalChannel; each must match the numbering on the receiving side.
                    this.remote.transact(2, tempData, tempReply, 0);
                    tempReply.readException();
                    // A nonzero flag means an error record follows, which is read into the
                    // caller's error object.
                    final int nExc = tempReply.readInt();
                    if (nExc != 0) {
                        error.readFromParcel(tempReply);
                    }
                } finally {
                    tempReply.recycle();
                    tempData.recycle();
                }
            }

            @Override
            public boolean isClosed() throws android.os.RemoteException {
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceSession");
                    this.remote.transact(4, tempData, tempReply, 0);
                    tempReply.readException();
                    // Nonzero reads as closed and zero as open.
                    return tempReply.readInt() != 0;
                } finally {
                    tempReply.recycle();
                    tempData.recycle();
                }
            }


            @Override
            public SmartcardServiceChannel openLogicalChannel(byte[] aid, byte p2, SmartcardServiceCallback callback, SmartcardError error) throws android.os.RemoteException {
                SmartcardServiceChannel tempResult;
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceSession");
                    // Arguments must be written in the order the service reads them: the aid
                    // array, then the single p2 byte, then the callback binder.
                    tempData.writeByteArray(aid);
                    tempData.writeByte(p2);
                    // A null callback is sent as a null binder; otherwise the Binder from
                    // callback.asBinder is written.
                    tempData.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    this.remote.transact(6, tempData, tempReply, 0);
                    tempReply.readException();
                    // The reply carries the channel binder; a null binder yields a null channel,
                    // and the error flag that follows then says why.
                    tempResult = app.smartcard.ipc.SmartcardServiceChannel.Stub.asInterface(tempReply.readStrongBinder());
                    // The flag and optional error record come after the channel binder, so they
                    // must be read in that order.
                    final int nExc = tempReply.readInt();
                    if (nExc != 0) {
                        error.readFromParcel(tempReply);
                    }
                } finally {
                    // Recycling in finally frees both Parcels whether the call succeeds or throws.
                    tempReply.recycle();
                    tempData.recycle();
                }
                return tempResult;
            }

        }
    }
}
