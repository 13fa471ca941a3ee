package app.smartcard;

import android.content.Context;
import android.os.RemoteException;

import app.smartcard.ipc.SmartcardServiceReader;

import org.simalliance.openmobileapi.service.SmartcardError;

/**
 * 智能卡服务（OmaImpl 使用的短名接口）。创建时即开始绑定服务，结束后回调 {@link c_2#serviceConnected(c)}。
 */
public class c extends SmartcardSEService {

    /**
     * 服务连接监听。
     */
    public interface c_2 {
        void serviceConnected(c service);
    }

    private final c_2 listener;

    public c(Context context, c_2 listener) {
        super(context);
        this.listener = listener;
        bind();
    }

    @Override
    protected void onConnected() {
        if (listener != null) {
            listener.serviceConnected(this);
        }
    }

    /**
     * @return 已连接到服务时为真
     */
    public boolean d() {
        return isConnected();
    }

    /**
     * 列出服务提供的全部 Reader。
     *
     * @return Reader 数组，服务没有 Reader 时为空数组
     */
    public OmaReader[] b() {
        if (!isConnected()) {
            throw new IllegalStateException("service not connected to system");
        }
        try {
            String[] names = smartcardService.getReaders();
            if (names == null) {
                return new OmaReader[0];
            }
            OmaReader[] readers = new OmaReader[names.length];
            for (int i = 0; i < names.length; i++) {
                SmartcardError error = new SmartcardError();
                SmartcardServiceReader reader = smartcardService.getReader(names[i], error);
                if (error.isSet()) {
                    error.throwIfSet();
                }
                readers[i] = new OmaReader(this, reader, names[i]);
            }
            return readers;
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * 断开服务。
     */
    public void e() {
        shutdown();
    }
}
