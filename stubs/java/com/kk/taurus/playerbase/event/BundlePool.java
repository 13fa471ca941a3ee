/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public class BundlePool {

    /** A fresh, empty Bundle. */
    public static Bundle obtain() {
        return new Bundle();
    }
}
