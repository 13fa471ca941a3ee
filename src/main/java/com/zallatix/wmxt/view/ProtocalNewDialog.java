/*
 * Full-screen popup that shows an agreement page in a TestWebView, titled with protocalName, with
 * confirm and cancel buttons. The prototal code picks the page: codes 1 to 6 each load one page,
 * and any other code loads nothing. The scroll listener turns on the confirm button once the
 * reader gets near the bottom of the page. Each button first calls the optional listener's OK or
 * Cancel method, then dismisses the popup.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * des:新界面弹窗
 */
public class ProtocalNewDialog extends PopupWindow implements View.OnClickListener {

    private TestWebView webView;
    private TextView cancel_tv, sure_tv,tv_title;
    private CommonDialogClickListener mCommonDialogClick;

    public ProtocalNewDialog(final Context context, int prototal, String protocalName,
                             CommonDialogClickListener mCommonDialogClick) {
        this.mCommonDialogClick = mCommonDialogClick;
        View mRootView = LayoutInflater.from(context).inflate(R.layout.protocal_new_dialog, null);
        webView=mRootView.findViewById(R.id.webView);
        cancel_tv =mRootView.findViewById(R.id.cancel_tv);
        sure_tv =mRootView.findViewById(R.id.sure_tv);
        tv_title=mRootView.findViewById(R.id.tv_title);

        webView.getSettings().setSupportZoom(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//允许访问Js
        settings.setTextSize(WebSettings.TextSize.SMALLER);
        
        // Loads every followed link in this same view and returns true, so navigation stays inside
        // the popup instead of being handed elsewhere.
        webView.setWebViewClient(new WebViewClient() {
            //所有跳转都用此处跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }});
        webView.setOnCustomScroolChangeListener(new TestWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // The distance left below the visible top is the scaled content height minus the
                // scroll offset t. For example, content of 3000 at scale 2 gives 6000; scrolled to
                // t=1500, that leaves 4500, which is under 5000, so confirm is enabled.
                float webViewContentHeight = webView.getContentHeight() * webView.getScale();
                int webViewHeight = webView.getHeight();
                int webViewScrollY = webView.getScrollY();
                float wh =webViewContentHeight-t;
                if (wh<5000) {
                    // Once enabled, the button stays enabled; nothing here disables it again, even
                    // if the user scrolls back up.
                    sure_tv.setEnabled(true);
                    sure_tv.setBackgroundResource(R.mipmap.no_tv_bg);
                }
            }
        });
        // Codes 1 to 6 each load one fixed page at 100% text zoom. Code 5 also sets GBK as the
        // default text encoding, which applies to pages that do not declare their own.
        if(prototal ==1){
            webView .loadUrl("https://www.app-vendor.example/wmxt/nhkh.html");
            settings.setTextZoom(100);
        }else if(prototal ==2){
            webView .loadUrl("https://www.app-vendor.example/wmxt/nhqy.html");
            settings.setTextZoom(100);
        }else if(prototal ==3){
            webView .loadUrl("https://www.app-vendor.example/wmxt/smcc.html");
            settings.setTextZoom(100);
        } else if(prototal ==4){
            webView .loadUrl("https://cluster.city-portal.example/ZHXT/zhxtysxy1.html");
            settings.setTextZoom(100);
        }else if(prototal ==5){
            webView.getSettings().setDefaultTextEncodingName("GBK");
            webView .loadUrl("https://www.app-vendor.example/wmxt/wmxtagreement.html");
            settings.setTextZoom(100);
        }else if(prototal ==6){
            webView .loadUrl("https://cluster.city-portal.example/ZHXT/zhxtysxy.html");
            settings.setTextZoom(100);
        }
        tv_title.setText(protocalName);
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the popup still dismisses either way.
                if (mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickOk();
                }
                dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickCancel();
                }
                dismiss();
            }
        });
        setContentView(mRootView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        // The literal 000000 is octal zero, so the background colour is fully transparent.
        setBackgroundDrawable(new ColorDrawable(000000));
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Callbacks for the two buttons. Each one fires just before the popup dismisses itself.
     */
    public interface CommonDialogClickListener {
        void OnCommonDialogClickCancel();

        void OnCommonDialogClickOk();

    }
}
