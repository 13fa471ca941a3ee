/*
 * Client-side Binder plumbing for the top-level smartcard service. asInterface turns a raw IBinder
 * into a SmartcardService. It returns the in-process object when one is attached under the service
 * descriptor, and otherwise a Proxy that marshals each call into Parcels and sends it with
 * transact. getReaders returns reader names as a string array. getReader returns a
 * SmartcardServiceReader, the next Binder interface in the chain that leads to sessions and
 * channels.
 */
package app.smartcard.ipc;

import org.simalliance.openmobileapi.service.SmartcardError;

public interface SmartcardService extends android.os.IInterface {

    public String[] getReaders() throws android.os.RemoteException;

    public SmartcardServiceReader getReader(String name, SmartcardError error) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.smartcard.ipc.SmartcardService {

        /**
         * A null binder gives a null result. The descriptor queried here must equal the token the
         * proxy writes, so a same-process implementation is used directly with no Parcel round
         * trip.
         */
        public static app.smartcard.ipc.SmartcardService asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            android.os.IInterface arg = obj.queryLocalInterface("org.simalliance.openmobileapi.service.ISmartcardService");
            if (arg != null && arg instanceof app.smartcard.ipc.SmartcardService) {
                return (SmartcardService) arg;
            }
            return new Proxy(obj);
        }


        public static class Proxy implements app.smartcard.ipc.SmartcardService {

            /**
             * Binder handle of the remote service; every proxied call goes through it, and
             * asBinder hands it back.
             */
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public String[] getReaders() throws android.os.RemoteException {
                String[] tempResult;
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardService");
                    // Code 1 selects getReaders on the receiving side; flags 0 makes this a
                    // blocking two-way call that waits for the reply.
                    this.remote.transact(1, tempData, tempReply, 0);
                    // Rethrows any exception the remote side wrote into the reply header, so it
                    // has to be read before the payload.
                    tempReply.readException();
                    tempResult = tempReply.createStringArray();
                } finally {
                    tempReply.recycle();
                    tempData.recycle();
                }
                return tempResult;
            }

            @Override
            public SmartcardServiceReader getReader(String name, SmartcardError error) throws android.os.RemoteException {
                SmartcardServiceReader tempResult;
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardService");
                    tempData.writeString(name);
                    this.remote.transact(2, tempData, tempReply, 0);
                    tempReply.readException();
                    // The reply carries a binder for the named reader; a null binder yields a null
                    // reader, which asInterface passes through.
                    tempResult = app.smartcard.ipc.SmartcardServiceReader.Stub.asInterface(tempReply.readStrongBinder());
                    // A nonzero int after the result means an error record follows, and it is read
                    // into the caller's error object; with zero, error is left untouched.
                    int nExc = tempReply.readInt();
                    if (nExc != 0) {
                        error.readFromParcel(tempReply);
                    }
                } finally {
                    // Recycling in finally returns both pooled Parcels even when transact or a
                    // read throws.
                    tempReply.recycle();
                    tempData.recycle();
                }
                return tempResult;
            }

        }
    }

}
