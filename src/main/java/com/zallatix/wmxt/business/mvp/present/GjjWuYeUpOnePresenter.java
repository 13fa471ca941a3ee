/*
 * Builds two signed requests for the property fee withdrawal and forwards the replies to the view
 * on the main thread. Each request encrypts the fixed userId, appid and appkey, and extends the
 * GjjWrap fixed string with its own keys in headerParam order. It then signs that string and
 * uploads the same values with the stored user token. The relation-information request reads its
 * step sequence number from GlobalVarible.mGjjChannelSeq and lets the caller override usertype,
 * while the property-owner request takes the channel sequence number as an argument. Only the
 * first reply goes through a second check, against the recode inside its data.
 */
package com.zallatix.wmxt.business.mvp.present;

import static com.zallatix.wmxt.business.mvp.present.GjjWrap.*;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpOneContract;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GjjGetRelatInfoBean;
import com.zallatix.wmxt.model.gjj.UpGjjRelatInfoBean;
import com.zallatix.wmxt.model.gjj.UpGjjRelatPOBean;
import com.zallatix.wmxt.model.gjj.WuyeGPOInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.gjj.AesUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for step one of the property fee withdrawal: the applicant's withdrawal information,
 * then the property owners linked to it. Both are signed gjj/wrap bodies built from the fixed
 * parameters plus the request's own keys.
 */
public class GjjWuYeUpOnePresenter implements GjjWuYeUpOneContract.Presenter {

    /**
     * Set once by the injected constructor and used by both requests' callbacks.
     */
    GjjWuYeUpOneContract.View mView;
    ApiService mService;


    @Inject
    GjjWuYeUpOnePresenter(GjjWuYeUpOneContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }

    //---------------------------提取关联信息--------------------------------------
    /**
     * Arguments as the screen passes them: the user type, the applicant's certificate number and
     * type, the withdrawal reason code and the relation flag ("01" or "02"). The step sequence
     * number is the channel sequence number fetched on the introduction screen.
     */
    @Override
    public void toGjjRelatInfo(Context context, String usertype, String zjhm, String zjlx, String drawreason, String relation) {
        // Recomputed on every call; these encrypted values go into both the signed string and
        // uploadBean.
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // Read at call time, so the sequence number must already be in the global when this runs.
        String mStepseqno = GlobalVarible.mGjjChannelSeq;
        // The caller's usertype replaces the fixed default, while buzType stays fixed. The five
        // request keys follow in the order stepseqno, drawreason, relation, zjhm, zjlx.
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, usertype, mBuzType) + "&" +
                "stepseqno=" + mStepseqno + "&" +
                "drawreason=" + drawreason + "&" +
                "relation=" + relation + "&" +
                "zjhm=" + zjhm + "&" +
                "zjlx=" + zjlx;

        GjjGetRelatInfoBean infoBean = new GjjGetRelatInfoBean();
        infoBean.apiUrl = "appapi80615.json";
        // Lists the five extra keys in the same order they were appended to request.
        infoBean.headerParam = HEADER_PARAM + ",stepseqno,drawreason,relation,zjhm,zjlx";
        infoBean.headerParamMD5 = sign(request);
        // The plain stored id from preferences, separate from the encrypted userId in
        // uploadMessage.
        infoBean.userId = SpUtils.getString(context, "user_id");
        GjjGetRelatInfoBean.UploadBean uploadBean = new GjjGetRelatInfoBean.UploadBean();
        uploadBean.centerId = mCenterId;
        uploadBean.userId = mEncryUserId;
        // Must be the usertype that was signed, so it comes from the argument and not mUserType.
        uploadBean.usertype = usertype;
        uploadBean.deviceType = mDeviceType;
        uploadBean.deviceToken = mDeviceToken;
        uploadBean.currenVersion = mCurrenVersion;
        uploadBean.channel = mChannel;
        uploadBean.appid = mEncryAppid;
        uploadBean.appkey = mEncryAppkey;
        uploadBean.appToken = mAppToken;
        uploadBean.clientIp = mClientIp;
        uploadBean.buzType = mBuzType;
        uploadBean.stepseqno = mStepseqno;
        uploadBean.drawreason = drawreason;
        uploadBean.relation = relation;
        uploadBean.zjhm = zjhm;
        uploadBean.zjlx = zjlx;
        infoBean.uploadMessage = uploadBean;

        String token = SpUtils.getString(context, "user_token");
        mService.toGjjRelatInfo(token, infoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpGjjRelatInfoBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors reach the view as an empty message once the base
                        // observer has run.
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(UpGjjRelatInfoBean model) {
                    }

                    @Override
                    public void onNext(Result<UpGjjRelatInfoBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // A reply must pass two checks: isOK() on the wrapper first, then the
                            // recode inside the data.
                            UpGjjRelatInfoBean data = result.getData();
                            // A reply carrying a recode other than "000000" is a rejection by the
                            // fund centre; its msg is shown.
                            if (data != null && data.getRecode() != null && !data.getRecode().equals("000000")) {
                                mView.getFailure(data.getMsg());
                            } else {
                                // Data whose recode is "000000" comes through here, and so does
                                // null data or a null recode, so the view may receive null.
                                mView.upGjjRelatInfoSuccess(data);
                            }
                        } else {
                            // A wrapper-level refusal reports errtext, not the inner msg.
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    //---------------------------关联物业--------------------------------------
    /**
     * drawreason: the withdrawal reason code; drawreasoncode1: the reason explanation key from the
     * information reply (or certificate number plus date); channelSeq: the channel sequence number.
     */
    @Override
    public void toGjjRelatPO(Context context, String drawreason, String drawreasoncode1, String channelSeq) {
        // Encrypted fresh for this request as well, with nothing shared with toGjjRelatInfo.
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // Uses the default usertype and buzType, then adds channelSeq, drawreason and
        // drawreasoncode1 in that order.
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, mUserType, mBuzType) + "&" +
                "channelSeq=" + channelSeq + "&" +
                "drawreason=" + drawreason + "&" +
                "drawreasoncode1=" + drawreasoncode1;

        WuyeGPOInfoBean poBean = new WuyeGPOInfoBean();
        poBean.apiUrl = "appapi80615.json";
        // Lists the same three keys in the order used for request.
        poBean.headerParam = HEADER_PARAM + ",channelSeq,drawreason,drawreasoncode1";
        poBean.headerParamMD5 = sign(request);
        WuyeGPOInfoBean.UploadBean uploadBean = new WuyeGPOInfoBean.UploadBean();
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
        // Comes from the argument, not from GlobalVarible, so the caller decides which sequence
        // number is signed and sent.
        uploadBean.channelSeq = channelSeq;
        uploadBean.drawreason = drawreason;
        uploadBean.drawreasoncode1 = drawreasoncode1;
        poBean.uploadMessage = uploadBean;

        String token = SpUtils.getString(context, "user_token");
        mService.toGjjRelatPO(token, poBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpGjjRelatPOBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(UpGjjRelatPOBean model) {
                    }

                    @Override
                    public void onNext(Result<UpGjjRelatPOBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // Unlike toGjjRelatInfo, there is no recode check here; the data goes
                            // straight to the view.
                            mView.upGjjRelatPOSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
