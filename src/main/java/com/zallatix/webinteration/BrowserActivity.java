/*
 * Hosts a web page in an X5 WebView from the Tencent smtt SDK and links it to native features.
 * onCreate reads the launch extras. initTitle picks the orientation, title bar or tab bar from the
 * id extra. initWebView configures the WebView, initShareSelect builds the share popup, and then
 * the start URL loads. Each later in-page navigation passes through shouldOverrideUrlLoading:
 * payment links go to another app or to the Alipay SDK, and any other URL is recorded in
 * loadHistoryUrls and reloaded with a referer header, which back() uses to step back. Page scripts
 * reach native code through the jsObj bridge to share, open screens, scan codes or close the
 * activity.
 */
package com.zallatix.webinteration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.zallatix.R;
import com.zallatix.activity.ReadilyPhotographActivity;
import com.zallatix.activity.UploadVedioActivity;
import com.zallatix.activity.beanexchange.ExchangeMainAty;
import com.zallatix.activity.beanexchange.GoodsDetailAty;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ShareUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;
import com.zallatix.util.zbar.CaptureActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytalor.utils.StringUtils;

/**
 * One activity class serves every web entry point; the id and flag extras decide its chrome and
 * its back behaviour.
 */
public class BrowserActivity extends Activity {

    private WebView webView;
    private ImageView back_iv;
    private TextView title_tv;
    /**
     * Title text from the PARAM_NAME extra; initTitle uses it as the title or falls back to a
     * fixed default.
     */
    public String scenceName;
    /**
     * Value of the PARAM_ID extra, may be null; it selects the title or tab setup in initTitle and
     * changes what the back arrow does.
     */
    public String id;
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_NAME = "param_title";
    public static final String PARAM_ISSHOW = "param_isshowtitle";
    public static final String PARAM_ISHORIZANTAL = "param_ishorizontal";
    public static final String PARAM_ID = "param_id";
    /**
     * Start URL from PARAM_URL. Besides the first load, back() compares history entries against it
     * and the publish button reloads it.
     */
    private String url;
    public final static int MODE_DEFAULT = 0;
    public final static int MODE_SONIC = 1;
    public final static int MODE_SONIC_WITH_OFFLINE_CACHE = 2;
    private SonicSession sonicSession;
    private Intent intent;
    private Context mContext;
    private Tencent mTencent;
    private String VIDEOPATH = "";
    final int version = Build.VERSION.SDK_INT;
    private RelativeLayout title_layout;
    private RelativeLayout new_title_layout;
    private LinearLayout left_layout;
    private LinearLayout right_layout;
    private TextView left_tv;
    private TextView right_tv;
    private View line;
    /**
     * Scheme and host of the start URL, sent as the referer header on every navigation that
     * shouldOverrideUrlLoading loads itself. It stays empty when the start URL is empty.
     */
    private String referer = "";
    private boolean isShowTitle = true;
    private boolean isHorizantal = false;
    private ImageView left_iv;
    private ImageView right_iv;
    /**
     * URLs loaded by shouldOverrideUrlLoading, in order. back() pops one per goBack, and tab
     * switches clear it. The first load in onCreate is never added.
     */
    private ArrayList<String> loadHistoryUrls = new ArrayList<>();
    /**
     * When true, the next non-payment navigation is dropped and the flag is reset.
     */
    private boolean isPreview = false;
    /**
     * Result of the most recent Alipay interception check; while true, back() closes the activity
     * instead of navigating.
     */
    private boolean isIntercepted = false;
    private RelativeLayout publish_layout;
    private ImageView publish_iv;
    private TextView share_tv;
    private ImageView new_back_iv;
    private TextView new_title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        intent = getIntent();
        mContext = this;
        url = intent.getStringExtra(PARAM_URL);
        isShowTitle = intent.getBooleanExtra(PARAM_ISSHOW, true);
        isHorizantal = intent.getBooleanExtra(PARAM_ISHORIZANTAL, false);
        // Turns on hardware acceleration for this window, which the WebView renders into.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        id = intent.getStringExtra(PARAM_ID);
        // initTitle reads intent and isHorizantal, so it has to run after they are set above.
        initTitle(id);
        // initWebView writes into intent, so intent must already be assigned here.
        initWebView();
        // Creates pop and ll_popup; the share listeners set up in initTitle use them, but only on
        // clicks that come after onCreate returns.
        initShareSelect(this);
        if (!StringUtils.isEmpty(url)) {
            String[] strs = url.split("/");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < strs.length; i++) {
                if (i <= 2) {
                    sb.append(strs[i] + "/");
                }
            }
            referer = new String(sb.deleteCharAt(sb.length() - 1));
        }
        // This load goes straight to the WebView, not through shouldOverrideUrlLoading, so the
        // start page is never in loadHistoryUrls.
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to back(), so it walks the page history rather
        // than closing the activity at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initTitle(String id) {
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        share_tv = (TextView) findViewById(R.id.share_tv);
        publish_layout = (RelativeLayout) findViewById(R.id.publish_layout);
        publish_iv = (ImageView) findViewById(R.id.publish_iv);
        ViewFactory.setIconColor(publish_iv, 30, 142, 252, 255);

        new_title_layout = (RelativeLayout) findViewById(R.id.new_title_layout);
        new_back_iv = (ImageView) findViewById(R.id.new_back_iv);
        new_title_tv = (TextView) findViewById(R.id.new_title_tv);
        left_layout = (LinearLayout) findViewById(R.id.left_layout);
        left_iv = (ImageView) findViewById(R.id.left_iv);
        left_tv = (TextView) findViewById(R.id.left_tv);
        right_layout = (LinearLayout) findViewById(R.id.right_layout);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        right_tv = (TextView) findViewById(R.id.right_tv);
        line = findViewById(R.id.line);

        new_title_layout.setVisibility(View.GONE);
        scenceName = intent.getStringExtra(PARAM_NAME);
        if ("register".equals(id) || "project".equals(id)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This second check sets the final orientation: landscape when PARAM_ISHORIZANTAL is true
        // or id is register or project, portrait otherwise.
        if (isHorizantal || "register".equals(id) || "project".equals(id)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Each known id shows the original title bar, using scenceName when given and otherwise a
        // fixed title. A non-empty id not listed here hides the bar and its divider line.
        if ("com.wmxt.lifefee".equals(id)) {
            if (!StringUtils.isEmpty(scenceName)) {
                title_tv.setText(scenceName);
            } else {
                title_tv.setText("生活缴费");
            }
            title_layout.setVisibility(View.VISIBLE);
        } else if ("com.wmxt.pat".equals(id)) {
            if (!StringUtils.isEmpty(scenceName)) {
                title_tv.setText(scenceName);
            }
            publish_layout.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
        } else if ("com.wmxt.certification".equals(id) || "com.wmxt.news.xwjgg".equals(id)) {
            if (!StringUtils.isEmpty(scenceName)) {
                title_tv.setText(scenceName);
            } else {
                title_tv.setText("办证入口");
            }
            title_layout.setVisibility(View.VISIBLE);
        } else if ("hbxt.zhiyuanyun.com".equals(id)) {
            if (!StringUtils.isEmpty(scenceName)) {
                title_tv.setText(scenceName);
            } else {
                title_tv.setText("志愿服务");
            }
            title_layout.setVisibility(View.VISIBLE);
        } else if ("com.wmxt.news.ccws".equals(id) || "com.wmxt.news.czbk".equals(id) ||
                "com.wmxt.news.gysp".equals(id)) {
            if (!StringUtils.isEmpty(scenceName)) {
                title_tv.setText(scenceName);
            } else {
                title_tv.setText("创城文书");
            }
            title_layout.setVisibility(View.VISIBLE);
        } else if ("zyz".equals(id)) {
            title_tv.setText("志愿者");
            title_layout.setVisibility(View.VISIBLE);
        } else if ("register".equals(id)) {
            title_tv.setText("志愿者注册");
            title_layout.setVisibility(View.VISIBLE);
        } else if ("project".equals(id)) {
            title_tv.setText("志愿者项目");
            title_layout.setVisibility(View.VISIBLE);
        } else if ("dongtai".equals(id)) {
            title_tv.setText("志愿者动态");
            title_layout.setVisibility(View.VISIBLE);
        } else if ("xwxq".equals(id)) {
            title_tv.setText("新闻详情");
            title_layout.setVisibility(View.VISIBLE);
        } else if ("colletion_new".equals(id)) {
            if (!StringUtils.isEmpty(scenceName)) {
                title_tv.setText(scenceName);
            } else {
                title_tv.setText("新闻详情");
            }
            title_layout.setVisibility(View.VISIBLE);
        } else if ("zhxt".equals(id)) {
            title_tv.setText("智慧仙桃");
            title_layout.setVisibility(View.VISIBLE);
        } else if ("com.living.list".equals(id)) {
            title_tv.setText("智慧仙桃");
            share_tv.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
        } else if ("xxgk".equals(id)) {
            title_tv.setText("文件预览");
            title_layout.setVisibility(View.VISIBLE);
        } else if ("com.wmxt.news.czdt".equals(id)) {
            // This id swaps the title bar for a two-tab header and starts with the left tab
            // highlighted. The page shown is still the start URL loaded in onCreate, not a tab
            // URL.
            new_title_layout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(scenceName)) {
                new_title_tv.setText(scenceName);
            }
            if ("com.wmxt.news.czdt".equals(id)) {
                left_tv.setText("创城动态");
                right_tv.setText("志愿者动态");
            } else {
                left_tv.setText("公益视频");
                right_tv.setText("公益海报");
            }
            title_layout.setVisibility(View.GONE);
            left_layout.setSelected(true);
            right_layout.setSelected(false);
            leftSelected();
            rightDefault();
        } else {
            // An empty id is the case for pages opened by startNewsList. The title bar then
            // appears only when PARAM_ISSHOW is true, which is its default.
            if (StringUtils.isEmpty(id)) {
                if (isShowTitle) {
                    title_tv.setText(scenceName);
                    title_layout.setVisibility(View.VISIBLE);
                } else {
                    title_layout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            } else {
                title_layout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
        back_iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // For xxgk the back arrow closes the activity at once and skips the page history.
                if ("xxgk".equals(id)) {
                    finish();
                } else {
                    back();
                }
            }
        });
        new_back_iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                back();
            }
        });
        share_tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shares the start URL with a fixed title and text and no image, through the same
                // popup that the page bridge uses.
                ShareUtil.setData("智慧仙桃", "智慧仙桃", url, "");
                ll_popup.startAnimation(AnimationUtils.loadAnimation(BrowserActivity.this, R.anim
                        .activity_translate_in));
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
        publish_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reloads the start page, then opens ReadilyPhotographActivity on top of this one.
                webView.loadUrl(url);
                Intent intent = new Intent(BrowserActivity.this, ReadilyPhotographActivity.class);
                startActivity(intent);
            }
        });
        right_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                left_layout.setSelected(false);
                right_layout.setSelected(true);
                leftDefault();
                rightSelected();
                // Stopping the load, clearing WebView history and emptying loadHistoryUrls means
                // the next back() finishes the activity instead of returning to the other tab's
                // pages. The tab URL is loaded directly, so it is not recorded.
                webView.stopLoading();
                webView.clearHistory();
                loadHistoryUrls.clear();
                if ("com.wmxt.news.czdt".equals(id)) {
                    // The URL goes through Utils.getStringUrl and is written back to the shared
                    // GlobalVarible field, so each click applies it again to the value stored by
                    // the last click.
                    GlobalVarible.dongtai_url = Utils.getStringUrl(GlobalVarible.dongtai_url);
                    webView.loadUrl(GlobalVarible.dongtai_url);
                } else {
                    GlobalVarible.gyhb_url = Utils.getStringUrl(GlobalVarible.gyhb_url);
                    webView.loadUrl(GlobalVarible.gyhb_url);
                }
            }
        });
        left_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                left_layout.setSelected(true);
                right_layout.setSelected(false);
                leftSelected();
                rightDefault();
                webView.stopLoading();
                webView.clearHistory();
                loadHistoryUrls.clear();
                if ("com.wmxt.news.czdt".equals(id)) {
                    GlobalVarible.ccdt_url = Utils.getStringUrl(GlobalVarible.ccdt_url);
                    webView.loadUrl(GlobalVarible.ccdt_url);
                } else {
                    GlobalVarible.gysp_url = Utils.getStringUrl(GlobalVarible.gysp_url);
                    webView.loadUrl(GlobalVarible.gysp_url);
                }
            }
        });
    }

    /**
     * The four helpers give each tab either its highlighted or its plain look, swapping icon, tint
     * and text colour. initTitle and the tab listeners always call them in pairs, so exactly one
     * tab looks selected.
     */
    private void leftSelected() {
        left_iv.setImageResource(R.drawable.ccdt1_icon);
        ViewFactory.setIconColor(left_iv, 255, 255, 255, 255);
        left_tv.setTextColor(getResources().getColor(R.color.layout_color));
    }

    private void leftDefault() {
        left_iv.setImageResource(R.drawable.ccdt2_icon);
        ViewFactory.setIconColor(left_iv, 30, 142, 252, 255);
        left_tv.setTextColor(getResources().getColor(R.color.main_title_color));
    }

    private void rightSelected() {
        right_iv.setImageResource(R.drawable.gyxc1_icon);
        ViewFactory.setIconColor(right_iv, 255, 255, 255, 255);
        right_tv.setTextColor(getResources().getColor(R.color.layout_color));
    }

    private void rightDefault() {
        right_iv.setImageResource(R.drawable.gyxc2_icon);
        ViewFactory.setIconColor(right_iv, 30, 142, 252, 255);
        right_tv.setTextColor(getResources().getColor(R.color.main_title_color));
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        // Network images are held back while the first page loads. onPageFinished releases them
        // and never blocks them again.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap Favicon) {
                super.onPageStarted(webView, url, Favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (sonicSession != null) {
                    // Call sessionClient.pageFinish in WebViewClient.onPageFinished
                    sonicSession.getSessionClient().pageFinish(url);
                }
                // Runs after every finished page, but only the first one has any effect, because
                // images stay unblocked from then on.
                webView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                // WeChat payment links are handed to whichever app handles that scheme. If no app
                // does, the error is only logged, and the WebView still does not load the link.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("BrowserActivity", "no activity for url", e);
                    }
                    return true;
                }

                Map<String, String> header = new HashMap<String, String>();
                header.put("referer", referer);
                // The Alipay SDK checks whether the URL is one of its H5 payment pages. If it is,
                // the SDK takes the payment over and reports through the callback, and the
                // returned flag is kept in isIntercepted for back().
                final PayTask task = new PayTask(BrowserActivity.this);
                isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // Both branches finish the activity, whether a return URL came back or
                        // not; only the first one posts the finish to the UI thread.
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    finish();
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                });
                // Only non-payment URLs reach this point. They are recorded before loading so that
                // back() can pair each goBack with a list entry.
                if (!isIntercepted) {
                    if (isPreview) {
                        isPreview = false;
                    } else {
                        loadHistoryUrls.add(url);
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("referer", referer);
                        view.loadUrl(url, extraHeaders);
                    }
                }
                // Always returns true, so the WebView never follows a link by itself. Every
                // navigation is either the explicit loadUrl above or is left to a payment handler.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem never
                // shows.
                handler.cancel();
            }

        });

        // Removes any object the WebView registered under this bridge name.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Stores the time the WebView was set up in the launch intent, under loadUrlTime.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        final JavaCallJs jsInterface = new JavaCallJs();
        // Exposes JavaCallJs to scripts as window.jsObj. Any page loaded in this WebView,
        // including ones reached through links, can call its annotated methods.
        webView.addJavascriptInterface(jsInterface, "jsObj");
        // 设置可以访问文件
        setting.setAllowContentAccess(true);
        // 设置支持离线缓存
        setting.setDatabaseEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setSavePassword(false);
        setting.setSaveFormData(false);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // File URLs are disabled here, but content-provider URLs remain allowed by the setting
        // above.
        setting.setAllowFileAccess(false);
        setting.setSupportZoom(true);
        // Every page is fetched from the network and the HTTP cache is not used, even though the
        // database, DOM storage and app cache are enabled.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Scripts call these methods on a WebView thread rather than the UI thread, which is why any
     * method that touches views or starts activities posts that work through runOnUiThread.
     */
    class JavaCallJs {
        @JavascriptInterface
        public void share(String jsonStr) throws JSONException {
            // If jsonStr is not valid JSON, the JSONException goes back to the bridge before
            // anything is shared.
            JSONObject json = new JSONObject(jsonStr);

            String url2 = "";
            String title2 = "智慧仙桃";
            String content2 = "智慧仙桃";
            String[] imgurls = null;

            // The keys are read in order. The first missing key throws, the exception is ignored,
            // and that key and all later ones keep their defaults; a missing url, for example,
            // also leaves the fixed title and text in place.
            try {
                url2 = json.getString("url");
                title2 = json.getString("title");
                content2 = json.getString("content");
                String imgUrl = json.getString("image");
                // The image value is expected to be a JSON array written as a string. For
                // ["a\/b.png"], removing the first and last characters leaves "a\/b.png" with its
                // quotes. With several entries, the string is split on commas and each piece keeps
                // its own quotes.
                imgUrl = imgUrl.substring(1, imgUrl.length() - 1);
                // json对象返回的是一个字符串
                if (imgUrl.contains(",")) {
                    imgurls = imgUrl.split(",");
                } else {
                    imgurls = new String[1];
                    imgurls[0] = imgUrl;
                }
            } catch (Exception e) {
            }

            // Share text longer than 20 characters is replaced by the fixed default.
            if (content2.length() > 20) {
                content2 = "智慧仙桃";
            }
            // Only the first image is used. Removing the quotes and then the escaped slashes turns
            // "a\/b.png" into a/b.png before it goes to ShareUtil.
            if (imgurls != null && !StringUtils.isEmpty(imgurls[0])) {
                imgurls[0] = imgurls[0].substring(1, imgurls[0].length() - 1);
                // 字符串所带的斜杠去掉
                imgurls[0] = imgurls[0].replace("\\/", "/");
                ShareUtil.setData(title2, content2, url2, imgurls[0]);
            } else {
                ShareUtil.setData(title2, content2, url2, "");
            }
            // ShareUtil data is set on the bridge thread; only showing the popup is posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(BrowserActivity.this, R.anim
                            .activity_translate_in));
                    pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            });
        }

        @JavascriptInterface
        public void startNewsList(String jsonStr) throws JSONException {
            JSONObject json = new JSONObject(jsonStr);

            String url2 = "";
            String name = "";
            boolean isNativeTitle = false;
            boolean isHorizontalScreen = false;

            // Missing keys leave their defaults as in share(). A missing name, for example, also
            // leaves both flags false.
            try {
                name = json.getString("name");
                url2 = json.getString("url");
                isNativeTitle = json.getBoolean("isNativeTitle");
                isHorizontalScreen = json.getBoolean("isHorizontalScreen");
            } catch (Exception e) {
            }

            // The new activity gets no PARAM_ID, so its initTitle takes the empty-id branch, and
            // isNativeTitle decides whether it shows a title bar.
            if (!StringUtils.isEmpty(url2)) {
                Intent intent = new Intent(BrowserActivity.this, BrowserActivity.class);
                intent.putExtra(BrowserActivity.PARAM_URL, Utils.getStringUrl(url2));
                intent.putExtra(BrowserActivity.PARAM_NAME, name);
                intent.putExtra(BrowserActivity.PARAM_ISSHOW, isNativeTitle);
                intent.putExtra(BrowserActivity.PARAM_ISHORIZANTAL, isHorizontalScreen);
                startActivity(intent);
            }
        }

        // 返回按钮点击事件
        @JavascriptInterface
        public void back() {
            // Unlike the private back(), this closes the activity at once without walking the
            // history.
            runOnUiThread(new Runnable() {
                public void run() {
                    finish();
                }
            });

        }

        // 跳转到兑换商品列表的接口
        @JavascriptInterface
        public void startGiftList() {
            runOnUiThread(new Runnable() {
                public void run() {
                    startActivity(new Intent(BrowserActivity.this, ExchangeMainAty.class));
                }
            });

        }

        // 跳转到商品详情的接口
        @JavascriptInterface
        public void startGiftDetail(final String id) {
            // An empty or null id opens nothing.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (!StringUtils.isEmpty(id)) {
                        Intent intent = new Intent(BrowserActivity.this, GoodsDetailAty.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }
            });
        }

        // 跳转到扫一扫的接口
        @JavascriptInterface
        public void startScan() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Without camera permission, a request is made, and onRequestPermissionsResult
                    // starts scanning once it is granted. With permission already held, scanning
                    // starts directly.
                    if (ContextCompat.checkSelfPermission(BrowserActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BrowserActivity.this,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                },
                                PERMISSION_REQUEST_CODE_STORAGE);

                    } else {
                        goScan();
                    }

                }
            });
        }

        // 跳转到视频上传
        @JavascriptInterface
        public void videoUpload() {
            runOnUiThread(new Runnable() {
                public void run() {
                    Intent intent = new Intent(BrowserActivity.this, UploadVedioActivity.class);
                    startActivity(intent);
                }
            });
        }

        // 文件下载
        @JavascriptInterface
        public void fileDownload(String jsonStr) {
            // The script's string becomes the share URL, with fixed title and text, and is offered
            // through the share popup.
            ShareUtil.setData("智慧仙桃", "信息公开", jsonStr, "");
            runOnUiThread(new Runnable() {
                public void run() {
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(BrowserActivity.this, R.anim
                            .activity_translate_in));
                    pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            });
        }

        @JavascriptInterface
        public void previewword(String jsonStr) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // The cleanup order matters: cookies are cleared first, then the WebView's clients are
        // detached so no callbacks reach the closing activity, and the WebView is destroyed only
        // after that. super.onDestroy runs last.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        // createInstance must run before CookieSyncManager.getInstance. All cookies in the X5
        // cookie store are removed, not only those of the start page.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Pairs each goBack with one entry popped from loadHistoryUrls. Take start page A and clicked
     * links B and C, so the list is [B, C]: back removes C and goes back to B, then removes B and
     * goes back to A, then finds the list empty and finishes. If the newest entry contains the
     * start URL, the activity finishes instead of going back.
     */
    private void back() {
        webView.stopLoading();
        if (isIntercepted) {
            finish();
        } else if (webView.canGoBack() && loadHistoryUrls.size() > 0) {
            if (loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains(url)) {
                finish();
            } else {
                loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    /**
     * Request code 1024 is the one that onActivityResult checks to recognise the scan result.
     */
    public void goScan() {
        Intent intent = new Intent(BrowserActivity.this, CaptureActivity.class);

        //打开后，开启扫码
        startActivityForResult(intent, 1024);
    }

    /**
     * WeChat API handle created and registered in initShareSelect and used by the WeChat share
     * items.
     */
    private IWXAPI api;

    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Only the camera permission is requested with this code, so checking the first result is
        // enough.
        if (requestCode == PERMISSION_REQUEST_CODE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();

            } else {
                Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_LONG).show();
            }

        }

    }

    /* 扫描二维码 */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    String scanStr = bundle.getString("extra_string");
                    Log.e("扫描结果：", scanStr);
                    scanStr = scanStr.replace("\n", "");
                    Log.e("扫描结果1：", scanStr);
                    /* 服务接口 */
                    UserService.updateOrderStatus(scanStr);
                }
            }
        }
    }

    /**
     * Request code for the camera permission asked for in startScan.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 001;

    /**
     * Creates the QQ and WeChat API handles and the full-screen share popup that share_tv, share()
     * and fileDownload() open. ll_popup is the panel that slides in. Until this runs, pop and
     * ll_popup are null.
     */
    public void initShareSelect(Context context) {

        /* 实例化应用的APP_ID */
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        /* 通过WXAPIFactory工厂，获取IWXAPI的实例 */
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        /* 将应用的appId注册到微信 */
        api.registerApp("YOUR_WX_APP_ID");

        //实例化PopupWindow

        pop = new PopupWindow(context);
        // The popup fills the screen. Its root view, parent, acts as a backdrop that dismisses the
        // popup when tapped, just like the cancel text.
        View view = getLayoutInflater().inflate(R.layout.share_popup, null);

        pop.setContentView(view);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        /* 设置弹出窗口特征 */
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.MATCH_PARENT);
        /* 设置弹出人和窗口可以获得焦点 */
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        // 初始化并设置监听事件
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout itemQQFriend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);
        RelativeLayout itemQQZone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);
        RelativeLayout itemWXFriend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);
        RelativeLayout itemWXZone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_tv);
        /* 点击屏幕外面也取消 */
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        /* QQ */
        itemQQFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share item sends whatever the last ShareUtil.setData call stored. It calls
                // the page's shareSuccess() function as soon as the ShareUtil call returns, then
                // closes the popup.
                ShareUtil.qq(false, mTencent, BrowserActivity.this);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        itemQQZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qq(true, mTencent, BrowserActivity.this);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        /* 微信 */
        itemWXFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WeChat items differ only in the first argument passed to
                // ShareUtil.share2weixin, 0 here and 1 below.
                ShareUtil.share2weixin(0, api, BrowserActivity.this);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        itemWXZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(1, api, BrowserActivity.this);
                webView.loadUrl("javascript:shareSuccess()");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Created in initShareSelect and reused for every share, so listeners must not run before that
     * call.
     */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
}
