/*
 * Renders news channels, each row holding the channel name, a nested ListView of its news backed
 * by MainNewsItemAdapter, and a "more" link. Tapping a news item or the link starts
 * BrowserActivity with the URL, a fixed param_id and the channel name as title. After each bind,
 * setListViewHeight sets the nested list's height to the sum of its rows so all of them show
 * inside the outer row.
 */
package com.zallatix.adapter.adapteinterface;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.adapter.MainNewsItemAdapter;
import com.zallatix.bean.ResponseGetNewMainNewsBean;
import com.zallatix.webinteration.BrowserActivity;

import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 * 新闻列表
 *
 */
public class NewMainNewsItemAdapter extends BaseAdapter {
	
	private Context context;
	private List<ResponseGetNewMainNewsBean.Body.ChannelsInfo> showData ;
	/**
	 * Replaced on every getView call, so it refers only to the nested adapter of the last bound
	 * row.
	 */
	private MainNewsItemAdapter mMainBottomAdapter;

	public NewMainNewsItemAdapter(Context context,
			List<ResponseGetNewMainNewsBean.Body.ChannelsInfo> showData) {
		this.context = context;
		this.showData = showData;
	}

	@Override
	public int getCount() {
		return showData.size();
	}

	@Override
	public Object getItem(int arg0) {
		return showData.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		ClassHolder holder = null;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.new_main_news_item, null);
			holder = new ClassHolder();
			holder.main_title_tv = (TextView) v.findViewById(R.id.main_title_tv);
			holder.bottom_lv = (ListView) v.findViewById(R.id.bottom_lv);
			holder.more_title_tv = (TextView) v.findViewById(R.id.more_title_tv);
			v.setTag(holder);
		} else {
			holder = (ClassHolder) v.getTag();
		}
		
		if(position < showData.size()){
			
			final ResponseGetNewMainNewsBean.Body.ChannelsInfo bean = showData.get(position);
			
			holder.main_title_tv.setText(bean.name);
			
			// A new nested adapter and new listeners are set on every bind, because a recycled row
			// may now show a different channel. The listeners capture this position's final bean.
			mMainBottomAdapter = new MainNewsItemAdapter(context, bean.news);
			holder.bottom_lv.setAdapter(mMainBottomAdapter);
			holder.bottom_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position_, long id) {
					// Uses the row id as an index into bean.news and ignores ids out of range.
					// Items with an empty detailsUrl do nothing.
					if(id >= 0 && bean.news.size() > id){
						if(!StringUtils.isEmpty(bean.news.get((int) id).detailsUrl)){
							Intent mIntent = new Intent(context, BrowserActivity.class);
							mIntent.putExtra("param_url", bean.news.get((int)id).detailsUrl);
							mIntent.putExtra("param_id", "colletion_new");
							mIntent.putExtra("param_title", bean.name);
							context.startActivity(mIntent);
						}
					}
				}
					
			});
			// Must run after setAdapter, since the height is measured from the adapter just set.
			setListViewHeight(holder.bottom_lv);
			
			
			holder.more_title_tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent mIntent = new Intent(context, BrowserActivity.class);
					mIntent.putExtra("param_url", bean.url);
					mIntent.putExtra("param_id", "colletion_new");
					mIntent.putExtra("param_title", bean.name);
					context.startActivity(mIntent);
				}
			});
		}
		
		
		return v;
	}
	
	/**
	 * 计算整个listview的高度
	 */
	public void setListViewHeight(ListView listView) {

			ListAdapter listAdapter = listView.getAdapter();

			if (listAdapter == null)
				return;

			int totalHeight = 0;
			for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
				// Each row is built fresh with no recycled view and measured with spec 0
				// (unspecified), which gives its natural height.
				View listItem = listAdapter.getView(i, null, listView);

				if (listItem != null) {
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight();
				}
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();

			// Adds one divider between each pair of rows: three 100px rows with a 2px divider give
			// 300 + 2*2 = 304. An empty adapter gives 0.
			params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

			listView.setLayoutParams(params);
		}
	
	public class ClassHolder {
		TextView main_title_tv;
		ListView bottom_lv;
		TextView more_title_tv;
	}


}
