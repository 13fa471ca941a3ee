/*
 * Receives file download events in terms of a start signal, an integer progress percentage, the
 * received file, a failure message and a finish signal.
 */
package app.callback;

import java.io.File;

/**
 * 文件下载接口
 */
public abstract class DownloadCallback {
    public abstract void onStart();

    public abstract void onProgress(int percentage);

    public abstract void onFileReceived(File file);

    public abstract void onFailure(String msg);

    public abstract void onFinish();
}
