/* Stand-in for the Android-PullToRefresh library (not served by Maven Central): only what this app calls. */
package com.handmark.pulltorefresh.library;

/** Base class of the app's list-row holders; it carries nothing itself. */
public class NotScrollHolder {
}
