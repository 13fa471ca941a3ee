/*
 * Binds a list of message entries to rows for a list view, reusing inflated rows through a
 * tag-held holder. The public type field picks the row layout, the icon source and the time field
 * for each row. Type 3 uses its own layout. Types 1 and 3 load a per-message image through
 * GlobalVarible.kjb, and other types show a fixed drawable. Each row also gets an unread marker,
 * the title, a date label and the content text.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseMsgDetailBean;
import com.zallatix.common.GlobalVarible;

import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 * Reads the list it was given directly and makes no copy, so getCount and getView reflect any
 * later change to that list.
 */
public class MsgDetailListAdapter extends BaseAdapter {
	/** 数据集合 */
	private List<ResponseMsgDetailBean.MsgDeatilInfo> showData;
	private Context context;
	/**
	 * Read on every getView call. The layout choice only applies when a row is first inflated, so
	 * a recycled row keeps the layout it was created with.
	 */
	public int type;

	public MsgDetailListAdapter(Context context, List<ResponseMsgDetailBean.MsgDeatilInfo> listData) {
		this.context = context;
		this.showData = listData;
	}

	@Override
	public int getCount() {
		return showData.size();
	}

	@Override
	public Object getItem(int position) {
		return showData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassHolder holder = null;
		View showView = null;

		// A new row caches its child views in a holder stored as the view's tag. A recycled row
		// gets them back from the tag without another findViewById.
		if (convertView == null) {
			holder = new ClassHolder();
			// Type 3 inflates school_msg_item and every other type inflates msg_item. The holder
			// assumes both layouts carry the same child ids.
			if (type == 3) {
				showView = LayoutInflater.from(context).inflate(
						R.layout.school_msg_item, null);
			} else {
				showView = LayoutInflater.from(context).inflate(
						R.layout.msg_item, null);
			}

			holder.unreadTipIv = (ImageView) showView
					.findViewById(R.id.unread_tip_iv);
			holder.defaultIv = (ImageView) showView
					.findViewById(R.id.default_iv);
			holder.msgCategoryTv = (TextView) showView
					.findViewById(R.id.msg_category_tv);
			holder.msgTimeTv = (TextView) showView
					.findViewById(R.id.msg_time_tv);
			holder.msgContentTv = (TextView) showView
					.findViewById(R.id.msg_content_tv);

			showView.setTag(holder);
		} else {
			showView = convertView;
			holder = (ClassHolder) showView.getTag();
		}
		ResponseMsgDetailBean.MsgDeatilInfo msgInfo = showData.get(position);
		// The icon is resolved in order: icon, then the first entry of a comma-separated mediaurls
		// (for "a.jpg,b.jpg" that is "a.jpg"), then a cleared image over the msg drawable.
		if (type != 1 && type != 3) {
			holder.defaultIv.setBackgroundResource(R.drawable.news);
		} else {
			if (!StringUtils.isEmpty(msgInfo.icon)) {
				GlobalVarible.kjb.display(holder.defaultIv, msgInfo.icon);
			} else {
				if (!StringUtils.isEmpty(msgInfo.mediaurls)) {
					if (msgInfo.mediaurls.contains(",")) {
						GlobalVarible.kjb.display(holder.defaultIv,
								msgInfo.mediaurls.split(",")[0]);
					} else {
						GlobalVarible.kjb.display(holder.defaultIv,
								msgInfo.mediaurls);
					}
				} else {
					holder.defaultIv.setImageDrawable(null);
					holder.defaultIv.setBackgroundResource(R.drawable.msg);
				}
			}
		}

		if (msgInfo.title.length() > 12) {
			holder.msgCategoryTv.setText(msgInfo.title);
		} else {
			holder.msgCategoryTv.setText(msgInfo.title);
		}

		// An isread of 0 marks the row unread. Any other value hides the marker but keeps its
		// space (INVISIBLE).
		if (msgInfo.isread == 0) {
			holder.unreadTipIv.setVisibility(View.VISIBLE);
		} else {
			holder.unreadTipIv.setVisibility(View.INVISIBLE);
		}

		// Types other than 1 and 3 read senttime, while types 1 and 3 read posttime under the same
		// one-space rule.
		if (type != 1 && type != 3) {
			// Only a time string with exactly one space is shown, as its date part with dashes
			// turned to dots, e.g. "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd". Otherwise the view
			// is cleared.
			if (!StringUtils.isEmpty(msgInfo.senttime)
					&& msgInfo.senttime.split(" ").length == 2) {
				holder.msgTimeTv.setText(msgInfo.senttime.split(" ")[0]
						.replace("-", "."));
			} else {
				holder.msgTimeTv.setText("");
			}
		} else {
			if (!StringUtils.isEmpty(msgInfo.posttime)
					&& msgInfo.posttime.split(" ").length == 2) {
				holder.msgTimeTv.setText(msgInfo.posttime.split(" ")[0]
						.replace("-", "."));
			} else {
				holder.msgTimeTv.setText("");
			}
		}
		holder.msgContentTv.setText(msgInfo.content);
		return showView;
	}

	public class ClassHolder {
		ImageView unreadTipIv;
		ImageView defaultIv;
		TextView msgCategoryTv;
		TextView msgTimeTv;
		TextView msgContentTv;
	}
}
