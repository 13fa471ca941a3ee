/*
 * Shows one of two paged lists, chosen by the state argument: state 0 requests loans through
 * toJGRongDKList, and any other value requests the list from toJGRongSXList. Both are posted with
 * the user id and a JSON body that holds only pageNum and pageSize. Results are handled on the
 * main thread, where the server's page count decides whether load-more stays enabled, and the
 * items either replace or extend an adapter created on first use. Refresh resets to page 1 and
 * sets mIsRefresh, load-more advances the page and clears it, and a failed page past 1 is rolled
 * back. The first request is gated in loadData by isPrepare and the base class's mIsVisible.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.JrJgDkBean;
import com.zallatix.wmxt.model.financial.JrjgSXBean;
import com.zallatix.wmxt.ui.adapter.financial.RvJinJGDkAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvJinJGSXAdapter;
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
 *   我的金融(机构版)
 */

public class MyJinRongJGItemFragment extends BaseFinancialFragment {

    /**
     * 0 selects the loan request, any other value the second list; it is read from the arguments
     * in onCreate and fixed from then on.
     */
    private int mState;
    /**
     * Gate for loadData: set in onActivityCreated after the listeners are attached, and cleared as
     * soon as the first load starts.
     */
    private boolean isPrepare = false;

    RecyclerView recyclerView;
    LinearLayout llEmpty;
    SmartRefreshLayout reLayout;
    ImageView imgEmpty;
    TextView textEmpty;

    /**
     * Page sent as pageNum, starting at 1; e.g. a refresh sends 1, two load-mores then send 2 and
     * 3, and if page 3 fails the value drops back to 2.
     */
    private int currentPage = 1;
    /**
     * Tells toDKList and toDBList whether an existing adapter should have its rows replaced
     * (refresh) or the new page appended (load-more).
     */
    private boolean mIsRefresh = false;

    /**
     * Built from the first non-null page; the fixed state decides which of these two adapters the
     * fragment actually fills.
     */
    private RvJinJGDkAdapter dkAdapter;
    private RvJinJGSXAdapter sxAdapter;

    /**
     * The state is stored in the arguments bundle, so it is still there when the system re-creates
     * the fragment.
     */
    public static MyJinRongJGItemFragment newInstance(int state) {
        MyJinRongJGItemFragment fragment = new MyJinRongJGItemFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; a fragment created without them has no bundle to
        // read here, and this line throws.
        mState = getArguments().getInt("state");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myjinrong, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting isPrepare before loadData lets its gate pass, and initView runs first, so the
        // refresh and load-more listeners are in place before any response arrives.
        isPrepare = true;
        initView();
        loadData();
    }

    @Override
    protected void loadData() {
        // Clearing both flags makes this a one-shot load; later calls do nothing until isPrepare
        // is set again, which in this class only onActivityCreated does.
        if (isPrepare && mIsVisible) {
            mIsVisible = false;
            isPrepare = false;
            showDialog("数据加载中...");
            toGetList();
        }
    }

    private void initView() {
        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Runs 100 ms later on the layout's handler, so resetting currentPage and
                // mIsRefresh happens on the main thread along with the response callbacks.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        mIsRefresh = true;
                        toGetList();
                    }
                }, 100);
            }
        });

        reLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing mIsRefresh makes this page append to the rows, even if an
                        // earlier refresh left the flag set.
                        currentPage++;
                        mIsRefresh = false;
                        toGetList();
                    }
                }, 100);
            }
        });
    }

    private void toGetList() {
        if (mState == 0) {
            //贷款
            JSONObject object = new JSONObject();
            try {
                object.put("pageNum", currentPage);
                object.put("pageSize", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            // The network call runs on the io scheduler, and results come back on the main thread,
            // where the views and the adapter are updated.
            HttpClient.Builder.getYJOAServer().toJGRongDKList(GlobalVarible.creditUserInfo.getId(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<JrJgDkBean>(getActivity()) {
                        // The loading dialog is not closed here; onNext closes it. onFailure gives
                        // a failed load-more's page back.
                        @Override
                        public void onSuccess(JrJgDkBean dkBean) {
                            // A null list leaves the views as they are. An empty first page shows
                            // the empty placeholder.
                            if (dkBean.getList() != null) {
                                upDateUi(dkBean);

                                if (dkBean.getList().size()>0) {
                                    llEmpty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }else if (currentPage == 1) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }
                        }

                        @Override
                        public void onFailure(int errorCode,String msg) {
                            super.onFailure(errorCode,msg);
                            // Rolls back only pages past 1, e.g. a failed page 4 returns
                            // currentPage to 3, so the next load-more asks for page 4 again.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<JrJgDkBean> response) {
                            super.onNext(response);
                            dismissDialog();
                            // Both finish calls run for any response, stopping whichever of the
                            // refresh or load-more indicators is active; a code other than 200
                            // shows the server's message as a toast.
                            reLayout.finishRefresh();
                            reLayout.finishLoadMore();

                            if (response.getCode()!=200){
                                MyUtils.showCenterToast(getActivity(),response.getMessage());
                            }
                        }
                    });
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("pageNum", currentPage);
                object.put("pageSize", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            // Built the same way as the loan request, with page number and size 10, but sent to
            // toJGRongSXList and handled by the second adapter.
            HttpClient.Builder.getYJOAServer().toJGRongSXList(GlobalVarible.creditUserInfo.getId(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<JrjgSXBean>(getActivity()) {
                        @Override
                        public void onSuccess(JrjgSXBean sxBean) {
                            if (sxBean.getList() != null) {
                                upDBDateUi(sxBean);

                                if (sxBean.getList().size()>0) {
                                    llEmpty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }else if (currentPage == 1) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }
                        }

                        @Override
                        public void onFailure(int errorCode,String msg) {
                            super.onFailure(errorCode,msg);
                            if (currentPage > 1) {
                                currentPage--;
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<JrjgSXBean> response) {
                            // Closes the dialog and both indicators for this list just as the loan
                            // branch does, so a refresh or load-more never stays spinning after a
                            // response.
                            super.onNext(response);
                            dismissDialog();
                            reLayout.finishRefresh();
                            reLayout.finishLoadMore();
                            if (response.getCode()!=200){
                                MyUtils.showCenterToast(getActivity(),response.getMessage());
                            }
                        }
                    });
        }
    }


    private void upDateUi(JrJgDkBean dkBean) {

        // The server's page count decides paging: with pages 5, loading page 4 keeps load-more
        // open, while page 5, or a count of 0, marks that there is no more data.
        if (dkBean.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            //加载完毕
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }

        toDKList(dkBean.getList());
    }

    /**
     * An existing adapter has its rows replaced on refresh or gets the page appended; the first
     * non-null page builds the adapter and configures the RecyclerView a single time.
     */
    private void toDKList(List<JrJgDkBean.ListBean> list) {
        if (dkAdapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                dkAdapter.updataList(list);
            } else {
                dkAdapter.addFooterList(list);
            }
        } else {
            dkAdapter = new RvJinJGDkAdapter(getActivity(), list);
            // 15 dp is converted to pixels for the spacing; the decoration is added only when the
            // adapter is created, so later pages do not stack extra spacing.
            int orientation = DisplayUtil.dip2px(getActivity(), 15);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, orientation, 0, orientation));

            // One span, so the items appear as a single vertical column; nested scrolling is then
            // turned off for the list.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dkAdapter);
        }
    }



    /**
     * Applies the same page-count check to the second list's response before its items go to
     * toDBList.
     */
    private void upDBDateUi(JrjgSXBean sxinbean) {

        if (sxinbean.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            //加载完毕
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }

        toDBList(sxinbean.getList());
    }

    /**
     * Mirrors toDKList for the second list, with sxAdapter taking the replace or append path, or
     * being built from the first page.
     */
    private void toDBList(List<JrjgSXBean.ListBean> list) {
        if (sxAdapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                sxAdapter.updataList(list);
            } else {
                sxAdapter.addFooterList(list);
            }
        } else {
            sxAdapter = new RvJinJGSXAdapter(getActivity(), list);
            int orientation = DisplayUtil.dip2px(getActivity(), 15);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, orientation, 0, orientation));

            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(sxAdapter);
        }
    }

}
