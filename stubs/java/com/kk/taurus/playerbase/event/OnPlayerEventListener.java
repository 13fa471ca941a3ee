/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/** Told about the player's state changes (codes below). */
public interface OnPlayerEventListener {

    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_PREPARED = -99002;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99003;
    int PLAYER_EVENT_ON_ERROR = -99004;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
