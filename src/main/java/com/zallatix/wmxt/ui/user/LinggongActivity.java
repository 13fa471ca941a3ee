/*
 * Shows a paged list of odd-job entries with a grid of job-type filters above it, driven by an
 * injected presenter whose results come back through the inner MyGetDataHttps view handed to the
 * Dagger module. onCreate binds views, builds the component, asks for the type list and loads the
 * first recommended page, and pull-to-refresh and load-more then repeat whichever query is active.
 * The click handlers, the refresh listeners and the presenter callbacks share currentPage,
 * mIsRefresh, mIsLoadingMore and typeId. mIsRefresh decides whether a result replaces or extends
 * the list, and mIsLoadingMore lets a failure undo a page step.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerLinggongComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.LinggongModule;
import com.zallatix.wmxt.business.mvp.contract.LinggongContract;
import com.zallatix.wmxt.business.mvp.present.LinggongPresenter;
import com.zallatix.wmxt.model.OddTypeBean;
import com.zallatix.wmxt.model.UpOddStaffBean;
import com.zallatix.wmxt.ui.adapter.LinggongItemAdapter;
import com.zallatix.wmxt.ui.adapter.LinggongTypeItemAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class LinggongActivity extends BaseActivity {
    @Inject
    LinggongPresenter presenter;

    @BindView(R.id.select_type_tv)
    TextView select_type_tv;
    @BindView(R.id.recommend_tv)
    TextView recommend_tv;

    @BindView(R.id.select_type_ivs)
    ImageView select_type_ivs;
    @BindView(R.id.type_select_layout)
    RelativeLayout type_select_layout;
    @BindView(R.id.select_type_layout)
    LinearLayout select_type_layout;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    @BindView(R.id.re_layout)
    SmartRefreshLayout re_layout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String currentTypeId = ""; //记录选择的分类id
    private String currentType = "";//记录选择的分类名称
    private boolean isRecommend = true;  //判断是否是推荐查询
    /**
     * One-based page sent with every list request; both request methods fix the page size at 10.
     */
    private int currentPage = 1; //当前页
    /**
     * Read by setAdapter to choose updataList over addList, and cleared there after one use.
     */
    private boolean mIsRefresh = false; //区分刷新和加载
    /**
     * Set only by load-more, so getFailure can tell that currentPage was stepped forward and must
     * be stepped back.
     */
    private boolean mIsLoadingMore = false; //是否正在加载下页
    private LinggongItemAdapter productadapter;
    private LinggongTypeItemAdapter mLinggongTypeItemAdapter;

    /**
     * A value of -1 selects the recommended request (toOddStaff), and any other value is sent as
     * the type filter of toOddStafflist. TypeClcikListener sets it and the recommend button resets
     * it.
     */
    private int typeId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_linggong);
        // Binding must come before init and the requests, because init, the click handlers and the
        // response callbacks all use the bound views.
        ButterKnife.bind(LinggongActivity.this);
        init();
        // Must run before initpresenter, since presenter stays null until the component injects
        // it.
        initData();

        initpresenter();

        initrefresh();
        toGetList();
    }

    private void initpresenter() {
        // The dialog is closed by upOddTypeSuccess or by getFailure.
        showDialog("加载中...");
        presenter.toOddType(LinggongActivity.this);

    }

    private void initData() {
        NetComponent netComponent = BaseApplication.get(LinggongActivity.this).getNetComponent();
        DaggerLinggongComponent.builder().netComponent(netComponent)
                .linggongModule(new LinggongModule(new MyGetDataHttps()))
                .build().inject(LinggongActivity.this);

    }
    /**
     * 刷新列表数据
     */
    private void upDateUi(UpOddStaffBean bean) {
        //刷新列表数据
        if (bean.getTotalPage() > currentPage) {
            // Load-more is turned back on here after an earlier last page, for example once the
            // filter changes. With totalPage 3, page 1 keeps load-more on, while page 3 takes the
            // else branch.
            re_layout.setNoMoreData(false);
        } else {
            re_layout.finishLoadMoreWithNoMoreData();
            re_layout.setNoMoreData(true);
        }
        setAdapter(bean.getDataList());
    }


    private void setAdapter(List<UpOddStaffBean.DataListBean> list) {
        // The first result creates the adapter, and later results either replace the rows or
        // append to them.
        if (productadapter != null) {
            if (mIsRefresh) { //从新刷新数据
                // Cleared here so that the next load-more result is appended.
                mIsRefresh = false;
                productadapter.updataList(list);
            } else { //添加更多数据
                productadapter.addList(list);
            }
        } else {
            // The first list is used as-is whatever mIsRefresh holds, and the layout manager and
            // the 1dp decoration are set only here, so they are added once.
            productadapter = new LinggongItemAdapter(LinggongActivity.this, list);
            productadapter.setOnItemClickListener(new MyClcikListener());
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            int space = DisplayUtil.dip2px(this, 1);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0,space,0,space));
            recyclerView.setAdapter(productadapter);
        }
    }

    private void toGetTypeList(int typeId) {

        // The type id is sent as a string and uses the same page and size rules as the recommended
        // request.
        presenter.toOddStafflist(LinggongActivity.this, currentPage, 10,
                String.valueOf(typeId));
    }

    private void toGetList() {
        presenter.toOddStaff(LinggongActivity.this, currentPage, 10);
    }

    private void init() {
        setTopTitle("零工专区");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.recommend_tv, R.id.select_type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_tv: {
                //重置分类信息
                typeId = -1;
                type_select_layout.setVisibility(View.GONE);
                // The label keeps the last chosen type name even though the filter is cleared, and
                // it falls back to the placeholder when no type has been picked.
                if (!StringUtils.isEmpty(currentType)) {
                    select_type_tv.setText(currentType);
                } else {
                    select_type_tv.setText("工作类型");
                }
                select_type_ivs.setImageResource(R.mipmap.more_down);
                recommend_tv.setBackgroundResource(R.drawable.blue_shape_morecircle);
                recommend_tv.setTextColor(getResources().getColor(R.color.white));
                select_type_tv.setBackground(null);
                select_type_tv.setTextColor(getResources().getColor(R.color.process_unfinish_tvcolor));
                isRecommend = true;
                currentPage = 1;
                // The flag is set only when an adapter exists; otherwise the first response
                // creates the adapter.
                if (productadapter != null) {
                    mIsRefresh = true;
                }
                toGetList();
                break;
            }
            case R.id.select_type_layout: {
                // Toggles the type panel, and the label reads "收起分类" while the panel is open.
                if (type_select_layout.getVisibility() == View.GONE) {
                    type_select_layout.setVisibility(View.VISIBLE);
                    select_type_tv.setText("收起分类");
                    select_type_ivs.setImageResource(R.mipmap.more_up);
                } else {
                    type_select_layout.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(currentType)) {
                        select_type_tv.setText(currentType);
                    } else {
                        select_type_tv.setText("工作类型");
                    }
                    select_type_ivs.setImageResource(R.mipmap.more_down);
                }
                break;
            }
        }
    }

    /**
     * 刷新
     */
    private void initrefresh() {

        re_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重置加载第一页
                currentPage = 1;
                //设置刷新
                mIsRefresh = true;
                //查询数据
                if (typeId == -1) {
                    toGetList();
                }else {
                    toGetTypeList(typeId);
                }
                // The animation ends after 500 ms whether or not a response has arrived;
                // upOddStaffSuccess also ends it when data comes back.
                refreshLayout.finishRefresh(500);//延迟500毫秒结束刷新
            }
        });

        re_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载下页
                currentPage++;
                //设置加载
                mIsRefresh = false;
                mIsLoadingMore = true;
                if (typeId == -1) {
                    toGetList();
                }else {
                    toGetTypeList(typeId);
                }
                refreshLayout.finishLoadMore(500);//延迟500毫秒结束加载
            }
        });
    }

    /**
     * Handles a tap on a type cell. It switches the list to that type, restyles both tabs and
     * reloads from page 1.
     */
    private class TypeClcikListener implements LinggongTypeItemAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int pos, OddTypeBean.DataListBean list) {
            type_select_layout.setVisibility(View.GONE);
            currentTypeId = list.getId() + "";
            currentType = list.getName();
            select_type_tv.setText(list.getName());
            // Marks the chosen cell using the id string.
            mLinggongTypeItemAdapter.updataCurrentType(currentTypeId);
            select_type_tv.setBackgroundResource(R.drawable.blue_shape_morecircle);
            select_type_tv.setTextColor(getResources().getColor(R.color.white));
            select_type_ivs.setImageResource(R.mipmap.more_down);

            recommend_tv.setBackground(null);
            recommend_tv.setTextColor(getResources().getColor(R.color.process_unfinish_tv_color));
            isRecommend = false;
            currentPage = 1;
            if (productadapter != null) {
                mIsRefresh = true;
            }
            // Stored before the request so that later refresh and load-more stay on this type.
            typeId = list.getId();
            toGetTypeList(typeId);
        }
    }

    /**
     * Dispatches on the id of the child view that was tapped inside a list row.
     */
    private class MyClcikListener implements LinggongItemAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos, View view, UpOddStaffBean.DataListBean list) {
            switch (view.getId()) {
                case R.id.linggong_phone_tv: {
                    phone(list.getPhone());
                    break;
                }
                case R.id.rl_item: {
                    Intent intent = new Intent(LinggongActivity.this,LinggongDetailActivity.class);
                    // The detail screen receives the entry id under the key "Detailid".
                    intent.putExtra("Detailid",list.getId());
                    startActivity(intent);
                    break;
                }
                case R.id.star_layout: {
                    // A likeStatus of 0 sends 1, and any other value sends 0. That value and pos
                    // come back in upOddStafflikeSuccess as type and position, and are used to
                    // update the row.
                    if (list.getLikeStatus() == 0) {
                        showDialog("加载中...");

                        presenter.toOddStafflike(LinggongActivity.this, 1, list.getId(), pos);
                    } else {
                        showDialog("加载中...");
                        presenter.toOddStafflike(LinggongActivity.this, 0, list.getId(), pos);
                    }
                    break;
                }
            }

        }

    }
    /**
     * Receives presenter results. Every callback closes the loading dialog.
     */
    private class MyGetDataHttps implements LinggongContract.View{

        @Override
        public void upOddTypeSuccess(OddTypeBean bean) {
            dismissDialog();

            // The type grid is built only for a non-empty list; otherwise recyclerView1 is left
            // without an adapter.
            if (bean.getDataList() != null
                    && bean.getDataList() != null
                    && bean.getDataList().size() > 0) {
                List<OddTypeBean.DataListBean> pro = bean.getDataList();
                mLinggongTypeItemAdapter = new LinggongTypeItemAdapter(LinggongActivity.this, pro);
                mLinggongTypeItemAdapter.setOnItemClickListener(new TypeClcikListener());
                recyclerView1.setLayoutManager(
                        new GridLayoutManager(LinggongActivity.this, 3));
                // A three-column grid with 17dp of spacing.
                int space = DisplayUtil.dip2px(LinggongActivity.this, 17);
                recyclerView1.addItemDecoration(new GridSpaceItemDecoration(
                        3, 0, 0, space,
                        space));
                recyclerView1.setAdapter(mLinggongTypeItemAdapter);

            }
        }

        @Override
        public void upOddStaffSuccess(UpOddStaffBean bean) {
            // Clearing the flag on success keeps a later refresh failure from rolling back the
            // page.
            mIsLoadingMore = false;
            re_layout.finishRefresh();
            re_layout.finishLoadMore();
            // A null or empty first page hides the list and shows the empty view, and the adapter
            // is left unchanged.
            if (bean != null
                    && bean.getDataList() != null
                    && bean.getDataList().size() >0) {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A non-empty page replaces or extends the list through upDateUi. An empty page
                // after page 1 changes nothing on screen.
                upDateUi(bean);
            }else if (currentPage == 1) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            dismissDialog();
        }

        @Override
        public void upOddStafflikeSuccess(int type, int position) {
            if (type == 1) {
                MyUtils.showCenterToast(LinggongActivity.this, "取消点赞");
            } else {
                MyUtils.showCenterToast(LinggongActivity.this, "已点赞");
            }
            if (productadapter != null) {
                // Updates the like state of the row at position in place, with no reload.
                productadapter.uplike(type, position);
            }
            dismissDialog();
        }

        @Override
        public void getFailure(String msg) {
            // Only a failed load-more undoes its page step. For example, if page 2 fails,
            // currentPage returns to 1 and the next load-more asks for page 2 again. Refresh and
            // filter failures leave the page at 1.
            if (mIsLoadingMore) {
                mIsLoadingMore = false;
                currentPage--;
            }
            dismissDialog();
        }
    }
}
