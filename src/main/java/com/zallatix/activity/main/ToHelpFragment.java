/*
 * Shows nearby help tasks, campus orders or shops on an AMap map, with a swipeable card pager
 * whose selected card is mirrored by a highlighted marker. The mode comes from
 * GlobalVarible.isShop and GlobalVarible.USAGE_TYPE. getHelpList uses the mode to choose one paged
 * request of 10 around the current location, and the show methods draw the matching GlobalVarible
 * list. Selection lives in each item's isSelected flag, which marker clicks and page changes
 * rewrite before they redraw markers and cards. Card and info-window clicks go through
 * startHelpDescription, which requests details, while showDetailPop and startToDetail open the
 * detail screens. The host must be an XTMainAty, attached before the view is created.
 */
package com.zallatix.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.AMap.OnMapTouchListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds.Builder;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.activity.LoginAty;
import com.zallatix.activity.SchoolMsgAty;
import com.zallatix.activity.ShoppingAty;
import com.zallatix.activity.ToHelpDetailAty;
import com.zallatix.activity.ToHelpListAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.XTMainAty.onReciveDataListener;
import com.zallatix.activity.campus.SchoolDealerListAty;
import com.zallatix.activity.shopping.ToOrderDetailAty;
import com.zallatix.bean.ResponseGetOrders.OrderInfo;
import com.zallatix.bean.ResponseGetShops.ShopInfo;
import com.zallatix.bean.ResponseScenseBean.ScenseInfo;
import com.zallatix.bean.ResponseToHelp.ToHelpInfo;
import com.zallatix.bean.ResponseToHelpDetailBean.ToHelpDetailInfo;
import com.zallatix.bean.view.MapItemShowBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.util.ViewFactory;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.SideViewPager;
import com.zallatix.view.SideViewPager.MyDirectListener;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 * Implements the map callbacks itself and registers as the activity's data listener. onClick,
 * onReciveData, onMapLoaded and onTouch have empty bodies, so clicks on the fragment's own buttons
 * are routed through mListener instead.
 */
public class ToHelpFragment extends Fragment implements onReciveDataListener, 
		OnClickListener, OnMarkerClickListener, OnInfoWindowClickListener, OnMapLoadedListener,
		InfoWindowAdapter,OnMapTouchListener {

	/**
	 * Obtained once from mapView in initMap. Every marker-drawing method checks it for null first,
	 * so nothing is drawn until the map exists.
	 */
	private AMap aMap;
	public MapView mapView;
	public SideViewPager viewpager;
	public ImageView fast_location_iv,fast_location_iv1,list_map_iv;
	public ImageView page_down_iv;
	public ImageView page_up_iv;
	public ImageView publish_iv;
	public RelativeLayout title_right,ll_school_select;
	public TextView tv_school_cancel;
	public TextView tv_school_ok;
	public WheelView wv_school_select;
	/**
	 * Index into GlobalVarible.curCampusListInfos, used when the school choice is confirmed.
	 * showSchool resets it to 0 and the wheel listener in initUserInfo updates it.
	 */
	private int ccurrentSchoolIdIndex = 0;
	public RecyclerView recycle_top;
	/**
	 * Host activity, set in onAttach. It supplies inflaters, toasts, dialogs, screen launches and
	 * the mHandler used for delayed work.
	 */
	XTMainAty creditManagerAty;
	/**
	 * Item whose card or marker was chosen last. startHelpDescription reads currentHelpBean for
	 * usage types "0" and "2" and currentOrderBean for all types. showDetailPop takes its image
	 * from whichever is non-null, checking the help bean first.
	 */
	public ToHelpInfo currentHelpBean,currentOrderBean;
	public ShopInfo currentShopBean;
	/**
	 * One-based page number sent with every list request; each page holds up to 10 items.
	 */
	private int currentPage = 1;
	/**
	 * Card index last shown in the pager; showOrders resets it to 0 and onPageSelected updates it.
	 */
	private int currentPosition = 0;
	/**
	 * Card views for the pager, rebuilt on each initViewPager call. Adapters read this field when
	 * they run, so replacing it changes the cards every adapter returns.
	 */
	private List<View> viewList;
	View infoWindows;
	 /**
	  * When true, initData schedules one extra fetch of the current page 3000 ms later and then
	  * clears the flag, so the delayed fetch happens once each time the flag is set.
	  */
	 private boolean isFirst=false;
	private final String Default = "0";
	private final String PageUp = "－1";
	private final String PageDown = "1";
	/**
	 * Records which paging action made the latest request: Default for plain loads, PageUp or
	 * PageDown for the page buttons and edge swipes.
	 */
	private String pageStatus = Default;
	
	 /**
	  * Delayed refetch posted by initData on the activity handler. It resets pageStatus first so
	  * the reload counts as a plain load.
	  */
	 private Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			pageStatus = Default;
			getHelpList(currentPage);
		}
	};
	 
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		creditManagerAty = (XTMainAty) activity;
		
		creditManagerAty.addListener(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	/**
	 * Same map release as onDestroy, but guarded, so callers may invoke it before the view has
	 * been created.
	 */
	public void destroyMap() {
		if(mapView!=null){
			mapView.onDestroy();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tohelp,container,false);
		mapView = (MapView) view.findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		initView(view);
		initMap();
		initUserInfo();
		initData();
		return view;
	}
	/**
	 * Requests the current page as a plain load; see isFirst for the one-off delayed reload.
	 */
	public void initData() {
		pageStatus = Default;
		getHelpList(currentPage);
		if (isFirst) {
			creditManagerAty.mHandler.postDelayed(mRunnable,
					3000);
			isFirst = false;
		}
	}
	/**
	 * Looks up the controls, tints the list/map icon white at full alpha, routes every button
	 * click through mListener and fills the scene grid from GlobalVarible.fixInfoList.
	 */
	private void initView(View view) {
		title_right = (RelativeLayout) view.findViewById(R.id.title_right);
		viewpager = (SideViewPager) view.findViewById(R.id.viewpager);
		fast_location_iv = (ImageView) view.findViewById(R.id.fast_location_iv);
		fast_location_iv1 = (ImageView)view.findViewById(R.id.fast_location_iv1);
		publish_iv = (ImageView) view.findViewById(R.id.publish_iv);
		list_map_iv = (ImageView) view.findViewById(R.id.list_map_iv);
		ViewFactory.setIconColor(list_map_iv, 255, 255, 255, 255);
		page_up_iv = (ImageView) view.findViewById(R.id.page_up_iv);
		page_down_iv = (ImageView) view.findViewById(R.id.page_down_iv);
		ll_school_select = (RelativeLayout) view.findViewById(R.id.ll_school_select);
		wv_school_select = (WheelView) view.findViewById(R.id.wv_school_select);
		tv_school_cancel = (TextView) view.findViewById(R.id.tv_school_cancel);
		tv_school_ok = (TextView) view.findViewById(R.id.tv_school_ok);
		recycle_top = (RecyclerView) view.findViewById(R.id.recycle_top);
		title_right.setOnClickListener(mListener);
		fast_location_iv.setOnClickListener(mListener);
		fast_location_iv1.setOnClickListener(mListener);
		ll_school_select.setOnClickListener(mListener);
		wv_school_select.setOnClickListener(mListener);
		tv_school_cancel.setOnClickListener(mListener);
		tv_school_ok.setOnClickListener(mListener);
		page_up_iv.setOnClickListener(mListener);
		page_down_iv.setOnClickListener(mListener);
		publish_iv.setOnClickListener(mListener);
		refreshTop(GlobalVarible.fixInfoList);
	}
	/**
	 * Opens the campus picker filled with the names from GlobalVarible.curCampusListInfos, in list
	 * order. The wheel starts on the first entry and the stored index is reset to 0, so confirming
	 * without scrolling picks the first campus.
	 */
	public void showSchool(){
		ll_school_select.setVisibility(View.VISIBLE);
		final List<String> items = new ArrayList<String>();
		for (int i = 0; i < GlobalVarible.curCampusListInfos.size(); i++) {
			items.add(GlobalVarible.curCampusListInfos.get(i).name);
		}
		ccurrentSchoolIdIndex = 0;
		wv_school_select.setOffset(2);
		wv_school_select.setItems(items);
		wv_school_select.setSeletion(0);
	}
	/**
	 * Marks the first help item selected, builds the cards, jumps to card 0, then draws all
	 * markers and fits the camera. An empty list on a page above 1 only steps currentPage back and
	 * sends no new request. An empty first page rebuilds the pager, which hides it, and redraws
	 * the map with only the user's location.
	 */
	public void showOrders(){
		List<MapItemShowBean> viewshowDatas = changeShowData(GlobalVarible.toHelpListInfos, null, null);
		if(GlobalVarible.toHelpListInfos.size()>0){
			currentPosition = 0;
			for (int i = 0; i < GlobalVarible.toHelpListInfos.size(); i++) {
				if (i == currentPosition) {
					GlobalVarible.toHelpListInfos.get(i).isSelected = true;
				} else {
					GlobalVarible.toHelpListInfos.get(i).isSelected = false;
				}
			}
			initViewPager(viewshowDatas);
			viewpager.setCurrentItem(currentPosition);
		}
		if (GlobalVarible.toHelpListInfos.size() > 0) {
			addMarkers(GlobalVarible.toHelpListInfos);
		} else {
			// 当前页， 在没有任何内容时，后退{page--}
			if (currentPage > 1) {
				currentPage--;
			} else {
				initViewPager(viewshowDatas);
				addMarkers(GlobalVarible.toHelpListInfos);
			}
		}
	}
	/**
	 * Shop counterpart of showOrders. A non-empty list only redraws the markers and leaves the
	 * card pager as it was; shop cards are built when a shop marker is clicked.
	 */
	public void showMarkers(){
		List<MapItemShowBean> viewshowDatas = changeShowData(null, GlobalVarible.shopListInfos, null);
		if (GlobalVarible.shopListInfos.size() > 0) {
			addShopMarkers(GlobalVarible.shopListInfos);
		} else {
			// 当前页， 在没有任何内容时，后退{page--}
			if (currentPage > 1) {
				currentPage--;
			} else {
				initViewPager(viewshowDatas);
				addShopMarkers(GlobalVarible.shopListInfos);
			}

		}
	}
	/**
	 * Same empty-page handling for the orders list. With items it redraws the markers and fits the
	 * camera but does not rebuild the cards.
	 */
	public void getNewOrders() {
		List<MapItemShowBean> viewshowDatas = changeShowData(GlobalVarible.ordersListInfos, null, null);
		if(GlobalVarible.ordersListInfos.size()>0){
			addMarkers(GlobalVarible.ordersListInfos);
		}else{
			if (currentPage > 1) {
				currentPage--;
			} else {
				initViewPager(viewshowDatas);
				addMarkers(GlobalVarible.ordersListInfos);
			}
		}
	}
	/**
	 * Usage type "1" first requests the campus list. The wheel listener subtracts 2 from the
	 * reported index, the same amount as the offset set in showSchool, so a reported index of 2
	 * stores 0, the first campus.
	 */
	public void initUserInfo() {
		// 使用模式为 "1" 时，去拉取校园信息
		if ("1".equals(GlobalVarible.USAGE_TYPE)) {
			UserService.getSchoolInfo();
		}
		wv_school_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

			@Override
			public void onSelected(int selectIndex, String item) {
				ccurrentSchoolIdIndex = selectIndex -2;
			}
			@Override
			public void onViewClick(View item) {
				super.onViewClick(item);
			}
		});
	}
	/**
	 * The AMap is fetched and configured only once. A touch anywhere on the map view hides the
	 * card pager and swaps the two location buttons. Returning false leaves the event to the map,
	 * so panning still works.
	 */
	private void initMap(){
		 if (aMap == null) {
	        	aMap = mapView.getMap();
		        setUpMap();
		    }
		 mapView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				viewpager.setVisibility(View.INVISIBLE);
				fast_location_iv.setVisibility(View.VISIBLE);
				fast_location_iv1.setVisibility(View.GONE);
				return false;
			}
		});
	}
	private void setUpMap() {
        // Starts at zoom level 15 and registers the fragment for map loading, marker clicks,
        // info-window clicks, info-window rendering and map touches.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));// 设置可视化级别
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);// 设置maker点击监听
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapTouchListener(this);
        aMap.getUiSettings().setZoomPosition(-1);
    }
	@Override
	public void onResume() {
		super.onResume();
		 getHelpList(currentPage);
	}
	@Override
	public void onMapLoaded() {
	}

	@Override
	public View getInfoWindow(Marker marker) {
		 infoWindows = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_window, null);
        render(marker, infoWindows);
        infoWindows.isShown();
		return infoWindows;
	}
	/**
	 * Redraws the map from scratch. The user's location goes first, then every unselected item,
	 * then at most one selected item in the highlighted layout, added last. The camera then fits
	 * all items plus the user's location with 30 px padding.
	 */
	private void addMarkers(ArrayList<ToHelpInfo> toHelpListInfos) {
		if (aMap != null) {
			aMap.clear();
			GPSService.getInstance().addLoctionToMap(aMap);
			for (int i = 0; i < toHelpListInfos.size(); i++) {
				if(!(toHelpListInfos.get(i).isSelected)){
					addMarker(toHelpListInfos.get(i));
				}
			}
			for (int i = 0; i < toHelpListInfos.size(); i++) {
				if(toHelpListInfos.get(i).isSelected){
					addMarker1(toHelpListInfos.get(i));
					break;
				}
			}
			Builder b = new Builder();
			for (int i = 0; i < toHelpListInfos.size(); i++) {
				b.include(new LatLng(toHelpListInfos.get(i).latitude,
						toHelpListInfos.get(i).longitude));
			}
			GPSService.getInstance().addLoctionToBuild(b);
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 30));
		}
	}
	/**
	 * Shop version of addMarkers, with the same drawing order and the same camera fit.
	 */
	private void addShopMarkers(ArrayList<ShopInfo> shopInfos) {
		if (aMap != null) {
			aMap.clear();
			GPSService.getInstance().addLoctionToMap(aMap);
			for (int i = 0; i < shopInfos.size(); i++) {
				if(!(shopInfos.get(i).isSelected)){
					addShopMarker(shopInfos.get(i));
				}
			}
			for (int i = 0; i < shopInfos.size(); i++) {
				if(shopInfos.get(i).isSelected){
					addShopMarker1(shopInfos.get(i));
					break;
				}
			}
			Builder b = new Builder();
			for (int i = 0; i < shopInfos.size(); i++) {
				b.include(new LatLng(shopInfos.get(i).latitude,
						shopInfos.get(i).longitude));
			}
			GPSService.getInstance().addLoctionToBuild(b);
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 30));
		}
	}
	
	/**
	 * A shop marker shows the shop image and name; any other marker object is cast to ToHelpInfo. A missing image falls back to the default avatar,
	 * and a missing reward leaves the amount blank.
	 */
	@SuppressLint("NewApi")
	public void render(Marker marker, View view) {
		//如果想修改自定义Infow中内容，请通过view找到它并修改
		if(marker.getObject() instanceof ShopInfo){
			// Shop markers are recognised by their object type and handled here first; every other
			// marker object is treated below as a help item.
			ShopInfo shopInfo = (ShopInfo) marker.getObject();
			CircleImageView shopImageView = (CircleImageView) view.findViewById(R.id.userimg_iv);
			if(!StringUtils.isEmpty(shopInfo.shopimage))
			GlobalVarible.kjb.display(shopImageView, shopInfo.shopimage);
			else{
				shopImageView.setImageDrawable(getResources().getDrawable(R.drawable.user_map));
			}
			((TextView) view.findViewById(R.id.money_tv)).setText(shopInfo.name);
			return;
		}
		ToHelpInfo toHelpInfo = (ToHelpInfo) marker.getObject();
		CircleImageView userImageView = (CircleImageView) view.findViewById(R.id.userimg_iv);
		if(!StringUtils.isEmpty(toHelpInfo.userimage))
		GlobalVarible.kjb.display(userImageView, toHelpInfo.userimage);
		else{
			userImageView.setImageDrawable(getResources().getDrawable(R.drawable.user_map));
		}
		String reward = toHelpInfo.reward;
		TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
		// The info window appends 元 after the formatted amount, unlike the marker icons built by
		// getView.
		if(reward!=null){
			money_tv.setText(getReward(reward)+"元");
		}else{
			money_tv.setText("");
		}
		
	}
	/**
	 * Pads an amount string to two decimals by counting the characters after the dot. Traces: "5"
	 * has no dot and becomes "5.00"; "5." has nothing after the dot and becomes "5.00"; "5.5" has
	 * one digit and becomes "5.50"; "5.55" is returned unchanged. An empty or null string returns
	 * "". "5.555" falls through every check and comes back as it was.
	 */
	protected String getReward(String rewardMoney){
		String moneyPart = rewardMoney;
        if (TextUtils.isEmpty(moneyPart)) {
            return "";
        }
        int indexofDot = moneyPart.indexOf(".");
        Editable editable = new SpannableStringBuilder(moneyPart);
        // This early return also needs at least one digit before the dot. ".55" skips it, but
        // still comes back unchanged because none of the later checks match.
        if ((editable.length() - 1 - indexofDot == 2) && indexofDot > 0) {
        	return rewardMoney;
        }
        if (indexofDot >= 0 && editable.length() - 1 - indexofDot == 1) {
            editable.insert(moneyPart.length(), "0");
        }
        // For a string without a dot this test can never hold, because length minus 1 minus -1 is
        // the full length, which is at least 1. It fires only for a trailing dot.
        if (editable.length() - 1 - indexofDot == 0) {
            editable.insert(moneyPart.length(), "00");
        }
        if (indexofDot < 0) {
            editable.insert(moneyPart.length(), ".00");
        }
        return editable.toString();
	}
	@Override
	public View getInfoContents(Marker marker) {
		View infoContent = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_contents, null);
        render(marker, infoContent);
        infoContent.isShown();
		return infoContent;
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onReciveData(Message message) {
		
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		//如果想监听右侧弹出小窗口，请在该方法中处理
		currentHelpBean = (ToHelpInfo) marker.getObject();
		if (null!=currentHelpBean) {
			startHelpDescription();
		}
	
	}
	/**
	 * Precondition: currentOrderBean is set. The task id is copied into the shared
	 * GlobalVarible.toOrderDetailInfo before the check. The order screen opens only when that
	 * shared record holds order data; otherwise a toast reports that the order information is
	 * wrong.
	 */
	public void startToDetail(){
		GlobalVarible.toOrderDetailInfo.taskid= currentOrderBean.id;
		if(GlobalVarible.toOrderDetailInfo.cp_orderinfo==null){
			creditManagerAty.toast("订单信息有误！");
		}else{
			Intent intent = new Intent(creditManagerAty,ToOrderDetailAty.class);
			intent.putExtra("beans", GlobalVarible.toOrderDetailInfo.beans);
			startActivity(intent);
		}
	}
	/**
	 * Lays the scene shortcuts out in a four-column grid, with a new adapter on each call.
	 */
	public void refreshTop(ArrayList<ScenseInfo> scenseInfos){
		recycle_top.setLayoutManager(new GridLayoutManager(creditManagerAty,4));
		MyRecycleAdapter ma = new MyRecycleAdapter(scenseInfos);
		recycle_top.setAdapter(ma);
	}
	/**
	 * Opens the chosen item according to the mode. Shop mode opens the shopping screen when a shop
	 * is chosen. Otherwise, tasktype "0" sends a help detail request and sets TASK_TYPE 0, and
	 * tasktype "2" sends a campus order detail request with the user id and sets TASK_TYPE 2.
	 * These calls only start requests; no screen is opened here.
	 */
	public void startHelpDescription() {
		if(GlobalVarible.isShop){
			if(currentShopBean!=null){
				Intent i = new Intent(creditManagerAty, ShoppingAty.class);
				startActivity(i);
			}
		}else{
			if("0".equals(GlobalVarible.USAGE_TYPE)
					||"2".equals(GlobalVarible.USAGE_TYPE)){
				// Usage types "0" and "2" check the help bean for type "0" and the order bean for
				// type "2".
				if (currentHelpBean!=null && currentHelpBean.tasktype.equals("0")) {
					UserService.toHelpDetail(currentHelpBean.id,"false");
					GlobalVarible.TASK_TYPE = 0;
				}
				if(currentOrderBean!=null && currentOrderBean.tasktype.equals("2")){
					UserService.getCampusOrderDetail(currentOrderBean.id, GlobalVarible.USER_ID);
					GlobalVarible.TASK_TYPE = 2;
				}
			}
			// Usage type "1" checks only the order bean, for both task types.
			if("1".equals(GlobalVarible.USAGE_TYPE)){
				if (currentOrderBean!=null && currentOrderBean.tasktype.equals("2")) {
					UserService.getCampusOrderDetail(currentOrderBean.id, GlobalVarible.USER_ID);
					GlobalVarible.TASK_TYPE = 2;
				}
				if(currentOrderBean!=null && currentOrderBean.tasktype.equals("0")){
					UserService.toHelpDetail(currentOrderBean.id,"false");
					GlobalVarible.TASK_TYPE = 0;
				}
			}
			// This check runs for every non-shop usage type, after the usage-specific blocks
			// above.
			if(currentOrderBean!=null && currentOrderBean.tasktype.equals("0")){
				UserService.toHelpDetail(currentOrderBean.id,"false");
				GlobalVarible.TASK_TYPE = 0;
			}
		}
		
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		
		if(!StringUtils.isEmpty(GlobalVarible.USER_ID)){
			if(GlobalVarible.isShop){
				List<MapItemShowBean> viewshowDatas = changeShowData(null, GlobalVarible.shopListInfos, null);
				currentShopBean = (ShopInfo) marker.getObject();
				// Stays -1 when no list entry matches the clicked marker's id.
				int position = -1;
				for (int j = 0; j < GlobalVarible.shopListInfos.size(); j++) {
					ShopInfo shopInfo=GlobalVarible.shopListInfos.get(j);
					if(shopInfo.shopid.equals(currentShopBean.shopid)){
						shopInfo.isSelected = true;
						position = j;
					}else{
						shopInfo.isSelected = false;
					}
				}
				addShopMarkersOnly(GlobalVarible.shopListInfos);
				initViewPager(viewshowDatas);
				viewpager.setCurrentItem(position);
			}else if(!"0".equals(GlobalVarible.USAGE_TYPE)
					&& !"2".equals(GlobalVarible.USAGE_TYPE)){
				List<MapItemShowBean> viewshowDatas = changeShowData(GlobalVarible.ordersListInfos, null, null);
				currentOrderBean = (ToHelpInfo) marker.getObject();
				int position = -1;
				for (int j = 0; j < GlobalVarible.ordersListInfos.size(); j++) {
					ToHelpInfo toHelpInfo=GlobalVarible.ordersListInfos.get(j);
					if(toHelpInfo.id.equals(currentOrderBean.id)){
						toHelpInfo.isSelected = true;
						position = j;
					}else{
						toHelpInfo.isSelected = false;
					}
				}
				addMarkersOnly(GlobalVarible.ordersListInfos);
				initViewPager(viewshowDatas);
				viewpager.setCurrentItem(position);
			}else{
				List<MapItemShowBean> viewshowDatas = changeShowData(GlobalVarible.toHelpListInfos, null, null);
				currentHelpBean = (ToHelpInfo) marker.getObject();
				int position = -1;
				for (int j = 0; j < GlobalVarible.toHelpListInfos.size(); j++) {
					ToHelpInfo toHelpInfo=GlobalVarible.toHelpListInfos.get(j);
					if(toHelpInfo.id.equals(currentHelpBean.id)){
						toHelpInfo.isSelected = true;
						position = j;
					}else{
						toHelpInfo.isSelected = false;
					}
				}
				addMarkersOnly(GlobalVarible.toHelpListInfos);
				initViewPager(viewshowDatas);
				viewpager.setCurrentItem(position);
			}
		}else{
			// Without a login, a dialog explains that the user must register or log in first. Its
			// cancel callback opens the login screen and its ok callback does nothing.
			new CommonDialog(creditManagerAty, "提示信息", "您尚未登陆，请先注册或登陆！", null, "确定",
	                false,
	                new CommonDialog.CommonDialogClickListener() {

	                    @Override
	                    public void OnCommonDialogClickOk() {
	                    }

	                    @Override
	                    public void OnCommonDialogClickCancel() {
	                    	creditManagerAty.showActivity(creditManagerAty, LoginAty.class);
	                    }
	                }).showAtLocation(creditManagerAty.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
		return false;
	}

	/**
	 * Same drawing order as addMarkers, but keeps the current camera, so a selection change moves
	 * the highlight without moving the view.
	 */
	private void addMarkersOnly(ArrayList<ToHelpInfo> toHelpListInfos) {
		if (aMap != null) {
			aMap.clear();
			GPSService.getInstance().addLoctionToMap(aMap);
			for (int i = 0; i < toHelpListInfos.size(); i++) {
				if (!toHelpListInfos.get(i).isSelected) {
					addMarker(toHelpListInfos.get(i));
				}
			}
			for (int i = 0; i < toHelpListInfos.size(); i++) {
				if (toHelpListInfos.get(i).isSelected) {
					addMarker1(toHelpListInfos.get(i));
					break;
				}
			}
		}
	}
	private void addShopMarkersOnly(ArrayList<ShopInfo> shopInfos) {
		if (aMap != null) {
			aMap.clear();
			GPSService.getInstance().addLoctionToMap(aMap);
			for (int i = 0; i < shopInfos.size(); i++) {
				if (!shopInfos.get(i).isSelected) {
					addShopMarker(shopInfos.get(i));
				}
			}
			for (int i = 0; i < shopInfos.size(); i++) {
				if (shopInfos.get(i).isSelected) {
					addShopMarker1(shopInfos.get(i));
					break;
				}
			}
		}
	}
	/**
	 * OrderInfo variant of the same unselected-then-selected drawing pattern.
	 */
	private void addOrderMarkersOnly(ArrayList<OrderInfo> orderInfos) {
		if (aMap != null) {
			aMap.clear();
			GPSService.getInstance().addLoctionToMap(aMap);
			for (int i = 0; i < orderInfos.size(); i++) {
				if (!orderInfos.get(i).isSelected) {
					addOrderMarker(orderInfos.get(i));
				}
			}
			for (int i = 0; i < orderInfos.size(); i++) {
				if (orderInfos.get(i).isSelected) {
					addOrderMarker1(orderInfos.get(i));
					break;
				}
			}
		}
	}

	/**
	 * Unselected help marker. Its icon is rendered from the map_info_window view built by getView
	 * and centred on the task's position with anchor 0.5, 0.5. The item is stored on the marker so
	 * that clicks and render can read it back.
	 */
	private void addMarker(ToHelpInfo toHelpInfo) {
		LatLng latlng = new LatLng(toHelpInfo.latitude, toHelpInfo.longitude);
		BitmapDescriptor bitmap = getBitmapDescriptor(getView(toHelpInfo));
		Marker marker = aMap
				.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(latlng)
						.icon(bitmap)
						.draggable(false));
		marker.setObject(toHelpInfo);
	}
	/**
	 * Selected variant, using the highlighted map_info_window1 layout from getView1.
	 */
	private void addMarker1(ToHelpInfo toHelpInfo) {
		LatLng latlng = new LatLng(toHelpInfo.latitude, toHelpInfo.longitude);
		BitmapDescriptor bitmap = getBitmapDescriptor(getView1(toHelpInfo));
		Marker marker = aMap
				.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(latlng)
						.icon(bitmap)
						.draggable(false));
		marker.setObject(toHelpInfo);
	}
	/**
	 * Shop marker built from getShopView. The ShopInfo stored on the marker is what render detects
	 * by type.
	 */
	private void addShopMarker(ShopInfo shopInfo) {
		LatLng latlng = new LatLng(shopInfo.latitude, shopInfo.longitude);
		BitmapDescriptor bitmap = getBitmapDescriptor(getShopView(shopInfo));
		Marker marker = aMap
				.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(latlng)
						.icon(bitmap)
						.draggable(false));
		marker.setObject(shopInfo);
	}
	private void addShopMarker1(ShopInfo shopInfo) {
		LatLng latlng = new LatLng(shopInfo.latitude, shopInfo.longitude);
		BitmapDescriptor bitmap = getBitmapDescriptor(getShopView1(shopInfo));
		Marker marker = aMap
				.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(latlng)
						.icon(bitmap)
						.draggable(false));
		marker.setObject(shopInfo);
	}
	/**
	 * Order markers show the order's total price and the demander's image.
	 */
	private void addOrderMarker(OrderInfo orderInfo) {
		LatLng latlng = new LatLng(orderInfo.latitude, orderInfo.longitude);
		BitmapDescriptor bitmap = getBitmapDescriptor(getOrderView(orderInfo));
		Marker marker = aMap
				.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(latlng)
						.icon(bitmap)
						.draggable(false));
		marker.setObject(orderInfo);
	}
	private void addOrderMarker1(OrderInfo orderInfo) {
		LatLng latlng = new LatLng(orderInfo.latitude, orderInfo.longitude);
		BitmapDescriptor bitmap = getBitmapDescriptor(getOrderView1(orderInfo));
		Marker marker = aMap
				.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(latlng)
						.icon(bitmap)
						.draggable(false));
		marker.setObject(orderInfo);
	}
	/**
	 * Renders the view into a bitmap when called, so the marker icon shows the view's content at
	 * that moment.
	 */
	private BitmapDescriptor getBitmapDescriptor(View v) {
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(v);
		return bitmap;
	}
	/**
	 * Marker face for an unselected help item: the user image, or the default avatar set as
	 * background, and the formatted reward without a currency suffix.
	 */
	private View getView(ToHelpInfo toHelpInfo) {
		View view = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_window, null);
		CircleImageView img = (CircleImageView) view.findViewById(R.id.userimg_iv);
		if(!StringUtils.isEmpty(toHelpInfo.userimage))
			GlobalVarible.kjb.display(img, toHelpInfo.userimage);
		else{
			img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.user_map));
			
		}
		String reward = toHelpInfo.reward;
		TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
		if(reward!=null){
			money_tv.setText(getReward(reward));
		}else{
			money_tv.setText("");
		}
		return view;
	}
	/**
	 * Same content as getView, in the highlighted layout used for the selected marker.
	 */
	private View getView1(ToHelpInfo toHelpInfo) {
		View view = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_window1, null);
		CircleImageView img = (CircleImageView) view.findViewById(R.id.userimg_iv);
		if(!StringUtils.isEmpty(toHelpInfo.userimage))
			GlobalVarible.kjb.display(img, toHelpInfo.userimage);
		else{
			img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.user_map));
			
		}
		String reward = toHelpInfo.reward;
		TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
		if(reward!=null){
			money_tv.setText(getReward(reward));
		}else{
			money_tv.setText("");
		}
		return view;
	}
	/**
	 * Shop marker face: the shop image or the default avatar, with the shop name placed in the
	 * amount field.
	 */
	private View getShopView(ShopInfo shopInfo) {
		View view = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_window, null);
		CircleImageView img = (CircleImageView) view.findViewById(R.id.userimg_iv);
		if(!StringUtils.isEmpty(shopInfo.shopimage))
			GlobalVarible.kjb.display(img, shopInfo.shopimage);
		else{
			img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.user_map));
			
		}
		TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
		money_tv.setText(shopInfo.name);
		return view;
	}
	private View getShopView1(ShopInfo shopInfo) {
		View view = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_window1, null);
		CircleImageView img = (CircleImageView) view.findViewById(R.id.userimg_iv);
		if(!StringUtils.isEmpty(shopInfo.shopimage))
			GlobalVarible.kjb.display(img, shopInfo.shopimage);
		else{
			img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.user_map));
			
		}
		TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
		money_tv.setText(shopInfo.name);
		return view;
	}
	/**
	 * Order marker face: the demander image and the total price turned into text without
	 * formatting.
	 */
	private View getOrderView(OrderInfo orderInfo) {
		View view = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_window, null);
		CircleImageView img = (CircleImageView) view.findViewById(R.id.userimg_iv);
		if(!StringUtils.isEmpty(orderInfo.demanderimage))
			GlobalVarible.kjb.display(img, orderInfo.demanderimage);
		else{
			img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.user_map));
			
		}
		TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
		money_tv.setText(orderInfo.totalprice+"");
		return view;
	}
	private View getOrderView1(OrderInfo orderInfo) {
		View view = creditManagerAty.getLayoutInflater().inflate(R.layout.map_info_window1, null);
		CircleImageView img = (CircleImageView) view.findViewById(R.id.userimg_iv);
		if(!StringUtils.isEmpty(orderInfo.demanderimage))
			GlobalVarible.kjb.display(img, orderInfo.demanderimage);
		else{
			img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.user_map));
			
		}
		TextView money_tv = (TextView) view.findViewById(R.id.money_tv);
		money_tv.setText(orderInfo.totalprice+"");
		return view;
	}
	/**
	 * Converts one list into card data. Only the first non-null argument is used, checked in the
	 * order help, shop, order. Shops have no deadline or reward, use the name as the scene label
	 * and parse distsqr as the distance, using 0 when it is empty; a non-numeric distsqr makes
	 * parseDouble throw NumberFormatException. Orders use the demander's phone as the content and
	 * the creation time as the deadline.
	 */
	private List<MapItemShowBean> changeShowData(List<ToHelpInfo> toHelpListInfos,
			List<ShopInfo> shopListInfos,List<OrderInfo> orderListInfos) {
		List<MapItemShowBean> itemShowBeans = new ArrayList<MapItemShowBean>();
		if (toHelpListInfos!=null) {
			for (ToHelpInfo toHelpInfo : toHelpListInfos) {
				MapItemShowBean itemShowBean = new MapItemShowBean();
				itemShowBean.address = toHelpInfo.taskaddress;
				itemShowBean.content = toHelpInfo.taskdescription;
				itemShowBean.deadline = toHelpInfo.deadline;
				itemShowBean.distance = toHelpInfo.distance;
				itemShowBean.picUrl = toHelpInfo.userimage;
				itemShowBean.reward = toHelpInfo.reward;
				itemShowBean.scenename = toHelpInfo.scenename;
				itemShowBeans.add(itemShowBean);
			}

		}else if(shopListInfos!=null){
			for (ShopInfo shopInfo : shopListInfos) {
				MapItemShowBean itemShowBean = new MapItemShowBean();
				itemShowBean.address = shopInfo.address;
				itemShowBean.content = shopInfo.description;
				itemShowBean.deadline = "";
				if(!StringUtils.isEmpty(shopInfo.distsqr)){
					itemShowBean.distance = Double.parseDouble(shopInfo.distsqr);
				}else{
					itemShowBean.distance = 0;
				}
				itemShowBean.picUrl = shopInfo.shopimage;
				itemShowBean.reward = "";
				itemShowBean.scenename = shopInfo.name;
				itemShowBeans.add(itemShowBean);
			}

		}else if(orderListInfos!=null){
			for (OrderInfo orderInfo : orderListInfos) {
				MapItemShowBean itemShowBean = new MapItemShowBean();
				itemShowBean.address = orderInfo.address;
				itemShowBean.content = orderInfo.demanderphone;
				itemShowBean.deadline = orderInfo.createtime;
				itemShowBean.distance = orderInfo.demanderdistance;
				itemShowBean.picUrl = orderInfo.demanderimage;
				itemShowBean.reward = orderInfo.totalprice+"";
				itemShowBean.scenename = orderInfo.demander;
				itemShowBeans.add(itemShowBean);
			}
		}
		return itemShowBeans;
	}
	/**
	 * Rebuilds every card from scratch and does nothing without an attached activity. A non-empty
	 * list shows the pager and swaps the location buttons; an empty one hides the pager.
	 */
	private void initViewPager(List<MapItemShowBean> viewshowDatas) {
		if(creditManagerAty==null){
			return;
		}
		if(viewshowDatas.size()>0){
			viewpager.setVisibility(View.VISIBLE);
			fast_location_iv.setVisibility(View.GONE);
			fast_location_iv1.setVisibility(View.VISIBLE);
		}
		viewList = new ArrayList<View>();
		LayoutInflater inflater = creditManagerAty.getLayoutInflater();
		for (int i = 0; i < viewshowDatas.size(); i++) {
			MapItemShowBean mapItemShowBean = viewshowDatas.get(i);
			View view = inflater.inflate(R.layout.tohelp_list_item, null);
			CircleImageView item_userimg_iv = (CircleImageView) view
					.findViewById(R.id.userimg_iv);
			TextView item_address_tv = (TextView) view
					.findViewById(R.id.address_tv);
			TextView item_reward_tv = (TextView) view
					.findViewById(R.id.reward_tv);
			TextView content_tv = (TextView) view
					.findViewById(R.id.tohelp_content_tv);
			TextView item_sceneName_tv = (TextView) view
					.findViewById(R.id.scence_tv);
			TextView item_forWord_tv = (TextView) view
					.findViewById(R.id.forward_tv);
			TextView deadline_second_tv = (TextView) view
					.findViewById(R.id.deadline_second_tv);
			TextView deadline_minute_tv = (TextView) view
					.findViewById(R.id.deadline_minute_tv);
			TextView deadline_hour_tv = (TextView) view
					.findViewById(R.id.deadline_hour_tv);
			LinearLayout deadline_ll = (LinearLayout) view
					.findViewById(R.id.deadline_layout);
			// An empty reward, which is always the case for shops, leaves the reward text blank.
			if(!StringUtils.isEmpty(mapItemShowBean.reward)){
				
				item_reward_tv.setText(getReward(mapItemShowBean.reward)+"元");
			}else{
				
				item_reward_tv.setText("");
			}
			
			item_sceneName_tv.setText(mapItemShowBean.scenename);
			// The distance is divided by 1000 and rounded to one decimal: 2345 gives 2.345, times
			// 10 is 23.45, which rounds to 23 and is shown as 2.3公里.
			double distanceKm = mapItemShowBean.distance / 1000;
			float distanceMi = Math.round(distanceKm * 10) / 10.0f;
			item_forWord_tv.setText(distanceMi + "公里");
			if(!StringUtils.isEmpty(mapItemShowBean.deadline)){
				deadline_ll.setVisibility(View.VISIBLE);
				// Countdown from now to the deadline, computed once when the card is built. The
				// value is treated as milliseconds and split into hours, minutes and seconds.
				long second_time = DateTimeUtil.getMillionBetweenDates(
						DateTimeUtil.getFormatDateTime(new Date()),
						mapItemShowBean.deadline);
				// For 3,725,000 ms: hours are 3,725,000 / 3,600,000 = 1, minutes are 125,000 /
				// 60,000 = 2, and seconds are 5,000 / 1000 = 5, shown as 01, 02 and 05. Hours are
				// not capped at 24, so a two-day span shows 48 or more.
				int hour = (int) (second_time / 1000 / 60 / 60);
				int minute = (int) (second_time % (1000 * 60 * 60) / 60 / 1000);
				int second = (int) (second_time % (1000 * 60) / 1000);
				if (hour < 10) {
					deadline_hour_tv.setText("0" + hour);
				} else {
					deadline_hour_tv.setText("" + hour);
				}
				if (minute < 10) {
					deadline_minute_tv.setText("0" + minute);
				} else {
					deadline_minute_tv.setText("" + minute);
				}
				if (second < 10) {
					deadline_second_tv.setText("0" + second);
				} else {
					deadline_second_tv.setText("" + second);
				}
			}else{
				deadline_ll.setVisibility(View.GONE);
			}
			item_address_tv.setText(mapItemShowBean.address);
			content_tv.setText(mapItemShowBean.content);
			if(!StringUtils.isEmpty(mapItemShowBean.picUrl))
				GlobalVarible.kjb.display(item_userimg_iv, mapItemShowBean.picUrl);
			else{
				item_userimg_iv.setImageDrawable(getResources().getDrawable(R.drawable.user_map));
			}
			viewList.add(view);
		}
		if(viewshowDatas.size()==0){
			viewpager.setVisibility(View.INVISIBLE);
		}
		// Adapter over viewList. instantiateItem attaches the card's click handler each time a
		// page is created.
		PagerAdapter pa = new PagerAdapter() {

			public int getCount() {
				return viewList.size();
			}

			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// viewList is a field shared with later adapters, so it can be shorter than it was
				// when this page was created; out-of-range positions are skipped.
				if(position<viewList.size())
				container.removeView(viewList.get(position));
			}

			public Object instantiateItem(ViewGroup container, final int position) {
				View view = viewList.get(position);
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The click chooses the current bean by card position, using the same mode
						// order as getHelpList. In help mode the order bean is cleared so only the
						// help item is opened.
						if(GlobalVarible.isShop){
							if(position<GlobalVarible.shopListInfos.size()){
								currentShopBean = GlobalVarible.shopListInfos.get(position);
							}
						}else if(!"0".equals(GlobalVarible.USAGE_TYPE)
								&& !"2".equals(GlobalVarible.USAGE_TYPE)){
							if(position<GlobalVarible.ordersListInfos.size()){
								currentOrderBean = GlobalVarible.ordersListInfos.get(position);
							}
						}else{
							if(position<GlobalVarible.toHelpListInfos.size()){
								currentHelpBean = GlobalVarible.toHelpListInfos.get(position);
							}
							currentOrderBean = null;
						}
						startHelpDescription();
					}
				});
				container.addView(view);
				return viewList.get(position);
			}

			public boolean isViewFromObject(View arg0, Object arg1) {
				// Pages are identified by the view itself, because instantiateItem returns the
				// card view.
				return arg0 == arg1;
			}
		};
		viewpager.setAdapter(pa);
		// Keeps the marker highlight in step with the visible card by index, which relies on the
		// cards being built from the same list in the same order. Shops redraw without moving the
		// camera. Orders and help tasks use addMarkers, which refits the camera on every swipe.
		viewpager.setOnPageChangeListener(new OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				currentPosition = arg0;
				if (GlobalVarible.isShop) {
					for (int i = 0; i < GlobalVarible.shopListInfos.size(); i++) {
						ShopInfo shopInfo=GlobalVarible.shopListInfos.get(i);
						if (i == arg0) {
							shopInfo.isSelected = true;
						} else {
							shopInfo.isSelected = false;
						}
					}
					addShopMarkersOnly(GlobalVarible.shopListInfos);
				} else if(!"0".equals(GlobalVarible.USAGE_TYPE)
						&& !"2".equals(GlobalVarible.USAGE_TYPE)){
					for (int i = 0; i < GlobalVarible.ordersListInfos.size(); i++) {
						ToHelpInfo orderInfo=GlobalVarible.ordersListInfos.get(i);
						if (i == arg0) {
							orderInfo.isSelected = true;
						} else {
							orderInfo.isSelected = false;
						}
					}
					addMarkers(GlobalVarible.ordersListInfos);
				} else {
					for (int i = 0; i < GlobalVarible.toHelpListInfos.size(); i++) {
						ToHelpInfo toHelpInfo=GlobalVarible.toHelpListInfos.get(i);
						if (i == arg0) {
							toHelpInfo.isSelected = true;
						} else {
							toHelpInfo.isSelected = false;
						}
					}
					addMarkers(GlobalVarible.toHelpListInfos);
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		// Edge swipes from SideViewPager page the list. Direction 0 goes back one page when above
		// page 1. Direction 1 goes forward only when the current mode's list holds a full page of
		// 10, so a shorter list is treated as the last page.
		viewpager.setMyDirectListener(new MyDirectListener() {
			public void getsliderLister(int direct) {
				switch (direct) {
				case 0:
					if (currentPage > 1) {
						currentPage--;
						pageStatus=PageUp;
						getHelpList(currentPage);
					} else {
						currentPage = 1;
					}
					break;
				case 1:
					if(GlobalVarible.isShop){
						if (GlobalVarible.shopListInfos.size() == 10) {
							currentPage++;
							pageStatus=PageDown;
							getHelpList(currentPage);
						}
					}else if(!"0".equals(GlobalVarible.USAGE_TYPE)
							&& !"2".equals(GlobalVarible.USAGE_TYPE)){
						if (GlobalVarible.ordersListInfos.size() == 10) {
							currentPage++;
							pageStatus=PageDown;
							getHelpList(currentPage);
						}
					}else{
						if (GlobalVarible.toHelpListInfos.size() == 10) {
							currentPage++;
							pageStatus=PageDown;
							getHelpList(currentPage);
						}
					}
					break;
				default:
					break;
				}
			}
		});
	}
	/**
	 * Sends one request for the given page with page size 10, passing the current location as
	 * float coordinates. The mode picks the request: shops when isShop is set, orders when the
	 * usage type is neither "0" nor "2", otherwise help tasks. Nothing is sent when
	 * getCurrentLoctionMsg returns null.
	 */
	private void getHelpList(int currentPage){
		AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
		if(aMapLocation!=null){
			double jingdu = aMapLocation.getLongitude();
			double weidu = aMapLocation.getLatitude();
			// When both longitude and latitude are below 10, no request is made; message 100 is
			// posted to the activity handler after 200 ms instead.
			if (jingdu < 10 && weidu < 10) {
				// 延时请求数据
				creditManagerAty.mHandler.sendEmptyMessageDelayed(100, 200);
			} else {
				// Stores the location used for the request in GlobalVarible.
				GlobalVarible.latitude = weidu;
				GlobalVarible.longitude = jingdu;
				if (GlobalVarible.isShop) {
					UserService.getShopsInfo((float) jingdu,
							(float) weidu, "", currentPage, 10);
				} else if(!"0".equals(GlobalVarible.USAGE_TYPE)
						&& !"2".equals(GlobalVarible.USAGE_TYPE)){
					UserService.getOrdersInfo((float) jingdu, (float) weidu, "",
							currentPage, 10);
				} else {
					UserService.toHelpListInfo((float) jingdu, (float) weidu, "",
							currentPage, 10);
				}
			}
		}
		
	}
	
	/**
	 * Opens the task detail screen with fields from the detail response. The reward goes through
	 * getReward. The image comes from currentHelpBean when it is set, otherwise from
	 * currentOrderBean, which must then be non-null.
	 */
	public void showDetailPop(ToHelpDetailInfo toHelpDetailInfo){
		Intent intent = new Intent(creditManagerAty,ToHelpDetailAty.class);
		intent.putExtra("taskid", toHelpDetailInfo.taskid);
		intent.putExtra("reward", getReward(toHelpDetailInfo.reward));
		intent.putExtra("distance", toHelpDetailInfo.distance);
		intent.putExtra("deadline", toHelpDetailInfo.deadline);
		intent.putExtra("content", toHelpDetailInfo.content);
		intent.putExtra("beans", toHelpDetailInfo.beans);
		intent.putExtra("longitude", toHelpDetailInfo.longitude);
		intent.putExtra("latitude", toHelpDetailInfo.latitude);
		intent.putExtra("pictures", toHelpDetailInfo.pictures);
		intent.putExtra("useraddress", toHelpDetailInfo.useraddress);
		intent.putExtra("phone", toHelpDetailInfo.phone);
		if(currentHelpBean!=null){
			intent.putExtra("image", currentHelpBean.userimage);
		}else{
			intent.putExtra("image", currentOrderBean.userimage);
		}
		intent.putExtra("isReview", "false");
		startActivity(intent);
	}

	/** 点击活动场景 */
	private void goForActivity(ScenseInfo scenseInfo) {
		// A scene without an id only shows a toast. Otherwise the scene becomes the current one,
		// its description is cleared and its details are requested.
		if (scenseInfo != null && !TextUtils.isEmpty(scenseInfo.sceneid)) {
			GlobalVarible.currentSceneId = scenseInfo.sceneid;
			GlobalVarible.scenseDescription = "";
			// 点击了 活动场景
			UserService.getSenesDetail(GlobalVarible.currentSceneId);
		} else {
			creditManagerAty.toast("sceneid is null!");
		}
	}
	/**
	 * Holds the icon, the name and the clickable container of one scene cell.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView scenename;
		ImageView sceneicon;
		LinearLayout ll_top;
		ViewHolder(View itemView) {
			super(itemView);
			ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
			sceneicon = (ImageView) itemView.findViewById(R.id.sceneicon);
			scenename = (TextView) itemView.findViewById(R.id.scenename);
		}
	}
	/**
	 * Binds scene shortcuts to the top grid. A "scene" entry opens through goForActivity. A
	 * "module" entry opens the dealer list or the school message screen, depending on its sceneid;
	 * other module ids do nothing.
	 */
	public class MyRecycleAdapter extends RecyclerView.Adapter<ViewHolder> {

		ArrayList<ScenseInfo> scenseInfos;
		public MyRecycleAdapter(ArrayList<ScenseInfo> scenseInfos) {
			this.scenseInfos = scenseInfos;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(creditManagerAty).inflate(R.layout.aty_top_item, parent, false);
			ViewHolder vh = new ViewHolder(view);
			return vh;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			if(scenseInfos==null){
				return;
			}
			// Cells past the end of the list are left unbound, which can happen because the item
			// count is fixed.
			if(scenseInfos.size()<=position){
				return;
			}
			final ScenseInfo si = scenseInfos.get(position);
			GlobalVarible.kjb.display(holder.sceneicon, si.sceneicon);
			holder.scenename.setText(si.scenename);
			holder.ll_top.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					switch(si.scenetype){
					case "scene":
						goForActivity(si);
						break;
					case "module":
						if(si.sceneid.equals("campus.foodorder")){//商品
							startActivity(new Intent(creditManagerAty,SchoolDealerListAty.class));
						}else if(si.sceneid.equals("campus.announce")){//公告
							Intent intent = new Intent(creditManagerAty, SchoolMsgAty.class);
							startActivity(intent);
						}
						break;
					}
				}
			});

		}
		@Override
		public int getItemCount() {
			// Always reports four cells, whatever the list size; cells without data keep the
			// inflated layout as it is.
			return 4; 
		}
	}
	/**
	 * Central click handler for the fragment's buttons, attached in initView.
	 */
	private OnClickListener mListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.title_right:
				creditManagerAty.showActivity(creditManagerAty, ToHelpListAty.class);
				break;
			case R.id.page_up_iv:
				// Paging back works like the edge swipe: it never goes below page 1.
				if(currentPage>1){
					currentPage--;
					pageStatus=PageUp;
					getHelpList(currentPage);
				}else{
					currentPage=1;
				}
				break;
			case R.id.page_down_iv:
				// Paging forward is decided by the size of the list for the current mode.
				int listSize = GlobalVarible.isShop ? GlobalVarible.shopListInfos.size()
						: (!"0".equals(GlobalVarible.USAGE_TYPE) && !"2".equals(GlobalVarible.USAGE_TYPE))
						? GlobalVarible.ordersListInfos.size() : GlobalVarible.toHelpListInfos.size();
				if (listSize == 10) {
					currentPage++;
					pageStatus=PageDown;
					getHelpList(currentPage);
				}
				break;
			case R.id.fast_location_iv:
			case R.id.fast_location_iv1:
				//快速定位
				Builder b = new Builder();
				GPSService.getInstance().addLoctionToBuild(b);
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 30));
				break;
			case R.id.tv_school_ok:
				//修改学校信息
				UserService.modifySchoolInfo(GlobalVarible.curCampusListInfos.get(ccurrentSchoolIdIndex).id);
				GlobalVarible.chooseCurSchoolId = GlobalVarible.curCampusListInfos.get(ccurrentSchoolIdIndex).id;
				GlobalVarible.chooseCurSchoolName = GlobalVarible.curCampusListInfos.get(ccurrentSchoolIdIndex).name;
				ll_school_select.setVisibility(View.GONE);
				break;
			case R.id.tv_school_cancel:
				ll_school_select.setVisibility(View.GONE);
				break;
			case R.id.publish_iv:				
				// Without a known universal scene id, the config entry "universalScene" is
				// requested. Otherwise that scene becomes current and its details are requested,
				// as in goForActivity.
				if (StringUtils.isEmpty(GlobalVarible.wannengScenceId)) {
					UserService.getConfigInfo("universalScene");// 发布
				} else {
					GlobalVarible.currentSceneId = GlobalVarible.wannengScenceId;
					GlobalVarible.scenseDescription = "";
					UserService.getSenesDetail(GlobalVarible.currentSceneId);
				}	
				break;
			// Same pager hiding and button swap as the map touch listener set in initMap.
			case R.id.map:
				//地图点击
				viewpager.setVisibility(View.INVISIBLE);
				fast_location_iv.setVisibility(View.VISIBLE);
				fast_location_iv1.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};
	@Override
	public void onTouch(MotionEvent arg0) {
		
	}
	
}
