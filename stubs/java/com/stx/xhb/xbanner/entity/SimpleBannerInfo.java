/* Stand-in for the XBanner library (not served by Maven Central): only what this app calls. */
package com.stx.xhb.xbanner.entity;

/** A banner item that can tell its image address. */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
