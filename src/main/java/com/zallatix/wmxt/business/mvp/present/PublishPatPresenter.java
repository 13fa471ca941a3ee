/*
 * Uploads pictures and submits a case record for the view through ApiService, with each request on
 * an IO thread and each answer on the main thread. toloadImage builds an UploadPictureBean from
 * its arguments and the stored user id, sends either a URL or encoded image data, and keeps the
 * pending request in uploads so cancelUploads can drop it. toaddXtCaseInfo posts a finished
 * XtCaseInfoBean and is not tracked in uploads. Both methods report success through their own view
 * callback and any failure through getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.PublishPatContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UploadPictureBean;
import com.zallatix.wmxt.model.XtCaseInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PublishPatPresenter implements PublishPatContract.Presenter{

    PublishPatContract.View mView;
    ApiService mService;
    /**
     * The picture uploads under way; cancelUploads drops them when the photos change, so a late
     * answer for the earlier photos adds no id.
     */
    private final CompositeSubscription uploads = new CompositeSubscription();
    @Inject
    PublishPatPresenter (PublishPatContract.View view, ApiService service){
        mView = view;
        mService = service;
    }
    /**
     * clear() unsubscribes every pending upload but leaves the composite usable, so uploads
     * started afterwards are still tracked; unsubscribe() would instead make each later add
     * unsubscribe at once. A dropped request calls no view method.
     */
    public void cancelUploads() {
        uploads.clear();
    }

    @Override
    public void toloadImage(Context context,String fileCategory, String fileName,String fileType,
                            String ocrType,String filename) {
        String user_token = SpUtils.getString(context, "user_token");
        UploadPictureBean bean = new UploadPictureBean();
        // The user id is read through SpUtils under user_id next to the token; appId is the same
        // fixed value on every upload.
        bean.setUserId(SpUtils.getString(context, "user_id"));
        bean.setAppId("001000");
        bean.setFileCategory(fileCategory);
        bean.setFileName(fileName);
        bean.setFileType(fileType);
        // ocrType must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException otherwise, before any request is made.
        bean.setOcrType(Integer.valueOf(ocrType));
        // Already-uploaded images are sent by URL, local files as encoded picture data
        if (filename.contains("https://storage.example")){
            bean.setContent(filename);
        }else {
            // The filename parameter, not fileName, is the path handed to
            // BitmapUtil.getPictureString together with 500 and 300.
            bean.setContent(BitmapUtil.getPictureString(filename,500,300));
        }
        // Adding the subscription to uploads is what lets cancelUploads stop this request.
        uploads.add(mService.PostPicture(user_token,bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UploadImageBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }
                    @Override
                    public void onNext(Result<UploadImageBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // Each upload answers on its own, so three uploads in flight give
                            // three uploadImageSuccess calls, in the order their answers arrive on
                            // the main thread.
                            mView.uploadImageSuccess(result.getData());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                    @Override
                    public void onSuccess(UploadImageBean model) {

                    }
                }));
    }

    @Override
    public void toaddXtCaseInfo(Context context,XtCaseInfoBean xtCaseInfoBean ) {
        String user_token = SpUtils.getString(context, "user_token");
        // This request is not added to uploads, so cancelUploads leaves a running submission
        // untouched.
        mService.toaddXtCaseInfo(user_token,xtCaseInfoBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // The response body is ignored, and isOK alone decides between
                            // upaddXtCaseInfoSuccess and getFailure.
                            mView.upaddXtCaseInfoSuccess();
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }
}
