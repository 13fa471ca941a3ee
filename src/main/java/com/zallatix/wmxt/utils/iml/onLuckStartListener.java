/*
 * Callback fired when a start action is clicked, taking no arguments.
 */
package com.zallatix.wmxt.utils.iml;

public interface onLuckStartListener {
    void onStartClick();
}
