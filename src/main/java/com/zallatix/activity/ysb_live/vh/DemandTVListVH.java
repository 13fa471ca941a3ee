/*
 * Looks up the views of the demand TV page once, in the constructor, and exposes them as public
 * fields for the activity to fill and wire up.
 */
package com.zallatix.activity.ysb_live.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.tencent.smtt.sdk.WebView;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.base.BasicViewHolder;

/**
 * Views of live_ysb_activity_live_demand_tv (DemandTVListActivity): the video page, the programme
 * list and the share / comment bar.
 */
public class DemandTVListVH extends BasicViewHolder {
	public RecyclerView swipe_target;
	/**
	 * The Tencent X5 WebView class, not android.webkit.WebView.
	 */
	public WebView webview;
	public BaseVideoView videoView;
	public View ll_share;
	public View ll_comment;
	public View ll_top_comment;
	public TextView tv_comment_count;

	public DemandTVListVH(ViewGroup rootView) {
		super(rootView);
		// Each cast below needs the view under that id in the layout to be of that class, or
		// construction throws ClassCastException.
		swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
		webview = (WebView) findViewById(R.id.webview);
		videoView = (BaseVideoView) findViewById(R.id.videoView);
		ll_share = findViewById(R.id.ll_share);
		ll_comment = findViewById(R.id.ll_comment);
		ll_top_comment = findViewById(R.id.ll_top_comment);
		tv_comment_count = (TextView) findViewById(R.id.tv_comment_count);
	}
}
