/*
 * Picks the secure element implementation by API level: SEOmaImpl, built on the platform
 * android.se.omapi, from Android P onward, and OmaImpl below it. obtainOma starts init and returns
 * the instance at once. The later result is forwarded, together with that instance, to the
 * caller's callback, which may be null. The instance is also kept in a static field for
 * getOmaSmartCard and release.
 */
package com.jalmetro.cmicardplatform.oma;

import android.content.Context;
import android.os.Build;

/**
 * 非接触式 oma 分为 SEOmaImpl 以及 OmaImpl
 */

public class OmaProvider {

    private static Oma oma;


    /**
     * 获取非接触 oma 卡对象
     *
     */
    public static SmartCard obtainOma(Context context, final OmaProviderCallback callback) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final SEOmaImpl omaImpl = SEOmaImpl.getInstance(context);
            omaImpl.init(new Oma.OmaInitCallback() {
                @Override
                public void result(boolean onResult, String desc) {
                    if (callback != null){
                        callback.onResult(onResult,desc,omaImpl);
                    }
                }
            });
            oma = omaImpl;
            return oma;

        } else {

            final OmaImpl omaImpl = OmaImpl.getInstance(context);
            omaImpl.init(new Oma.OmaInitCallback() {
                @Override
                public void result(boolean onResult, String desc) {
                    if (callback != null){
                        callback.onResult(onResult,desc,omaImpl);
                    }
                }
            });
            oma = omaImpl;
            return oma;

        }
    }


    public interface OmaProviderCallback{

        /**
         * @param onResult onResult
         * @param desc     oma服务初始化状态描述
         * @param smartCard oma 对象
         */
        void onResult(boolean onResult, String desc,SmartCard smartCard);
    }

    /**
     * Releases only the instance from the latest obtainOma; before any call it does nothing.
     */
    public static void release(){
        if (oma != null){
            oma.release();
        }
    }

    public static SmartCard getOmaSmartCard(){
        return oma;
    }
}
