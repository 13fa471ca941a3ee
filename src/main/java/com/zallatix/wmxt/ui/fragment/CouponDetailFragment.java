/*
 * Shows one page-by-page list of the user's coupons and loads it only once the fragment is both
 * set up and visible to the user. onActivityCreated injects the presenter with a MyHttps callback,
 * wires pull-to-refresh and load-more, then tries a first load; setUserVisibleHint tries again
 * whenever the fragment becomes visible. Each request goes through initpresenter, and its result
 * comes back to MyHttps, which sets the no-more-data state, the empty view and the adapter
 * contents. currentPage and mIsRefresh are shared between the request side and the result side and
 * decide whether a result replaces or extends the list.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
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
import com.zallatix.wmxt.business.biz.components.DaggerCouponDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.CouponDetailModule;
import com.zallatix.wmxt.business.mvp.contract.CouponDetailContract;
import com.zallatix.wmxt.business.mvp.present.CouponDetailPresenter;
import com.zallatix.wmxt.event.CouponEvent;
import com.zallatix.wmxt.model.UserCouponPagerBean;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.adapter.CouponDetailAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CouponDetailFragment extends BaseFragement{


    LinearLayout llEmpty;
    SmartRefreshLayout refreshLayout;
    /**
     * Page sent to the presenter, starting at 1; refresh resets it to 1 and load-more increments
     * it before the request.
     */
    private int currentPage = 1;
    /**
     * True means the next result replaces the adapter list; setadapter clears it once used, so
     * later results append.
     */
    private boolean mIsRefresh = false;
    /**
     * Last list type requested; the refresh and load-more listeners reuse it instead of reading
     * the arguments again.
     */
    private int type=0;
    RecyclerView rvMsg;
    private CouponDetailAdapter adapter;
    @Inject
    CouponDetailPresenter presenter;
    /**
     * Loading needs both flags: isVisible follows the visibility hint and isPrepare is set once
     * the view and presenter exist.
     */
    private boolean isVisible = false;
    private boolean isPrepare = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_coupon_detail, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onActivityCreated; loaddata then does nothing because
        // isPrepare is still false, and the call in onActivityCreated does the first load.
        if (this.getUserVisibleHint()) {//fragment可见时
            Log.i("visble1_main", "------>" + getUserVisibleHint());
            isVisible = true;
            loaddata();
        } else {
            Log.i("visble2_main", "------>" + getUserVisibleHint());
            isVisible = false;
        }
    }

    private void loaddata() {
        if (isPrepare && isVisible) {
            currentPage=1;
            mIsRefresh=true;
           initData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: init injects the presenter and initrefresh wires the listeners, both
        // before loaddata can send a request.
        isPrepare = true;
        init();
        initrefresh();
        loaddata();
    }

    /**
     * Type 0 sends the filter "0" and type 1 sends "1,2,3", always with page size "10"; for
     * example page 3 of type 1 sends ("3", "10", "1,2,3"). Any other type sends nothing and leaves
     * this.type unchanged.
     */
    private void initpresenter(int type) {
        if (type==0) {
            this.type=type;
            presenter.toUserCouponPager(getActivity(), currentPage + "", "10",type+"");

        }else if (type==1) {
            this.type=type;
            presenter.toUserCouponPager(getActivity(), currentPage + "", "10",type+",2,3");
        }
    }

    private void initData() {
        // Needs the "type" argument that getInstance puts in the arguments bundle.
        initpresenter(getArguments().getInt("type"));

    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage=1;
                mIsRefresh=true;
                initpresenter(type);
                // Closes the header after 500 ms whether or not the response has arrived; MyHttps
                // also finishes it on success.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                mIsRefresh=false;
                initpresenter(type);
                refreshLayout.finishLoadMore(500);
            }
        });
    }


    private void init() {
        // Builds the component from the application's NetComponent and a new MyHttps as the view
        // callback; inject fills the presenter field.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerCouponDetailComponent.builder()
                .netComponent(netComponent)
                .couponDetailModule(new CouponDetailModule(new MyHttps()))
                .build()
                .inject(this);
    }

    private void upDateUi(UserCouponPagerBean data) {

        // With totalPage 3, pages 1 and 2 leave load-more enabled, and page 3 marks the list as
        // having no more data.
        if (data.getTotalPage()> currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }
        if (data != null && data.getDataList() != null && data.getDataList().size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        setadapter(data.getDataList());

    }

    /**
     * The first result creates the adapter whatever mIsRefresh holds; later results replace the
     * list on refresh and append it on load-more.
     */
    private void setadapter(List<UserCouponPagerBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }

        } else {
            adapter = new CouponDetailAdapter(getActivity(),dataList);
            adapter.setOnRvItemClickListener(new MyClickListener());
            // A span count of 1 gives a single-column list.
            rvMsg.setLayoutManager(new GridLayoutManager(getActivity(),1));
            rvMsg.setNestedScrollingEnabled(false);
            rvMsg.setAdapter(adapter);
        }
    }

    /**
     * Only a click on the tv_get_now view acts: it posts a CouponEvent on the default EventBus,
     * then opens WMXTMainActivity.
     */
    private class MyClickListener implements CouponDetailAdapter.onRvItemClickListener{

        @Override
        public void onClick(int position, View v, UserCouponPagerBean.DataListBean bean) {
            switch (v.getId()) {
                case R.id.tv_get_now:
                    EventBus.getDefault().post(new CouponEvent());
                    startActivity(new Intent(getActivity(),WMXTMainActivity.class));
                    break;

            }
        }
    }


    private class MyHttps implements CouponDetailContract.View{

        @Override
        public void upUserCouponPagerSuccess(UserCouponPagerBean data) {
            dismissDialog();
            // A null result only dismisses the dialog; the list stays as it is, and the listeners'
            // timed finish closes the indicators.
            if (data ==null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(data);
        }

        @Override
        public void getFailure(String e) {
            // On failure the message is shown as a toast, and the list and currentPage are left as
            // they were.
            dismissDialog();
            MyUtils.showCenterToast(getActivity(), e);
        }
    }

    /**
     * Returns a new fragment carrying the type in its arguments; the fragment it is called on is
     * not changed.
     */
    public CouponDetailFragment getInstance(int i) {
        CouponDetailFragment couponDetailFragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type", i);
        couponDetailFragment.setArguments(args);
        return couponDetailFragment;
    }
}
