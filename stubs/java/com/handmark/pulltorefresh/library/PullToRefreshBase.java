/* Stand-in for the Android-PullToRefresh library (not served by Maven Central): only what this app calls. */
package com.handmark.pulltorefresh.library;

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

/**
 * Wraps a scrollable view T. Pulling it down past its top (mode PULL_FROM_START or BOTH) calls
 * onPullDownToRefresh; pulling it up past its end (PULL_FROM_END or BOTH) calls onPullUpToRefresh.
 * The matching loading line shows until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** One loading line: a TextView with its three texts. */
    static class LoadingLine extends TextView implements ILoadingLayout {
        CharSequence pull;
        CharSequence release;
        CharSequence refreshing;

        LoadingLine(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            this.pull = pull;
            this.release = release;
            this.refreshing = refreshing;
            setGravity(Gravity.CENTER);
            setTextColor(0xff666666);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    context.getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            setVisibility(GONE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            pull = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            refreshing = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            release = releaseLabel;
        }
    }

    final LoadingLine mHeaderLine;
    final LoadingLine mFooterLine;
    T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mAddingOwn;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        // The three labels are fixed Chinese texts in this stub, whereas the library takes its
        // default pull, release and refreshing labels from its own string resources.
        mHeaderLine = new LoadingLine(context, "下拉刷新", "放开以刷新", "正在载入...");
        mFooterLine = new LoadingLine(context, "上拉加载更多", "放开以加载", "正在载入...");
        mRefreshableView = createRefreshableView(context, attrs);
        mAddingOwn = true;
        placeViews(mRefreshableView, mHeaderLine, mFooterLine);
        mAddingOwn = false;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Puts the header line, the refreshable view and the footer line in place. */
    void placeViews(T view, View header, View footer) {
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Children given in XML go inside the refreshable view when it can hold them. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mAddingOwn && mRefreshableView instanceof ViewGroup
                && !(mRefreshableView instanceof android.widget.AdapterView)) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode == null ? Mode.DISABLED : mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) mHeaderLine.setPullLabel(label);
                if (includeEnd) mFooterLine.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) mHeaderLine.setRefreshingLabel(label);
                if (includeEnd) mFooterLine.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) mHeaderLine.setReleaseLabel(label);
                if (includeEnd) mFooterLine.setReleaseLabel(label);
            }
        };
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a pull-down refresh from code: shows the header line and calls the listener. */
    public final void setRefreshing(boolean doScroll) {
        // This stub ignores doScroll and only shows the header line, whereas the library uses
        // doScroll to decide whether to scroll the header into view.
        mRefreshing = true;
        mHeaderLine.setText(mHeaderLine.refreshing);
        mHeaderLine.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onPullDownToRefresh(this);
        }
    }

    /** Ends a refresh or load: both loading lines are hidden again. */
    public final void onRefreshComplete() {
        // This stub hides both lines at once, whereas the library scrolls the header or footer
        // back out of view.
        mRefreshing = false;
        mHeaderLine.setVisibility(GONE);
        mFooterLine.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !mRefreshing) {
                    float dy = ev.getY() - mDownY;
                    if (dy > mTouchSlop && mMode.showHeader() && !mRefreshableView.canScrollVertically(-1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mMode.showFooter() && !mRefreshableView.canScrollVertically(1)) {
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
        LoadingLine line = mDragDirection == 1 ? mHeaderLine : mFooterLine;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0) {
                    // Only the line's text and visibility change while dragging here; the content
                    // does not follow the finger, unlike the library, which moves its view by the
                    // pull distance to show the loading layout.
                    line.setText(Math.abs(dy) >= mTriggerDistance ? line.release : line.pull);
                    line.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction == 0) {
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mTriggerDistance) {
                    mRefreshing = true;
                    line.setText(line.refreshing);
                    line.setVisibility(VISIBLE);
                    if (mListener != null) {
                        if (direction == 1) {
                            mListener.onPullDownToRefresh(this);
                        } else {
                            mListener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    line.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
