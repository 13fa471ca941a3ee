/*
 * Shows the exchangeable gifts in a grid loaded nine per page, together with a banner pager of
 * hottest gifts. onCreateView requests page 1 and three hottest gifts. Replies come in through
 * onReciveData, where arg1 163 merges a gift page into showData, the list the grid adapter shares.
 * refreshTop builds banner pages from GlobalVarible.giftHottest and starts a scheduler; its task
 * posts to a Handler that moves the pager forward one page. Tapping a grid cell or a banner opens
 * GoodsDetailAty with that gift's id.
 */
package com.zallatix.activity.beanexchange;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.adapter.GoodListAdapter;
import com.zallatix.bean.ResponseGiftListlBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.sytalor.utils.StringUtils;

public class ExchangeFragment extends Fragment implements ExchangeMainAty.onReciveDataListener {
    ExchangeMainAty taskAty;
    private GoodListAdapter adapter;
    private GridView gv_goods;
    private ViewPager vp;
    /**
     * Holds one inflated banner view per hottest gift; the pager reuses these same views for every
     * position, taken modulo their count.
     */
    private ArrayList<View> toplayouts = new ArrayList<>();
    private ScheduledExecutorService scheduledExecutorService;
    private int currentItem = 0;
    /**
     * The same list object is given to the grid adapter, so changing it and calling
     * notifyDataSetChanged updates the grid.
     */
    private List<ResponseGiftListlBean.GiftItem> showData = new ArrayList<>();
    private PullToRefreshScrollView all_layout;
    /**
     * A 1-based page number: the page last requested, which a reply must match to be accepted.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 9;
    /**
     * False means the last pull-up reloaded the current, partly filled page instead of moving on.
     */
    private boolean hasNext = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an ExchangeMainAty, or the cast throws; registering routes its messages
        // to onReciveData.
        taskAty = (ExchangeMainAty) activity;
        taskAty.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        adapter = new GoodListAdapter(getActivity(), showData);
        View view = inflater.inflate(R.layout.exchange_fragment, container, false);
        gv_goods = (GridView) view.findViewById(R.id.gv_goods);
        all_layout = (PullToRefreshScrollView) view.findViewById(R.id.all_layout);
        vp = (ViewPager) view.findViewById(R.id.vp);
        gv_goods.setAdapter(adapter);
        // The grid height is recomputed here and again after every data change in onReciveData.
        ViewFactory.setGridViewHeight(gv_goods);
        gv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row id is checked against showData's size before it is used as a list index.
                if (id < showData.size()) {
                    Intent intent = new Intent(taskAty, GoodsDetailAty.class);
                    intent.putExtra("id", showData.get((int) id).id);
                    taskAty.startActivity(intent);
                }

            }
        });
        // Each view creation restarts paging at page 1 and requests three hottest gifts.
        currentPage = 1;
        UserService.getGiftList(currentPage, PAGE_SIZE);
        UserService.getGiftHottest(3);
        // 设置模式
        all_layout.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 设置上拉加载文本
        ILoadingLayout startLabels = all_layout.getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel("上拉加载");// 刚上拉时，显示的提示
        startLabels.setRefreshingLabel("正在加载");
        startLabels.setReleaseLabel("放开加载");
        all_layout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Example: 18 items on page 2 fill two pages of nine, so page 3 is requested. With
                // 15 items the last page is partial, so page 2 is fetched again with hasNext set
                // to false.
                if (showData.size() == currentPage * PAGE_SIZE) {
                    currentPage++;
                    hasNext = true;
                } else {
                    hasNext = false;
                }
                UserService.getGiftList(currentPage, PAGE_SIZE);
            }

        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onReciveData(Message msg) {
        // The pull-up spinner is stopped on every message, including ones ignored below.
        all_layout.onRefreshComplete();
        if (msg.obj != null) {
            // arg1 163 marks a gift-list reply; other messages leave the grid unchanged.
            if (msg.arg1 == 163) {
                ResponseGiftListlBean responseblean = (ResponseGiftListlBean) msg.obj;
                // Only a reply for the page last requested is merged; a mismatched reply just
                // refreshes the grid and moves currentPage back one.
                if (responseblean.currentPage == currentPage) {
                    ArrayList<ResponseGiftListlBean.GiftItem> data = responseblean.data;
                    if (currentPage == 1) {
                        // Page 1 replaces everything, so a new first page never duplicates old
                        // rows.
                        showData.clear();
                    } else if (!hasNext) {
                        // 重新加载未满的最后一页时，先移除该页旧数据
                        for (int i = showData.size() - 1; i >= (currentPage - 1) * PAGE_SIZE; i--) {
                            // Example: reloading partial page 2 with 15 items removes indices 14
                            // down to 9, leaving 9 rows before the fresh page is appended.
                            showData.remove(i);
                        }
                    }
                    showData.addAll(data);
                    adapter.notifyDataSetChanged();
                    ViewFactory.setGridViewHeight(gv_goods);
                } else {
                    adapter.notifyDataSetChanged();
                    ViewFactory.setGridViewHeight(gv_goods);
                    // Example: page 3 requested but a page 2 reply arriving sets currentPage back
                    // to 2.
                    currentPage--;
                }
            }
        }

    }

    /**
     * Each call adds one banner page per hottest gift to toplayouts and starts a new single-thread
     * timer, shutting down any earlier timer. The list is not cleared here.
     */
    public void refreshTop() {

        for (int i = 0; i < GlobalVarible.giftHottest.size(); i++) {
            // Banner views are inflated with NRBApplication's current activity, not with this
            // fragment's inflater.
            final View view = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(R.layout.exchange_top_layout, null);
            TextView top_good_name = (TextView) view.findViewById(R.id.top_good_name);
            TextView top_good_value = (TextView) view.findViewById(R.id.top_good_value);
            ImageView top_goods_pic = (ImageView) view.findViewById(R.id.top_goods_pic);
            final ResponseGiftListlBean.GiftItem item = GlobalVarible.giftHottest.get(i);
            top_good_name.setText(item.name);
            top_good_value.setText(item.beans + "文明豆");
            // Only the first picture is used, and loading is skipped if the host is destroyed or
            // the URL is empty.
            if (!taskAty.isDestroyed() && item.picurl.size() > 0 && !StringUtils.isEmpty(item.picurl.get(0))) {
                Glide.with(taskAty).load(item.picurl.get(0)).into(top_goods_pic);
            }
            toplayouts.add(view);
        }
        // A new adapter is set on every call and serves all views in toplayouts, including ones
        // added by earlier calls.
        vp.setAdapter(new ViewPagerAdapter());
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                currentItem = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }
        });
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first advance comes after 2 seconds, and each later one 2 seconds after the previous
        // run ends.
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 2, 2, TimeUnit.SECONDS);
    }

    class ViewPagerAdapter extends PagerAdapter {

        // 近似无限的页数，用于循环轮播
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only the view is detached; it stays in toplayouts for reuse at another position.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Example: with 3 banner views, position 7 maps to view 1. toplayouts must not be
            // empty here, since a modulo by zero throws ArithmeticException.
            final int newposition = position % toplayouts.size();
            View view = toplayouts.get(newposition);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The index is checked again against giftHottest at click time, because that
                    // list can change after the view was built.
                    if (GlobalVarible.giftHottest.size() != 0) {
                        if (newposition < GlobalVarible.giftHottest.size() && !StringUtils.isEmpty(GlobalVarible.giftHottest.get(newposition).id)) {
                            Intent intent = new Intent(taskAty, GoodsDetailAty.class);
                            intent.putExtra("id", GlobalVarible.giftHottest.get(newposition).id);
                            taskAty.startActivity(intent);
                        }
                    }
                }
            });
            // The same view can still belong to the container from another position; adding a view
            // that already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * Checked by ViewPagerTask on the scheduler thread; onDestroy clears it so a run already
     * started posts nothing.
     */
    private boolean run = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing run and calling shutdownNow together stop further pager advances after the
        // fragment is destroyed.
        run = false;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }

    class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            if (run) {
                currentItem = currentItem + 1;
                // The task runs on the scheduler thread and only sends an empty message; the pager
                // is changed by the handler on the looper of the thread that created the fragment.
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Moves forward from the pager's own current page; with a count of Integer.MAX_VALUE,
            // each tick shows the next banner view in a loop.
            vp.setCurrentItem(vp.getCurrentItem() + 1);
        }

    };
}
