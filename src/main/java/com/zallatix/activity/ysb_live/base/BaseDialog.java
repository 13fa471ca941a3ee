/*
 * Base for dialogs whose setup all happens in the constructor. The layout is inflated and set, the
 * window placed, the view holder built and a dismiss hook installed; only then do the subclass's
 * initDatas and initEvents run, so these may use mVH. A callback given later through setCallback
 * is read at dismissal time.
 */
package com.zallatix.activity.ysb_live.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zallatix.R;
import com.zallatix.activity.ysb_live.call.Callback;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

/**
 * 功能：抽象Dialog
 * <p>Inflates initLayoutId(), builds the view holder VH (first generic type argument, public
 * constructor taking a ViewGroup) over it, then runs initDatas and initEvents. The window sits at
 * getGravity() and spans the screen width. Every dismissal, whichever way it happens, ends with
 * callback.close().
 */
@SuppressWarnings("ALL")
public abstract class BaseDialog<VH extends BasicViewHolder, T> extends Dialog {
	protected VH mVH;
	protected Context mActivity;
	protected Callback<T> callback;

	protected abstract int initLayoutId();
	protected abstract void initDatas();
	protected abstract void initEvents();

	/**
	 * initLayoutId, getGravity, initDatas and initEvents are called from this constructor, before
	 * a subclass's own field initializers have run, so they must not rely on those fields.
	 */
	public BaseDialog(@NonNull Context context) {
		super(context, R.style.CustomDialog);
		this.mActivity = context;
		View view = LayoutInflater.from(context).inflate(initLayoutId(), null);
		setContentView(view);
		initWindow();
		initViewHolder(view);
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (callback != null) {
					callback.close();
				}
			}
		});
		initDatas();
		initEvents();
	}

	/**
	 * 功能：弹出位置，默认居中
	 */
	protected int getGravity() {
		return Gravity.CENTER;
	}

	private void initWindow() {
		Window window = getWindow();
		if (window != null) {
			window.setGravity(getGravity());
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	private void initViewHolder(View view) {
		try {
			// The type argument is read from the direct superclass of the runtime class. It is
			// found only when that class extends BaseDialog with concrete arguments; otherwise the
			// cast or lookup throws, the exception is printed, and mVH stays null.
			Class<VH> clzz = (Class<VH>) ((ParameterizedType) getClass().getGenericSuperclass())
					.getActualTypeArguments()[0];
			Constructor<VH> constructor = clzz.getConstructor(ViewGroup.class);
			mVH = constructor.newInstance(view instanceof ViewGroup ? (ViewGroup) view : null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 功能：设置回调；返回自身，便于链式调用
	 */
	public BaseDialog<VH, T> setCallback(Callback<T> callback) {
		this.callback = callback;
		return this;
	}
}
