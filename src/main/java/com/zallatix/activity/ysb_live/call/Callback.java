package com.zallatix.activity.ysb_live.call;

/**
 * 功能：对话框回调
 * <p>ok receives the dialog's result; close runs whenever the dialog goes away, after ok too.
 */
public abstract class Callback<T> {

	public abstract void ok(T data);

	public void close() {
	}
}
