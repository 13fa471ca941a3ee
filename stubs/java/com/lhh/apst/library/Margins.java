/* Stand-in for the AdvancedPagerSlidingTabStrip library (not served by Maven Central): only what this app calls. */
package com.lhh.apst.library;

/** Margins of one tab, in pixels. */
public class Margins {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public Margins(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }
}
