/*
 * Sends two JSON requests for identity certification. uploadImage posts encoded file content with
 * its category, name, type and OCR kind, and idcertify submits an ID card number, real name, sex
 * and picture reference. Both add the user_id read from SpUtils, send the user_token alongside,
 * run on an IO thread and report back on the main thread through separate success and failure view
 * methods. Nothing in this class orders the two calls or keeps state between them.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.IdCertifyContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdCertifyPresenter implements IdCertifyContract.Presenter  {

    IdCertifyContract.View mView;
    ApiService mService;

    @Inject
    IdCertifyPresenter(IdCertifyContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void uploadImage(Context context, String fileCategory, String fileName, String fileType, String ocrType, String content) {

        // Keys are added one at a time, so if a put throws, the trace is printed and the request
        // still goes out with the keys added before it.
        JSONObject json = new JSONObject();
        try {
            json.put("appId","001000");
            json.put("content",content);
            json.put("fileCategory",fileCategory);
            json.put("fileName",fileName);
            json.put("fileType",fileType);
            json.put("ocrType",ocrType);
            // The user id comes from SpUtils, not from the caller's arguments.
            json.put("userId",SpUtils.getString(context,"user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is turned into a string and sent as an application/json request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        String Authorization="";
        String user_token = SpUtils.getString(context,"user_token");
        // The arguments follow the order ApiService.uploadImage takes: authorization value, stored
        // token, then the JSON body.
        mService.uploadImage(Authorization,user_token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UploadImageBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors reach the view as uploadImageFailure with an empty
                        // string, after the base observer runs.
                        mView.uploadImageFailure("");
                    }

                    @Override
                    public void onNext(Result<UploadImageBean> result) {
                        super.onNext(result);
                        // An OK reply passes its UploadImageBean to the view, and a refused one
                        // passes the server's errtext to the same failure method used for errors.
                        if (result.isOK()) {
                            mView.uploadImageSuccess(result.getData());
                        }else{
                            mView.uploadImageFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UploadImageBean model) {

                    }
                });

    }

    @Override
    public void idcertify(Context context, String idCard, String realName, String sex, String idPic1) {
        // Uses the same pattern as uploadImage: fields are collected into a JSON object, and a
        // failed put only prints its trace before the partial body is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("areaId","429004");
            json.put("idCard",idCard);
            json.put("idPic2",idPic1);
            json.put("realName",realName);
            json.put("sex",sex);
            json.put("userId",SpUtils.getString(context,"user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is built the same way as the upload, as JSON text with an
        // application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        String Authorization="";
        String user_token = SpUtils.getString(context,"user_token");
        // The argument order matches uploadImage: authorization value, stored token, body.
        mService.idcertify(Authorization,user_token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.idcertifyFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // Success carries nothing to the view, while a non-OK reply sends its
                        // errtext to idcertifyFailure.
                        if (result.isOK()) {
                            mView.idcertifySuccess();
                        }else{
                            mView.idcertifyFailure(result.getErrtext());
                        }

                    }

                    @Override
                    public void onSuccess(Object model) {

                    }
                });

    }

}
