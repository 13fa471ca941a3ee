/*
 * Renders one row per business with a nested grid of that business's scenes, which are looked up
 * in scenseMap by businessid. Grid taps act in one of two modes set by isAdd at construction. In
 * add mode, a scene with addType 0 is added through UserService with currentOrder. In browse mode,
 * module scenes of business "-100" open a browser page or the live list, and every other scene
 * stores its id globally and requests its details.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.ysb_live.LiveListActivity;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.view.MyGridView;
import com.zallatix.webinteration.BrowserActivity;

import java.util.List;
import java.util.Map;

public class ScenceListAdapter extends BaseAdapter {

	private Context context;
	private List<ResponseScenseListBean.ScenseInfo> businessList;
	/**
	 * Each businessid in businessList needs an entry here, because a missing entry gives
	 * ScenceAdapter a null list.
	 */
	private Map<String, List<ResponseScenseListBean.ScenseInfo>> scenseMap;
	private boolean isAdd = false;
	private String currentOrder;

	public ScenceListAdapter(Context c, List<ResponseScenseListBean.ScenseInfo> b,Map<String, List<ResponseScenseListBean.ScenseInfo>> s,
			boolean isAdd, String currentOrder) {
		this.context = c;
		this.businessList = b;
		this.scenseMap = s;
		this.isAdd = isAdd;
		this.currentOrder = currentOrder;

	}

	@Override
	public int getCount() {
		return businessList.size();
	}

	@Override
	public Object getItem(int position) {
		return businessList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ClassHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fast_scence_list_item, null);
			holder = new ClassHolder();
			holder.gv = (MyGridView) convertView.findViewById(R.id.scencelist_gv);
			holder.tv = (TextView) convertView.findViewById(R.id.business_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ClassHolder) convertView.getTag();
		}
		String businessname = businessList.get(position).businessname;
		
		// A new grid adapter and listener are built on every bind because recycled rows can change
		// business, and the listener captures this row's position.
		ScenceAdapter adapter = new ScenceAdapter(context, scenseMap.get(businessList.get(position).businessid));
		holder.gv.setAdapter(adapter);
		holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int gridPosition, long arg3) {
				if (!isAdd) {
					ResponseScenseListBean.ScenseInfo scenseInfo = scenseMap.get(businessList.get(position).businessid).get(gridPosition);
					// Only scenes whose business id is "-100" and whose scenetype is "module" go
					// through the sceneid branches below.
					if (businessList.get(position).businessid.equals("-100") && scenseInfo.scenetype.equals("module")) {
						Intent intent = new Intent(context, BrowserActivity.class);
						String param_url = "";
						//新闻
						if ("com.zallatix.wmxt.news".equals(scenseInfo.sceneid)) {
							param_url = Utils.getStringUrl(scenseInfo.extrainfo);
							intent.putExtra("param_url", param_url);
						} else if ("com.living.list".equals(scenseInfo.sceneid)) {
							Intent intentlive = new Intent(context, LiveListActivity.class);
							context.startActivity(intentlive);
						}else if ("com.zallatix.wmxt.news".equals(scenseInfo.sceneid)) {
						} else if ("hbxt.zhiyuanyun.com".equals(scenseInfo.sceneid)) {
							param_url = Utils.getStringUrl(scenseInfo.extrainfo);
							intent.putExtra("param_url", param_url);
						}else if ("com.wmxt.certification".equals(scenseInfo.sceneid)) {
							param_url = GlobalVarible.banzhengUrl;
							intent.putExtra("param_url", param_url);
						}
						if (!TextUtils.isEmpty(param_url)) {
							context.startActivity(intent);
						}
						
					} else {
						// The description is cleared before the detail request so text from an
						// earlier scene is not shown for this one.
						GlobalVarible.currentSceneId = scenseMap.get(businessList.get(position).businessid)
								.get(gridPosition).sceneid;
						GlobalVarible.scenseDescription = "";
						UserService.getSenesDetail(GlobalVarible.currentSceneId);
					}
				} else {
					ResponseScenseListBean.ScenseInfo scense = scenseMap.get(businessList.get(position).businessid).get(gridPosition);
					// Taps on scenes whose addType is not 0 are ignored.
					if(scense.addType == 0){
						UserService.getSensesAdd(scense.sceneid, currentOrder);
					}

					
				}
			}
		});
		holder.tv.setText(businessname);
		
		return convertView;
	}

	public class ClassHolder {
		MyGridView gv;
		TextView tv;

	}

}
