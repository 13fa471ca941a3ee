package com.zallatix.activity.ysb_live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The banner of the live list page (LiveListActivity); it behaves as the plain Banner.
 */
public class BannerNew extends Banner {

	public BannerNew(Context context) {
		super(context);
	}

	public BannerNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
