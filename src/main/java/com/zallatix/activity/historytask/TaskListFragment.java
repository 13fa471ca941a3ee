/*
 * Shows one paged, pull-to-refresh list of history tasks for a (type, childtype) pair, hosted in
 * TaskListAty. refreshData asks the activity for page currentPage, 10 entries at a time: demands
 * when type is 0, supplies otherwise. Replies come back through onReciveData, filtered by an arg1
 * code per pair, and newDataRec merges them into showData, which the adapter shares. The activity
 * can also call onFresh to re-request the current page. requestPermissionsCallPhone stores a URI
 * and asks for CALL_PHONE, and the result callback places the call once the permission is held.
 */
package com.zallatix.activity.historytask;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.TaskListAty;
import com.zallatix.adapter.TaskHistoryListAdapter;
import com.zallatix.bean.ResponseHistoryTaskBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends Fragment implements TaskListAty.onReciveDataListener,TaskListAty.onFreshListener{
	TaskListAty taskAty;
	private PullToRefreshListView listView;
	private TaskHistoryListAdapter adapter;
	//填充到adapter中的要显示的数据列表
	private List<ResponseHistoryTaskBean.HistoryTaskInfo> showData = new ArrayList<ResponseHistoryTaskBean.HistoryTaskInfo>();
	//当前的页码数
	private int currentPage=1;
	//查看此页面是否还有更多
	private boolean hasNext = true;
	//是否重新填充
	private boolean repopulate = false;
	//	填充的布局
	private View view;
	//子列类型
	public int childtype;
	//父列表类型
	public int type;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the fragment is attached to any other activity.
		taskAty = (TaskListAty) activity;			//注意类型转换，必须加括号,这个是当前页面的上下文
		taskAty.addListener(this);
		taskAty.addFreshListener(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adapter = new TaskHistoryListAdapter(this,showData);
		// Adapter type values: type 0 uses childtype 0 to 2 as they are, and other types shift
		// them by 2, so childtype 1 becomes 3 and 2 becomes 4.
		if (type == 0) {
			adapter.type = childtype;
		} else {
			adapter.type = childtype + 2;
		}
		view = inflater.inflate(R.layout.task_list_fragment, container, false);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_task);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentPage=1;
				refreshData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Same page test as the pull-down case: a full page (for example 20 items on page
				// 2) advances currentPage, and a short one re-requests the current page.
				if(showData.size() == currentPage*10){
					currentPage++;
					hasNext = true;
				}else{
					hasNext = false;
				}
				refreshData();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (type == 0 && childtype == 0) {
					// List positions are offset by one from showData indices.
					int click = position - 1;
					if(click < showData.size())
					{
						ResponseHistoryTaskBean.HistoryTaskInfo taskInfo = showData.get(click);
						if(taskInfo.tasktype ==0)
						{
							// Only on the type 0, childtype 0 tab, a tasktype 0 item opens help
							// detail.
							UserService.toHelpDetail(taskInfo.id,"true");
						}
					}
				}
				// This check runs on every tab, separately from the one above: a tasktype 2 item
				// requests campus order detail for the current USER_ID.
				int click = position - 1;
				if(click < showData.size())
				{
					ResponseHistoryTaskBean.HistoryTaskInfo taskInfo = showData.get(click);
					if(taskInfo.tasktype == 2){
						UserService.getCampusOrderDetail(taskInfo.id,GlobalVarible.USER_ID);
					}
				}
			}
		});
		currentPage = 1;
		refreshData();
		return view;
	}
	/**
	 * refreshData clears hasNext on every call. So for pages after 1, newDataRec always takes the
	 * trim branch. For a fresh page 3 with 20 items, the loop starts at 19, which is below 20, and
	 * removes nothing.
	 */
	private void refreshData(){
		System.gc();
		hasNext = false;
		if(type == 0){
			taskAty.getHistoryMyDemandsList(currentPage, 10, childtype);
		}else{
			taskAty.getHistoryMySuppliesList(currentPage, 10, childtype);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onReciveData(Message msg) {
		// Defaults to an empty list, so a null payload reaches newDataRec as an empty page.
		ArrayList<ResponseHistoryTaskBean.HistoryTaskInfo> data = new ArrayList<ResponseHistoryTaskBean.HistoryTaskInfo>();
		if(msg.obj != null){
			ResponseHistoryTaskBean ntlBean = (ResponseHistoryTaskBean) msg.obj;
			data = ntlBean.data;
		}
		// arg1 codes: type 0 with childtype 0, 1 or 2 uses 115, 116 or 117; other types with
		// childtype 1 or 2 use 118 or 119.
		if(type == 0){
			if(childtype == 0){
				if(msg.arg1 == 115){
					newDataRec(data);
				}
			}
			else if(childtype == 1)	{
				if(msg.arg1 == 116){
					newDataRec(data);
				}
			}
			else if(childtype == 2){
				if(msg.arg1 == 117){
					newDataRec(data);
				}
			}
		}
		else{
			if(childtype == 1){
				if(msg.arg1 == 118){
					newDataRec(data);
				}
			}
			else if(childtype == 2){
				if(msg.arg1 == 119){
					newDataRec(data);
				}
			}
		}
	}
    private void newDataRec(List<ResponseHistoryTaskBean.HistoryTaskInfo> data){
		listView.onRefreshComplete();
		if(currentPage==1)
			showData.clear();
		else if(!hasNext){
			//没有新页时，先移除当前页已有的数据再重新添加
			for(int i = showData.size()-1;i>=(currentPage-1)*10;i--){
				this.showData.remove(i);
			}
		}			
		// An empty page steps currentPage back but never below 1. For example, a pull-up from 20
		// items asks for page 3, gets nothing, and returns to page 2.
		if(data.size() == 0){
			adapter.notifyDataSetChanged();
			currentPage--;
			if(currentPage < 1)
				currentPage = 1;
		}else
		{
			this.showData.addAll(data);
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onFresh() {
		refreshData();
	}
	private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2014;
	private Uri parse;
	/**
	 * The URI is kept so that onRequestPermissionsResult can dial it later.
	 */
	public void requestPermissionsCallPhone(Uri parse){
		this.parse = parse;
		requestPermissions(new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);
	}
	/**
	 * 当获得拨打电话的权限时自动执行拨打
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE){
			// 0 is the value of PackageManager.PERMISSION_GRANTED.
			int GRANT_SUCCESS = 0;
			//如果没有权限，再次请求权限
			if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != GRANT_SUCCESS){
				ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 2014);
			}else{
				//否则启动拨打电话
				Intent service = new Intent(Intent.ACTION_CALL,this.parse);
				startActivity(service);
			}
		}
	}
}
