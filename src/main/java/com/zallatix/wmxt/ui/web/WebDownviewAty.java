/*
 * Shows a web page in a WebView and lets the page call native code through a JavaScript bridge
 * object. onCreate sets up the title bar, then configures the WebView and loads either the path
 * extra or a detail URL built from the id extra. It then builds the share popup, which the
 * bridge's share method later fills and shows. Link taps go through MyWebViewClient, which hands
 * app schemes to other activities, reopens matching links in a new instance of this screen, or
 * reloads the link itself with a referer taken from the first URL. Bridge calls that touch views
 * are posted with runOnUiThread.
 */
package com.zallatix.wmxt.ui.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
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

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.ShareUtil;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPreview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebDownviewAty extends BaseActivity{

	WebView webView;
	/**
	 * The first URL loaded by this screen; shouldOverrideUrlLoading also derives the referer
	 * header from it.
	 */
	private String defaultUrl;
	/**
	 * Starts false and is flipped after the first onPageFinished, so setUserId is injected into
	 * the page only once per activity instance, not on every later navigation.
	 */
	private boolean hasShow=false;
	private Tencent mTencent;
	private IWXAPI api;
	/**
	 * Null until initShareSelect runs; share() shows it, so that bridge call depends on onCreate
	 * having completed.
	 */
	private PopupWindow pop = null;
	private LinearLayout ll_popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_webview);
		ButterKnife.bind(this);
		// Order matters: initWebSetting starts loading the page, and initShareSelect must run
		// before the page can usefully call share(), which uses pop and ll_popup.
		init();
		initWebSetting();
		initShareSelect(WebDownviewAty.this);
    }
	public void initShareSelect(final Context mContext) {
		// 腾讯分享初始化QQ应用ID
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());

		// 微信分享初始化
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		// Creates the QQ and WeChat SDK handles used by the four share buttons, then inflates the
		// popup and wires one click listener per target.
		api.registerApp("YOUR_WX_APP_ID");

		pop = new PopupWindow(mContext);
		View view = getLayoutInflater().inflate(R.layout.share_popup, null);
		pop.setContentView(view);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		// Full-screen size plus focusable and outside-touchable lets the back key and taps outside
		// the popup dismiss it.
		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		RelativeLayout item_popupwindows_qq_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);
		RelativeLayout item_popupwindows_qq_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);
		RelativeLayout item_popupwindows_wx_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);
		RelativeLayout item_popupwindows_wx_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);
		TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
		// 取消分享
		cancel_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 关闭sharePopupWindow
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		// 分享选择布局
		parent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 关闭sharePopupWindow
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		// 分享给QQ好友
		item_popupwindows_qq_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The page's shareSuccess() is queued right after the ShareUtil call returns;
				// nothing here checks whether the share completed. The listener already runs on
				// the UI thread, so runOnUiThread executes it at once.
				ShareUtil.qq(false,  mTencent,WebDownviewAty.this);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl("javascript:shareSuccess()");
					}
				});
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		// 分享给QQ空间
		item_popupwindows_qq_zone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtil.qq(true, mTencent,WebDownviewAty.this);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl("javascript:shareSuccess()");
					}
				});
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		// 分享给微信好友
		item_popupwindows_wx_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtil.share2weixin(0, api,WebDownviewAty.this);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl("javascript:shareSuccess()");
					}
				});
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		// 分享到微信朋友圈
		item_popupwindows_wx_zone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtil.share2weixin(1, api,WebDownviewAty.this);
				runOnUiThread(new Runnable() {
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
		String title = getIntent().getStringExtra("title");
		// Defaults to 2 when the extra is absent; only the value 1 takes the IshowTitle1 path, and
		// every other value shows the passed title.
		int isshowBar = getIntent().getIntExtra("isshowBar", 2);
		if (isshowBar == 1) {
			IshowTitle1();
		} else {
			setTopTitle(title);
		}
		getbtn_left().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	private void initWebSetting() {
		WebSettings ws = webView.getSettings();
		ws.setDisplayZoomControls(false);
		ws.setJavaScriptEnabled(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		ws.setLoadWithOverviewMode(true);
		ws.setDomStorageEnabled(true);
		ws.setGeolocationEnabled(true);
		ws.setSupportZoom(true);
		ws.setLoadWithOverviewMode(true);
		ws.setUseWideViewPort(true);
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		ws.setDefaultTextEncodingName("UTF-8");//设置编码格式
		//此方法为阻止所有远程图片加载，默认为false。
		ws.setBlockNetworkImage(false);
		//https页面中只允许加载图片等被动的http资源
		if (Build.VERSION.SDK_INT >= 21) {
			// On API 21 and later, compatibility mode lets an https page load some http resources
			// instead of blocking all mixed content.
			ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// One bridge object is registered under three names, so a page calling jsObj,
		// pigcmspackapp or android reaches the same methods and shared state.
		JavaCallJs javaCallJs = new JavaCallJs();
		webView.addJavascriptInterface(javaCallJs, "jsObj");//加载js交互
		webView.addJavascriptInterface(javaCallJs, "pigcmspackapp");//加载js交互
		webView.addJavascriptInterface(javaCallJs, "android");
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());
		String path = getIntent().getStringExtra("path");
		String id = getIntent().getStringExtra("id");
		// A non-empty path extra wins; otherwise the id extra is appended to a fixed detail URL,
		// and a missing id becomes the text "null" through string concatenation.
		if (!TextUtils.isEmpty(path)) {
			defaultUrl = path;
		} else {
			defaultUrl = "http://app-site.example/yynews/detail.html?contentid=" + id;
		}
		webView.loadUrl(defaultUrl);
	}

	private class MyWebChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin,
													   final GeolocationPermissions.Callback callback) {
			// The dialog cannot be cancelled, so the user must choose Allow or Deny before the
			// page's location request is answered.
			new AlertDialog.Builder(WebDownviewAty.this)
					.setMessage(origin + " 请求获取您的位置")
					.setPositiveButton("允许", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The third argument false means the choice is not retained, so the
							// same origin is asked again on its next request.
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					})
					.setCancelable(false)
					.show();
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Resets image blocking after every page load, so remote images are not left blocked.
			webView.getSettings().setBlockNetworkImage(false);
			if (!hasShow) {
				// The stored user_id is concatenated unquoted into the call, so it reaches the
				// script as a JavaScript literal, for example setUserId(42) when the stored value
				// is 42.
				webView.loadUrl("javascript:setUserId(" + SpUtils.getString(WebDownviewAty.this, "user_id") + ")");
				hasShow = !hasShow;
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		/**
		 * Every branch returns true, so the WebView never follows a link by itself; each URL is
		 * either handed to an activity or reloaded here through view.loadUrl.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {
			if (url.contains("platformapi/startapp")) {
				//启动外部应用的代码可能抛出URISyntaxException或ActivityNotFoundException，所以加上try...catch...
				try {
					Uri intentUri = Uri.parse(url);
					// URI_INTENT_SCHEME parses the intent: URL syntax, and clearing the component
					// makes the system resolve the intent by action and data instead of a
					// component named in the URL; any parse or start failure is shown as a toast.
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent.addCategory("android.intent.category.BROWSABLE");
					intent.setComponent(null);
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(WebDownviewAty.this, e.toString(), Toast.LENGTH_LONG).show();
				}
			} else if (url.contains("wenmingxt") || url.contains("xtwenming")) {
				// Opens the link in a new instance of this activity with a fixed title and
				// finishes the current one, so back does not return to the old page.
				Intent intent = new Intent(WebDownviewAty.this, WebDownviewAty.class);
				intent.putExtra("title", "新闻选读");
				intent.putExtra("path", url);
				startActivity(intent);
				finish();
			} else {
				try {
					// Two app schemes are passed to the system as VIEW intents; if no app handles
					// them, the exception becomes a toast and the URL is still consumed.
					if (url.startsWith("imeituan://") || url.startsWith("tuniuapp://")) {//拦截
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addCategory("android.intent.category.BROWSABLE");
						intent.setData(Uri.parse(url));
						startActivity(intent);
						return true;
					}
				} catch (Exception e) {
					Toast.makeText(WebDownviewAty.this, e.toString(), Toast.LENGTH_LONG).show();
					return true;
				}
				if (url.startsWith("weixin://wap/pay?")) {
					try {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} catch (Exception e) {
					}
					// The payment URL is consumed whether or not an activity started; a failed
					// start shows no message.
					return true;
				} else if (url.startsWith("baidumap://map/direction")) {
					try {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
						return true;
					} catch (Exception e) {
						// A failed start of the map direction intent shows a toast that the map
						// app is not installed.
						ToastUtil.showSimpleToast(WebDownviewAty.this, "", "您还未安装百度地图！");
						return true;
					} catch (Throwable e) {
					}
					return true;
				} else if (url.startsWith("mimarket:")) {
					// mimarket: links are consumed with no action.
					return true;
				}
				// 根据defaultUrl获取referer
				if (!StringUtils.isEmpty(defaultUrl)) {
					String[] urljoint = defaultUrl.split("/");
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < urljoint.length; i++) {
						if (i <= 2) {
							sb.append(urljoint[i] + "/");
						}
					}
					referer = new String(sb.deleteCharAt(sb.length() - 1));

				}
				// This override runs after the split, so any defaultUrl containing "oil" always
				// gets the fixed referer regardless of its host.
				if (defaultUrl.contains("zxoil.zx") || defaultUrl.contains("oil")) {
					referer = "https://ms.czb365.com/";
				}

				// Every other link is reloaded in this WebView with a referer header, which plain
				// WebView navigation would not add in this form.
				Map<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("referer", referer);
				view.loadUrl(url, extraHeaders);
			}
			return true;
		}
	}

	/**
	 * Shared across calls; it keeps the last computed value and is empty until the first link
	 * passes through the fallback branch.
	 */
	private String referer = "";

	class JavaCallJs {

		@JavascriptInterface
		public void startLottery() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		@JavascriptInterface
		public void startGiftDetail(final String json) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (StringUtils.isEmpty(json)){

					}
				}
			});
		}

		@JavascriptInterface
		public void startScan(){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 未授权时申请相机权限
					if (ContextCompat.checkSelfPermission(WebDownviewAty.this,
							Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED) {
							// Asks for the camera permission with request code 1 only when it is
							// not yet granted; nothing else happens in this method once it is
							// granted.
							ActivityCompat.requestPermissions(WebDownviewAty.this,
									new String[]{Manifest.permission.CAMERA},
									1);
					}
				}
			});
		}

		@JavascriptInterface
		public void fileDownload(String jsonStr){

		}

		@JavascriptInterface
		public void createwebview(final String json) {
			// WebView只能在主线程中调用
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only http and https URLs are loaded; an empty string, a null value or any
					// other scheme such as javascript: is ignored.
					if (isWebUrl(json)) {
						webView.loadUrl(json);
					}
				}
			});
		}

		private boolean isWebUrl(String url) {
			if (TextUtils.isEmpty(url)) {
				return false;
			}
			String scheme = Uri.parse(url.trim()).getScheme();
			return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
		}

		@JavascriptInterface
		public void idcardScan() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		@JavascriptInterface
		public void externalPaymentEvents(String json) {

		}

		@JavascriptInterface
		public void scan(String value, String mode, String type, String backFunctionName) {

		}

		@JavascriptInterface
		public void share(String str) throws JSONException {
			// Invalid JSON throws from the constructor before any defaults are used; inside the
			// try, a missing key stops parsing there, so fields read earlier keep their new values
			// and the rest keep the defaults.
			JSONObject obj = new JSONObject(str);
			String url = "";
			String title = "智慧仙桃";
			String content = "智慧仙桃";
			String desc = "智慧仙桃";
			String[] imageArray = null;
			try {
				url = obj.getString("url");
				title = obj.getString("title");
				content = obj.getString("content");
				String image = obj.getString("image");
				// image is expected to be a bracketed list; stripping the first and last
				// characters turns ["a","b"] into "a","b" before splitting on commas. An image
				// shorter than two characters throws, is caught, and leaves imageArray null.
				image = image.substring(1, image.length() - 1);
				if (image.contains(",")) {
					imageArray = image.split(",");
				} else {
					imageArray = new String[1];
					imageArray[0] = image;
				}
			} catch (Exception e) {
			}
			// 内容不超过20字时作为分享描述
			int cidx = content.length();
			// Content of 20 characters or fewer becomes the description; for 25 characters the
			// default text is kept.
			desc = (cidx <= 20) ? content : desc;
			if (null == imageArray || StringUtils.isEmpty(imageArray[0])) {
				ShareUtil.setData(title, desc, url, "");
			} else {
				// Strips the quotes around the first image and turns escaped "\/" into "/"; only
				// this first image is passed to ShareUtil.
				imageArray[0] = imageArray[0].substring(1, imageArray[0].length() - 1);
				imageArray[0] = imageArray[0].replace("\\/", "/");
				ShareUtil.setData(title, desc, url, imageArray[0]);
			}
			// 显示窗口
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Runs on the UI thread because the bridge call arrives on a background
					// thread; the panel slides in and the popup is anchored to the bottom of the
					// decor view.
					ll_popup.startAnimation(AnimationUtils.loadAnimation(WebDownviewAty.this, R.anim.activity_translate_in));
					pop.showAtLocation(WebDownviewAty.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
				}
			});
		}

		@JavascriptInterface
		public void startNewsList(String params) throws JSONException {
			// name and url are read first, so a missing flag key still leaves a usable title and
			// URL; an empty URL opens nothing.
			JSONObject obj = new JSONObject(params);
			String realUrl = "";
			String title = "";
			boolean isNativeTitle = false;
			boolean isHorizontalScreen = false;
			try {
				title = obj.getString("name");
				realUrl = obj.getString("url");
				isNativeTitle = obj.getBoolean("isNativeTitle");
				isHorizontalScreen = obj.getBoolean("isHorizontalScreen");
			} catch (Exception e) {
			}
			if (!StringUtils.isEmpty(realUrl)) {
				// Unlike the link handler, this opens a new instance without finishing the current
				// page, so back returns here.
				Intent intent = new Intent(WebDownviewAty.this, WebDownviewAty.class);
				intent.putExtra("title", title);
				intent.putExtra("path", realUrl);
				startActivity(intent);
			}
		}

		@JavascriptInterface
		public void startImageBrowser(String params) throws JSONException {
			JSONObject obj = new JSONObject(params);
			ArrayList<String> imgAry = new ArrayList();
			int currentPosition = 0;
			try {
				// index is read before img, so a missing index aborts the try with an empty list
				// and no viewer is opened.
				currentPosition = obj.getInt("index");
				JSONArray array = obj.getJSONArray("img");
				for (int i = 0; i < array.length(); i++) {
					imgAry.add(array.getString(i));
				}
			} catch (Exception e) {
			}
			if (imgAry.size() > 0 && currentPosition < imgAry.size()) {
				// The viewer opens only with at least one image and an index below the count, and
				// its long-press menu offers save and cancel.
				ArrayList<String> longclicklis = new ArrayList();
				longclicklis.add("保存");
				longclicklis.add("取消");
                PhotoPreview.builder()
						.setPhotos(imgAry)
						.setShowDeleteButton(false)
						.setCurrentItem(currentPosition)
						.setShowToolbar(true)
						.setOnLongClickListData(longclicklis)
						.start(WebDownviewAty.this);
			}
		}

		/**
		 * 后退，关闭当前页面
		 */
		@JavascriptInterface
		public void back() {
			// finish() is posted to the UI thread because the page calls this from the bridge
			// thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			});
		}

		@JavascriptInterface
		public void videoUpload(){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		@JavascriptInterface
		public void startGiftList() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		@JavascriptInterface
		public void startZHXTLotteryDraw(String json) {
		}
	}
}
