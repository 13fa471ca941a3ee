/*
 * Runs the main screen's network work and an APK download for the injected MainContract.View. Each
 * request method builds its arguments, runs an ApiService call on the RxJava io scheduler, and
 * receives the result on the Android main thread in an anonymous observer. The observer's onNext
 * picks a view callback from isOK, the data and the error code, and onError reports an empty
 * message. Several calls first read the stored user_token through SpUtils. downloadApp works
 * outside Rx: a plain thread streams the file into the app's external files directory and reports
 * progress through the handler of the WMXTMainActivity it is given.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;
import android.os.Message;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.MainContract;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.AppVersionSuccessBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.LoginRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.model.ThirdLoginBean;
import com.zallatix.wmxt.model.ThirdLoginRequestModel;
import com.zallatix.wmxt.model.UserLoginModel;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter implements MainContract.Presenter {
    /**
     * Both fields are set once by the injected constructor and shared by every request method.
     * Every outcome is reported through mView.
     */
    ApiService mService;
    MainContract.View mView;

    /**
     * The constructor is package-private. MainPresenter_Factory, in the same package, calls it.
     */
    @Inject
    MainPresenter(MainContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }


    @Override
    public void autoLogin(Context context, String phone, String password) {
        // The request carries only the phone and password given by the caller. The two empty
        // strings passed to login are fixed arguments.
        LoginRequestModel model = new LoginRequestModel();
        model.setRegPhone(phone);
        model.setPassword(password);
        // subscribeOn moves the blocking call to the io pool, and observeOn brings every callback
        // back to the main thread, so view methods run on the UI thread.
        mService.login("", "", model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserLoginModel>(context) {
                    @Override
                    public void onNext(Result<UserLoginModel> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        // Login counts as a success only when the result is OK and its data is
                        // non-null. Only then does autoLoginSuccess receive the UserLoginModel.
                        if (homeNewsBean.isOK()) {
                            if (homeNewsBean.getData() != null) {
                                UserLoginModel loginModel = homeNewsBean.getData();
                                mView.autoLoginSuccess(loginModel);
                            } else {
                                // An OK result without data fails with an empty message when
                                // errcode is 1211. Any other code gets the fixed retry text.
                                if (homeNewsBean.getErrcode()==1211){
                                    mView.autoLoginFailure("");
                                }else {
                                    mView.autoLoginFailure("登录失败，请稍后重试！");
                                }

                            }
                        } else {
                            // A non-OK result passes the server's errtext to the view unchanged.
                            mView.autoLoginFailure(homeNewsBean.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parsing errors also send an empty message, so by text alone
                        // the view cannot tell this case from the 1211 case.
                        mView.autoLoginFailure("");
                    }

                    // This does nothing. All dispatch to the view happens in onNext above.
                    @Override
                    public void onSuccess(UserLoginModel bean) {

                    }
                });
    }

    @Override
    public void thirdLogin(Context context, String msg, int type) {
        // The third-party account string and its numeric type are sent as given.
        ThirdLoginRequestModel thirdLoginRequestModel = new ThirdLoginRequestModel();
        thirdLoginRequestModel.setThirdAccount(msg);
        thirdLoginRequestModel.setType(type);
        mService.thirdlogin(thirdLoginRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ThirdLoginBean>(context) {
                    @Override
                    public void onNext(Result<ThirdLoginBean> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        // Failures here go to findFailure, not to a login-specific callback.
                        // toAppVersion and toCheckVersion also use findFailure.
                        if (homeNewsBean.isOK()) {
                            if (homeNewsBean.getData() != null) {
                                ThirdLoginBean model = homeNewsBean.getData();
                                mView.thirdloginSuccess(model);
                            } else {
                                // An OK result without data falls back to the fixed retry text.
                                mView.findFailure("登录失败，请稍后重试！");
                            }
                        } else {
                            mView.findFailure(homeNewsBean.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.findFailure("");
                    }

                    @Override
                    public void onSuccess(ThirdLoginBean bean) {

                    }
                });
    }

    @Override
    public void toAppVersion(Context context, String appVn, String channelCode) {
        // The token comes from stored preferences and is sent with the app version and channel
        // code.
        String token = SpUtils.getString(context, "user_token");

        mService.toAppVersion(token, appVn, channelCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<AppVersionSuccessBean>(context) {
                    @Override
                    public void onNext(Result<AppVersionSuccessBean> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        if (homeNewsBean.isOK()) {
                              // Unlike the login calls, an OK result is forwarded without a null
                              // check on its data, so upAppVersionSuccess must accept null.
                              mView.upAppVersionSuccess(homeNewsBean.getData());
                        } else {
                              mView.findFailure(homeNewsBean.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.findFailure("");
                    }

                    @Override
                    public void onSuccess(AppVersionSuccessBean bean) {

                    }
                });
    }

    @Override
    public void downloadApp(final Context context, final String appUrl) {
        // The blocking HTTPS read runs on its own new thread. Every report goes back through the
        // activity's mHandler. The context must be a WMXTMainActivity, or the casts at each send
        // throw.
        new Thread(new Runnable() {
            /** 文件保存路径 */
            private File file = null;
            public void run() { // 复写run方法
                try {
                    URL url = new URL(appUrl);
                    // The connection is cast to HttpsURLConnection, so appUrl must be an https
                    // URL.
                    javax.net.ssl.HttpsURLConnection conn = (javax.net.ssl.HttpsURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // A 5000 ms connect timeout applies. A timeout surfaces as an IOException and
                    // is handled by the outer catch.
                    conn.setConnectTimeout(5000);
                    try {
                        int responseCode = conn.getResponseCode();
                        // Any status other than 200, including other 2xx codes, takes the else
                        // branch and sends what 126 with arg1 -1.
                        if (responseCode == 200) {
                            // 建立输入流对象用来下载
                            InputStream is = conn.getInputStream();
                            try {
                                if (is != null) {
                                    // The target file sits in the NRB/download folder under the
                                    // external files directory. It is named from the URL's last
                                    // path segment.
                                    file = getFile(appUrl, context);
                                    FileOutputStream fos = new FileOutputStream(file);
                                    try {
                                        byte[] buffer = new byte[1024];
                                        int numread;
                                        // getContentLength returns -1 when the server sends no
                                        // length. In that case no progress messages go out, only
                                        // the final completion message.
                                        int tempSize = conn.getContentLength(); // 总字节数
                                        long readsize = 0;
                                        while ((numread = is.read(buffer)) != -1) {
                                            readsize += numread;
                                            if (tempSize > 0) {
                                                // With a 2048-byte body, the first 1024-byte read
                                                // gives 1024*100/2048 = 50. readsize is a long, so
                                                // readsize*100 cannot overflow int for large files.
                                                int percent = (int) (readsize * 100 / tempSize);
                                                // Each buffer read sends a new Message, with what
                                                // 126 and the percent in arg1. Equal percents are
                                                // sent again, so the activity may receive repeats.
                                                Message message = new Message();
                                                message.what = 126;
                                                message.arg1 = percent;
                                                ((WMXTMainActivity) context).mHandler.sendMessage(message);
                                            }
                                            fos.write(buffer, 0, numread);
                                        }
                                        // The data is flushed before close. The finally block
                                        // still closes the stream if a write throws.
                                        fos.flush();
                                    } finally {
                                        fos.close();
                                    }
                                }
                            } finally {
                                // The input stream is closed on every path, even when opening the
                                // output file fails.
                                is.close();
                            }
                            // The file is published to GlobalVarible only after both streams
                            // close. Then what 100 with arg1 100 marks completion.
                            GlobalVarible.apkFile = file;
                            Message message = new Message();
                            message.what = 100;
                            message.arg1 = 100;
                            ((WMXTMainActivity) context).mHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 126;
                            message.arg1 = -1;
                            ((WMXTMainActivity) context).mHandler.sendMessage(message);
                        }
                    } finally {
                        // disconnect runs on every exit from the inner try, including an
                        // IOException thrown while reading.
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    // An IOException from opening, connecting or reading ends in the same what
                    // 126, arg1 -1 message as a non-200 status.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 126;
                    message.arg1 = -1;
                    ((WMXTMainActivity) context).mHandler.sendMessage(message);
                }
            }
        }).start();

    }

    @Override
    public void toCheckVersion(Context context) {
        // Two empty strings are sent. The result is handled like thirdLogin, except that non-null
        // data goes to findSuccess.
        mService.toCheckVersion("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserLoginModel>(context) {
                    @Override
                    public void onNext(Result<UserLoginModel> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        if (homeNewsBean.isOK()) {
                            if (homeNewsBean.getData() != null) {
                                UserLoginModel model = homeNewsBean.getData();
                                mView.findSuccess(model);
                            } else {
                                mView.findFailure("登录失败，请稍后重试！");
                            }
                        } else {
                            mView.findFailure(homeNewsBean.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.findFailure("");
                    }

                    @Override
                    public void onSuccess(UserLoginModel bean) {

                    }
                });
    }

    @Override
    public void toGetAdvBannerItemList(Context context, String type, String obj) {
        String token = SpUtils.getString(context, "user_token");
        // This call uses the list observer, so onNext receives a ResultDataList and the success
        // callback gets its data list.
        mService.toGetAdvBannerItemList(token,type,obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpDataList<GetAdvBannerItemListBean>(context) {
                    @Override
                    public void onNext(ResultDataList<GetAdvBannerItemListBean> homeNewsBeanResultDataList) {
                        super.onNext(homeNewsBeanResultDataList);
                        if (homeNewsBeanResultDataList.isOK()) {
                            mView.upGetAdvBannerItemListSuccess(homeNewsBeanResultDataList.getData());
                        }else if (homeNewsBeanResultDataList.getErrcode()==401||homeNewsBeanResultDataList.getErrcode()==1003){
                            mView.getFailure("");
                        }else {
                            mView.getFailure(homeNewsBeanResultDataList.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(ArrayList<GetAdvBannerItemListBean> bean) {

                    }
                });
    }

    @Override
    public void togetInfo(Context context, String configName) {
        String token = SpUtils.getString(context, "user_token");
        mService.togetInfo(token,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInfoBean>(context) {
                    @Override
                    public void onNext(Result<GetInfoBean> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        if (homeNewsBean.isOK()) {
                            mView.upgetInfoSuccess(homeNewsBean.getData());
                        }else if (homeNewsBean.getErrcode()==1403){
                            mView.findFailure("");
                        } else{
                            mView.findFailure(homeNewsBean.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.findFailure("");
                    }

                    @Override
                    public void onSuccess(GetInfoBean homeNewsBean) {

                    }
                });
    }
    /**
     * getFile creates the NRB/download folder under getExternalFilesDir(null) when it is absent.
     * It then returns a File in that folder, named by getFilePath.
     */
    private static File getFile(String url, Context context) {
        File file = new File(context.getExternalFilesDir(null).getAbsoluteFile() + "/NRB/download");
        if (!file.exists()) {
            file.mkdirs();
        }

        return new File(context.getExternalFilesDir(null).getAbsoluteFile()
                + "/NRB/download", getFilePath(url));
    }

    private static String getFilePath(String url) {
        // The name runs from the last slash to the end, slash included: a URL ending in
        // "/files/app.apk" gives "/app.apk". A URL with no slash makes lastIndexOf return -1, and
        // substring throws.
        return url.substring(url.lastIndexOf("/"), url.length());
    }
}
