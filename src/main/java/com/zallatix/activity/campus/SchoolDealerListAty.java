/*
 * Shows the food stores of the user's current campus as tabbed pages. onCreate asks for the stores
 * of GlobalVarible.campusInfo.curschoolid. initWidget binds a FoodMenusAdapter over an empty list
 * to the ViewPager and tab strip. When message 505 arrives, the callback from initData gives the
 * adapter the new list and refreshes both views. onItemClick opens SchoolMenuListAty with the
 * store taken from the clicked view's tag.
 */
package com.zallatix.activity.campus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.campus.bean.ResponseCampusFoodMenus;
import com.zallatix.adapter.FoodMenusAdapter;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;

import java.util.ArrayList;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class SchoolDealerListAty extends NRBBaseAty implements AdapterView.OnItemClickListener {

	@BindView(id = R.id.title_left, click = true)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.tabs)
	public AdvancedPagerSlidingTabStrip mTitleTabs;
	@BindView(id = R.id.viewpager)
	public ViewPager mViewPager;
	
	private FoodMenusAdapter mAdapter;
	
	/**
	 * Passed to the adapter at first, so the pager starts empty; it is also the fallback when a
	 * reply carries no response object.
	 */
	private ArrayList<ResponseCampusFoodMenus.ResponseCampusFoodMenusData> list = new ArrayList<ResponseCampusFoodMenus.ResponseCampusFoodMenusData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		this.setRootViewResId(R.layout.aty_school_dealer_list);
		this.setTitileResId(R.layout.view_title_forhelp);
		this.setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		this.setIsSwip(false);
		super.onCreate(savedInstanceState);
		// GlobalVarible.campusInfo must be non-null. An empty id shows a toast and sends no
		// request, so the pages stay empty.
		String curschoolid = GlobalVarible.campusInfo.curschoolid;
		if (TextUtils.isEmpty(curschoolid)){
			toast("校园ID错误！");
		}else{
			UserService.getCampusFoodStores(GlobalVarible.campusInfo.curschoolid);
		}
	}
	
	@Override
	public void initData() {
		super.initData();
		mCallBack1 = new NRBBaseAty.HanderCallBack1(){
			@Override
			public void onReciveMessage(Message msg) {
				int what = msg.what;
				switch(what) {
				case 505:
					ResponseCampusFoodMenus response = ( ResponseCampusFoodMenus)msg.obj;
					// A null response falls back to the empty list; a non-null response passes its
					// data through unchanged.
					mAdapter.setList(response == null ? list :response.data);
					// Both the tab strip and the adapter are notified, so the tab titles and pages
					// follow the same new list.
					mTitleTabs.notifyDataSetChanged();
					mAdapter.notifyDataSetChanged();
					break;
				}
			}
		};
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		// The title is set only when a school name exists; otherwise the layout's title stays.
		String curschoolname = GlobalVarible.campusInfo.curschoolname;
		if (!TextUtils.isEmpty(curschoolname)){
			title_name.setText(curschoolname);
		}
		mAdapter = new FoodMenusAdapter(getSupportFragmentManager(), list);
		mViewPager.setAdapter(mAdapter);
		mTitleTabs.setViewPager(mViewPager);
	}
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch(v.getId()) {
		case R.id.title_left:
			onBackPressed();
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//跳转到商家菜单详情
		Intent intent = new Intent(this, SchoolMenuListAty.class);
		// The store is read from the row view's default tag; the cast throws ClassCastException if
		// that tag holds any other type.
		ResponseCampusFoodMenus.ResponseStoreInfo data = (ResponseCampusFoodMenus.ResponseStoreInfo) view.getTag();
		Bundle bundle=new Bundle();
		bundle.putSerializable("data", data);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
