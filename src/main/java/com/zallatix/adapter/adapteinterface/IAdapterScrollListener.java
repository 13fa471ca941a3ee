/*
 * Contract that mirrors AbsListView scroll events, so adapters can pass list scrolling on to
 * another object.
 */
package com.zallatix.adapter.adapteinterface;

import android.widget.AbsListView;

public interface IAdapterScrollListener {
	void scroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	void scrollStateChanged(AbsListView view, int scrollState);
}
