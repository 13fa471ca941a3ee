/*
 * Callback that hands a single untyped result object back to its caller.
 */
package com.zallatix.wmxt.utils;

public interface ResultListener {
    void onReturnResult(Object result);
}
