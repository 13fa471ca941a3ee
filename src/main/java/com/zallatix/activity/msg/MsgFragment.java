/*
 * Shows a paged, pull-to-refresh list of messages. onCreateView loads page one through
 * UserService.getMsgByPage. Pull-down reloads page one, and pull-up either moves to the next page
 * or reloads the last, partly filled one. Replies arrive through onReciveData, and newDataRec
 * merges them into showData, the list the adapter draws. Tapping an item opens MsgDetailAty with
 * that message's fields.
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

public class MsgFragment extends Fragment implements MsgManagerAty.onReciveDataListener {
	private PullToRefreshListView listView;
	private MsgDetailListAdapter adapter;
	MsgManagerAty taskAty;
	private List<ResponseMsgDetailBean.MsgDeatilInfo> showData = new ArrayList<ResponseMsgDetailBean.MsgDeatilInfo>();
	private int currentPage = 1;
	private static final int PAGE_SIZE = 10;
	private boolean hasNext = true;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		taskAty = (MsgManagerAty) activity;
		taskAty.addListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The adapter wraps showData itself, so changes to that list appear after
		// notifyDataSetChanged.
		adapter = new MsgDetailListAdapter(getActivity(), showData);
		adapter.type=2;
		View view = inflater.inflate(R.layout.bean_list_fragment, container, false);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_task);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(taskAty, MsgDetailAty.class);
				// The click position is one ahead of the showData index, which is why every lookup
				// uses position-1.
				intent.putExtra("title", showData.get(position-1).title);
				intent.putExtra("content", showData.get(position-1).content);
				intent.putExtra("time", showData.get(position-1).senttime);
				intent.putExtra("id", showData.get(position-1).id);
				intent.putExtra("type", 2);
				intent.putExtra("isread", showData.get(position-1).isread);
				
				taskAty.startActivity(intent);
				// An unread message (isread 0) also finishes the host activity once the detail
				// screen has started.
				if(showData.get(position-1).isread==0){
					taskAty.finish();
				}
			}
		});
		currentPage=1;
		UserService.getMsgByPage(currentPage,PAGE_SIZE);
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
				UserService.getMsgByPage(currentPage,PAGE_SIZE);

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The page number advances only when every page loaded so far is full. With
				// PAGE_SIZE 10 and currentPage 2, 20 items move on to page 3. 15 items keep page 2
				// and set hasNext false, so page 2 is fetched again.
				if (showData.size() == currentPage * PAGE_SIZE) {
					currentPage++;
					hasNext = true;
				} else {
					hasNext = false;
				}
				UserService.getMsgByPage(currentPage,PAGE_SIZE);
			}
		});
	}

	@Override
	public void onReciveData(Message msg) {
		ArrayList<ResponseMsgDetailBean.MsgDeatilInfo> curInfos = new ArrayList<ResponseMsgDetailBean.MsgDeatilInfo>();
		if (msg.obj == null)
			return;
		// Only replies whose arg1 is 134 are used; a null obj or any other arg1 leaves the list
		// untouched.
		if (msg.arg1 == 134) {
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
				// Reloading a partly filled last page drops that page's old rows first. With
				// currentPage 2 and 15 items, indices 14 down to 10 are removed, and then the
				// fresh page 2 is appended. On page 1 the list is cleared instead.
				for (int i = showData.size() - 1; i >= (currentPage - 1) * PAGE_SIZE; i--) {
					showData.remove(i);
				}
			}
		}
		showData.addAll(data);
		adapter.notifyDataSetChanged();
	}
	
}
