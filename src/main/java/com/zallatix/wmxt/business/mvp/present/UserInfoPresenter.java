/*
 * Uploads an image, updates profile fields and fetches the identity certification record for the
 * current user, then reports results to the injected view. The upload and profile methods assemble
 * a JSON body by hand and wrap it in an okhttp RequestBody typed application/json. The
 * certification lookup sends only the token. Every call runs on the io scheduler and is delivered
 * on the main thread. In onNext, success or failure is chosen by response.isOK(); transport errors
 * send an empty message to the view's failure method.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;
import android.util.Log;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.UserInfoContract;
import com.zallatix.wmxt.model.DateuserInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UserIdCertifyBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    UserInfoContract.View mView;
    ApiService mService;

    @Inject
    UserInfoPresenter(UserInfoContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void uploadImage(Context context, String fileCategory, String fileName, String fileType, String ocrType, String content) {

        // The body's keys are fixed strings, and the user id comes from SpUtils under "user_id".
        // If a JSONException is thrown, the trace is printed and whatever was put so far is still
        // sent.
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "001000");
            object.put("content", content);
            object.put("fileCategory", fileCategory);
            object.put("fileName", fileName);
            object.put("fileType", fileType);
            // ocrType is put as the caller's string, without converting it to a number.
            object.put("ocrType", ocrType);
            object.put("userId", SpUtils.getString(context, "user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // object.toString() becomes the raw request body with content type application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());


        // The first service argument is an empty string and the token is the second. The prepared
        // body is the third.
        mService.uploadImage("", SpUtils.getString(context, "user_token"),
                requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UploadImageBean>(context) {
                    @Override
                    public void onSuccess(UploadImageBean model) {
                        // Success only logs here, using the tag "UpdateUserInfo". The view is
                        // notified in onNext.
                        Log.d("UpdateUserInfo", "Success: " + model.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("UpdateUserInfo", "Error: " + t.getMessage());
                        // A transport failure reports an empty message through uploadImageFailure.
                        mView.uploadImageFailure("");
                    }

                    @Override
                    public void onNext(Result<UploadImageBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.uploadImageSuccess(response.getData());
                        } else {
                            mView.uploadImageFailure(response.getErrtext());
                        }
                    }
                });
    }

    @Override
    public void updateuserInfo(Context context, String birth, String icon,
                               String nickName, String sex) {
        JSONObject object = new JSONObject();
        try {
            // Each profile field is added only when non-empty, so omitted fields never reach the
            // body. For example, ("", "icon-url", "", null) sends only icon and userId.
            if (!StringUtils.isEmpty(birth)) {
                object.put("birth", birth);
            }
            if (!StringUtils.isEmpty(icon)) {
                object.put("icon", icon);
            }
            if (!StringUtils.isEmpty(nickName)) {
                object.put("nickName", nickName);
            }
            if (!StringUtils.isEmpty(sex)) {
                object.put("sex", sex);
            }
            // userId is always added, so the body is never empty even when all four fields are
            // empty.
            object.put("userId", SpUtils.getString(context, "user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The call uses the same argument layout as uploadImage: an empty string first, then the
        // token, then the JSON body.
        mService.updateuserInfo("",
                SpUtils.getString(context, "user_token"),
                requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<DateuserInfoBean>(context) {
                    @Override
                    public void onSuccess(DateuserInfoBean model) {
                        Log.d("UpdateUserInfo", "Success: " + model.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("UpdateUserInfo", "Error: " + t.getMessage());
                        mView.updateuserInfoFailure("");
                    }

                    @Override
                    public void onNext(Result<DateuserInfoBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            // The server's updated user info is passed to the view.
                            mView.updateuserInfoSuccess(response.getData());
                        } else {
                            mView.updateuserInfoFailure(response.getErrtext());
                        }
                    }
                });
    }

    @Override
    public void togetUserIdCertify(Context context) {

        // This lookup sends only the token, so the server resolves the user from it.
        String token = SpUtils.getString(context, "user_token");

        mService.togetUserIdCertify(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserIdCertifyBean>(context) {
                    @Override
                    public void onSuccess(UserIdCertifyBean model) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Certification lookup failures are reported through uploadImageFailure,
                        // so the view's image-failure handler also fires for this call.
                        mView.uploadImageFailure("");
                    }

                    @Override
                    public void onNext(Result<UserIdCertifyBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            // Only this success path uses a certification-specific view callback.
                            mView.upgetUserIdCertifySuccess(response.getData());
                        } else {
                            mView.uploadImageFailure(response.getErrtext());
                        }
                    }
                });
    }
}
