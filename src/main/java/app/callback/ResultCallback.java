/*
 * Receives network request events: start, a success carrying typed data, a failure message, and
 * finish.
 */
package app.callback;

/**
 * 网络请求的回调接口
 */
public abstract class ResultCallback<T> {

    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

}
