/*
 * Lets ScrollView handle each touch first and then tracks vertical motion. lastY is reset on every
 * down and updated on every move. When a move goes upward while the view cannot scroll further
 * down, it lets the parent intercept again. The return value is always ScrollView's own.
 */
package com.zallatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * PullUpToLoadMore 的上半页。已经滚到底、手指还在往上推时，把事件让给父容器，由它翻到下半页。
 */
public class MyScrollView extends ScrollView {

    private float lastY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // 手指上移（内容要往下走）而自身已到底：允许父容器拦截
                if (y < lastY && !canScrollVertically(1)) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Passing false undoes an earlier disallow request, such as the one
                        // ScrollView makes when a drag starts, so the parent's next
                        // onInterceptTouchEvent sees the move.
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Updated on every move, so direction is judged between consecutive events rather
                // than from the down point.
                lastY = y;
                break;
            default:
                break;
        }
        return handled;
    }
}
