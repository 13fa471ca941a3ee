/* Stand-in for the SmartRefreshLayout library (not served by Maven Central): only what this app calls. */
package com.scwang.smartrefresh.layout.constant;

/** What the layout is doing: nothing, refreshing, or loading more. */
public enum RefreshState {
    None, Refreshing, Loading
}
