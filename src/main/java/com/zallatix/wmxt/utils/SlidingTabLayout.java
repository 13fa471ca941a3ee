/*
 * A horizontally scrolling tab strip for a ViewPager. setViewPager checks the pager and titles,
 * attaches one page listener and builds one equal-weight TextView per title inside a LinearLayout.
 * While pages scroll, the listener stores the current page and fraction, scrolls the strip to keep
 * that point centred and redraws; onDraw slides the indicator between the current tab and the next
 * one. onPageSelected recolours the titles, and tapping a title asks the pager to change page,
 * which in turn drives the same callbacks.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标题，标题平分宽度（放不下时可横向滚动），
 * 选中页标题高亮并在下方画指示条，指示条随翻页滑动；点标题切到对应页。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colour of the selected title, also used by the indicator paint.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#2E7CF6");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    /**
     * The scroll view's single child; it holds the tab views in page order, so child index equals
     * page index.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These pixel sizes are converted in the constructor from 2dp, 24dp and 12dp: indicator
     * height, maximum indicator width and tab side padding.
     */
    private final int mIndicatorHeight;
    private final int mIndicatorWidth;
    private final int mTabPadding;

    private ViewPager mViewPager;
    private String[] mTitles;
    /**
     * Both values are written by onPageScrolled and read by scrollToCurrentTab and onDraw: the
     * page on the left of the current scroll, and the fraction from 0 to 1 toward the next page.
     */
    private int mCurrentTab;
    private float mCurrentPositionOffset;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left of the two pages on screen, so during a swipe back toward page
            // 1 from page 2, mCurrentTab is already 1.
            mCurrentTab = position;
            mCurrentPositionOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Colours change only when a page is selected, while the indicator moves continuously
            // through onPageScrolled.
            updateTabSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the container to at least the scroll view's width, so the
        // weighted tabs share that width.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; turning this off lets the indicator be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        // FrameLayout.LayoutParams are used because HorizontalScrollView extends FrameLayout.
        addView(mTabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorHeight = DisplayUtil.dip2px(context, 2);
        mIndicatorWidth = DisplayUtil.dip2px(context, 24);
        mTabPadding = DisplayUtil.dip2px(context, 12);
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * 关联 ViewPager，titles 依次为各页标题，个数须与页数相同。可重复调用，以最后一次为准。
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        // Detaching from the previous pager stops it from updating this strip after the strip is
        // rebound to a different pager.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        // Cloning means later edits to the caller's array do not change the stored titles.
        mTitles = titles.clone();
        mViewPager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Every call rebuilds all tabs, so the number of child views always equals mTitles.length.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already current does nothing.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the container's width.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Starts at the pager's current item with no offset, so the indicator sits under that tab
        // before any scrolling.
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // The cast relies on notifyDataSetChanged adding only TextViews to the container.
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // Worked case with tab left 200, tab width 100, offset 0.5 and a strip 360 wide: offset is
        // 50 and newScrollX is 200 + 50 - 130 = 120, which centres the point halfway toward the
        // next tab.
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Negative targets are raised to 0, and HorizontalScrollView's scrollTo limits targets
        // past the right end to the child's bounds.
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor's preview or when the strip has no tabs.
        if (isInEditMode() || mTabsContainer.getChildCount() == 0) {
            return;
        }
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // Interpolates only while moving toward a tab that exists, so on the last tab the
        // indicator stays under it.
        if (mCurrentPositionOffset > 0 && mCurrentTab < mTabsContainer.getChildCount() - 1) {
            View next = mTabsContainer.getChildAt(mCurrentTab + 1);
            // Worked case with the current tab spanning 0..100, the next spanning 100..220 and
            // offset 0.5: left becomes 50, right becomes 160, and the centre is 105.
            left = left + mCurrentPositionOffset * (next.getLeft() - left);
            right = right + mCurrentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2;
        // The indicator is centred on the interpolated span, and its width is the smaller of 24dp
        // and that span.
        float width = Math.min(mIndicatorWidth, right - left);
        int height = getHeight();
        canvas.drawRect(center - width / 2, height - mIndicatorHeight, center + width / 2, height, mIndicatorPaint);
    }
}
