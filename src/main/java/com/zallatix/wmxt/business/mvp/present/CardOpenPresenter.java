/*
 * Drives two card-opening steps: sending a photo for recognition, then binding a bus card to the
 * user's identity details. toidscan compresses the bitmap, encodes it as JPEG and then Base64
 * text, and wraps it with a timestamped file name and the OCR type before posting it. The caller's
 * type also decides which of three view callbacks receives the result. tobindingBusCard copies its
 * arguments plus the saved phone number into one request body. Both requests run on an IO thread
 * and report back on the main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.CardOpenContract;
import com.zallatix.wmxt.model.IdCardBean;
import com.zallatix.wmxt.model.IdscanBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.SpUtils;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardOpenPresenter implements CardOpenContract.Presenter {
    CardOpenContract.View mView;
    ApiService mService;

    @Inject
    CardOpenPresenter(CardOpenContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    /**
     * type is final because the anonymous observer below reads it to route the result; an OK
     * result for any type other than 0, 1 or 2 calls no view method.
     */
    @Override
    public void toidscan(Context context, Bitmap bitmap, final int type) {
        String token = SpUtils.getString(context, "user_token");
        IdscanBean idscanBean = new IdscanBean();
        // The file name is the current clock reading in milliseconds plus ".jpg", e.g. a reading
        // of 123456 gives "123456.jpg".
        idscanBean.setFileName(System.currentTimeMillis() + ".jpg");
        idscanBean.setOcrType(type);

        // The compressed copy from BitmapUtil, not the original bitmap, is what gets encoded and
        // sent.
        Bitmap compressImage = BitmapUtil.compressImagePhoto(bitmap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] appicon = null;
        try {
            compressImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩到原来的100%
            appicon = baos.toByteArray();// 转换成byte数组
            // Closing a ByteArrayOutputStream has no effect, so the byte array taken above stays
            // valid.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT inserts line breaks into its output, so the next line strips every
        // newline and the content is sent as one unbroken string.
        String encode = new String(Base64.encode(appicon, Base64.DEFAULT));
        String string = encode.replace("\n", "");
        idscanBean.setContent(string);
        idscanBean.setFileCategory("UploadOcrIcan");
        idscanBean.setFileType("img");
        mService.toidscan(token, idscanBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpIdScanBean>(context) {
                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   mView.getFailure("");
                               }

                               @Override
                               public void onNext(Result<UpIdScanBean> result) {
                                   super.onNext(result);
                                   if (result.isOK()) {
                                       if (type == 0) {
                                           mView.upidscan0Success(result.getData());
                                       } else if (type == 1) {
                                           mView.upidscan1Success(result.getData());
                                       } else if (type == 2) {
                                           mView.upidscan2Success(result.getData());
                                       }
                                   } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                                       mView.getFailure("");
                                   } else if(result.getErrcode() == 2711){
                                       mView.getFailure(result.getErrtext());
                                   }else{
                                       mView.getFailure(result.getErrtext());
                                   }
                               }

                               @Override
                               public void onSuccess(UpIdScanBean money) {
                               }
                           }

                );
    }

    /**
     * The phone number is not a parameter; it is read from saved preferences along with the token,
     * and the other fields are copied from the arguments as given.
     */
    @Override
    public void tobindingBusCard(Context context, String busCardId, String busCardIdPic, String idCard, String idPic1, String idPic2, String realName, String sex) {
        String token = SpUtils.getString(context, "user_token");
        IdCardBean idCardBean = new IdCardBean();
        idCardBean.setBusCardId(busCardId);
        idCardBean.setBusCardIdPic(busCardIdPic);
        idCardBean.setIdCard(idCard);
        idCardBean.setIdPic1(idPic1);
        idCardBean.setIdPic2(idPic2);
        idCardBean.setPhone(SpUtils.getString(context, "user_phone"));
        idCardBean.setRealName(realName);
        idCardBean.setSex(sex);
        mService.tobindingBusCard(token, idCardBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   // Any thrown error reports failure with an empty message,
                                   // whichever step of the request failed.
                                   mView.getFailure("");
                               }

                               @Override
                               public void onNext(Result<Object> result) {
                                   super.onNext(result);
                                   if (result.isOK()) {
                                       // The response is typed as Object and its data is not read,
                                       // so the success callback takes no argument.
                                       mView.upbindingBusCardSuccess();
                                   } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                                       mView.getFailure("");
                                   } else if (result.getErrcode() == 1207) {
                                       mView.upbindingBusCardUsedSuccess(result.getErrtext());
                                   } else {
                                       mView.getFailure( result.getErrtext());
                                   }
                               }

                               @Override
                               public void onSuccess(Object money) {
                               }
                           }

                );
    }
}
