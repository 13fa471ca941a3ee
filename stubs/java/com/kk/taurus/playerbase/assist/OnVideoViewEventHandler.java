/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Hears the requests made with the video view's controls (codes below); the caller decides what
 * each one does. The base handler does nothing.
 */
public class OnVideoViewEventHandler {

    /** The back button of the top bar. */
    public static final int EVENT_BACK = -100;
    /** The full-screen toggle. */
    public static final int EVENT_TOGGLE_SCREEN = -104;
    /** "Retry" after an error. */
    public static final int EVENT_RETRY = -106;
    /** Playback finished. */
    public static final int EVENT_STOP = -111;

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
    }
}
