/*
 * Shows a paged list of news items for the info type passed to newInstance, fetching ten items per
 * page from a server call. onActivityCreated wires the pull-to-refresh and load-more listeners,
 * then loadData sends the first request only when the view is bound and the inherited mIsVisible
 * flag is set. Each response goes through upDateUi, which decides whether more pages exist and
 * hands the items to setdbAdapter. There they either build the adapter, go to updataList after a
 * refresh, or go to addList for a further page. currentPage is shared by all three request paths:
 * it is reset to 1 on refresh, raised before a load-more, and stepped back when a request fails or
 * returns a non-200 code.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.model.financial.NewsTabBean;
import com.zallatix.wmxt.ui.adapter.financial.RvNewsItemAdapter;
import com.zallatix.wmxt.ui.user.NewsDetailActivity;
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

public class CreditNewsListFragment extends BaseFinancialFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * One-based page number sent as pageNum; the failure paths never lower it below 1.
     */
    private int currentPage = 1;
    private RvNewsItemAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set only when a pull-to-refresh happens while an adapter exists, so setdbAdapter calls
     * updataList instead of addList; it is cleared as soon as it is consumed.
     */
    private boolean mIsRefresh = false;
    /**
     * True only once onActivityCreated has bound the views, so loadData cannot touch views before
     * ButterKnife has bound them.
     */
    private boolean isPrepare = false;


    public static CreditNewsListFragment newInstance(int mState) {

        CreditNewsListFragment fragment = new CreditNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", mState);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the "state" argument and is sent as infoType in every request.
     */
    private int newsFrag;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.text_empty)
    TextView textEmpty;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance, because getArguments returns null when
        // no arguments were set and this call would then throw.
        newsFrag = getArguments().getInt("state");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.credit_news_list_fragment, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before loadData runs so its guard can pass on the first call when the fragment is
        // already visible.
        isPrepare = true;
        initView();
        loadData();
    }

    @Override
    protected void loadData() {
        if (!isPrepare || !mIsVisible) {
            return;
        }
        // Clearing both flags makes this first load run once; later pages come only from the
        // refresh and load-more listeners.
        mIsVisible = false;
        isPrepare = false;
        currentPage = 1;
        // Dropping the adapter makes setdbAdapter build a fresh adapter and layout manager for
        // page 1 instead of appending to an old list.
        adapter = null;
        showDialog("数据加载中..");
        toGetList();
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        // Without an adapter, setdbAdapter creates one anyway, so the refresh flag
                        // is needed only when a list is already shown.
                        if (adapter != null) {
                            mIsRefresh = true;
                        }
                        toGetList();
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
                        // The page is raised before the request; on failure onNext or onError
                        // steps it back, so a failed page 3 returns to 2 and the next load-more
                        // asks for 3 again.
                        currentPage++;
                        toGetList();
                    }
                }, 100);
            }
        });
    }

    private void toGetList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("infoType", newsFrag);
            jsonObject.put("pageNum", currentPage);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the paging parameters as a JSON body, for example
        // {"infoType":newsFrag,"pageNum":2,"pageSize":10}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getNewsList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<NewsTabBean>(getActivity()) {
                    @Override
                    public void onSuccess(NewsTabBean newsTabBean) {
                        // A null list leaves the views unchanged, while an empty list still passes
                        // through upDateUi and then shows the empty view.
                        if (newsTabBean.getList() != null) {
                            upDateUi(newsTabBean);
                            if (newsTabBean.getList().size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<NewsTabBean> tHttpResponse) {
                        super.onNext(tHttpResponse);
                        // Every response closes the dialog and both refresh indicators, whatever
                        // its code, because either a refresh or a load-more may be pending.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A non-200 code rolls the page back like onError does and shows the
                        // server's message as a toast.
                        if (tHttpResponse.getCode() != 200) {
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            MyUtils.showCenterToast(getActivity(), tHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is rolled back before super.onError runs, so the next load-more
                        // requests the same page again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        super.onError(e);
                    }
                });
    }

    private void upDateUi(NewsTabBean tradeDbBean) {
        // With getPages of 3, page 2 keeps load-more enabled; page 3 marks no more data, which
        // stops further load-more requests.
        if (tradeDbBean.getPages() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }
        setdbAdapter(tradeDbBean.getList());
    }

    /**
     * Creates the adapter on the first result; later results go to updataList after a refresh or
     * to addList for a further page.
     */
    private void setdbAdapter(List<NewsTabBean.ListBean> list) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(list);
            } else {
                adapter.addList(list);
            }
        } else {
            adapter = new RvNewsItemAdapter(getActivity(), list);
            adapter.setOnItemClickListener(new MyDbOnItemClickListener());
            // A span count of 1 makes the grid a single column.
            rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvList.setAdapter(adapter);
        }
    }

    /**
     * Opens NewsDetailActivity for the tapped item, passing its id as a String extra under "id".
     */
    private class MyDbOnItemClickListener implements RvNewsItemAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos, NewsTabBean.ListBean zpModel) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("id", String.valueOf(zpModel.getId()));
            startActivity(intent);
        }
    }


}
