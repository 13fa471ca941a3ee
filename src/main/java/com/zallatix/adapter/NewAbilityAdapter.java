/*
 * Renders one row per profession, and each row holds a nested list of that profession's abilities,
 * bound through a new NewAbilityItemAdapter. Tapping an ability opens a CommonDialog centred on
 * the tapped view that shows the ability's description, and the add step runs in the dialog's
 * cancel callback. If requirecertification is 1, the user is sent to UploadIdentificationAty with
 * the ability id; any other value adds the ability at once through AbilityService. On both paths
 * the tapped ability is first stored in GlobalVarible.currentAddBean, and when hasAdded is not 0
 * the user gets a toast and nothing else happens.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.UploadIdentificationAty;
import com.zallatix.bean.response.QueryProfessionsBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.MyListView;

import java.util.List;

import org.sytalor.AppContext;

public class NewAbilityAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, not copied, so the caller's later changes show after
	 * notifyDataSetChanged; a null list makes getCount throw.
	 */
	private List<QueryProfessionsBean.ProfessionItem> showData;

	public NewAbilityAdapter(Context c, List<QueryProfessionsBean.ProfessionItem> s) {
		this.context = c;
		this.showData = s;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ClassHolder holder;
		// Rows are recycled, and the ClassHolder in the tag saves repeating findViewById on every
		// bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.add_ability_list_item, null);
			holder = new ClassHolder();
			holder.lv = (MyListView) convertView
					.findViewById(R.id.abilitylist_lv);
			holder.tv = (TextView) convertView
					.findViewById(R.id.profession_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ClassHolder) convertView.getTag();
		}
		String professioName = showData.get(position).name;
		// The inner adapter and click listener are rebuilt on every bind because a recycled row
		// may now show another profession; the listener captures this position, so taps read the
		// abilities of the profession currently bound.
		NewAbilityItemAdapter adapter = new NewAbilityItemAdapter(context,
				showData.get(position).abilityList);
		holder.lv.setAdapter(adapter);
		holder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, final View arg1,
					final int lvposition, long arg3) {
				// Only the value 1 takes this upload branch, and the dialog's boolean is true here
				// and false in the other branch. For example, requirecertification 2 falls to the
				// else branch and is added directly with no upload.
				if (1 == showData.get(position).abilityList
						.get(lvposition).requirecertification) {
					CommonDialog cd = new CommonDialog(
							context,
							"能力信息",
							showData.get(position).abilityList
									.get(lvposition).description,
							"取消",
							"确定",
							true,
							new CommonDialog.CommonDialogClickListener() {

								@Override
								public void OnCommonDialogClickCancel() {
									// currentAddBean is set before startActivity so the upload
									// screen can read the chosen ability; the id is also passed as
									// the "abilityid" extra.
									if (showData.get(position).abilityList.get(lvposition).hasAdded == 0) {
										GlobalVarible.currentAddBean = showData
												.get(position).abilityList
												.get(lvposition);
										Intent intent = new Intent(context,
												UploadIdentificationAty.class);
										intent.putExtra(
												"abilityid",
												showData.get(position)
														.abilityList
														.get(lvposition).id);
										context.startActivity(intent);

									} else {
										AppContext.getCurrentActivity().toast("此能力已添加！");
									}

								}

								@Override
								public void OnCommonDialogClickOk() {

								}
							});
					cd.showAtLocation(arg1, Gravity.CENTER, 0, 0);

				} else {
					CommonDialog cd = new CommonDialog(
							context,
							"能力信息",
							showData.get(position).abilityList
									.get(lvposition).description,
							"取消",
							"确定",
							false,
							new CommonDialog.CommonDialogClickListener() {

								@Override
								public void OnCommonDialogClickCancel() {
									if (showData.get(position).abilityList.get(lvposition).hasAdded == 0) {
										GlobalVarible.currentAddBean = showData
												.get(position).abilityList
												.get(lvposition);
										// The request sends GlobalVarible.USER_ID, so that value
										// must be set before this dialog can add anything.
										AbilityService as = new AbilityService();
										as.addSimpleAbility(
												GlobalVarible.USER_ID, showData
														.get(position)
														.abilityList
														.get(lvposition).id);
									} else {
										AppContext.getCurrentActivity().toast("此能力已添加！");
									}

								}

								@Override
								public void OnCommonDialogClickOk() {

								}
							});
					cd.showAtLocation(arg1, Gravity.CENTER, 0, 0);

				}
			}
		});
		holder.tv.setText(professioName);
		// type 0 gets the default colour, and any other value gets the selected colour, matching
		// ProfessionAdapter.
		if (showData.get(position).type == 0) {
			holder.tv.setTextColor(context.getResources().getColor(
					R.color.default_scence_name_tv_color));
		} else {
			holder.tv.setTextColor(context.getResources().getColor(
					R.color.select_scence_name_tv_color));
		}
		return convertView;
	}

	public class ClassHolder {
		MyListView lv;
		TextView tv;
		ImageView im_edit;

	}

}
