/*
 * Shows a web page inside an embedded WebView, with a title picked from a numeric type. onCreate
 * reads the page address and the type from the launching Intent and configures the base activity.
 * initWidget then sets the title, sets up the WebView and loads the page. Links followed inside
 * the page open in the same view, and onDestroy releases the WebView.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.util.StatusBarUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

/**
 * The Intent extras "url" and "type" decide what this screen shows.
 */
public class WebviewAty extends NRBBaseAty {
	@BindView(id = R.id.webView)
	private WebView webView;

	@BindView(click=true,id = R.id.title_left)
	public LinearLayout title_left;

	@BindView(id = R.id.title_name)
	public TextView title_name;

	/**
	 * Address to load, taken from the "url" extra; holds null if the extra is absent.
	 */
	private String url = "";
	/**
	 * Selects the title: 0 to 5 map to fixed titles, anything else, including the default -1,
	 * leaves the title empty.
	 */
	private int type = -1;
	//	WebSettings.TextSize.SMALLEST 最小的字体
	WebSettings settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_webview);
		setTitileResId(R.layout.view_title_base);
		setCheckAuthInfoFlag(false);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);

		// The extras and the layout, title and navigation setters are handled before
		// super.onCreate, so they are in place when the base class's setup runs.
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		type = intent.getIntExtra("type", -1);
		super.onCreate(savedInstanceState);

	}
	@Override
	protected void onDestroy() {
		if (webView!=null){
			// Releases the WebView's resources before the activity is torn down.
			webView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void initData() {
		super.initData();

	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.title_left:
				// The left title area acts as a back button.
				onBackPressed();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Example: type 2 gives the third fixed title, while a missing extra (-1) falls through to
		// an empty title.
		if (type == 0) {
			title_name.setText("注册协议");
		} else if (type == 1) {
			title_name.setText("帮助中心");
		} else if (type == 2) {
			title_name.setText("用户指南");
		} else if (type == 3) {
			title_name.setText("办证入口");
		}else if (type == 4) {
			title_name.setText("新闻详情");
		}else if (type == 5) {
			title_name.setText("文明豆规则");
		} else {
			title_name.setText("");
		}
		title_name.getPaint().setFakeBoldText(true);
		title_left.setVisibility(View.VISIBLE);
		settings = webView.getSettings();
		settings.setSupportZoom(true);
		// Zoom is allowed, and text starts at the smallest preset size.
		settings.setTextSize(WebSettings.TextSize.SMALLEST);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		// Each link clicked inside the page is loaded in this same WebView, and returning true
		// marks the navigation as handled here.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

}
