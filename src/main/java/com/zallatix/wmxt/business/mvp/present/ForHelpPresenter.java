/*
 * Backs a help-request screen that loads the user's profile, uploads pictures, submits a
 * requirement and modifies a task, each through ApiService. Every method reads the saved
 * user_token and sends one request on an IO thread. The Result is handled on the Android main
 * thread: isOK() leads to a per-call success callback carrying any returned data, and anything
 * else leads to getFailure. The upload hands an UploadImageBean to the view and the requirement
 * call an UpRequirementBean, while the beans given to torequirement and tomodifyTask go to the
 * service without changes here.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.ForHelpContract;
import com.zallatix.wmxt.model.ModifyTaskBean;
import com.zallatix.wmxt.model.RequirementBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpRequirementBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UploadPictureBean;
import com.zallatix.wmxt.model.UserInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForHelpPresenter implements ForHelpContract.Presenter {

    ForHelpContract.View mView;

    ApiService mService;

    @Inject
    ForHelpPresenter(ForHelpContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toUserInfo(Context context) {
        // Both the token and user_id come from saved preferences. The profile request sends an
        // empty string first, then the token, the fixed appId literal and the user id.
        String token = SpUtils.getString(context, "user_token");
        String userId = SpUtils.getString(context, "user_id");
        mService.getUserInfo("", token, "001000", userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UserInfoBean>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UserInfoBean> data) {
                super.onNext(data);
                if (data.isOK()) {
                    mView.upUserInfoSuccess(data.getData());
                } else if (data.getErrcode() == 401 || data.getErrcode() == 1003) {
                    mView.getFailure("");
                } else {
                    mView.getFailure("");
                }
            }

            @Override
            public void onSuccess(UserInfoBean data) {

            }
        });
    }

    @Override
    public void toloadImage(Context context, String fileCategory, String fileName, String fileType, String ocrType, String content) {
        // The uploader's user id is read from the same saved preferences as the token.
        String token = SpUtils.getString(context, "user_token");
        UploadPictureBean uploadPictureBean = new UploadPictureBean();
        uploadPictureBean.setUserId(SpUtils.getString(context, "user_id"));
        uploadPictureBean.setAppId("001000");
        uploadPictureBean.setFileCategory(fileCategory);
        uploadPictureBean.setFileName(fileName);
        uploadPictureBean.setFileType(fileType);
        // Integer.valueOf throws NumberFormatException for a null or non-numeric ocrType, so a bad
        // value stops the method before any request is sent; for example "2" becomes 2.
        uploadPictureBean.setOcrType(Integer.valueOf(ocrType));
        // Already uploaded images are sent as their URL, local files are encoded
        if (content.contains("https://files.example")) {
            uploadPictureBean.setContent(content);
        } else {
            uploadPictureBean.setContent(BitmapUtil.getPictureString(content, 500, 300));
        }
        mService.PostPicture(token, uploadPictureBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UploadImageBean>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UploadImageBean> data) {
                super.onNext(data);
                if (data.isOK()) {
                    mView.uploadImageSuccess(data.getData());
                } else {
                    // A failed upload passes the server's errtext to the view, while transport
                    // errors give an empty message.
                    mView.getFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(UploadImageBean data) {

            }
        });
    }

    @Override
    public void torequirement(Context context, RequirementBean requirementBean) {
        String token = SpUtils.getString(context, "user_token");
        // The RequirementBean is forwarded as given, and this method adds only the token.
        mService.torequirement(token, requirementBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UpRequirementBean>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UpRequirementBean> data) {
                super.onNext(data);
                if (data.isOK()) {
                    mView.uprequirementSuccess(data.getData());
                } else {
                    mView.getFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(UpRequirementBean data) {

            }
        });
    }

    @Override
    public void tomodifyTask(Context context, ModifyTaskBean modifyTaskBean) {
        String token = SpUtils.getString(context, "user_token");
        mService.tomodifyTask(token, modifyTaskBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                mView.getFailure("");
            }

            @Override
            public void onNext(Result<Object> data) {
                super.onNext(data);

                if (data.isOK()) {

                    // Modifying a task returns no payload, so success is signalled by
                    // upmodifyTaskSuccess with no arguments.
                    mView.upmodifyTaskSuccess();
                } else {

                    mView.getFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }
}
