/*
 * Stacks its visible children top to bottom, each exactly the container's size, and pages between
 * the first two by scrolling the container itself. The offset settles at currPosition times the
 * height. onInterceptTouchEvent takes a gesture only when the current page cannot scroll further
 * in the drag direction. onTouchEvent then follows the finger; on release it picks the page from
 * distance and fling speed and animates there with the Scroller, which computeScroll advances each
 * frame. pageable gates every step, so with a child missing or GONE the container stays at offset
 * zero.
 */
package com.zallatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 两页上下翻的容器：第一个子 View 是上半页（通常是 MyScrollView），第二个是下半页，各占满容器高度。
 * 上半页滚到底后继续上拉超过四分之一屏就翻到下半页；下半页是可滚动列表且已在顶部时下拉可翻回。
 * 上半页 GONE 时只显示下半页，不翻页。
 */
public class PullUpToLoadMore extends ViewGroup {

    /**
     * Drives the settle animation; its isFinished state also tells onLayout and
     * onInterceptTouchEvent that a page is still moving.
     */
    private final Scroller scroller;
    /**
     * Minimum travel before a gesture is taken from the children, so taps and small jitters still
     * reach them.
     */
    private final int touchSlop;
    /**
     * Obtained on the first event onTouchEvent handles, then recycled and set to null on up or
     * cancel.
     */
    private VelocityTracker velocityTracker;

    /** 0 = 上半页，1 = 下半页。 */
    private int currPosition = 0;
    /**
     * downY measures total travel for the intercept decision; lastY gives the per-event delta used
     * while dragging.
     */
    private float downY;
    private float lastY;
    /**
     * True from the moment a gesture is taken over until up or cancel; it is also set at down
     * while an animation is running.
     */
    private boolean dragging;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View topView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View bottomView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** 两页都在时才能翻页。 */
    private boolean pageable() {
        View top = topView();
        View bottom = bottomView();
        return top != null && bottom != null
                && top.getVisibility() != GONE && bottom.getVisibility() != GONE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child gets exactly the container's size whatever the spec mode, which puts the
        // second page one full height below the first.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Example with height 1600: the top page spans 0 to 1600 and the bottom 1600 to 3200,
            // so scrollY 1600 shows the bottom page; GONE children take no space.
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // With only one usable page the offset is reset to zero. Otherwise, when no animation
        // runs, the offset is snapped back to the current page so a size change keeps it aligned;
        // during an animation the Scroller is left alone.
        if (!pageable()) {
            currPosition = 0;
            scrollTo(0, 0);
        } else if (scroller.isFinished()) {
            scrollTo(0, currPosition * getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pageable()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // A touch that lands while a page is still settling is intercepted at once, so
                // onTouchEvent can stop the animation and continue from there.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // dy below zero means the finger moved up. With touchSlop 24 on page 0, an upward
                // move of 30 px is taken when the top page cannot scroll down any further.
                if (currPosition == 0 && dy < -touchSlop && !topView().canScrollVertically(1)) {
                    dragging = true;
                } else if (currPosition == 1 && dy > touchSlop && isScrollable(bottomView())
                        && !bottomView().canScrollVertically(-1)) {
                    dragging = true;
                }
                if (dragging) {
                    // lastY is set at the takeover point, so the first drag delta in onTouchEvent
                    // starts here instead of jumping by the slop distance.
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true makes the framework cancel the child's gesture and send the remaining
        // events to onTouchEvent.
        return dragging;
    }

    /**
     * Only these two types are tested for being at their top, so any other bottom view never
     * starts a drag back from this check.
     */
    private static boolean isScrollable(View v) {
        return v instanceof ScrollView || v instanceof AbsListView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pageable()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching during an animation stops the page where it is. Returning true on down
                // keeps the rest of the gesture here even if no child consumed it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // The content follows the finger one to one: moving up 50 px adds 50 to the
                // scroll. The clamp to between 0 and height keeps both pages from being dragged
                // past their limits.
                int target = (int) (getScrollY() + (lastY - y));
                target = Math.max(0, Math.min(height, target));
                scrollTo(0, target);
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; a negative value means an upward fling.
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int scrollY = getScrollY();
                if (currPosition == 0) {
                    // With height 1600, page 0 turns when scrollY exceeds 400, or when vy is below
                    // -2000 (for example scrollY 300 with vy -2500); scrollY 300 with vy -1000
                    // snaps back. From page 1, going below 1200, or a downward fling over 2000,
                    // returns to page 0.
                    currPosition = (scrollY > height / 4 || vy < -2000) ? 1 : 0;
                } else {
                    currPosition = (scrollY < height * 3 / 4 || vy > 2000) ? 0 : 1;
                }
                // The container settles on the chosen page either way, so a short drag snaps back
                // to where it started.
                smoothScrollToY(currPosition * height);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void smoothScrollToY(int y) {
        int dy = y - getScrollY();
        // Duration is the distance plus 100 ms, capped at 500: 250 px takes 350 ms, 1200 px takes
        // 500 ms, and a zero distance still runs for 100 ms.
        scroller.startScroll(0, getScrollY(), 0, dy, Math.min(500, Math.abs(dy) + 100));
        // The redraw leads to computeScroll, which steps the Scroller.
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation is done, which ends the chain of
        // redraws.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 翻回上半页，并让上半页停在它的底部，看起来就像从下半页一路滚上来。
     */
    public void scrollToTopScrollViewBottom() {
        View top = topView();
        // The inner scroll is posted so it runs after pending layout. The target offset is the
        // content height minus the viewport, for example 3000 - 1600 = 1400, or 0 when the content
        // is shorter.
        if (top instanceof ScrollView) {
            final ScrollView sv = (ScrollView) top;
            sv.post(new Runnable() {
                @Override
                public void run() {
                    View content = sv.getChildCount() > 0 ? sv.getChildAt(0) : null;
                    int bottom = content == null ? 0 : Math.max(0, content.getHeight() - sv.getHeight());
                    sv.scrollTo(0, bottom);
                }
            });
        }
        // Any running animation is stopped first so the new animation back to page 0 replaces it,
        // starting from the current offset.
        currPosition = 0;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        smoothScrollToY(0);
    }
}
