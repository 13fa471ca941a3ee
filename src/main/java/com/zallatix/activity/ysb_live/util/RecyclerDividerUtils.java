package com.zallatix.activity.ysb_live.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

/**
 * 功能：RecyclerView 分割线
 */
public class RecyclerDividerUtils {

	/**
	 * A 1 px light grey line under each row of a vertical list.
	 */
	public static RecyclerView.ItemDecoration getDivider1px(Context context) {
		DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		GradientDrawable line = new GradientDrawable();
		line.setColor(Color.parseColor("#e5e5e5"));
		line.setSize(1, 1);
		divider.setDrawable(line);
		return divider;
	}
}
