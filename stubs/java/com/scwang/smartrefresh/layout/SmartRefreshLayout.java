/* Stand-in for the SmartRefreshLayout library (not served by Maven Central): only what this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view between a header line (shown while pulling down or refreshing) and a
 * footer line (shown while pulling up or loading more). Pulling the content down past its top
 * calls the refresh listener; pulling it up past its end calls the load-more listener, unless
 * setNoMoreData(true) was called. autoRefresh() starts a refresh from code.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final String PULL_DOWN = "下拉可以刷新";
    private static final String RELEASE_REFRESH = "释放立即刷新";
    private static final String REFRESHING = "正在刷新...";
    private static final String PULL_UP = "上拉加载更多";
    private static final String RELEASE_LOAD = "释放立即加载";
    private static final String LOADING = "正在加载...";
    private static final String NO_MORE = "没有更多数据了";

    private final TextView mHeader;
    private final TextView mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 pulling down (refresh), -1 pulling up (load more), 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = dp(60);
        mHeader = makeLine(context);
        mFooter = makeLine(context);
        super.addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
    }

    private TextView makeLine(Context context) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setTextColor(0xff666666);
        line.setVisibility(GONE);
        return line;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Content views (from XML or code) go between the header and the footer and fill the rest. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == mHeader || child == mFooter) {
            super.addView(child, index, params);
            return;
        }
        LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params
                : new LayoutParams(params != null ? params : generateDefaultLayoutParams());
        if (mContent == null) {
            mContent = child;
            lp.height = 0;
            lp.weight = 1;
        }
        super.addView(child, indexOfChild(mFooter), lp);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        mRefreshing = true;
        show(mHeader, REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        show(mFooter, LOADING);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                mHeader.setVisibility(GONE);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                mFooter.setVisibility(GONE);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * This stub has only three states. The library's RefreshState also reports steps in between,
     * such as pulling down or being ready to release.
     */
    public RefreshState getState() {
        return mLoading ? RefreshState.Loading : mRefreshing ? RefreshState.Refreshing : RefreshState.None;
    }

    private void show(TextView line, String text) {
        line.setText(text);
        line.setVisibility(VISIBLE);
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.getVisibility() == VISIBLE
                && mContent.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !mRefreshing && !mLoading) {
                    float dy = ev.getY() - mDownY;
                    if (dy > mTouchSlop && mRefreshListener != null && !canContentScroll(-1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !canContentScroll(1)) {
                        mDragDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the text of the header or footer line changes while dragging, and the
                // content view stays in place. The library moves the content and its header or
                // footer with the finger.
                if (mDragDirection == 1) {
                    show(mHeader, dy >= mTriggerDistance ? RELEASE_REFRESH : PULL_DOWN);
                } else if (mDragDirection == -1) {
                    show(mFooter, mNoMoreData ? NO_MORE : (-dy >= mTriggerDistance ? RELEASE_LOAD : PULL_UP));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (direction == 1) {
                    if (released && dy >= mTriggerDistance) {
                        startRefresh();
                    } else {
                        mHeader.setVisibility(GONE);
                    }
                } else if (direction == -1) {
                    if (released && -dy >= mTriggerDistance && !mNoMoreData) {
                        startLoadMore();
                    } else {
                        mFooter.setVisibility(GONE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
