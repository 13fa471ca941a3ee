/*
 * Adds a header label of zero height and a footer label of fixed height, and drives both with two
 * flags, refreshing and loading. onTouchEvent grows the header while the first row is showing and
 * the finger pulls down. On release it either holds the header open and calls onRefresh, or
 * collapses it. The footer click and reaching the end of the list both go through startLoadMore,
 * which does nothing while either flag is set.
 */
package com.zallatix.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView。在顶部下拉，头部露出超过 60dp 后松手回调 onRefresh；
 * 滚到最后一行或点底部的“查看更多”回调 onLoadMore。数据回来后调用 stopRefresh / stopLoadMore 收起。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Finger travel is divided by this factor, so a 90 px pull grows the header by 50 px.
     */
    private static final float DRAG_RATE = 1.8f;

    private final TextView headerView;
    private final TextView footerView;
    private final int refreshHeight;
    private IXListViewListener listener;
    /**
     * -1 means no position is being tracked; it is reset on up or cancel so the next gesture
     * starts fresh even if its down was handled elsewhere.
     */
    private float lastY = -1;
    private boolean refreshing = false;
    private boolean loading = false;
    /**
     * Cached from onScroll; the count includes the header and footer rows.
     */
    private int totalItemCount;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 60 dp in pixels, 180 at density 3. It is the release threshold, the header height held
        // during a refresh, and the footer's height.
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        headerView = newLabel(context, "下拉刷新");
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, so the header never acts as a list item.
        addHeaderView(headerView, null, false);

        footerView = newLabel(context, "查看更多");
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, refreshHeight));
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);

        // Registers itself as the scroll listener. ListView keeps only one, so a later
        // setOnScrollListener call would replace it and stop load-more on reaching the end.
        super.setOnScrollListener(this);
    }

    private static TextView newLabel(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF999999);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setXListViewListener(IXListViewListener l) {
        this.listener = l;
    }

    /** 刷新结束，收起头部。 */
    public void stopRefresh() {
        refreshing = false;
        headerView.setText("下拉刷新");
        setHeaderHeight(0);
    }

    /** 加载更多结束，底部恢复为“查看更多”。 */
    public void stopLoadMore() {
        loading = false;
        footerView.setText("查看更多");
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) headerView.getLayoutParams();
        // Clamped at 0, so pushing up while the header is open shrinks it to nothing and never
        // below.
        lp.height = Math.max(0, height);
        headerView.setLayoutParams(lp);
    }

    private void startLoadMore() {
        // Allows one load at a time and none during a refresh; both the footer click and reaching
        // the end arrive here.
        if (loading || refreshing) {
            return;
        }
        loading = true;
        footerView.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int headerHeight = headerView.getLayoutParams().height;
                // The header tracks the finger only at the first row and when it is already open,
                // in either direction, or being pulled down. Example: header at 0 and a 36 px pull
                // gives h = 20.
                if (!refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || deltaY > 0)) {
                    int h = (int) (headerHeight + deltaY / DRAG_RATE);
                    setHeaderHeight(h);
                    headerView.setText(h > refreshHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned at its first row while the header grows; returning
                    // true skips ListView's own scrolling for this move.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // During a refresh, releasing leaves the header where it is.
                if (!refreshing && getFirstVisiblePosition() == 0) {
                    // With refreshHeight 180, a header at 200 on release starts a refresh and is
                    // held at 180, while a header at 150 collapses.
                    if (headerView.getLayoutParams().height > refreshHeight) {
                        refreshing = true;
                        headerView.setText("正在刷新...");
                        setHeaderHeight(refreshHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops with the last row, the footer, visible and at least one data
        // row present: with one header and one footer, totalItemCount must exceed 2.
        if (scrollState == SCROLL_STATE_IDLE && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == totalItemCount - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    /** 下拉刷新、加载更多的回调。 */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
