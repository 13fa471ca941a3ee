package com.zallatix.activity.ysb_live.vh;

import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.base.BasicViewHolder;

/**
 * Views of live_ysb_activity_live_demand_tv_comment (DemandTVCommentActivity): the pull-to-refresh
 * comment list and the bar that opens the comment dialog.
 */
public class DemandTVCommentVH extends BasicViewHolder {
	public PullToRefreshListView lv_list;
	public View ll_comment;

	public DemandTVCommentVH(ViewGroup rootView) {
		super(rootView);
		lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
		ll_comment = findViewById(R.id.ll_comment);
	}
}
