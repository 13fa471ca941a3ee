/*
 * Shows one category of entries. onCreate injects a presenter, reads the category id from the
 * launching Intent, and asks the presenter for that category's entries, with a loading dialog
 * shown until an answer comes back. Answers arrive through the inner MyGetDataHttps callback. It
 * starts a banner request for the response's place id, sets the title, fills a three-column grid
 * with at most the first three entries and fills a two-column grid with all of them. Clicks in
 * either grid need a stored user token, then go by scene id to the scan, web, help or
 * nested-category screens.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMoreDetailCompoent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MoreDetailModule;
import com.zallatix.wmxt.business.mvp.contract.MoreDetailContract;
import com.zallatix.wmxt.business.mvp.present.MoreDetailPresenter;
import com.zallatix.wmxt.model.ExtrainfoBean;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.HomeFolderBean;
import com.zallatix.wmxt.ui.adapter.RecommendAdapter;
import com.zallatix.wmxt.ui.adapter.RecommendDowndAdapter;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.Utils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * showDialog, dismissDialog, setContentLayout and IshowTitle are not defined here, so they come
 * from BaseActivity or its ancestors.
 */
public class MoreDetailActivity extends BaseActivity {


    /**
     * Replaced in initdata by whatever getStringExtra returns, which is null when the launching
     * Intent has no "categoryid" extra; initPresenter then sends that value unchanged.
     */
    private String categoryid = "";

    /**
     * Both adapters are rebuilt on every successful category response rather than updated in
     * place.
     */
    private RecommendAdapter adapter;

    private RecommendDowndAdapter downadapter;

    /**
     * Assigned through MoreDetailActivity_MembersInjector when init() runs inject(this); any
     * method using presenter must run after init.
     */
    @Inject
    MoreDetailPresenter presenter;

    /**
     * Backing list for the top grid; each successful response appends at most three entries to it.
     */
    List<FixedListBycategoryBean.DashboardInfoListBean> showdata = new ArrayList<>();

    /**
     * These view fields are package-private so MoreDetailActivity_ViewBinding, in the same
     * package, can assign them in ButterKnife.bind and set them back to null in unbind.
     */
    RecyclerView rv_list;

    RecyclerView rv_list_down;

    TextView title_tv;

    XBanner top_ad;

    /**
     * The order matters. The layout must be set before ButterKnife.bind so the bound ids exist.
     * init must come before initPresenter, because it supplies presenter. initdata must also come
     * first, because the request uses categoryid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_moredetail);
        ButterKnife.bind(this);
        init();
        initdata();
        initView();
        initWidget();
        initPresenter();
    }


    /**
     * The dialog shown here is closed in upFixedListByCategorySuccess or getFailure, whichever the
     * presenter calls.
     */
    private void initPresenter() {
        showDialog("加载中...");
        presenter.toFixedListByCategory(this, categoryid, "0");
    }


    private void initView() {
        IshowTitle();
    }

    private void initdata() {
        Intent intent = getIntent();
        categoryid = intent.getStringExtra("categoryid");
    }


    /**
     * The module receives a MyGetDataHttps instance as the contract view, so every presenter
     * result in this screen comes back through that inner class.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerMoreDetailCompoent.builder().netComponent(netComponent)
                .moreDetailModule(new MoreDetailModule(new MyGetDataHttps()))
                .build().inject(this);
    }


    /**
     * Called from the category success callback; its result arrives in
     * upGetAdvBannerItemListSuccess.
     */
    private void initPlaceid(String placeid) {
        presenter.toGetAdvBannerItemList(this, "429004", placeid);
    }

    /**
     * Wired to back_layout by the view binding; any other id falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initWidget() {

    }

    /*
     * 网络请求回调
     */
    private class MyGetDataHttps implements MoreDetailContract.View {
        /**
         * The dialog is dismissed before the null check, so it also closes when the response body
         * is null.
         */
        @Override
        public void upFixedListByCategorySuccess(FixedListBycategoryBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            // The banner request goes out before the grids are built, using the place id carried
            // in this response.
            initPlaceid(bean.getPlaceid());//获取广告
            // The title only changes when the description is non-empty; otherwise title_tv keeps
            // its layout text.
            if (!StringUtils.isEmpty(bean.getDescription())) {
                title_tv.setText(bean.getDescription());
            }
            // Copies min(3, size) entries. A list of five puts entries 0 to 2 in the top grid, and
            // a list of two puts both.
            if (bean.getDashboardInfoList().size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    showdata.add(bean.getDashboardInfoList().get(i));
                }
            } else {
                for (int i = 0; i < bean.getDashboardInfoList().size(); i++) {
                    showdata.add(bean.getDashboardInfoList().get(i));
                }
            }


            //第一部分UI界面
            adapter = new RecommendAdapter(MoreDetailActivity.this, showdata);
            adapter.setOnItemListener(new MyItemClickListener());
            rv_list.setLayoutManager(new GridLayoutManager(MoreDetailActivity.this, 3));
            // Nested scrolling is turned off on both grids, so they do not pass nested scroll
            // events up to a scrolling parent.
            rv_list.setNestedScrollingEnabled(false);
            rv_list.setAdapter(adapter);

            //第二部分UI界面

            downadapter = new RecommendDowndAdapter(MoreDetailActivity.this, bean.getDashboardInfoList());
            // The lower grid gets the full list, not showdata. So the first three entries appear
            // in both grids.
            downadapter.setOnItemListener(new MyDownItemClickListener());
            rv_list_down.setLayoutManager(new GridLayoutManager(MoreDetailActivity.this, 2));
            rv_list_down.setNestedScrollingEnabled(false);
            rv_list_down.setAdapter(downadapter);

        }

        @Override
        public void upGetAdvBannerItemListSuccess(final ArrayList<GetAdvBannerItemListBean> beans) {
            // An empty list leaves the banner untouched; data, transformer and auto-play are only
            // set when there is at least one item.
            if (beans.size() > 0) {
                top_ad.setData(beans, null);
                top_ad.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Uses position to index the captured beans list. A failed image load
                        // shows gray_circle. The page change duration is applied again each time a
                        // page is bound.
                        Glide.with(MoreDetailActivity.this).load(beans.get(position).getPath()).error(R.drawable.gray_circle).into((ImageView) view);
                        banner.setPageChangeDuration(3000);
                    }
                });
                //设置XBanner页面切换效果
                top_ad.setPageTransformer(Transformer.Alpha);
                top_ad.setAutoPlayAble(true);
            }
        }

        @Override
        public void getFailure(String message) {
            // Only closes the dialog. The message is ignored, and the grids and title stay as they
            // were.
            dismissDialog();

        }

        //第二部分，list part点击RvNewsItemClickListener
        private class MyDownItemClickListener implements RecommendDowndAdapter.RvNewsItemClickListener {

            /**
             * Without a stored "user_token" a login snackbar is shown and no screen opens.
             * Otherwise the scene id picks the target: appfunc, url, lifefee, post, and any other
             * id is treated as a folder.
             */
            @Override
            public void onClick(int pos, FixedListBycategoryBean.DashboardInfoListBean bean) {
                if (TextUtils.isEmpty(SpUtils.getString(MoreDetailActivity.this, "user_token"))) {
                    DisplayUtil.showLoginSnackBar(MoreDetailActivity.this, 0);
                    return;
                }
                //专门为扫码
                if (bean.getSceneid().equals("com.zallatix.appfunc")) {
                    Gson gson = new Gson();
                    ExtrainfoBean extrainfoBean = gson.fromJson(bean.getExtrainfo(), ExtrainfoBean.class);
                    // For "com.zallatix.appfunc", extrainfo is JSON with an id. Only
                    // "com.wmxt.pat" opens a screen; any other id does nothing.
                    if (extrainfoBean.getId().equals("com.wmxt.pat")) {//扫码
                        Intent intent = new Intent(MoreDetailActivity.this, NewPatActivity.class);
                        startActivity(intent);
                    }
                } else if (bean.getSceneid().equals("com.zallatix.url")) {
                    // 处理WebView
                    String scenedescription = bean.getScenedescription();//处理是否显示标题栏
                    // Only an exact match on one fixed extrainfo address opens DJLoginActivity.
                    // Any other url scene in this lower grid opens WebviewAty.
                    if (bean.getExtrainfo().equals("https://portal.example/third/pda/login.jsp#")) {
                        Intent intent = new Intent(MoreDetailActivity.this, DJLoginActivity.class);
                        intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                        startActivity(intent);//处理党建
                    } else {
                        Intent intent = new Intent(MoreDetailActivity.this, WebviewAty.class);
                        // isshowBar is 1 when scenedescription contains "false" and 0 otherwise;
                        // for example, "false" gives 1 and "true" gives 0. With an empty
                        // description the extra is left out, so WebviewAty falls back on whatever
                        // default it reads.
                        if (!StringUtils.isEmpty(scenedescription)) {
                            if (scenedescription.contains("false")) {
                                intent.putExtra("isshowBar", 1);
                            } else {
                                intent.putExtra("isshowBar", 0);
                            }
                        }
                        intent.putExtra("title", bean.getScenename());
                        // The page title comes from scenename, and the address is passed through
                        // Utils.getexchangeUrl before WebviewAty receives it.
                        intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                        startActivity(intent);
                    }
                } else if (bean.getSceneid().equals("com.wmxt.lifefee")) {
                    //生活费缴费
                    Intent intent = new Intent(MoreDetailActivity.this, WebviewAty.class);
                    // Builds the same WebviewAty intent as the url branch, with the same bar flag,
                    // title and path rules.
                    String scenedescription = bean.getScenedescription();//处理是否显示标题栏
                    if (!StringUtils.isEmpty(scenedescription)) {
                        if (scenedescription.contains("false")) {
                            intent.putExtra("isshowBar", 1);
                        } else {
                            intent.putExtra("isshowBar", 0);
                        }
                    }
                    intent.putExtra("title", bean.getScenename());
                    intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                    startActivity(intent);
                } else if (bean.getSceneid().equals("com.zallatix.post")) {
                    // Opens ForHelpActivity with no extras.
                    Intent intent = new Intent(MoreDetailActivity.this, ForHelpActivity.class);
                    startActivity(intent);
                } else {
                    // Any other scene id is treated as a folder whose extrainfo is JSON. A
                    // topdifference of exactly 1 opens NumbericDetailActivity; any other value,
                    // such as 0 or 2, opens MoreuserDetailActivity. Both receive the folder's
                    // categoryid.
                    Gson gsons = new Gson();
                    HomeFolderBean home = gsons.fromJson(bean.getExtrainfo(), HomeFolderBean.class);
                    if (home.getTopdifference() == 1) {
                        Intent intent = new Intent(MoreDetailActivity.this, NumbericDetailActivity.class);
                        intent.putExtra("categoryid", home.getCategoryid());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MoreDetailActivity.this, MoreuserDetailActivity.class);
                        intent.putExtra("categoryid", home.getCategoryid());
                        startActivity(intent);
                    }
                }
            }
        }


        //第一部分，list part点击RvNewsItemClickListener
        private class MyItemClickListener implements RecommendAdapter.RvNewsItemClickListener {

            /**
             * Follows the same login check and scene routing as MyDownItemClickListener, except
             * for url scenes.
             */
            @Override
            public void onClick(int pos, FixedListBycategoryBean.DashboardInfoListBean bean) {
                if (TextUtils.isEmpty(SpUtils.getString(MoreDetailActivity.this, "user_token"))) {
                    DisplayUtil.showLoginSnackBar(MoreDetailActivity.this, 0);
                    return;
                }
                //专门为扫码
                if (bean.getSceneid().equals("com.zallatix.appfunc")) {
                    Gson gson = new Gson();
                    ExtrainfoBean extrainfoBean = gson.fromJson(bean.getExtrainfo(), ExtrainfoBean.class);
                    if (extrainfoBean.getId().equals("com.wmxt.pat")) {//扫码
                        Intent intent = new Intent(MoreDetailActivity.this, NewPatActivity.class);
                        startActivity(intent);
                    }
                } else if (bean.getSceneid().equals("com.zallatix.url")) {
                    // Unlike the lower grid, every url scene here opens WebviewAty, with no
                    // special case for a fixed address.
                    Intent intent = new Intent(MoreDetailActivity.this, WebviewAty.class);
                    String scenedescription = bean.getScenedescription();//处理是否显示标题栏
                    if (!StringUtils.isEmpty(scenedescription)) {
                        if (scenedescription.contains("false")) {
                            intent.putExtra("isshowBar", 1);
                        } else {
                            intent.putExtra("isshowBar", 0);
                        }
                    }
                    intent.putExtra("title", bean.getScenename());
                    intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                    startActivity(intent);
                } else if (bean.getSceneid().equals("com.wmxt.lifefee")) {
                    //生活费缴费
                    Intent intent = new Intent(MoreDetailActivity.this, WebviewAty.class);
                    String scenedescription = bean.getScenedescription();//处理是否显示标题栏
                    if (!StringUtils.isEmpty(scenedescription)) {
                        if (scenedescription.contains("false")) {
                            intent.putExtra("isshowBar", 1);
                        } else {
                            intent.putExtra("isshowBar", 0);
                        }
                    }
                    intent.putExtra("title", bean.getScenename());
                    intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                    startActivity(intent);
                } else if (bean.getSceneid().equals("com.zallatix.post")) {
                    Intent intent = new Intent(MoreDetailActivity.this, ForHelpActivity.class);
                    startActivity(intent);
                } else {
                    // Same folder rule as the lower grid: topdifference 1 opens
                    // NumbericDetailActivity, anything else opens MoreuserDetailActivity.
                    Gson gsons = new Gson();
                    HomeFolderBean home = gsons.fromJson(bean.getExtrainfo(), HomeFolderBean.class);
                    if (home.getTopdifference() == 1) {
                        Intent intent = new Intent(MoreDetailActivity.this, NumbericDetailActivity.class);
                        intent.putExtra("categoryid", home.getCategoryid());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MoreDetailActivity.this, MoreuserDetailActivity.class);
                        intent.putExtra("categoryid", home.getCategoryid());
                        startActivity(intent);
                    }
                }
            }
        }
    }


}
