/*
 * Requests card data for a certificate number through a signed request. toWrap() encrypts three
 * fixed identifiers with AesUtil, joins fourteen name=value pairs into one query string, hashes it
 * with Md5Utils and signs the hash with RSAUtils. The same values go into the upload bean, the
 * field names into headerParam and the signature into headerParamMD5. The bean is then sent with
 * the saved token. An OK result goes to upWrapSuccess; a rejected result or a transport error goes
 * to getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.GJJHomeContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GJJHomeBean;
import com.zallatix.wmxt.model.gjj.GjjInfoToCardBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.gjj.AesUtil;
import com.zallatix.wmxt.utils.gjj.Md5Utils;
import com.zallatix.wmxt.utils.gjj.RSAUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GJJHomePresenter implements GJJHomeContract.Presenter {

    GJJHomeContract.View mView;
    ApiService mService;

    @Inject
    GJJHomePresenter(GJJHomeContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }

    //---------------------------加载 卡券--------------------------------------
    @Override
    public void toWrap(Context context,String carID) {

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
        // Only certinum comes from the caller; every other parameter is fixed in this method.
        String mCertinum=carID;
        String mFlag="8";

        // Each value is encrypted once and the result is reused in both the signed string and
        // uploadBean, so the two always carry the same text.
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        String TemporaryParameters = null;
        // The hash covers this exact string, so the pair order must match headerParam and the
        // values must match uploadBean. For example, with carID "X" the string ends in
        // "&certinum=X&flag=8". Adding or reordering a field means changing all three together.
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
                   "flag=" + mFlag;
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

        GjjInfoToCardBean cardBean=new GjjInfoToCardBean();
        cardBean.apiUrl = "appapi80615.json";
        // Names the fourteen fields in the same order as the signed string.
        cardBean.headerParam = "centerId,userId,usertype,deviceType,deviceToken,currenVersion,channel,appid,appkey,appToken,clientIp,buzType,certinum,flag";
        cardBean.headerParamMD5 = encodeValue;
        // phone and userId are read from SpUtils and are not among the signed fields.
        cardBean.phone = SpUtils.getString(context,"user_phone");
        cardBean.userId = SpUtils.getString(context,"user_id");
        GjjInfoToCardBean.UploadBean uploadBean=new GjjInfoToCardBean.UploadBean();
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
        uploadBean.flag = mFlag;
        // uploadBean is attached only after all of its fields are filled.
        cardBean.uploadMessage = uploadBean;


        // The token is read at call time, separately from the signed values.
        String token = SpUtils.getString(context, "user_token");
        mService.toWrap(token,cardBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GJJHomeBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(GJJHomeBean model) {
                    }

                    @Override
                    public void onNext(Result<GJJHomeBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The whole data object goes to the view; unlike the login presenter,
                            // no inner status code is checked here.
                            mView.upWrapSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }
 }
