/* Stand-in for the SmartRefreshLayout library (not served by Maven Central): only what this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/** What a refresh callback may do with the layout that called it. */
public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    boolean autoRefresh();
}
