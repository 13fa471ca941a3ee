/*
 * Downloads an app package file on its own thread and runs three server requests (user info,
 * logout and a named config value) through ApiService. Each request reads the stored token,
 * subscribes on the io scheduler and handles the Result on the Android main thread, where onNext
 * sends it to exactly one view method. The download calls the view from its worker thread instead
 * and stores the finished file in GlobalVarible.apkFile. The view and service are set once by the
 * injected constructor and shared by all methods.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.SettingContract;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;

import com.zallatix.wmxt.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter implements SettingContract.Presenter {

    ApiService mService;
    SettingContract.View mView;

    @Inject
    SettingPresenter(SettingContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void downloadApp(Context mContext, final String downloadUrl) {

        // The blocking HTTPS work runs on a new plain thread, so every mView call inside run()
        // happens off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {    //连接服务
                    URL url = new URL(downloadUrl);
                    // The cast accepts only https addresses: an http URL yields a connection that
                    // is not an HttpsURLConnection. The resulting ClassCastException is caught
                    // below and reported as -1.
                    conn = (HttpsURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5 * 1000);  //设置连接超时时间
                    int responseCode = conn.getResponseCode();   //获得服务器的响应码
                    // Any status other than 200 is reported as -1, and no file is created.
                    if (responseCode == 200) {
                        is = conn.getInputStream(); //获取到服务器返回的输入流
                        File apkfile = null;
                        if (is != null) {
                            // getFile makes the download directory if needed and names the file
                            // after the last path segment of the URL.
                            apkfile = getFile(downloadUrl, mContext);
                            fos = new FileOutputStream(apkfile);
                            byte[] buf = new byte[1024];
                            int ch = -1;
                            long process = 0L;
                            // The value from the Content-Length header is the divisor for the
                            // progress percentage.
                            int length = conn.getContentLength();
                            while ((ch = is.read(buf)) != -1) {
                                process += ch;
                                fos.write(buf, 0, ch);
                                // Progress is sent after each chunk as a whole percent, computed
                                // in long arithmetic. With length 2048 and two full 1024-byte
                                // reads, process goes to 1024 and then 2048, and the view gets 50
                                // and then 100. Every call passes 126 as the first argument.
                                mView.getdownloadFailure(126, (int) (process * 100 / length));
                            }
                            fos.close();
                            fos.flush();
                            // 关闭输入流is
                        }
                        is.close();
                        // The file is stored in GlobalVarible.apkFile before the closing 100 is
                        // sent, and that 100 is sent even if the loop already reported 100.
                        GlobalVarible.apkFile = apkfile;
                        mView.getdownloadFailure(126, 100);
                    } else {
                        mView.getdownloadFailure(126, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, whether from parsing the URL, connecting, reading or writing
                    // the file, ends in the same -1 report.
                    mView.getdownloadFailure(126, -1);
                } finally {
                    // The finally block releases the file stream, input stream and connection on
                    // every path, including after an exception. The normal path has already closed
                    // both streams, and any error from closing them again is ignored.
                    if (fos != null) {
                        try { fos.close(); } catch (Exception ignored) { }
                    }
                    if (is != null) {
                        try { is.close(); } catch (Exception ignored) { }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            }
        }).start();
    }

    //生成目标文件对象(必要时创建下载目录)
    private static File getFile(String urlStr, Context mContext) {
        // mkdirs also creates missing parent directories. Its result is not checked, so a failure
        // shows up later when FileOutputStream cannot open the file.
        File targetFile = new File(Constants.APP_DOWNLOAD_PATH);
        if (!targetFile.exists()) targetFile.mkdirs();
        return new File(Constants.APP_DOWNLOAD_PATH, getFilePath(urlStr));
    }

    //获取文件的路径
    private static String getFilePath(String urlStr) {
        // The result keeps the last slash: for "x/y/app.apk" lastIndexOf gives 3 and the result is
        // "/app.apk". A string with no slash gives -1, and substring then throws, which run()
        // reports as -1.
        return urlStr.substring(urlStr.lastIndexOf("/"), urlStr.length());
    }

    @Override
    public void togetInfo(Context mContext, String accid) {
        // The token is the value saved under "user_token"; mContext is also handed to
        // BaseObserverHttp.
        String token = SpUtils.getString(mContext, "user_token");
        mService.togetInfo(token, accid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInfoBean>(mContext) {
                    @Override
                    public void onSuccess(GetInfoBean homeNewsBean) {
                    }

                    @Override
                    public void onNext(Result<GetInfoBean> result) {
                        super.onNext(result);
                        if(result.isOK())
                            mView.upgetInfoSuccess(result.getData());
                        else {
                            // Errcode 1403 gives getFailure an empty message instead of the
                            // server's errtext; every other error code passes errtext on.
                            if(result.getErrcode() == 1403) {
                                mView.getFailure("");
                            }else {
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that produce no Result, such as network or parsing failures,
                        // reach the view as an empty message.
                        super.onError(e);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void toLogout(Context mContext) {
        String token = SpUtils.getString(mContext, "user_token");
        mService.toLogout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(mContext) {
                    @Override
                    public void onSuccess(Object bean) {
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // Unlike togetInfo, no errcode is treated specially here; every failed
                        // Result passes its errtext.
                        if(result.isOK())
                            mView.upLogoutSuccess();
                        else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void getYsxyInfo(Context mContext, String name) {
        // null is passed as the token, so this config lookup does not use the stored login token.
        mService.toconfig(null, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(mContext) {
                    @Override
                    public void onSuccess(ConfigBean bean) {

                    }

                    @Override
                    public void onNext(Result<ConfigBean> result) {
                        super.onNext(result);
                        // isOK is not checked; only null data triggers the fallback. Both null
                        // data and onError give the view the fixed string {"isShow":1}, so either
                        // outcome ends in a call to ysxyResult.
                        if (result.getData() != null) {
                            ConfigBean bean = result.getData();
                            mView.ysxyResult(bean.getValue());
                        }else {
                            mView.ysxyResult("{\"isShow\":1}");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.ysxyResult("{\"isShow\":1}");
                    }
                });
    }
}
