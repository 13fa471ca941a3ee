/*
 * Reserves room after each item in getItemOffsets, then paints the divider into that room in
 * onDraw, so both methods must use the same thickness. In a vertical list each divider spans the
 * list's width inside its padding. In any other orientation it is a vertical strip spanning the
 * height inside the padding.
 */
package com.zallatix.wmxt.ui.adapter.left;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the rows of a linear RecyclerView, drawn with the given drawable. A drawable
 * without an intrinsic size (a shape) is drawn 1 px thick.
 */
public class MyDecorationLinear extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    /**
     * Any value other than LinearLayoutManager.VERTICAL is handled as horizontal.
     */
    private final int mOrientation;

    public MyDecorationLinear(Context context, int orientation, int drawableId) {
        this.mDivider = ContextCompat.getDrawable(context, drawableId);
        this.mOrientation = orientation;
    }

    /**
     * Drawables report -1 when they have no intrinsic size. A 2 px high shape in a vertical list
     * gives 2, and a sizeless one gives 1.
     */
    private int thickness() {
        int size = mOrientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts below the bottom margin, at the top of the room reserved by
                // getItemOffsets.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + thickness());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + thickness(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    /**
     * Every item gets this room, the last included, so a divider is also drawn after the last row.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }
}
