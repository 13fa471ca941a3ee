/*
 * A RecyclerView grid decoration that computes each item's offsets from its adapter position
 * alone. The column decides the left and right offsets, so that every item gives up the same
 * horizontal width. The row decides whether the outer vertical edge or the row spacing applies.
 * Column and row are derived as if every item takes exactly one span.
 */
package com.zallatix.wmxt.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：四周边距和列间距、行间距，列宽保持一致。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    /**
     * 左右两侧的外边距
     */
    private final int mEdgeHorizontal;
    /**
     * 第一行之上、最后一行之下的外边距
     */
    private final int mEdgeVertical;
    /**
     * 列与列之间的间距
     */
    private final int mColumnSpacing;
    /**
     * 行与行之间的间距
     */
    private final int mRowSpacing;

    /**
     * @param spanCount      列数，须与 GridLayoutManager 的列数一致
     * @param edgeHorizontal 左右外边距
     * @param edgeVertical   上下外边距
     * @param columnSpacing  列间距
     * @param rowSpacing     行间距
     */
    public GridSpaceItemDecoration(int spanCount, int edgeHorizontal, int edgeVertical, int columnSpacing, int rowSpacing) {
        // Clamped to at least 1 so the modulo and division below never divide by zero.
        this.mSpanCount = Math.max(1, spanCount);
        this.mEdgeHorizontal = edgeHorizontal;
        this.mEdgeVertical = edgeVertical;
        this.mColumnSpacing = columnSpacing;
        this.mRowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as one being removed, keep the offsets passed
        // in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        int column = position % mSpanCount;
        int row = position / mSpanCount;
        // For example, 7 items in 3 columns give lastRow (7-1)/3 = 2, so only position 6 receives
        // the bottom edge.
        int lastRow = (itemCount - 1) / mSpanCount;

        // 每项分摊的水平留白相同，各列宽度才一致
        int share = (2 * mEdgeHorizontal + (mSpanCount - 1) * mColumnSpacing) / mSpanCount;
        // Worked case with 3 columns, edge 16 and spacing 8: share is (32+16)/3 = 16. Column 0
        // gets left 16, right 0; column 1 gets 8 and 8; column 2 gets 0 and 16. Each item totals
        // 16, and the gaps between columns come to 8. When the division leaves a remainder, totals
        // can be off by a pixel.
        int left = mEdgeHorizontal + column * (mColumnSpacing - share);
        outRect.left = left;
        outRect.right = share - left;

        // The first row gets the outer top edge and every other row gets the row spacing above it;
        // only the last row gets the outer bottom edge.
        outRect.top = row == 0 ? mEdgeVertical : mRowSpacing;
        outRect.bottom = row == lastRow ? mEdgeVertical : 0;
    }
}
