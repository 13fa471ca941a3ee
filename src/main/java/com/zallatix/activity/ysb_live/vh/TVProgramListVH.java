/*
 * Holds the single RecyclerView of the channel page, found once at construction; the cast requires
 * R.id.swipe_target to be a RecyclerView in that layout.
 */
package com.zallatix.activity.ysb_live.vh;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zallatix.R;
import com.zallatix.activity.ysb_live.base.BasicViewHolder;

/**
 * Views of live_ysb_activity_tv_program (TVProgramListActivity): the channel list.
 */
public class TVProgramListVH extends BasicViewHolder {
	public RecyclerView swipe_target;

	public TVProgramListVH(ViewGroup rootView) {
		super(rootView);
		swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
	}
}
