/*
 * Shows a full-screen agreement popup that loads one of six fixed web pages and asks the user to
 * confirm before going on. The constructor sets up the web view, picks the page from the prototal
 * code and wires the buttons. Reaching near the end of the page enables the confirm button, while
 * the isRead toggle, shared by the read-mark icon and the confirm handler, decides whether confirm
 * reports OK and closes or only shows a hint. Cancel always reports and closes.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.MyUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 协议弹出框
 */

public class SplashProtocalNewDialog extends PopupWindow implements View.OnClickListener {
    public interface CommonDialogClickListener{
        void OnCommonDialogClickOk();

        void OnCommonDialogClickCancel();
    }

    private CommonDialogClickListener mCommonDialogClick;
    private TestWebView webView;
    private TextView sure_tv;
    private ImageView prototal_read_iv;
    private TextView cancel_tv;
    private TextView tv_title;
    /**
     * Flipped only by the read-mark icon and checked by the confirm button; starts false, so
     * confirm first needs a tap on the icon.
     */
    private boolean isRead=false;

    public SplashProtocalNewDialog(final Context context, int prototal, String protocalName, CommonDialogClickListener listener){
        mCommonDialogClick = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.splash_protocal_new_dialog,null);

        webView = (TestWebView) view.findViewById(R.id.webView);
        cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        prototal_read_iv = (ImageView) view.findViewById(R.id.prototal_read_iv);

        webView.getSettings().setSupportZoom(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);

        //重写网页请求方式为应用内请求
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        webView.setOnCustomScroolChangeListener(new TestWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // getContentHeight is in CSS pixels, so it is multiplied by the scale to compare
                // it with the scroll offset t.
                float webViewContentHeight = webView.getContentHeight() * webView.getScale();//webView的内容高度
                int webViewHeight = webView.getHeight();//webView的高度
                int webViewCurrentY = webView.getScrollY();//当前webView的已经向上滚动的距离
                // Fires only on scroll changes. For example, a content height of 3000 at scale 2.0
                // gives 6000, and scrolling to t = 1500 leaves 4500, which is under 5000, so
                // confirm becomes enabled. Once enabled it is never disabled again here.
                if (webViewContentHeight - t < 5000) {
                    // webView滚动到了底部附近
                    sure_tv.setEnabled(true);
                    sure_tv.setBackgroundResource(R.mipmap.no_tv_bg);
                }
            }
        });

        // The codes 1 to 6 each pick one page; any other value loads nothing and leaves the web
        // view empty.
        if (prototal==1){
            webView.loadUrl("https://www.maker.example/docs/nhkh.html");
            webSettings.setTextZoom(100);
        }else if (prototal==2){
            webView.loadUrl("https://www.maker.example/docs/nhqy.html");
            webSettings.setTextZoom(100);
        }else if (prototal==3){
            webView.loadUrl("https://www.maker.example/docs/smcc.html");
            webSettings.setTextZoom(100);
        }else if (prototal==4){
            webView.loadUrl("https://cluster.customer.example/docs/zhxtysxy1.html");
            webSettings.setTextZoom(100);
        }else if (prototal==5){
            webView.loadUrl("https://www.maker.example/docs/wmxtagreement.html");
            webSettings.setTextZoom(100);
        }else if (prototal==6){
            webView.loadUrl("https://cluster.customer.example/docs/zhxtysxy.html");
            webSettings.setTextZoom(100);
        }

        tv_title.setText(protocalName);

        // Each tap swaps the icon and inverts isRead, so an even number of taps leaves confirm
        // refusing.
        prototal_read_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRead){
                    prototal_read_iv.setImageResource(R.mipmap.prototal_unread1);
                }else {
                    prototal_read_iv.setImageResource(R.mipmap.prototal_read);
                }
                isRead=!isRead;
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling the button by scrolling is not enough; isRead must also be true, or the
                // user only sees the toast.
                if (isRead){
                    if (mCommonDialogClick != null) {
                        mCommonDialogClick.OnCommonDialogClickOk();
                    }
                    dismiss();
                }else {
                    MyUtils.showCenterToast(context,"请先阅读并同意协议！");
                }
            }
        });

        // Cancel does not depend on isRead and always notifies the listener before closing.
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickCancel();
                }
                dismiss();
            }
        });


        // Focusable and outside-touchable are left at the PopupWindow defaults here, so an outside
        // tap does not close this popup.
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.update();
        // A fully transparent background, so the layout supplies whatever dimming shows.
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(colorDrawable);
    }


    @Override
    public void onClick(View v) {

    }

}
