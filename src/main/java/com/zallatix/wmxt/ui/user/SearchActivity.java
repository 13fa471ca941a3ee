/*
 * Runs a keyword search screen with two panels: a suggestion panel of fixed hot terms and stored
 * history chips, and a result panel with a pull-to-refresh, load-more list. Every search trigger
 * (the keyboard search action, the search icon or a chip tap) stores the keyword in mkeyword,
 * starts an automatic refresh, swaps the panels and records the text in history. The refresh and
 * load-more listeners set currentPage and mIsRefresh, then call toGetList, which picks an endpoint
 * by mState. Result callbacks update the no-more-data flag, then replace or append the adapter's
 * rows according to mIsRefresh; a failed load-more steps currentPage back.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.model.financial.DaiKuanListBean;
import com.zallatix.wmxt.model.financial.DanBaoListBean;
import com.zallatix.wmxt.model.financial.DanbaoBody;
import com.zallatix.wmxt.model.financial.DanbaoBody2;
import com.zallatix.wmxt.ui.adapter.financial.RvDanBaoAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvProductAdapter;
import com.zallatix.wmxt.utils.KeyboardUtils;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity {


    /**
     * Created from the first product-list result and reused after that; later pages reach it
     * through updataList or addList.
     */
    private RvProductAdapter productAdapter;
    private RvDanBaoAdapter dbadapter;
    /**
     * One-based page number sent with the next request. Refresh resets it to 1, load-more raises
     * it before the request, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * True when the pending result must replace the list rather than append to it; an existing
     * adapter clears it once it has taken in a refresh result.
     */
    private boolean mIsRefresh = false;
    /**
     * Selects the branch in toGetList: 0 requests the loan list shown by RvProductAdapter, and any
     * other value requests the DanBao list shown by RvDanBaoAdapter.
     */
    private int mState = 0;
    /**
     * Search text captured when a search is triggered; the delayed fetch reads this field, so
     * edits made in the box afterwards only take effect on the next trigger.
     */
    private String mkeyword;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_fox_his)
    FlexboxLayout tvFoxHis;
    @BindView(R.id.tv_fox_hot)
    FlexboxLayout tvFoxHot;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.re_layout)
    RelativeLayout reLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search);
        // Views must be bound before the init calls below, because each of them uses bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initrefresh();
        toHot();
        // Hot chips are built once, while history chips are rebuilt from storage here and again
        // after each new search.
        toAddHis();
    }

    /**
     * Adds one chip per fixed hot term to the hot box. Tapping a chip copies its text into the box
     * and runs the same search path as the keyboard action, which also adds the term to history.
     */
    private void toHot() {
        List<String> hot = new ArrayList<>();
        hot.add("贷款");
        hot.add("个人贷");
        for (int i = 0; i < hot.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(12, 0, 12, 10);//4个参数按顺序分别是左上右下
            // Inflated with no parent, so the layout params passed to addView below decide the
            // chip's size and margins.
            final View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_fox_his, null);
            final TextView textView = view.findViewById(R.id.tv_box);
            textView.setText(hot.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edSearch.setText(textView.getText().toString());
                    mkeyword = edSearch.getText().toString();
                    refreshLayout.autoRefresh();
                    llContent.setVisibility(View.GONE);
                    reLayout.setVisibility(View.VISIBLE);
                    addHis();
                }
            });
            tvFoxHot.addView(view, layoutParams);
        }
    }

    private void initrefresh() {
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action is consumed; for any other action the method returns
                // false, so the editor handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    mkeyword = edSearch.getText().toString();
                    // The fetch itself runs in the refresh listener, so the keyword has to be
                    // stored before this call.
                    refreshLayout.autoRefresh();
                    llContent.setVisibility(View.GONE);
                    reLayout.setVisibility(View.VISIBLE);
                    addHis();
                    flag = true;
                }
                return flag;
            }
        });
        //设置刷新加载的监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The fetch is posted to the refresh layout's view 100 ms later, so currentPage
                // and mIsRefresh are set on the UI thread just before toGetList runs.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        mIsRefresh = true;
                        toGetList();
                    }
                }, 100);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: while page 2 is shown this requests page 3; if that request
                        // fails, the callbacks put currentPage back to 2.
                        currentPage = currentPage + 1;
                        mIsRefresh = false;
                        toGetList();
                    }
                }, 100);
            }
        });
    }

    /**
     * Adds the current box text to the stored history and redraws the history chips. Nothing is
     * added when the trimmed text is empty or the exact untrimmed text is already stored. A null
     * stored list starts a new one, and entries that differ only by surrounding spaces are kept as
     * separate items.
     */
    private void addHis() {
        List<String> qylist = new ArrayList<>();
        List<String> qylist1 = SpUtils.getSearchQyList(this);
        if (qylist1 != null) {
            qylist = qylist1;
        }
        if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
            if (qylist.size() > 0) {
                if (!qylist.contains(edSearch.getText().toString())) {
                    qylist.add(edSearch.getText().toString());
                }
            } else {
                qylist.add(edSearch.getText().toString());
            }
            // The list is saved even when nothing new was added, so a repeated search rewrites the
            // same list.
            SpUtils.saveSearchQyList(SearchActivity.this, qylist);
            toAddHis();
        }
    }

    /**
     * Rebuilds the history box from storage. Removing all views first stops repeated calls from
     * stacking duplicate chips, and a null stored list leaves the box empty.
     */
    private void toAddHis() {
        tvFoxHis.removeAllViews();
        List<String> hot = SpUtils.getSearchQyList(this);
        if (hot == null) return;
        for (int i = 0; i < hot.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(12, 0, 12, 10);//4个参数按顺序分别是左上右下
            final View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_fox_his, null);
            final TextView textView = view.findViewById(R.id.tv_box);
            textView.setText(hot.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edSearch.setText(textView.getText().toString());
                    mkeyword = edSearch.getText().toString();
                    refreshLayout.autoRefresh();
                    llContent.setVisibility(View.GONE);
                    reLayout.setVisibility(View.VISIBLE);
                    addHis();
                }
            });
            tvFoxHis.addView(view, layoutParams);
        }
    }

    private void initData() {
    }

    private void initView() {
        setTopTitle("搜索");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds a request for currentPage with 10 rows and leaves every filter field null, so only
     * searchKey narrows the results. The request runs on the IO scheduler, and its callbacks are
     * delivered on the main thread.
     */
    private void toGetList() {
        if (mState == 0) {
            DanbaoBody danbaoBody = new DanbaoBody();
            danbaoBody.pageNum = currentPage;
            danbaoBody.pageSize = 10;
            danbaoBody.manageProductType = null;
            danbaoBody.lengthOfMaturity = null;
            danbaoBody.guarantyStyle = null;
            danbaoBody.loanLimit = null;
            danbaoBody.order = null;
            danbaoBody.financialInstitutionsType = null;
            danbaoBody.searchKey = mkeyword;
            HttpClient.Builder.getYJOAServer().getDaiKuanList(danbaoBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<DaiKuanListBean>(this) {
                        @Override
                        public void onSuccess(DaiKuanListBean danbaodata) {
                            // A null list leaves the UI unchanged; an empty list shows the empty
                            // text in place of the list.
                            if (danbaodata.getList() != null) {
                                upPrDateUi(danbaodata);
                                if (danbaodata.getList().size() > 0) {
                                    tvEmpty.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<DaiKuanListBean> daiKuanListBeanHttpResponse) {
                            // The base observer handles the response first. The refresh indicators
                            // are then stopped for every response, whether or not its code is 200.
                            super.onNext(daiKuanListBeanHttpResponse);
                            dismissDialog();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (daiKuanListBeanHttpResponse.getCode() != 200) {
                                // Only load-more rolls the page back, because a refresh has
                                // already asked for page 1. Example: a load-more to page 4 gets a
                                // non-200 code, and currentPage goes back to 3.
                                if (!mIsRefresh) currentPage--;
                                MyUtils.showCenterToast(SearchActivity.this, daiKuanListBeanHttpResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Transport errors get the same rollback, so the next load-more asks
                            // for the same page again.
                            if (!mIsRefresh) currentPage--;
                        }
                    });
        } else {
            //担保
            DanbaoBody2 danbaoBody = new DanbaoBody2();
            danbaoBody.pageNum = currentPage;
            danbaoBody.pageSize = 10;
            danbaoBody.lengthOfMaturity = null;
            danbaoBody.guarantyStyle = null;
            danbaoBody.loanLimit = null;
            danbaoBody.order = null;
            danbaoBody.searchKey = mkeyword;
            HttpClient.Builder.getYJOAServer().getDanBaoList(danbaoBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<DanBaoListBean>(this) {
                        @Override
                        public void onSuccess(DanBaoListBean danbaodata) {
                            // Same empty and non-empty handling as the loan branch, applied to the
                            // DanBao adapter.
                            if (danbaodata.getList() != null) {
                                upDateUi(danbaodata);
                                if (danbaodata.getList().size() > 0) {
                                    tvEmpty.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<DanBaoListBean> danBaoListBeanHttpResponse) {
                            super.onNext(danBaoListBeanHttpResponse);
                            dismissDialog();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (danBaoListBeanHttpResponse.getCode() != 200) {
                                if (!mIsRefresh) currentPage--;
                                MyUtils.showCenterToast(SearchActivity.this, danBaoListBeanHttpResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (!mIsRefresh) currentPage--;
                        }
                    });
        }
    }


    /**
     * Load-more stays enabled only while the server's page count is greater than the current page.
     * Example: with getPages() 3 and currentPage 2, load-more stays on; at currentPage 3 the
     * footer switches to no more data.
     */
    private void upPrDateUi(DaiKuanListBean listBean) {
        if (listBean.getPages() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }
        setpAdapter(listBean.getList());

    }

    /**
     * The first result creates the adapter with a one-column grid and the item listener, passing
     * the list in unchanged. Later results replace the rows on refresh or append them on
     * load-more.
     */
    private void setpAdapter(List<DaiKuanListBean.ListBean> list) {
        if (productAdapter != null) {
            if (mIsRefresh) {
                // Reset so that the next result is appended unless another refresh sets the flag
                // again.
                mIsRefresh = false;
                productAdapter.updataList(list);
            } else {
                productAdapter.addList(list);
            }
        } else {
            productAdapter = new RvProductAdapter(SearchActivity.this, list);
            productAdapter.setOnItemClickListener(new MyprOnItemClickListener());
            rvList.setLayoutManager(new GridLayoutManager(SearchActivity.this, 1));
            rvList.setAdapter(productAdapter);
        }
    }

    /**
     * Applies the same page check as upPrDateUi to the DanBao list.
     */
    private void upDateUi(DanBaoListBean listBean) {
        if (listBean.getPages() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }
        setdbAdapter(listBean.getList());

    }

    /**
     * Creates, replaces or appends exactly as setpAdapter does, using the DanBao adapter and its
     * item listener.
     */
    private void setdbAdapter(List<DanBaoListBean.ListBean> list) {
        if (dbadapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                dbadapter.updataList(list);
            } else {
                dbadapter.addList(list);
            }
        } else {
            dbadapter = new RvDanBaoAdapter(SearchActivity.this, list);
            dbadapter.setOnItemClickListener(new SearchActivity.MyDbOnItemClickListener());
            rvList.setLayoutManager(new GridLayoutManager(SearchActivity.this, 1));
            rvList.setAdapter(dbadapter);
        }
    }

    /**
     * The search icon repeats the keyboard search path. Cancel empties the box and returns to the
     * suggestion panel without clearing mkeyword or the result list. Delete clears the stored
     * preference entry named qylist and removes the history chips.
     */
    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                mkeyword = edSearch.getText().toString();
                refreshLayout.autoRefresh();
                llContent.setVisibility(View.GONE);
                reLayout.setVisibility(View.VISIBLE);
                addHis();
                break;
            case R.id.tv_cancel:
                edSearch.setText("");
                llContent.setVisibility(View.VISIBLE);
                reLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_delete:
                SpUtils.toClear(SearchActivity.this, "qylist");
                tvFoxHis.removeAllViews();
                break;
        }
    }

    /**
     * Opens the detail screen for a loan product, passing its id as a string.
     */
    private class MyprOnItemClickListener implements RvProductAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int position, DaiKuanListBean.ListBean zpModel) {
            Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
            intent.putExtra("id", String.valueOf(zpModel.getId()));
            startActivity(intent);
        }
    }

    private class MyDbOnItemClickListener implements RvDanBaoAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int position, DanBaoListBean.ListBean zpModel) {
            Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
            intent.putExtra("id", String.valueOf(zpModel.getId()));
            // The extra type 1 is the only difference from a product item's intent, so it is what
            // marks a DanBao item on the shared detail screen.
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }
}
