/*
 * Shows a paged list of supplier entries for one task type, fetched through an injected presenter
 * whose results come back to the inner MyQuanContract. onActivityCreated injects the presenter,
 * loads page 1 and then wires pull-to-refresh and load-more. Becoming visible again reloads page 1
 * once the views are ready. Each result either replaces or extends the list depending on
 * mIsRefresh, and a failed load-more rolls the page counter back. List items can place a call to
 * the supplier behind a confirm dialog and a CALL_PHONE check, or open CommentActivty for the
 * task.
 */
package com.zallatix.wmxt.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerTaskDetail1ListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.TaskDetail1ListModule;
import com.zallatix.wmxt.business.mvp.contract.TaskDetail1ListContract;
import com.zallatix.wmxt.business.mvp.present.TaskDetail1ListPresenter;
import com.zallatix.wmxt.model.SuppliersBean;
import com.zallatix.wmxt.ui.adapter.TaskDetailList2Adapter;
import com.zallatix.wmxt.ui.user.CommentActivty;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.BasePhoneDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class TaskDetail1ListFragment extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView, so it is null until that has run.
     */
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Null until init runs the Dagger component, so every presenter call must come after init.
     */
    @Inject
    TaskDetail1ListPresenter presenter;
    /**
     * 1-based page to request next: reset to 1 for a refresh and incremented for load-more.
     */
    private int currentPage = 1;
    /**
     * True while the next result should replace the list instead of appending to it.
     * setListAdapter clears it only when it replaces an existing adapter's data.
     */
    private boolean mIsRefresh = false;
    private TaskDetailList2Adapter adapter;
    /**
     * loaddata needs both flags: isVisible follows the visibility hint, and isPrepare becomes true
     * in onActivityCreated.
     */
    private boolean isVisible = false;
    private boolean isPrepare = false;
    /**
     * Replaced by the "type" argument in initData; refresh and load-more reuse the stored value.
     */
    private int type = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout root's layout_* attributes are not applied.
        View view = inflater.inflate(R.layout.fragment_taskdetail_list, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint after super has stored it, so it matches isVisibleToUser.
        if (getUserVisibleHint()) {
            Log.i("visble1_main", "------>" + getUserVisibleHint());
            isVisible = true;
            loaddata();
        } else {
            Log.i("visble2_main", "------>" + getUserVisibleHint());
            isVisible = false;
        }
    }

    /**
     * A visibility hint can arrive before onActivityCreated, while the presenter is still null.
     * The isPrepare check holds such calls back until the views and the presenter exist.
     */
    private void loaddata() {
        //视图已就绪且当前可见时刷新数据
        if (isPrepare && isVisible) {
            currentPage = 1;
            mIsRefresh = true;
            initData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: init injects the presenter that initData calls, and initrefresh binds
        // listeners to the view bound in onCreateView.
        isPrepare = true;
        init();
        initData();
        initrefresh();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and flags the result to replace the list.
                currentPage = 1;
                mIsRefresh = true;
                initpresenter(type);

                // Closes the header after 500 ms whatever the request does; the contract callbacks
                // also close it when a result or failure arrives.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent. getFailure steps it back after a
                // failed request.
                currentPage++;
                mIsRefresh = false;
                initpresenter(type);

                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Number from the most recent phone() call, read when the dialog is confirmed.
     */
    private String cuurentPhone = "";
    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE_DEFAULT = 2021;

    private void init() {

        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        // Builds the component from the application's NetComponent and a module holding a new
        // MyQuanContract, then fills the @Inject presenter field.
        DaggerTaskDetail1ListComponent.builder().netComponent(netComponent).taskDetail1ListModule(new TaskDetail1ListModule(new MyQuanContract())).build().inject(this);
    }

    private void upDateUi(SuppliersBean bean) {
        // For example, with totalPage 3 and currentPage 2, more pages remain. At currentPage 3 the
        // footer switches to "no more data" and load-more stops.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        setListAdapter(bean.getDataList());
    }


    private void initpresenter(int type) {
        // Page size is fixed at 10 items.
        presenter.toSuppliers(getActivity(), currentPage, 10, type);
    }

    private void initData() {
        //获取任务类型
        type = getArguments().getInt("type");
        initpresenter(type);
    }


    /**
     * Returns a new fragment carrying the type in its arguments, not this instance, so callers
     * need an existing instance to call it.
     */
    public TaskDetail1ListFragment getInstance(int type) {
        TaskDetail1ListFragment fragment = new TaskDetail1ListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Callback side of the presenter: init hands a new instance to the module, and these methods
     * run with the fragment's fields.
     */
    private class MyQuanContract implements TaskDetail1ListContract.View {


        @Override
        public void upSuppliers2Success(SuppliersBean bean) {

        }

        @Override
        public void upSuppliersSuccess(SuppliersBean bean) {
            // Both indicators are stopped first, so they close even when the result is empty.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // An empty or null result leaves the list, the no-more-data state and mIsRefresh as
            // they were. For example, a refresh that returns zero items keeps the old rows on
            // screen.
            if (bean == null || bean.getDataList() == null || bean.getDataList().size() <= 0) {
                return;
            }


            upDateUi(bean);
        }

        @Override
        public void getFailure(String e) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Only a failed load-more is undone. If a request for page 3 fails, the counter goes
            // back to 2 and the next pull asks for page 3 again; a refresh stays at 1.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
            MyUtils.showCenterToast(getActivity(), e);
        }
    }

    /**
     * The first result creates the adapter and the RecyclerView setup whatever mIsRefresh says,
     * and leaves the flag unchanged. Later results replace the rows on refresh or append them
     * otherwise.
     */
    private void setListAdapter(List<SuppliersBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }

        } else {

            adapter = new TaskDetailList2Adapter(getActivity(), dataList);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            // Span count 1 lays the items out in a single column.
            rv_msg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyListClickListener implements TaskDetailList2Adapter.onRvItemClickListener {

        @Override
        public void onClick(int position, View view, SuppliersBean.DataListBean list) {
            // The adapter reports which child view was clicked, and the id picks the action.
            switch (view.getId()) {

                case R.id.tv_cancel_order:
                    // Opens the call dialog with this item's supplier phone number.
                    phone(list.getSupplierPhone());
                    break;
                case R.id.tv_modify:
                    Intent intent = new Intent(getActivity(), CommentActivty.class);
                    // isAppend 0 and the item's id as taskId; TaskDetail2ListFragment sends 1 and
                    // the scene id instead.
                    intent.putExtra("isAppend", 0);
                    intent.putExtra("taskId", list.getId());
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Stores the number and shows a confirm dialog; confirming calls openter, which checks the
     * permission and then dials.
     */
    public void phone(String phonenum) {
        cuurentPhone = phonenum;
        new BasePhoneDialog(getActivity(), phonenum) {

            @Override
            public void openter() {
                try {
                    // Without CALL_PHONE it requests the permission and returns before dismiss(),
                    // so the dialog stays open and the user must confirm again once permission is
                    // granted.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE_DEFAULT);
                        return;
                    }

                    // ACTION_CALL places the call directly instead of opening the dialer.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cuurentPhone));
                    startActivity(intent);
                } catch (Exception e) {
                    // Any exception while starting the call is logged and reported to the user.
                    Log.e("TaskDetail1List", "call failed", e);
                    MyUtils.showCenterToast(getActivity(), "拨打电话失败");
                }


                // Reached after a started call or a caught exception, but not after the permission
                // request.
                dismiss();
            }
        }.show();
    }
}
