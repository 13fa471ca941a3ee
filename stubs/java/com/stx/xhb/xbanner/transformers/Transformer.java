/* Stand-in for the XBanner library (not served by Maven Central): only what this app calls. */
package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page-turn effects. */
public enum Transformer {
    Default,
    Alpha;

    ViewPager.PageTransformer create() {
        if (this == Alpha) {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f - Math.abs(position));
                }
            };
        }
        return null;
    }

    /** The ViewPager transformer for this effect (null: plain sliding). */
    public static ViewPager.PageTransformer toPageTransformer(Transformer transformer) {
        return transformer == null ? null : transformer.create();
    }
}
