/*
 * Builds a category page with three parts: an X5 WebView showing a fixed portal page, an ad
 * banner, and a two-column grid of dashboard entries. onCreate injects the presenter through
 * Dagger, with MyGetDataHttps as its view callback, then reads categoryid and requests the
 * category list. When that succeeds, the callback sets the title, fills the grid, and starts a
 * second request for banner items using the returned placeid, so the banner depends on the first
 * call. Tapping a grid entry first checks for a stored user token. It then parses the entry's JSON
 * scenedescription to decide whether WebviewAty shows its bar.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerNumbericDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NumbericDetailModule;
import com.zallatix.wmxt.business.mvp.contract.NumbericDetailContract;
import com.zallatix.wmxt.business.mvp.present.NumbericDetailPresenter;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.MoreuseUrlBean;
import com.zallatix.wmxt.ui.adapter.RecommendDowndAdapter;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.Utils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 数字专项
 */

public class NumbericDetailActivity extends BaseActivity {

    /**
     * Fixed page loaded into the embedded WebView; it does not depend on categoryid.
     */
    public static final String URL_DIGITAL_URL = "https://www.portal.example/szxt/index.html";
    /**
     * Filled by init() through the Dagger component, so init must run before any presenter call.
     */
    @Inject
    NumbericDetailPresenter presenter;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.top_ad)
    XBanner top_ad;
    @BindView(R.id.rv_list_down)
    RecyclerView rv_list_down;
    private RecommendDowndAdapter downadapter;
    /**
     * Overwritten in initdata by the "categoryid" extra, which leaves it null when the extra is
     * absent.
     */
    private String categoryid = "";
    List<FixedListBycategoryBean.DashboardInfoListBean> showdata = new ArrayList<>();

    /**
     * Not bound by ButterKnife; initWebView looks it up by id.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numberic_detail);
        ButterKnife.bind(this);
        // Order matters: init injects the presenter, initdata sets categoryid, and only then does
        // initPresenter send the request.
        init();
        initdata();
        initPresenter();
        initView();

    }

    private void initView() {
        initWebView();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // The WebView is screen-width square times 1.2 in height; on a 1080 px wide screen that is
        // 1080 × 1296.
        webView.setLayoutParams(new RelativeLayout.LayoutParams(width,  (int) (width * 1.2) ));
        webView.loadUrl(URL_DIGITAL_URL);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // On touch-down the parent is told not to intercept the gesture, so the
                        // WebView keeps scrolls and zooms that an enclosing scroller would
                        // otherwise take. Returning false still lets the WebView handle the event
                        // itself.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });
    }



    private void initWebView() {

        webView = findViewById(R.id.webview);

        // Network images stay blocked until onPageFinished unblocks them, so the page text renders
        // before images download.
        webView.getSettings().setBlockNetworkImage(true);

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {// 页面加载完成
                super.onPageFinished(view, url);

                webView.getSettings().setBlockNetworkImage(false);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedSslError(
                    WebView view,
                    SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than continuing it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Returning true without loading anything means links tapped inside the page do
                // not navigate, so the view stays on URL_DIGITAL_URL.
                return true;
            }
        });

        // Removes the JavaScript interface registered under that name, so page scripts cannot call
        // it.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);//将图片调整到合适的webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowContentAccess(true);// 内容URL访问
        webSettings.setDatabaseEnabled(true);// 数据库
        webSettings.setDomStorageEnabled(true);// HTML5 本地存储API
        webSettings.setAppCacheEnabled(true);// HTML5 离线存储API

        webSettings.setSavePassword(false); //不保存密码
        webSettings.setSaveFormData(false); //不保存表单数据


        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);

        // LOAD_NO_CACHE makes every load fetch from the network, even though app cache and DOM
        // storage are enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    private void initPresenter() {
        showDialog("加载中...");
        // The dialog shown here is dismissed by upFixedListByCategorySuccess or getFailure.
        presenter.toFixedListByCategory(this, categoryid, "0");

    }

    private void initdata() {
        categoryid = getIntent().getStringExtra("categoryid");
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerNumbericDetailComponent.builder()
                .netComponent(netComponent)
                .numbericDetailModule(new NumbericDetailModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    private void initPlaceid(String placeid) {
        // Only called from the category success callback, with the placeid from that response.
        presenter.toGetAdvBannerItemList(this, "429004", placeid);
    }

    @OnClick({R.id.back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    private class MyGetDataHttps implements NumbericDetailContract.View {
        @Override
        public void upFixedListByCategorySuccess(FixedListBycategoryBean bean) {
            // The dialog is dismissed before the null check, so an empty result still closes it.
            dismissDialog();
            if (bean == null) {
                return;
            }
            // Starts the banner request; it runs even when the description or list below is empty.
            initPlaceid(bean.getPlaceid());
            if (!StringUtils.isEmpty(bean.getDescription())) {
                title_tv.setText(bean.getDescription());
            }
            List<FixedListBycategoryBean.DashboardInfoListBean> dashboardInfoList = bean.getDashboardInfoList();
            downadapter = new RecommendDowndAdapter(NumbericDetailActivity.this, dashboardInfoList);
            downadapter.setOnItemListener(new MyDownItemClickListener());
            // Two columns; nested scrolling is turned off so the list does not run its own nested
            // scroll.
            rv_list_down.setLayoutManager(new GridLayoutManager(NumbericDetailActivity.this, 2));
            rv_list_down.setNestedScrollingEnabled(false);
            rv_list_down.setAdapter(downadapter);
        }

        @Override
        public void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> beans) {
            // An empty list leaves the banner with no data and no autoplay.
            if (beans.size() > 0) {
                top_ad.setData(beans, null);
                top_ad.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        //加载广告图片
                        Glide.with(NumbericDetailActivity.this).
                                load(beans.get(position).getPath()).error(R.drawable.gray_circle).
                                into((ImageView) view);


                        banner.setPageChangeDuration(3000);//设置翻页时长
                    }
                });
                //设置翻页的效果，不需要翻页效果可用不设置
                top_ad.setPageTransformer(Transformer.Alpha);     //翻页动画
                top_ad.setAutoPlayAble(true); //是否开启自动翻页
            }
        }

        @Override
        public void getFailure(String msg) {
            // Failure also closes the loading dialog and shows the message as a short toast.
            dismissDialog();
            Toast.makeText(NumbericDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private class MyDownItemClickListener implements RecommendDowndAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int pos, FixedListBycategoryBean.DashboardInfoListBean bean) {
            //通过sp中的token判断是否登录
            if (TextUtils.isEmpty(SpUtils.getString(NumbericDetailActivity.this, "user_token"))) {
                // With no token, a login snackbar is shown and the item does not open.
                DisplayUtil.showLoginSnackBar(NumbericDetailActivity.this, 0);
                return;
            }
            //解析scenedescription属性
            Gson gson = new Gson();
            // Gson returns null for a null or empty scenedescription, which the next check turns
            // into a silent return.
            MoreuseUrlBean beanDto = gson.fromJson(bean.getScenedescription(),MoreuseUrlBean.class);
            if (beanDto == null){
                return;
            }
            //设置启动的url以及传递的参数
            Intent intent = new Intent(NumbericDetailActivity.this, WebviewAty.class);
            // A missing isShowBar field also cancels the launch.
            if (beanDto.getIsShowBar() == null){
                return;
            }
            // Only the exact string "false" passes 1 (bar hidden); "true", "False" or any other
            // value passes 0.
            if (beanDto.getIsShowBar().equals("false")){
                intent.putExtra("isshowBar",1);//不显示
            }else {
                intent.putExtra("isshowBar",0);
            }
            intent.putExtra("title", bean.getScenename());
            // The page opened is built from extrainfo through Utils.getexchangeUrl, not from
            // scenedescription.
            intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));

            startActivity(intent);
        }
    }
}
