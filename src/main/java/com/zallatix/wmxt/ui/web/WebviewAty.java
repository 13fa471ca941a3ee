package com.zallatix.wmxt.ui.web;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.event.WebDownBackEvent;
import com.zallatix.wmxt.model.BluetoothBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GroupBuyDetailBean;
import com.zallatix.wmxt.model.MallGoodsDetailBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.WaterReportBean;
import com.zallatix.wmxt.model.WeixinBackBean;
import com.zallatix.wmxt.ui.gjk.SignedActivity;
import com.zallatix.wmxt.ui.moments.PaySuccessActivity;
import com.zallatix.wmxt.ui.scanner.ScannerActivity;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.FindPayPsdActivity;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;
import com.zallatix.wmxt.utils.ImageUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.PhotoUtils;
import com.zallatix.wmxt.utils.ShareUtil;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.utils.edit.SoftHideKeyBoardUtil;
import com.zallatix.wmxt.utils.print.PrintUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.InputPsdDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebviewAty extends BaseActivity {
    private LinearLayout ll_popup;
    private IWXAPI api;
    private Tencent mTencent;
    private PopupWindow pop = null;
    private String defaultUrl;
    private String title;
    private boolean hasShow = false;
    private int Show = 0;
    private boolean isIntercepted = false;
    private boolean isPreview = false;
    /**
     * Static, so one value is shared by every WebviewAty instance, including nested ones opened by
     * startNewsList. isPayOk sets it only after the server-side amount matches. onResume polls it
     * while it is non-empty, and toPaySuccess or a failed poll resets it to empty.
     */
    private static String orderId = "";
    /**
     * Kind of the order held in orderId: -1 means none, 0 is polled through toGroupOrderInfo and 1
     * through toMallOrderInfo in onResume. onResume polls currentOrderId only while this is -1, so
     * a pending shop order suppresses that poll.
     */
    private static int category = -1;
    /**
     * Last order that toPaySuccess saw as paid; bdshPay refuses to start a payment whose
     * realOrderNo equals it. It starts as "-1".
     */
    private static String thisOrderId = "-1";
    /**
     * Created lazily for the WeChat Pay request in uprechargeMoneySuccess and reused by later
     * payments; being static, it stays after this activity is destroyed.
     */
    private static IWXAPI wxApi;
    /**
     * URLs the app itself loaded or handed to other apps, seeded with defaultUrl in
     * initWebSetting. back() finishes when the size is 1. Entries are removed only one at a time
     * while more than one remains, or the list is reset to just defaultUrl, so after setup the
     * size stays at least 1.
     */
    private ArrayList<String> loadHistoryUrls = new ArrayList<>();
    /**
     * Sent as the referer header on every load made from shouldOverrideUrlLoading; initWebSetting
     * derives it from defaultUrl.
     */
    private String referer = "";
    private boolean feiyan = false;
    /**
     * Single-Uri upload callback; onActivityResult answers it only when mUploadCallbackAboveL is
     * null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Stored by onShowFileChooser and answered once in onActivityResult under PHOTO_REQUEST or
     * VIDEO_REQUEST, then set to null so the next chooser starts with its own callback.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Chooses what onShowFileChooser launches: true records a video, false opens the photo picker.
     */
    private boolean videoFlag = false;
    private final static int PHOTO_REQUEST = 100;
    private final static int VIDEO_REQUEST = 120;
    /**
     * Order created for the payment-page and bank channels (payTypes 5 and 0) in
     * uprechargeMoneySuccess. onResume polls its status while it is non-empty and category is -1,
     * and upOrderPagerSuccess clears it once the order reports paid.
     */
    private String currentOrderId = "";
    /**
     * Non-empty while a mini program payment is outstanding, which makes onResume look up the
     * order saved under SP_KEY_WEIXIN_APP_BACK_EXTRA. upOrderPagerSuccess clears it when that
     * order is paid.
     */
    private String WebextraInfo = "";
    WebView webView;
    /**
     * Request code for the scanner started by goScanner; onActivityResult handles that result in
     * its first branch.
     */
    private final static int RESULT_REQUEST_CODE = 10;
    /**
     * Request code for the camera permission asked for by goScan. The bridge's other camera
     * requests use the literal 1, and onRequestPermissionsResult tells the two apart by this
     * value.
     */
    private final int REQUEST_PERMISION_CODE_CAMARE = 0;
    /**
     * Handed to the file chooser when PHOTO_REQUEST comes back OK without an Intent; see
     * onActivityResultAboveL.
     */
    private Uri imageUri;
    /**
     * Printer connection created by connect(). It is null until a connect request and null again
     * after a disconnect. split() and print() do nothing while it is null, and onDestroy releases
     * it.
     */
    PrintUtils printUtils = null;
    /**
     * Device names kept alongside mGetDeviceAddress; bluetoothInit trims this list to its first
     * entry before adding the currently paired devices.
     */
    private List<String> mpairedDeviceList = new ArrayList<>();
    /**
     * Addresses of the paired devices, in the order bluetoothInit reported them to the page.
     * connect() turns the index the page sends back into an address with this list, so the list
     * must not change between those two calls.
     */
    private List<String> mGetDeviceAddress = new ArrayList<>();
    /**
     * Set by bluetoothInit and reused by connect() to look up the chosen device by its address.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothDevice mBluetoothDevice = null;
    Set<BluetoothDevice> pairedDevices = null;
    // the bridge answers only while the page shown is on the host of the page the app opened (defaultUrl)
    private volatile boolean ownPage = true;
    /**
     * Built on the main thread along with the activity, so handleMessage runs there. The Alipay
     * worker thread posts its resultStatus through this handler so that processAlipay can show
     * toasts and call back().
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            processAlipay(msg.obj.toString());

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the views exist, and the EventBus
        // registration is paired with unregister in onDestroy. init runs before initWebSetting,
        // which loads the first page. The share popup is built last and may be skipped, which is
        // why the share bridge method checks pop and ll_popup for null.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_webview);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        init();
        initWebSetting();
        // sharing is only set up once the privacy agreement has been accepted
        if (!StringUtils.isEmpty(SpUtils.gethomeString(this, Constants.PRIVACYAGREEMENT, ""))) {
            initShareSelect(this);
        }

    }
    /**
     * Builds the full-screen share popup and the QQ and WeChat API objects it uses. The share
     * content is staged earlier by the share() bridge method through ShareUtil.setData, and
     * share() also shows the popup. Each target button calls ShareUtil, then calls the page's
     * shareSuccess() as soon as that call returns, and closes the popup.
     */
    public void initShareSelect(final Context mContext) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        pop = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.share_popup, null);
        pop.setContentView(view);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout qqFriend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);
        RelativeLayout qqZone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);
        RelativeLayout wxFriend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);
        RelativeLayout wxZone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        // Cancel and a tap on the backdrop both close the popup; clearAnimation stops the slide-in
        // animation that share() starts on ll_popup.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The popup fills the screen, so the parent layout acts as the area outside the panel.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // share to QQ friends
        qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qq(false, mTencent, WebviewAty.this);
                // Click handlers already run on the UI thread, so runOnUiThread runs the page
                // callback at once rather than queueing it.
                WebviewAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:shareSuccess()");
                    }
                });
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // share to QQ zone
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qq(true, mTencent, WebviewAty.this);
                WebviewAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:shareSuccess()");
                    }
                });
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // share to WeChat friends
        wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(0, api, WebviewAty.this);
                WebviewAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:shareSuccess()");
                    }
                });
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // share to WeChat moments
        wxZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(1, api, WebviewAty.this);
                WebviewAty.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:shareSuccess()");
                    }
                });
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * The isshowBar extra defaults to 2, so only an explicit 1 takes the IshowTitle1 path; any
     * other value shows the title. The title is used again later, where back() compares it with a
     * fixed value.
     */
    private void init() {
        title = getIntent().getStringExtra("title");
        if (getIntent().getIntExtra("isshowBar", 2) == 1) {
            IshowTitle1();
        } else {
            setTopTitle(title);
        }
        // The toolbar back button goes through back(), the same history-aware path that onKeyDown
        // uses for the hardware back key.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 back();
                                             }
                                         }
        );
    }

    /**
     * Configures the WebView, registers the bridge and loads the first page. It must run before
     * any bridge call or back press, because it sets defaultUrl, referer and the first
     * loadHistoryUrls entry, which onPageStarted and back() rely on.
     */
    private void initWebSetting() {
        WebSettings settings = webView.getSettings();

        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBlockNetworkImage(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);

        // Pages loaded from file URLs may not read other files or cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);

        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // only passive http content (such as images) may load inside https pages
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // One JavaCallJs instance is exposed as window.jsObj, window.pigcmspackapp and
        // window.android. Pages written for any of these names reach the same methods, and all of
        // them depend on the same ownPage flag.
        JavaCallJs callJs = new JavaCallJs();
        webView.addJavascriptInterface(callJs, "jsObj");
        webView.addJavascriptInterface(callJs, "pigcmspackapp");
        webView.addJavascriptInterface(callJs, "android");
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

        // A non-empty path extra wins; otherwise the id extra is appended to a news detail URL,
        // and a missing id becomes the text "null" in that URL.
        String path = getIntent().getStringExtra("path");
        String gid = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(path)) {
            defaultUrl = path;
        } else {
            defaultUrl = "http://news.example/yynews/detail.html?contentid=" + gid;
        }
        // referer header: scheme and host of the default url

        if (!StringUtils.isEmpty(defaultUrl)) {
            String str[] = defaultUrl.split("/");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                if (i <= 2) {
                    sb.append(str[i] + "/");
                }

            }
            referer = new String(sb.deleteCharAt(sb.length() - 1));
        }
        // URLs containing "oil" replace the derived value with a fixed referer.
        if (defaultUrl.contains("zxoil.zx") || defaultUrl.contains("oil")) {
            referer = "https://ms.czb365.com/";
        }
        // The first load goes out without the referer header; only loads made from
        // shouldOverrideUrlLoading add it.
        webView.loadUrl(defaultUrl);

        loadHistoryUrls.add(defaultUrl);
    }

    /**
     * Asks the server whether a payment of this type and amount may proceed; payItem, extraInfo
     * and activityId are not sent here and are only carried to the next step. payType must be
     * numeric, otherwise Integer.valueOf throws NumberFormatException. Callers show the loading
     * dialog first, and onFailure, onError and onNext each dismiss it.
     */
    private void payPreCheck(final String payItem,final String payType,final String extraInfo,final BigDecimal orderAmoint, String activityId) {
        String user_token = SpUtils.getString(WebviewAty.this, "user_token");
        PayPreCheckBean bean = new PayPreCheckBean();
        bean.setPayType(Integer.valueOf(payType));
        bean.setOrderAmount(orderAmoint);

        HttpClient.Builder.getZHXTServer().topayPreCheck(user_token, bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(this) {
            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                dismissDialog();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }
            @Override
            public void onSuccess(Object bean) {

            }
            @Override
            public void onNext(Result<Object> subjects) {
                super.onNext(subjects);
                dismissDialog();
                // Code 0 creates the order straight away with no password. Codes 2216 and 2217 go
                // to upPayNooff, 22 opens the password dialog, and any other code only shows the
                // server text. activityId is carried only on the 0 path; the password paths pass
                // null.
                if (subjects.getErrcode() == 0) {
                    uppayPreCheckSuccess(payItem, payType,extraInfo,orderAmoint,"",activityId);
                } else  if (subjects.getErrcode() == 2217) {
                    upPayNooff(2217,payItem, payType,extraInfo,orderAmoint,"");
                }else  if (subjects.getErrcode() == 2216) {
                    upPayNooff(2216,payItem, payType,extraInfo,orderAmoint,"");
                } else if(subjects.getErrcode() == 22){
                    upInputoff(payItem, payType,extraInfo,orderAmoint,"");
                }
                else {
                    MyUtils.showCenterToast(WebviewAty.this, subjects.getErrtext());
                }
            }
        });
    }

    /**
     * Once the dialog reports the entered password, the order is created with it and without
     * activityId.
     */
    private void upInputoff(final String payItem,final String payType,final String extraInfo,final BigDecimal orderAmoint, final String payPassword) {
        InputPsdDialog inputPsdDialog = new InputPsdDialog(this, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801", new InputPsdDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                uppayPreCheckSuccess(payItem, payType,extraInfo,orderAmoint,password,null);
            }
        });
        inputPsdDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 2216: the pay password has to be entered;
     * 2217: no pay password has been set yet.
     *
     * @param i
     */

    private void upPayNooff(int i,final String payItem,final String payType,final String extraInfo,final BigDecimal orderAmoint,final String payPassword) {
        // Only 2216 and 2217 are handled; any other value does nothing.
        switch (i){
            case 2216:
                // The loading dialog is dismissed again before the password dialog appears.
                dismissDialog();
                InputPsdDialog inputPsdDialog = new InputPsdDialog(this, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801", new InputPsdDialog.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish(String password) {
                        uppayPreCheckSuccess(payItem, payType,extraInfo,orderAmoint,password,null);
                    }
                });
                inputPsdDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 2217:
                // Navigation is wired to OnCommonDialogClickCancel, and OnCommonDialogClickOk does
                // nothing. The dialogs in upErroroff use the same wiring, except for 913.
                CommonDialog commonDialog = new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u8fd8\u672a\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\uff1f", "\u53d6\u6d88", "\u524d\u5f80", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }
                    @Override
                    public void OnCommonDialogClickCancel() {
                        startActivity(new Intent(WebviewAty.this, SetPayPsdActivity.class));
                    }
                });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Opens the scanner with a gb2312 charSet extra; onActivityResult passes the scanned text to
     * the page's getScanResult. Callers must hold the camera permission first, which goScan and
     * onRequestPermissionsResult check.
     */
    public void goScanner() {
        Intent intent = new Intent(WebviewAty.this, ScannerActivity.class);
        intent.putExtra("charSet", "gb2312");
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * Creates the payment order. The body is JSON with usageType fixed at 1 plus payType, payItem,
     * orderAmount and extraInfo. activityId and payPassword are added only when non-empty, so an
     * empty password means none is sent. A JSONException is only printed, so the fields not yet
     * added are left out. On errcode 0 the returned order data goes to uprechargeMoneySuccess.
     */
    private void uppayPreCheckSuccess(final String payItem,final String payType,final String extraInfo,final BigDecimal orderAmoint,final String payPassword,final String activityId) {
        String user_token = SpUtils.getString(WebviewAty.this, "user_token");

        JSONObject mJSONObject = new JSONObject();
        try {
            if (!StringUtils.isEmpty(activityId) ) {
                mJSONObject.put("activityId",activityId);
            }
            mJSONObject.put("usageType", 1);
            mJSONObject.put("payType", payType);
            mJSONObject.put("payItem", payItem);
            mJSONObject.put("orderAmount", orderAmoint);
            mJSONObject.put("extraInfo", extraInfo);
            if (!StringUtils.isEmpty(payPassword)) {
                mJSONObject.put("payPassword", payPassword);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mJSONObject.toString());


        HttpClient.Builder.getZHXTServer().torechargeMoney(user_token, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(this) {

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                dismissDialog();
                MyUtils.showCenterToast(WebviewAty.this, errMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                MyUtils.showCenterToast(WebviewAty.this, e.getMessage());
            }

            @Override
            public void onSuccess(ECrechargeMoneyBean bean) {
            }

            @Override
            public void onNext(Result<ECrechargeMoneyBean> subjects) {
                super.onNext(subjects);
                dismissDialog();
                // Known wallet errors get a dialog from upErroroff, and anything else shows the
                // server text. onFailure and onError also dismiss the dialog and show their
                // message.
                if (subjects.getErrcode() == 0) {
                    uprechargeMoneySuccess(subjects.getData());
                } else if (subjects.getErrcode() == 901) {
                    upErroroff(901,payItem, payType,extraInfo,orderAmoint);
                } else if (subjects.getErrcode() == 902) {
                    upErroroff(902,payItem, payType,extraInfo,orderAmoint);
                } else if (subjects.getErrcode() == 905) {
                    upErroroff(905,payItem, payType,extraInfo,orderAmoint);
                } else if (subjects.getErrcode() == 913) {
                    upErroroff(913,payItem, payType,extraInfo,orderAmoint);
                } else if (subjects.getErrcode() == 2209) {
                    upErroroff(2209,payItem, payType,extraInfo,orderAmoint);
                } else if (subjects.getErrcode() == 2206) {
                    upErroroff(2206,payItem, payType,extraInfo,orderAmoint);
                } else if (subjects.getErrcode() == 2203) {
                    upErroroff(2203,payItem, payType,extraInfo,orderAmoint);
                } else {
                    MyUtils.showCenterToast(WebviewAty.this, subjects.getErrtext());
                }
            }
        });
    }


    /**
     * Shows the dialog that belongs to a wallet payment error code.
     */

    private void upErroroff(int i,final String payItem,final String payType,final String extraInfo,final BigDecimal orderAmoint) {
        CommonDialog commonDialog;
        // Codes 901, 905, 2203, 2206 and 2209 lead to DigitalWalletActivity, 902 opens
        // SignedActivity and 910 opens SetPayPsdActivity. Codes 911 and 913 ask for the password
        // again and retry uppayPreCheckSuccess with the same order data and no activityId. Codes
        // not listed here show nothing.
        switch (i){
            case 901 :
                commonDialog= new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u6682\u672a\u5f00\u901a\u7535\u2f26\u94b1\u5305\uff0c\u662f\u5426\u524d\u5f80\u5f00\u901a\uff1f", "\u53d6\u6d88", "\u524d\u5f80", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }
                    @Override
                    public void OnCommonDialogClickCancel() {
                        Intent electronicIntent = new Intent(WebviewAty.this, DigitalWalletActivity.class);
                        startActivity(electronicIntent);
                    }
                });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 902 :
                commonDialog= new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u7684\u7535\u2f26\u94b1\u5305\u6682\u672a\u6210\u529f\u7b7e\u7ea6\uff0c\u662f\u5426\u524d\u5f80\u529e\u7406\uff1f", "\u53d6\u6d88", "\u524d\u5f80", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }
                    @Override
                    public void OnCommonDialogClickCancel() {
                        Intent signIntent = new Intent(WebviewAty.this, SignedActivity.class);
                        startActivity(signIntent);
                    }
                });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 905 :
                commonDialog = new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u7684\u53ef\u2f64\u4f59\u989d\u4e0d\u2f9c\uff0c\u662f\u5426\u524d\u5f80\u5145\u503c\uff1f", "\u53d6\u6d88", "\u786e\u5b9a", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }
                    @Override
                    public void OnCommonDialogClickCancel() {
                        Intent myWalletIntent = new Intent(WebviewAty.this, DigitalWalletActivity.class);
                        startActivity(myWalletIntent);
                    }
                });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
           case 913 :
               // Here the buttons are wired the other way round: Cancel re-enters the password and
               // retries, while Ok opens FindPayPsdActivity.
               commonDialog = new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u652f\u4ed8\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5\uff1f", "\u5fd8\u8bb0\u5bc6\u7801", "\u91cd\u8bd5", false,new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickCancel() {
                        InputPsdDialog inputPsdDialog = new InputPsdDialog(WebviewAty.this, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801", new InputPsdDialog.OnPasswordInputFinish() {
                            @Override
                            public void inputFinish(String password) {
                                uppayPreCheckSuccess(payItem, payType,extraInfo,orderAmoint,password,null);

                            }
                        });
                        inputPsdDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                    }
                    @Override
                    public void OnCommonDialogClickOk() {
                        startActivity(new Intent(WebviewAty.this, FindPayPsdActivity.class));
                    }
                });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 2209 :
                commonDialog = new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u7684\u53ef\u2f64\u4f59\u989d\u4e0d\u2f9c\uff0c\u662f\u5426\u524d\u5f80\u5145\u503c\uff1f", "\u53d6\u6d88", "\u786e\u5b9a", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent myWalletIntent = new Intent(WebviewAty.this, DigitalWalletActivity.class);
                            startActivity(myWalletIntent);
                        }
                    });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 2206 :
                commonDialog = new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u7684\u53ef\u2f64\u4f59\u989d\u4e0d\u2f9c\uff0c\u662f\u5426\u524d\u5f80\u5145\u503c\uff1f", "\u53d6\u6d88", "\u786e\u5b9a", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent myWalletIntent = new Intent(WebviewAty.this, DigitalWalletActivity.class);
                            startActivity(myWalletIntent);
                        }
                    });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 2203 :
                commonDialog = new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u6682\u672a\u5f00\u901a\u7535\u2f26\u94b1\u5305\uff0c\u662f\u5426\u524d\u5f80\u5f00\u901a\uff1f", "\u53d6\u6d88", "\u524d\u5f80", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }
                    @Override
                    public void OnCommonDialogClickCancel() {
                        Intent electronicIntent = new Intent(WebviewAty.this, DigitalWalletActivity.class);
                        startActivity(electronicIntent);
                    }
                });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 910 :
                commonDialog = new CommonDialog(this, "\u63d0\u793a\u4fe1\u606f", "\u60a8\u8fd8\u672a\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\uff1f", "\u53d6\u6d88", "\u524d\u5f80", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }
                    @Override
                    public void OnCommonDialogClickCancel() {
                        startActivity(new Intent(WebviewAty.this, SetPayPsdActivity.class));
                    }
                });
                commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case 911 :
                InputPsdDialog inputPsdDialog = new InputPsdDialog(this, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801", new InputPsdDialog.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish(String password) {
                        uppayPreCheckSuccess(payItem, payType,extraInfo,orderAmoint,password,null);
                    }
                });
                inputPsdDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    // handles the data returned after the payment order was created
    private void uprechargeMoneySuccess(ECrechargeMoneyBean bean) {
        // payType 5 opens the returned payment URL in WebDownviewAty and keeps the order id, so
        // onResume can poll it when the user comes back. Nothing opens if either the order id or
        // the URL is empty, but currentOrderId is still set.
        if (bean.getPayType() == 5) {
            currentOrderId = bean.getOrderId();
            if (!StringUtils.isEmpty(bean.getOrderId()) && !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                Intent intent = new Intent(this, WebDownviewAty.class);
                intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                intent.putExtra("title", "智慧仙桃");
                startActivity(intent);
            }
        } else if (bean.getPayType() == 3) {// Alipay app
            // Cleared so onResume does not poll an order for this channel; the Alipay result comes
            // back through myHandler instead.
            currentOrderId = "";
            if (!StringUtils.isEmpty(bean.getPayInfo().getAliPayOrderInfo())) {
                final String myorder = bean.getPayInfo().getAliPayOrderInfo();
                // the Alipay SDK call blocks, so it runs on a worker thread
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(WebviewAty.this);
                        // payV2 blocks until the payment flow ends. Its resultStatus entry is
                        // handed to the main thread through myHandler, and the second argument
                        // asks the SDK to show its own loading indicator.
                        Map<String, String> result = alipay.payV2(myorder, true);
                        Message msg = myHandler.obtainMessage();
                        msg.obj = result.get("resultStatus");
                        myHandler.sendMessage(msg);
                        Log.i("msp", result.toString());
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

        } else if (bean.getPayType() == 4) {// WeChat Pay
            if (!StringUtils.isEmpty(bean.getPayInfo().getPrepareid())) {
                // The WeChat API object is created once and reused. The request is built from the
                // server's pay info, with the timestamp turned into text and a fixed package
                // value.
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                }
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = GlobalVarible.PAY_WECHAT_PARTNERID;
                req.prepayId = bean.getPayInfo().getPrepareid();
                req.nonceStr = bean.getPayInfo().getNoncestr();
                req.sign = bean.getPayInfo().getSign();
                req.timeStamp = String.valueOf(bean.getPayInfo().getTimestamp());
                req.packageValue = "Sign=WXPay";
                wxApi.sendReq(req);
            }
        } else if (bean.getPayType() == 0) {// ABC bank app, web page as fallback
            // When the bank app is installed, it is started with this package, this activity's
            // class name and the token. Otherwise the payment URL opens in WebDownviewAty. Both
            // paths keep currentOrderId so onResume can poll the order.
            currentOrderId = bean.getOrderId();
            if (!StringUtils.isEmpty(bean.getPayInfo().getTokenId()) && !StringUtils.isEmpty(bean.getPayInfo().getPaymentUrl())) {
                boolean abcInstalled = BankABCCaller.isBankABCAvaiable(WebviewAty.this);
                if (abcInstalled) {
                    BankABCCaller.startBankABC(WebviewAty.this, "com.zallatix.wmxt", "com.zallatix.wmxt.ui.web.WebviewAty", "pay", bean.getPayInfo().getTokenId());
                } else {
                    Intent intent = new Intent(this, WebDownviewAty.class);
                    intent.putExtra("path", bean.getPayInfo().getPaymentUrl());
                    intent.putExtra("title", "智慧仙桃");
                    startActivity(intent);
                }
            }
        } else if (bean.getPayType() == 1 || bean.getPayType() == 8) {
            // Pay types 1 and 8 need no further step, so the order is treated as paid: back() runs
            // and then a toast is shown. Any other payType does nothing.
            back();
            MyUtils.showCenterToast(this, "\u652f\u4ed8\u6210\u529f");

        }
    }

    /**
     * Builds the download target under APP_DOWNLOAD_PATH from the last path segment of url; see
     * getFilePath.
     */
    private static File getFile(final String url) {
        return new File(GlobalVarible.APP_DOWNLOAD_PATH, getFilePath(url));
    }

    /**
     * Returns the url from its last '/' onward, slash included. For example, "a/b/c.apk" gives
     * "/c.apk", which File(parent, child) resolves as c.apk inside the parent. A url with no '/'
     * makes lastIndexOf return -1, and substring then throws.
     */
    private static String getFilePath(String url) {
        return url.substring(url.lastIndexOf("/"), url.length());
    }

    // maps the Alipay resultStatus to a message
    private void processAlipay(String result) {
        // Runs on the main thread through myHandler. Only 9000 leaves the page, by calling back()
        // and then showing a toast. The other listed codes show a toast, and any unknown code is
        // ignored.
        switch (result) {
            case "4000":
                MyUtils.showCenterToast(this, "\u8ba2\u5355\u652f\u4ed8\u5931\u8d25");
                break;
            case "5000":
                MyUtils.showCenterToast(this, "\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
                break;
            case "6001":
                MyUtils.showCenterToast(this, "\u64cd\u4f5c\u5df2\u53d6\u6d88");
                break;
            case "6002":
                MyUtils.showCenterToast(this, "\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
                break;
            case "6004":
                MyUtils.showCenterToast(this, "\u6b63\u5728\u5904\u7406\u4e2d\uff0c\u8bf7\u7a0d\u540e\u5728\u8ba2\u5355\u8be6\u60c5\u67e5\u770b\u652f\u4ed8\u7ed3\u679c");
                break;
            case "8000":
                MyUtils.showCenterToast(this, "\u652f\u4ed8\u7ed3\u679c\u672a\u77e5\uff0c\u8bf7\u7a0d\u540e\u5728\u8ba2\u5355\u8be6\u60c5\u67e5\u770b\u652f\u4ed8\u7ed3\u679c");
                break;
            case "9000":
                back();
                MyUtils.showCenterToast(this, "\u652f\u4ed8\u6210\u529f");
                break;
            default:
                break;
        }
    }

    /**
     * Returns the text between the first "key={" and the last '}' in content. For example, content
     * "a=1,data={x=2}" with key "data" gives "x=2". If the prefix is absent, indexOf gives -1 and
     * the cut starts at prefix.length() - 1; if there is no '}', substring throws.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    /**
     * Routes every navigation a page starts. Known app schemes leave the WebView through Intents,
     * a few schemes are dropped, and all other URLs are loaded again by the app with the referer
     * header and recorded in loadHistoryUrls.
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Returns true on every path, so the WebView never follows a link by itself: an Intent is
         * fired, the URL is dropped, or view.loadUrl loads it with headers. Intent launches are
         * also added to loadHistoryUrls, which is why back() can count more entries than the
         * WebView's own history.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("platformapi/startapp")) {
                try {
                    // intent: URLs are parsed into an Intent. CATEGORY_BROWSABLE and
                    // setComponent(null) make it resolve by its action and data rather than by a
                    // component named in the URL. Whether or not the launch succeeds, the URL is
                    // not loaded in the WebView; a failure only shows the exception text.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                    loadHistoryUrls.add(url);
                } catch (Exception e) {
                    Toast.makeText(WebviewAty.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            } else {
                try {
                    // The two app schemes checked here open through ACTION_VIEW. If startActivity
                    // throws, for example because no app handles the scheme, the exception text is
                    // shown and the URL is dropped.
                    if (url.startsWith("imeituan://") || url.startsWith("tuniuapp://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        loadHistoryUrls.add(url);

                        return true;
                    }
                } catch (Exception e) {
                    Toast.makeText(WebviewAty.this, e.toString(), Toast.LENGTH_LONG).show();
                    return true;
                }
                // Payment scheme links are handed to whichever app handles them. If none does, the
                // exception is ignored and the link is dropped.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                        loadHistoryUrls.add(url);
                    } catch (Exception e) {
                    }
                    return true;
                }
                // A missing map app raises ActivityNotFoundException, which the first catch turns
                // into a toast; any other Throwable is dropped without a message.
                if (url.startsWith("baidumap://map/direction")) {// open the Baidu Maps app
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        loadHistoryUrls.add(url);
                        return true;
                    } catch (Exception e) {
                        ToastUtil.showSimpleToast(WebviewAty.this, "", "\u60a8\u8fd8\u672a\u5b89\u88c5\u767e\u5ea6\u5730\u56fe\uff01");
                        return true;
                    } catch (Throwable throwable) {
                        return true;
                    }
                }
                // These two schemes are dropped without opening anything.
                if (url.startsWith("mimarket:")) {
                    return true;
                }
                if (url.startsWith("bytedance://dispatch_message/")) {
                    return true;
                }
                // tel: links open the dialer through ACTION_VIEW and are not recorded in
                // loadHistoryUrls.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // The listed pages are loaded but kept out of loadHistoryUrls, so back() does not
                // count them as a step.
                if (!url.equals("https://news.qq.com/zt2020/page/feiyan.htm")
                        && !url.equals("https://news.qq.com//zt2020/page/feiyan.htm") && !url.contains("https://party.portal.example/sys/news/mobile/view.jsp?")) {
                    loadHistoryUrls.add(url);
                }
                // Every URL that reaches this point is loaded again with the referer derived in
                // initWebSetting.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("referer", referer);
                view.loadUrl(url, extraHeaders);
            }
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ownPage = TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(defaultUrl).getHost());
        }

        /**
         * After each load, network images are enabled again and the stored user id is passed to
         * the page's setUserId. The id is inserted without quotes, so it reaches the script as an
         * expression: "123" becomes setUserId(123).
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            webView.getSettings().setBlockNetworkImage(false);
            webView.loadUrl("javascript:setUserId(" + SpUtils.getString(WebviewAty.this, "user_id") + ")");
        }
    }

    /**
     * Methods called by page scripts. They arrive on a WebView background thread, so anything that
     * touches views or starts UI is posted with runOnUiThread. Most of them begin by returning
     * when ownPage is false. Results go back by loading javascript: URLs that call page functions
     * such as getData, getLianjie and getScanResult.
     */
    class JavaCallJs {
        /**
         * The argument is not read. If the camera permission is already granted, the scanner opens
         * at once. Otherwise the request uses REQUEST_PERMISION_CODE_CAMARE, and
         * onRequestPermissionsResult opens the scanner once the user grants it.
         */
        @JavascriptInterface
        public void goScan(String gson) {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(() -> {
                if (ContextCompat.checkSelfPermission(WebviewAty.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    goScanner();
                } else {
                    ActivityCompat.requestPermissions(WebviewAty.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISION_CODE_CAMARE);
                }
            });
        }

        /**
         * Cuts the paper on a connected printer. printUtils is read on the UI thread, where
         * connect() also changes it, and an IOException is only logged.
         */
        @JavascriptInterface
        public void split() {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(() -> {
                if (printUtils == null) {
                    return;
                }
                try {
                    printUtils.cutPage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * Stages share data for the popup and shows it. args is a JSON object with url, title,
         * content and image, read in that order inside one try, so the first missing key leaves
         * that field and every later one at its default. A malformed args string makes the
         * JSONObject constructor throw JSONException before anything is staged.
         */
        @JavascriptInterface
        public void share(String args) throws JSONException {
            if (!ownPage) {
                return;
            }

            JSONObject object = new JSONObject(args);
            String[] imageurls = null;
            String urlpath = "";
            String title = "智慧仙桃";
            String content = "智慧仙桃";
            try {
                urlpath = object.getString("url");
                title = object.getString("title");
                content = object.getString("content");
                String imageurl = object.getString("image");
                // image is read as text and unwrapped in two steps. If its text is
                // ["x\/a.png","y"], cutting the first and last characters leaves "x\/a.png","y",
                // which is split on commas. The first item then has its quotes removed and its
                // escaped slashes replaced, giving x/a.png. Only the first image is shared.
                imageurl = imageurl.substring(1, imageurl.length() - 1);
                if (imageurl.contains(",")) {
                    imageurls = imageurl.split(",");
                } else {
                    imageurls = new String[1];
                    imageurls[0] = imageurl;
                }

            } catch (Exception e) {

            }
            // Content longer than 20 characters is replaced by the default text.
            if (content.length() > 20) {
                content = "智慧仙桃";
            }
            if (imageurls != null && !StringUtils.isEmpty(imageurls[0])) {
                imageurls[0] = imageurls[0].substring(1, imageurls[0].length() - 1);
                imageurls[0] = imageurls[0].replace("\\/", "/");
                ShareUtil.setData(title, content, urlpath, imageurls[0]);
            } else {
                ShareUtil.setData(title, content, urlpath, "");
            }

            // The popup is shown only if initShareSelect has built it; the slide-in animation
            // started here is cleared when the popup closes.
            WebviewAty.this.runOnUiThread(() -> {
                if (pop == null || ll_popup == null) {
                    return;
                }
                ll_popup.startAnimation(AnimationUtils.loadAnimation(WebviewAty.this, R.anim.activity_translate_in));
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            });
        }

        /**
         * Opens url in a new WebviewAty with name as its title; the new instance computes its own
         * defaultUrl and ownPage from that url. name and url are read first, so a missing flag key
         * later does not stop the open. A missing url leaves it empty, and then nothing opens.
         */
        @JavascriptInterface
        public void startNewsList(String obj) throws JSONException {
            if (!ownPage) {
                return;
            }
            JSONObject object = new JSONObject(obj);
            String url = "";
            String name = "";
            boolean isNativeTitle = false;
            boolean isHorizontalScreen = false;
            try {
                name = object.getString("name");
                url = object.getString("url");
                isNativeTitle = object.getBoolean("isNativeTitle");
                isHorizontalScreen = object.getBoolean("isHorizontalScreen");
            } catch (Exception e) {
            }
            if (!StringUtils.isEmpty(url)) {
                Intent newsTypeActivity = new Intent(WebviewAty.this, WebviewAty.class);
                newsTypeActivity.putExtra("title", name);
                newsTypeActivity.putExtra("path", url);
                startActivity(newsTypeActivity);
            }
        }

        /**
         * data.index  index of the image shown first
         * data.img    array of image urls
         *
         * @param obj
         * @throws JSONException
         */
        @JavascriptInterface
        public void startImageBrowser(String obj) throws JSONException {
            if (!ownPage) {
                return;
            }

            // index and the img array are read in one try, so a missing img leaves the list empty
            // and nothing is shown. The preview opens only when index is below the list size, with
            // two long-press option labels.
            JSONObject object = new JSONObject(obj);
            int index = 0;
            ArrayList<String> listImg = new ArrayList<String>();
            try {
                index = object.getInt("index");
                JSONArray jsonArray = object.getJSONArray("img");
                for (int i = 0; i < jsonArray.length(); i++) {
                    listImg.add(jsonArray.getString(i));
                }
            } catch (Exception e) {
            }

            if (listImg.size() > 0 && index < listImg.size()) {
                ArrayList<String> onLongClickListData = new ArrayList<>();
                onLongClickListData.add("\u4fdd\u5b58");
                onLongClickListData.add("\u53d6\u6d88");
                PhotoPreview.builder()
                        .setPhotos(listImg)
                        .setShowDeleteButton(false)
                        .setCurrentItem(index)
                        .setShowToolbar(true)
                        .setOnLongClickListData(onLongClickListData)
                        .start(WebviewAty.this);
            }
        }

        /**
         * The argument is unused. Inside this Runnable, back() resolves to JavaCallJs.back(), the
         * nearest enclosing method with that name. The call therefore re-checks ownPage and posts
         * finish(), rather than running the activity's history-aware back().
         */
        @JavascriptInterface
        public void navigationBarBack(final String string) {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    back();
                }
            });
        }

        /**
         * Closes the whole activity and skips the loadHistoryUrls steps that the activity's own
         * back() would take.
         */
        @JavascriptInterface
        public void back() {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        /**
         * Reports the paired Bluetooth devices to the page's getData. getData(-1) means the
         * adapter is off or the lookup failed: getDefaultAdapter returns null on a device without
         * Bluetooth, and the resulting exception lands in the catch. Otherwise the page gets a
         * JSON array of BluetoothBean entries, each holding a device name and its index.
         */
        @JavascriptInterface
        public void bluetoothInit() {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int mIndex = 0;
                    List<BluetoothBean> lists = new ArrayList<BluetoothBean>();

                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    try {
                        if (!mBluetoothAdapter.isEnabled()) {
                            webView.loadUrl("javascript:getData("+-1+")");
                        }
                        if (mBluetoothAdapter.isEnabled()) {

                            pairedDevices = mBluetoothAdapter.getBondedDevices();

                            // If there are paired devices
                            mGetDeviceAddress.clear();
                            // Only the first name is kept, while the address list is emptied
                            // completely; the loop below then refills both lists.
                            while (mpairedDeviceList.size() > 1) {
                                mpairedDeviceList.remove(1);
                            }
                            // With no paired devices the page first gets getData() with no
                            // argument, and then getData([]) after the empty loop.
                            if (pairedDevices.size() == 0) {
                                webView.loadUrl("javascript:getData()");
                            }
                            // mIndex matches each device's position in mGetDeviceAddress, so the
                            // value the page later sends to connect() picks the same device. The
                            // order is whatever order getBondedDevices iterates in.
                            for (BluetoothDevice device : pairedDevices) {
                                mGetDeviceAddress.add(device.getAddress());
                                mpairedDeviceList.add(device.getName());
                                BluetoothBean bean=new BluetoothBean();
                                bean.setText(device.getName());
                                bean.setValue(mIndex);
                                lists.add(bean);
                                mIndex++;
                            }

                            //将list装换成Json串
                            String json = new Gson().toJson(lists);
                            // Gson serializes the list, and the result is inserted as a script
                            // literal, so getData receives an array of objects.
                            webView.loadUrl("javascript:getData("+json+")");

                        }

                    } catch (Exception e) {
                        webView.loadUrl("javascript:getData("+-1+")");
                    }

                }
            });
        }

        /**
         * Expects text of the form [index,"state"]. Splitting on '[' and then on ']' leaves
         * index,"state"; for [0,"x"] the index is 0 and the state is "x" with its quotes, which is
         * why the literal compared below includes quote marks. An empty string or index -1 does
         * nothing, and any state other than that literal disconnects.
         */
        @JavascriptInterface
        public void connect(String connect) {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("".equals(connect)) {
                        return;
                    }
                    String res = connect.split("\\[")[1].split("\\]")[0];
                    //获取对应的蓝牙mac地址
                    String mDeviceAddress = "";
                    //获取下标和事件
                    String indexStr = res.split(",")[0];
                    String stateStr = res.split(",")[1];
                    //下标
                    int index = Integer.parseInt(indexStr);
                    if (index == -1) {
                        return;
                    }
                    //蓝牙mac地址
                    mDeviceAddress = mGetDeviceAddress.get(index);

                    if ("\"连接\"".equals(stateStr)) {
                        try {
                            long time = System.currentTimeMillis();
                            mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mDeviceAddress);
                            // printUtils is replaced before the connection finishes, so split()
                            // and print() see a non-null printer from this point on. The page gets
                            // getLianjie(1) when the connection succeeds within 3000 ms of the
                            // request, and getLianjie(0) when it succeeds later or fails.
                            // Exceptions here are ignored without a report.
                            printUtils = new PrintUtils(mBluetoothDevice);
                            printUtils.connectPrinter(() -> {
                                Log.d("aa", "连接成功");
                                if (System.currentTimeMillis() - time > 3000) {
                                    webView.loadUrl("javascript:getLianjie(" + 0 + ")");
                                } else {
                                    webView.loadUrl("javascript:getLianjie(" + 1 + ")");
                                }
                            }, () -> {
                                Log.d("aa", "连接失败");
                                webView.loadUrl("javascript:getLianjie(" + 0 + ")");
                            });

                        } catch (Exception e) {

                        }
                    } else {
                        try {
                            // A disconnect reports getLianjie(2). If no printer exists, printUtils
                            // is null, the exception is ignored, and the page gets no report.
                            printUtils.finish();
                            printUtils = null;
                            webView.loadUrl("javascript:getLianjie(" + 2 + ")");
                        } catch (Exception e) {

                        }
                    }

                }
            });
        }

        /**
         * Prints one receipt block per array element. dataArrStr is a JSON array wrapped in single
         * quotes, for example '[{"coreCode":"A","coreImage":"B"}]'. Splitting on the quote takes
         * the text between the first pair, so the array text must not contain a single quote
         * itself. The value "''" and a missing printer both do nothing.
         */
        @JavascriptInterface
        public void print(String dataArrStr) {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("''".equals(dataArrStr)) {
                        return;
                    }
                    if(printUtils==null){
                        return;
                    }
                    String newdataStr = dataArrStr.split("'")[1];
                    JsonArray array = new JsonParser().parse(newdataStr).getAsJsonArray();
                    // Each element prints its coreCode text, then its coreImage encoded as a 270 x
                    // 270 QR bitmap drawn pixel by pixel in black and white, then an end line. An
                    // encoding failure skips only the image.
                    for (int j = 0; j < array.size(); j++) {
                        JsonObject subObject = array.get(j).getAsJsonObject();
                        String coreCode = subObject.get("coreCode").getAsString();//打印小票文字
                        printUtils.printText(coreCode, -1);

                        String coreImage = subObject.get("coreImage").getAsString();//打印小票二维码
                        QRCodeWriter writer = new QRCodeWriter();
                        try {
                            BitMatrix bitMatrix = writer.encode(coreImage, BarcodeFormat.QR_CODE, 270, 270);
                            int widthofQR = bitMatrix.getWidth();
                            int heightofQR = bitMatrix.getHeight();
                            Bitmap bitmapofQR = Bitmap.createBitmap(widthofQR, heightofQR, Bitmap.Config.RGB_565);
                            for (int m = 0; m < widthofQR; m++) {
                                for (int n = 0; n < heightofQR; n++) {
                                    bitmapofQR.setPixel(m, n, bitMatrix.get(m, n) ? Color.BLACK : Color.WHITE);
                                }
                            }
                            if (bitmapofQR != null) {
                                printUtils.printImage(bitmapofQR);
                            }
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        printUtils.addEndLine();
                    }
                }
            });
        }

        @JavascriptInterface
        public void startGiftList() {
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void startLottery() {
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void startGiftDetail(final String id) {
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isEmpty(id)) {
                        return;
                    }
                }
            });
        }


        @JavascriptInterface
        public void startZHXTLotteryDraw(String extraInfo) {
        }


        /**
         * Only asks for the camera permission, under request code 1; after a grant,
         * onRequestPermissionsResult calls the page's photoCallback(). If the permission is
         * already held, nothing is sent back.
         */
        @JavascriptInterface
        public void startScan() {
            if (!ownPage) {
                return;
            }
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ContextCompat.checkSelfPermission(WebviewAty.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WebviewAty.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }
            });
        }

        @JavascriptInterface
        public void scan(final String obj, final String scanRect, final String displayScanResult, final String backFunctionName) {
        }


        /**
         * Loads href in this same WebView. The URL is not added to loadHistoryUrls here, and no
         * referer header is sent with it.
         */
        @JavascriptInterface
        public void createwebview(String href) {
            if (!ownPage) {
                return;
            }

            WebviewAty.this.runOnUiThread(() -> webView.loadUrl(href));

        }

        @JavascriptInterface
        public void idcardScan() {
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void videoUpload() {
            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /**
         * Closes the activity directly from the bridge call, without going through runOnUiThread.
         */
        @JavascriptInterface
        public void loginOutJS() {
            if (!ownPage) {
                return;
            }
            finish();
        }

        /**
         * Starts a shop order payment. arg is JSON with extraInfo, amount, category, clientType,
         * onPayType, payType and promotionsId, and extraInfo is itself JSON text holding
         * realOrderNo. A missing key or bad JSON throws JSONException, which is only printed,
         * before the loading dialog appears.
         */
        @JavascriptInterface
        public void bdshPay(String arg) {
            if (!ownPage) {
                return;
            }

            Log.d(getClass().getCanonicalName(), arg);

            WebviewAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject(arg);
                        String extraInfo = object.getString("extraInfo");
                        String amount = object.getString("amount");

                        // This local category shadows the static field; the static field is set
                        // only in isPayOk, once the amount checks out.
                        int category = object.getInt("category");
                        int clientType = object.getInt("clientType");
                        String onPayType = object.getString("onPayType");
                        String payType = object.getString("payType");
                        String promotionsId = object.getString("promotionsId");

                        JSONObject extraInfoee = new JSONObject(extraInfo);
                        String realOrderNo = extraInfoee.getString("realOrderNo");

                        // An order that toPaySuccess already saw as paid is refused here with a
                        // toast instead of being paid again.
                        if (thisOrderId.equals(realOrderNo)) {
                            MyUtils.showCenterToast(WebviewAty.this, "此订单已支付，请勿重复购买!");
                        } else {
                            showDialog("加载中...");
                            isPayOk(realOrderNo, amount, onPayType, extraInfo, promotionsId, category);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // checks the order amount on the server before starting the payment
        private void isPayOk(String realOrderNo, String amount, final String onPayType, final String extraInfo, final String promotionsId, final int category) {
            String user_token = SpUtils.getString(WebviewAty.this, "user_token");
            // Fetches the amount the server holds for realOrderNo; if the response is not OK,
            // nothing further happens here. The loading dialog shown by bdshPay is dismissed on
            // the mini program path, on an amount mismatch, or later by payPreCheck.
            HttpClient.Builder.getZHXTServer().getMallOrderMoney(user_token, realOrderNo).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<String>(WebviewAty.this) {

                @Override
                public void onSuccess(String bean) {

                }

                @Override
                public void onNext(Result<String> subjects) {
                    super.onNext(subjects);
                    if(subjects.isOK()){
                        BigDecimal money=new BigDecimal(subjects.getData());
                        BigDecimal moneyOrder=new BigDecimal(amount);
                        // BigDecimal.compareTo ignores scale, so a server "10.00" and a page "10"
                        // count as equal, where equals() would not. Only on a match are orderId
                        // and the static category stored for onResume to poll.
                        if(money.compareTo(moneyOrder)==0){
                            orderId=realOrderNo;
                            WebviewAty.category=category;
                            // onPayType "6" sets WebextraInfo and launches the mini program with
                            // the order in its path. The token, amount, user id and extraInfo are
                            // appended as given, without URL encoding, and payItem is fixed at 30.
                            // Every other onPayType goes through payPreCheck with the same payItem
                            // 30 and with promotionsId as activityId.
                            if(onPayType.equals("6")){//微信小程序支付
                                WebextraInfo=extraInfo;
                                IWXAPI api = WXAPIFactory.createWXAPI(WebviewAty.this, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填上资源管家提供的小程序原始ID
                                req.path= new StringBuffer("/pages/pay/pay")
                                        .append("?").append("token=").append(SpUtils.getString(WebviewAty.this, "user_token"))
                                        .append("&").append("orderAmount=").append(amount)
                                        .append("&").append("userId=").append(SpUtils.getString(WebviewAty.this, "user_id"))
                                        .append("&").append("payType=").append(6)
                                        .append("&").append("payItem=").append(30)
                                        .append("&").append("extraInfo=").append(extraInfo).toString();

                                //拉取小程序的路径，可带参数，不填默认拉首页
                                // 可选打开 开发版，体验版和正式版
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(req);
                                dismissDialog();

                            }else{
                                payPreCheck("30",""+onPayType,extraInfo,new BigDecimal(amount),promotionsId);
                            }
                        }else{
                            dismissDialog();
                            MyUtils.showCenterToast(WebviewAty.this, "订单金额被篡改!");
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });

        }

        /**
         * Pays directly with the page's own data, without the server amount check that bdshPay
         * makes. payType 6 launches the mini program; 1 and 8 go through payPreCheck, which may
         * ask for a password; any other type creates the order straight away with no password. A
         * non-numeric orderAmoint throws NumberFormatException.
         */
        @JavascriptInterface
        public void alipayPayment(String payItem, final String payType, String extraInfo, String orderAmoint) {
            if (!ownPage) {
                return;
            }


            extraInfo.substring(1, extraInfo.length() - 1);
            if(payType.equals("6")){//微信小程序支付
                WebextraInfo=extraInfo;
                IWXAPI api = WXAPIFactory.createWXAPI(WebviewAty.this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填上资源管家提供的小程序原始ID
                // orderAmount goes through Double.parseDouble, so "10" is written as "10.0".
                // Unlike isPayOk, payItem comes from the page, and no loading dialog is shown.
                req.path= new StringBuffer("/pages/pay/pay")
                        .append("?").append("token=").append(SpUtils.getString(WebviewAty.this, "user_token"))
                        .append("&").append("orderAmount=").append(Double.parseDouble(orderAmoint))
                        .append("&").append("userId=").append(SpUtils.getString(WebviewAty.this, "user_id"))
                        .append("&").append("payType=").append(6)
                        .append("&").append("payItem=").append(payItem)
                        .append("&").append("extraInfo=").append(extraInfo).toString();

                //拉取小程序的路径，可带参数，不填默认拉首页
                // 可选打开 开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }else{
                // Types 1 and 8 must pass the pre-check first, and the return keeps the code below
                // from also creating the order.
                if(payType.equals("1")||payType.equals("8")){
                    showDialog("加载中...");
                    payPreCheck(payItem,payType,extraInfo,new BigDecimal(orderAmoint),null);

                    return;
                }
                showDialog("加载中...");
                uppayPreCheckSuccess(payItem, payType,extraInfo,new BigDecimal(orderAmoint),"",null);

            }
        }

        /**
         * The argument is unused. Without the camera permission it only asks for it under request
         * code 1, and onRequestPermissionsResult then calls the page's photoCallback(). With the
         * permission it opens a picker for one photo, without the camera option; onActivityResult
         * handles the pick under request code 233 and uploads it.
         */
        @JavascriptInterface
        public void openPhoto(String arg0) {
            if (!ownPage) {
                return;
            }
            if (ContextCompat.checkSelfPermission(WebviewAty.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(WebviewAty.this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(true)
                        .start(WebviewAty.this);
            }
        }

        @JavascriptInterface
        public void externalPaymentEvents(String obj) {
        }

        @JavascriptInterface
        public void fileDownload(String url) {
        }

    }

    /**
     * Handles browser UI requests from pages: location prompts, camera or microphone prompts, and
     * the file chooser, whose answer comes from onActivityResult.
     */
    public class MyWebChromeClient extends WebChromeClient {


        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {

            return super.onJsConfirm(view, url, message, result);
        }

        // asks the user before granting geolocation to a page
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // The answer is passed with retain set to false, so it is not remembered and each
            // later request from the origin is handled on its own.
            new AlertDialog.Builder(WebviewAty.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", (d, w) -> callback.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (d, w) -> callback.invoke(origin, false, false))
                    .setCancelable(false)
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
        }

        /**
         * Returning true means the app now owns filePathCallback and must call onReceiveValue
         * once, with null or an empty array when nothing is picked; onActivityResult does this and
         * then clears the field. The chooser params are not read, so videoFlag alone decides the
         * source.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            if (videoFlag) {
                recordVideo();
            } else {
                takePhoto();
            }
            return true;
        }

        // asks the user before granting the resources (camera, microphone, ...) a page asks for
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // PermissionRequest exists from API 21, hence the version check. Allowing grants every
            // resource the page asked for, and denying refuses them all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                new AlertDialog.Builder(WebviewAty.this)
                        .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
                        .setPositiveButton("允许", (d, w) -> request.grant(request.getResources()))
                        .setNegativeButton("拒绝", (d, w) -> request.deny())
                        .setCancelable(false)
                        .show();

                request.getOrigin();

            }
        }

    }

    /**
     * Opens the picker through PhotoUtils with PHOTO_REQUEST, so the result reaches
     * onActivityResultAboveL.
     */
    private void takePhoto() {
        PhotoUtils.openPic(WebviewAty.this, PHOTO_REQUEST);
    }

    /**
     * Starts the camera app to write its photo into imageUri, using requestCmd as the request
     * code; on API 24 and up the read-grant flag is added to the Intent.
     */
    private void takePicture(WebviewAty activity, Uri imageUri, int requestCmd) {
        Intent openCameraIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, requestCmd);
    }

    /**
     * Records a high-quality video (EXTRA_VIDEO_QUALITY 1) limited to 10 seconds; the result goes
     * to the file chooser under VIDEO_REQUEST.
     */
    private void recordVideo() {
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        this.startActivityForResult(captureIntent, VIDEO_REQUEST);
    }

    /**
     * Handles three independent result paths: the scanner, the photo picker upload (233), and the
     * file chooser answers (PHOTO_REQUEST and VIDEO_REQUEST).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RESULT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                String type = data.getStringExtra("result_code_type");
                String content = data.getStringExtra("result_content");

                // The scanned text is wrapped in a JSON object and passed as an object literal, so
                // content abc becomes getScanResult({"content":"abc"}).
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                webView.loadUrl("javascript:getScanResult("+new Gson().toJson(map)+")");
            }
        }
        // Only the first picked photo is used. It is decoded and then uploaded by its path with
        // uploadPhotoFile, and any exception in that step shows a failure toast.
        if (requestCode == 233) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos =
                            data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos == null || photos.size() <= 0) {
                    return;
                }
                Bitmap bitmap1 = ImageUtil.getPathBitmap(photos.get(0));
                //把图片变成byte
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bao);
                try {
                    ImageUtil.bitmapToBase64(bitmap1);
                    uploadPhotoFile(photos.get(0));
                } catch (Exception e) {
                    ToastUtil.showSimpleToast(this, "", "上传失败！");
                }
            }
        }


        if (requestCode == PHOTO_REQUEST) {
            // Without a pending chooser callback the result is ignored. The multi-Uri callback
            // takes priority, and the single-Uri one receives null on cancel.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            // A cancelled recording is answered with an empty array or Uri.EMPTY rather than null;
            // either way the callback is cleared afterwards.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * Uploads the file as a multipart part named "file". A response with status "0" passes its
     * data field to the page's photoPicker as script, so data {"url":"u"} becomes
     * photoPicker({"url":"u"}); any other status shows msg. Errors dismiss the loading dialog and
     * show the error message.
     */
    private void uploadPhotoFile(String content) {
        File mFile = new File(content);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mFile.getName(), requestFile);
        HttpClient.Builder.getZLSOAServer().uploadFile(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                MyUtils.showCenterToast(WebviewAty.this, e.getMessage());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonObject.toString());
                    String errcode = jsonObj.getString("status");
                    String errText = jsonObj.getString("msg");
                    if (errcode.equals("0")) {
                        String data = jsonObj.getString("data");
                        WaterReportBean poi = new Gson().fromJson(data, WaterReportBean.class);
                        webView.loadUrl("javascript:photoPicker(" + data + ")");
                    } else {
                        MyUtils.showCenterToast(WebviewAty.this, errText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Request code 0: camera permission for the scanner;
     * request code 1: camera permission asked for by the page.
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, and an empty array, as when the request is
        // interrupted, counts as a denial.
        if (requestCode == REQUEST_PERMISION_CODE_CAMARE) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScanner();

            } else {
                MyUtils.showCenterToast(this, "请开启相机权限");
            }

        } else if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                webView.loadUrl("javascript:photoCallback()");
            } else {
                Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * POSTING delivers the event on the poster's thread, and back() touches the WebView, so the
     * event must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(WebDownBackEvent version) {
        back();
    }

    @Override
    public void onDestroy() {
        // The printer is released before the activity goes away, and unregistering from EventBus
        // pairs with the register call in onCreate.
        if (printUtils != null) {
            printUtils.finish();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // checks the state of pending payments when returning from a payment app
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first start; with no pending markers, none of the
        // three checks fires.
        if (!StringUtils.isEmpty(WebextraInfo)) {
            String backExtra = SpUtils.getString(this, "SP_KEY_WEIXIN_APP_BACK_EXTRA", "");
            // Gson returns null for an empty string, so the null check also covers a missing
            // stored value; only an entry that has an orderId is polled.
            WeixinBackBean backBean = new GsonBuilder().create().fromJson(backExtra, WeixinBackBean.class);
            if (!StringUtils.isEmpty(backExtra) && backBean != null && !StringUtils.isEmpty(backBean.orderId)) {
                String user_token = SpUtils.getString(this, "user_token");
                HttpClient.Builder.getZHXTServer().toOrderInfo(user_token, backBean.orderId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<OrderInfoBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                        MyUtils.showCenterToast(WebviewAty.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Result<OrderInfoBean> subjects) {
                        if (subjects.isOK()) {
                            upOrderPagerSuccess(subjects.getData());
                        } else {
                            MyUtils.showCenterToast(WebviewAty.this, subjects.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(OrderInfoBean orderPagerBean) {
                    }
                });
            }
        }
        // The payment-page and bank channels are polled only while no shop order is pending
        // (category -1).
        if (!StringUtils.isEmpty(currentOrderId) && category == -1) {
            String user_token = SpUtils.getString(this, "user_token");
            HttpClient.Builder.getZHXTServer().toOrderInfo(user_token, currentOrderId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<OrderInfoBean>(this) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissDialog();
                    MyUtils.showCenterToast(WebviewAty.this, e.getMessage());
                }

                @Override
                public void onNext(Result<OrderInfoBean> subjects) {
                    if (subjects.isOK()) {
                        upOrderPagerSuccess(subjects.getData());
                    } else {
                        MyUtils.showCenterToast(WebviewAty.this, subjects.getErrtext());
                    }
                }

                @Override
                public void onSuccess(OrderInfoBean orderPagerBean) {
                }
            });
        }
        // A shop order set by isPayOk is polled according to its category. A failed call or a
        // non-OK answer clears orderId and category so the order is not polled again, and errcode
        // -1 also shows a failure toast.
        if (!StringUtils.isEmpty(orderId)) {
            int payCategory = category;
            if (payCategory != -1) {
                if (payCategory == 0) {
                    String user_token = SpUtils.getString(this, "user_token");
                    HttpClient.Builder.getZHXTServer().toGroupOrderInfo(user_token, orderId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<GroupBuyDetailBean>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissDialog();
                            WebviewAty.orderId = "";
                            WebviewAty.category = -1;
                            MyUtils.showCenterToast(WebviewAty.this, e.getMessage());
                        }

                        @Override
                        public void onNext(Result<GroupBuyDetailBean> subjects) {
                            if (subjects.isOK()) {
                                toPaySuccess(subjects.getData());
                            } else {
                                WebviewAty.orderId = "";
                                WebviewAty.category = -1;
                                if (subjects.getErrcode() == -1) {
                                    MyUtils.showCenterToast(WebviewAty.this, "\u652f\u4ed8\u5931\u8d25");
                                }
                            }
                        }

                        @Override
                        public void onSuccess(GroupBuyDetailBean groupBuyDetailBean) {
                        }
                    });
                } else if (payCategory == 1) {
                    String user_token = SpUtils.getString(this, "user_token");
                    HttpClient.Builder.getZHXTServer().toMallOrderInfo(user_token, orderId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<MallGoodsDetailBean>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissDialog();
                            WebviewAty.orderId = "";
                            WebviewAty.category = -1;
                            MyUtils.showCenterToast(WebviewAty.this, e.getMessage());
                        }

                        @Override
                        public void onNext(Result<MallGoodsDetailBean> subjects) {
                            if (subjects.isOK()) {
                                toPaySuccess(subjects.getData());
                            } else {
                                WebviewAty.orderId = "";
                                WebviewAty.category = -1;
                                if (subjects.getErrcode() == -1) {
                                    MyUtils.showCenterToast(WebviewAty.this, "\u652f\u4ed8\u5931\u8d25");
                                }
                            }
                        }

                        @Override
                        public void onSuccess(MallGoodsDetailBean mallGoodsDetailBean) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Reads category and resets it first, and clears orderId at the end for any non-null bean, so
     * each pending order is acted on once. A group order counts as paid when getPaid() is 1, and a
     * mall order when its status is 10; a value of 0 shows a toast, and other values do nothing.
     * Paid orders are stored in thisOrderId and open PaySuccessActivity, with the old category as
     * the status extra.
     */
    private <T> void toPaySuccess(T bean) {
        if (bean == null) {
            return;
        }
        int payCategory = category;
        category = -1;
        if (bean instanceof GroupBuyDetailBean) {
            GroupBuyDetailBean groupBean = (GroupBuyDetailBean) bean;
            if (groupBean.getPaid() == 0) {
                MyUtils.showCenterToast(this, "\u7528\u6237\u53d6\u6d88\u652f\u4ed8");
            } else if (groupBean.getPaid() == 1) {
                thisOrderId = orderId;
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("price", groupBean.getTotalMoney().toString());
                intent.putExtra("orderId", groupBean.getRealOrderid());
                intent.putExtra("orderName", groupBean.getOrderName());
                intent.putExtra("groupPass", groupBean.getGroupPass());
                intent.putExtra("titleName", groupBean.getTitleName());
                intent.putExtra("qrCode", groupBean.getQrcode());
                intent.putExtra("status", payCategory);
                intent.putExtra("flag", groupBean.getStatus());
                startActivity(intent);
            }
        } else if (bean instanceof MallGoodsDetailBean) {
            MallGoodsDetailBean mallBean = (MallGoodsDetailBean) bean;
            if (mallBean.getStatus() == 0) {
                MyUtils.showCenterToast(this, "\u7528\u6237\u53d6\u6d88\u652f\u4ed8");
            } else if (mallBean.getStatus() == 10) {
                thisOrderId = orderId;
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("price", mallBean.getMoneyReal().toString());
                intent.putExtra("orderId", mallBean.getOrderNo());
                intent.putExtra("orderName", mallBean.getName());
                intent.putExtra("status", payCategory);
                startActivity(intent);
            }
        }
        orderId = "";
    }

    /**
     * Status 1 means paid: both pending markers and the stored mini program return extra are
     * cleared, so later resumes stop polling, and back() runs. Status 0 asks the user to pay
     * again, and any other status leaves the markers in place for the next resume.
     */
    private void upOrderPagerSuccess(OrderInfoBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getStatus() == 1) {
            WebextraInfo = "";
            currentOrderId = "";
            MyUtils.showCenterToast(this, "\u652f\u4ed8\u6210\u529f");
            SpUtils.putString(this, "SP_KEY_WEIXIN_APP_BACK_EXTRA", "");
            back();
        } else if (bean.getStatus() == 0) {
            MyUtils.showCenterToast(this, "\u8bf7\u91cd\u65b0\u652f\u4ed8");
        }
    }



    /**
     * Builds the chooser answer from the result. An OK result without an Intent returns imageUri.
     * With an Intent, clip data gives one Uri per item, but a non-null data string replaces those
     * with a single Uri. A cancelled result sends null, which tells the WebView nothing was
     * chosen.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();//这里得到选择图片的URI
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; back() decides whether to step back or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops any load in progress, then either finishes or steps back. A defaultUrl with one of the
     * two listed prefixes always finishes. Otherwise a single loadHistoryUrls entry finishes, and
     * with more entries the WebView goes back while it can and finishes when it cannot.
     */
    private void back() {
        webView.stopLoading();
        if (defaultUrl.startsWith("http://203.0.113.1:8090/") || defaultUrl.startsWith("http://www.kepuchina.cn/m/")) {

            finish();
        } else {
            if (this.loadHistoryUrls.size() == 1) {
                finish();
            } else if (this.loadHistoryUrls.size() > 1) {
                if (webView.canGoBack()) {
                    // For that title, back returns straight to defaultUrl and resets the list to
                    // it, instead of stepping back one page.
                    if ("党润仙桃".equals(title)) {
                        this.loadHistoryUrls.clear();
                        this.loadHistoryUrls.add(defaultUrl);
                        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webView.loadUrl(defaultUrl);
                    } else {
                        // For example, after opening A, then B and then C, the list is [A, B, C];
                        // back drops C and goes back, leaving [A, B]. LOAD_NO_CACHE stays set for
                        // every later load of this WebView.
                        this.loadHistoryUrls.remove(this.loadHistoryUrls.size() - 1);
                        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webView.goBack();
                    }

                } else {
                    if (!webView.canGoBack()) {
                        finish();
                    }
                }
            }
        }
    }
}
