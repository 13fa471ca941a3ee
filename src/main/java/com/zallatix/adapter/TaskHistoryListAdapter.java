/*
 * Binds task-history rows to a list, choosing a row layout for each type value from 0 to 4 through
 * the public type field and wiring that row's buttons. getView inflates a layout only when no view
 * is recycled, caches its children in a ClassHolder stored as the view's tag, then fills them from
 * the HistoryTaskInfo at that position. Row actions open the map or the ForHelpAty form, start
 * phone calls through TwoLineDialog, send delete or revoke requests through UserService, or begin
 * an evaluation flow. The evaluation flows and label lookups share state in GlobalVarible: the
 * current task id and three cached lists of evaluation options, each fetched when it is empty.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallatix.R;
import com.zallatix.activity.ForHelpAty;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.ShowAddressMapAty;
import com.zallatix.activity.historytask.TaskListFragment;
import com.zallatix.bean.ResponseHistoryTaskBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.TwoLineDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.utils.StringUtils;

public class TaskHistoryListAdapter extends BaseAdapter {
	/**
	 * Selects the layout and binding used for every row. Set it before the first getView and keep
	 * it fixed while views are recycled, because a recycled view's holder only has the fields of
	 * the layout it was inflated for.
	 */
	public int type;
	private Context context;
	/**
	 * Held by reference as passed in, so getCount and getView read whatever the caller's list
	 * contains once the adapter is notified of changes.
	 */
	private List<ResponseHistoryTaskBean.HistoryTaskInfo> showData;
	/**
	 * Kept for the phone-permission fallback when a direct call cannot be started.
	 */
	private final TaskListFragment taskListFragment;

	public TaskHistoryListAdapter(TaskListFragment taskListFragment, List<ResponseHistoryTaskBean.HistoryTaskInfo> showData) {
		super();
		// The context comes from the fragment's getActivity, so the adapter must be built while
		// the fragment is attached to an activity.
		context = taskListFragment.getActivity();
		this.taskListFragment = taskListFragment;
		this.showData = showData;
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
		// The position doubles as the id, so ids follow row order rather than task identity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassHolder holder;
		// Children are looked up only for a newly inflated view. A recycled view reuses the holder
		// in its tag, and only the data is rebound below.
		if(convertView == null){
			holder = new ClassHolder();
			if(this.type==0){
				convertView = LayoutInflater.from(context).inflate(R.layout.task_detail_item0, null);
				holder.address = (TextView)convertView.findViewById(R.id.task_hlep_content);
				holder.deadline = (TextView)convertView.findViewById(R.id.task_time_content);
				holder.task_btn2 = (TextView)convertView.findViewById(R.id.task_btn2);
				holder.task_btn1 = (TextView)convertView.findViewById(R.id.task_btn1);
				holder.overdue_tv = (TextView)convertView.findViewById(R.id.overdue_tv);
				holder.task_delete_btn = (TextView)convertView.findViewById(R.id.task_delete_btn);
				holder.update_layout = (LinearLayout)convertView.findViewById(R.id.update_layout);
				holder.overdue_layout = (LinearLayout)convertView.findViewById(R.id.overdue_layout);
				holder.iv_yiguoqi = (ImageView)convertView.findViewById(R.id.iv_yiguoqi);
			}else if(this.type==1){
				convertView = LayoutInflater.from(context).inflate(R.layout.task_detail_item1, null);
				holder.supplierName =(TextView)convertView.findViewById(R.id.task_hlep_content);
				holder.task_phone_btn = (ImageView) convertView.findViewById(R.id.task_phone_btn);
				holder.ableman_id_tv = (TextView)convertView.findViewById(R.id.task_hlep_no_content);
				holder.task_btn1 = (TextView)convertView.findViewById(R.id.task_btn1);
			}else if(this.type==2){
				convertView = LayoutInflater.from(context).inflate(R.layout.task_detail_item2, null);
				holder.task_des_remark_tv = (TextView)convertView.findViewById(R.id.task_des_remark_tv);
				holder.ableman_id_tv = (TextView)convertView.findViewById(R.id.ableman_id_tv);
				holder.supplierremark = (TextView)convertView.findViewById(R.id.supplierremark);
				holder.task_btn1 = (TextView)convertView.findViewById(R.id.task_btn1);
			}else if(this.type==3){
				convertView = LayoutInflater.from(context).inflate(R.layout.task_detail_item3, null);
				holder.deadline = (TextView)convertView.findViewById(R.id.task_time_content);
				holder.address = (TextView)convertView.findViewById(R.id.address);
				holder.demanderName =(TextView)convertView.findViewById(R.id.task_hlep_content);
				holder.task_phone_btn = (ImageView) convertView.findViewById(R.id.task_phone_btn);
				holder.task_btn3 = (TextView)convertView.findViewById(R.id.task_btn3);
			}else if(this.type==4){
				convertView = LayoutInflater.from(context).inflate(R.layout.task_detail_item4, null);
				holder.ableman_id_tv = (TextView)convertView.findViewById(R.id.ableman_id_tv);
				holder.task_btn3 = (TextView)convertView.findViewById(R.id.task_btn3);
				holder.task_pay_layout = (LinearLayout)convertView.findViewById(R.id.task_pay_layout);
				holder.task_pay_layout1 = (LinearLayout)convertView.findViewById(R.id.task_pay_layout1);
				holder.task_pay_content1 = (TextView)convertView.findViewById(R.id.task_pay_content1);
				holder.first_remark_tv = (TextView)convertView.findViewById(R.id.first_remark_tv);
				holder.first_comment_tv = (TextView)convertView.findViewById(R.id.first_comment_tv);
				holder.second_remark_layout = (LinearLayout)convertView.findViewById(R.id.second_remark_layout);
				holder.second_comment_layout = (LinearLayout)convertView.findViewById(R.id.second_comment_layout);
				holder.second_remark_tv = (TextView)convertView.findViewById(R.id.second_remark_tv);
				holder.second_comment_tv = (TextView)convertView.findViewById(R.id.second_comment_tv);
			}
			// These four views share the same ids in every layout, so they are looked up after the
			// type-specific branch.
			holder.description = (TextView)convertView.findViewById(R.id.task_des_content);
			holder.taskno= (TextView)convertView.findViewById(R.id.task_id_content);
			holder.sceneName= (TextView)convertView.findViewById(R.id.task_type_content);
			holder.reward = (TextView)convertView.findViewById(R.id.task_pay_content);
			convertView.setTag(holder);
		}else{
			holder = (TaskHistoryListAdapter.ClassHolder) convertView.getTag();
		}
		// Final so that each click listener created below captures the bean of the row being
		// bound.
		final ResponseHistoryTaskBean.HistoryTaskInfo bean = showData.get(position);
		holder.taskno.setText(bean.taskno);
		holder.sceneName.setText(bean.sceneName);
		// Type 2 and 4 rows later replace this text with a score. For example, a reward of 20
		// shows as ¥20元.
		holder.reward.setText("¥"+bean.getReward()+"元");
		holder.description.setText(bean.description);
		if(this.type==0){
			ImageSpan imgSpan = new ImageSpan(context, R.drawable.location);
			// Three spaces are appended and the ImageSpan covers only the last one, so the
			// location drawable takes that space's place two spaces after the address text.
			SpannableString spanString = new SpannableString(bean.address+"   ");
			spanString.setSpan(imgSpan, spanString.length()-1, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //定位图标放在地址末尾
			holder.address.setText(spanString);
			holder.address.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The map opens only when both coordinates are non-empty. They are parsed to
					// doubles and sent with the current user's image URL and a type extra of "1".
					if (!StringUtils.isEmpty(bean.latitude)&&!StringUtils.isEmpty(bean.longitude)) {
						Intent intent = new Intent(context, ShowAddressMapAty.class);
						intent.putExtra("latitude", Double.parseDouble(bean.latitude));
						intent.putExtra("longtitude", Double.parseDouble(bean.longitude));
						intent.putExtra("image", GlobalVarible.UserInfo.imgUrl);
						intent.putExtra("type", "1");
						context.startActivity(intent);
					}
				}
			});
			try {
				Date date = DateTimeUtil.getFormatDateTime(bean.deadline);
				long millTime = date.getTime();
			} catch (Exception e) {
				MobclickAgent.reportError(context, e.getMessage());
			}
			// Only a three-part time such as "12:30:45" is trimmed, to "12:30". In any other case
			// the view is cleared.
			if(!StringUtils.isEmpty(bean.deadline)
					&&bean.deadline.split(":").length==3){
				holder.deadline.setText(bean.deadline.substring(0,bean.deadline.length()-3));
			}else{
				holder.deadline.setText("");
			}
			// Status "5" rows show the overdue layout and marker with the delete and overdue
			// actions. All other rows show the edit and revoke actions. Both branches set every
			// visibility because the view may be recycled from a row of the other kind.
			if("5".equals(bean.status)){
				holder.overdue_layout.setVisibility(View.VISIBLE);
				holder.update_layout.setVisibility(View.GONE);
				holder.iv_yiguoqi.setVisibility(View.VISIBLE);
				holder.task_delete_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CommonDialog dialog = new CommonDialog(context, "提示信息", "确定删除您的过期求助单？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
							@Override
							public void OnCommonDialogClickCancel() {
								UserService.getHistoryMyDemandsDelete(bean.id);
							}
							@Override
							public void OnCommonDialogClickOk() {

							}
						});
						dialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
					}
				});
				// Opens ForHelpAty with type "1" and the task's fields as extras, the same set the
				// edit button sends below.
				holder.overdue_tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(context, ForHelpAty.class);
							intent.putExtra("type","1");
							intent.putExtra("sceneid",bean.sceneid);
							intent.putExtra("id",bean.id);
							intent.putExtra("longitude",bean.longitude);
							intent.putExtra("latitude",bean.latitude);
							intent.putExtra("username","");
							intent.putExtra("userphone",bean.demanderphone);
							intent.putExtra("useraddress",bean.address);
							intent.putExtra("reward",bean.getReward());
							intent.putExtra("deadline",bean.deadline);
							intent.putExtra("remark",bean.description);
							// Picture ids and paths are joined with commas and no trailing comma.
							// For pictures with ids 7 and 9, picIds becomes "7,9". A null picList
							// leaves both strings empty.
							StringBuffer pictureID = new StringBuffer();
							StringBuffer pictureUrl = new StringBuffer();
							if(bean.picList!=null) {
								for (int i = 0; i < bean.picList.size(); i++) {
									if (i == bean.picList.size() - 1) {
										pictureID.append(bean.picList.get(i).id);
										pictureUrl.append(bean.picList.get(i).path);
									} else {
										pictureID.append(bean.picList.get(i).id + ",");
										pictureUrl.append(bean.picList.get(i).path + ",");
									}
								}
							}
							intent.putExtra("picIds",pictureID.toString());
							intent.putExtra("picUrls", pictureUrl.toString());
							context.startActivity(intent);
					}
				});
			}else{
				holder.overdue_layout.setVisibility(View.GONE);
				holder.update_layout.setVisibility(View.VISIBLE);
				holder.iv_yiguoqi.setVisibility(View.INVISIBLE);
				holder.task_btn2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CommonDialog dialog = new CommonDialog(context, "提示信息", "确定撤销您的求助单？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
							@Override
							public void OnCommonDialogClickCancel() {
								UserService.getHistoryMyDemandsRevoke(bean.id);
							}
							@Override
							public void OnCommonDialogClickOk() {

							}
						});
						dialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
					}
				});
				holder.task_btn1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A task with tasktype 2 is not opened for editing; a toast is shown
						// instead.
						if(bean.tasktype==2){
							Toast.makeText(context, "抱歉，已下单无法修改！", Toast.LENGTH_SHORT).show();
							return;
						}
						Intent intent = new Intent();
						intent.setClass(context, ForHelpAty.class);
						intent.putExtra("type","1");
						intent.putExtra("sceneid",bean.sceneid);
						intent.putExtra("id",bean.id);
						intent.putExtra("longitude",bean.longitude);
						intent.putExtra("latitude",bean.latitude);
						intent.putExtra("username","");
						intent.putExtra("userphone",bean.demanderphone);
						intent.putExtra("useraddress",bean.address);
						intent.putExtra("reward",bean.getReward());
						intent.putExtra("deadline",bean.deadline);
						intent.putExtra("remark",bean.description);
						StringBuffer pictureID = new StringBuffer();
						StringBuffer pictureUrl = new StringBuffer();
						if(bean.picList!=null) {
							for (int i = 0; i < bean.picList.size(); i++) {
								if (i == bean.picList.size() - 1) {
									pictureID.append(bean.picList.get(i).id);
									pictureUrl.append(bean.picList.get(i).path);
								} else {
									pictureID.append(bean.picList.get(i).id + ",");
									pictureUrl.append(bean.picList.get(i).path + ",");
								}
							}
						}
						intent.putExtra("picIds",pictureID.toString());
						intent.putExtra("picUrls", pictureUrl.toString());
						context.startActivity(intent);
					}
				});
			}
		}else if(this.type==1){
			// Type 1 rows show the supplier's name and id, a call button, and an evaluation
			// button.
			holder.supplierName.setText(bean.supplierName);
			holder.ableman_id_tv.setText(bean.supplier);
			holder.task_phone_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					TwoLineDialog dialog;
					// The dialog shows the supplier's number after a +86 prefix, but the call
					// intent uses the bare number.
					dialog = new TwoLineDialog(context, "是否要拨打电话","＋86  "+bean.supplierphone, "取消", "确定", false,new TwoLineDialog.CommonDialogClickListener(){
						@Override
						public void OnCommonDialogClickCancel() {
							// ACTION_CALL dials directly. If starting it throws, as it can without
							// the call permission, the fragment is asked to request that
							// permission with the same tel: Uri.
							try {
								Intent intent= new Intent("android.intent.action.CALL",Uri.parse("tel:"+bean.supplierphone));
								context.startActivity(intent);
							} catch (Exception e) {
								taskListFragment.requestPermissionsCallPhone(Uri.parse("tel:"+bean.supplierphone));
							}
						}
						@Override
						public void OnCommonDialogClickOk() {
						}
					});
					dialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
				}
			});
			holder.task_btn1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The task id goes into shared GlobalVarible state before either branch runs.
					// When the cached list 0 of evaluation options is empty, it is fetched with
					// key "0". Otherwise message 129 is sent to the current activity's handler,
					// and that activity must be an NRBBaseAty for the cast to succeed.
					GlobalVarible.currentCommentTaskId = bean.id;
					if(GlobalVarible.currentOriginevalute0List.size()==0){
						UserService.getHistoryDemandsOriginevaluate("0");
					}else{
						NRBBaseAty nrbBase = (NRBBaseAty)AppContext.getCurrentActivity();
						nrbBase.mHandler.sendEmptyMessage(129);
					}
				}
			});
		}else if(this.type==2){
			// An empty supplier remark shows the placeholder 无.
			if(!StringUtils.isEmpty(bean.supplierremark)) {
				holder.task_des_remark_tv.setText(bean.supplierremark);
			}else{
				holder.task_des_remark_tv.setText("无");
			}
			holder.ableman_id_tv.setText(bean.supplier);
			// A suppliereval of "0" means no supplier evaluation: the label reads 未评价 and the
			// reward view reads 无. Otherwise the id is matched against currentOriginevalute1List
			// ids compared as strings, and the label falls back to 未评价 when nothing matches.
			if(!"0".equals(bean.suppliereval)){
				boolean flag = false;
				for(int i=0;i<GlobalVarible.currentOriginevalute1List.size();i++) {
					if (bean.suppliereval.equals(GlobalVarible.currentOriginevalute1List.get(i).id + "")) {
						String str = GlobalVarible.currentOriginevalute1List.get(i).content;
						// Content of two or more characters loses its first two, so "xyGood"
						// becomes "Good" and two-character content becomes empty. Shorter content
						// is shown unchanged.
						if (!StringUtils.isEmpty(str) && str.length() >= 2) {
							str = str.substring(2, str.length());
						}
						holder.supplierremark.setText(str);
						flag = true;
						break;
					}
				}
				if(!flag){
					holder.supplierremark.setText("未评价");
				}
				// The reward view is reused for the score, with a plus sign only when it is
				// positive: 5 shows "+5", 0 shows "0" and -3 shows "-3".
				if(bean.supplierscore>0){
					holder.reward.setText("+"+bean.supplierscore);
				}else{
					holder.reward.setText(""+bean.supplierscore);
				}
			}else{
				holder.supplierremark.setText("未评价");
				holder.reward.setText("无");
			}
			// After a demander evaluation, the button offers an appended evaluation (list 2,
			// message 138) only while appendEvaluation is null, and is hidden once one exists.
			// Without an evaluation it offers the first one (list 0, message 129). Text and
			// visibility are set on every path because the view is recycled.
			if(!"0".equals(bean.demandereval)){
				if(bean.appendEvaluation==null) {
					holder.task_btn1.setVisibility(View.VISIBLE);
					holder.task_btn1.setText("追加评价");
					holder.task_btn1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							GlobalVarible.currentCommentTaskId = bean.id;
							if (GlobalVarible.currentOriginevalute2List.size() == 0) {
								UserService.getHistoryDemandsOriginevaluate("2");
							} else {
								NRBBaseAty nrbBase = (NRBBaseAty) AppContext.getCurrentActivity();
								nrbBase.mHandler.sendEmptyMessage(138);
							}
						}
					});
				}else{
					holder.task_btn1.setVisibility(View.GONE);
				}
			}else{
				holder.task_btn1.setVisibility(View.VISIBLE);
				holder.task_btn1.setText("评价");
				holder.task_btn1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						GlobalVarible.currentCommentTaskId = bean.id;
						if(GlobalVarible.currentOriginevalute0List.size()==0){
							UserService.getHistoryDemandsOriginevaluate("0");
						}else{
							NRBBaseAty nrbBase = (NRBBaseAty)AppContext.getCurrentActivity();
							nrbBase.mHandler.sendEmptyMessage(129);
						}
					}
				});
			}
		}else if(this.type==3){
			// The deadline is trimmed the same way as in type 0 rows: only a three-part time loses
			// its last three characters.
			if(!StringUtils.isEmpty(bean.deadline)
					&&bean.deadline.split(":").length==3){
				holder.deadline.setText(bean.deadline.substring(0,bean.deadline.length()-3));
			}else{
				holder.deadline.setText("");
			}
			// The address and location icon are laid out as in type 0 rows. Here the map shows the
			// demander's image and gets no type extra.
			ImageSpan imgSpan = new ImageSpan(context, R.drawable.location);
			SpannableString spanString = new SpannableString(bean.address+"   ");
			spanString.setSpan(imgSpan, spanString.length()-1, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //定位图标放在地址末尾
			holder.address.setText(spanString);
			holder.address.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (!StringUtils.isEmpty(bean.latitude)&&!StringUtils.isEmpty(bean.longitude)) {
						Intent intent = new Intent(context, ShowAddressMapAty.class);
						intent.putExtra("latitude", Double.parseDouble(bean.latitude));
						intent.putExtra("longtitude", Double.parseDouble(bean.longitude));
						intent.putExtra("image", bean.demanderuserimage);
						context.startActivity(intent);
					}
				}
			});
			holder.demanderName.setText(bean.demander);
			holder.task_phone_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					TwoLineDialog dialog;
					dialog = new TwoLineDialog(context, "是否要拨打电话","＋86  "+bean.demanderphone, "取消", "确定", false,new TwoLineDialog.CommonDialogClickListener(){
						@Override
						public void OnCommonDialogClickCancel() {
							try {
								Intent intent= new Intent("android.intent.action.CALL",Uri.parse("tel:"+bean.demanderphone));
								context.startActivity(intent);
							} catch (Exception e) {
								taskListFragment.requestPermissionsCallPhone(Uri.parse("tel:"+bean.demanderphone));
							}
						}
						@Override
						public void OnCommonDialogClickOk() {
						}
					});
					dialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
				}
			});
			// Evaluating this task uses list 1: it is fetched with key "1" when empty, and
			// otherwise message 137 goes to the current activity's handler.
			holder.task_btn3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					GlobalVarible.currentCommentTaskId = bean.id;
					if(GlobalVarible.currentOriginevalute1List.size()==0){
						UserService.getHistoryDemandsOriginevaluate("1");
					}else{
						NRBBaseAty nrbBase = (NRBBaseAty)AppContext.getCurrentActivity();
						nrbBase.mHandler.sendEmptyMessage(137);
					}
				}
			});
		}else if(this.type==4){
			// Type 4 rows show the demander's first evaluation from list 0, an appended evaluation
			// from list 2, and an evaluate button that depends on suppliereval.
			holder.ableman_id_tv.setText(bean.demander);
			if(!"0".equals(bean.demandereval)){
				boolean flag = false;
				for(int i=0;i<GlobalVarible.currentOriginevalute0List.size();i++){
					if(bean.demandereval.equals(GlobalVarible.currentOriginevalute0List.get(i).id+"")) {
						String str = GlobalVarible.currentOriginevalute0List.get(i).content;
						if (!StringUtils.isEmpty(str) && str.length() >= 2) {
							str = str.substring(2, str.length());
						}
						holder.first_remark_tv.setText(str);
						flag = true;
						break;
					}
				}
				if(!flag){
					holder.first_remark_tv.setText("未评价");
				}
				if(!StringUtils.isEmpty(bean.demanderremark)) {
					holder.first_comment_tv.setText(bean.demanderremark);
				}else{
					holder.first_comment_tv.setText("无");
				}
				// task_pay_layout1 holds the appended score. It stays hidden here and is shown
				// only in the appended-evaluation branch below.
				holder.task_pay_layout1.setVisibility(View.GONE);
				if(bean.demanderscore>0){
					holder.reward.setText("+"+bean.demanderscore);
				}else{
					holder.reward.setText(""+bean.demanderscore);
				}
			}else{
				holder.first_remark_tv.setText("未评价");
				holder.first_comment_tv.setText("无");
				holder.reward.setText("无");
			}
			// The second remark and comment rows appear only when the appended evaluation id
			// matches an entry in list 2. An appendEvaluation with no match hides them but its
			// score is still shown.
			if(bean.appendEvaluation!=null){
				boolean flag = false;
				for(int i=0;i<GlobalVarible.currentOriginevalute2List.size();i++) {
					if (bean.appendEvaluation.eval.equals(GlobalVarible.currentOriginevalute2List.get(i).id + "")) {
						String str = GlobalVarible.currentOriginevalute2List.get(i).content;
						if (!StringUtils.isEmpty(str) && str.length() >= 2) {
							str = str.substring(2, str.length());
						}
						holder.second_remark_layout.setVisibility(View.VISIBLE);
						holder.second_comment_layout.setVisibility(View.VISIBLE);
						holder.second_remark_tv.setText(str);
						if (!StringUtils.isEmpty(bean.appendEvaluation.remark)) {
							holder.second_comment_tv.setText(bean.appendEvaluation.remark);
						} else {
							holder.second_comment_tv.setText("无");
						}
						flag = true;
						break;
					}
				}
				if(!flag){
					holder.second_remark_layout.setVisibility(View.GONE);
					holder.second_comment_layout.setVisibility(View.GONE);
				}
				// The demander score is written again, so the reward view shows it even when the
				// branch above set it to 无.
				if(bean.demanderscore>0){
					holder.reward.setText("+"+bean.demanderscore);
				}else{
					holder.reward.setText(""+bean.demanderscore);
				}
				holder.task_pay_layout1.setVisibility(View.VISIBLE);
				// The appended score arrives as text and is parsed to an int only to choose the
				// sign: "4" shows "+4", while "0" and "-2" show as given.
				if(Integer.parseInt(bean.appendEvaluation.score)>0){
					holder.task_pay_content1.setText("+"+bean.appendEvaluation.score);
				}else{
					holder.task_pay_content1.setText(""+bean.appendEvaluation.score);
				}
			}else{
				holder.second_remark_layout.setVisibility(View.GONE);
				holder.second_comment_layout.setVisibility(View.GONE);
				holder.task_pay_layout1.setVisibility(View.GONE);
			}
			// When suppliereval is anything other than "0", task_btn3 is hidden. With "0" it is
			// shown and starts the list 1 evaluation flow, as in type 3 rows.
			if(!"0".equals(bean.suppliereval)){
				for(int i=0;i<GlobalVarible.currentOriginevalute1List.size();i++) {
					if (bean.suppliereval.equals(GlobalVarible.currentOriginevalute1List.get(i).id + "")) {
						String str = GlobalVarible.currentOriginevalute1List.get(i).content;
						if (!StringUtils.isEmpty(str) && str.length() >= 2) {
							str = str.substring(2, str.length());
						}
						break;
					}
				}
				holder.task_btn3.setVisibility(View.GONE);
			}else{
				holder.task_btn3.setVisibility(View.VISIBLE);
				holder.task_btn3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						GlobalVarible.currentCommentTaskId = bean.id;
						if (GlobalVarible.currentOriginevalute1List.size() == 0) {
							UserService.getHistoryDemandsOriginevaluate("1");
						} else {
							NRBBaseAty nrbBase = (NRBBaseAty) AppContext.getCurrentActivity();
							nrbBase.mHandler.sendEmptyMessage(137);
						}
					}
				});
			}
		}
		return convertView;
	}
	/**
	 * View cache kept in each row's tag. Only the fields of the layout it was built for are set,
	 * plus the four shared views; the fields of other types stay null.
	 */
	public class ClassHolder{
		//0
		TextView address,deadline,task_btn2,task_btn1,overdue_tv,task_delete_btn;
		ImageView iv_yiguoqi;
		//1
		TextView supplierName,ableman_id_tv;
		ImageView task_phone_btn;
		//2
		TextView task_des_remark_tv,supplierremark;
		//3
		TextView demanderName,task_btn3;
		//4
		LinearLayout task_pay_layout,task_pay_layout1;
		TextView task_pay_content1,first_remark_tv,first_comment_tv,second_remark_tv,second_comment_tv;
		TextView demanderphone,demanderremark,supplierphone;
		LinearLayout update_layout;
		LinearLayout overdue_layout;
		LinearLayout second_remark_layout,second_comment_layout;
		//通用
		TextView taskno,description,sceneName,reward;
	}
}
