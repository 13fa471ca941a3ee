package app.smartcard;

import android.os.RemoteException;

import app.smartcard.ipc.SmartcardServiceReader;
import app.smartcard.ipc.SmartcardServiceSession;

import java.io.IOException;

import org.simalliance.openmobileapi.service.SmartcardError;

/**
 * 表示智能卡服务中的一个 Reader，通过它可以打开会话。
 */
public class SmartcardReader {

    /**
     * 该 Reader 所属的 SEService。
     */
    public final SmartcardSEService seService;

    /**
     * @see #openSession()
     */
    public final Object lock = new Object();

    /**
     * SmartcardService 该 SmartcardService 的远程 I/O 绑定者实例用于与 SmartcardService 通信。
     */
    public SmartcardServiceReader serviceBinder;

    /**
     * Reader的名称。
     */
    public final String name;

    /**
     * serviceBinder must be non-null. Methods check only seService before using it.
     */
    public SmartcardReader(SmartcardSEService seService, SmartcardServiceReader serviceBinder, String name) {
        this.name = name;
        this.seService = seService;
        this.serviceBinder = serviceBinder;
    }

    /**
     * 返回 Reader 的名称。
     *
     * @return Reader 的名称。
     */
    public String getName() {
        return name;
    }

    /**
     * 返回这个 Reader 所属的SEService。
     *
     * @return 该 Reader 所属的 SEService 。
     */
    public SmartcardSEService getSEService() {
        return seService;
    }

    /**
     * 通过智能卡服务打开一个新的会话。
     *
     * @return 新打开的会话。
     * @throws IOException 远程调用失败时抛出
     */
    public SmartcardSession openSession() throws IOException {
        // Each call opens a new session through serviceBinder and wraps it in a SmartcardSession tied to
        // this object.
        if (seService == null || !seService.isConnected()) {
            throw new IllegalStateException("service is not connected");
        }

        synchronized (lock) {
            try {
                SmartcardError error = new SmartcardError();
                SmartcardServiceSession session = serviceBinder.openSession(error);
                if (error.isSet()) {
                    error.throwException();
                }
                return new SmartcardSession(session, this);
            } catch (RemoteException e) {
                // Here a RemoteException becomes a checked IOException, whereas close and
                // isSecureElementPresent throw IllegalStateException.
                throw new IOException(e.getMessage());
            }
        }
    }


    /**
     * 关闭通过这个 Reader 打开的所有会话。
     */
    public void close() {
        if (seService == null || !seService.isConnected()) {
            throw new IllegalStateException("service is not connected");
        }

        // This shares the lock with openSession, so closing cannot interleave with opening a
        // session.
        synchronized (lock) {
            try {
                SmartcardError error = new SmartcardError();
                serviceBinder.closeSessions(error);
            } catch (RemoteException e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }

    /**
     * 检查 SE 是否存在。
     *
     * @return 如果 SE 存在，则为真。
     */
    public boolean isSecureElementPresent() {
        // A disconnected service throws instead of returning false. The result otherwise reports
        // whether the secure element is present.
        if (seService == null || !seService.isConnected()) {
            throw new IllegalStateException("service is not connected");
        }

        try {
            return serviceBinder.isSecureElementPresent();
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }


}
