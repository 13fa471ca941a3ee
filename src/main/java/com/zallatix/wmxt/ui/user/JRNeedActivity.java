/*
 * Shows a paged list of the latest financing needs and lets the user open one of them. toGetList
 * posts the page number, a fixed page size of 10 and an order value to the needs-list endpoint for
 * the logged-in credit user. upDateUi and toNewsList then either create the adapter, replace its
 * list or append to it, depending on the shared page and mIsRefresh fields. Resume and
 * pull-to-refresh go back to page 1 and mark a refresh, while load-more only advances the page.
 * Tapping an item calls toCheck, which opens JRNeedDetailActivity only when the server replies
 * with code 200.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.JrjgNeedsBean;
import com.zallatix.wmxt.ui.adapter.financial.RvJRNeedAdapter;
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

/*
 *
 * 金融最新的需求界面
 * */
public class JRNeedActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout reLayout;
    ImageView imgEmpty;
    TextView textEmpty;
    LinearLayout llEmpty;

    /**
     * Set only once an adapter exists; it tells toNewsList to replace the adapter's list instead
     * of appending, and toNewsList clears it after use.
     */
    private boolean mIsRefresh = false;// 是否刷新
    /**
     * One-based page number sent as pageNum; reset to 1 on resume and refresh, incremented on
     * load-more.
     */
    private int page = 1;
    private final int pageSize = 10;
    private RvJRNeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_jr_neet);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        if (adapter != null) {
            mIsRefresh = true;
        }
        toGetList();
    }

    private void init() {
        setTopTitle("最新需求");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 100 ms later on the main thread, posted to the refresh layout's
                // view, so page and mIsRefresh are only changed there.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (adapter != null) {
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
                        // Advancing page without setting mIsRefresh sends the next successful
                        // reply to addFooterList, so it is appended.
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
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("order", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getNeedsList(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<JrjgNeedsBean>(this) {
                    @Override
                    public void onSuccess(JrjgNeedsBean result) {
                        // A null or empty list leaves the adapter as it was; on page 1 the empty
                        // view is shown below.
                        if (result != null && result.getList() != null && result.getList().size() > 0) {
                            upDateUi(result);
                        }
                        if (result != null && result.getList() != null && result.getList().size() > 0) {
                            llEmpty.setVisibility(View.GONE);// 隐藏提示
                            recyclerView.setVisibility(View.VISIBLE);
                        } else if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<JrjgNeedsBean> baseEntity) {
                        super.onNext(baseEntity);
                        // Both spinners stop on every reply, whatever its code; a code other than
                        // 200 also shows the server message and swaps the list for the empty view.
                        reLayout.finishRefresh();
                        reLayout.finishLoadMore();
                        if (baseEntity.getCode() != 200) {
                            MyUtils.showCenterToast(JRNeedActivity.this, baseEntity.getMessage());
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Example: if getPages returns 3, page 2 keeps load-more enabled, while page 3 takes the else
     * branch; in both cases the list then goes to toNewsList.
     */
    private void upDateUi(JrjgNeedsBean bean) {
        // The last page (getPages) marks the list as having no more data, so load-more is not
        // offered after it.
        if (bean.getPages() > page) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        dismissDialog();
        toNewsList(bean.getList());
    }

    /**
     * Three cases: the first result builds the adapter and sets up the RecyclerView, a refresh
     * replaces the adapter's contents, and any other result is appended as the next page.
     */
    private void toNewsList(List<JrjgNeedsBean.DataBean> list) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(list);
            } else {
                adapter.addFooterList(list);
            }
        } else {
            adapter = new RvJRNeedAdapter(this, list);
            adapter.setOnItemListener(new MyItemClickListener());
            int mVerticalSpacing = DisplayUtil.dip2px(this, 15);
            // The layout is set up only here, when the adapter is first created, so the 15 dp
            // spacing decoration is added once instead of stacking on each load.
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, 0, 0, mVerticalSpacing));
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    private class MyItemClickListener implements RvJRNeedAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int position, JrjgNeedsBean.DataBean bean) {
            toCheck(bean);
        }
    }

    /**
     * Shows a loading dialog and sends the need's id to the toXuqiu endpoint. The reply body is
     * ignored: the code alone decides between a toast with the server message and opening the
     * detail screen. The tapped bean is passed to that screen as a Serializable extra under
     * CURRENTBEAN.
     */
    private void toCheck(final JrjgNeedsBean.DataBean bean) {
        showDialog("数据加载中..");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", bean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().toXuqiu(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onNext(HttpResponse<Object> baseEntity) {
                        super.onNext(baseEntity);
                        // Dismissed before the code is checked, so the dialog closes on success
                        // and failure replies alike.
                        dismissDialog();
                        if (baseEntity.getCode() != 200) {
                            MyUtils.showCenterToast(JRNeedActivity.this, baseEntity.getMessage());
                        } else {
                            Intent intent = new Intent(JRNeedActivity.this, JRNeedDetailActivity.class);
                            intent.putExtra(JRNeedDetailActivity.CURRENTBEAN, bean);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                });
    }
}
