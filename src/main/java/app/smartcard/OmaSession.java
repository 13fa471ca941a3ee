/*
 * Session used by OmaImpl: it opens logical channels by AID, reports whether the remote session is
 * closed, and closes it. Each call first checks that the reader's SEService is still connected and
 * throws IllegalStateException if not. It then makes one remote call and raises any error the
 * service records in a SmartcardError. A RemoteException becomes IOException when opening a
 * channel, but IllegalStateException in isClosed and close.
 */
package app.smartcard;

import android.os.RemoteException;

import app.smartcard.ipc.SmartcardServiceCallback;
import app.smartcard.ipc.SmartcardServiceChannel;
import app.smartcard.ipc.SmartcardServiceSession;

import java.io.IOException;

import org.simalliance.openmobileapi.service.SmartcardError;

/**
 * 一个会话（OmaImpl 使用）。
 */
public class OmaSession extends SmartcardSession {

    public OmaSession(SmartcardServiceSession session, SmartcardReader reader) {
        super(session, reader);
    }

    /**
     * This is checked on every call because the service handle is cleared whenever the service
     * disconnects or shutdown runs.
     */
    private void checkConnected() {
        if (reader.getSEService() == null || !reader.getSEService().isConnected()) {
            throw new IllegalStateException("service not connected to system");
        }
    }

    /**
     * 打开到指定 AID 的逻辑通道。
     *
     * @param aid 应用标识
     * @return 新通道；服务没有给出通道时为 null
     * @throws IOException 远程调用失败时抛出
     */
    public OmaChannel openLogicalChannel(byte[] aid) throws IOException {
        checkConnected();
        try {
            SmartcardError error = new SmartcardError();
            // The byte argument is fixed at zero and an empty callback stub is passed, so this
            // session handles no calls back from the service.
            SmartcardServiceChannel channel = session.openLogicalChannel(aid, (byte) 0x00,
                    new SmartcardServiceCallback.Stub() {
                    }, error);
            if (error.isSet()) {
                error.throwException();
            }
            // When the service returns no channel and sets no error, the caller gets null rather
            // than an exception.
            if (channel == null) {
                return null;
            }
            return new OmaChannel(this, channel);
        } catch (RemoteException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * @return 会话已关闭时为真
     */
    public boolean isClosed() {
        checkConnected();
        try {
            return session.isClosed();
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * 关闭会话及其通道。
     */
    public void close() {
        // A disconnected service throws here too, so close cannot be used to tidy up after the
        // service has gone.
        checkConnected();
        try {
            SmartcardError error = new SmartcardError();
            session.close(error);
            if (error.isSet()) {
                error.throwException();
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
