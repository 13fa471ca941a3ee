/*
 * Drives dot indicators for a ViewPager: each time a page is selected, it gives the matching
 * ImageView the selected drawable and every other one the unselected drawable.
 */
package com.zallatix.wmxt.ui.adapter;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zallatix.wmxt.R;

public class AdPageChangeListener implements ViewPager.OnPageChangeListener {


    private int mCurPos;
    private ImageView[] imageViews;

    /**
     * The array index must match page positions; a page index at or beyond the array length leaves
     * every dot unselected.
     */
    public AdPageChangeListener(int mCurPos, ImageView[] imageViews) {
        this.mCurPos = mCurPos;
        this.imageViews = imageViews;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {

        int newImageId = R.drawable.yellow_circle;
        int oldImageId = R.drawable.gray_circle;
        for (int i = 0; i < imageViews.length; i++) {
            // 当前页对应的指示点设为选中图片，其余设为未选中图片
            imageViews[i].setBackgroundResource(i == pos ? newImageId : oldImageId);
        }
        // Records the last selected page.
        mCurPos = pos;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
