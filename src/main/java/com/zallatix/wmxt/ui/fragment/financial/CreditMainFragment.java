/*
 * Builds a credit home screen that fills several horizontal lists, a scrolling notice marquee and
 * a news list from separate network requests, and routes taps to detail or list screens. loadData
 * is the entry point: it runs once onActivityCreated has set isPrepare and the inherited
 * mIsVisible flag is true, then clears both flags and the cached adapters, shows a loading dialog
 * and starts the requests. Each request subscribes on an IO thread and delivers on the main
 * thread, where its onNext ends the pull-to-refresh animation and either feeds an adapter or shows
 * the server message as a toast. A pull-to-refresh reruns the list requests, and the mIsRefresh
 * flag tells the news handler to replace its list rather than append to it. getMyQyData writes its
 * result to the shared GlobalVarible.creditQyInfo instead of to the screen.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.HmHZBean;
import com.zallatix.wmxt.model.financial.HmJRBean;
import com.zallatix.wmxt.model.financial.HmNewsBean;
import com.zallatix.wmxt.model.financial.MyQyDataBean;
import com.zallatix.wmxt.model.financial.TongZhiBean;
import com.zallatix.wmxt.model.financial.ZhuLiBean;
import com.zallatix.wmxt.ui.adapter.financial.RvHomeTabHzAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvHomeTabJrAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvHomeZlAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvQyHomeNewsAdapter;
import com.zallatix.wmxt.ui.user.MyJinRongActivity;
import com.zallatix.wmxt.ui.user.MyOpenAccountActivity;
import com.zallatix.wmxt.ui.user.NewsDetailActivity;
import com.zallatix.wmxt.ui.user.ProductDetailActivity;
import com.zallatix.wmxt.ui.user.SearchActivity;
import com.zallatix.wmxt.ui.user.TongzhiDetailActivity;
import com.zallatix.wmxt.ui.user.ZhuliListActivity;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The two "more" links that call toNotifincation need a host activity implementing notification;
 * with any other host they do nothing.
 */
public class CreditMainFragment extends BaseFinancialFragment{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.banner_top)
    XBanner bannerTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_upMarquee)
    UPMarqueeView tvUpMarquee;
    @BindView(R.id.rv_zl)
    RecyclerView rvZl;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.ll_kaihu)
    LinearLayout llKaihu;
    @BindView(R.id.tv_tab_jr)
    TextView tvTabJr;
    @BindView(R.id.rv_jr)
    RecyclerView rvJr;
    @BindView(R.id.tv_jr_more)
    TextView tvJrMore;
    @BindView(R.id.ll_rongzi)
    LinearLayout llRongzi;
    @BindView(R.id.tv_tab_hz)
    TextView tvTabHz;
    @BindView(R.id.rv_hz)
    RecyclerView rvHz;
    @BindView(R.id.ll_zl_more)
    LinearLayout llZlMore;
    @BindView(R.id.ll_news_more)
    LinearLayout llNewsMore;
    @BindView(R.id.iv_empty_one)
    ImageView ivEmptyOne;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Each adapter is built on the first usable response for its list and reused for later ones;
     * loadData sets all four to null, so a fresh load builds them again.
     */
    private RvHomeZlAdapter zlAdapter;
    private RvHomeTabJrAdapter jrAdapter;
    private RvHomeTabHzAdapter hzAdapter;
    private RvQyHomeNewsAdapter homeNewsAdapter;

    /**
     * Set by onActivityCreated once the views exist; loadData requires it and then resets it, so
     * loading cannot start before binding.
     */
    private boolean isPrepare = false;
    /**
     * Marquee rows handed to tvUpMarquee; setView empties and refills this same list on each
     * notice response.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Set to 1 at the start of each pull-to-refresh.
     */
    private int currentPage=0;
    /**
     * True from a pull-to-refresh until the next news response; toNewsList reads and clears it to
     * choose between replacing and appending the news items.
     */
    private boolean mIsRefresh=false;

    public CreditMainFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_main,null);
        // Fills every @BindView field from the inflated layout and wires the @OnClick handler; all
        // later view access depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        // Both flags must be true; e.g. if the fragment becomes visible before onActivityCreated,
        // isPrepare is still false and nothing loads until onActivityCreated calls in.
        if (!isPrepare || !mIsVisible) {
            return;
        }
        // Clearing the flags stops repeated loads until they are set again; dropping the adapters
        // means each list gets a newly built adapter from its next response.
        mIsVisible = false;
        isPrepare = false;
        zlAdapter = null;
        jrAdapter = null;
        hzAdapter = null;
        homeNewsAdapter = null;
        // The dialog is dismissed only in the news response handler, so it stays up until that
        // request answers, whatever the others do.
        showDialog("数据加载中...");
        init();
        getZl();
        getTongZhi();
        getTabJrData();
        getTabHzData();
        getNewsList();
        // Only attaches the refresh listener; getMyQyData runs on this first load but is not in
        // the pull-to-refresh set.
        initData();
        getMyQyData();
    }


    /**
     * Posts the stored user phone under "key" in a JSON body, together with the current credit
     * user's id. If put throws, the exception is only printed and the body is sent without the
     * key.
     */
    private void getMyQyData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", SpUtils.getString(getActivity(), "user_phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getMyQyData(GlobalVarible.creditUserInfo.getId(),requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<MyQyDataBean>(getActivity()) {
                    @Override
                    public void onSuccess(MyQyDataBean bean) {
                        // A bean without a company name counts as no company: an empty
                        // MyQyDataBean is stored instead, so this handler never leaves
                        // creditQyInfo null.
                        if (bean != null && !StringUtils.isEmpty(bean.getCompanyName())) {
                            GlobalVarible.creditQyInfo = bean;
                        }else {
                            GlobalVarible.creditQyInfo = new MyQyDataBean();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<MyQyDataBean> response) {
                        super.onNext(response);
                        // Any code other than 200 also resets creditQyInfo to an empty bean, after
                        // the base observer has handled the response.
                        if (response.getCode() != 200) {
                            GlobalVarible.creditQyInfo = new MyQyDataBean();
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound by now, so loading may proceed; loadData still waits for the visibility
        // flag.
        isPrepare = true;
        loadData();
    }

    private void init() {

    }

    private void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 100 ms later through the layout view's post queue rather than
                // inside the callback; the first response to arrive calls finishRefresh and ends
                // the animation.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        // Marks the next news response as a replacement, not an append.
                        mIsRefresh=true;
                        getZl();
                        getTongZhi();
                        getTabJrData();
                        getTabHzData();
                        getNewsList();
                    }
                },100);
            }
        });
    }
    /**
     * Loads the zl list for the current credit user; a null or empty list leaves the current
     * adapter and RecyclerView unchanged.
     */
    private void getZl() {
        HttpClient.Builder.getYJOAServer().getZhuli(GlobalVarible.creditUserInfo.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<ZhuLiBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<ZhuLiBean> bean) {
                        if (bean != null && bean.size()>0) {
                            if (zlAdapter != null) {
                                zlAdapter.updataList(bean);
                            } else {
                                // First non-empty response builds a horizontal list with an item
                                // click handler; later ones go through updataList.
                                zlAdapter = new RvHomeZlAdapter(getActivity(), bean);
                                zlAdapter.setOnItemListener(new MyZlItemClickListener());
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rvZl.setLayoutManager(linearLayoutManager);
                                rvZl.setAdapter(zlAdapter);
                            }
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<List<ZhuLiBean>> response) {
                        super.onNext(response);
                        // Every list request calls finishRefresh, so the refresh indicator stops
                        // when the first response arrives, not the last.
                        refreshLayout.finishRefresh();
                        if (response.getCode() != 200) {
                            // Only the message is shown for a non-200 code; the list keeps
                            // whatever it showed before.
                            MyUtils.showCenterToast(getActivity(), response.getMessage());
                        }
                    }
                });
    }
    /**
     * Opens ZhuliListActivity for one tapped item with its id and area name; the zl "more" link
     * opens the same screen without extras.
     */
    private class MyZlItemClickListener implements RvHomeZlAdapter.RvZlItemClickListener{
        @Override
        public void onClick(int pos, ZhuLiBean bean) {
            Intent intent = new Intent(getActivity(), ZhuliListActivity.class);
            intent.putExtra("id",bean.id);
            intent.putExtra("name",bean.productSpecialAreaName);
            startActivity(intent);
        }
    }

    private void getTongZhi() {
        // Fetches notices for the marquee; onSuccess is empty and all handling is in onNext.
        HttpClient.Builder.getYJOAServer().getTongZhi(GlobalVarible.creditUserInfo.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<TongZhiBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<TongZhiBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<TongZhiBean>> response) {
                        super.onNext(response);
                        refreshLayout.finishRefresh();
                        if (response.getCode() == 200 ) {
                            if (response.getData() != null && response.getData().size()>0) {
                                // At most ten notices are shown: a list of 15 becomes its first 10
                                // via subList. A null or empty list leaves the marquee as it was.
                                if (response.getData().size()>10) {
                                    List<TongZhiBean> list = new ArrayList<>();
                                    list = response.getData().subList(0,10);
                                    initFlipperdata(list);
                                }else {
                                    initFlipperdata(response.getData());
                                }

                            }
                        }else {
                            MyUtils.showCenterToast(getActivity(), response.getMessage());
                        }
                    }
                });

    }

    private class RvOnItemJrClickListener implements RvHomeTabJrAdapter.RvOntjItemClick{
        @Override
        public void onClick(HmJRBean bean) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("id",String.valueOf(bean.getId()));
            startActivity(intent);
        }
    }
    private void getTabJrData() {
        // Loads the jr list without a user id; a 200 answer always goes to setJrAdapter, even when
        // it has no items.
        HttpClient.Builder.getYJOAServer().getHmJRData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<HmJRBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<HmJRBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<HmJRBean>> response) {
                        super.onNext(response);
                        refreshLayout.finishRefresh();
                        if (response.getCode() == 200) {
                            setJrAdapter(response.getData());
                            // The empty-state image follows each response: shown for zero items,
                            // hidden otherwise.
                            if (response.getData().size()<=0) {
                                ivEmptyOne.setVisibility(View.VISIBLE);
                            }else {
                                ivEmptyOne.setVisibility(View.GONE);
                            }
                        } else {
                            MyUtils.showCenterToast(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * First call builds a horizontal list with a click handler; later calls hand the new list to
     * updataList.
     */
    private void setJrAdapter(List<HmJRBean> list) {
        if (jrAdapter != null) {
            jrAdapter.updataList(list);
        }else {
            jrAdapter = new RvHomeTabJrAdapter(getActivity(),list);
            jrAdapter.setOntjItemClick(new RvOnItemJrClickListener());

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvJr.setLayoutManager(layoutManager);
            rvJr.setAdapter(jrAdapter);
        }
    }


    private void getTabHzData() {
        // Same flow as the jr list, with ivEmpty as the empty-state image.
        HttpClient.Builder.getYJOAServer().getHmHzjgData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<HmHZBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<HmHZBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<HmHZBean>> response) {
                        super.onNext(response);
                        refreshLayout.finishRefresh();
                        if (response.getCode() == 200) {
                            setHzAdapter(response.getData());
                            if (response.getData().size()<=0) {
                                ivEmpty.setVisibility(View.VISIBLE);
                            }else {
                                ivEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            MyUtils.showCenterToast(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    private void setHzAdapter(List<HmHZBean> list) {
        if (hzAdapter != null) {
            hzAdapter.updataList(list);
        } else {
            // Unlike the jr and zl lists, hz items get no click listener.
            hzAdapter = new RvHomeTabHzAdapter(getActivity(),list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvHz.setLayoutManager(layoutManager);
            rvHz.setAdapter(hzAdapter);
        }

    }

    /**
     * Host activities implement this to switch sections; onViewClicked passes 1 for the jr "more"
     * link and 2 for the news "more" link.
     */
    public interface notification{
        public void toNotifincation(int index);
    }

    /**
     * 获取信用金融新闻公告
     */
    private void getNewsList() {
        JSONObject json = new JSONObject();
        try {
            // Both values are sent as JSON strings, not numbers; a JSONException is only printed
            // and the request still goes out.
            json.put("infoType", "2");
            json.put("number", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        HttpClient.Builder.getYJOAServer().getHmNews(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<HmNewsBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<HmNewsBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<HmNewsBean>> response) {
                        super.onNext(response);
                        // The loading dialog shown by loadData closes here, on any response code.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                        if (response.getCode() == 200) {
                            toNewsList(response.getData());
                        } else {
                            MyUtils.showCenterToast(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Turns off load-more on every call, then either builds the adapter or updates it: after a
     * pull-to-refresh the items are replaced, otherwise they are added through addFooterList.
     */
    private void toNewsList(List<HmNewsBean> list){
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setNoMoreData(true);
        if (homeNewsAdapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                homeNewsAdapter.updataList(list);
            }else {
                homeNewsAdapter.addFooterList(list);
            }
        } else {
            homeNewsAdapter = new RvQyHomeNewsAdapter(getActivity(), list);
            homeNewsAdapter.setOnItemListener(new MyItemClickListener());

            // 15 dp is converted to pixels for the item decoration; with one column the grid
            // manager lays items out as a single vertical list, and nested scrolling is switched
            // off on this RecyclerView.
            int dip2px = DisplayUtil.dip2px(getActivity(), 15);
            rvNews.addItemDecoration(new GridSpaceItemDecoration(1, 0, 0, 0, dip2px));
            rvNews.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvNews.setNestedScrollingEnabled(false);
            rvNews.setAdapter(homeNewsAdapter);

        }
    }

    private class MyItemClickListener implements RvQyHomeNewsAdapter.RvNewsItemClickListener{
        @Override
        public void onClick(int pos, HmNewsBean bean) {
            // Opens the news detail for the tapped item, passing its id as a string.
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("id",String.valueOf(bean.getId()));
            startActivity(intent);
        }
    }


    private void initFlipperdata(List<TongZhiBean> teacherData) {
        // Rebuilds the shared views list first, so the marquee receives the current rows.
        setView(teacherData);
        tvUpMarquee.setViews(views);
    }

    private void setView(List<TongZhiBean> list) {
        // Reusing one list keeps the rows from earlier responses out; with an empty input the
        // marquee gets an empty list.
        if (views != null && views.size() >0) {
            views.clear();
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // One row per notice; the text joins company name and result with no separator,
                // e.g. "A" and "B" give "AB".
                LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_credit_up_marquee,null);
                TextView text = (TextView) view.findViewById(R.id.tv_content);
                text.setText(list.get(i).getCompanyName() + list.get(i).getResult());
                // Copying the loop index into a final local lets each click listener open its own
                // notice; the bean is cast to Serializable to travel as an intent extra.
                final int finalI = i;
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), TongzhiDetailActivity.class);
                        intent.putExtra("bean", (Serializable) list.get(finalI));
                        startActivity(intent);
                    }
                });
                views.add(view);
            }
        }
    }

    /**
     * One handler for the header and "more" taps, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_kaihu, R.id.tv_jr_more, R.id.ll_rongzi,R.id.ll_zl_more,R.id.ll_news_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zl_more:
                getActivity().startActivity( new Intent(getActivity(), ZhuliListActivity.class));
                break;
            // Back finishes the whole host activity rather than only leaving this fragment.
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_kaihu:
                startActivity(new Intent(getActivity(), MyOpenAccountActivity.class));
                break;
            case R.id.tv_jr_more:
                // Does nothing if the host activity does not implement notification.
                if (getActivity() instanceof notification) {
                    ((notification) getActivity()).toNotifincation(1);
                }
                break;
            case R.id.ll_rongzi:
                startActivity(new Intent(getActivity(), MyJinRongActivity.class));
                break;
            case R.id.ll_news_more:
            if (getActivity() instanceof notification) {
                ((notification) getActivity()).toNotifincation(2);
            }
                break;
        }
    }

}
