/*
 * Shows one news item: it reads the item id from the launching intent, posts it as JSON to the
 * news-detail endpoint, and renders the returned title and HTML body in a WebView. onCreate runs
 * setup in a fixed order: toolbar, id, WebView settings, request, then the share popup. Link taps
 * inside the rendered HTML are routed by file extension to a PDF screen, back into the same
 * WebView, or to a file viewer. A full-screen share popup offers QQ friend/zone and WeChat
 * friend/timeline targets through ShareUtil, and every choice closes the popup afterwards.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.financial.ZcNewsDetailBean;
import com.zallatix.wmxt.ui.user.word.FileDisplayActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.ShareUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailActivity extends BaseActivity {
	TextView title_tv;
	WebView webView;
	private String mid ;//新闻id

	private Tencent mTencent;
	private IWXAPI api;
	private PopupWindow pop = null;
	private LinearLayout ll_popup;
	/**
	 * Last HTML string built in onSuccess: the viewport/style header followed by the server body.
	 */
	String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_credit_news_detail);
		ButterKnife.bind(this);
		// initData must run before getData, because getData serializes mid into the request body;
		// initWebSetting also runs first so the link-routing client is installed before content
		// arrives.
		initView();
		initData();
		initWebSetting();
		getData();
		initShareSelect(this);
	}

	//初始化分享
	public void initShareSelect(final Context mContext) {
		//QQ分享
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		//微信分享
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
		// The popup is built once per activity and reused; MATCH_PARENT in both dimensions makes
		// it cover the screen, with the `parent` layout acting as the grey backdrop whose tap
		// closes it.
		pop = new PopupWindow(mContext);
		android.view.View view = getLayoutInflater().inflate(R.layout.share_popup, null);
		pop.setContentView(view);
		ll_popup = view.findViewById(R.id.ll_popup);
		pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		// Focusable plus outside-touchable lets the popup take key input and be dismissed by a
		// touch outside it.
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		RelativeLayout parent = view.findViewById(R.id.parent);
		RelativeLayout item_popupwindows_qq_friend = view.findViewById(R.id.item_popupwindows_qq_friend);
		RelativeLayout item_popupwindows_qq_zone = view.findViewById(R.id.item_popupwindows_qq_zone);
		RelativeLayout item_popupwindows_wx_friend = view.findViewById(R.id.item_popupwindows_wx_friend);
		RelativeLayout item_popupwindows_wx_zone = view.findViewById(R.id.item_popupwindows_wx_zone);
		TextView cancel_tv = view.findViewById(R.id.cancel_tv);
		cancel_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each close path dismisses the popup and also clears any animation left on
				// ll_popup.
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		//分享界面点击灰色地方返回
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_qq_friend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The QQ friend item passes false and the QQ zone item passes true; that flag is
				// the only difference between the two calls.
				ShareUtil.qq(false, mTencent, NewsDetailActivity.this);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_qq_zone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.qq(true, mTencent, NewsDetailActivity.this);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_wx_friend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The wx_friend item passes 0 and the wx_zone item passes 1 to share2weixin, using
				// the WeChat API registered above.
				ShareUtil.share2weixin(0, api, NewsDetailActivity.this);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_wx_zone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.share2weixin(1, api, NewsDetailActivity.this);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}

	/**
	 * 获取数据
	 */
	private void getData(){
		// The loading dialog opened here is closed in onNext for every response, whether it
		// succeeds or fails.
		showDialog("数据加载中..");
		JSONObject obj = new JSONObject();
		try {
			// With no "id" extra, mid is null, and Android's org.json removes the key on a null
			// value, so the body becomes {}.
			obj.put("id",mid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
		// The request runs on the io scheduler and its callbacks run on the main thread, so the
		// handlers below can touch views directly.
		HttpClient.Builder.getYJOAServer().getNewsDetail(requestBody)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseFinancialObserverHttp<ZcNewsDetailBean>(NewsDetailActivity.this) {

					@Override
					public void onSuccess(ZcNewsDetailBean data) {
						// A null bean, or an empty title or body, leaves the matching view
						// unchanged rather than clearing it.
						if(data!=null){
							if(!TextUtils.isEmpty(data.getTitle())){
								title_tv.setText(data.getTitle());
							}
							if(!TextUtils.isEmpty(data.getInfoContent())){
								// The prepended viewport meta tag fixes the scale to device width,
								// and img{max-width:100%} shrinks wide images to fit the screen.
								content = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style>img{max-width:100%}</style></header>"
										+ data.getInfoContent();
								// The base URL lets relative image and link paths in the body
								// resolve against Constants.URL_YQ_BASE.
								webView.loadDataWithBaseURL(Constants.URL_YQ_BASE,content, "text/html", "UTF-8", null);
							}
						}
					}

					@Override
					public void onNext(HttpResponse<ZcNewsDetailBean> response) {
						super.onNext(response);
						dismissDialog();
						// Any code other than 200 shows the server's message as a centred toast;
						// the dialog is dismissed in both cases.
						if (response.getCode() != 200)
							MyUtils.showCenterToast(NewsDetailActivity.this, response.getMessage());
					}
				});

	}

	private void initData(){
		mid = getIntent().getStringExtra("id");
	}

	private void initView(){
		setTopTitle("资讯详情");
		getbtn_left().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void initWebSetting() {
		WebSettings settings = webView.getSettings();
		settings.setDisplayZoomControls(false);
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true); // 支持缩放
		settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
		settings.setBuiltInZoomControls(true);// 启用内置缩放
		settings.setDisplayZoomControls(false);// 隐藏缩放按钮
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条
 
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setBlockNetworkImage(false);

		// setMixedContentMode exists only from API 21, so older devices skip this call.
		if (Build.VERSION.SDK_INT >= 21) {
			//android5.0以上
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}



		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Routing uses the text after the last dot: "…/a.pdf" gives ".pdf" and opens
				// PDFDatabaseActivity, "…/p.html" reloads in this WebView, "…/f.docx" opens
				// FileDisplayActivity, and a URL with no dot loads in place.
				int index = url.lastIndexOf(".");

				if (index < 0) {
					webView.loadUrl(url);
				} else {

					String endUrl = url.substring(index, url.length());
					if (endUrl.endsWith("pdf")) {
						Intent intent = new Intent(NewsDetailActivity.this, PDFDatabaseActivity.class);
						intent.putExtra("url", url);
						startActivity(intent);
					} else if (endUrl.endsWith("html")) {
						webView.loadUrl(url);
					} else {
						FileDisplayActivity.show(NewsDetailActivity.this, url);
					}
				}
				// Returning true stops the WebView from navigating on its own, because every
				// branch above has already handled the URL.
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient());
	}

	/**
	 * These lifecycle overrides only delegate to BaseActivity and add no behaviour of their own.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}



	@Override
	protected void onDestroy(){

		super.onDestroy();
	}


	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}













}
