/*
 * Both screen actions follow one sequence. They encrypt three GjjWrap identity values, join
 * fixedRequest and the call's own key=value pairs with "&", and pass that string to sign for
 * headerParamMD5. They then copy the same values into an upload bean and post it with the stored
 * user token. Replies arrive on the main thread: an OK Result goes to the matching success
 * callback on the view, and any other outcome, a transport error included, goes to getFailure.
 * Beyond the injected view and service the presenter keeps no state, so either method may be
 * called first or repeatedly.
 */
package com.zallatix.wmxt.business.mvp.present;

import static com.zallatix.wmxt.business.mvp.present.GjjWrap.*;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.GjjWuYeUpTwoContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GjjBankListBean;
import com.zallatix.wmxt.model.gjj.GjjGetMoneyBean;
import com.zallatix.wmxt.model.gjj.UpGjjBankListBean;
import com.zallatix.wmxt.model.gjj.UpGjjGetMoneyBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.gjj.AesUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for step two of the property fee withdrawal: the bank list and the withdrawal
 * submission. Both are signed gjj/wrap bodies built from the fixed parameters plus the request's
 * own keys.
 */
public class GjjWuYeUpTwoPresenter implements GjjWuYeUpTwoContract.Presenter {

    /**
     * Read inside the observers, which fire after the calling method has returned; assigned once
     * here by the constructor.
     */
    GjjWuYeUpTwoContract.View mView;
    ApiService mService;


    /**
     * Dagger calls this constructor with the screen's view binding and the ApiService; nothing
     * else is set up.
     */
    @Inject
    GjjWuYeUpTwoPresenter(GjjWuYeUpTwoContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }

    //---------------------------银行列表--------------------------------------
    /**
     * flag: the list kind the screen asks for ("1").
     */
    @Override
    public void toGjjBankList(Context context, String flag) {
        // Encrypted anew on each call; the same ciphertexts feed both the signed string and the
        // upload bean, so the two carry identical identity values.
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // Values are joined as given, so with flag "1" the string is the fixed part followed by
        // "&flag=1"; a null flag would be signed as the text null while the bean field stays null.
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, mUserType, mBuzType) + "&" +
                "flag=" + flag;

        GjjBankListBean bankListBean = new GjjBankListBean();
        // Both methods set this apiUrl; they differ in their keys and in the ApiService method
        // that posts the body.
        bankListBean.apiUrl = "appapi80615.json";
        // Names added after HEADER_PARAM follow the order of the pairs appended after
        // fixedRequest, here just flag.
        bankListBean.headerParam = HEADER_PARAM + ",flag";
        // sign sees the finished string, so a key added to the bean but not to request and
        // headerParam is left out of the signature.
        bankListBean.headerParamMD5 = sign(request);
        GjjBankListBean.UploadBean uploadBean = new GjjBankListBean.UploadBean();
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
        uploadBean.flag = flag;
        bankListBean.uploadMessage = uploadBean;

        // Read on every call, so a token stored later is picked up without recreating the
        // presenter.
        String token = SpUtils.getString(context, "user_token");
        // The request runs on the io scheduler and the observer on the main thread, so the view
        // callbacks may touch widgets.
        mService.toGjjBankList(token, bankListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpGjjBankListBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base handler runs first; the view then gets an empty message, not
                        // the error's text.
                        mView.getFailure("");
                    }

                    // Left empty: success and failure are both decided in onNext from the Result.
                    @Override
                    public void onSuccess(UpGjjBankListBean model) {
                    }

                    @Override
                    public void onNext(Result<UpGjjBankListBean> result) {
                        super.onNext(result);
                        // After the base onNext has run, isOK routes getData to
                        // upGjjBankListSuccess; otherwise the server's errtext goes to getFailure.
                        if (result.isOK()) {
                            mView.upGjjBankListSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    //---------------------------物业费提取提交--------------------------------------
    /**
     * Owner 1 (owncertinum, buyhousename) is the first co-owner row of step one and owner 2
     * (matecertinum, matecertitype, matename) the second; the owner 1 certificate type is always
     * the identity card ("01"). servicetype goes out as buzType, hidfeetype as tqyy and amt as
     * amt3.
     */
    @Override
    public void toGjjMoney(Context context, String drawreason, String servicetype, String drawreasoncode1, String hidfeetype,
                           String owncertinum, String matecertinum, String matecertitype, String matename, String buyhousename,
                           String grzhye, String grzh, String xingming, String zjhm, String zjlx,
                           String procode, String relation, String amt, String channelSeq) {
        // Same per-call encryption as in toGjjBankList.
        String mEncryUserId = AesUtil.encrypt(mUserId, "AES_KEY_PLACEHOLDER");
        String mEncryAppid = AesUtil.encrypt(mAppid, "AES_KEY_PLACEHOLDER");
        String mEncryAppkey = AesUtil.encrypt(mAppkey, "AES_KEY_PLACEHOLDER");
        // Held in one local so the signed string and the bean field cannot differ.
        String mOwncertitype = "01";
        // servicetype takes the buzType slot that toGjjBankList fills with mBuzType; for amt "100"
        // the string gains "&amt3=100".
        String request = fixedRequest(mEncryUserId, mEncryAppid, mEncryAppkey, mUserType, servicetype) + "&" +
                "channelSeq=" + channelSeq + "&" +
                "buyhousename=" + buyhousename + "&" +
                "amt3=" + amt + "&" +
                "drawreason=" + drawreason + "&" +
                "drawreasoncode1=" + drawreasoncode1 + "&" +
                "procode=" + procode + "&" +
                "grzh=" + grzh + "&" +
                "relation=" + relation + "&" +
                "xingming=" + xingming + "&" +
                "zjlx=" + zjlx + "&" +
                "zjhm=" + zjhm + "&" +
                "tqyy=" + hidfeetype + "&" +
                "grzhye=" + grzhye + "&" +
                "owncertitype=" + mOwncertitype + "&" +
                "owncertinum=" + owncertinum + "&" +
                "matecertitype=" + matecertitype + "&" +
                "matecertinum=" + matecertinum + "&" +
                "matename=" + matename;

        GjjGetMoneyBean moneyBean = new GjjGetMoneyBean();
        moneyBean.apiUrl = "appapi80615.json";
        // The 18 names after HEADER_PARAM repeat the request's appended keys in the same order; a
        // new field has to be added to the request, this list and the upload bean alike.
        moneyBean.headerParam = HEADER_PARAM + ",channelSeq,buyhousename,amt3,drawreason,drawreasoncode1,procode,grzh,relation,xingming,zjlx,zjhm,tqyy,grzhye,owncertitype,owncertinum,matecertitype,matecertinum,matename";
        moneyBean.headerParamMD5 = sign(request);
        GjjGetMoneyBean.UploadBean uploadBean = new GjjGetMoneyBean.UploadBean();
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
        // Mirrors the servicetype passed to fixedRequest above.
        uploadBean.buzType = servicetype;
        uploadBean.channelSeq = channelSeq;
        uploadBean.buyhousename = buyhousename;
        uploadBean.amt3 = amt;
        uploadBean.drawreason = drawreason;
        uploadBean.drawreasoncode1 = drawreasoncode1;
        uploadBean.procode = procode;
        uploadBean.grzh = grzh;
        uploadBean.relation = relation;
        uploadBean.xingming = xingming;
        uploadBean.zjlx = zjlx;
        uploadBean.zjhm = zjhm;
        uploadBean.tqyy = hidfeetype;
        uploadBean.grzhye = grzhye;
        uploadBean.owncertitype = mOwncertitype;
        uploadBean.owncertinum = owncertinum;
        uploadBean.matecertitype = matecertitype;
        uploadBean.matecertinum = matecertinum;
        uploadBean.matename = matename;
        moneyBean.uploadMessage = uploadBean;

        String token = SpUtils.getString(context, "user_token");
        // Same threading and routing as the bank list; an OK result goes to upGjjMoneySuccess.
        mService.toGjjGetMoney(token, moneyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpGjjGetMoneyBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(UpGjjGetMoneyBean model) {
                    }

                    @Override
                    public void onNext(Result<UpGjjGetMoneyBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upGjjMoneySuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
