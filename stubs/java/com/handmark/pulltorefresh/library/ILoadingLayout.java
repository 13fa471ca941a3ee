/* Stand-in for the Android-PullToRefresh library (not served by Maven Central): only what this app calls. */
package com.handmark.pulltorefresh.library;

/** The texts a loading line shows while pulling, after passing the trigger, and while refreshing. */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
