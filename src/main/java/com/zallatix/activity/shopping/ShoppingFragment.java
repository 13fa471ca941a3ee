/*
 * Shows one category of bean-detail items as a grid filled from the server page by page.
 * onCreateView builds the adapter with childtype and requests page 1 of PAGE_SIZE items. The reply
 * comes back through BeansManagerAty, which this fragment registers with in onAttach. onReciveData
 * keeps only messages whose arg1 matches childtype, then merges their list into showData.
 */
package com.zallatix.activity.shopping;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zallatix.R;
import com.zallatix.activity.BeansManagerAty;
import com.zallatix.activity.ShoppingAty;
import com.zallatix.adapter.ShoppingDetailGridAdapter;
import com.zallatix.bean.ResponseBeansDetailBean;
import com.zallatix.common.AppInit;
import com.zallatix.nrbservices.UserService;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends Fragment implements BeansManagerAty.onReciveDataListener {
	
	ShoppingAty taskAty;
	
	// 数据源
	private List<ResponseBeansDetailBean.BeansDeatilInfo> showData = new ArrayList<ResponseBeansDetailBean.BeansDeatilInfo>();
	private ShoppingDetailGridAdapter adapter;
	private int currentPage = 1;
	private static final int PAGE_SIZE = 10;
	private GridView gv;
	private boolean hasNext = true;//有更多数据
	
	/**
	 * Must be set before onCreateView, which passes it to the adapter and the page request; only 1
	 * or 2 let a reply through.
	 */
	public int childtype;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The pages come back through the beans screen's handler (what 110), as BeansOtherFragment's do.
		if (activity instanceof BeansManagerAty) {
			((BeansManagerAty) activity).addListener(this);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		adapter = new ShoppingDetailGridAdapter(getActivity(),showData);
		adapter.type = childtype;
		
		View view = inflater.inflate(R.layout.shopping_grid_fragment, container, false);
		gv = (GridView) view.findViewById(R.id.gv_shopping);
		gv.setAdapter(adapter);
		// 请求Server，获取当前页的分类列表数据。
		currentPage = 1;
		// The grid starts empty and fills once the matching reply arrives.
		UserService.getBeansByPage(currentPage,PAGE_SIZE,childtype);
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AppInit.checkAuth();
	}
	
	@Override
	public void onReciveData(Message msg) {
		// 121 answers childtype 1 and 123 answers childtype 2.
		if (msg.obj != null && (msg.arg1 == 121 && childtype == 1 || msg.arg1 == 123 && childtype == 2)) {
			// msg.obj is cast to ResponseBeansDetailBean; an object of another type here throws
			// ClassCastException.
			newDataRec(((ResponseBeansDetailBean) msg.obj).data.data);
		}
	}
	
	/**
	 * Page 1 replaces everything. On a later page with hasNext false, entries from that page's
	 * start onward are removed first, e.g. page 3 drops index 20 and up, so a refetched page
	 * replaces itself. Other pages are appended.
	 */
	private void newDataRec(List<ResponseBeansDetailBean.BeansDeatilInfo> newData)
   {
       if (currentPage  == 1) {// 第一页，只需要清空当前数据，添加新的。
       	showData.clear();
       } else if (!hasNext) {// 没有更多数据时，先移除当前页已有的数据，再添加新的。
       	for(int i=showData.size()-1;i>=(currentPage-1)*PAGE_SIZE;i--)
       	{
       		showData.remove(i);
       	}
       }
       showData.addAll(newData);
       adapter.notifyDataSetChanged();
   }
}
