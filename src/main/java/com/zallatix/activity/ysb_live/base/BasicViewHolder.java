package com.zallatix.activity.ysb_live.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：视图持有者基类
 * <p>BaseActivity and BaseDialog build their holder by reflection from the generic type argument,
 * through a public constructor taking the root ViewGroup of the layout just set; a subclass looks
 * its views up in that root.
 */
public class BasicViewHolder {
	public ViewGroup rootView;

	public BasicViewHolder(ViewGroup rootView) {
		this.rootView = rootView;
	}

	/**
	 * Finds a view under the root; null when the root is null or lacks the id.
	 */
	@SuppressWarnings("unchecked")
	protected <V extends View> V findViewById(int id) {
		if (rootView == null) {
			return null;
		}
		return (V) rootView.findViewById(id);
	}
}
