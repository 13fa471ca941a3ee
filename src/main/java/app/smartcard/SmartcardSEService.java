/*
 * Manages the binding to the system smartcard service. bind sends an explicit intent to the
 * service package, stores the remote interface when the connection arrives, and then calls
 * onConnected. When binding is refused or not permitted, onConnected is still posted to the main
 * thread with no handle, so subclasses are notified either way and use isConnected to tell the
 * cases apart. shutdown drops the handle and unbinds, and a service disconnect also clears the
 * handle.
 */
package app.smartcard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.smartcard.ipc.SmartcardService;

/**
 * 与系统智能卡服务（SmartcardService）的连接。
 * 绑定完成（或绑定失败）后调用 {@link #onConnected()}；服务可用时 {@link #isConnected()} 为真。
 */
public class SmartcardSEService {

    public static final String SERVICE_ACTION = "org.simalliance.openmobileapi.service.ISmartcardService";
    public static final String SERVICE_PACKAGE = "org.simalliance.openmobileapi.service";

    protected final Context context;

    /**
     * 远程服务句柄，未连接或已关闭时为 null。
     */
    protected volatile SmartcardService smartcardService;

    private ServiceConnection connection;

    protected SmartcardSEService(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        this.context = context;
    }

    /**
     * 绑定智能卡服务。设备上没有该服务时，仍会在主线程回调一次 onConnected，此时 isConnected 为假。
     */
    protected void bind() {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The handle is stored before onConnected runs, so isConnected is already true
                // inside that callback.
                smartcardService = SmartcardService.Stub.asInterface(service);
                onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the handle is cleared here and the connection stays registered, so a later
                // shutdown still unbinds it.
                smartcardService = null;
            }
        };
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        boolean bound;
        try {
            // A SecurityException from bindService is treated the same as a refused bind.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            connection = null;
            // Posting to the main looper instead of calling onConnected directly delays the
            // notification until bind and the constructor that called it have returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onConnected();
                }
            });
        }
    }

    /**
     * 服务绑定结束时调用，子类覆盖以通知使用者。
     */
    protected void onConnected() {
    }

    /**
     * @return 已连接到智能卡服务时为真。
     */
    public boolean isConnected() {
        return smartcardService != null;
    }

    /**
     * 断开与服务的连接；可重复调用。
     */
    public void shutdown() {
        // The handle is cleared first, so isConnected turns false immediately, whatever unbinding
        // does.
        smartcardService = null;
        if (connection != null) {
            try {
                // The IllegalArgumentException thrown for a connection that is no longer
                // registered is ignored, which keeps repeated calls harmless.
                context.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // 已解绑
            }
            connection = null;
        }
    }
}
