/*
 * Logs the current user into the live-video service and builds request URLs. loginRedBeans chains
 * two requests. It first fetches the user's profile into GlobalVarible.UserInfo. It then posts
 * those details as a form to the live service's login endpoint and, on success, stores the
 * returned token and calls the registered listener. loadLiveInfoData sends that stored token to
 * fetch the user's space id and then opens LiveListActivity, so it depends on a prior login.
 * Failures show as toasts on whichever activity is current, and both live-service requests share
 * one static NoHttp queue.
 */
package com.zallatix.activity.ysb_live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zallatix.NRBApplication;
import com.zallatix.activity.ysb_live.bean.result.RedBeansInfo;
import com.zallatix.activity.ysb_live.bean.result.RedBeansLoginVO;
import com.zallatix.bean.ResponseUserInfo;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbhttpbiz.HttpBusiness;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.nrbservices.UserService;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.sytalor.AppContext;
import org.sytalor.http.HttpParams;

public class Utils {
    /**
     * Static, so every Utils instance shares this queue. The argument 5 is how many requests it
     * runs at once.
     */
    private static RequestQueue mRequestQueue = NoHttp.newRequestQueue(5);
    /**
     * Read only when the login reply arrives, so the listener notified is whichever was set last,
     * here or through setRedBeansLoginListener.
     */
    private onRedBeansLoginListener mListener;

    /**
     * 红豆登录
     */
    public void loginRedBeans(Context mContext, onRedBeansLoginListener mListener) {
        this.mListener = mListener;
        HttpParams params = NRBPackageBiz.packageParams2();
        params.put("userid", GlobalVarible.USER_ID);
        HttpBusiness.postHttp2(112, "https://service.example/service/mobile/profile/info", params,
                new UserService.UserCallBack() {

                    @Override
                    public void onFailure(int errorNo, int strMsg, String errorMessage) {
                        super.onFailure(errorNo, strMsg, errorMessage);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // errorNo and errorMessage are not parameters of this method, so they come
                        // from the UserService.UserCallBack superclass. A non-zero value ends the
                        // chain with a toast, and the listener is never called.
                        if (errorNo != 0) {
                            AppContext.getCurrentActivity().toast(errorMessage);
                        } else {
                            // Overwrites the global user info, which the form fields below then
                            // read.
                            GlobalVarible.UserInfo = NRBPackageBiz.getGson().fromJson(content, ResponseUserInfo.class).data;
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("token", GlobalVarible.USER_TOKENID);
                            maps.put("loginId", GlobalVarible.UserInfo.regphone);
                            maps.put("userName", GlobalVarible.UserInfo.nickname);
                            // An empty avatar URL is replaced by a fixed default image URL.
                            maps.put("userHead", TextUtils.isEmpty(GlobalVarible.UserInfo.imgUrl) ? "https://images.service.example/profile/defaultuser.jpg" : GlobalVarible.UserInfo.imgUrl);
                            // An empty value or "M" maps to 男 and any other value to 女, so "F"
                            // gives 女.
                            maps.put("sex", TextUtils.isEmpty(GlobalVarible.UserInfo.sex) || "M".equals(GlobalVarible.UserInfo.sex) ? "男" : "女");
                            // Sent as a form-encoded POST built from the map above.
                            Request<String> request = new StringRequest(GlobalVarible.live_url + "xiantao/login",
                                    RequestMethod.POST);
                            request.add(maps);
                            request.setContentType("application/x-www-form-urlencoded");
                            mRequestQueue.add(0, request, new OnResponseListener<String>() {

                                /**
                                 * Start request.
                                 *
                                 * @param what
                                 */
                                @Override
                                public void onStart(int what) {

                                }

                                /**
                                 * Succeed callback.
                                 *
                                 * @param what     what.
                                 * @param response response.
                                 */
                                @Override
                                public void onSucceed(int what, Response<String> response) {
                                    String content = response.get();
                                    if (!TextUtils.isEmpty(content)) {
                                        try {
                                            RedBeansLoginVO mloginvo = new Gson().fromJson(content, RedBeansLoginVO.class);
                                            // Only code 20000 is treated as success. The stored
                                            // token is the one loadLiveInfoData later sends.
                                            if (mloginvo.getCode() == 20000) {
                                                GlobalVarible.RED_BEANS_TOKEN = mloginvo.getResp().getUserInfo().getUserToken();
                                                if (Utils.this.mListener != null) {
                                                    Utils.this.mListener.onLogin();
                                                }
                                            } else {
                                                AppContext.getCurrentActivity().toast(mloginvo.getMsg());
                                            }
                                        } catch (Exception ex) {
                                            // Also catches a missing resp or userInfo in the
                                            // reply; the exception's message is shown as the
                                            // toast.
                                            AppContext.getCurrentActivity().toast(ex.getMessage());
                                        }
                                    } else {
                                        AppContext.getCurrentActivity().toast("获取数据失败");
                                    }
                                }

                                /**
                                 * Failed callback.
                                 *
                                 * @param what
                                 * @param response
                                 */
                                @Override
                                public void onFailed(int what, Response<String> response) {

                                }

                                /**
                                 * Finish, success or failed will fired.
                                 *
                                 * @param what what.
                                 */
                                @Override
                                public void onFinish(int what) {
                                    // Runs after both success and failure and dismisses the
                                    // current activity's progress. onFailed itself shows nothing.
                                    NRBApplication.getCurrentActivity().cancelProgress();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Replaces the listener. Because the reply reads the field late, this also takes effect for a
     * login already in flight.
     */
    public void setRedBeansLoginListener(onRedBeansLoginListener mListener) {
        this.mListener = mListener;
    }
    //获取红豆用户信息并进入直播列表
    private static void loadLiveInfoData() {
        // The only query parameter is the token from loginRedBeans; an empty token goes out as a
        // bare "token=".
        Map<Object, Object> maps = new HashMap<>();
        maps.put("token", GlobalVarible.RED_BEANS_TOKEN);
        // A GET, so the parameters travel in the query string built by Joint.
        Request<String> request = new StringRequest(Joint(GlobalVarible.live_url + "xiantao/getUserInfo", maps),
                RequestMethod.GET);
        request.setContentType("application/x-www-form-urlencoded");
        mRequestQueue.add(0, request, new OnResponseListener<String>() {

            /**
             * Start request.
             *
             * @param what
             */
            @Override
            public void onStart(int what) {

            }

            /**
             * Succeed callback.
             *
             * @param what     what.
             * @param response response.
             */
            @Override
            public void onSucceed(int what, Response<String> response) {
                String content = response.get();
                if (!TextUtils.isEmpty(content)) {
                    try {
                        RedBeansInfo mInfoVO = new Gson().fromJson(content, RedBeansInfo.class);
                        if (mInfoVO.getCode() == 20000) {
                            // The space id is stored globally before LiveListActivity is started
                            // from the current activity.
                            GlobalVarible.RED_BEANS_INFO_SPACEID = mInfoVO.getResp().getUserInfo().getSpaceId();
                            AppContext.getCurrentActivity().startActivity(new Intent(AppContext.getCurrentActivity(), LiveListActivity.class));
                        } else {
                            AppContext.getCurrentActivity().toast(mInfoVO.getMsg());
                        }
                    } catch (Exception ex) {
                        AppContext.getCurrentActivity().toast(ex.getMessage());
                    }
                } else {
                    AppContext.getCurrentActivity().toast("获取数据失败");
                }
            }

            /**
             * Failed callback.
             *
             * @param what
             * @param response
             */
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            /**
             * Finish, success or failed will fired.
             *
             * @param what what.
             */
            @Override
            public void onFinish(int what) {
                NRBApplication.getCurrentActivity().cancelProgress();
            }
        });
    }
    // 拼接Url与参数
    public static String Joint(String url, Map<Object, Object> params) {
        // Adds "?" only if none is present, then appends every entry with a leading "&". For
        // example, Joint("base", {token: "a b"}) gives "base?&token=a+b", and "base?x=1" becomes
        // "base?x=1&token=a+b". Entries follow the map's iteration order, and a null url throws
        // here.
        if (url.indexOf("?") < 0)
            url += "?";
        if (params != null) {
            for (Object key : params.keySet()) {
                try {
                    // Values must be Strings; any other type fails this cast with an uncaught
                    // ClassCastException. A null or empty value yields "key=" with nothing after
                    // it.
                    if (TextUtils.isEmpty((String) params.get(key))) {
                        url += "&" + key + "=";
                    } else {
                        // URLEncoder form encoding turns a space into "+" and "&" into "%26". Keys
                        // are appended as they are, without encoding.
                        url += "&" + key + "=" + URLEncoder.encode((String) params.get(key), "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    // If this exception occurs, the entry is left out and the loop continues with
                    // the next key.
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * 将字符串中的{0}替换为用户ID
     */
    public static String getStringUrl(String content) {
        // Replaces every "{0}", so "p/{0}/q" with USER_ID "42" gives "p/42/q". A null content
        // throws.
        return content.replace("{0}", GlobalVarible.USER_ID);
    }


    /**
     * Called back only after the login reply succeeds and the live-service token is stored.
     */
    public interface onRedBeansLoginListener {
        void onLogin();
    }
}
