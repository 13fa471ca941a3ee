/*
 * Callback receiving a tab position when a tab is selected or selected again.
 */
package com.zallatix.wmxt.utils;

public interface  OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

}
