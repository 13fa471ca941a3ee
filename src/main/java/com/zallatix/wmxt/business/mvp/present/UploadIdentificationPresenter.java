/*
 * Sends identification images, certification data and an ability record to the backend and reports
 * each outcome to the injected view. Every method reads the token from SpUtils, runs the
 * ApiService call on the io scheduler and observes it on the Android main thread through a
 * BaseObserverHttp. All view callbacks come from onNext and onError, because the onSuccess bodies
 * are empty. A non-OK result passes the server's errtext to getFailure, while a transport error
 * passes an empty string, so the view gets no message text in that case.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.UploadIdentificationContract;
import com.zallatix.wmxt.model.AddUserAbilityBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UploadCertifyBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UploadPictureBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadIdentificationPresenter implements UploadIdentificationContract.Presenter {

    UploadIdentificationContract.View mView;
    ApiService mService;

    /**
     * Both collaborators are fixed at construction. The Dagger factory or its static proxy calls
     * this constructor.
     */
    @Inject
    UploadIdentificationPresenter(UploadIdentificationContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toloadImage(Context context, String fileCategory,
                            String fileName, final String fileType, final String ocrType, String filename) {

        // The token is read under the key "user_token" and passed as the first argument of the
        // service call. If nothing is stored, SpUtils decides what is sent.
        String token = SpUtils.getString(context, "user_token");


        UploadPictureBean bean = new UploadPictureBean();
        bean.setUserId(SpUtils.getString(context, "user_id"));
        bean.setAppId("001000");
        bean.setFileCategory(fileCategory);
        bean.setFileName(fileName);
        bean.setFileType(fileType);
        // Integer.valueOf throws NumberFormatException before any request is made if ocrType is
        // null or not a decimal integer (for example "abc"). The server gets this field as a
        // number.
        bean.setOcrType(Integer.valueOf(ocrType));


        // Already-uploaded remote images are sent as their URL, local files as encoded picture data
        if (filename.contains("https://files.example")) {
            bean.setContent(filename);
        } else {
            // The local file path goes to BitmapUtil with the arguments 500 and 300. The string it
            // returns becomes the request content.
            bean.setContent(BitmapUtil.getPictureString(filename, 500, 300));
        }


        // The request runs on the io scheduler and callbacks arrive on the main thread, so the
        // view methods below can touch UI directly.
        mService.PostPicture(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UploadImageBean>(context) {
                    @Override
                    public void onSuccess(UploadImageBean model) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Network or parsing failures reach the view as an empty message, after
                        // the base observer has handled the throwable.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UploadImageBean> response) {
                        // The base class's onNext runs first, so its shared response handling
                        // happens before the view is notified.
                        super.onNext(response);
                        if (response.isOK()) {
                            // The uploaded image's data goes to the view only when response.isOK()
                            // holds.
                            mView.uploadImageSuccess(response.getData());
                        } else {
                            mView.getFailure(response.getErrtext());
                        }
                    }
                });
    }

    @Override
    public void toUploadCertify(Context context, UploadCertifyBean bean) {

        // No request body is built here. The caller's UploadCertifyBean is passed through as is.
        String token = SpUtils.getString(context, "user_token");

        mService.toUploadCertify(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object model) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            // Success carries no data to the view, because the response payload is
                            // typed as Object and ignored.
                            mView.upUploadCertifySuccess();
                        } else {
                            mView.getFailure(response.getErrtext());
                        }
                    }
                });
    }

    @Override
    public void toAddUserAbility(Context context, String PoraId, int abType) {


        String token = SpUtils.getString(context, "user_token");

        // The ability record holds only the two caller values, abType and PoraId. Unlike the image
        // upload, no user id is added.
        AddUserAbilityBean bean = new AddUserAbilityBean();
        bean.setAbType(abType);
        bean.setPoraId(PoraId);

        mService.toAddUserAbility(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.upAddUserAbilitySuccess();
                        } else {
                            // Errcodes 401 and 1003, like every other non-OK code, end in
                            // getFailure with the server's errtext.
                            if (response.getErrcode() == 401 || response.getErrcode() == 1003) {
                                mView.getFailure(response.getErrtext());
                            } else {
                                mView.getFailure(response.getErrtext());
                            }
                        }
                    }
                });
    }
}
