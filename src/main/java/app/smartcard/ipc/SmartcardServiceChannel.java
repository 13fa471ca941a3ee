/*
 * Client-side Binder plumbing for a logical channel to a secure element, as returned by
 * SmartcardServiceSession.openLogicalChannel. asInterface wraps the channel binder in a Proxy.
 * Each Proxy method writes the channel descriptor token and its arguments into a Parcel, makes a
 * blocking transact with a fixed code, and reads the result back from the reply. close and
 * transmit also report failures through a SmartcardError supplied by the caller, which is filled
 * in only when the reply flags an error.
 */
package app.smartcard.ipc;

import org.simalliance.openmobileapi.service.SmartcardError;

public interface SmartcardServiceChannel extends android.os.IInterface {

    public void close(SmartcardError error) throws android.os.RemoteException;

    public boolean isClosed() throws android.os.RemoteException;

    public byte[] getSelectResponse() throws android.os.RemoteException;

    public byte[] transmit(byte[] command, SmartcardError error) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.smartcard.ipc.SmartcardServiceChannel {

        /**
         * Returns null for a null binder, the same-process object when one is attached under this
         * descriptor, and a new Proxy otherwise.
         */
        public static app.smartcard.ipc.SmartcardServiceChannel asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            android.os.IInterface arg = obj.queryLocalInterface("org.simalliance.openmobileapi.service.ISmartcardServiceChannel");
            if (arg != null && arg instanceof app.smartcard.ipc.SmartcardServiceChannel) {
                return (SmartcardServiceChannel) arg;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements app.smartcard.ipc.SmartcardServiceChannel {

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
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceChannel");
                    this.remote.transact(1, tempData, tempReply, 0);
                    tempReply.readException();
                    int nExc = tempReply.readInt();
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
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceChannel");
                    this.remote.transact(2, tempData, tempReply, 0);
                    tempReply.readException();
                    // The boolean travels as an int: any nonzero value reads as true, and 0 as
                    // false.
                    return tempReply.readInt() != 0;
                } finally {
                    tempReply.recycle();
                    tempData.recycle();
                }
            }

            @Override
            public byte[] getSelectResponse() throws android.os.RemoteException {
                byte[] tempResult;
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceChannel");
                    // The codes this proxy sends are 1, 2, 4 and 5, and each must match the number
                    // the receiving side assigns to that method.
                    this.remote.transact(4, tempData, tempReply, 0);
                    tempReply.readException();
                    // createByteArray reads a length-prefixed array, so a null array written by
                    // the service comes back as null.
                    tempResult = tempReply.createByteArray();
                } finally {
                    tempReply.recycle();
                    tempData.recycle();
                }
                return tempResult;
            }

            @Override
            public byte[] transmit(byte[] command, SmartcardError error) throws android.os.RemoteException {
                byte[] tempResult;
                android.os.Parcel tempData = android.os.Parcel.obtain();
                android.os.Parcel tempReply = android.os.Parcel.obtain();
                try {
                    tempData.writeInterfaceToken("org.simalliance.openmobileapi.service.ISmartcardServiceChannel");
                    // The command goes out as a length-prefixed byte array; the response from the
                    // card comes back the same way.
                    tempData.writeByteArray(command);
                    this.remote.transact(5, tempData, tempReply, 0);
                    tempReply.readException();
                    tempResult = tempReply.createByteArray();


                    // Reads must follow the service's write order: exception header, response
                    // bytes, then the error flag and optional error record. Reading the flag
                    // before the bytes would misparse the reply.
                    int nExc = tempReply.readInt();
                    if (nExc != 0) {
                        error.readFromParcel(tempReply);
                    }
                } finally {
                    // Finally-block recycling returns the pooled Parcels even if transact or a
                    // read throws.
                    tempReply.recycle();
                    tempData.recycle();
                }
                return tempResult;
            }

        }
    }

}
