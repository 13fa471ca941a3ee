/*
 * Client-side Binder plumbing for one smartcard reader. The Proxy reports whether a secure element
 * is present, opens a session, and closes the reader's sessions. Each call is a blocking transact
 * under the reader descriptor, with codes 1 to 3. The session binder that openSession receives is
 * wrapped by SmartcardServiceSession.Stub.asInterface. Errors come back through a SmartcardError
 * supplied by the caller whenever the reply flags one.
 */
package app.smartcard.ipc;

import org.simalliance.openmobileapi.service.SmartcardError;

public interface SmartcardServiceReader extends android.os.IInterface {

    public boolean isSecureElementPresent() throws android.os.RemoteException;

    public SmartcardServiceSession openSession(SmartcardError error) throws android.os.RemoteException;

    public void closeSessions(SmartcardError error) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.smartcard.ipc.SmartcardServiceReader {

        /**
         * Null input gives null; a same-process object attached under the reader descriptor is
         * returned directly; anything else gets a Proxy.
         */
        public static app.smartcard.ipc.SmartcardServiceReader asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            android.os.IInterface arg = obj.queryLocalInterface("org.simalliance.openmobileapi.service.ISmartcardServiceReader");
            if (arg != null && arg instanceof app.smartcard.ipc.SmartcardServiceReader) {
                return (SmartcardServiceReader) arg;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements app.smartcard.ipc.SmartcardServiceReader {

            /**
             * Binder of the remote reader; it alone identifies which reader each call targets.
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
            public boolean isSecureElementPresent() throws android.os.RemoteException {
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceReader");
                    this.remote.transact(1, tempData, tempReply, 0);
                    tempReply.readException();
                    // The presence flag arrives as an int, and any nonzero value means true.
                    return tempReply.readInt() != 0;
                } finally {
                    tempReply.recycle();
                    tempData.recycle();
                }
            }

            @Override
            public SmartcardServiceSession openSession(SmartcardError error) throws android.os.RemoteException {
                SmartcardServiceSession tempResult;
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    // Only the token is written, because the reader is identified by the binder
                    // this proxy targets.
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceReader");

                    this.remote.transact(2, tempData, tempReply, 0);
                    tempReply.readException();
                    // A null session binder gives a null session; in that case the error flag read
                    // next is the place to look for the cause.
                    tempResult = app.smartcard.ipc.SmartcardServiceSession.Stub.asInterface(tempReply.readStrongBinder());
                    // A nonzero flag means an error record follows and is copied into error; zero
                    // leaves error as the caller passed it.
                    int nExc = tempReply.readInt();
                    if (nExc != 0) {
                        error.readFromParcel(tempReply);
                    }
                } finally {
                    tempReply.recycle();
                    tempData.recycle();
                }
                return tempResult;
            }

            @Override
            public void closeSessions(SmartcardError error) throws android.os.RemoteException {
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceReader");
                    // Code 3 closes the reader's sessions; the reply carries no result, only the
                    // exception header and the error flag.
                    this.remote.transact(3, tempData, tempReply, 0);
                    tempReply.readException();
                    int nExc = tempReply.readInt();
                    if (nExc != 0) {
                        error.readFromParcel(tempReply);
                    }
                } finally {
                    // Both Parcels are recycled in finally so they go back to the pool on every
                    // path.
                    tempReply.recycle();
                    tempData.recycle();
                }
            }

        }
    }

}
