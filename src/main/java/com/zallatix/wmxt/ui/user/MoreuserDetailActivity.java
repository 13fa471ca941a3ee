/*
 * Shows one dashboard category picked by the "categoryid" intent extra. onCreate injects a
 * presenter, reads the id and asks the presenter for the category's fixed list while a loading
 * dialog shows. The inner MyGetDataHttps is handed to the module as the contract view and receives
 * the result. It sets the title, fills a three-column grid with at most the first three entries
 * and a two-column grid with the whole list, then requests banner items for the returned place id.
 * Tapping an entry parses its scene description as JSON and, once a user token is stored, opens a
 * web page or a card screen.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMoreuserDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MoreuserDetailModule;
import com.zallatix.wmxt.business.mvp.contract.MoreuserDetailContract;
import com.zallatix.wmxt.business.mvp.present.MoreuserDetailPresenter;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.MoreuseUrlBean;
import com.zallatix.wmxt.ui.adapter.RecommendAdapter;
import com.zallatix.wmxt.ui.adapter.RecommendDowndAdapter;
import com.zallatix.wmxt.ui.gjk.CardDefaultActivity;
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

public class MoreuserDetailActivity extends BaseActivity {
    @Inject
    MoreuserDetailPresenter presenter;

    /**
     * These view fields are package-private because MoreuserDetailActivity_ViewBinding assigns
     * them directly in its constructor and nulls them in unbind.
     */
    RecyclerView rv_list;
    RecyclerView rv_list_down;
    LinearLayout back_layout;
    TextView title_tv;
    XBanner top_ad;

    private RecommendAdapter adapter;
    private RecommendDowndAdapter downadapter;
    /**
     * Replaced in initdata by the intent extra, which is null when the launching intent carries no
     * "categoryid".
     */
    private String categoryid="";

    /**
     * Holds the subset shown in the upper grid; entries are appended in
     * upFixedListByCategorySuccess and the same list object is handed to RecommendAdapter.
     */
    List<FixedListBycategoryBean.DashboardInfoListBean> showdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_moredetail);
        // Binding must come before any callback, since the success handlers write to title_tv,
        // rv_list, rv_list_down and top_ad.
        butterknife.ButterKnife.bind(this);
        // init must run before initPresenter, because presenter is only injected here; initdata
        // must also precede it so the request carries the real category id.
        init();
        initdata();
        initView();

        initWidget();

        initPresenter();
    }

    private void initPresenter() {
        showDialog("加载中...");
        presenter.toFixedListByCategory(this, categoryid, "1");
    }

    private void initView() {
        IshowTitle();
    }

    private void initdata() {
        categoryid = getIntent().getStringExtra("categoryid");
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The module receives a MyGetDataHttps instance, which gives the presenter the object
        // whose methods handle the list, banner and failure results.
        DaggerMoreuserDetailComponent.builder().netComponent(netComponent)
                .moreuserDetailModule(new MoreuserDetailModule(new MyGetDataHttps())).build().inject(this);
    }

    private void initPlaceid(String placeid){
        // The place id comes from the category result, so this request only starts after
        // upFixedListByCategorySuccess; its answer lands in upGetAdvBannerItemListSuccess.
        presenter.toGetAdvBannerItemList(this, "429004",placeid);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Wired to back_layout by the view binding; other ids fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;

        }
    }

    private void initWidget() {

    }

    private class MyGetDataHttps implements MoreuserDetailContract.View {
        @Override
        public void upFixedListByCategorySuccess(FixedListBycategoryBean bean) {
            // The dialog is dismissed before the null check, so a null result still clears the
            // loading state.
            dismissDialog();
            if(bean == null){
                return;
            }
            initPlaceid(bean.getPlaceid());
            if(!StringUtils.isEmpty(bean.getDescription())){
                title_tv.setText(bean.getDescription());
            }
            // Caps the upper grid at three entries: with 5 entries, indices 0 to 2 are copied;
            // with 2 entries, both are copied; with 0, showdata stays empty.
            if (bean.getDashboardInfoList().size() >= 3) {
                for (int i = 0; i <3; i++) {
                    showdata.add(bean.getDashboardInfoList().get(i));
                }
            } else {
                for (int i = 0; i < bean.getDashboardInfoList().size(); i++) {
                    showdata.add(bean.getDashboardInfoList().get(i));
                }
            }
            adapter = new RecommendAdapter(MoreuserDetailActivity.this, showdata);
            adapter.setOnItemListener(new MyItemClickListener());
            // Three columns, matching the three-entry cap, so the upper grid fills at most one
            // row; nested scrolling is off for both grids.
            rv_list.setLayoutManager(new GridLayoutManager(MoreuserDetailActivity.this, 3));
            rv_list.setNestedScrollingEnabled(false);
            rv_list.setAdapter(adapter);

            // The lower grid gets the full list, so the three entries shown above appear here too.
            downadapter = new RecommendDowndAdapter(MoreuserDetailActivity.this, bean.getDashboardInfoList());
            downadapter.setOnItemListener(new MyDownItemClickListener());
            rv_list_down.setLayoutManager(new GridLayoutManager(MoreuserDetailActivity.this, 2));
            rv_list_down.setNestedScrollingEnabled(false);
            rv_list_down.setAdapter(downadapter);
        }

        @Override
        public void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> beans) {
            // With an empty list the banner is left unconfigured and shows nothing.
            if(beans.size() > 0){
                top_ad.setData(beans, null);
                top_ad.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        //在此处使用图片加载框架加载图片
                        Glide.with(MoreuserDetailActivity.this).load(beans.get(position).getPath()).error(R.drawable.gray_circle).into((ImageView) view);
                        // This is set again each time a page image is loaded, not once when the
                        // banner is configured.
                        banner.setPageChangeDuration(3000);
                    }
                });
                top_ad.setPageTransformer(Transformer.Alpha);
                top_ad.setAutoPlayAble(true);
            }
        }

        @Override
        public void getFailure(String message) {
            // On failure only the dialog is cleared; both grids and the banner stay unset.
            dismissDialog();

        }

        /**
         * Parses the scene description before checking login, so an entry whose JSON gives null
         * returns silently even when no token is stored.
         */
        private class MyDownItemClickListener implements RecommendDowndAdapter.RvNewsItemClickListener {
            @Override
            public void onClick(int pos, FixedListBycategoryBean.DashboardInfoListBean bean) {
                Gson gson = new Gson();
                // Gson returns null for a null or empty string, which the next check turns into a
                // silent return.
                MoreuseUrlBean moreuseUrlBean = gson.fromJson(bean.getScenedescription(), MoreuseUrlBean.class);
                if (moreuseUrlBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(SpUtils.getString(MoreuserDetailActivity.this, "user_token"))) {
                    DisplayUtil.showLoginSnackBar(MoreuserDetailActivity.this,0);
                    return;
                }
                // A missing isShowBar sends the user to CardDefaultActivity instead of the web
                // view.
                if(moreuseUrlBean.getIsShowBar() != null){
                    Intent intent = new Intent(MoreuserDetailActivity.this, WebviewAty.class);
                    // "false" maps to extra value 1, and any other present value, for example
                    // "true", maps to 0.
                    if(moreuseUrlBean.getIsShowBar().equals("false")){
                        intent.putExtra("isshowBar", 1);
                    }else {
                        intent.putExtra("isshowBar", 0);
                    }
                    intent.putExtra("title",bean.getScenename());
                    // The page path is derived from the entry's extra info through
                    // Utils.getexchangeUrl, and the entry's scene name becomes the title.
                    intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(MoreuserDetailActivity.this, CardDefaultActivity.class);
                    startActivity(intent);
                }
            }
        }

        /**
         * Checks login first and only then parses, and always opens WebviewAty, because a missing
         * isShowBar simply yields 0.
         */
        private class MyItemClickListener implements RecommendAdapter.RvNewsItemClickListener {
            @Override
            public void onClick(int pos, FixedListBycategoryBean.DashboardInfoListBean bean) {
                if (TextUtils.isEmpty(SpUtils.getString(MoreuserDetailActivity.this, "user_token"))) {
                    DisplayUtil.showLoginSnackBar(MoreuserDetailActivity.this,0);
                    return;
                }
                Gson gson = new Gson();
                MoreuseUrlBean moreuseUrlBean = gson.fromJson(bean.getScenedescription(), MoreuseUrlBean.class);
                if(moreuseUrlBean == null){
                    return;
                }
                Intent intent = new Intent(MoreuserDetailActivity.this, WebviewAty.class);
                // Calling equals on the literal lets a null isShowBar fall into the else branch
                // and not throw.
                if("false".equals(moreuseUrlBean.getIsShowBar())){
                    intent.putExtra("isshowBar", 1);
                }else {
                    intent.putExtra("isshowBar", 0);
                }
                intent.putExtra("title",bean.getScenename());
                intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                startActivity(intent);
            }
        }
    }
}
