/*
 * Wraps one channel opened through the smartcard service and offers the select response, APDU
 * transmit, a closed check and close. Each method first requires that the session's reader has a
 * connected SE service and that the channel is non-null, otherwise it throws
 * IllegalStateException. RemoteException becomes IllegalStateException, keeping only its message.
 * transmit and close both synchronize on lock, so on one object a close cannot run during a
 * transmit.
 */
package app.smartcard;

import android.os.RemoteException;
import android.util.Log;

import app.smartcard.ipc.SmartcardServiceChannel;

import org.simalliance.openmobileapi.service.SmartcardError;

/**
 * 表示SmartcardService中打开的一个通道
 */
public class SmartcardChannel {

    /**
     * 这个通道所表示的通道。
     */
    public final SmartcardServiceChannel channel;

    /**
     * This channel related session
     */
    public SmartcardSession session;

    /**
     * @see #transmit(byte[])
     */
    public final Object lock = new Object();

    /**
     * 创建一个与给定已经打开
     * Channel和会话关联的SmartcardChannel。
     * @param session 是这个通道所属的会话。
     * @param channel 是这个通道所代表的通道
     *
     */
    public SmartcardChannel( SmartcardSession session, SmartcardServiceChannel channel) {
        // session must be non-null. Every method dereferences session.getReader() before any other
        // check.
        this.session = session;
        this.channel = channel;
    }

    /**
     * 返回选择命令的响应。
     *
     * @return 选择命令的响应数据。
     */
    public byte[] getSelectResponse() {
        // Because of this check, even close throws once the service has disconnected.
        if (session.getReader().getSEService() == null || !session.getReader().getSEService().isConnected()) {
            throw new IllegalStateException("service not connected to system");
        }

        if (channel == null) {
            throw new IllegalStateException("channel must not be null");
        }

        try {
            return channel.getSelectResponse();
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     *
     * 传输一个基本编码的APDU(ISO7816-4)到SE并返回响应。
     *
     * @param command 是要发送到 SE 的命令 APDU。
     *
     * @return 由 SE返回响应 APDU。
     * @throws IllegalStateException
     */
    public byte[] transmit(byte[] command) {
        if (session.getReader().getSEService() == null || !session.getReader().getSEService().isConnected()) {
            throw new IllegalStateException("service not connected to system");
        }

        if (channel == null) {
            throw new IllegalStateException("channel must not be null");
        }

        // The lock is held for the whole remote call, so transmits on this object run one at a
        // time, in the order their threads acquire the lock.
        synchronized (lock) {
            try {
                SmartcardError error = new SmartcardError();
                // The service signals failure by filling error rather than by throwing, so the
                // check below must run before the response is returned; when error is set, the
                // response is discarded.
                byte[] response = channel.transmit(command, error);
                if (error.isSet()) {
                    error.throwException();
                }

                return response;
            } catch (RemoteException e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }


    /**
     * 查询这一频道是否已经关闭。
     *
     * @return 如果已知频道关闭，则为真。
     */
    public boolean isChannelClosed() {
        if (session.getReader().getSEService() == null || !session.getReader().getSEService().isConnected()) {
            throw new IllegalStateException("service not connected to system");
        }

        if (channel == null) {
            throw new IllegalStateException("channel must not be null");
        }

        try {
            return channel.isClosed();
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * 关闭这个频道。如果频道已经关闭，那么这个操作就没有意义了。
     */
    public void close() {
        if (session.getReader().getSEService() == null || !session.getReader().getSEService().isConnected()) {
            throw new IllegalStateException("service not connected to system");
        }

        if (channel == null) {
            throw new IllegalStateException("channel must not be null");
        }



        // isChannelClosed repeats the connection checks and makes its own remote call; an already
        // closed channel makes close do nothing.
        if (!isChannelClosed()) {
            synchronized (lock) {
                try {
                    SmartcardError error = new SmartcardError();
                    channel.close(error);
                    if (error.isSet()) {
                        error.throwException();
                    }
                } catch (Exception e) {
                    // Any exception here, including the one raised by throwException, is only
                    // logged, so callers see only the precondition failures above.
                    Log.w(getClass().getSimpleName(), "Error closing channel", e);
                }
            }
        }

    }
}
