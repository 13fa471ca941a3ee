/*
 * Extends NetworkImageView so each view lays out as a square. The parent measures normally, then
 * the measured width is reused as the height.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NetworkImageView that is always square: its height follows its measured width.
 */
public class SquaredImageView extends NetworkImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent pass must run first so that getMeasuredWidth holds this pass's width. The
        // height from the layout is then overridden, so a measured 300x120 becomes 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度等于宽度
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
