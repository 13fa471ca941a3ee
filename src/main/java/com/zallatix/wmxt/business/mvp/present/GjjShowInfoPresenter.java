/*
 * Sends three account requests through ApiService, and each one is built the same way. The fixed
 * userId, appid and appkey are encrypted, and the GjjWrap fixed parameters plus the request's own
 * keys are joined into a signed string. The same values are then uploaded in a request bean
 * together with the stored user token. The channel sequence request carries only the fixed keys.
 * The pre-check reads its step number from GlobalVarible.mGjjChannelSeq, so that value must be set
 * before toGjjJy runs. Replies arrive on the main thread, where result.isOK() decides between the
 * view's success callback with the reply data and getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import static com.zallatix.wmxt.business.mvp.present.GjjWrap.*;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.GjjShowInfoContract;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GjjChanneBean;
import com.zallatix.wmxt.model.gjj.GjjChannelSeqBean;
import com.zallatix.wmxt.model.gjj.GjjInfoArrayBean;
import com.zallatix.wmxt.model.gjj.GjjInfoBean;
import com.zallatix.wmxt.model.gjj.GjjJiaoYanBean;
import com.zallatix.wmxt.model.gjj.RegisBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.gjj.AesUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the withdrawal introduction screen: account details, the channel sequence number
 * and the pre-check before the withdrawal flow. Every request is a signed gjj/wrap body built from
 * the fixed parameters plus the request's own keys.
 */
public class GjjShowInfoPresenter implements GjjShowInfoContract.Presenter {

    /**
     * Set once by the injected constructor; every request's callbacks report through them.
     */
    GjjShowInfoContract.View mView;
    ApiService mService;


    /**
     * Package-private; Dagger calls it through GjjShowInfoPresenter_Factory.
     */
    @Inject
    GjjShowInfoPresenter(GjjShowInfoContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }

    //---------------------------账户信息--------------------------------------
    /**
     * accnum: the provident fund account number.
     */
    @Override
    public void toGJJInfoPage(Context context, String accnum) {
        // Recomputed on every call, with nothing cached between requests; the same encrypted
        // strings feed both request and uploadBean.
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // For accnum "123", the string ends with "&buzType=5432&accnum=123", which matches the
        // trailing ",accnum" of headerParam below.
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, mUserType, mBuzType) + "&" +
                "accnum=" + accnum;

        GjjInfoBean infoBean = new GjjInfoBean();
        infoBean.apiUrl = "appapi80615.json";
        // Keys appended here must follow the order of the pairs appended to request.
        infoBean.headerParam = HEADER_PARAM + ",accnum";
        infoBean.headerParamMD5 = sign(request);
        // The plain stored id from preferences, kept apart from the encrypted userId inside
        // uploadMessage.
        infoBean.userId = SpUtils.getString(context, "user_id");
        GjjInfoBean.UploadBean uploadBean = new GjjInfoBean.UploadBean();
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
        // The account number goes unencrypted, just as it appears in the signed string.
        uploadBean.accnum = accnum;
        infoBean.uploadMessage = uploadBean;

        // Read from preferences on each call and passed as the first argument of the service call.
        String token = SpUtils.getString(context, "user_token");
        mService.toGJJInfoPage(token, infoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GjjInfoArrayBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base observer handles the error first; the view then gets an empty
                        // message.
                        mView.getFailure("");
                    }

                    // Empty because replies are read in onNext.
                    @Override
                    public void onSuccess(GjjInfoArrayBean model) {
                    }

                    @Override
                    public void onNext(Result<GjjInfoArrayBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The reply data is handed to the view unchecked.
                            mView.upGJJInfoPageSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    //---------------------------渠道流水号--------------------------------------
    @Override
    public void toGjjChannelSeq(Context context) {
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // No request-specific keys here: the signed string is just the fixed part, using the
        // default usertype and buzType.
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, mUserType, mBuzType);

        GjjChannelSeqBean seqBean = new GjjChannelSeqBean();
        seqBean.apiUrl = "appapi80615.json";
        // The bare fixed key list, because request adds nothing to it.
        seqBean.headerParam = HEADER_PARAM;
        seqBean.headerParamMD5 = sign(request);
        seqBean.userId = SpUtils.getString(context, "user_id");
        GjjChannelSeqBean.UploadBean uploadBean = new GjjChannelSeqBean.UploadBean();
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
        seqBean.uploadMessage = uploadBean;

        String token = SpUtils.getString(context, "user_token");
        mService.toGjjChannelSeq(token, seqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GjjChanneBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(GjjChanneBean model) {
                    }

                    @Override
                    public void onNext(Result<GjjChanneBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The view receives the sequence reply, but this presenter does not
                            // store it; toGjjJy sees a sequence number only after something
                            // assigns GlobalVarible.mGjjChannelSeq.
                            mView.upGjjChannelSeqSuccess(result.getData());
                        } else {
                            // A refused reply passes the server's error text on.
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    //---------------------------提取前校验--------------------------------------
    /**
     * accnum: the account number; buzType: the check type the screen picks ("1" or "2"). The step
     * sequence number is the channel sequence number fetched by toGjjChannelSeq.
     */
    @Override
    public void toGjjJy(Context context, String accnum, String buzType) {
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // Read when the call is made rather than passed in, so whatever the global holds at that
        // moment is both signed and uploaded.
        String mStepseqno = GlobalVarible.mGjjChannelSeq;
        // The caller's buzType replaces the fixed default, while usertype keeps the default. With
        // buzType "1", the string ends with "&buzType=1&stepseqno=<seq>&accnum=<accnum>".
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, mUserType, buzType) + "&" +
                "stepseqno=" + mStepseqno + "&" +
                "accnum=" + accnum;

        GjjJiaoYanBean jyBean = new GjjJiaoYanBean();
        jyBean.apiUrl = "appapi80615.json";
        // stepseqno comes before accnum, the same order as in request.
        jyBean.headerParam = HEADER_PARAM + ",stepseqno,accnum";
        jyBean.headerParamMD5 = sign(request);
        jyBean.userId = SpUtils.getString(context, "user_id");
        GjjJiaoYanBean.UploadBean uploadBean = new GjjJiaoYanBean.UploadBean();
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
        // Must match the buzType that was signed, so it uses the argument and not mBuzType.
        uploadBean.buzType = buzType;
        // The same global value that was put into request above.
        uploadBean.stepseqno = mStepseqno;
        uploadBean.accnum = accnum;
        jyBean.uploadMessage = uploadBean;

        String token = SpUtils.getString(context, "user_token");
        mService.toGjjJy(token, jyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<RegisBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(RegisBean model) {
                    }

                    @Override
                    public void onNext(Result<RegisBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The reply is typed as RegisBean and handed to the view whole.
                            mView.upGjjJySuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
