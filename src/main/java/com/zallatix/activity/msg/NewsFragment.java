/*
 * Shows a paged, pull-to-refresh list of news items, with the source chosen by type. A type of "3"
 * loads campus news through getCampusNewsByPage, and any other value uses getNewsByPage. Page one
 * is requested when the view is created. Pull-down reloads it, and pull-up either advances or
 * reloads a partly filled last page. Replies reach onReciveData, and newDataRec merges them into
 * showData, which the adapter draws. Tapping an item opens MsgDetailAty with the item's fields and
 * its type.
 */
package com.zallatix.activity.msg;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.MsgDetailAty;
import com.zallatix.activity.MsgManagerAty;
import com.zallatix.adapter.MsgDetailListAdapter;
import com.zallatix.bean.ResponseMsgDetailBean;
import com.zallatix.nrbservices.UserService;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment implements MsgManagerAty.onReciveDataListener {
	private PullToRefreshListView listView;
	private MsgDetailListAdapter adapter;
	MsgManagerAty taskAty;
	private List<ResponseMsgDetailBean.MsgDeatilInfo> showData = new ArrayList<ResponseMsgDetailBean.MsgDeatilInfo>();
	private int currentPage = 1;
	private static final int PAGE_SIZE = 10;
	private boolean hasNext = true;
	private String type;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		taskAty = (MsgManagerAty) activity;
		taskAty.addListener(this);
	}
	/**
	 * Must be called before onCreateView, which reads type to choose the first request. type must
	 * also hold an integer string by the time an item is tapped, because the click handler parses
	 * it with Integer.parseInt.
	 */
	public void setMsgType(String type){
		this.type=type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adapter = new MsgDetailListAdapter(getActivity(), showData);
		adapter.type=1;
		View view = inflater.inflate(R.layout.bean_list_fragment, container,
				false);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_task);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(taskAty, MsgDetailAty.class);
				// The click position is one ahead of the showData index, which is why each lookup
				// uses position - 1.
				intent.putExtra("title", showData.get(position - 1).title);
				intent.putExtra("content", showData.get(position - 1).content);
				intent.putExtra("time", showData.get(position - 1).posttime);
				intent.putExtra("id", showData.get(position - 1).id);
				intent.putExtra("icon", showData.get(position - 1).icon);
				intent.putExtra("mediaurls", showData.get(position - 1).mediaurls);
				intent.putExtra("type", Integer.parseInt(type));
				intent.putExtra("isread", showData.get(position-1).isread);
				taskAty.startActivity(intent);
				// When the item is unread (isread 0), the host activity is finished after the
				// detail screen starts.
				if (showData.get(position - 1).isread == 0) {
					taskAty.finish();
				}
			}
		});
		currentPage = 1;
		if ("3".equals(type)) {
			UserService.getCampusNewsByPage(currentPage, PAGE_SIZE);
		} else {
			UserService.getNewsByPage(currentPage, PAGE_SIZE);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				currentPage = 1;
				if ("3".equals(type)) {
					UserService.getCampusNewsByPage(currentPage, PAGE_SIZE);
				} else {
					UserService.getNewsByPage(currentPage, PAGE_SIZE);
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The page advances only when all loaded pages are full. With PAGE_SIZE 10 and
				// currentPage 2, 20 items move on to page 3. 15 items keep page 2 and set hasNext
				// false, so that page is requested again.
				if (showData.size() == currentPage * PAGE_SIZE) {
					currentPage++;
					hasNext = true;
				} else {
					hasNext = false;
				}
				if ("3".equals(type)) {
					UserService.getCampusNewsByPage(currentPage, PAGE_SIZE);
				} else {
					UserService.getNewsByPage(currentPage, PAGE_SIZE);
				}
			}
		});
	}

	@Override
	public void onReciveData(Message msg) {
		ArrayList<ResponseMsgDetailBean.MsgDeatilInfo> curInfos = new ArrayList<ResponseMsgDetailBean.MsgDeatilInfo>();
		if (msg.obj == null)
			return;
		// Only replies whose arg1 is 133 are used; a null obj or any other arg1 is ignored.
		if (msg.arg1 == 133) {
			ResponseMsgDetailBean info = (ResponseMsgDetailBean) msg.obj;
			curInfos = (ArrayList<ResponseMsgDetailBean.MsgDeatilInfo>) info.data.data;
			newDataRec(curInfos);
		}
	}

	private void newDataRec(List<ResponseMsgDetailBean.MsgDeatilInfo> data) {
		listView.onRefreshComplete();
		if (currentPage == 1) {
			showData.clear();
		} else {
			if (!hasNext) {
				// Before a reloaded last page is appended, its old rows from index
				// (currentPage-1)*PAGE_SIZE onward are removed. For example, with page 2 and 15
				// items, indices 14 to 10 are dropped.
				for (int i = showData.size() - 1; i >= (currentPage - 1)
						* PAGE_SIZE; i--) {
					showData.remove(i);
				}
			}
		}
		showData.addAll(data);
		adapter.notifyDataSetChanged();
	}
	
}
