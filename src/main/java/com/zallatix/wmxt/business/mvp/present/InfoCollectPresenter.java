/*
 * Turns a captured Bitmap into a Base64 JPEG, sends it for an ID scan and routes the result to a
 * view callback chosen by the type passed in. toidscan fills an IdscanBean with a timestamped file
 * name, the OCR type, the encoded content and a fixed category and file type. It posts the bean
 * with the stored token on an IO thread and handles the reply on the main thread, where both
 * errors and refused replies go through getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.InfoCollectContract;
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

public class InfoCollectPresenter implements InfoCollectContract.Presenter  {

    InfoCollectContract.View mView;
    ApiService mService;

    @Inject
    InfoCollectPresenter(InfoCollectContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toidscan(Context context,Bitmap bitmap,int type) {
        String user_token = SpUtils.getString(context,"user_token");
        IdscanBean bean=new IdscanBean();
        // The file name is the current time in milliseconds plus .jpg, for example
        // 1234567890123.jpg, so calls made in different milliseconds get different names.
        bean.setFileName(String.valueOf(System.currentTimeMillis())+".jpg");
        bean.setOcrType(type);
        byte[] bs=null;
        Bitmap newBitmap = BitmapUtil.compressImagePhoto(bitmap);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
        // The bitmap returned by BitmapUtil.compressImagePhoto is written as JPEG at quality 100,
        // the highest setting, into the in-memory stream.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        bs = outputStream.toByteArray();
            outputStream.close();
    } catch (Exception e) {
        e.printStackTrace();
    }
        // The JPEG bytes are Base64-encoded and turned into text for the bean's content field.
        String filecode=new String(Base64.encode(bs, Base64.DEFAULT));
        // Base64.DEFAULT wraps its output into lines, so the newlines are removed to send the
        // content as one unbroken string.
        bean.setContent(filecode.replace("\n",""));
        bean.setFileCategory("UploadOcrIcan");
        bean.setFileType("img");

        mService.toidscan(user_token,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpIdScanBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpIdScanBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The type selects the success callback: 0, 1 and 2 each have their
                            // own method, and for any other value no view method is called on
                            // success.
                            if (type==0){
                                mView.upidscan0Success(result.getData());
                            }else if (type==1){
                                mView.upidscan1Success(result.getData());
                            }else if (type==2){
                                mView.upidscan2Success(result.getData());
                            }
                        }else{
                            // Only code 2711 shows the server's errtext, while 401, 1003 and every
                            // other code send an empty string.
                            if (result.getErrcode()==401||result.getErrcode()==1003){
                                mView.getFailure("");
                            }else if (result.getErrcode()==2711){
                                mView.getFailure(result.getErrtext());
                            }else {
                                mView.getFailure("");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(UpIdScanBean model) {

                    }
                });
    }
}
