/*
 * Logs in with a card number and password through the same apiUrl and signing scheme as
 * GJJHomePresenter. toLogin() encrypts the password and three fixed identifiers with AesUtil,
 * joins sixteen name=value pairs, hashes the string with Md5Utils and signs the hash with
 * RSAUtils. The values, the field list and the signature are then sent in an UploadGLoginBean with
 * the saved token. Success needs both isOK() and a recode of "000000"; every other outcome reaches
 * getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.GjjLoginContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GjjLoginBean;
import com.zallatix.wmxt.model.gjj.UploadGLoginBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.gjj.AesUtil;
import com.zallatix.wmxt.utils.gjj.Md5Utils;
import com.zallatix.wmxt.utils.gjj.RSAUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GjjLoginPresenter implements GjjLoginContract.Presenter {

    GjjLoginContract.View mView;
    ApiService mService;

    @Inject
    GjjLoginPresenter(GjjLoginContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }
    //---------------------------登录--------------------------------------
    @Override
    public void toLogin(Context context, String card, String psw) {
        // The password is encrypted first, and only the ciphertext goes into the signed string and
        // uploadBean.pwd; the plain psw is sent nowhere.
        String mEncryPsw = AesUtil.encrypt(psw, "AES_KEY_PLACEHOLDER");
        String mCenterId="00072800";
        String mUserId="USER_ID_PLACEHOLDER";
        String mUserType="10";
        String mDeviceType="2";
        String mDeviceToken="";
        String mCurrenVersion="1.0";
        String mChannel="82";
        String mAppid="APP_ID_PLACEHOLDER";
        String mAppkey="APP_KEY_PLACEHOLDER";
        String mAppToken="";
        String mClientIp="11.22.33.44";
        String mBuzType="5432";
        // Only certinum and the password come from the caller; the other values are fixed here.
        String mCertinum=card;
        // accnum is empty, so its pair appears in the signed string as "accnum=" with nothing
        // after it.
        String mAccnum="";
        String mPwd=mEncryPsw;
        String mDlfs="0";
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        String TemporaryParameters = null;
        // The hash covers this exact string, so the order must match headerParam. For example, it
        // ends in "&certinum=<card>&accnum=&pwd=<encrypted psw>&dlfs=0". Changing a field means
        // updating this string, headerParam and uploadBean together.
        String request = "centerId=" + mCenterId + "&" +
                "userId=" + mEncryUserId + "&" +
                "usertype=" + mUserType + "&" +
                "deviceType=" + mDeviceType + "&" +
                "deviceToken=" + mDeviceToken + "&" +
                "currenVersion=" + mCurrenVersion + "&" +
                "channel=" + mChannel + "&" +
                "appid=" + mEncryAppid + "&" +
                "appkey=" + mEncryAppkey + "&" +
                "appToken=" + mAppToken + "&" +
                "clientIp=" + mClientIp + "&" +
                "buzType=" + mBuzType + "&" +
                "certinum=" + mCertinum + "&" +
                "accnum=" + mAccnum + "&" +
                "pwd=" + mPwd + "&" +
                "dlfs=" + mDlfs;
        try {
            // If hashing throws, the trace is printed and TemporaryParameters is still null when
            // passed to RSAUtils.sign.
            TemporaryParameters = Md5Utils.encode(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If signing throws, this stays null and headerParamMD5 is sent as null.
        String encodeValue = null;
        try {
            encodeValue = RSAUtils.sign(TemporaryParameters, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadGLoginBean uploadGLoginBean=new UploadGLoginBean();
        uploadGLoginBean.apiUrl = "appapi80615.json";
        // Names the sixteen fields in the same order as the signed string.
        uploadGLoginBean.headerParam = "centerId,userId,usertype,deviceType,deviceToken,currenVersion,channel,appid,appkey,appToken,clientIp,buzType,certinum,accnum,pwd,dlfs";
        uploadGLoginBean.headerParamMD5 = encodeValue;

        UploadGLoginBean.UploadBean uploadBean=new UploadGLoginBean.UploadBean();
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
        uploadBean.certinum = mCertinum;
        uploadBean.accnum = mAccnum;
        // This is the same string as mPwd, so the body matches the signed text.
        uploadBean.pwd = mEncryPsw;
        uploadBean.dlfs = mDlfs;
        uploadGLoginBean.uploadMessage = uploadBean;

        String token = SpUtils.getString(context, "user_token");
        mService.toLogin(token,uploadGLoginBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GjjLoginBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For a transport error the view gets an empty string rather than server
                        // text.
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(GjjLoginBean model) {
                    }

                    @Override
                    public void onNext(Result<GjjLoginBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // A server-level OK is not enough: the login data's recode must equal
                            // "000000". Any other recode sends a fixed login-failure message
                            // instead of the server's errtext.
                            if (result.getData().getRecode().equals("000000")){
                                mView.upLoginSuccess(result.getData());
                            }else {
                               mView.getFailure("登陆失败");
                            }

                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }
 }
