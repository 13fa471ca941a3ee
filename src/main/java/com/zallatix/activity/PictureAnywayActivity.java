/*
 * Hosts one web page in a Tencent X5 WebView, loading the URL from the launching intent and
 * choosing the native title bar, its text and the screen orientation from the id extra. onCreate
 * runs a fixed order: initTitle binds the bars and installs listeners, initWebView builds the
 * WebView those listeners use, initShareSelect builds the share popup, then the URL loads. Links
 * clicked inside the page are loaded in place and recorded in loadHistoryUrls, which back() pops
 * in step with the WebView history. Page script calls native code through the "jsObj" bridge to
 * share, go back, start a video upload or preview a document.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.ShareUtil;
import com.zallatix.util.StatusBarUtil;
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
import org.sytalor.ui.BindView;
import org.sytalor.utils.StringUtils;

/**
 * 页面专用（渲染页面）
 */
public class PictureAnywayActivity extends Activity
{
	private IWXAPI api;// 微信分享
	private Tencent mTencent; // qq分享
	private Context mContext;
	/**
	 * Created in initShareSelect together with ll_popup. The title share button, share() and
	 * fileDownload() all show it, so initShareSelect must run before any of them.
	 */
	private PopupWindow pop = null;
	private WebView webView;
	private String url;
	private String VIDEOPATH = "";
	final int				   version = Build.VERSION.SDK_INT;
	private Intent intent;
	private RelativeLayout title_layout;
	private ImageView back_iv;
	private TextView title_tv;
	private TextView share_tv;
	private LinearLayout ll_popup;
	
	/**
	 * Holds each URL that shouldOverrideUrlLoading loaded in place. The URL loaded by onCreate or
	 * by a tab click is never added, so the list's size is the number of in-page steps back() may
	 * take.
	 */
	private ArrayList<String> loadHistoryUrls = new ArrayList<String>();
	
	private RelativeLayout new_title_layout;
	private ImageView new_back_iv;
	private TextView new_title_tv;
	
	private LinearLayout left_layout;
	private ImageView left_iv;
	private TextView left_tv;
	private LinearLayout right_layout;
	private ImageView right_iv;
	private TextView right_tv;
	
	private View line;//分割线
	
	@BindView(id = R.id.bottom_menu_five_tv)
	public TextView bottom_menu_five_tv;
	@BindView(click = true, id = R.id.bottom_menu_four)
	public LinearLayout bottom_menu_four;
	@BindView(id = R.id.bottom_menu_four_img)
	public ImageView bottom_menu_four_img;
	@BindView(id = R.id.bottom_menu_four_tv)
	public TextView bottom_menu_four_tv;
	@BindView(click = true, id = R.id.bottom_menu_one)
	public LinearLayout bottom_menu_one;
	@BindView(id = R.id.bottom_menu_one_img)
	public ImageView bottom_menu_one_img;
	@BindView(id = R.id.bottom_menu_one_tv)
	public TextView bottom_menu_one_tv;
	@BindView(click = true, id = R.id.bottom_menu_three)
	public LinearLayout bottom_menu_three;
	@BindView(id = R.id.bottom_menu_three_img)
	public ImageView bottom_menu_three_img;
	@BindView(id = R.id.bottom_menu_three_tv)
	public TextView bottom_menu_three_tv;
	@BindView(click = true, id = R.id.bottom_menu_two)
	public LinearLayout bottom_menu_two;
	@BindView(id = R.id.bottom_menu_two_img)
	public ImageView bottom_menu_two_img;
	@BindView(id = R.id.bottom_menu_two_tv)
	public TextView bottom_menu_two_tv;
	@BindView(click = true, id = R.id.fast_releas_iv)
	public ImageView fast_releas_iv;
	@BindView(id = R.id.tv_message_no)
	public TextView tv_message_no;
	
	/**
	 * Intent extra keys read by onCreate and initTitle; previewword uses the same keys to open a
	 * second instance of this activity.
	 */
	public static final String PARAM_URL="param_url";
	public static final String PARAM_ID="param_id";
	public static final String PARAM_NAME="param_title";
	/**
	 * Null-checked in onPageFinished and onDestroy, so both still work while it is unset.
	 */
	private SonicSession sonicSession;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_anyway);
		intent = getIntent();
		mContext = this;
		url = intent.getStringExtra(PARAM_URL);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		//初始化页头
		initTitle(intent.getStringExtra(PARAM_ID));
		//初始化webView
		initWebView();
		// The bridge registered in initWebView can call share() as soon as the page loads, so the
		// popup must exist before loadUrl runs.
		initShareSelect(this);
		webView.loadUrl(url);
		
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is consumed, so leaving goes through back_iv, new_back_iv or the page
		// calling jsObj.back().
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			//屏蔽返回键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	//页头
	private void initTitle(final String id) {
		title_layout = (RelativeLayout) findViewById(R.id.title_layout);
		back_iv = (ImageView) findViewById(R.id.back_iv);
		title_tv = (TextView) findViewById(R.id.title_tv);
		share_tv = (TextView) findViewById(R.id.share_tv);
		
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
		// Hidden by default; only the two tab ids below show it.
		new_title_layout.setVisibility(View.GONE);
		
		String title = intent.getStringExtra(PARAM_NAME);
		// Only "register" and "project" turn landscape; every other id, including a null one,
		// stays portrait.
		if ("register".equals(id) || "project".equals(id)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Some branches prefer the title extra and fall back to a fixed label, for example
		// "com.wmxt.lifefee" with an empty title shows its default label. Others ignore the extra
		// and always show their fixed label.
		if ("com.wmxt.lifefee".equals(id)) {
			if (!StringUtils.isEmpty(title)) {
				title_tv.setText(title);
			} else {
				title_tv.setText("生活缴费");
			}
			title_layout.setVisibility(View.VISIBLE);
		} else if ("com.wmxt.certification".equals(id)) {
			if (!StringUtils.isEmpty(title)) {
				title_tv.setText(title);
			} else {
				title_tv.setText("办证入口");
			}
			title_layout.setVisibility(View.VISIBLE);
		}  else if ("hbxt.zhiyuanyun.com".equals(id)) {
			if (!StringUtils.isEmpty(title)) {
				title_tv.setText(title);
			} else {
				title_tv.setText("志愿服务");
			}
			title_layout.setVisibility(View.VISIBLE);
		} else if ("com.wmxt.news.ccws".equals(id) || "com.wmxt.news.czbk".equals(id)) {
			if (!StringUtils.isEmpty(title)) {
				title_tv.setText(title);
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
			if (!StringUtils.isEmpty(title)) {
				title_tv.setText(title);
			} else {
				title_tv.setText("新闻详情");
			}
			title_layout.setVisibility(View.VISIBLE);
		} else if ("zhxt".equals(id)) {
			title_tv.setText("智慧仙桃");
			title_layout.setVisibility(View.VISIBLE);
		} else if ("com.living.list".equals(id)) {
			// The only branch that shows share_tv.
			title_tv.setText("智慧仙桃");
			share_tv.setVisibility(View.VISIBLE);
			title_layout.setVisibility(View.VISIBLE);
		} else if ("xxgk".equals(id)) {
			title_tv.setText("文件预览");
			title_layout.setVisibility(View.VISIBLE);
		} else if ("com.wmxt.news.czdt".equals(id) || "com.wmxt.news.gysp".equals(id)) {
			// Tabbed layout: the left tab starts selected, but the page shown first is still the
			// intent URL, not the left tab's URL. An empty title extra leaves new_title_tv with
			// its layout text.
			new_title_layout.setVisibility(View.VISIBLE);
			
			if (!StringUtils.isEmpty(title)) {
				new_title_tv.setText(title);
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
			// For an unknown or null id, both bars and the divider are hidden. With the back key
			// consumed, leaving then depends on the page calling jsObj.back().
			title_layout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		back_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The preview screen skips in-page history and closes at once.
				if ("xxgk".equals(id)) {
					PictureAnywayActivity.this.onBackPressed();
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
				// Shares the url field, which is the launch URL, not whatever page the user has
				// navigated to since.
				ShareUtil.setData("智慧仙桃", "智慧仙桃", url, "");
				// 显示窗口
				ll_popup.startAnimation(AnimationUtils.loadAnimation(PictureAnywayActivity.this, R.anim.activity_translate_in));
				pop.showAtLocation(PictureAnywayActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
		});
		
		// Stopping, clearing WebView history and emptying loadHistoryUrls before loading means a
		// later back() closes the activity instead of returning to pages of the other tab.
		right_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				left_layout.setSelected(false);
				right_layout.setSelected(true);
				leftDefault();
				rightSelected();
				
				webView.stopLoading();
				webView.clearHistory();
				loadHistoryUrls.clear();
				
				if ("com.wmxt.news.czdt".equals(id)) {
					webView.loadUrl(GlobalVarible.dongtai_url);
				} else {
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
					webView.loadUrl(GlobalVarible.ccdt_url);
				} else {
					webView.loadUrl(GlobalVarible.gysp_url);
				}
			}
		});
	}
	
	/**
	 * The four state helpers swap icon, tint and text colour. Selected passes 255, 255, 255, 255
	 * to setIconColor and default passes 30, 142, 252, 255. The click handlers always pair one
	 * selected call with one default call.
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
	private void initWebView()
	{
		webView =  (WebView) findViewById(R.id.webview);
		
		// Network images are held back during the first load and released in onPageFinished.
		// Nothing blocks them again for later pages.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);

				if (sonicSession != null) {
					sonicSession.getSessionClient().pageFinish(url);
				}

				webView.getSettings().setBlockNetworkImage(false);
			}
			
			@Override
			public void onPageStarted(WebView view, String pageUrl, Bitmap favicon)
			{
				super.onPageStarted(view, pageUrl, favicon);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String Url)
			{
				// A previewword call sets isPreview, so the next URL reaching here is dropped once
				// and the flag reset. Otherwise the URL is recorded and loaded by hand. Returning
				// true in both cases stops the WebView loading it itself.
				if (isPreview) {
					isPreview = false;
				} else {
					loadHistoryUrls.add(Url);
					view.loadUrl(Url);
				}
				
				return true;
			}
		});
		try{
			// The extension is null when the X5 core is not in use, so the video settings are
			// skipped. The try keeps a failure here from stopping the rest of the setup.
			if (webView.getX5WebViewExtension() != null)
			{
				Bundle data = new Bundle();
				data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
				data.putBoolean("supportLiteWnd", false);//是否在WindowId大小下支持同层播放
				data.putInt("DefaultVideoScreen", 2);//全屏模式时竖屏全屏  1表示横屏全屏，2表示竖屏全屏，不设置默认为横屏全屏
				webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

			}
		}catch(Exception e){
			e.printStackTrace();
		}

		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		intent.putExtra("loadUrlTime",
				System.currentTimeMillis());

		WebSettings webSetting =  webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		// Methods of JavaCallJs are reachable from page script as jsObj.*. They are called off the
		// UI thread, which is why the ones touching views post through runOnUiThread.
		webView.addJavascriptInterface(new JavaCallJs(), "jsObj");
		webSetting.setAllowContentAccess(true);
		webSetting.setDatabaseEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setSavePassword(false);
		webSetting.setSaveFormData(false);
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setAllowFileAccess(false);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Releases the session first, then stops the WebView, removes its children, destroys it and
	 * nulls the field.
	 */
	@Override
	protected void onDestroy()
	{
		if (sonicSession != null) {
			sonicSession.destroy();
			sonicSession = null;
		}

		if (webView != null) {
			webView.stopLoading();
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Trace: the initial page A, then in-page clicks to B and C give the list [B, C]. back()
	 * leaves [B] and shows B, a second call leaves [] and shows A. A third call finds the list
	 * empty and closes the activity.
	 */
	private void back() {
		webView.stopLoading();
		if (webView.canGoBack() && loadHistoryUrls.size() > 0) {
			loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
			webView.goBack();
		} else {
			onBackPressed();
		}
	}

	private boolean isPreview = false;
	
	/**
	 * Bridge object exposed to page script; it shares isPreview, the popup and ShareUtil data with
	 * the activity.
	 */
	class JavaCallJs{
		@JavascriptInterface
		public void share(String data) throws JSONException {
			// Input that is not a JSON object throws JSONException out to the caller before any
			// share data is set.
			JSONObject js = new JSONObject(data);
			String shareurl = "";
			String content = "智慧仙桃", title = "智慧仙桃", img[] = null, fengmian = "";
			// A missing key aborts the rest of this block and keeps the defaults for the later
			// fields. For example, a missing "title" leaves title, content and img at their
			// defaults while shareurl is already set.
			try {
				shareurl = js.getString("url");
				title = js.getString("title");
				content = js.getString("content");
				
				fengmian = js.getString("image");
				// "image" is read as a bracketed, quoted list. Trace: ["\/img\/a.jpg","b.jpg"]
				// loses its brackets here, is split on the comma, and the first item
				// "\/img\/a.jpg" later becomes /img/a.jpg. Only that first image is shared.
				fengmian = fengmian.substring(1, fengmian.length() - 1);
				if (fengmian.contains(",")) {
					img = fengmian.split(",");
				} else {
					img = new String[]{fengmian};
				}
			} catch (Exception e) {

			}

			// Content longer than 20 characters is replaced with the default label.
			if (content.length() > 20) {
				content = "智慧仙桃";
			}

			if (img != null && !StringUtils.isEmpty(img[0])) {
				img[0] = img[0].substring(1, img[0].length() - 1);
				img[0] = img[0].replace("\\/", "/");
				ShareUtil.setData(title, content, shareurl, img[0]);
			} else {
				ShareUtil.setData(title, content, shareurl, "");
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 显示窗口
					ll_popup.startAnimation(AnimationUtils.loadAnimation(PictureAnywayActivity.this, R.anim.activity_translate_in));
					pop.showAtLocation(PictureAnywayActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				}
			});
		}

		/**
		 * Goes through onBackPressed directly, skipping the in-page history that the title back
		 * button uses.
		 */
		@JavascriptInterface
		public void back() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onBackPressed();
				}
			});
		}

		@JavascriptInterface
		public void videoUpload() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(PictureAnywayActivity.this, UploadVedioActivity.class);
					startActivity(intent);
				}
			});
		}

		@JavascriptInterface
		public void fileDownload(String data) {
			//分享信息公开PDF链接
			ShareUtil.setData("智慧仙桃", "信息公开", data, "");
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 显示窗口
					ll_popup.startAnimation(AnimationUtils.loadAnimation(PictureAnywayActivity.this, R.anim.activity_translate_in));
					pop.showAtLocation(PictureAnywayActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				}
			});

		}
		
		@JavascriptInterface
		public void previewword(String data) {
			isPreview = true;
			if (!StringUtils.isEmpty(data)) {
				// The viewer address is built by appending data as the src query value.
				final String preview_url = "http://view.officeapps.live.com/op/view.aspx?src=" + data;
					Intent intent = new Intent(PictureAnywayActivity.this, PictureAnywayActivity.class);
					intent.putExtra(PictureAnywayActivity.PARAM_URL,preview_url);
					// The "xxgk" id gives the new instance the file preview title and a back
					// button that closes it directly.
					intent.putExtra(PictureAnywayActivity.PARAM_ID, "xxgk");
					startActivity(intent);
				
			} else {
				Toast.makeText(PictureAnywayActivity.this, "抱歉，链接丢失啦！", Toast.LENGTH_LONG).show();
			}
		}
	}

	//分享弹窗及qq、微信分享
	public void initShareSelect(Context context) {
		// Creates the QQ and WeChat API objects the share items use, then builds the popup. Each
		// share item sends whatever ShareUtil.setData last stored.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
		/* 获取IWXAPI的实例 */
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true); //创建api实例
		api.registerApp("YOUR_WECHAT_APP_ID");  //注册wx到微信

		// 创建窗口
		pop = new PopupWindow(context);

		View view = this.getLayoutInflater().inflate(R.layout.share_popup, null);
		pop.setContentView(view);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		// The popup covers the whole window, so a tap on the parent view around the panel
		// dismisses it like cancel.
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		RelativeLayout item_popupwindows_qq_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);
		RelativeLayout item_popupwindows_qq_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);
		RelativeLayout item_popupwindows_wx_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);
		RelativeLayout item_popupwindows_wx_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);
		TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
		cancel_tv.setOnClickListener(new OnClickListener() {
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
		item_popupwindows_qq_friend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.qq(false, mTencent, PictureAnywayActivity.this);
				// The page's shareSuccess() is called as soon as the share call returns, whatever
				// its outcome, then the popup closes. The three other share items follow the same
				// order.
				webView.loadUrl("javascript:shareSuccess()");
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		
		item_popupwindows_qq_zone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ShareUtil.qq(true, mTencent, PictureAnywayActivity.this);
				webView.loadUrl("javascript:shareSuccess()");
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_wx_friend.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 0：微信好友
				ShareUtil.share2weixin(0, api, PictureAnywayActivity.this);
				webView.loadUrl("javascript:shareSuccess()");
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_wx_zone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 1：朋友圈
				ShareUtil.share2weixin(1, api, PictureAnywayActivity.this);
				webView.loadUrl("javascript:shareSuccess()");
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}
}
