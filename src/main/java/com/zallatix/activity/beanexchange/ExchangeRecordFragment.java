/*
 * Shows the user's gift orders as a paged pull-to-refresh list and opens an order's details on
 * tap. Requests go out through UserService with the current page and a fixed page size of 10.
 * Replies come back through the host activity's listener, which this fragment registers when it is
 * attached. currentPage and hasNext are shared between the refresh callbacks that ask for a page
 * and onReciveData. Depending on the reply, onReciveData replaces the list, appends to it, or
 * steps the page count back.
 */
package com.zallatix.activity.beanexchange;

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
import com.zallatix.adapter.ExchangeRecordAdapter;
import com.zallatix.bean.ResponseGiftOrdersListlBean;
import com.zallatix.nrbservices.UserService;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordFragment extends Fragment implements ExchangeMainAty.onReciveDataListener{

	private PullToRefreshListView listView;
	private List<ResponseGiftOrdersListlBean.OrderItem> showData = new ArrayList<>();
	private ExchangeRecordAdapter adapter;

	private int currentPage = 1;
	private static final int PAGE_SIZE = 10;//一页显示多少

	private boolean hasNext = true;

	ExchangeMainAty taskAty;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast means this fragment can only be attached to ExchangeMainAty; registering here
		// is what routes order-list replies to onReciveData.
		taskAty = (ExchangeMainAty) activity;
		taskAty.addListener(this);
	}

	private String type;

	public void setMsgType(String type){
		this.type = type;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		adapter = new ExchangeRecordAdapter(getActivity(), showData);
		adapter.type = 1;
		View view = inflater.inflate(R.layout.exchange_record_fragment, container, false);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_task);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			    // The row id is used as the index into showData and is checked against the list
			    // size before the order's id is passed on as the "id" extra.
			    if(id<showData.size()){
					Intent intent = new Intent(taskAty, OrderDetailAty.class);
					intent.putExtra("id",showData.get((int)id).id);
					taskAty.startActivity(intent);
				}
			}
		});
		return view;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Each resume restarts from page 1, so the list is reloaded whenever the fragment comes
		// back.
		currentPage = 1;
		UserService.getGiftOrdersList(currentPage, PAGE_SIZE);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentPage = 1;
				UserService.getGiftOrdersList(currentPage, PAGE_SIZE);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A full list (size equal to currentPage*10) means a next page may exist: with 20
				// items on page 2, it asks for page 3. Otherwise hasNext becomes false and the
				// same page is requested again.
				if (showData.size() == currentPage * PAGE_SIZE) {
					currentPage ++;
					hasNext = true;
                }else{
				    hasNext = false;
                }
                UserService.getGiftOrdersList(currentPage, PAGE_SIZE);
			}
		});
	}

	@Override
	public void onReciveData(Message msg) {
		// The refresh indicator is stopped for every forwarded message, including messages this
		// fragment then ignores.
		listView.onRefreshComplete();
		if (msg.obj != null && msg.arg1 == 165) {
			ResponseGiftOrdersListlBean data = (ResponseGiftOrdersListlBean) msg.obj;
			// A reply for a page other than the one last asked for is not added, and the page
			// counter is stepped back by one.
			if (data.currentPage == currentPage) {
				List<ResponseGiftOrdersListlBean.OrderItem> list = data.data;
				if (currentPage == 1) {
					showData.clear();
				}else{
					// 添加前先移除，避免重复
					if (!hasNext) {
						// Re-fetching a partial last page first removes its old items: with
						// currentPage 3 and 25 items, indices 24 down to 20 are removed, leaving
						// 20 items before the new page is appended.
						for (int i = showData.size() - 1; i >= (currentPage-1)*PAGE_SIZE; i--) {
							showData.remove(i);
						}
					}
				}
				showData.addAll(list);
				adapter.notifyDataSetChanged();
			} else {
				adapter.notifyDataSetChanged();
				currentPage--;
			}
		}
	}

}
