/* Stand-in for the QQ open SDK (sign-in/share service; not rebuilt): the listener QQ calls report to. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
