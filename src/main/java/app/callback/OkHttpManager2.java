/*
 * Sends synchronous JSON POSTs through one OkHttp client held in a static field and shared by all
 * managers. It also dispatches result and download events through two Handlers to a ResultCallback
 * and a DownloadCallback. getInstance creates the client only once but returns a new manager on
 * every call. The Handlers pick the callback by MessageConst code, so callback, listener and
 * cacheDir must be set before matching messages arrive.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import com.jalmetro.cmicardplatform.common.network.GsonBinder;
import com.jalmetro.cmicardplatform.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求封装类
 *  主要是用于OKhttp的封装
 *  通过定义消息类型，可以为请求结果处理提供回调
 */
public class OkHttpManager2 {
    public static String TAG = "OkHttp_TAG";// 日志标签
    public static int TIMEOUT_SECONDS = 30;// 单位：秒

    public static OkHttpManager2 instance;
    public static OkHttpClient client;

    /**
     * 信息、数据传递
     */
    private Map<String, String> headers = new HashMap<>();
    private Map<String, String> params = new HashMap<>();
    public MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    /**
     * 请求结果回调
     */
    public ResultCallback callback;
    public DownloadCallback listener;// 文件下载完成后结果回调
    public File cacheDir;// 文件下载后保存的位置

    /**
     * 客户端只创建一次，每次调用都会返回新的实例
     */
    public static synchronized OkHttpManager2 getInstance() {
        // TIMEOUT_SECONDS is read only here, when the client is first built, so changing it
        // afterwards leaves the existing client's timeouts unchanged.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        // Every call replaces the static instance, so each caller gets its own headers, params and
        // callbacks, but all of them share the one client.
        instance = new OkHttpManager2();
        return instance;
    }

    public <T> String postJson(String url, Map<String, String> params){
        // The params argument shadows the field of the same name, and the whole map becomes the
        // JSON request body.
        String json = GsonBinder.toJson(params);
        RequestBody requestBody = RequestBody.create(jsonType, json);
        try {
            Request request = new Request.Builder().url(url).post(requestBody).build();
            // execute blocks the calling thread until a response arrives or a 30-second timeout
            // passes; on Android a main-thread call throws, and the catch below turns that into
            // null.
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                // string() reads the body and closes it, so only the unsuccessful branch needs an
                // explicit close.
                return Objects.requireNonNull(response.body()).string();
            } else if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "postSync Exception:" + e.getMessage());
        }
        // Callers get null both for a non-2xx status and for any exception, so the two cases
        // cannot be told apart from the return value.
        return null;
    }

    /**
     * 消息回调
     * 可根据不同请求结果进行不同的回调处理
     */
    // 处理跟UI相关的的回调函数
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // These Handlers use the no-argument constructor, which binds them to the Looper of
            // the thread that created the manager; callback must be non-null when a message
            // arrives.
            switch (
                msg.what) {
                case MessageConst.FINISH:
                    callback.onFinish();
                    break;
                case MessageConst.SUCCESS:
                    callback.onSuccess(msg.obj);
                    break;
                case MessageConst.FAILURE:
                    if (msg.obj != null)
                        callback.onFailure(msg.obj.toString());
                    callback.onStart();
                    break;
                case MessageConst.START:
                    callback.onStart();
                    break;
                default:
                    break;
            }
        }
    };

    // 处理文件下载的回调函数
    private Handler dhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MessageConst.DOWNLOAD_FINISH:
                    listener.onFinish();
                    break;
                case MessageConst.DOWNLOAD_SUCCESS:
                    // The file passed on is the cacheDir field, not anything carried in the
                    // message.
                    listener.onFileReceived(cacheDir);
                    break;
                case MessageConst.DOWNLOAD_FAILURE:
                    if (msg.obj != null)
                        listener.onFailure(msg.obj.toString());
                    listener.onStart();
                    break;
                case MessageConst.DOWNLOAD_START:
                    listener.onStart();
                    break;
                case MessageConst.DOWNLOAD_PROGRESS:
                    // msg.obj must be a boxed Integer; anything else makes the cast throw.
                    listener.onProgress((int) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Result codes use 10001 to 10004 and download codes use 100001 to 100005, so each Handler
     * ignores the other's messages through its default branch.
     */
    interface MessageConst {
        int SUCCESS = 10002;
        int FAILURE = 10003;
        int START = 10004;
        int FINISH = 10001;

        int DOWNLOAD_SUCCESS = 100002;
        int DOWNLOAD_FAILURE = 100003;
        int DOWNLOAD_START = 100004;
        int DOWNLOAD_FINISH = 100001;
        int DOWNLOAD_PROGRESS = 100005;
    }
}
