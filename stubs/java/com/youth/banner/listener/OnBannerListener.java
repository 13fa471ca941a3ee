/* Stand-in for the youth Banner library, 1.4 API (not served by Maven Central): only what this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
