/*
 * Shows a paged list of bill records inside a pull-to-refresh layout, with the query filter chosen
 * by the integer "type" argument. Refresh and load-more set currentPage and mIsRefresh first, and
 * then getData maps type to one of three presenter queries of ten items per page. Results come
 * back through MyGetDataHttps, which closes the indicators, updates the no-more-data and empty
 * states, and hands the items to the adapter. A first load on display needs both isPrepare (set in
 * onActivityCreated) and isVisible (set from the visible hint), and type 1 also requests its first
 * page directly in onActivityCreated.
 */
package com.zallatix.wmxt.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.base.BaseFragement;
import com.zallatix.wmxt.business.biz.components.DaggerNewBilldetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NewBilldetailModule;
import com.zallatix.wmxt.business.mvp.contract.NewBilldetailContract;
import com.zallatix.wmxt.business.mvp.present.NewBilldetailPresenter;
import com.zallatix.wmxt.model.BillPageQueryBean;
import com.zallatix.wmxt.ui.adapter.BilldetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class NewBilldetailFragment extends BaseFragement {

    LinearLayout llEmpty;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvMsg;

    @Inject
    NewBilldetailPresenter presenter;

    /**
     * One-based page number sent to the presenter; reset to 1 on refresh and raised by one on each
     * load-more, then lowered again if that load-more fails.
     */
    private int currentPage = 1;
    /**
     * True while the pending response should replace the list instead of being appended to it;
     * only an existing adapter clears it, in the setAdapter methods.
     */
    private boolean mIsRefresh = false;

    /**
     * Read from the arguments in initData: 1 sends an empty filter string, 2 sends "1", 3 sends
     * "0", and any other value makes getData send no request.
     */
    private int type = 0;

    private BilldetailAdapter adapter;
    /**
     * isVisible follows the user-visible hint and isPrepare turns true in onActivityCreated;
     * loaddata requests data only when both are true, so a hint that arrives before the presenter
     * exists is skipped.
     */
    private boolean isVisible = false;
    private boolean isPrepare = false;

    /**
     * Becoming visible goes through loaddata's readiness check, and becoming hidden only clears
     * the flag, so nothing is cancelled on hide.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            Log.i("visble1_main","------>"+getUserVisibleHint());
            isVisible = true;
           loaddata();
        } else {
            Log.i("visble2_main","------>"+getUserVisibleHint());
            isVisible = false;
        }
    }

    private void loaddata() {
        if(isPrepare&&isVisible){
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_trust, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the presenter is injected in init; both happen in this same call before any
        // later visible hint can reach getData.
        isPrepare = true;
        init();
        initData();
        initrefresh();
        // Type 1 asks for page 1 as a refresh here without waiting for a visible hint, so its
        // first response creates the adapter.
        if (type == 1) {
            currentPage = 1;
            mIsRefresh = true;
            initpresenter1();
        }
    }

    private void init() {
        // Builds the component from the application's shared NetComponent and a module holding
        // MyGetDataHttps as the view, then injects presenter; every request path needs this to
        // have run first.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerNewBilldetailComponent.builder()
                .netComponent(netComponent)
                .newBilldetailModule(new NewBilldetailModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private void upDate0Ui(BillPageQueryBean bean) {
        // More pages remain only while totalPage exceeds the page just requested: with totalPage
        // 3, page 2 keeps load-more on and page 3 marks no more data.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }

        if (bean == null || bean.getDataList() == null || bean.getDataList().size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * The first response creates the adapter with its list; after that, only a response flagged by
     * mIsRefresh replaces the list, and other responses append their items to it.
     */
    private void setAdapter6(List<BillPageQueryBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            adapter = new BilldetailAdapter(getActivity(), dataList);
            adapter.setOnItemClickListener(new MyClcikListener());
            // A span count of 1 lays the grid out as one column, and nested scrolling is off so an
            // enclosing scroll container drives the list.
            rvMsg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvMsg.setNestedScrollingEnabled(false);
            rvMsg.setAdapter(adapter);
        }
    }

    /**
     * Same steps as setAdapter6, reached from the uppageQuery1Success callback.
     */
    private void setAdapter1(List<BillPageQueryBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            adapter = new BilldetailAdapter(getActivity(), dataList);
            adapter.setOnItemClickListener(new MyClcikListener());
            rvMsg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvMsg.setNestedScrollingEnabled(false);
            rvMsg.setAdapter(adapter);
        }
    }

    /**
     * Same steps as setAdapter6, reached from the uppageQuery0Success callback.
     */
    private void setAdapter0(List<BillPageQueryBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            adapter = new BilldetailAdapter(getActivity(), dataList);
            adapter.setOnItemClickListener(new MyClcikListener());
            rvMsg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvMsg.setNestedScrollingEnabled(false);
            rvMsg.setAdapter(adapter);
        }
    }

    /**
     * Each gesture sets the paging state before getData reads it, so currentPage and mIsRefresh
     * must be changed first.
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and marks the coming response to replace the list.
                currentPage = 1;
                mIsRefresh = true;
                getData();
                // Ends the refresh indicator after 500 ms whether or not the response has arrived;
                // the success callbacks end it as well.
                refreshLayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if it fails, getFailure undoes the step, e.g. 2 goes to
                // 3 and back to 2.
                currentPage += 1;
                mIsRefresh = false;
                getData();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * currentPage is sent as a decimal string; the page size is fixed at "10".
     */
    private void getData() {
        if (type == 1) {
            initpresenter1();
        } else if (type == 2) {
            initpresenter2();
        } else if (type == 3) {
            initpresenter3();
        }
    }

    private void initData() {
        // getArguments must not be null here, as getInstance ensures; getInt gives 0 when the key
        // is missing, and type 0 loads nothing.
        type = getArguments().getInt("type");
        if (type == 0) {
        }
    }

    private void initpresenter1() {
        // Arguments are the page, the page size and a filter string, which is empty for type 1.
        presenter.topageQuery(getActivity(), currentPage + "", "10", "");
    }

    private void initpresenter2() {
        presenter.topageQuery(getActivity(), currentPage + "", "10", "1");
    }

    private void initpresenter3() {
        presenter.topageQuery(getActivity(), currentPage + "", "10", "0");
    }


    private class MyClcikListener implements BilldetailAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int position, View view, BillPageQueryBean.DataListBean dataListBean) {
            view.getId();
        }
    }

    /**
     * Receives presenter results on the view side; all three success callbacks follow the same
     * steps, and which one fires is up to the presenter.
     */
    private class MyGetDataHttps implements NewBilldetailContract.View {

        @Override
        public void uppageQuery1Success(BillPageQueryBean bean) {
            dismissDialog();
            // Both indicators are closed before the null check so that they also stop on an empty
            // body.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (bean == null) {
                return;
            }
            // upDate0Ui reads the currentPage that was just requested before the list is changed.
            upDate0Ui(bean);
            setAdapter1(bean.getDataList());
        }

        @Override
        public void uppageQuery6Success(BillPageQueryBean bean) {
            dismissDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (bean == null) {
                return;
            }
            upDate0Ui(bean);
            setAdapter6(bean.getDataList());
        }

        @Override
        public void uppageQuery0Success(BillPageQueryBean bean) {
            dismissDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (bean == null) {
                return;
            }
            upDate0Ui(bean);
            setAdapter0(bean.getDataList());
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            // Only a failed load-more rolls the page back; after a failed refresh or on page 1 the
            // page stays as it is.
            if (!mIsRefresh && currentPage > 1) {
                currentPage -= 1;
            }
        }
    }

    /**
     * Puts type into the arguments of a new fragment for initData and returns that new fragment,
     * not this one.
     */
    public NewBilldetailFragment getInstance(int type) {
        NewBilldetailFragment fragment = new NewBilldetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
