/*
 * Shows a web page in a Tencent X5 WebView inside the host main activity, with a title bar and
 * publish button only when the "isSuishoupai" argument is "1". onAttach must run before
 * onCreateView, because view setup, the page callbacks and the JavaScript bridge all use the
 * activity stored there. The page reaches native code through the "jsObj" bridge. Its share call
 * fills ShareUtil and opens a bottom popup, and each of the popup's four targets calls ShareUtil
 * and then the page's shareSuccess(). When a page finishes, the fragment notifies any Sonic
 * session and sends message 9999 to the activity's handler.
 */
package com.zallatix.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.ReadilyPhotographActivity;
import com.zallatix.activity.UploadVedioActivity;
import com.zallatix.activity.XTMainAty;
import com.zallatix.util.ShareUtil;
import com.zallatix.util.ViewFactory;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytalor.utils.StringUtils;

/**
 * 网页
 */
@SuppressLint("ValidFragment")
public class BrowserFragment extends Fragment implements
        XTMainAty.onReciveDataListener, View.OnClickListener {

    /**
     * Set in onAttach by casting the host activity, so the fragment only works inside XTMainAty;
     * the window setup, the popup, the bridge and the handler message all go through it.
     */
    XTMainAty creditManagerAty;
    /**
     * 用于展示内容的webview
     */
    private WebView webView;
    /**
     * Hidden unless isSuishoupai is true; title_tv is only given text in that case.
     */
    private RelativeLayout title_layout;
    private TextView title_tv;
    /**
     * 页面加载完成时通知的Sonic会话
     */
    private SonicSession sonicSession;
    /**
     * 当前的webview需要展示的url
     */
    private String url;
    /**
     * 初始化时的是否加载缓存的模式
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SONIC_WITH_OFFLINE_CACHE = 2;

    /**
     * Shown after any link navigation is intercepted, and hidden again after a single goBack.
     */
    private ImageView back_iv;
    private ImageView publish_iv;
    /**
     * pop and ll_popup stay null until initShareSelect runs from initWebView; the bridge's share
     * call depends on both.
     */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    private Tencent mTencent;
    private IWXAPI api;
    /**
     * True only when the "isSuishoupai" argument equals "1".
     */
    private boolean isSuishoupai = false;

    /**
     * Gets the first url plus every intercepted navigation url appended, and is never trimmed.
     */
    private ArrayList<String> loadHistoryUrls = new ArrayList<String>();


    public static final String PARAM_URL = "param_url";
    public static final String PARAM_MODE = "param_mode";

    /**
     * Receives the view id forwarded by myClickListener; its body is empty.
     */
    public void widgetClick(int v) {
    }

    @Override
    public void onReciveData(Message message) {
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 点击监听器
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            widgetClick(view.getId());
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not an XTMainAty; registering makes this
        // fragment an onReciveData receiver.
        creditManagerAty = (XTMainAty) activity;
        creditManagerAty.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Precondition: the arguments must carry both "url" and "isSuishoupai"; a missing
        // "isSuishoupai" makes the equals call throw NullPointerException.
        url = arguments.getString("url");
        isSuishoupai = arguments.getString("isSuishoupai").equals("1");
        View view = inflater.inflate(com.zallatix.R.layout.fragment_browser,
                container, false);
        initView(view);
        return view;
    }

    public void stopLoad() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    public void initView(View view) {
        creditManagerAty.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);
        title_tv = (TextView) view.findViewById(R.id.title_tv);

        back_iv = (ImageView) view.findViewById(R.id.back_iv);

        // Tints the back icon with all four components at 255, full alpha white.
        ViewFactory.setIconColor(back_iv, 255, 255, 255, 255);
        back_iv.setVisibility(View.GONE);
        publish_iv = (ImageView) view.findViewById(R.id.publish_iv);
        publish_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the start url before opening the photo screen, so the page is reset on
                // return.
                webView.loadUrl(url);
                getActivity().startActivity(new Intent(getActivity(), ReadilyPhotographActivity.class));
            }
        });

        // With "isSuishoupai" = "1", the bar shows the fixed title and the publish button;
        // otherwise the whole bar is gone.
        if (isSuishoupai) {
            title_tv.setText("随手拍");
            publish_iv.setVisibility(View.VISIBLE);
        } else {
            title_layout.setVisibility(View.GONE);
        }

        Window mWindow = creditManagerAty.getWindow();
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView = (WebView) view.findViewById(R.id.webview);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only notifies when a Sonic session has been set; otherwise this step is skipped.
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
                // Sent after every page finish, including pages reached through intercepted links.
                creditManagerAty.mHandler
                        .sendEmptyMessage(9999);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every link is loaded in this same WebView instead of an outside browser.
                // Returning true tells the WebView the app handled the navigation itself.
                loadHistoryUrls.add(url);
                webView.loadUrl(url);
                back_iv.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // Drops any interface registered under this name before the fragment's own bridge is added
        // in initWebView.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Settings and the bridge must be in place before the first load so the page's scripts can
        // see "jsObj".
        initWebView();
        loadHistoryUrls.add(url);
        webView.loadUrl(url);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page only, and hides the arrow even if more history remains.
                webView.goBack();
                back_iv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Its methods are called by page JavaScript through "jsObj" on a WebView background thread.
     * Any UI work is therefore posted with runOnUiThread.
     */
    class JavaCallJs {
        @JavascriptInterface
        public void share(String info) throws JSONException {
            // Malformed JSON throws JSONException out to the page call before any field is read.
            JSONObject jsonObject = new JSONObject(info);
            String url = "";
            String image;
            String title;
            String content = "好人视频";
            String[] imgurls = null;
            try {
                url = jsonObject.getString("url");
                title = jsonObject.getString("title");
                // 链接和标题都取到后才读取内容和图片
                try {
                    content = jsonObject.getString("content");
                    image = jsonObject.getString("image");
                    image = image.substring(1, image.length() - 1); // 去除[]
                    if (image.contains(",")) {     //可能会出现多张图片问题
                        imgurls = image.split(",");
                    } else {
                        imgurls = new String[1];
                        imgurls[0] = image;
                    }
                } catch (Exception ex) {
                    imgurls = null;
                }
            } catch (Exception ex) {
                title = "智慧仙桃";
            }

            // An empty first image url, or no image at all, shares with an empty image string.
            if (imgurls == null || StringUtils.isEmpty(imgurls[0])) {
                ShareUtil.setData(title, content, url, "");
            } else {
                // Only the first image is used. It assumes the entry is wrapped in one character
                // at each end, such as quotes.
                imgurls[0] = imgurls[0].substring(1, imgurls[0].length() - 1); // 去除””
                imgurls[0] = imgurls[0].replace("\\/", "/");
                ShareUtil.setData(title, content, url, imgurls[0]);
            }
            creditManagerAty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The popup view and its slide-in animation must be touched on the UI thread,
                    // not the bridge thread.
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(
                            creditManagerAty, R.anim.activity_translate_in));
                    pop.showAtLocation(creditManagerAty.getWindow().getDecorView(),
                            Gravity.BOTTOM, 0, 0);
                }
            });
        }

        @JavascriptInterface
        public void back() {
            creditManagerAty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Lets the page trigger the activity's normal back handling.
                    creditManagerAty.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void videoUpload() {
            creditManagerAty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(creditManagerAty, UploadVedioActivity.class);
                    // Opens the video upload screen from the fragment, with the activity as the
                    // intent's context.
                    startActivity(intent);
                }
            });
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        // JavaScript is turned on before the bridge is attached under the name the page uses.
        settings.setJavaScriptEnabled(true);
        JavaCallJs javaCallJs = new JavaCallJs();
        webView.addJavascriptInterface(javaCallJs, "jsObj");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File access is off and LOAD_NO_CACHE loads pages from the network rather than the cache.
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The popup is built here, so share() works only after initWebView has run.
        initShareSelect(creditManagerAty);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", creditManagerAty);
        // The WeChat handle is created and then registered with the same app id string.
        api = WXAPIFactory.createWXAPI(creditManagerAty, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }


    public void initShareSelect(Context context) {
        // Full-screen, focusable popup: tapping the backdrop "parent" or cancel dismisses it and
        // clears the slide animation.
        pop = new PopupWindow(context);
        View menuView = getLayoutInflater().inflate(R.layout.share_popup, null);
        pop.setContentView(menuView);
        ll_popup = (LinearLayout) menuView.findViewById(R.id.ll_popup);
        pop.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        RelativeLayout parent = (RelativeLayout) menuView.findViewById(R.id.parent);
        RelativeLayout item_popupwindows_qq_friend = (RelativeLayout) menuView
                .findViewById(R.id.item_popupwindows_qq_friend);
        RelativeLayout item_popupwindows_qq_zone = (RelativeLayout) menuView
                .findViewById(R.id.item_popupwindows_qq_zone);
        RelativeLayout item_popupwindows_wx_friend = (RelativeLayout) menuView
                .findViewById(R.id.item_popupwindows_wx_friend);
        RelativeLayout item_popupwindows_wx_zone = (RelativeLayout) menuView
                .findViewById(R.id.item_popupwindows_wx_zone);
        TextView cancel_tv = (TextView) menuView.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Each share target calls ShareUtil and then runs the page's shareSuccess() as soon as the
        // call returns, without waiting for a share result.
        item_popupwindows_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qq(false, mTencent, creditManagerAty);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        item_popupwindows_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qq(true, mTencent, creditManagerAty);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });


        item_popupwindows_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend item passes 0 and the zone item below passes 1; both use the same
                // registered WeChat handle.
                ShareUtil.share2weixin(0, api, creditManagerAty);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        item_popupwindows_wx_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(1, api, creditManagerAty);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the start url on every resume, including the first one right after onCreateView
        // has already loaded it; an empty url skips the reload.
        if (webView != null && !StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }
}
