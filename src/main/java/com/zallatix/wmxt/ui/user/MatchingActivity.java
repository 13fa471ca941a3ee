/*
 * Shows a paged list of match results for the id passed in the launching intent and lets the user
 * apply to one entry. onCreate binds the views, reads the id, and starts the first request behind
 * a loading dialog. Pull-to-refresh resets currentPage to 1, and load-more increments it. Both
 * then call getData, which posts the id and page number and passes the reply through upDateUi to
 * toNewsList. The mIsRefresh flag is shared between the refresh listener and toNewsList, and it
 * decides whether a page replaces the list or is appended to it. Tapping an entry sends an apply
 * request, and the screen closes when the server answers with code 200.
 */
package com.zallatix.wmxt.ui.user;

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
import com.zallatix.wmxt.model.financial.PiPeiBean;
import com.zallatix.wmxt.ui.adapter.financial.RvMatchAdapter;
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

/**
 * @Describe 匹配结果
 */
public class MatchingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.re_layout)
    SmartRefreshLayout reLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    /**
     * 1-based page number sent as pageNum; also compared against the server's page count in
     * upDateUi.
     */
    private int currentPage = 1;
    /**
     * Stays null until the first reply with a non-null list; whether it is null decides between
     * building the list and updating it.
     */
    private RvMatchAdapter adapter;
    /**
     * Set only by a refresh that happens after the adapter exists, and cleared by toNewsList once
     * it has replaced the list. Otherwise a new page is appended.
     */
    private boolean mIsRefresh = false;
    /**
     * Sent as "id" in list requests and as "needId" in apply requests.
     */
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView and initData run, because initData touches ivBack
        // and starts the first request.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_matching);
        ButterKnife.bind(this);
        initView();
        initData();
        initrefresh();
    }

    private void initrefresh() {
        //刷新
        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload is posted with a 100 ms delay on the refresh layout's view, so
                // currentPage and the request change on the main thread after the gesture is
                // handled.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        // If the first load never produced an adapter, the flag stays false. The
                        // next successful reply then builds the adapter rather than replacing a
                        // list.
                        if (adapter != null) {
                            mIsRefresh = true;
                        }
                        getData();

                    }
                }, 100);
            }
        });
        //加载更多
        reLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advanced before the request, so after one load-more the request carries
                        // pageNum 2.
                        currentPage++;
                        getData();
                    }
                }, 100);
            }
        });

    }

    private void initData() {
        // If the "id" extra is absent, mid is null and JSONObject.put drops the key, so the body
        // sent carries only pageNum.
        mid = getIntent().getStringExtra("id");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showDialog("数据加载中...");
        getData();
    }

    private void initView() {
        IshowTitle();
    }

    /**
     * Builds a JSON body such as {"id": mid, "pageNum": currentPage} and posts it with the current
     * user's id. The work runs on the IO scheduler and the callbacks run on the main thread,
     * because they change views.
     */
    private void getData() {
        JSONObject params = new JSONObject();
        try {
            params.put("id", mid);
            params.put("pageNum", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(
                "application/json"), params.toString());
        HttpClient.Builder.getYJOAServer().
                toMatching(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<PiPeiBean>(this) {
                @Override
                    public void onSuccess(PiPeiBean piPeiBean) {
                        // A reply without a list leaves both the list and the empty view as they
                        // were.
                        if (piPeiBean.getList() != null) {
                            upDateUi(piPeiBean);
                            if (piPeiBean.getList().size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<PiPeiBean> t) {
                        // Runs for every reply. It clears the dialog and ends both the refresh and
                        // the load-more animation, whichever one started the request. It shows a
                        // toast when the code is not 200.
                        super.onNext(t);
                        dismissDialog();
                        reLayout.finishRefresh();
                        reLayout.finishLoadMore();
                        if (t.getCode() != 200) {
                            MyUtils.showCenterToast(MatchingActivity.this, t.getMessage());
                        }
                    }
                });
    }

    private void upDateUi(PiPeiBean bean) {
        // With 3 pages and currentPage 2, more data stays enabled. With currentPage 3, the layout
        // is marked as having no more data, which blocks further load-more.
        if (bean.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        toNewsList(bean.getList());
    }

    /**
     * On a first load it creates the adapter and sets up the list. After a refresh it replaces the
     * list. On any other load it appends the page to the end.
     */
    private void toNewsList(List<PiPeiBean.ListBean> list) {
        if (adapter != null) {
            if (mIsRefresh) {//下拉
                mIsRefresh = false;
                adapter.updataList(list);
            } else {//上拉
                adapter.addFooterList(list);
            }
        } else {
            //首次加载列表
            this.adapter = new RvMatchAdapter(this, list);
            adapter.setOnItemClickListener(new MyItemClickListener());
            // 15 dp spacing, converted to pixels for the item decoration in a one-column grid.
            int space = DisplayUtil.dip2px(this, 15);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1
                    , 0, space, 0, space));
            recyclerView.setLayoutManager(new GridLayoutManager(this
                    , 1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    private class MyItemClickListener implements RvMatchAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos, PiPeiBean.ListBean bean) {
            toApply(bean);
        }
    }

    /**
     * Posts {"needId": mid, "productId": the entry id as a string} for the current user, behind a
     * dialog that onNext dismisses.
     */
    private void toApply(PiPeiBean.ListBean bean) {
        showDialog("正在申请..");
        JSONObject params = new JSONObject();
        try {
            params.put("needId", mid);
            params.put("productId", String.valueOf(bean.getId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(
                "application/json"), params.toString());
        HttpClient.Builder.getYJOAServer().
                toApplyMatching(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onNext(HttpResponse<Object> t) {
                        super.onNext(t);
                        dismissDialog();
                        MyUtils.showCenterToast(MatchingActivity.this, t.getMessage());
                        // The server message is shown either way, but only a 200 code closes
                        // the screen.
                        if (t.getCode()==200) {
                            finish();
                        }
                    }
                });
    }
}
