/*
 * Shows a paged, pull-to-refresh list of bean-detail records of one kind, chosen by childtype (1
 * or 2), which must be set before onCreateView. Pages of PAGE_SIZE rows are requested with
 * UserService.getBeansByPage. Replies arrive through the host's onReciveData: arg1 121 is used
 * only when childtype is 1, and 123 only when it is 2. newDataRec then merges the rows into
 * showData. The pull handlers set currentPage and hasNext before each request, and newDataRec
 * reads them when the reply arrives, so they describe the request in flight.
 */
package com.zallatix.activity.beans;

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
import com.zallatix.activity.BeansManagerAty;
import com.zallatix.adapter.BeansDetailListAdapter;
import com.zallatix.bean.ResponseBeansDetailBean;
import com.zallatix.common.AppInit;
import com.zallatix.nrbservices.UserService;

import java.util.ArrayList;
import java.util.List;

public class BeansOtherFragment extends Fragment implements BeansManagerAty.onReciveDataListener {

	private BeansDetailListAdapter adapter;
	private static final int PAGE_SIZE = 10;
	/**
	 * The adapter holds this same list object; it is changed in place and never reassigned, so
	 * notifyDataSetChanged shows the changes.
	 */
	private List<ResponseBeansDetailBean.BeansDeatilInfo> showData = new ArrayList<ResponseBeansDetailBean.BeansDeatilInfo>();
	/**
	 * Set by whoever creates the fragment; it is copied into adapter.type and also passed as the
	 * request kind.
	 */
	public int childtype;
	private int currentPage = 1;
	private boolean hasNext = true;
	private PullToRefreshListView listView;
	BeansManagerAty taskAty;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		taskAty = (BeansManagerAty) activity;
		taskAty.addListener(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		adapter = new BeansDetailListAdapter(getActivity(), showData);
		adapter.type = childtype;
		View contentView = inflater.inflate(R.layout.bean_list_fragment,
				container, false);
		listView = (PullToRefreshListView) contentView
				.findViewById(R.id.lv_task);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		currentPage = 1;
		UserService.getBeansByPage(currentPage, PAGE_SIZE, childtype);
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		AppInit.checkAuth();
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull-down goes back to page 1; hasNext is left as it is because newDataRec
				// ignores it on page 1.
				currentPage = 1;
				UserService.getBeansByPage(currentPage, PAGE_SIZE,childtype);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// If every page so far came back full, the next page is asked for. After pages 1
				// and 2 there are 20 = 2*10 rows, so page 3 is requested. If page 2 gave only 7
				// rows (17 in all), currentPage stays 2, hasNext becomes false, and page 2 is
				// requested again.
				if (showData.size() == currentPage * PAGE_SIZE) {
					currentPage++;
					hasNext = true;
				} else {
					hasNext = false;
				}
				UserService.getBeansByPage(currentPage, PAGE_SIZE,childtype);
			}
		});
	}

	@Override
	public void onReciveData(Message msg) {
		List<ResponseBeansDetailBean.BeansDeatilInfo> datainfos = new ArrayList<ResponseBeansDetailBean.BeansDeatilInfo>();
		if (msg.obj != null) {
			switch (msg.arg1) {
			case 121:
				if(childtype==1){
					ResponseBeansDetailBean responseBeansBean = (ResponseBeansDetailBean) msg.obj;
					// The cast requires the reply's list to be an ArrayList at runtime; any other
					// List type throws ClassCastException.
					datainfos = (ArrayList<ResponseBeansDetailBean.BeansDeatilInfo>) responseBeansBean.data.data;
					newDataRec(datainfos);
				}
				break;
			case 123:
				if(childtype==2){
					ResponseBeansDetailBean responseBeansBean = (ResponseBeansDetailBean) msg.obj;
					datainfos = (ArrayList<ResponseBeansDetailBean.BeansDeatilInfo>) responseBeansBean.data.data;
					newDataRec(datainfos);
					}
				break;
			default:
				break;
			}
		}
	}

	private void newDataRec(List<ResponseBeansDetailBean.BeansDeatilInfo> datainfos) {
		listView.onRefreshComplete();
		// A page-1 reply replaces the whole list.
		if(this.currentPage == 1){
			this.showData.clear();
		}else{
			//上拉加载的情况
			if(!this.hasNext){
				//最后一页之前会有重复的数据出现，暂时先把最后会重复的数据都删除
				for(int i= this.showData.size()-1; i >= (this.currentPage-1)*PAGE_SIZE; i--){
					// Rows from index (currentPage-1)*PAGE_SIZE onward are dropped before the
					// re-requested page is appended. For example, with currentPage 2 and 17 rows,
					// indices 16 down to 10 are removed, leaving 10.
					this.showData.remove(i);
				}
			}
		}
		// New rows are appended in reply order after any rows that were kept.
		this.showData.addAll(datainfos);
		adapter.notifyDataSetChanged();
	}
}
