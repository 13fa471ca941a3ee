/*
 * Lists the user's apply records page by page from getOpenPool and opens a detail screen for a
 * tapped item. Every load goes through toGetList, which sends the current page number.
 * Pull-to-refresh and onResume reset page to 1 and, once an adapter exists, set mIsRefresh so the
 * response replaces the list. Load-more increments page so its response is appended. The adapter
 * is built on the first non-empty response and reused after that. Spinners stop on every response
 * or error, and a failed load-more rolls the page counter back unless a newer request has already
 * moved it.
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
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.ResponseApplyRecordBean;
import com.zallatix.wmxt.ui.adapter.financial.ApplyRecordItemAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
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

public class ApplyRecordsListActivity extends BaseActivity {
    /**
     * One-based page number sent as pageNum. It is changed before each request is sent and rolled
     * back after a failed load-more.
     */
    private int page = 1;
    private final int pageSize = 10;
    private ApplyRecordItemAdapter productadapter;
    /**
     * Tells setAdapter to replace the list rather than append to it. It is set only when an
     * adapter already exists, because the first response builds the adapter from its own list.
     */
    private boolean mIsRefresh = false;

    @BindView(R.id.back_layout)
    public RelativeLayout back_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.reLayout)
    SmartRefreshLayout reLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_credit_applyrecord_list);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        IshowTitle();
        init();
    }

    private void init() {
        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 100 ms later on the layout's message queue rather than inside
                // the listener call.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (productadapter != null) {
                            mIsRefresh = true;
                        }
                        toGetList();
                    }
                }, 100);
            }
        });

        reLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the request, so the number in flight is the new
                        // one; for example, page 2 becomes 3 and the third page is requested.
                        page++;
                        toGetList();
                    }
                }, 100);
            }
        });
    }

    private void toGetList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", page);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Records which page this request asked for, since page may change again before the
        // response arrives.
        final int requestedPage = page;
        HttpClient.Builder.getYJOAServer().getOpenPool(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<ResponseApplyRecordBean>(this) {


                    @Override
                    public void onSuccess(ResponseApplyRecordBean bean) {
                        // A null bean, a null list and an empty list all count as no data. In that
                        // case upDateUi is skipped and the empty placeholder takes the list's
                        // place.
                        boolean hasData = bean != null && bean.getList() != null && bean.getList().size() > 0;
                        if (hasData) {
                            upDateUi(bean);
                        }
                        if (hasData) {
                            llEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<ResponseApplyRecordBean> responseApplyRecordBeanHttpResponse) {
                        super.onNext(responseApplyRecordBeanHttpResponse);
                        // Both finish calls run for every response, whatever its code, so neither
                        // spinner is left running.
                        reLayout.finishRefresh();
                        reLayout.finishLoadMore();
                        responseApplyRecordBeanHttpResponse.getCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also stop both spinners before the base observer handles the
                        // error.
                        reLayout.finishRefresh();
                        reLayout.finishLoadMore();
                        // A failed load-more gives back its page, so the next load-more asks again.
                        if (requestedPage > 1 && page == requestedPage) {
                            page = requestedPage - 1;
                        }
                        super.onError(e);
                    }
                });
    }

    private void upDateUi(ResponseApplyRecordBean bean) {
        // getPages is the total page count. With 3 pages, page 2 leaves load-more enabled, while
        // page 3 marks the end, so further pulls report no more data.
        if (bean.getPages() > page) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        setAdapter(bean.getList());
    }

    private void setAdapter(List<ResponseApplyRecordBean.DataBean> list) {
        // On the first data, the adapter is built with a one-column grid and a 1 dp gap. Later
        // data replaces the list on refresh or is appended on load-more, and the flag is cleared
        // so the next load-more appends.
        if (productadapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                productadapter.updataList(list);
            } else {
                productadapter.addList(list);
            }
        } else {
            productadapter = new ApplyRecordItemAdapter(this, list);
            productadapter.setOnItemClickListener(new MyClcikListener());
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            int space = DisplayUtil.dip2px(this, 1);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, space, 0, space));
            recyclerView.setAdapter(productadapter);
        }
    }

    @OnClick({R.id.back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    private class MyClcikListener implements ApplyRecordItemAdapter.RvOnItemClickListener {

        /**
         * Copies the item's fields into the detail screen's extras. The opening-bank person and
         * telephone fill the applicant name and mobile, and the date created fills the apply time.
         */
        @Override
        public void onClick(int pos, ResponseApplyRecordBean.DataBean itemData) {
            Intent mIntent = new Intent(ApplyRecordsListActivity.this, ApplyRecordsDetailActivity.class);
            mIntent.putExtra(ApplyRecordsDetailActivity.COMPANY_NAME, itemData.getCompanyName());
            mIntent.putExtra(ApplyRecordsDetailActivity.APPLY_NAME, itemData.getOpeningBankPerson());
            mIntent.putExtra(ApplyRecordsDetailActivity.APPLY_TIME, itemData.getDateCreated());
            mIntent.putExtra(ApplyRecordsDetailActivity.APPLY_MOBILE, itemData.getOpeningBankTel());
            mIntent.putExtra(ApplyRecordsDetailActivity.ID, itemData.getId());
            startActivity(mIntent);
        }
    }

    @Override
    protected void onResume() {
        // This runs after onCreate and on every return to the screen, so it performs the first
        // load and reloads page 1 each time, for example after coming back from a detail screen.
        super.onResume();
        page = 1;
        if (productadapter != null) {
            mIsRefresh = true;
        }
        toGetList();
    }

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
