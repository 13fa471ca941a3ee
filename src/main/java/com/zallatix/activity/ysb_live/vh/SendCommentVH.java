/*
 * Finds the input field and its send and cancel buttons once at construction and exposes them as
 * public fields; only ed_input is cast, to EditText, while the two buttons stay plain View.
 */
package com.zallatix.activity.ysb_live.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zallatix.R;
import com.zallatix.activity.ysb_live.base.BasicViewHolder;

/**
 * Views of live_ysb_dialog_send_comment (SendCommentDialog): the input and its send / cancel
 * buttons.
 */
public class SendCommentVH extends BasicViewHolder {
	public EditText ed_input;
	public View tv_send;
	public View tv_cancel;

	public SendCommentVH(ViewGroup rootView) {
		super(rootView);
		ed_input = (EditText) findViewById(R.id.ed_input);
		tv_send = findViewById(R.id.tv_send);
		tv_cancel = findViewById(R.id.tv_cancel);
	}
}
