/*
 * Sends three requests for the add-patient screen and turns each reply into a call on the injected
 * view: an image upload for text recognition, a request for a verification code, and a health-card
 * binding. Each method builds a request model, hands it to the injected ApiService, runs the call
 * on the io scheduler and receives the reply on the Android main thread, so view callbacks happen
 * on the UI thread. Success goes to a view callback specific to that method. Every other outcome
 * goes to getFailure, with either an empty string or the server's error text.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AddPatientContract;
import com.zallatix.wmxt.model.BindingHealthCardBean;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.IdscanBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToBindingHealthCardBean;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.SpUtils;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPatientPresenter implements AddPatientContract.Presenter{
    /**
     * Receives every result from all three requests; it is set once by the injected constructor
     * and never reassigned.
     */
    AddPatientContract.View mView;
    ApiService mService;

    @Inject
    AddPatientPresenter(AddPatientContract.View View, ApiService service) {
        mView = View;
        mService = service;
    }

    /**
     * Reads the stored user token, encodes the bitmap as a one-line Base64 JPEG and uploads it
     * with the given recognition type.
     */
    @Override
    public void toidscan(Context content, Bitmap bitmap, int type) {
        String user_token = SpUtils.getString(content, "user_token");
        IdscanBean bean = new IdscanBean();
        // The file name comes from the current clock, so a clock reading of 1234 ms gives the name
        // 1234.jpg.
        bean.setFileName(System.currentTimeMillis() + ".jpg");
        bean.setOcrType(type);
        // The result of BitmapUtil.compressImagePhoto replaces the local bitmap reference; the
        // JPEG write below then uses quality 100, the highest setting.
        bitmap= BitmapUtil.compressImagePhoto(bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            bytes = out.toByteArray();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT breaks its output into lines, so removing the newline characters leaves
        // one continuous string for the content field.
        bean.setContent(new String(Base64.encode(bytes, Base64.DEFAULT)).replace("\n",""));
        bean.setFileCategory("UploadOcrIcan");
        bean.setFileType("img");

        // Network work runs on the io scheduler, and the observer's callbacks run on the main
        // thread.
        mService.toidscan(user_token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpIdScanBean>(content) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpIdScanBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upidscan0Success(result.getData());
                        } else if(result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        } else if(result.getErrcode()==2711){
                            mView.getFailure(result.getErrtext());
                        }else{

                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onSuccess(UpIdScanBean upIdScanBean) {

                    }

                });

    }

    /**
     * Unlike the other two requests, this one reads no stored token. It passes two empty strings
     * as the first service arguments and sends a fixed app id with the phone number and code type.
     */
    @Override
    public void getVerycode(Context context, String phone, int codeType) {
        GetVerycodeRequestModel model = new GetVerycodeRequestModel();
        model.setAppId("001000");
        model.setCodeType(codeType);
        model.setPhone(phone);
        mService.getVerycode("", "", model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> model) {
                        super.onNext(model);
                        // Any non-OK reply, whatever its code, shows the server's error text.
                        if (model.isOK()) {
                            mView.getVerycodeSuccess();
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(Object model) {

                    }

                });
    }

    /**
     * Copies the seven card-holder arguments into the request bean unchanged and sends them with
     * the stored user token. An OK reply hands its data to the view; any other reply shows the
     * server's error text.
     */
    @Override
    public void toBindingHealthCard(Context content, String birthday, String cardno, String cardtype, String smscode, String username, String usersex, String usertel) {
        BindingHealthCardBean bean = new BindingHealthCardBean();
        bean.setBirthday(birthday);
        bean.setCardno(cardno);
        bean.setCardtype(cardtype);
        bean.setSmscode(smscode);
        bean.setUsername(username);
        bean.setUsersex(usersex);
        bean.setUsertel(usertel);
        String user_token = SpUtils.getString(content, "user_token");
        mService.toBindingHealthCard(user_token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToBindingHealthCardBean>(content) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToBindingHealthCardBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.getBindingHealthCardSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ToBindingHealthCardBean o) {

                    }

                });

    }
}
