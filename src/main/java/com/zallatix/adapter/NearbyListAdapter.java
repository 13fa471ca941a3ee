/*
 * Builds each row of a feed of posts for a list view hosted by XTMainAty. A row shows the poster's
 * avatar, type icon, title, collapsible description, picture grid, location, distance, relative
 * post time and up to three comments. Because rows are recycled, each getView resets visibility
 * state and attaches fresh listeners that capture the current bean and position. Actions such as
 * liking, commenting and closing the comment box go back to the hosting activity. Editing opens
 * ForLifeAty, and deleting calls UserService.deleteNearLife after a confirmation dialog.
 */
package com.zallatix.adapter;

import android.content.Intent;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.activity.ForLifeAty;
import com.zallatix.activity.ShowAddressMapAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.bean.ResponseNearLifeBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.MyGridView;
import com.zallatix.view.MyListView;
import com.zallatix.view.ShowBigImgDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.utils.StringUtils;

public class NearbyListAdapter extends BaseAdapter {

	public class ClassHolder1 {
		CircleImageView imageview_topuserhead;
		TextView tv_username;
		ImageView approve_iv;
	}

	private List<ResponseNearLifeBean.NearLifeInfo> showData;
	private XTMainAty context;
	public int type;
	/**
	 * Overwritten on each getView. It only ever points at the grid adapter of the row bound most
	 * recently.
	 */
	private LifeImageGridAdapter adapter;
	/**
	 * Shared by all rows and replaced both in getView and in the comment toggle. It holds
	 * whichever comment adapter was built last.
	 */
	private CommentListAdapter comAdapter;

	public NearbyListAdapter(XTMainAty context, List<ResponseNearLifeBean.NearLifeInfo> listData) {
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
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ClassHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.life_item, null);
			holder = new ClassHolder();
			holder.imageview_userhead = (CircleImageView) convertView
					.findViewById(R.id.imageview_userhead);
			holder.approve_iv = (ImageView) convertView
					.findViewById(R.id.approve_iv);
			holder.life_type_iv = (ImageView) convertView
					.findViewById(R.id.life_type_iv);
			holder.school_title_tv = (TextView) convertView
					.findViewById(R.id.school_title_tv);
			holder.life_title_tv = (TextView) convertView
					.findViewById(R.id.life_title_tv);
			holder.life_content_tv = (TextView) convertView
					.findViewById(R.id.life_content_tv);
			holder.life_content_tv1 = (TextView) convertView
					.findViewById(R.id.life_content_tv1);
			holder.showmore_tv = (TextView) convertView
					.findViewById(R.id.showmore_tv);
			holder.hidden_tv = (TextView) convertView
					.findViewById(R.id.hidden_tv);
			holder.pic_gv = (MyGridView) convertView.findViewById(R.id.pic_gv);
			holder.location_tv = (TextView) convertView
					.findViewById(R.id.location_tv);
			holder.distance_tv = (TextView) convertView
					.findViewById(R.id.distance_tv);
			holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.add_appraise_layout = (LinearLayout) convertView
					.findViewById(R.id.add_appraise_layout);
			holder.add_appraise_tv = (TextView) convertView
					.findViewById(R.id.add_appraise_tv);
			holder.appraise_count_layout = (LinearLayout) convertView
					.findViewById(R.id.appraise_count_layout);
			holder.appraise_count_tv = (TextView) convertView
					.findViewById(R.id.appraise_count_tv);
			holder.comment_layout = (LinearLayout) convertView
					.findViewById(R.id.comment_layout);
			holder.comment_lv_layout = (LinearLayout) convertView
					.findViewById(R.id.comment_lv_layout);
			holder.comment_lv = (MyListView) convertView
					.findViewById(R.id.comment_lv);
			holder.comment_showmore_tv = (TextView) convertView
					.findViewById(R.id.comment_showmore_tv);
			holder.edit_iv = (ImageView) convertView
					.findViewById(R.id.edit_iv);
			holder.edit_layout = (FrameLayout) convertView
					.findViewById(R.id.edit_layout);
			holder.other_edit_layout = (LinearLayout) convertView
					.findViewById(R.id.other_edit_layout);
			holder.delete_layout = (LinearLayout) convertView
					.findViewById(R.id.delete_layout);
			holder.update_layout = (LinearLayout) convertView
					.findViewById(R.id.update_layout);
			holder.my_edit_layout = (LinearLayout) convertView
					.findViewById(R.id.my_edit_layout);
			convertView.setTag(holder);
		} else {
			holder = (ClassHolder) convertView.getTag();
		}

		final ResponseNearLifeBean.NearLifeInfo bean = showData.get(position);

		GlobalVarible.kjb.display(holder.imageview_userhead,
				bean.demanderimage);
		// Hidden first so a recycled row does not keep an earlier post's icon. It is shown again
		// only when lifeTypeIconMap has an entry for this type.
		holder.life_type_iv.setVisibility(View.GONE);
		if (GlobalVarible.lifeTypeIconMap.get(bean.type) != null) {
			holder.life_type_iv.setVisibility(View.VISIBLE);
			GlobalVarible.kjb.display(holder.life_type_iv,
					GlobalVarible.lifeTypeIconMap.get(bean.type));
		}

		// When USAGE_TYPE is "1" but campusInfo is null, the visibility is left as the recycled
		// row had it.
		if ("1".equals(GlobalVarible.USAGE_TYPE)) {
			if (GlobalVarible.campusInfo != null) {
				holder.school_title_tv.setVisibility(View.VISIBLE);
				holder.school_title_tv.setText(GlobalVarible.campusInfo.schoolName);
			}
		} else {
			holder.school_title_tv.setVisibility(View.GONE);
		}

		// A zero or negative count keeps the layout's space but hides it, and clears the text.
		if (bean.appraisecount > 0) {
			holder.appraise_count_layout.setVisibility(View.VISIBLE);
			holder.appraise_count_tv.setText(bean.appraisecount + "");
		} else {
			holder.appraise_count_layout.setVisibility(View.INVISIBLE);
			holder.appraise_count_tv.setText("");
		}

		if (!StringUtils.isEmpty(bean.demanderablemanno)) {
			holder.approve_iv.setVisibility(View.VISIBLE);
		} else {
			holder.approve_iv.setVisibility(View.GONE);
		}

		holder.life_title_tv.setText(bean.title);

		holder.life_content_tv.setText(bean.description);

		// Both views hold the same description. life_content_tv is the collapsed form and
		// life_content_tv1 the full form.
		holder.life_content_tv1.setText(bean.description);

		// Show the "more" link only when the collapsed text is ellipsized
		holder.life_content_tv.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself on the first pass that has laid-out lines,
						// so it decides only once per bind. It checks whether the last visible
						// line was ellipsized.
						Layout layout = holder.life_content_tv.getLayout();
						if (layout != null) {
							int count = layout.getLineCount();
							if (count > 0) {
								holder.life_content_tv.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								int ellipsisCount = layout.getEllipsisCount(count
										- 1);
								if (ellipsisCount > 0) {
									if (holder.life_content_tv1.getVisibility() == View.GONE) {
										holder.showmore_tv.setVisibility(View.VISIBLE);
									} else {
										holder.showmore_tv.setVisibility(View.GONE);
									}
								} else {
									holder.showmore_tv.setVisibility(View.GONE);
								}
							}
						}
					}
				});

		// Every bind starts collapsed. Otherwise a recycled row would keep the expanded state of a
		// different post.
		holder.life_content_tv1.setVisibility(View.GONE);
		holder.life_content_tv.setVisibility(View.VISIBLE);
		holder.hidden_tv.setVisibility(View.GONE);
		holder.showmore_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.life_content_tv.setVisibility(View.GONE);
				holder.showmore_tv.setVisibility(View.GONE);
				holder.life_content_tv1.setVisibility(View.VISIBLE);
				holder.hidden_tv.setVisibility(View.VISIBLE);
			}
		});

		// Collapsing brings the more link back unconditionally. The expanded state can only be
		// reached through that link, which is shown only for ellipsized text.
		holder.hidden_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.life_content_tv.setVisibility(View.VISIBLE);
				holder.showmore_tv.setVisibility(View.VISIBLE);
				holder.life_content_tv1.setVisibility(View.GONE);
				holder.hidden_tv.setVisibility(View.GONE);
			}
		});

		// A new grid adapter is built for each bind so the grid shows only this post's
		// picturelist.
		adapter = new LifeImageGridAdapter(context);
		adapter.setDate(bean.picturelist);
		holder.pic_gv.setAdapter(adapter);

		// The inner position parameter shadows the row position. It indexes picturelist, so
		// tapping the second picture opens picturelist.get(1).
		holder.pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View arg1,
					int position, long arg3) {
				new ShowBigImgDialog(context, bean.picturelist.get(position))
						.showAtLocation(parent, Gravity.CENTER, 0, 0);
			}
		});

		holder.location_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The map opens only when both coordinates are non-empty. A non-numeric string
				// would make Double.parseDouble throw. The extra key "longtitude" is spelled as
				// the receiving screen reads it.
				if (!StringUtils.isEmpty(bean.latitude)
						&& !StringUtils.isEmpty(bean.longitude)) {
					Intent intent = new Intent(context,
							ShowAddressMapAty.class);
					intent.putExtra("latitude",
							Double.parseDouble(bean.latitude));
					intent.putExtra("longtitude",
							Double.parseDouble(bean.longitude));
					intent.putExtra("image", bean.demanderimage);
					intent.putExtra("type", "0");
					context.startActivity(intent);
				}
			}
		});

		// If createtime cannot be parsed, posttime stays 0, the error is reported to MobclickAgent
		// and the label is cleared below.
		long posttime = 0;
		try {
			posttime = DateTimeUtil.getFormatDateTime(bean.createtime)
					.getTime();
		} catch (Exception e) {
			MobclickAgent.reportError(context, e.getMessage());
		}
		// The post time is turned into a relative-time label, and a time in the future also gets a
		// blank label. For example, 5,400,000 ms elapsed gives day 0 and hour 1, so the label
		// reads "1小时前". Under one minute it reads "刚刚".
		if (posttime > 0 && System.currentTimeMillis() - posttime > 0) {
			long sss = System.currentTimeMillis() - posttime;
			long day = sss / (24 * 3600000);
			if (day > 0) {
				holder.time_tv.setText(day + "天前");
			} else {
				long hour = sss / 3600000;
				if (hour > 0) {
					holder.time_tv.setText(hour + "小时前");
				} else {
					long minu = sss / 60000;
					if (minu > 0) {
						holder.time_tv.setText(minu + "分钟前");
					} else {
						holder.time_tv.setText("刚刚");
					}
				}
			}
		} else {
			holder.time_tv.setText("");
		}

		holder.location_tv.setText(bean.address);
		float distane = bean.demanderdistance;
		// The distance is shown in kilometres rounded to one decimal. For 1234 m, 1.234 × 10 =
		// 12.34, which rounds to 12 and becomes 1.2.
		holder.distance_tv.setText("距离我" + Math.round(distane / 1000f * 10)
				/ 10f + "公里");

		// Opening the menu always shows the other-user actions and hides my_edit_layout.
		holder.edit_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any state other than VISIBLE counts as closed here. The label shows the opposite
				// of the current isappraise state.
				if (holder.edit_layout.getVisibility() != View.VISIBLE) {
					holder.edit_layout.setVisibility(View.VISIBLE);

					holder.my_edit_layout.setVisibility(View.INVISIBLE);
					holder.other_edit_layout.setVisibility(View.VISIBLE);
					if (bean.isappraise > 0) {
						holder.add_appraise_tv.setText("取消");
					} else {
						holder.add_appraise_tv.setText("点赞");
					}
				} else {
					holder.edit_layout.setVisibility(View.INVISIBLE);
				}
			}
		});

		// The menu closes first. An isappraise above 0 asks the activity to cancel the like
		// (false), and otherwise to add one (true).
		holder.add_appraise_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.edit_layout.setVisibility(View.GONE);
				if (bean.isappraise > 0) {
					context.appraiseOrCancel(position, bean.id, false);
				} else {
					context.appraiseOrCancel(position, bean.id, true);
				}
			}
		});

		holder.comment_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.edit_layout.setVisibility(View.GONE);
				context.showCommentLayout(position, bean.id);
			}
		});
		
		// The delete request is sent from OnCommonDialogClickCancel. The post id is stored in
		// GlobalVarible.currentDeleteId before UserService.deleteNearLife is called.
		holder.delete_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new CommonDialog(context, "提示信息", "确定删除您发布的校友圈？", "取消", "确定",
						false, new CommonDialog.CommonDialogClickListener() {

							@Override
							public void OnCommonDialogClickOk() {
								
							}

							@Override
							public void OnCommonDialogClickCancel() {
								GlobalVarible.currentDeleteId = bean.id;
								UserService.deleteNearLife(bean.id);
							}
						}).showAtLocation(parent, Gravity.CENTER, 0, 0);
			}
		});
		
		// Opens ForLifeAty in type "1" with the post's fields. Picture URLs are comma-joined with
		// no trailing comma, so [a, b] becomes "a,b", and a null picturelist gives "".
		holder.update_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ForLifeAty.class);
				intent.putExtra("type", "1");
				intent.putExtra("id", bean.id);
				intent.putExtra("longitude", bean.longitude);
				intent.putExtra("latitude", bean.latitude);
				intent.putExtra("useraddress", bean.address);
				intent.putExtra("deadline", bean.deadline);
				intent.putExtra("lifetype", bean.type);
				intent.putExtra("content", bean.description);
				intent.putExtra("title", bean.title);
				StringBuffer sb = new StringBuffer();
				if(bean.picturelist!=null){	
					for (int i = 0; i < bean.picturelist.size(); i++) {
						if(i == bean.picturelist.size()-1){
							sb.append(bean.picturelist.get(i));
						}else{
							sb.append(bean.picturelist.get(i)+",");
						}
					}
				}
				intent.putExtra("picIds", bean.picids);
				intent.putExtra("picUrls",sb.toString());
				context.startActivity(intent);
			}
		});

		// Posts with more than three comments show only the first three, with the toggle set to
		// "全文". Three or fewer are shown in full and the toggle is hidden.
		if (bean.commentlist.size() == 0) {
			holder.comment_lv_layout.setVisibility(View.GONE);
		} else {
			if (bean.commentlist.size() > 3) {
				holder.comment_showmore_tv.setVisibility(View.VISIBLE);
				holder.comment_showmore_tv.setText("全文");
				List mList = new ArrayList();
				for (int i = 0; i < 3; i++) {
					mList.add(bean.commentlist.get(i));
				}
				comAdapter = new CommentListAdapter(context, mList);
				holder.comment_lv.setAdapter(comAdapter);
			} else {
				holder.comment_showmore_tv.setVisibility(View.GONE);
				comAdapter = new CommentListAdapter(context, bean.commentlist);
				holder.comment_lv.setAdapter(comAdapter);
			}
			holder.comment_lv_layout.setVisibility(View.VISIBLE);
		}

		// The mode is read back from the toggle's own label. "全文" expands to every comment and
		// switches the label to "收起", and any other label collapses back to the first three.
		holder.comment_showmore_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("全文".equals(holder.comment_showmore_tv.getText().toString())) {
					holder.comment_showmore_tv.setText("收起");
					comAdapter = new CommentListAdapter(context,
							bean.commentlist);
					holder.comment_lv.setAdapter(comAdapter);
				} else {
					holder.comment_showmore_tv.setText("全文");
					List mList = new ArrayList();
					for (int i = 0; i < 3; i++) {
						mList.add(bean.commentlist.get(i));
					}
					comAdapter = new CommentListAdapter(context, mList);
					holder.comment_lv.setAdapter(comAdapter);
				}
			}
		});

		// Tapping anywhere on the row hides the action menu and asks the activity to close its
		// comment input.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.edit_layout.setVisibility(View.INVISIBLE);
				context.commentGone();
			}
		});

		return convertView;
	}

	/**
	 * Caches every child view of life_item for a row. It is stored as the row view's tag.
	 */
	public class ClassHolder {
		CircleImageView imageview_userhead;
		ImageView approve_iv;
		ImageView life_type_iv;
		TextView school_title_tv;
		TextView life_title_tv;
		TextView life_content_tv;
		TextView life_content_tv1;
		TextView showmore_tv;
		TextView hidden_tv;
		MyGridView pic_gv;
		TextView location_tv;
		TextView distance_tv;
		TextView time_tv;
		LinearLayout add_appraise_layout;
		TextView add_appraise_tv;
		LinearLayout appraise_count_layout;
		TextView appraise_count_tv;
		LinearLayout comment_layout;
		LinearLayout comment_lv_layout;
		MyListView comment_lv;
		TextView comment_showmore_tv;
		ImageView edit_iv;
		FrameLayout edit_layout;
		LinearLayout other_edit_layout;
		LinearLayout my_edit_layout;
		LinearLayout delete_layout;
		LinearLayout update_layout;
		
	}

}
