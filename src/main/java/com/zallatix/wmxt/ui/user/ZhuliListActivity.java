/*
 * Shows a paged list of products for the special-area id passed in the intent, with the intent's
 * name as the title. getData posts a JSON body with pageNum, pageSize and productSpecialAreaId for
 * the user id held in GlobalVarible.creditUserInfo. The request runs on the IO scheduler, and its
 * callbacks run on the main thread. onNext closes the dialog and the refresh indicators and toasts
 * any non-200 message. onSuccess records the loaded page, updates the no-more-data state, and
 * fills the adapter and the empty view. Refresh and load-more each wait 100 ms, then set the page
 * and the replace flag before calling getData.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.DaiKuanListBean;
import com.zallatix.wmxt.ui.adapter.financial.ProductItemAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhuliListActivity extends BaseActivity {
    @BindView(R.id.back_layout)
    public RelativeLayout back_layout;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ProductItemAdapter productadapter;
    private String id = "";
    private int currentPage = 1;
    /**
     * Last page whose request succeeded; load-more asks for the page after it.
     */
    private int loadedPage = 0;
    private int pageSize = 10;
    /**
     * Set by pull-to-refresh so the next successful page replaces the list. Load-more clears it,
     * so those pages are appended.
     */
    private boolean mIsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_zhuli_list);
        ButterKnife.bind(this);
        initData();
        initrefresh();
        getData();
    }

    private void getData() {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", currentPage);
            object.put("pageSize", pageSize);
            // If the intent had no id, id is null, and org.json's put with a null value removes
            // the key, so the body goes without productSpecialAreaId.
            object.put("productSpecialAreaId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The subscribeOn/observeOn pair keeps the network call off the main thread and brings the
        // results back to it, where the views can be changed.
        HttpClient.Builder.getYJOAServer().getZhuliProducts(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<DaiKuanListBean>(this) {
                    @Override
                    public void onSuccess(DaiKuanListBean daiKuanListBean) {
                        // Recorded only on success; for example, after page 2 loads, load-more
                        // asks for page 3, and if that fails, loadedPage stays 2, so the next
                        // load-more asks for page 3 again.
                        loadedPage = currentPage;
                        // A null list leaves the adapter, the paging state and the empty view
                        // unchanged.
                        if (daiKuanListBean.getList() != null) {
                            upPrDateUi(daiKuanListBean);
                            if (daiKuanListBean.getList().size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                        }

                    }


                    @Override
                    public void onNext(HttpResponse<DaiKuanListBean> t) {
                        // The base observer's handling runs first; the dialog and both indicators
                        // are closed afterwards, for every response code.
                        super.onNext(t);
                        dismissDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Any code other than 200 shows the server's message as a centered toast.
                        if (t.getCode() != 200) {
                            MyUtils.showCenterToast(ZhuliListActivity.this, t.getMessage());
                        }
                    }
                });
    }

    private void upPrDateUi(DaiKuanListBean daiKuanListBean) {

        // With getPages() returning 4, page 3 leaves load-more on, while page 4 ends paging and
        // shows the no-more-data footer.
        if (daiKuanListBean.getPages() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }
        setpAdapter(daiKuanListBean.getList());
    }

    private void setpAdapter(List<DaiKuanListBean.ListBean> daiKuanList) {
        if (productadapter != null) {
            // The refresh flag is consumed here, so only the first page after a pull-to-refresh
            // replaces the list; every other page is appended.
            if (mIsRefresh) {
                mIsRefresh = false;
                productadapter.updataList(daiKuanList);
            } else {
                productadapter.addList(daiKuanList);
            }
        } else {
            // The first successful page creates the adapter and attaches the item-click listener,
            // whatever the refresh flag says.
            productadapter = new ProductItemAdapter(this, daiKuanList);
            productadapter.setOnItemListener(new MyZlItemClickListener());
            rvList.setLayoutManager(new GridLayoutManager(this, 1));
            rvList.setAdapter(productadapter);
        }
    }

    private void initrefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page and flag are set inside the delayed task, so they change only
                        // when the request is actually sent.
                        currentPage = 1;
                        mIsRefresh = true;
                        getData();
                    }
                }, 100);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances past the last loaded one before the request is made.
                        currentPage = loadedPage + 1;
                        mIsRefresh = false;
                        getData();
                    }
                }, 100);

            }
        });
    }

    private void initData() {
        // Read before the first request in onCreate, because getData sends this id.
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        title_name.setText(name);
    }


    @OnClick(R.id.back_layout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }

    private class MyZlItemClickListener implements ProductItemAdapter.RvZlItemClickListener {
        @Override
        public void onClick(int position, DaiKuanListBean.ListBean mdata) {
            Intent mIntent = new Intent(ZhuliListActivity.this, ProductDetailActivity.class);
            // The product id is passed to the detail screen as a string extra under "id".
            mIntent.putExtra("id", String.valueOf(mdata.getId()));
            startActivity(mIntent);
        }
    }

    /**
     * These lifecycle overrides only pass through to the superclass and add no behavior of their
     * own.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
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
