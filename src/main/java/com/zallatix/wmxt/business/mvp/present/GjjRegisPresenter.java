/*
 * Turns the registration screen's input into two network calls through the injected ApiService,
 * and reports each outcome to the injected view. Both calls subscribe on the io scheduler and
 * observe on the Android main thread, so view callbacks run on the UI thread. Registration joins
 * the shared GjjWrap fixed parameters and the form fields into one string, signs it, and uploads
 * the same values as fields of a request bean, along with the stored user token. Each call ends in
 * a success callback or in getFailure, which gets the server's error text or an empty string.
 */
package com.zallatix.wmxt.business.mvp.present;

import static com.zallatix.wmxt.business.mvp.present.GjjWrap.*;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.GjjRegisContract;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GjjRegisBean;
import com.zallatix.wmxt.model.gjj.RegisBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.gjj.AesUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the provident fund registration: sends the SMS code and posts the signed
 * registration body to gjj/register.
 */
public class GjjRegisPresenter implements GjjRegisContract.Presenter {

    /**
     * Both are set once by the injected constructor and read inside every subscriber callback.
     */
    GjjRegisContract.View mView;
    ApiService mService;

    /**
     * Package-private; Dagger builds it through GjjRegisPresenter_Factory.
     */
    @Inject
    GjjRegisPresenter(GjjRegisContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }

    //---------------------------获取验证码--------------------------------------
    @Override
    public void getVerycode(Context context, String phoneNum, int type) {
        GetVerycodeRequestModel mBean = new GetVerycodeRequestModel();
        // The same fixed app id as the other code requests.
        mBean.setAppId("001000");
        mBean.setCodeType(type);
        mBean.setPhone(phoneNum);
        // The first two arguments are empty strings, and unlike toRegis no stored token is read
        // for this call.
        mService.getVerycode("", "", mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base observer's onError runs first; the view then gets an empty
                        // message, so it cannot tell which error occurred.
                        mView.getFailure("");
                    }

                    // Left empty because replies are handled in onNext.
                    @Override
                    public void onSuccess(Object model) {
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // isOK() separates a reply the server accepted from one it refused; only a
                        // refusal carries errtext to show.
                        if (result.isOK()) {
                            mView.upVerycodeSuccess();
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    //---------------------------注册--------------------------------------
    /**
     * Arguments arrive as the screen passes them: id card number, name, phone, the 6-digit
     * password and the SMS code.
     */
    @Override
    public void toRegis(Context context, String certNo, String certName, String reservePhone, String password, String smsCode) {
        // The password is encrypted once; the same value is signed and uploaded.
        String mEncryPsw = AesUtil.encrypt(password, "AES_KEY_PLACEHOLDER");
        // userId, appid and appkey are encrypted with the same key as the password, and the
        // encrypted forms go into both request and uploadBean.
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // Key order must follow headerParam below.
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, mUserType, mBuzType) + "&" +
                "fullName=" + certName + "&" +
                "password=" + mEncryPsw + "&" +
                "checkcode=" + smsCode + "&" +
                "bodyCardNumber=" + certNo + "&" +
                "phonenum=" + reservePhone;

        GjjRegisBean regisBean = new GjjRegisBean();
        regisBean.apiUrl = "appapi80615.json";
        // Equals HEADER_PARAM followed by the five form keys, spelled out; it must list keys in
        // the order they are appended to request.
        regisBean.headerParam = "centerId,userId,usertype,deviceType,deviceToken,currenVersion,channel,appid,appkey,appToken,clientIp,buzType,fullName,password,checkcode,bodyCardNumber,phonenum";
        // Only request is signed, so any field added to uploadBean also has to be appended to
        // request and listed in headerParam at the same position.
        regisBean.headerParamMD5 = sign(request);
        // phone, smsCode and userId travel outside the signed body.
        regisBean.phone = reservePhone;
        regisBean.smsCode = smsCode;
        // The plain stored id from preferences, which is separate from the encrypted fixed userId
        // inside uploadMessage.
        regisBean.userId = SpUtils.getString(context, "user_id");

        // Each field repeats a value from request. usertype and buzType use the fixed defaults,
        // and fullName, checkcode, bodyCardNumber and phonenum are sent as entered.
        GjjRegisBean.UpLoadBean uploadBean = new GjjRegisBean.UpLoadBean();
        uploadBean.centerId = mCenterId;
        uploadBean.userId = mEncryUserId;
        uploadBean.usertype = mUserType;
        uploadBean.deviceType = mDeviceType;
        uploadBean.deviceToken = mDeviceToken;
        uploadBean.currenVersion = mCurrenVersion;
        uploadBean.channel = mChannel;
        uploadBean.appid = mEncryAppid;
        uploadBean.appkey = mEncryAppkey;
        uploadBean.appToken = mAppToken;
        uploadBean.clientIp = mClientIp;
        uploadBean.buzType = mBuzType;
        uploadBean.fullName = certName;
        uploadBean.password = mEncryPsw;
        uploadBean.checkcode = smsCode;
        uploadBean.bodyCardNumber = certNo;
        uploadBean.phonenum = reservePhone;
        regisBean.uploadMessage = uploadBean;

        // Read from preferences on every call and passed as the first argument of toRegis.
        String token = SpUtils.getString(context, "user_token");
        mService.toRegis(token, regisBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<RegisBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in getVerycode, a transport failure reports an empty message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(RegisBean model) {
                    }

                    @Override
                    public void onNext(Result<RegisBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // Success carries no data to the view; the RegisBean in the reply is
                            // not used.
                            mView.upRegisSuccess();
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
