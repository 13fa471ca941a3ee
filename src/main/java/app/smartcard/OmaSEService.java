/*
 * Binds the system smartcard service as soon as it is constructed, reports the end of binding to
 * an optional callback, and lists the service's readers as OmaReader objects. The callback also
 * fires when binding fails, so a listener should check isConnected before calling getReaders,
 * which throws IllegalStateException when there is no service handle.
 */
package app.smartcard;

import android.content.Context;
import android.os.RemoteException;

import app.smartcard.ipc.SmartcardServiceReader;

import org.simalliance.openmobileapi.service.SmartcardError;

/**
 * 智能卡服务（OmaImpl 使用）。创建时即开始绑定服务，结束后回调 {@link CallBack#serviceConnected(OmaSEService)}。
 */
public class OmaSEService extends SmartcardSEService {

    /**
     * 服务连接监听。
     */
    public interface CallBack {
        void serviceConnected(OmaSEService service);
    }

    private final CallBack listener;

    public OmaSEService(Context context, CallBack listener) {
        super(context);
        // The listener is stored before bind runs, so it is already in place whenever onConnected
        // is reached.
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
     * 列出服务提供的全部 Reader。
     *
     * @return Reader 数组，服务没有 Reader 时为空数组
     */
    public OmaReader[] getReaders() {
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
                // Each reader gets a fresh error holder, and the first lookup that sets an error
                // aborts the whole listing through throwException.
                SmartcardError error = new SmartcardError();
                SmartcardServiceReader reader = smartcardService.getReader(names[i], error);
                if (error.isSet()) {
                    error.throwException();
                }
                readers[i] = new OmaReader(this, reader, names[i]);
            }
            return readers;
        } catch (RemoteException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
