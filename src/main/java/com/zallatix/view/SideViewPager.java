/*
 * Inspects each gesture before ViewPager handles it. The down records the x position and the page
 * showing at that moment, and the up compares the horizontal travel with a fifth of the width
 * before calling the listener. Every event still goes on to ViewPager, so paging behaves as usual.
 */
package com.zallatix.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 在两端继续滑动时报告方向的 ViewPager：停在第一页还往右划报 0（上一批），
 * 停在最后一页还往左划报 1（下一批）。滑动距离超过宽度的五分之一才算。
 */
public class SideViewPager extends ViewPager {

    private MyDirectListener myDirectListener;
    private float downX;
    private int downItem;

    public SideViewPager(Context context) {
        super(context);
    }

    public SideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyDirectListener(MyDirectListener listener) {
        this.myDirectListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Recorded at down so the edge test refers to the page where the gesture began.
                downItem = getCurrentItem();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // Width 1080 gives a threshold of 216 px; Math.max keeps it positive when the
                // width is still 0, so zero travel never counts.
                float threshold = Math.max(1, getWidth()) / 5f;
                PagerAdapter adapter = getAdapter();
                int count = adapter == null ? 0 : adapter.getCount();
                if (myDirectListener != null && count > 0) {
                    // With a single page, count - 1 is also 0, so a right swipe reports 0 and a
                    // left swipe reports 1.
                    if (downItem == 0 && dx > threshold) {
                        myDirectListener.getsliderLister(0);
                    } else if (downItem == count - 1 && dx < -threshold) {
                        myDirectListener.getsliderLister(1);
                    }
                }
                break;
            default:
                break;
        }
        // The listener fires before ViewPager sees the up event.
        return super.dispatchTouchEvent(ev);
    }

    public interface MyDirectListener {
        /** direct：0 = 在第一页往回划，1 = 在最后一页往后划。 */
        void getsliderLister(int direct);
    }
}
