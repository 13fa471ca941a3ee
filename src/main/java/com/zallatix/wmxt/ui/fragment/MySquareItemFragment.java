/*
 * Shows a paged list of case records, filtered by the "type" argument, with pull-to-refresh and
 * load-more. When the activity is created, the fragment builds a Dagger component that injects the
 * presenter, then wires the refresh listeners and requests page 1 with 10 items. Results come back
 * through the inner MyGetDataHttps view, which stops the refresh animations and calls upDateUi.
 * upDateUi sets the no-more-data flag and the empty view, then setListAdapter either creates the
 * adapter or passes the page to it. currentPage and mIsRefresh are shared by the listeners and the
 * callbacks, and they decide which branch each result takes.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMySquareItemComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MySquareItemModule;
import com.zallatix.wmxt.business.mvp.contract.MySquareItemContract;
import com.zallatix.wmxt.business.mvp.present.MySquareItemPresenter;
import com.zallatix.wmxt.model.MyXtCaseInfoBean;
import com.zallatix.wmxt.ui.adapter.RvMySquareAdapter;
import com.zallatix.wmxt.ui.user.SquareDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class MySquareItemFragment extends Fragment {
    /**
     * The filter value read from the "type" argument and sent with every request.
     */
    private String mState;
    @Inject
    MySquareItemPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private RvMySquareAdapter adapter;

    /**
     * Page number of the last request. It starts at 1, goes up on load-more and goes back down
     * when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * True while a refresh result is pending. setListAdapter uses it to choose between replacing
     * the list and appending to it, and clears it once an adapter exists.
     */
    private boolean mIsRefresh = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_squareitem, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must carry arguments, as getInstance sets them. Otherwise getArguments()
        // returns null and this line throws.
        mState = getArguments().getString("type");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run first because it injects presenter, which initpresenter needs. The views
        // used here were bound earlier in onCreateView.
        init();
        initData();
        initrefresh();
        initpresenter();
    }

    private void initpresenter() {
        // The page number is sent as a string and the page size is fixed at "10". For example, the
        // third load-more sends "4", "10".
        presenter.toMyXtCaseInfo(getActivity(), currentPage + "", "10", mState);
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh = true;
                initpresenter();
                // The animation is ended after 500 ms whether or not the request has answered. The
                // callbacks also end it as soon as a result arrives.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so that upDateUi compares totalPage against the page
                // just asked for.
                currentPage++;
                mIsRefresh = false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        // The module receives a MyGetDataHttps as the contract view. Its callbacks are the only
        // route by which results reach upDateUi.
        DaggerMySquareItemComponent.builder().netComponent(netComponent).mySquareItemModule(new MySquareItemModule(new MyGetDataHttps())).build().inject(this);

    }

    private void initData() {

    }

    private void upDateUi(MyXtCaseInfoBean data) {
        // More pages remain only while totalPage exceeds the requested page. With totalPage 3,
        // page 2 leaves load-more enabled and page 3 turns it off.
        if (data.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // An empty first page or refresh shows the empty view in place of the list; an empty
        // load-more keeps the items already shown.
        if (data.getDataList().size() > 0 || (adapter != null && !mIsRefresh)) {
            ll_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Runs even for an empty list, so the adapter is created on the first result even when the
        // empty view is showing.
        setListAdapter(data.getDataList());
    }

    private void setListAdapter(List<MyXtCaseInfoBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                // A refresh result goes to updataList and any other result is appended with
                // addFooterList. The flag is cleared here so that later pages append.
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            // The first result, whether from the initial load or a refresh, creates the adapter
            // from that list and attaches the click listener.
            adapter = new RvMySquareAdapter(getActivity(), dataList);
            adapter.setOnItemListener(new MyItemDkItemClickListener());
            // A span count of 1 lays the items out as a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Returns a new fragment, not this one, with state stored under "type" for onCreate to read.
     */
    public MySquareItemFragment getInstance(String state) {
        MySquareItemFragment fragment = new MySquareItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    private class MyItemDkItemClickListener implements RvMySquareAdapter.RvItemClickListener {
        @Override
        public void onClick(int pos, MyXtCaseInfoBean.DataListBean data) {
            Intent intent = new Intent(getActivity(), SquareDetailActivity.class);
            // The detail screen receives the record's case serial under the "id" extra.
            intent.putExtra("id",data.getCaseSerial());
            startActivity(intent);

        }
    }

    private class MyGetDataHttps implements MySquareItemContract.View {
        @Override
        public void upMyXtCaseInfoSuccess(MyXtCaseInfoBean data){
            // A null result is ignored. The animations then end through the 500 ms finish set by
            // the listeners.
            if (data == null) return;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(data);
        }

        @Override
        public void getFailure(String errorMsg) {
            // Only a failed load-more rolls the page back. For example, if loading page 3 fails,
            // currentPage returns to 2 and the next load-more asks for 3 again.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
