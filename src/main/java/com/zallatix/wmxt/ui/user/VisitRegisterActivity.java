/*
 * Shows the current user's visit registrations as a paged list with pull-to-refresh and load-more,
 * and opens the add/edit and image screens. Every load goes through toGetList, which posts the
 * shared currentPage and pageSize as JSON along with the logged-in user's id. The reply goes to
 * upDateUi, which sets the no-more-data state, and then to toNewsList, which builds the adapter
 * once and afterwards either replaces or extends its list. currentPage and mIsRefresh are shared
 * between the refresh and load-more callbacks and the response handlers, and mIsRefresh decides
 * whether the next result replaces the list or is appended to it. A detail screen that closes with
 * result 322 triggers an automatic refresh.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.VisDengjiBean;
import com.zallatix.wmxt.ui.adapter.financial.RvVisitRegisterAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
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

public class VisitRegisterActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_layout)
    SmartRefreshLayout reLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    private RvVisitRegisterAdapter adapter;
    /**
     * 1-based page index sent as pageNum. It is reset to 1 on refresh, incremented on load-more
     * and rolled back when a page beyond the first fails.
     */
    private int currentPage = 1;
    private final int pageSize = 10;
    /**
     * True only between a refresh on an existing adapter and the next result. It tells toNewsList
     * to replace the list rather than append to it.
     */
    private boolean mIsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_visit_register);
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void init() {
        setTopTitle("走访登记");
        setbtn_rightTitleColor(Color.parseColor("#FF60A6FB"));
        setbtn_rightTitle("新增");
        // The dialog shown here is dismissed in the observer's onNext.
        showDialog("数据加载中..");
        toGetList();
    }

    private void initView() {
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VisitRegisterActivity.this, VisitRegisterDetailActivity.class);
                // Request code 322 is shared with the edit path. onActivityResult reloads only
                // when the child also returns 322.
                startActivityForResult(intent, 322);
            }
        });
        //刷新
        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 100 ms later on the layout's UI thread, so the page state
                // changes on the same thread that the response handlers observe on.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        // mIsRefresh is set only when an adapter exists. Before the first result
                        // there is nothing to replace, so toNewsList builds the adapter instead.
                        if (adapter != null) {
                            mIsRefresh = true;
                        }
                        toGetList();
                    }
                }, 100);
            }
        });
        //加载更多
        reLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing mIsRefresh makes the next result append to the current list.
                        mIsRefresh = false;
                        currentPage += 1;
                        toGetList();
                    }
                }, 100);
            }
        });
    }

    private void toGetList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", currentPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Snapshot of the page this request asks for. The failure handlers use it to tell whether
        // currentPage has moved on (for example, a refresh reset it to 1) before rolling it back.
        final int requestedPage = currentPage;

        HttpClient.Builder.getYJOAServer().getMyVisitRegister(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<VisDengjiBean>(this) {
                    @Override
                    public void onSuccess(VisDengjiBean result) {
                        // A null list leaves the screen unchanged. An empty list still passes
                        // through upDateUi and then shows the empty view instead of the recycler.
                        if (result.getList() != null) {
                            upDateUi(result);
                            if (result.getList().size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<VisDengjiBean> t) {
                        super.onNext(t);
                        dismissDialog();
                        reLayout.finishRefresh();
                        reLayout.finishLoadMore();
                        // On a non-200 code, a failed load-more undoes its increment. For example,
                        // if a request for page 3 fails, currentPage goes back to 2 and the next
                        // load-more asks for 3 again. Page 1 is never rolled back.
                        if (t.getCode() != 200) {
                            MyUtils.showCenterToast(VisitRegisterActivity.this, t.getMessage());
                            if (requestedPage > 1 && currentPage == requestedPage) {
                                currentPage = requestedPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same rollback as for a non-200 code, applied when the request itself
                        // fails.
                        if (requestedPage > 1 && currentPage == requestedPage) {
                            currentPage = requestedPage - 1;
                        }
                    }
                });

    }

    private void upDateUi(VisDengjiBean data) {
        // Example: with 4 pages in total, currentPage 3 keeps load-more enabled, while currentPage
        // 4 marks that there is no more data.
        if (data.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        toNewsList(data.getList());
    }

    private void toNewsList(List<VisDengjiBean.ListBean> list) {
        // The first result creates the adapter and configures the RecyclerView once. Later results
        // either replace the list after a refresh or append the loaded page.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;   //停止 刷新
                adapter.updataList(list);  //刷新adapter的数据
            } else {
                adapter.addFooterList(list);
            }
        } else {
            adapter = new RvVisitRegisterAdapter(this, list);
            adapter.setOnItemListener(new MyItemClickListener());
            int space = DisplayUtil.dip2px(this, 15.0F);
            // Single-column grid with a 15 dp gap, converted to pixels. The decoration is added
            // only on this first-result path, so later results do not stack decorations.
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, space, 0, space));
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 322, so a child that closes with any other result leaves the list as
        // is. autoRefresh runs the refresh listener above, which restarts from page 1.
        if (requestCode == 322 && resultCode == 322) {
            reLayout.autoRefresh();
        }
    }

    private class MyItemClickListener implements RvVisitRegisterAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, VisDengjiBean.ListBean entity, int OnItemViewPosition) {
            // The adapter reports which part of the row was tapped. 0 opens the record for editing
            // with its id and theme, 1 opens the image screen for the record, and any other value
            // does nothing.
            switch (OnItemViewPosition) {
                case 0:
                    Intent intent = new Intent(VisitRegisterActivity.this, VisitRegisterDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.getId()));
                    intent.putExtra("theme", entity.getThemeName());
                    // Returns through onActivityResult, where result 322 refreshes the list. The
                    // image screen below is started without a result and never triggers a reload.
                    startActivityForResult(intent, 322);
                    break;
                case 1:
                    Intent intent1 = new Intent(VisitRegisterActivity.this, UpImageActivity.class);
                    intent1.putExtra("id", String.valueOf(entity.getId()));
                    startActivity(intent1);
                    break;
            }
        }


    }

}
