/*
 * Generic callbacks for a click on, or a load of, a widget inside an item.
 */
package com.zallatix.adapter.adapteinterface;

import android.view.View;

public interface IAdapterViewListener<T> {
	void adapterWidgetClick(View view, int position, T t);
	void adapterWidgetLoad(View view, int position, T t);
}
