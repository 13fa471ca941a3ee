/*
 * Backs a post-editing screen with four requests: publishing a post, uploading a photo, uploading
 * a video file and uploading a video's thumbnail. Each is one API call that reads the saved user
 * token, runs on an IO thread and reports to the view on the main thread. Only photo uploads are
 * tracked in the uploads set, so cancelUploads can drop pending ones; the post, video and
 * thumbnail requests are not tracked. Images travel as encoded text inside a request bean, while
 * the video goes as a multipart file part.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpArray;
import com.zallatix.wmxt.business.mvp.contract.CircleFriendsContract;
import com.zallatix.wmxt.model.AddNearLifeBean;
import com.zallatix.wmxt.model.NearLifeInfo;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultArray;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UploadPictureBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/*
 *   Description :业务逻辑
 */
public class CircleFriendsPresenter implements CircleFriendsContract.Presenter {
    CircleFriendsContract.View mView;
    ApiService mService;
    /**
     * The picture uploads under way; cancelUploads drops them when the photos change, so a late
     * answer for the earlier photos adds no id.
     */
    private final CompositeSubscription uploads = new CompositeSubscription();

    @Inject
    CircleFriendsPresenter(CircleFriendsContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    /**
     * Sends the prepared post as given. An OK result hands the returned NearLifeInfo to toSuccess,
     * any other code hands the server's error text to toFailure, and a thrown error gives
     * toFailure an empty string.
     */
    @Override
    public void addNearLife(Context context, AddNearLifeBean addNearificationBean) {
        String token = SpUtils.getString(context, "user_token");
        mService.addNearLife(token, addNearificationBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<NearLifeInfo>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.toFailure("");
                    }

                    @Override
                    public void onNext(Result<NearLifeInfo> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            NearLifeInfo data = result.getData();
                            mView.toSuccess(data);
                        } else {
                            mView.toFailure(result.getErrtext());
                        }

                    }

                    @Override
                    public void onSuccess(NearLifeInfo info) {

                    }
                });
    }

    /**
     * clear() unsubscribes every tracked upload and empties the set but leaves it open, so later
     * uploadImage calls can still add to it; unsubscribe() would instead refuse all later
     * additions.
     */
    public void cancelUploads() {
        uploads.clear();
    }

    /**
     * ocrType arrives as text and goes through Integer.valueOf, so a non-numeric value such as ""
     * throws NumberFormatException before any request is made.
     */
    @Override
    public void uploadImage(Context context, String fileCategory, String fileName, String fileType, String ocrType, String filePath) {
        String token = SpUtils.getString(context, "user_token");
        UploadPictureBean uploadImage = new UploadPictureBean();
        uploadImage.setUserId(SpUtils.getString(context, "user_id"));
        uploadImage.setAppId("001000");
        uploadImage.setFileCategory(fileCategory);
        uploadImage.setFileName(fileName);
        uploadImage.setFileType(fileType);
        uploadImage.setOcrType(Integer.valueOf(ocrType));
        // The image content is built on the calling thread, before the request is subscribed on
        // the IO scheduler.
        uploadImage.setContent(BitmapUtil.getPictureString(filePath, 500, 300));
        // Once cleared, this subscription's onNext and onError stop reaching the view, so neither
        // success nor failure is shown for it.
        uploads.add(mService.PostPicture(token, uploadImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UploadImageBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.uploadImageFailure("");
                    }

                    @Override
                    public void onNext(Result<UploadImageBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.uploadImageSuccess(result.getData());
                        } else if (result.getErrcode() == 2021) {
                            mView.uploadfail(result.getErrtext());
                        } else {
                            mView.uploadImageFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UploadImageBean o) {
                    }
                }));
    }

    @Override
    public void uploadFileVedio(Context context, String ocrType, String files, String thumbPath) {
        String token = SpUtils.getString(context, "user_token");
        File file = new File(files);
        // The whole file is sent as the part named "files" under its own file name, with ocrType
        // alongside as a plain form field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        RequestBody ocrType1 = RequestBody.create(MultipartBody.FORM, ocrType);
        mService.uploadFileVedio(token, ocrType1, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpArray(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Video upload failures reuse the image failure callback.
                        mView.uploadImageFailure("");
                    }

                    @Override
                    public void onNext(ResultArray result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The returned items are copied into a new list and passed together
                            // with thumbPath, which the request never sends, so the view can pair
                            // the upload result with its thumbnail.
                            List strings = new ArrayList();
                            strings.addAll(result.getData());
                            mView.toVedioSuccess(strings,thumbPath);
                        } else {
                            mView.uploadImageFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }

    /**
     * Builds the same request as uploadImage but is not added to uploads, so cancelUploads does
     * not affect it. Its OK result goes to toVedioImageSuccess, and code 2021 gets no separate
     * branch here.
     */
    @Override
    public void uploadVideoImage(Context context, String fileCategory, String fileName, String fileType, String ocrType, String filePath) {
        String token = SpUtils.getString(context, "user_token");
        UploadPictureBean uploadVideo = new UploadPictureBean();
        uploadVideo.setUserId(SpUtils.getString(context, "user_id"));
        uploadVideo.setAppId("001000");
        uploadVideo.setFileCategory(fileCategory);
        uploadVideo.setFileName(fileName);
        uploadVideo.setFileType(fileType);
        uploadVideo.setOcrType(Integer.valueOf(ocrType));
        uploadVideo.setContent(BitmapUtil.getPictureString(filePath, 500, 300));
        mService.PostPicture(token, uploadVideo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UploadImageBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.uploadImageFailure("");
                    }

                    @Override
                    public void onNext(Result<UploadImageBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.toVedioImageSuccess(result.getData());
                        } else {
                            mView.uploadImageFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UploadImageBean Image) {
                    }
                });
    }
}
