/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.receiver;

/**
 * The settings of a video view's controls. The stand-in's BaseVideoView reads
 * "controller_top_enable" (show the top bar with back button and title) and
 * "screen_switch_enable" (show the full-screen toggle).
 */
public class ReceiverGroup {

    private final GroupValue groupValue;

    public ReceiverGroup() {
        this(null);
    }

    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue != null ? groupValue : new GroupValue();
    }

    public GroupValue getGroupValue() {
        return groupValue;
    }
}
