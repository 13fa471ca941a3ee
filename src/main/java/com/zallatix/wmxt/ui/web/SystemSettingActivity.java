/*
 * Shows one web page in a WebView, taking the address and an optional title from the starting
 * intent. onCreate configures the view, sends non-web links and downloads through openOutside to
 * other apps, and loads the page only when an address was given. Both the title bar's left button
 * and the hardware back key go through goBack, which walks the page history before closing the
 * screen. onDestroy releases the WebView.
 */
package com.zallatix.wmxt.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

/**
 * A web page in its own screen: "path" is the address, "title" the title, and "isshowBar" 1
 * hides the title bar (the voting page opened from a link, the settings portal, education fee
 * payment).
 */
public class SystemSettingActivity extends BaseActivity {

    /**
     * Set by the generated binding during ButterKnife.bind, so it can only be used after that call
     * in onCreate.
     */
    WebView webView;
    /**
     * Kept as a field because the chrome client reads it later to decide whether the page's own
     * title may replace it.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_system_setting);
        // Binding must follow setContentLayout, because the WebView is looked up in the inflated
        // layout; before that call webView is still null.
        ButterKnife.bind(this);
        String path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");
        // The extra defaults to 0 when it is missing, so only an explicit 1 takes this branch.
        if (getIntent().getIntExtra("isshowBar", 0) == 1) {
            IshowTitle();
        }
        setTopTitle(StringUtils.isEmpty(title) ? "" : title);
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode fits pages laid out for a desktop width to the screen;
        // pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web pages stay in this view; other schemes (tel:, weixin:...) go to the system.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
                openOutside(url);
                // Returning true tells the WebView the link is handled, so it does not try to load
                // a scheme it cannot show.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The caller's title wins; without one the page's own title is shown.
                if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(pageTitle)) {
                    setTopTitle(pageTitle);
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Files are not downloaded in the app; the address goes to whatever app can open
                // it.
                openOutside(url);
            }
        });
        // The clients are installed before this check, so with an empty address the screen stays
        // open on a blank page and a toast, and back still works.
        if (StringUtils.isEmpty(path)) {
            MyUtils.showCenterToast(this, "链接地址为空");
            return;
        }
        webView.loadUrl(path);
    }

    /**
     * Hands a link this view cannot show (a download, another app's scheme) to the system.
     */
    private void openOutside(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            MyUtils.showCenterToast(this, "未找到可以打开该内容的应用");
        }
    }

    private void goBack() {
        // Steps back one page while the WebView has history, so only back from the first loaded
        // page closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Consuming the key keeps the default back handling in super from finishing the screen
            // and skipping the page history.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Frees the WebView's resources when the screen closes.
            webView.destroy();
        }
        super.onDestroy();
    }
}
