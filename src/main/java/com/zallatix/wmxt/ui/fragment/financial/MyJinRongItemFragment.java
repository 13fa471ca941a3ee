/*
 * Shows one of two paged lists of a company's financial records, chosen by the state argument:
 * state 0 requests loans through toRongDKList, and any other value requests the second list
 * through toRongSXList. Both paths post a JSON page request carrying the current company id and
 * user id. On the main thread they then update the SmartRefreshLayout's paging state and hand the
 * page's items to an adapter created on first use. Pull-to-refresh resets currentPage to 1 and
 * marks the next result as a replacement, load-more advances the page, and a failed request past
 * page 1 steps it back. The first request runs once, from onActivityCreated, when loadData finds
 * both the prepared flag and the base class's mIsVisible set.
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
import com.zallatix.wmxt.model.financial.GrMySXInfoBean;
import com.zallatix.wmxt.model.financial.JinDKBean;
import com.zallatix.wmxt.ui.adapter.financial.RvJinDKAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvMyJinRongAdapter;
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
 *   我的金融
 */

public class MyJinRongItemFragment extends BaseFinancialFragment {

    /**
     * Which list this fragment shows, read from the "state" argument in onCreate and not changed
     * afterwards; 0 means loans, anything else the second list.
     */
    private int mState;
    /**
     * Set in onActivityCreated once listeners are attached; loadData needs it together with
     * mIsVisible and clears both, so the guarded first load runs only once per setting.
     */
    private boolean isPrepare = false;

    RecyclerView recyclerView;
    LinearLayout llEmpty;
    SmartRefreshLayout reLayout;
    ImageView imgEmpty;
    TextView textEmpty;

    /**
     * Page number sent as pageNum, starting at 1; refresh resets it to 1, load-more increments it,
     * and a failed request past page 1 decrements it again.
     */
    private int currentPage = 1;
    /**
     * True when the next result should replace the adapter's rows instead of appending them;
     * refresh sets it and an existing adapter clears it when it takes the rows.
     */
    private boolean mIsRefresh = false;

    /**
     * Created from the first non-null loan page and reused for later pages; because mState is
     * fixed, only one of these two adapters is used per fragment.
     */
    private RvJinDKAdapter dkAdapter;
    private RvMyJinRongAdapter dbAdapter;

    /**
     * The state travels in the arguments bundle, so it is still there when the system re-creates
     * the fragment, which a constructor parameter would not survive.
     */
    public static MyJinRongItemFragment newInstance(int state) {
        MyJinRongItemFragment fragment = new MyJinRongItemFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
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
        // isPrepare is set before the loadData call below so that call can pass its gate, and
        // initView attaches the refresh and load-more listeners before the first request is sent.
        isPrepare = true;
        initView();
        loadData();
    }

    @Override
    protected void loadData() {
        // Both flags are cleared before the request, so a second call does nothing until isPrepare
        // is set again, which in this class happens only in onActivityCreated.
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
                // The reload runs 100 ms later on the layout's main-thread handler, so currentPage
                // and mIsRefresh change on the same thread that receives the response callbacks.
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
                        // Advances before the request is sent; if it fails, onFailure steps back,
                        // e.g. page 2 failing returns currentPage to 1, so the next load-more asks
                        // for page 2 again.
                        currentPage++;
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
                object.put("companyId", GlobalVarible.creditQyInfo.getId());
                object.put("pageNum", currentPage);
                object.put("pageSize", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            // The request runs on the io scheduler, and results are observed on the main thread
            // because every callback touches views or the adapter.
            HttpClient.Builder.getYJOAServer().toRongDKList(GlobalVarible.creditUserInfo.getId(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<JinDKBean>(getActivity()) {
                        @Override
                        public void onSuccess(JinDKBean bean) {
                            dismissDialog();
                            // A null list leaves the views untouched. An empty first page swaps the
                            // list for the empty placeholder.
                            if (bean.getList() != null) {
                                upDateUi(bean);

                                if (bean.getList().size()>0) {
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
                            dismissDialog();
                            // Only pages past 1 are given back; page 1 stays at 1, since the first
                            // load and refresh both request it.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            MyUtils.showCenterToast(getActivity(),msg);
                        }

                        @Override
                        public void onNext(HttpResponse<JinDKBean> response) {
                            super.onNext(response);
                            dismissDialog();
                            // Both finish calls run for every response, stopping whichever of the
                            // refresh or load-more indicators is active; a code other than 200
                            // also shows the server's message as a toast.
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
                object.put("companyId", GlobalVarible.creditQyInfo.getId());
                object.put("pageNum", currentPage);
                object.put("pageSize", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

            HttpClient.Builder.getYJOAServer().toRongSXList(GlobalVarible.creditUserInfo.getId(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<GrMySXInfoBean>(getActivity()) {
                        @Override
                        public void onSuccess(GrMySXInfoBean bean) {
                            dismissDialog();
                            if (bean.getList() != null) {
                                upDBDateUi(bean);

                                if (bean.getList().size()>0) {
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
                            dismissDialog();
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            MyUtils.showCenterToast(getActivity(),msg);
                        }

                        @Override
                        public void onNext(HttpResponse<GrMySXInfoBean> response) {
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


    private void upDateUi(JinDKBean dkBean) {

        // Compares the server's page count with the page just loaded: with pages 3, page 2 keeps
        // load-more enabled, while page 3, or a count of 0, marks that there is no more data.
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
     * An existing adapter has its rows replaced on refresh or gets the page appended as a footer;
     * the first non-null page instead builds the adapter and sets up the RecyclerView a single
     * time.
     */
    private void toDKList(List<JinDKBean.ListBean> list) {
        if (dkAdapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                dkAdapter.updataList(list);
            } else {
                dkAdapter.addFooterList(list);
            }
        } else {
            dkAdapter = new RvJinDKAdapter(getActivity(), list);
            dkAdapter.setOnItemListener(new MyItemDkItemClickListener());
            // 15 dp is converted to pixels for the spacing decoration; adding it only on this
            // first-page branch keeps decorations from stacking up with every page.
            int orientation = DisplayUtil.dip2px(getActivity(), 15);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, orientation, 0, orientation));

            // A span count of 1 makes the grid lay the items out as a single column.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
            // Nested scrolling is turned off, so the RecyclerView does not take part in nested
            // scrolling with a scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dkAdapter);
        }
    }


    private class MyItemDkItemClickListener implements RvJinDKAdapter.RvNewsItemClickListener{

        @Override
        public void onClick(int pos, JinDKBean dataBean) {

        }
    }



    /**
     * Applies the same page-count check as upDateUi to the second list's response, then passes its
     * items to toDBList.
     */
    private void upDBDateUi(GrMySXInfoBean sxInfoBean) {

        if (sxInfoBean.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            //加载完毕
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }

        toDBList(sxInfoBean.getList());
    }

    /**
     * Mirrors toDKList for the second list, using dbAdapter and registering a
     * MyDBItemClickListener when the adapter is first built.
     */
    private void toDBList(List<GrMySXInfoBean.ListBean> list) {
        if (dbAdapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                dbAdapter.updataList(list);
            } else {
                dbAdapter.addFooterList(list);
            }
        } else {
            dbAdapter = new RvMyJinRongAdapter(getActivity(), list);
            dbAdapter.setOnItemListener(new MyDBItemClickListener());
            int orientation = DisplayUtil.dip2px(getActivity(), 15);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, orientation, 0, orientation));

            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dbAdapter);
        }
    }


    private class MyDBItemClickListener implements RvMyJinRongAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int pos, GrMySXInfoBean dataBean) {

        }
    }

}
