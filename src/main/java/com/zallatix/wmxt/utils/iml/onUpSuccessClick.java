/*
 * Callback that reports a single boolean outcome through onSuccess.
 */
package com.zallatix.wmxt.utils.iml;

public interface onUpSuccessClick {
    void onSuccess(boolean b);
}
