/*
 * A paged list fragment that asks its presenter for ten items at a time of one type, taken from
 * its arguments under "type", and shows them in a single-column list with pull-to-refresh and
 * load-more. The presenter reports back through the inner MyGetDataHttps object passed to its
 * module. currentPage and mIsRefresh carry state from a request to its reply: the reply either
 * replaces the list or appends to it, and a failed load-more steps the page back. Tapping an item
 * opens its detail screen.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zallatix.wmxt.business.biz.components.DaggerSquareItemComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.SquareItemModule;
import com.zallatix.wmxt.business.mvp.contract.SquareItemContract;
import com.zallatix.wmxt.business.mvp.present.SquareItemPresenter;
import com.zallatix.wmxt.model.SquareXtCaseInfoBean;
import com.zallatix.wmxt.ui.adapter.RvSquareAdapter;
import com.zallatix.wmxt.ui.user.SquareDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class SquareItemFragment extends Fragment{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    //请求获取类型
    private String mState;
    //当前页
    private int currentPage = 1;
    /**
     * True from a pull-to-refresh until the next reply reaches an existing adapter and clears it;
     * that reply replaces the list instead of appending.
     */
    private boolean mIsRefresh = false;//是否是刷新
    private RvSquareAdapter adapter;
    @Inject
    SquareItemPresenter presenter;

    private boolean isPrepare = false;
    private boolean isVisible = false;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold a "type" entry, as getInstance sets; a fragment created without
        // arguments throws a NullPointerException here.
        mState=getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_squareitem, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare = true;
        // init runs before initpresenter so the injected presenter exists when the first page is
        // requested.
        init();
        initrefresh();
        initpresenter();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    private void initpresenter() {
        // Page and page size are sent as strings; on first load this asks for page "1" with size
        // "10" for mState.
        presenter.toSquareXtCaseInfo(getActivity(), currentPage+"", "10",mState);
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh=true;
                initpresenter();
                refreshLayout.finishRefresh(500);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                mIsRefresh=false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerSquareItemComponent.builder()
                .netComponent(netComponent)
                .squareItemModule(new SquareItemModule(new MyGetDataHttps()))//regist module
                .build().inject(this);
    }

    /**
     * Receives presenter results for the fragment; as an inner class it reads and changes the
     * fragment's paging fields directly.
     */
    private class MyGetDataHttps implements SquareItemContract.View {

        @Override
        public void upSquareXtCaseInfoSuccess(SquareXtCaseInfoBean bean) {
            // A null reply leaves the list untouched.
            if (bean == null) {
                return;
            }

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(bean);

        }

        @Override
        public void getFailure(String message) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the increment of a failed load-more so the same page is requested next time.
            // For example, a failure on page 3 leaves currentPage at 2, and the next load-more
            // asks for 3 again.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
        }

    }

    private void upDateUi(SquareXtCaseInfoBean bean) {
        // With totalPage 5, pages 1 to 4 keep load-more enabled; once page 5 arrives, the footer
        // switches to its no-more-data state.
        if (bean.getTotalPage()>currentPage) {
            refreshLayout.setNoMoreData(false);
        }else{
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty state follows the size of the page just received, not the number of items the
        // adapter already holds.
        if (bean.getDataList().size() > 0) {
            ll_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        setListAdapter(bean.getDataList());
    }

    private void setListAdapter(List<SquareXtCaseInfoBean.DataListBean> list) {
        // The first reply builds the adapter whatever mIsRefresh says. Later replies replace the
        // list after a refresh and append it after a load-more.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(list);
            }else {
                adapter.addFooterList(list);
            }
        }else {
            adapter = new RvSquareAdapter(getActivity(),list);
            adapter.setOnItemListener(new MyListClickListener());
            // A grid with one span lays items out in a single column; nested scrolling is switched
            // off for the list.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }


    private class MyListClickListener implements RvSquareAdapter.RvItemClickListener{

        @Override
        public void onClick(int pos, SquareXtCaseInfoBean.DataListBean bean) {
            Intent intent = new Intent(getActivity(), SquareDetailActivity.class);
            intent.putExtra("id", bean.getCaseSerial());
            startActivity(intent);
        }
    }

    /**
     * Builds a new fragment with type in its arguments, which onCreate requires; the instance this
     * is called on is not used.
     */
    public Fragment getInstance(String type) {
        Fragment squareItemFragment = new SquareItemFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        squareItemFragment.setArguments(bundle);

        return squareItemFragment;
    }
}
