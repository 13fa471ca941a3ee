/*
 * Shows a paged credit-detail list with pull-to-refresh at both ends, for the childtype set by the
 * caller. Pages of PAGE_SIZE entries are requested through UserService.getCreditByPage. Replies
 * arrive from CreditManagerAty through onReciveData: arg1 131 is accepted only when childtype is
 * 1, and 132 only when it is 2. The pull listeners set currentPage and hasNext before each
 * request, and newDataRec reads them when the reply arrives to merge the page into showData, which
 * the adapter displays.
 */
package com.zallatix.activity.credit;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.CreditManagerAty;
import com.zallatix.adapter.CreditDetailListAdapter;
import com.zallatix.bean.ResponseCreditDetailBean;
import com.zallatix.nrbservices.UserService;

import java.util.ArrayList;
import java.util.List;

public class CreditOtherFragment extends Fragment implements CreditManagerAty.onReciveDataListener{
	CreditManagerAty creditManagerAty;
	private PullToRefreshListView listView;
	private CreditDetailListAdapter adapter;
	/**
	 * The adapter holds this same list, so any change to it must be followed by
	 * notifyDataSetChanged.
	 */
	private List<ResponseCreditDetailBean.CreditDeatilInfo> showData = new ArrayList<ResponseCreditDetailBean.CreditDeatilInfo>();
	private int currentPage=1;
	private static final int PAGE_SIZE=10;
	private boolean hasNext = true;
	/**
	 * Set childtype before onCreateView, because it is copied to the adapter there and used in the
	 * first request.
	 */
	public int childtype;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		creditManagerAty = (CreditManagerAty) activity;
		creditManagerAty.addListener(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		adapter = new CreditDetailListAdapter(getActivity(), showData);
		adapter.type = childtype;
		View view = inflater.inflate(R.layout.bean_list_fragment, container,false);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_task);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		currentPage=1;
	    // The first page is requested when the view is created, not on resume.
	    UserService.getCreditByPage(currentPage, PAGE_SIZE, childtype);
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentPage=1;
			    UserService.getCreditByPage(currentPage, PAGE_SIZE, childtype);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With 20 items on page 2, 20 == 2*10, so page 3 is requested and hasNext is true.
				// With 17 items the last page was short, so page 2 is requested again with hasNext
				// false, and newDataRec replaces it.
				if(showData.size() == currentPage*PAGE_SIZE){
					currentPage++;
					hasNext = true;
				}else{
					hasNext = false;
				}
			    UserService.getCreditByPage(currentPage, PAGE_SIZE, childtype);
			}
		});
	}
	@Override
	public void onReciveData(Message msg) {
		ArrayList<ResponseCreditDetailBean.CreditDeatilInfo> data = new ArrayList<ResponseCreditDetailBean.CreditDeatilInfo>();
		if(msg.obj != null){
			switch (msg.arg1) {
			case 131:
				if( childtype == 1){
					ResponseCreditDetailBean cdbDataBean = (ResponseCreditDetailBean) msg.obj;
					// The cast assumes the payload's list really is an ArrayList.
					data = (ArrayList<ResponseCreditDetailBean.CreditDeatilInfo>) cdbDataBean.data.data;
					newDataRec(data);
				}
				break;
			case 132:
				if( childtype == 2){
					ResponseCreditDetailBean cdbDataBean = (ResponseCreditDetailBean) msg.obj;
					data = (ArrayList<ResponseCreditDetailBean.CreditDeatilInfo>) cdbDataBean.data.data;
					newDataRec(data);
				}
				break;
			}
		}
	}
	/**
	 * Page 1 replaces the whole list. A re-requested short page is trimmed first: with 17 items on
	 * page 2, indices 16 down to 10 are removed, leaving 10, and the new page is then appended.
	 */
	private void newDataRec(List<ResponseCreditDetailBean.CreditDeatilInfo> data){
		// This stops the pull indicator for either direction before the list changes.
		listView.onRefreshComplete();
		if(currentPage==1)
			showData.clear();
		else if(!hasNext){
			//没有新页时，先移除当前页已有的数据再重新添加
			for(int i = showData.size()-1;i>=(currentPage-1)*PAGE_SIZE;i--){
				this.showData.remove(i);
			}
		}			
		this.showData.addAll(data);
		adapter.notifyDataSetChanged();
	}
}
