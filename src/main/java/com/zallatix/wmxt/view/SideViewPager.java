package com.zallatix.wmxt.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager that reports a swipe past either end: dragging on towards the previous page while the
 * first page shows reports 0, dragging on towards the next page while the last page shows reports
 * 1. The caller uses this to load the previous or next batch of pages.
 */
public class SideViewPager extends ViewPager {

    private MyDirectListener myDirectListener;
    private float downX, downY;
    private final int minSwipe;

    public SideViewPager(Context context) {
        this(context, null);
    }

    public SideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A swipe must travel a few touch slops before it counts.
        minSwipe = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setMyDirectListener(MyDirectListener myDirectListener) {
        this.myDirectListener = myDirectListener;
    }

    /**
     * Watches every gesture before the pager or its pages handle it, so the edge check also runs
     * when a page consumes the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                checkEdgeSwipe(ev.getX() - downX, ev.getY() - downY);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkEdgeSwipe(float dx, float dy) {
        PagerAdapter adapter = getAdapter();
        if (myDirectListener == null || adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (Math.abs(dx) < minSwipe || Math.abs(dx) < Math.abs(dy)) {
            return;
        }
        int current = getCurrentItem();
        if (dx > 0 && current == 0) {
            // Finger moved right on the first page: towards the previous batch.
            myDirectListener.getsliderLister(0);
        } else if (dx < 0 && current == adapter.getCount() - 1) {
            // Finger moved left on the last page: towards the next batch.
            myDirectListener.getsliderLister(1);
        }
    }

    public interface MyDirectListener {
        /**
         * 0: swiped past the first page; 1: swiped past the last page.
         */
        void getsliderLister(int position);
    }
}
