/*
 * Shows one paged list of applications inside a pull-to-refresh layout, and which of three server
 * lists it shows depends on the index argument. Index 0 calls getMyApplyList, 1 calls
 * getMyApplyDbList, and any other value calls getAuditAll; the state argument is sent as a status
 * filter, with 0 meaning no filter. The first load runs lazily through loadData, and later loads
 * come from pull-to-refresh or load-more. Both of those change currentPage and mIsRefresh before
 * calling getData. A successful reply either builds that index's adapter or replaces or extends
 * its rows, while a failed or non-200 reply gives the page number back.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.JrjgNeedsBean;
import com.zallatix.wmxt.model.financial.MyApplyBean;
import com.zallatix.wmxt.model.financial.MyApplyDbBean;
import com.zallatix.wmxt.ui.adapter.financial.RvApplyDbListAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvApplyListAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvloanApplyAdapter;
import com.zallatix.wmxt.ui.user.ApplyDetailActivity;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyApplyItemFragment extends BaseFinancialFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.reLayout)
    SmartRefreshLayout reLayout;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Status filter taken from the "state" argument; 0 leaves the status out of the request.
     */
    private int mState;
    /**
     * Set by pull-to-refresh only when the adapter already exists, and cleared when the next page
     * is applied, so that page replaces the rows instead of being appended.
     */
    private boolean mIsRefresh = false;
    /**
     * One-based page number sent as pageNum; refresh resets it to 1, load-more raises it, and
     * rollBackPage lowers it again when that request fails.
     */
    private int currentPage = 1;
    private final int pageSize = 10;
    /**
     * Picks the endpoint, adapter and click target: 0, 1, or any other value for the audit list.
     */
    private int mIndex;
    /**
     * Becomes true once the activity exists, and is cleared by loadData together with mIsVisible,
     * so the lazy first load runs at most once per pair of flags.
     */
    private boolean isPrepare = false;
    private RvApplyListAdapter adapter;
    private RvApplyDbListAdapter dbListAdapter;
    private RvloanApplyAdapter loanApplyAdapter;
    /**
     * Attached with doOnError to each request, so a stream error undoes the page increment before
     * the error reaches the observer.
     */
    private final Action1<Throwable> mPageRollBack = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            rollBackPage();
        }
    };

    /**
     * Callers must create the fragment here, because onCreate reads both values from the arguments
     * Bundle and getArguments() is null without it.
     */
    public static MyApplyItemFragment newInstance(int state, int index) {
        MyApplyItemFragment fragment = new MyApplyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mState = getArguments().getInt("state");
        mIndex = getArguments().getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout_ attributes are not applied from
        // the container.
        View view = inflater.inflate(R.layout.fragment_my_apply_item, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are bound by now, so loadData may start the first request; initView runs right
        // after, and it registers the listeners before any reply can come back on the main thread.
        isPrepare = true;
        loadData();
        initView();
    }

    @Override
    protected void loadData() {
        // Runs only when this fragment is both prepared and marked visible (mIsVisible comes from
        // the base class). Clearing both flags before requesting means repeated calls do not send
        // duplicate first-page loads.
        if (isPrepare && mIsVisible) {
            mIsVisible = false;
            isPrepare = false;
            showDialog("数据加载中...");
            getData();
        }
    }

    private void initView() {
        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload is posted to the layout with a 100 ms delay rather than run inside
                // the callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1. mIsRefresh is set only when this index's adapter exists,
                        // because without an adapter the reply builds a new one from the list
                        // anyway.
                        currentPage = 1;
                        if (mIndex == 0) {
                            if (adapter != null) {
                                mIsRefresh = true;
                            }
                        } else if (mIndex == 1) {
                            if (dbListAdapter != null) {
                                mIsRefresh = true;
                            }
                        } else {
                            if (loanApplyAdapter != null) {
                                mIsRefresh = true;
                            }
                        }
                        getData();
                    }
                }, 100);
            }
        });
        reLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more asks for the next page and clears mIsRefresh so the reply is
                        // appended; if the request fails, rollBackPage lowers the page again.
                        currentPage++;
                        mIsRefresh = false;
                        getData();
                    }
                }, 100);
            }
        });
    }

    private void rollBackPage() {
        // A load-more that did not come back gives its page back, so the next pull asks for it again.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    private void getData() {

        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so state 0 sends no status
            // field at all instead of a status of 0.
            if (mState == 0) {
                object.put("status", null);
            } else {
                object.put("status", mState);
            }
            // The phone comes from shared preferences and the user id in the path from
            // GlobalVarible.creditUserInfo, which must already be set or getId() throws.
            object.put("phone", SpUtils.getString(getActivity(), "user_phone"));
            object.put("pageNum", currentPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(
                "application/json"), object.toString());

        // Network work runs on the io scheduler and callbacks on the main thread, so the views can
        // be touched inside onSuccess and onNext.
        if (mIndex == 0) {
            HttpClient.Builder.getYJOAServer().getMyApplyList(GlobalVarible.creditUserInfo.getId(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(mPageRollBack)
                    .subscribe(new BaseFinancialObserverHttp<MyApplyBean>(getActivity()) {

                        @Override
                        public void onSuccess(MyApplyBean result) {
                            // A reply with a null list changes nothing on screen. Otherwise the
                            // empty view is chosen by the size of the page just received; for
                            // example, a reply of 0 items shows llEmpty and hides the list.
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
                        public void onNext(HttpResponse<MyApplyBean> resModel) {
                            super.onNext(resModel);
                            dismissDialog();
                            reLayout.finishRefresh();
                            reLayout.finishLoadMore();
                            if (resModel.getCode() != 200) {
                                rollBackPage();
                                MyUtils.showCenterToast(getActivity(), resModel.getMessage());
                            }
                        }
                    });
        } else if (mIndex == 1) {
            // Same flow as the index-0 branch, but it uses the other endpoint, bean and adapter.
            HttpClient.Builder.getYJOAServer().getMyApplyDbList(GlobalVarible.creditUserInfo.getId(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(mPageRollBack)
                    .subscribe(new BaseFinancialObserverHttp<MyApplyDbBean>(getActivity()) {

                        @Override
                        public void onSuccess(MyApplyDbBean result) {
                            if (result.getList() != null) {
                                upDBDateUi(result);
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
                        public void onNext(HttpResponse<MyApplyDbBean> resModel) {
                            super.onNext(resModel);
                            dismissDialog();
                            reLayout.finishRefresh();
                            reLayout.finishLoadMore();
                            if (resModel.getCode() != 200) {
                                rollBackPage();
                                MyUtils.showCenterToast(getActivity(), resModel.getMessage());
                            }
                        }
                    });

        } else {
            // The audit list gets its own body: auditStatus is added only for a non-zero state,
            // along with pageNum and pageSize, but no phone.
            JSONObject object1 = new JSONObject();
            try {
                if (mState != 0) {
                    object1.put("auditStatus", mState);
                }
                object1.put("pageNum", currentPage);
                object1.put("pageSize", pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody updataBody = RequestBody.create(MediaType.parse(
                    "application/json"), object1.toString());
            HttpClient.Builder.getYJOAServer().getAuditAll(GlobalVarible.creditUserInfo.getId(), updataBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(mPageRollBack)
                    .subscribe(new BaseFinancialObserverHttp<JrjgNeedsBean>(getActivity()) {

                        @Override
                        public void onSuccess(JrjgNeedsBean result) {
                            // The adapter is touched only for a non-empty list, so an empty or
                            // null reply here shows the empty view and leaves the rows and the
                            // no-more-data flag as they were.
                            if (result != null && result.getList() != null && result.getList().size() > 0) {
                                upNeedDateUi(result);
                            }
                            if (result != null && result.getList() != null && result.getList().size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<JrjgNeedsBean> resModel) {
                            super.onNext(resModel);
                            dismissDialog();
                            reLayout.finishRefresh();
                            reLayout.finishLoadMore();
                            if (resModel.getCode() != 200) {
                                rollBackPage();
                                MyUtils.showCenterToast(getActivity(), resModel.getMessage());
                            }
                        }
                    });
        }
    }

    private void upNeedDateUi(JrjgNeedsBean result) {
        // getPages is compared with the page just loaded; with pages 3, pages 1 and 2 keep
        // load-more enabled, and page 3 closes it with no more data. A result of 0 pages closes it
        // on page 1.
        if (result.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        toNeedList(result.getList());
    }

    private void toNeedList(List<JrjgNeedsBean.DataBean> list) {
        // Once the adapter exists, mIsRefresh decides between replacing the rows and appending
        // them, and it is reset when used.
        if (loanApplyAdapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                loanApplyAdapter.updataList(list);
            } else {
                loanApplyAdapter.addFooterList(list);
            }
        } else {
            // The first reply creates the adapter and sets up the shared RecyclerView as a
            // one-column grid with a 15 dp spacing value; this runs once per fragment, because
            // only one adapter is used per index.
            loanApplyAdapter = new RvloanApplyAdapter(getActivity(), list);
            loanApplyAdapter.setOnItemListener(new MyNeedItemClickListener());
            int spanCount = 1;
            int spaceX = 0;
            int spaceY = DisplayUtil.dip2px(getActivity(), 15f);
            int spaceZ = 0;
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(spanCount, spaceX, spaceY, spaceZ, spaceY));
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(loanApplyAdapter);

        }
    }

    private void upDateUi(MyApplyBean result) {
        // Same page check as upNeedDateUi, applied to the index-0 list.
        if (result.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        toNewsList(result.getList());
    }

    private void toNewsList(List<MyApplyBean.ListBean> list) {
        // Same replace-or-append rule as toNeedList, for the index-0 adapter.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(list);
            } else {
                adapter.addFooterList(list);
            }
        } else {
            adapter = new RvApplyListAdapter(getActivity(), list);
            adapter.setOnItemListener(new MyItemClickListener());
            int spanCount = 1;
            int spaceX = 0;
            int spaceY = DisplayUtil.dip2px(getActivity(), 15f);
            int spaceZ = 0;
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(spanCount, spaceX, spaceY, spaceZ, spaceY));
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);

        }
    }

    private void upDBDateUi(MyApplyDbBean result) {
        // Same page check, applied to the index-1 list.
        if (result.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        toDBNewsList(result.getList());
    }

    private void toDBNewsList(List<MyApplyDbBean.ListBean> list) {
        // Same replace-or-append rule, for the index-1 adapter.
        if (dbListAdapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                dbListAdapter.updataList(list);
            } else {
                dbListAdapter.addFooterList(list);
            }
        } else {
            dbListAdapter = new RvApplyDbListAdapter(getActivity(), list);
            dbListAdapter.setOnItemListener(new MyDBItemClickListener());
            int spanCount = 1;
            int spaceX = 0;
            int spaceY = DisplayUtil.dip2px(getActivity(), 15f);
            int spaceZ = 0;
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(spanCount, spaceX, spaceY, spaceZ, spaceY));
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dbListAdapter);

        }
    }

    /**
     * Opens the detail screen for an index-0 row, passing its applyId as a String under "id".
     */
    private class MyItemClickListener implements RvApplyListAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, MyApplyBean.ListBean listbean) {
            Intent intent = new Intent(getActivity(), ApplyDetailActivity.class);
            intent.putExtra("id", String.valueOf(listbean.getApplyId()));
            startActivity(intent);
        }
    }

    /**
     * Opens the detail screen for an index-1 row; getId() is passed as returned, and "index" 1 is
     * added as an extra.
     */
    private class MyDBItemClickListener implements RvApplyDbListAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, MyApplyDbBean.ListBean listbean) {
            Intent intent = new Intent(getActivity(), ApplyDetailActivity.class);
            intent.putExtra("id", listbean.getId());
            intent.putExtra("index", 1);
            startActivity(intent);
        }
    }

    /**
     * Opens the detail screen for an audit-list row, passing its id as a String and no "index"
     * extra.
     */
    private class MyNeedItemClickListener implements RvloanApplyAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, JrjgNeedsBean.DataBean listbean) {
            Intent intent = new Intent(getActivity(), ApplyDetailActivity.class);
            intent.putExtra("id", String.valueOf(listbean.getId()));
            startActivity(intent);
        }
    }

}
