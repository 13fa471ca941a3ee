/*
 * Shows help requests, shops or orders near the device as AMap markers, with a swipeable card
 * strip kept in step with them. onResume and the paging controls call getHelpList, which picks one
 * of three UserService queries by GlobalVarible.isShop and USAGE_TYPE. Replies arrive as integer
 * codes in mCallBack, whose handlers read the matching shared GlobalVarible list, convert it with
 * changeShowData, rebuild the cards in initViewPager and redraw the markers. Selection lives in
 * the isSelected flags of those shared items, and marker clicks and page swipes rewrite those
 * flags. isFirstShowMap, cleared by mRunnable after the first resume, decides whether a redraw
 * also refits the camera.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.activity.campus.SchoolDealerListAty;
import com.zallatix.activity.shopping.ToOrderDetailAty;
import com.zallatix.bean.ResponseGetOrders.OrderInfo;
import com.zallatix.bean.ResponseGetShops.ShopInfo;
import com.zallatix.bean.ResponseScenseBean;
import com.zallatix.bean.ResponseToHelp.ToHelpInfo;
import com.zallatix.bean.ResponseToHelpDetailBean.ToHelpDetailInfo;
import com.zallatix.bean.view.MapItemShowBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.CommonDialog.CommonDialogClickListener;
import com.zallatix.view.SideViewPager;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 首页：在地图上展示求助、店铺和订单
 */
public class ToHelpAty extends NRBBaseAty implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, OnClickListener, AMap.OnMapTouchListener {
    @BindView(id = R.id.title_name)
    public TextView title_name;
    @BindView(id = R.id.imageview_userhead)
    public CircleImageView imageview_userhead;

    @BindView(id = R.id.textview_id)
    public TextView textview_id;
    @BindView(id = R.id.textview_name)
    public TextView textview_name;
    @BindView(id = R.id.linearlayout_bianligou, click = true)
    public RelativeLayout linearlayout_bianligou;//便利购
    @BindView(id = R.id.linearlayout_fabudian, click = true)
    public RelativeLayout linearlayout_fabudian;//发布点
    @BindView(id = R.id.linearlayout_ability, click = true)
    public RelativeLayout linearlayout_ability;//能力池
    @BindView(id = R.id.v4_drawerlayout)
    public DrawerLayout v4_drawerlayout;
    @BindView(id = R.id.textview_title_right)
    public TextView textview_title_right;
    @BindView(id = R.id.title_right, click = true)
    public RelativeLayout title_right;
    /**
     * Holds the view most recently inflated by getInfoWindow. Each call replaces it with a fresh
     * view.
     */
    View infoWindows;

    @BindView(id = R.id.bottom_menu_forhelp, click = true)
    public LinearLayout bottom_menu_forhelp;
    @BindView(id = R.id.bottom_menu_tasklist, click = true)
    public LinearLayout bottom_menu_tasklist;
    @BindView(id = R.id.bottom_menu_tohelp, click = true)
    public LinearLayout bottom_menu_tohelp;
    @BindView(id = R.id.bottom_menu_my, click = true)
    public LinearLayout bottom_menu_my;

    @BindView(id = R.id.tv_message_no)
    public TextView tv_message_no;

    /**
     * Also looked up again with findViewById in onCreate, just before mapView.onCreate receives
     * the saved state.
     */
    @BindView(id = R.id.map)
    public MapView mapView;
    /**
     * Set once in initMap from mapView.getMap(). Every marker-drawing method checks it for null
     * before touching the map.
     */
    private AMap aMap;
    @BindView(id = R.id.viewpager)
    public SideViewPager viewpager;

    @BindView(click = true, id = R.id.page_up_iv)
    public ImageView page_up_iv;
    @BindView(click = true, id = R.id.page_down_iv)
    public ImageView page_down_iv;
    @BindView(click = true, id = R.id.fast_location_iv)
    public ImageView fast_location_iv;
    @BindView(click = true, id = R.id.fast_location_iv1)
    public ImageView fast_location_iv1;
    @BindView(click = true, id = R.id.fast_releas_iv)
    public ImageView fast_releas_iv;
    @BindView(id = R.id.area_tv)
    public TextView area_tv;

    @BindView(id = R.id.bottom_menu_forhelp_img)
    public ImageView bottom_menu_forhelp_img;
    @BindView(id = R.id.bottom_menu_forhelp_tv)
    public TextView bottom_menu_forhelp_tv;
    @BindView(id = R.id.bottom_menu_tasklist_tv)
    public TextView bottom_menu_tasklist_tv;

    /**
     * Root of the lazily built detail popup. Its animation is cleared each time the popup is
     * dismissed.
     */
    private LinearLayout ll_popup;
    private PopupWindow pop = null;
    /**
     * The item the user last picked, set by marker clicks, info-window clicks and card clicks. It
     * is read by startHelpDescription, the popup's confirm button and showDetailPop.
     */
    public ToHelpInfo currentHelpBean;
    public ShopInfo currentShopBean;
    /**
     * Typed as ToHelpInfo because ordersListInfos items are read as ToHelpInfo throughout this
     * class. Message 925 copies its id into the order detail, so it must be set before that
     * message arrives.
     */
    public ToHelpInfo currentOrderBean;
    @BindView(click = true, id = R.id.ll_school_select)
    public RelativeLayout ll_school_select;
    @BindView(click = true, id = R.id.wv_school_select)
    public WheelView wv_school_select;
    @BindView(click = true, id = R.id.tv_school_cancel)
    public TextView tv_school_cancel;
    @BindView(click = true, id = R.id.tv_school_ok)
    public TextView tv_school_ok;
    /**
     * Index into GlobalVarible.curCampusListInfos for the wheel's current choice. tv_school_ok
     * reads it, so it must stay below that list's size.
     */
    private int ccurrentSchoolIdIndex = 0;
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 101;
    /**
     * True until mRunnable runs or a paging control fires. While true, list replies call
     * addMarkers or addShopMarkers, which clear the map, draw the items and move the camera to fit
     * them plus the user's position. Once false, they call the *Only variants, which redraw
     * without moving the camera, and they also rebuild the card strip.
     */
    private boolean isFirstShowMap = true;
    /**
     * Starts true and is only ever set to false in this class, by a marker click or a page change.
     * While it is true, the *Only redraws leave out the user's own location marker and
     * initViewPager keeps the card strip hidden.
     */
    private boolean isAutoRefresh = true;
    /**
     * 1-based page number sent with every list query, with a page size of 10. The paging controls
     * and empty replies move it, and it never goes below 1.
     */
    private int currentPage = 1;
    /**
     * Last page selected in the card strip. It is restored after list replies in non-first mode
     * and reset to 0 when switching between shop and help mode.
     */
    private int currentPosition = 0;
    @BindView(id = R.id.school_layout)
    public LinearLayout school_layout;
    /**
     * Makes sure onResume schedules mRunnable only on the first resume.
     */
    private boolean isFirst = true;
    /**
     * Posted 3000 ms after the first resume, and again after the location permission is granted.
     * It switches to non-first mode and re-requests the current page, so that reply redraws
     * markers without refitting the camera.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            isFirstShowMap = false;
            getHelpList(currentPage);
        }
    };

    @BindView(id = R.id.recycle_top)
    RecyclerView recycle_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
        setRootViewResId(R.layout.aty_tohelp);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setIsSwip(false);
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        // MapView must receive onCreate with the saved state before initMap asks it for its AMap.
        mapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        initMap();
        initUserInfo();
    }

    /**
     * Fills the drawer header from GlobalVarible.UserInfo and sets mode-specific UI. It runs from
     * onCreate and again on message 113, and each run registers a new wheel listener.
     */
    public void initUserInfo() {
        textview_name.setText(GlobalVarible.UserInfo.nickname);
        // An empty id shows the not-logged-in text instead of an ID line. The nickname is set
        // either way.
        if (StringUtils.isEmpty(GlobalVarible.UserInfo.id)) {
            textview_id.setText("未登录");
        } else {
            textview_id.setText("ID : " + GlobalVarible.UserInfo.id);
        }
        // With no avatar URL, the view keeps whatever image the layout gives it.
        if (!StringUtils.isEmpty(GlobalVarible.UserInfo.imgUrl)) {
            GlobalVarible.kjb.display(imageview_userhead, GlobalVarible.UserInfo.imgUrl);
        }
        // USAGE_TYPE "1" locks the drawer closed, relabels the second tab and also requests school
        // info. Any other value unlocks the drawer. Both paths request the fixed scene list that
        // message 510 displays.
        if ("1".equals(GlobalVarible.USAGE_TYPE)) {
            v4_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            bottom_menu_tasklist_tv.setText(getResources().getString(R.string.nearlife_school));
            UserService.getScenesFixedList();
            UserService.getSchoolInfo();
        } else {
            v4_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            bottom_menu_tasklist_tv.setText(getResources().getString(R.string.nearlife));
            UserService.getScenesFixedList();
        }
        wv_school_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Subtracts 2, the same offset passed to setOffset when message 514 fills the
                // wheel. For example, a selectedIndex of 2 gives 0, the first campus in
                // curCampusListInfos.
                ccurrentSchoolIdIndex = selectedIndex - 2;
            }

            @Override
            public void onViewClick(View ll) {
                super.onViewClick(ll);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the request code MY_PERMISSIONS_REQUEST_CALL_LOCATION is handled. Other codes fall
        // through with no effect.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_LOCATION: {
                // A first result of 0 is Android's value for a granted permission. An empty result
                // array counts as a denial, which shows a toast and closes the activity.
                if (grantResults.length > 0
                        && grantResults[0] == 0) {
                    // initMap skips setUpMap when aMap is already set, so a repeat call only
                    // re-registers the touch listener. The delayed runnable then requests data in
                    // non-first mode.
                    initMap();
                    mHandler.postDelayed(mRunnable, 3000);
                } else {
                    toast("请允许定位权限！");
                    finish();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent = getIntent();
    }

    /**
     * Builds the full-screen bottom popup once and reuses it on later calls. The confirm button
     * sends toHelpOrder with currentHelpBean.id, so currentHelpBean must be set before the popup
     * is shown.
     */
    public void initTaskDetail() {
        if (pop == null) {
            pop = new PopupWindow(this);
            View view = getLayoutInflater().inflate(R.layout.tohelp_detail_pop, null);
            pop.setContentView(view);
            ll_popup = (LinearLayout) view.findViewById(R.id.tohelpdetail_ll_popup);
            pop.setWidth(LayoutParams.MATCH_PARENT);
            pop.setHeight(LayoutParams.MATCH_PARENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
            Button bt1 = (Button) view.findViewById(R.id.bt_ok);
            Button bt2 = (Button) view.findViewById(R.id.bt_cancel);
            // Tapping the popup's background dismisses it the same way as the cancel button.
            parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                    ll_popup.clearAnimation();
                }
            });
            bt1.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    UserService.toHelpOrder(currentHelpBean.id);
                }
            });
            bt2.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    pop.dismiss();
                    ll_popup.clearAnimation();
                }
            });
        }
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 初始化AMap
     */
    private void initMap() {
        // 1、设置地图
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // Any touch on the map view hides the card strip and swaps the two locate buttons, which
        // is the reverse of what initViewPager does when it shows the strip. Returning false lets
        // the map still handle the gesture.
        mapView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewpager.setVisibility(View.INVISIBLE);
                fast_location_iv.setVisibility(View.VISIBLE);
                fast_location_iv1.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Sets an initial zoom of 15 and registers this activity as the map's load, marker-click,
     * info-window-click, info-window-adapter and touch listener.
     */
    private void setUpMap() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        aMap.setOnMapTouchListener(this);
        aMap.getUiSettings().setZoomPosition(-1);
    }

    @SuppressLint("NewApi")
    private View getView(ToHelpInfo userItem) {
        View infoWindow = getLayoutInflater().inflate(R.layout.map_info_window, null);
        CircleImageView userimg_iv = (CircleImageView) infoWindow.findViewById(R.id.userimg_iv);
        if (!StringUtils.isEmpty(userItem.userimage)) {
            GlobalVarible.kjb.display(userimg_iv, userItem.userimage);
        } else {
            userimg_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_map));
        }
        String reward = userItem.reward;
        TextView money_tv = (TextView) infoWindow.findViewById(R.id.money_tv);
        if (reward != null) {
            money_tv.setText(getReward(reward) + "");
        } else {
            money_tv.setText("");
        }
        return infoWindow;
    }

    @SuppressLint("NewApi")
    private View getShopView(ShopInfo shopInfo) {
        View infoWindow = getLayoutInflater().inflate(R.layout.map_info_window, null);
        CircleImageView userimg_iv = (CircleImageView) infoWindow.findViewById(R.id.userimg_iv);
        if (!StringUtils.isEmpty(shopInfo.shopimage)) {
            GlobalVarible.kjb.display(userimg_iv, shopInfo.shopimage);
        } else {
            userimg_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_map));
        }
        TextView money_tv = (TextView) infoWindow.findViewById(R.id.money_tv);
        money_tv.setText(shopInfo.name);
        return infoWindow;
    }

    @SuppressLint("NewApi")
    private View getShopView1(ShopInfo shopInfo) {
        View infoWindow = getLayoutInflater().inflate(R.layout.map_info_window1, null);
        CircleImageView userimg_iv = (CircleImageView) infoWindow.findViewById(R.id.userimg_iv);
        if (!StringUtils.isEmpty(shopInfo.shopimage)) {
            GlobalVarible.kjb.display(userimg_iv, shopInfo.shopimage);
        } else {
            userimg_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_map));
        }
        TextView money_tv = (TextView) infoWindow.findViewById(R.id.money_tv);
        money_tv.setText(shopInfo.name);
        return infoWindow;
    }

    @SuppressLint("NewApi")
    private View getOrderView(OrderInfo orderInfo) {
        View infoWindow = getLayoutInflater().inflate(R.layout.map_info_window, null);
        CircleImageView userimg_iv = (CircleImageView) infoWindow.findViewById(R.id.userimg_iv);
        if (!StringUtils.isEmpty(orderInfo.demanderimage)) {
            GlobalVarible.kjb.display(userimg_iv, orderInfo.demanderimage);
        } else {
            userimg_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_map));
        }
        TextView money_tv = (TextView) infoWindow.findViewById(R.id.money_tv);
        money_tv.setText(orderInfo.totalprice + "");
        return infoWindow;
    }

    @SuppressLint("NewApi")
    private View getOrderView1(OrderInfo orderInfo) {
        View infoWindow = getLayoutInflater().inflate(R.layout.map_info_window1, null);
        CircleImageView userimg_iv = (CircleImageView) infoWindow.findViewById(R.id.userimg_iv);
        if (!StringUtils.isEmpty(orderInfo.demanderimage)) {
            GlobalVarible.kjb.display(userimg_iv, orderInfo.demanderimage);
        } else {
            userimg_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_map));
        }
        TextView money_tv = (TextView) infoWindow.findViewById(R.id.money_tv);
        money_tv.setText(orderInfo.totalprice + "");
        return infoWindow;
    }

    @SuppressLint("NewApi")
    private View getView1(ToHelpInfo userItem) {
        View infoWindow = getLayoutInflater().inflate(R.layout.map_info_window1, null);
        CircleImageView userimg_iv = (CircleImageView) infoWindow.findViewById(R.id.userimg_iv);
        if (!StringUtils.isEmpty(userItem.userimage)) {
            GlobalVarible.kjb.display(userimg_iv, userItem.userimage);
        } else {
            userimg_iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_map));
        }
        String reward = userItem.reward;
        TextView money_tv = (TextView) infoWindow.findViewById(R.id.money_tv);
        if (reward != null) {
            money_tv.setText(getReward(reward) + "");
        } else {
            money_tv.setText("");
        }
        return infoWindow;
    }

    /**
     * Turns an inflated view that is not attached to any window into a marker icon. Later changes
     * to the view do not reach a marker already created from it.
     */
    private BitmapDescriptor getBitmapDescriptor(View view) {
        return (BitmapDescriptorFactory.fromView(view));
    }

    /**
     * 方法必须重写
     */
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("智慧仙桃");
        title_name.getPaint().setFakeBoldText(true);
    }

    /**
     * Installs both message callbacks. mCallBack1 receives the whole Message, and mCallBack
     * receives only the integer code. The codes switched on here are sent from outside this class.
     */
    @Override
    public void initData() {
        super.initData();
        this.mCallBack1 = new HanderCallBack1() {
            @Override
            public void onReciveMessage(Message msg) {
                switch (msg.what) {
                    case 510:
                        // The scenes UserService keeps in fixInfoList fill a 4-column grid. A new
                        // adapter replaces the old one on every message.
                        ArrayList<ResponseScenseBean.ScenseInfo> beans = GlobalVarible.fixInfoList;
                        recycle_top.setLayoutManager(new GridLayoutManager(ToHelpAty.this, 4));
                        MyRecycleAdapter adapter = new MyRecycleAdapter(beans);
                        recycle_top.setAdapter(adapter);
                        break;
                }
            }
        };
        this.mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int what) {
                switch (what) {
                    case 113:
                        // Reloads the drawer header and the mode-dependent UI.
                        initUserInfo();
                        break;
                    case 1111:
                    // Both codes open the same confirm dialog. Its cancel callback opens
                    // AddAbilityAty, and its ok callback does nothing.
                    case 1112:
                        /*
                         * 没有添加能力，中断此次操作
                         */
                        CommonDialog dialog_toBuy = new CommonDialog(ToHelpAty.this, "提示信息", "您尚未添加此能力，不能抢活。是否进行添加能力？", "取消", "确定", false,
                                new CommonDialogClickListener() {
                                    @Override
                                    public void OnCommonDialogClickOk() {
                                    }

                                    @Override
                                    public void OnCommonDialogClickCancel() {
                                        showActivity(ToHelpAty.this, AddAbilityAty.class);
                                    }
                                });
                        dialog_toBuy.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        break;
                    case 153:
                        // The unread-count badge is hidden at zero and otherwise shows
                        // StaticVarible.unreadMsgNo.
                        if (StaticVarible.unreadMsgNo == 0) {
                            tv_message_no.setVisibility(View.INVISIBLE);
                        } else {
                            tv_message_no.setVisibility(View.VISIBLE);
                            tv_message_no.setText("" + StaticVarible.unreadMsgNo);
                        }
                        break;
                    case 1102:
                        startHelpDescription();
                        break;
                    case 101:
                        // Help-list reply: the cards are built from toHelpListInfos before any
                        // branch, so every path below works from the same snapshot.
                        List<MapItemShowBean> viewData = changeShowData(GlobalVarible.toHelpListInfos, null, null);
                        if (!isFirstShowMap) {
                            // In non-first mode with data, the first item becomes the selected one
                            // and the strip is rebuilt and moved back to currentPosition. The
                            // markers are then redrawn without moving the camera.
                            if (GlobalVarible.toHelpListInfos.size() > 0) {
                                for (int i = 0; i < GlobalVarible.toHelpListInfos.size(); i++) {
                                    if (i == 0) {
                                        GlobalVarible.toHelpListInfos.get(i).isSelected = true;
                                    } else {
                                        GlobalVarible.toHelpListInfos.get(i).isSelected = false;
                                    }
                                }
                                initViewPager(viewData);
                                viewpager.setCurrentItem(currentPosition);
                            }
                            if (GlobalVarible.toHelpListInfos.size() > 0) {
                                addMarkersOnly(GlobalVarible.toHelpListInfos);
                            } else {
                                // An empty reply past page 1 only steps currentPage back, leaving
                                // the old markers and cards on screen. For example, an empty page
                                // 3 sets the page to 2. An empty page 1 instead rebuilds the
                                // strip, which hides it, and clears the markers.
                                if (currentPage > 1) {// 第二页以后没数据了,直接上页
                                    currentPage--;
                                } else {
                                    initViewPager(viewData);
                                    addMarkersOnly(GlobalVarible.toHelpListInfos);
                                }
                            }
                        } else {
                            // In first mode, a non-empty reply draws the markers and fits the
                            // camera to them and the user. The card strip is not rebuilt in this
                            // branch.
                            if (GlobalVarible.toHelpListInfos.size() > 0) {
                                // 显示覆盖物
                                addMarkers(GlobalVarible.toHelpListInfos);
                            } else {
                                if (currentPage > 1) {// 第二页以后没数据了,直接上页
                                    currentPage--;
                                } else {
                                    initViewPager(viewData);
                                    addMarkers(GlobalVarible.toHelpListInfos);
                                }
                            }
                        }
                        break;
                    case 923:
                        // Shop-list reply, handled in the same way as the help list but with
                        // shopListInfos and the shop marker methods.
                        List<MapItemShowBean> viewData1 = changeShowData(null, GlobalVarible.shopListInfos, null);
                        if (!isFirstShowMap) {
                            if (GlobalVarible.shopListInfos.size() > 0) {
                                for (int i = 0; i < GlobalVarible.shopListInfos.size(); i++) {
                                    if (i == 0) {
                                        GlobalVarible.shopListInfos.get(i).isSelected = true;
                                    } else {
                                        GlobalVarible.shopListInfos.get(i).isSelected = false;
                                    }
                                }
                                initViewPager(viewData1);
                                viewpager.setCurrentItem(currentPosition);
                            }
                            if (GlobalVarible.shopListInfos.size() > 0) {
                                addShopMarkersOnly(GlobalVarible.shopListInfos);
                            } else {
                                if (currentPage > 1) {// 第二页以后没数据了,直接上页
                                    currentPage--;
                                } else {
                                    initViewPager(viewData1);
                                    addShopMarkersOnly(GlobalVarible.shopListInfos);
                                }
                            }
                        } else {
                            if (GlobalVarible.shopListInfos.size() > 0) {
                                // 显示覆盖物
                                addShopMarkers(GlobalVarible.shopListInfos);
                            } else {
                                if (currentPage > 1) {// 第二页以后没数据了,直接上页
                                    currentPage--;
                                } else {
                                    initViewPager(viewData1);
                                    addShopMarkers(GlobalVarible.shopListInfos);
                                }
                            }
                        }
                        break;
                    case 924:
                        // Order-list reply, handled like the help list. ordersListInfos holds
                        // ToHelpInfo items, so the help converter and help marker methods are
                        // used.
                        List<MapItemShowBean> viewData2 = changeShowData(GlobalVarible.ordersListInfos, null, null);
                        if (!isFirstShowMap) {
                            if (GlobalVarible.ordersListInfos.size() > 0) {
                                for (int i = 0; i < GlobalVarible.ordersListInfos.size(); i++) {
                                    if (i == 0) {
                                        GlobalVarible.ordersListInfos.get(i).isSelected = true;
                                    } else {
                                        GlobalVarible.ordersListInfos.get(i).isSelected = false;
                                    }
                                }
                                initViewPager(viewData2);
                                viewpager.setCurrentItem(currentPosition);
                            }
                            if (GlobalVarible.ordersListInfos.size() > 0) {
                                addMarkersOnly(GlobalVarible.ordersListInfos);
                            } else {
                                if (currentPage > 1) {// 第二页以后没数据了,直接上页
                                    currentPage--;
                                } else {
                                    initViewPager(viewData2);
                                    addMarkersOnly(GlobalVarible.ordersListInfos);
                                }
                            }
                        } else {
                            if (GlobalVarible.ordersListInfos.size() > 0) {
                                // 显示覆盖物
                                addMarkers(GlobalVarible.ordersListInfos);
                            } else {
                                if (currentPage > 1) {// 第二页以后没数据了,直接上页
                                    currentPage--;
                                } else {
                                    initViewPager(viewData2);
                                    addMarkers(GlobalVarible.ordersListInfos);
                                }
                            }
                        }
                        break;
                    case 107:
                        // Opens TaskListAty with OpenPage 1 and OpenCategory 1 after the toast.
                        toast("接单成功!请到任务列表中查看!");
                        Intent intent = new Intent(ToHelpAty.this, TaskListAty.class);
                        intent.putExtra("OpenPage", 1);
                        intent.putExtra("OpenCategory", 1);
                        startActivity(intent);
                        break;
                    case 401:
                        // The dialog's cancel callback clears the stored login and moves the
                        // current activity to LoginAty. The ok callback does nothing.
                        CommonDialog dialog = new CommonDialog(ToHelpAty.this, "提示信息", "登陆失效，请重新登录！", null, "确定", false, new CommonDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickOk() {

                            }

                            @Override
                            public void OnCommonDialogClickCancel() {
                                AppInit.loginOutUserInfo();
                                AppContext.getCurrentActivity().skipActivity(AppContext.getCurrentActivity(), LoginAty.class);
                            }
                        });
                        dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        break;
                    case 106:
                        // Opens the detail screen from GlobalVarible.toHelpDetailInfo, which
                        // startHelpDescription's toHelpDetail request is used to fetch.
                        ToHelpDetailInfo toHelpDetail = GlobalVarible.toHelpDetailInfo;
                        showDetailPop(toHelpDetail);
                        break;
                    case 514:
                        // The global flag is set before the checks, so later 514 messages skip
                        // this block even when this one showed nothing. The wheel appears only
                        // with more than one campus and when the stored current school is empty or
                        // differs from the first campus's id.
                        if (!GlobalVarible.hasChooseSchool) {
                            GlobalVarible.hasChooseSchool = true;
                            if (GlobalVarible.curCampusListInfos != null
                                    && GlobalVarible.curCampusListInfos.size() > 1) {
                                if (StringUtils.isEmpty(GlobalVarible.campusInfo.curschoolid) || !GlobalVarible.campusInfo.curschoolid.equals(GlobalVarible.curCampusListInfos.get(0).id)) {
                                    ll_school_select.setVisibility(View.VISIBLE);
                                    List<String> dataList = new ArrayList<String>();
                                    for (int i = 0; i < GlobalVarible.curCampusListInfos.size(); i++) {
                                        dataList.add(GlobalVarible.curCampusListInfos.get(i).name);
                                    }
                                    // Resets the choice to the first campus to match
                                    // setSeletion(0). This keeps tv_school_ok valid if the user
                                    // confirms without turning the wheel.
                                    ccurrentSchoolIdIndex = 0;
                                    wv_school_select.setOffset(2);
                                    wv_school_select.setItems(dataList);
                                    wv_school_select.setSeletion(0);
                                }
                            }
                        }
                        break;
                    case 11020:
                    case 11021:
                    case 11022:
                    case 11023:
                        startHelpDescription();
                        break;
                    case 127:
                        // Opens ForHelpAty with type "0" and the scene id and description that
                        // goForActivity last stored in GlobalVarible.
                        Intent intent1 = new Intent();
                        intent1.setClass(ToHelpAty.this, ForHelpAty.class);
                        intent1.putExtra("type", "0");
                        intent1.putExtra("sceneid", GlobalVarible.currentSceneId);
                        intent1.putExtra("sceneDescription", GlobalVarible.scenseDescription);
                        startActivity(intent1);
                        break;
                    case 925:
                        // Writes currentOrderBean.id into the order detail before the validity
                        // check. A null cp_orderinfo shows a toast and returns from the callback
                        // without opening ToOrderDetailAty.
                        GlobalVarible.toOrderDetailInfo.taskid = currentOrderBean.id;
                        if (GlobalVarible.toOrderDetailInfo.cp_orderinfo == null) {
                            toast("订单信息有误！");
                            return;
                        } else {
                            Intent intent1_1 = new Intent(ToHelpAty.this, ToOrderDetailAty.class);
                            intent1_1.putExtra("beans", GlobalVarible.toOrderDetailInfo.beans);// 服务项目
                            startActivity(intent1_1);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.linearlayout_bianligou:
                // Switches every later query, click handler and redraw to shop mode through the
                // global isShop flag before opening ShoppingAty.
                GlobalVarible.isShop = true;
                currentPosition = 0;
                title_name.setText("便利邦");
                showActivity(ToHelpAty.this, ShoppingAty.class);
                break;
            case R.id.linearlayout_fabudian:
                showActivity(this, NearByLifeAty.class);
                break;
            case R.id.linearlayout_ability:
                showActivity(this, AddAbilityAty.class);
                break;
            case R.id.bottom_menu_forhelp:
                // Leaves shop mode and opens this activity class again. Any running instance reads
                // the flag on its next resume or click.
                GlobalVarible.isShop = false;
                currentPosition = 0;
                title_name.setText("智慧仙桃");
                showActivity(this, ToHelpAty.class);
                break;
            case R.id.bottom_menu_tasklist:
                showActivity(this, NearByLifeAty.class);
                break;
            case R.id.bottom_menu_tohelp:
                showActivity(this, TaskListAty.class);
                break;
            case R.id.bottom_menu_my:
                showActivity(this, MyAty.class);
                break;
            case R.id.fast_location_iv: // 拉取定位
            case R.id.fast_location_iv1: // 拉取定位
                // 画个Bounds （根据自己的位置画）
                final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                GPSService.getInstance().addLoctionToBuild(builder);
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
                break;
            case R.id.fast_releas_iv:
                showActivity(ToHelpAty.this, FastReleaseAty.class);
                break;
            case R.id.page_up_iv:
                // Never lets the page go below 1. Setting isFirstShowMap to false makes the reply
                // redraw without refitting the camera.
                if (currentPage > 1) {
                    currentPage--;
                } else {
                    currentPage = 1;
                }
                isFirstShowMap = false;
                getHelpList(currentPage);
                break;
            case R.id.page_down_iv:
                // 当前页满一页（10条）才翻到下一页
                if ((GlobalVarible.isShop ? GlobalVarible.shopListInfos.size() : "0".equals(GlobalVarible.USAGE_TYPE) ? GlobalVarible.toHelpListInfos.size() : GlobalVarible.ordersListInfos.size()) == 10) {
                    currentPage++;
                }
                isFirstShowMap = false;
                getHelpList(currentPage);
                break;
            case R.id.title_right:
                showActivity(ToHelpAty.this, ToHelpListAty.class);
                break;
            case R.id.map:
                viewpager.setVisibility(View.INVISIBLE);
                fast_location_iv.setVisibility(View.VISIBLE);
                fast_location_iv1.setVisibility(View.GONE);
                break;
            case R.id.tv_school_cancel:
                ll_school_select.setVisibility(View.GONE);
                break;
            case R.id.tv_school_ok:
                // Assumes message 514 filled the wheel from curCampusListInfos, so the stored
                // index points into that list. The chosen id and name are also kept globally.
                UserService.modifySchoolInfo(GlobalVarible.curCampusListInfos.get(ccurrentSchoolIdIndex).id);
                GlobalVarible.chooseCurSchoolId = GlobalVarible.curCampusListInfos.get(ccurrentSchoolIdIndex).id;
                GlobalVarible.chooseCurSchoolName = GlobalVarible.curCampusListInfos.get(ccurrentSchoolIdIndex).name;
                ll_school_select.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the scene id, clears the description and requests the scene details. A null scene or
     * empty sceneid only shows a toast.
     */
    private void goForActivity(ResponseScenseBean.ScenseInfo senseInfo) {
        if (senseInfo != null && !TextUtils.isEmpty(senseInfo.sceneid)) {
            GlobalVarible.currentSceneId = senseInfo.sceneid;
            GlobalVarible.scenseDescription = "";
            UserService.getSenesDetail(GlobalVarible.currentSceneId);
        } else {
            toast("sceneid is null!");
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is made visible with the stored count, even when it is zero, until message 153
        // refreshes it after getUnreadMsg.
        tv_message_no.setVisibility(View.VISIBLE);
        tv_message_no.setText(StaticVarible.unreadMsgNo + "");
        /**
         * 拉取未读消息条数
         */
        UserService.getUnreadMsg();
        // Asks JPush for the registration id a second time when the first is empty. The device is
        // registered with whichever attempt returns a non-empty id.
        String registrationID = JPushInterface.getRegistrationID(AppContext.mApplication);
        if (!StringUtils.isEmpty(registrationID)) {
            UserService.registerDevice(registrationID);
        } else {
            String registrationID1 = JPushInterface.getRegistrationID(AppContext.mApplication);
            if (!StringUtils.isEmpty(registrationID1)) {
                UserService.registerDevice(registrationID1);
            }
        }
        UserService.getUserCenterInfo();
        UserService.getProviceList();
        // Requests the current page on every resume. Only the first resume also schedules
        // mRunnable.
        getHelpList(currentPage);
        if (isFirst) {
            mHandler.postDelayed(mRunnable, 3000);
            isFirst = false;
        }
        // 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
        AMapLocation currentLoction = GPSService.getInstance().getCurrentLoctionMsg();
        if (currentLoction != null) {
            // la holds the longitude and lo the latitude, and getCurSchoolList receives them in
            // that order. When both are below 10, message 100 is sent after 200 ms instead of
            // using the location.
            double la = currentLoction.getLongitude();
            double lo = currentLoction.getLatitude();
            if (la < 10 && lo < 10) {
                mHandler.sendEmptyMessageDelayed(100, 200);
            } else {
                if ("1".equals(GlobalVarible.USAGE_TYPE)) {
                    UserService.getCurSchoolList(la, lo);
                }
                String city = currentLoction.getDistrict();
                area_tv.setText(city);
            }
        } else {
            // With no location fix at all, the district label is cleared.
            area_tv.setText("");
        }
        if (!StringUtils.isEmpty(GlobalVarible.USER_ID)) {
            UserService.getUserCenterInfo();
        }
    }

    /**
     * Sends the list query for the given page from the current GPS fix. It does nothing without a
     * fix, and posts message 100 after 200 ms when both coordinates are below 10. Otherwise it
     * stores the position globally and sends longitude, latitude, an empty string, the page and
     * size 10 to one query. For example, help mode with USAGE_TYPE "0" and page 2 calls
     * toHelpListInfo(lon, lat, "", 2, 10).
     */
    private void getHelpList(int currentPage) {
        AMapLocation currentLoction = GPSService.getInstance().getCurrentLoctionMsg();
        // 请求接口更新
        if (currentLoction != null) {
            double la = currentLoction.getLongitude();
            double lo = currentLoction.getLatitude();
            if (la < 10 && lo < 10) {
                mHandler.sendEmptyMessageDelayed(100, 200);
            } else {
                GlobalVarible.latitude = lo;
                GlobalVarible.longitude = la;
                if (GlobalVarible.isShop) {
                    UserService.getShopsInfo((float) la, (float) lo, "", currentPage, 10);
                } else {
                    if ("0".equals(GlobalVarible.USAGE_TYPE)) {
                        UserService.toHelpListInfo((float) la, (float) lo, "", currentPage, 10);
                    } else {
                        UserService.getOrdersInfo((float) la, (float) lo, "", currentPage, 10);
                    }
                }
            }
        }
    }

    /**
     * Highlights this screen's own tab in the bottom bar.
     */
    @Override
    public void initBottomNavagation() {
        bottom_menu_forhelp_img.setImageResource(R.drawable.bar_icon01_active);
        bottom_menu_forhelp_tv.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
    }

    /**
     * 启动添加抢活地位Marker
     */
    private void addMarker(ToHelpInfo helpPointItem) {
        // Centre-anchored, non-draggable marker whose icon is the unselected help view. setObject
        // attaches the item so the click, info-window and render code can read it back with
        // getObject.
        LatLng latLng = new LatLng(helpPointItem.latitude, helpPointItem.longitude);
        BitmapDescriptor des = getBitmapDescriptor(getView(helpPointItem));
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(des).draggable(false);
        Marker marker = aMap.addMarker(options);
        marker.setObject(helpPointItem);
    }

    /**
     * Selected variant of addMarker, using getView1's icon.
     */
    private void addMarker1(ToHelpInfo helpPointItem) {
        LatLng latLng = new LatLng(helpPointItem.latitude, helpPointItem.longitude);
        BitmapDescriptor des = getBitmapDescriptor(getView1(helpPointItem));
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(des).draggable(false);
        Marker marker = aMap.addMarker(options);
        marker.setObject(helpPointItem);
    }

    /**
     * Shop markers carry a ShopInfo, which render and onInfoWindowClick tell apart with
     * instanceof.
     */
    private void addShopMarker(ShopInfo shopInfo) {
        LatLng latLng = new LatLng(shopInfo.latitude, shopInfo.longitude);
        BitmapDescriptor des = getBitmapDescriptor(getShopView(shopInfo));
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(des).draggable(false);
        Marker marker = aMap.addMarker(options);
        marker.setObject(shopInfo);
    }

    private void addShopMarker1(ShopInfo shopInfo) {
        LatLng latLng = new LatLng(shopInfo.latitude, shopInfo.longitude);
        BitmapDescriptor des = getBitmapDescriptor(getShopView1(shopInfo));
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(des).draggable(false);
        Marker marker = aMap.addMarker(options);
        marker.setObject(shopInfo);
    }

    /**
     * Order markers carry an OrderInfo object.
     */
    private void addOrderMarker(OrderInfo orderInfo) {
        LatLng latLng = new LatLng(orderInfo.latitude, orderInfo.longitude);
        BitmapDescriptor des = getBitmapDescriptor(getOrderView(orderInfo));
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(des).draggable(false);
        Marker marker = aMap.addMarker(options);
        marker.setObject(orderInfo);
    }

    private void addOrderMarker1(OrderInfo orderInfo) {
        LatLng latLng = new LatLng(orderInfo.latitude, orderInfo.longitude);
        BitmapDescriptor des = getBitmapDescriptor(getOrderView1(orderInfo));
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).icon(des).draggable(false);
        Marker marker = aMap.addMarker(options);
        marker.setObject(orderInfo);
    }

    /**
     * Builds a whole new info window on each call and fills it through render.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // 个性化Marker的InfoWindow 是图内的弹窗,可以根据自己的需求自己定制
        infoWindows = getLayoutInflater().inflate(R.layout.map_info_window, null);
        render(marker, infoWindows);
        boolean is = infoWindows.isShown();
        return infoWindows;
    }

    /**
     * Fills a marker's info-window view from the marker's attached object. A ShopInfo shows its
     * image and name. Any other object is read as a ToHelpInfo, and its reward gets the 元 suffix,
     * unlike the marker icons.
     */
    @SuppressLint("NewApi")
    public void render(Marker are, View view) {
        if (are.getObject() instanceof ShopInfo) {
            ShopInfo shopInfo = (ShopInfo) are.getObject();
            CircleImageView shopimg_iv = (CircleImageView) view.findViewById(R.id.userimg_iv);
            if (!StringUtils.isEmpty(shopInfo.shopimage)) {
                GlobalVarible.kjb.display(shopimg_iv, shopInfo.shopimage);
            } else {
                shopimg_iv.setImageDrawable(getResources().getDrawable(R.drawable.user_map));
            }
            ((TextView) view.findViewById(R.id.money_tv)).setText(shopInfo.name);
            return;
        }
        // Any other marker's object must be a ToHelpInfo for this cast. A marker carrying a null
        // object fails at info.userimage.
        ToHelpInfo info = (ToHelpInfo) are.getObject();
        CircleImageView userimg_iv = (CircleImageView) view.findViewById(R.id.userimg_iv);
        if(!StringUtils.isEmpty(info.userimage)) {
            GlobalVarible.kjb.display(userimg_iv, info.userimage);
        } else {
            userimg_iv.setImageDrawable(getResources().getDrawable(R.drawable.user_map));
        }
        String reward = info.reward;
        TextView money_tv =  (TextView) view.findViewById(R.id.money_tv);
        if (reward != null) {
            money_tv.setText(getReward(reward) + "元");
        } else {
            money_tv.setText("");
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.map_info_contents, null);
        render(marker, infoContent);
        boolean is = infoContent.isShown();
        return infoContent;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Shop markers do nothing here. For other markers, the object becomes currentHelpBean and
        // the description flow starts. currentOrderBean is left unchanged, so startHelpDescription
        // may still act on it.
        if (marker.getObject() instanceof ShopInfo) {
            return;
        }
        currentHelpBean = (ToHelpInfo) marker.getObject();
        if (null != currentHelpBean) {
            startHelpDescription();
        }
    }

    /**
     * Clears the map, so the user's location marker is re-added through GPSService. Unselected
     * items are drawn first, then the first item with isSelected is drawn with the selected icon.
     * Any further selected items get no marker. The camera then fits every item plus the user with
     * 30 px of padding.
     */
    private void addMarkers(ArrayList<ToHelpInfo> list) {
        if (aMap != null) {
            aMap.clear();
            GPSService.getInstance().addLoctionToMap(aMap);
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected) {
                    addMarker(list.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    addMarker1(list.get(i));
                    break;
                }
            }
            // 画个Bounds （根据自己的位置和覆盖物的位置画）
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The bounds include every item, selected or not.
            for (int i = 0; i< list.size(); i++) {
                builder.include(new LatLng(list.get(i).latitude, list.get(i).longitude));
            }
            GPSService.getInstance().addLoctionToBuild(builder);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
        }
    }

    /**
     * Shop version of addMarkers: same clearing, two passes and camera fit over ShopInfo items.
     */
    private void addShopMarkers(ArrayList<ShopInfo> list) {
        if (aMap != null) {
            aMap.clear();
            GPSService.getInstance().addLoctionToMap(aMap);
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected) {
                    addShopMarker(list.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    addShopMarker1(list.get(i));
                    break;
                }
            }
            // 画个Bounds （根据自己的位置和覆盖物的位置画）
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < list.size(); i++) {
                builder.include(new LatLng(list.get(i).latitude, list.get(i).longitude));
            }
            GPSService.getInstance().addLoctionToBuild(builder);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
        }
    }

    /**
     * Order version of addMarkers over OrderInfo items.
     */
    private void addOrderMarkers(ArrayList<OrderInfo> list) {
        if (aMap != null) {
            aMap.clear();
            GPSService.getInstance().addLoctionToMap(aMap);
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected) {
                    addOrderMarker(list.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    addOrderMarker1(list.get(i));
                    break;
                }
            }
            // 画个Bounds （根据自己的位置和覆盖物的位置画）
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < list.size(); i++) {
                builder.include(new LatLng(list.get(i).latitude, list.get(i).longitude));
            }
            GPSService.getInstance().addLoctionToBuild(builder);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
        }
    }

    /**
     * Redraw without any camera move, so the user's view stays where it is while the selection
     * changes. The user's location marker returns only after isAutoRefresh has become false.
     */
    private void addMarkersOnly(ArrayList<ToHelpInfo> list) {
        if (aMap != null) {
            aMap.clear();
            if (!isAutoRefresh) {
                GPSService.getInstance().addLoctionToMap(aMap);
            }
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected) {
                    addMarker(list.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    addMarker1(list.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Shop version of addMarkersOnly.
     */
    private void addShopMarkersOnly(ArrayList<ShopInfo> list) {
        if (aMap != null) {
            aMap.clear();
            if (!isAutoRefresh) {
                GPSService.getInstance().addLoctionToMap(aMap);
            }
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected) {
                    addShopMarker(list.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    addShopMarker1(list.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Order version of addMarkersOnly over OrderInfo items.
     */
    private void addOrderMarkersOnly(ArrayList<OrderInfo> list) {
        if (aMap != null) {
            aMap.clear();
            if (!isAutoRefresh) {
                GPSService.getInstance().addLoctionToMap(aMap);
            }
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected) {
                    addOrderMarker(list.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    addOrderMarker1(list.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Logged-out users get a dialog whose cancel callback opens LoginAty. Logged-in users get the
     * clicked item marked selected, the markers redrawn without moving the camera, and the strip
     * rebuilt and moved to that item. The clicked marker's object must belong to the list for the
     * current mode, because the cast and the id match depend on it.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!StringUtils.isEmpty(GlobalVarible.USER_ID)) {
            if (GlobalVarible.isShop) {// 便利购
                List<MapItemShowBean> viewData2 = changeShowData(null, GlobalVarible.shopListInfos, null);
                currentShopBean = (ShopInfo) marker.getObject();
                // Stays -1 when no list entry has the clicked shop's id, and then every entry is
                // left unselected.
                int currentPos = -1;
                for (int i = 0; i < GlobalVarible.shopListInfos.size(); i++) {
                    ShopInfo info = GlobalVarible.shopListInfos.get(i);
                    if (info.shopid.equals(currentShopBean.shopid)) {
                        info.isSelected = true;
                        currentPos = i;
                    } else {
                        info.isSelected = false;
                    }
                }
                isAutoRefresh = false;
                addShopMarkersOnly(GlobalVarible.shopListInfos);
                initViewPager(viewData2);
                viewpager.setCurrentItem(currentPos);
            } else {
                // USAGE_TYPE "0" matches by help id in toHelpListInfos. Any other value matches in
                // ordersListInfos and stores the result in currentOrderBean.
                if ("0".equals(GlobalVarible.USAGE_TYPE)) {// 智慧仙桃
                    List<MapItemShowBean> viewData2 = changeShowData(GlobalVarible.toHelpListInfos, null, null);
                    currentHelpBean = (ToHelpInfo) marker.getObject();
                    int currentPos = -1;
                    for (int i = 0; i < GlobalVarible.toHelpListInfos.size(); i++) {
                        ToHelpInfo info = GlobalVarible.toHelpListInfos.get(i);
                        if (info.id.equals(currentHelpBean.id)) {
                            info.isSelected = true;
                            currentPos = i;
                        } else {
                            info.isSelected = false;
                        }
                    }
                    isAutoRefresh = false;
                    addMarkersOnly(GlobalVarible.toHelpListInfos);
                    initViewPager(viewData2);
                    viewpager.setCurrentItem(currentPos);
                } else {
                    List<MapItemShowBean> viewData2 = changeShowData(GlobalVarible.ordersListInfos, null, null);
                    currentOrderBean = (ToHelpInfo) marker.getObject();
                    int currentPos = -1;
                    for (int i = 0; i < GlobalVarible.ordersListInfos.size(); i++) {
                        ToHelpInfo info = GlobalVarible.ordersListInfos.get(i);
                        if (info.id.equals(currentOrderBean.id)) {
                            info.isSelected = true;
                            currentPos = i;
                        } else {
                            info.isSelected = false;
                        }
                    }
                    isAutoRefresh = false;
                    addMarkersOnly(GlobalVarible.ordersListInfos);
                    initViewPager(viewData2);
                    viewpager.setCurrentItem(currentPos);
                }
            }
        } else {
            CommonDialog dialog_login = new CommonDialog(ToHelpAty.this, "提示信息", "您尚未登陆，请先注册或登陆！", null, "确定", false, new CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickOk() {
                }

                @Override
                public void OnCommonDialogClickCancel() {
                    showActivity(ToHelpAty.this, LoginAty.class);
                }
            });
            dialog_login.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        // Returning false leaves the map's own marker-click handling in place after this code
        // runs.
        return false;
    }

    /**
     * 服务器数据转化为地图展示用的数据
     */
    private List<MapItemShowBean> changeShowData(List<ToHelpInfo> mapItems, List<ShopInfo> shopItems, List<OrderInfo> orderItems) {
        List<MapItemShowBean> listRes = new ArrayList<>();
        if (mapItems != null) {
            for (ToHelpInfo info : mapItems) {
                MapItemShowBean bean = new MapItemShowBean();
                bean.address = info.taskaddress;
                bean.content = info.taskdescription;
                bean.deadline = info.deadline;
                bean.distance = info.distance;
                bean.picUrl = info.userimage;
                bean.reward = info.reward;
                bean.scenename = info.scenename;
                listRes.add(bean);
            }
        } else if (shopItems != null) {
            for (ShopInfo info : shopItems) {
                MapItemShowBean bean = new MapItemShowBean();
                bean.address = info.address;
                bean.content = info.description;
                bean.deadline = "";
                if (!StringUtils.isEmpty(info.distsqr)) {
                    bean.distance = Double.parseDouble(info.distsqr);
                } else {
                    bean.distance = 0;
                }
                bean.picUrl = info.shopimage;
                bean.reward = "";
                bean.scenename = info.name;
                listRes.add(bean);
            }
        } else if (orderItems != null) {
            for (OrderInfo info : orderItems) {
                MapItemShowBean bean = new MapItemShowBean();
                bean.address = info.address;
                bean.content = info.demanderphone;
                bean.deadline = info.createtime;
                bean.distance = info.demanderdistance;
                bean.picUrl = info.demanderimage;
                bean.reward = info.totalprice + "";
                bean.scenename = info.demander;
                listRes.add(bean);
            }
        }
        return listRes;
    }

    /**
     * Replaced on each initViewPager call. The pager adapter reads this field at call time rather
     * than keeping its own copy.
     */
    private List<View> viewList;

    /**
     * Builds one card per item and installs a new adapter and listeners on every call. The strip
     * is shown, with the locate buttons swapped, only when there are items and isAutoRefresh is
     * false. An empty list hides it.
     */
    private void initViewPager(List<MapItemShowBean> mapItems) {
        if (mapItems.size() > 0 && !isAutoRefresh) {
            viewpager.setVisibility(View.VISIBLE);
            fast_location_iv.setVisibility(View.GONE);
            fast_location_iv1.setVisibility(View.VISIBLE);
        }
        // 填充ViewPager的数据适配器
        viewList = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < mapItems.size(); i++) {
            MapItemShowBean bean = mapItems.get(i);
            View pageView = inflater.inflate(R.layout.tohelp_list_item, null);
            CircleImageView userimg_iv = (CircleImageView) pageView.findViewById(R.id.userimg_iv);
            TextView address_tv = (TextView) pageView.findViewById(R.id.address_tv);
            TextView reward_tv = (TextView) pageView.findViewById(R.id.reward_tv);
            TextView tohelp_content_tv = (TextView) pageView.findViewById(R.id.tohelp_content_tv);
            TextView scence_tv = (TextView) pageView.findViewById(R.id.scence_tv);
            TextView forward_tv = (TextView) pageView.findViewById(R.id.forward_tv);
            TextView deadline_second_tv = (TextView) pageView.findViewById(R.id.deadline_second_tv);
            TextView deadline_minute_tv = (TextView) pageView.findViewById(R.id.deadline_minute_tv);
            TextView deadline_hour_tv = (TextView) pageView.findViewById(R.id.deadline_hour_tv);
            LinearLayout deadline_layout = (LinearLayout) pageView.findViewById(R.id.deadline_layout);
            // An empty reward leaves the text blank. Otherwise getReward's result is shown with
            // the 元 suffix.
            if (!StringUtils.isEmpty(bean.reward)) {
                reward_tv.setText(getReward(bean.reward) + "元");
            } else {
                reward_tv.setText("");
            }
            scence_tv.setText(bean.scenename);
            // Divides by 1000 and rounds to one decimal. For example, a distance of 1234 gives
            // 12.34, which rounds to 12 and then becomes 1.2 公里.
            forward_tv.setText((Math.round(bean.distance / 1000 * 10) / 10f) + "公里");
            if (!StringUtils.isEmpty(bean.deadline)) {
                // 计算距截止时间剩余的时、分、秒
                deadline_layout.setVisibility(View.VISIBLE);
                // The remaining time is split into total hours, minutes within the hour and
                // seconds within the minute. For example, 3,725,000 ms shows 01:02:05. Hours are
                // not wrapped at 24, so 90,000,000 ms shows 25 hours.
                long time = DateTimeUtil.getMillionBetweenDates(DateTimeUtil.getFormatDateTime(new Date()), bean.deadline);
                int hour = (int) (time / 1000 / 60 / 60);
                int minute = (int) (time % (3600 * 1000) / (60 * 1000));
                int second = (int) (time % (60 * 1000) / 1000);
                if (hour < 10) {
                    deadline_hour_tv.setText("0" + hour);
                } else {
                    deadline_hour_tv.setText(hour + "");
                }
                if (minute < 10) {
                    deadline_minute_tv.setText("0" + minute);
                } else {
                    deadline_minute_tv.setText(minute + "");
                }
                if (second < 10) {
                    deadline_second_tv.setText("0" + second);
                } else {
                    deadline_second_tv.setText(second + "");
                }
            } else {
                deadline_layout.setVisibility(View.GONE);
            }
            address_tv.setText(bean.address);
            tohelp_content_tv.setText(bean.content);
            if (!StringUtils.isEmpty(bean.picUrl)) {
                GlobalVarible.kjb.display(userimg_iv, bean.picUrl);
            } else {
                userimg_iv.setImageDrawable(getResources().getDrawable(R.drawable.user_map));
            }
            viewList.add(pageView);
        }
        if (mapItems.size() == 0) {
            viewpager.setVisibility(View.INVISIBLE);
        }
        PagerAdapter pagerAdapter = new PagerAdapter() {

            // Pages are the prebuilt views in viewList, so the key returned by instantiateItem is
            // the view itself. isViewFromObject compares by identity to match.
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // The bounds check covers a call for a position past the end of the current list.
                if (position < viewList.size())
                    container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = viewList.get(position);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Picks the current bean by the card's position in the list for the
                        // current mode. In USAGE_TYPE "0", both currentHelpBean and
                        // currentOrderBean are set when the position fits each list, and
                        // startHelpDescription then checks both.
                        if (GlobalVarible.isShop) {
                            if (position < GlobalVarible.shopListInfos.size()) {
                                currentShopBean = GlobalVarible.shopListInfos.get(position);
                            }
                        } else {
                            if ("0".equals(GlobalVarible.USAGE_TYPE)) {
                                if (position < GlobalVarible.toHelpListInfos.size()) {
                                    currentHelpBean = GlobalVarible.toHelpListInfos.get(position);
                                }
                                if (position < GlobalVarible.ordersListInfos.size()) {
                                    currentOrderBean = GlobalVarible.ordersListInfos.get(position);
                                }
                            } else {
                                if (position < GlobalVarible.ordersListInfos.size()) {
                                    currentOrderBean = GlobalVarible.ordersListInfos.get(position);
                                }
                            }
                        }
                        startHelpDescription();
                    }
                });
                container.addView(view);
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        };
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the markers in step with the strip. The page index becomes the only selected
            // item in the mode's list, and the markers are redrawn without moving the camera.
            // Setting isAutoRefresh to false also brings back the user's location marker.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (GlobalVarible.isShop) {
                    for (int i = 0; i < GlobalVarible.shopListInfos.size(); i++) {
                        ShopInfo info = GlobalVarible.shopListInfos.get(i);
                        if (i == position) {
                            info.isSelected = true;
                        } else {
                            info.isSelected = false;
                        }
                    }
                    isAutoRefresh = false;
                    addShopMarkersOnly(GlobalVarible.shopListInfos);
                } else {
                    if ("0".equals(GlobalVarible.USAGE_TYPE)) {
                        for (int i = 0; i < GlobalVarible.toHelpListInfos.size(); i++) {
                            ToHelpInfo info = GlobalVarible.toHelpListInfos.get(i);
                            if (i == position) {
                                info.isSelected = true;
                            } else {
                                info.isSelected = false;
                            }
                        }
                        isAutoRefresh = false;
                        addMarkersOnly(GlobalVarible.toHelpListInfos);
                    } else {
                        for (int i = 0; i < GlobalVarible.ordersListInfos.size(); i++) {
                            ToHelpInfo info = GlobalVarible.ordersListInfos.get(i);
                            if (i == position) {
                                info.isSelected = true;
                            } else {
                                info.isSelected = false;
                            }
                        }
                        isAutoRefresh = false;
                        addMarkersOnly(GlobalVarible.ordersListInfos);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0,
                                       float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Swipe signals past the ends of the strip: item 0 behaves like page_up_iv and item 1 like
        // page_down_iv. Both switch to non-first mode and request data again.
        viewpager.setMyDirectListener(new SideViewPager.MyDirectListener() {

            @Override
            public void getsliderLister(int item) {
                switch (item) {
                    case 0:
                        if (currentPage > 1) {
                            currentPage--;
                        } else {
                            currentPage = 1;
                        }
                        isFirstShowMap = false;
                        getHelpList(currentPage);
                        break;
                    case 1:
                        if (GlobalVarible.isShop) {
                            // A next page is requested only after a full page of 10. A short page
                            // is fetched again at the same number.
                            if (GlobalVarible.shopListInfos.size() == 10) {
                                currentPage++;
                            }
                        } else {
                            if ("0".equals(GlobalVarible.USAGE_TYPE)) {
                                if (GlobalVarible.toHelpListInfos.size() == 10) {
                                    currentPage++;
                                }
                            } else {
                                if (GlobalVarible.ordersListInfos.size() == 10) {
                                    currentPage++;
                                }
                            }
                        }
                        isFirstShowMap = false;
                        getHelpList(currentPage);
                        break;
                }
            }

        });
    }

    /**
     * Registered in setUpMap but does nothing.
     */
    @Override
    public void onMapLoaded() {
    }

    /**
     * 帮帮详情的页面跳转
     */
    private void startHelpDescription() {
        if (GlobalVarible.isShop) {
            if (currentShopBean != null) {
                Intent intent = new Intent(ToHelpAty.this, ShoppingAty.class);
                startActivity(intent);
            }
        } else {
            if ("0".equals(GlobalVarible.USAGE_TYPE)) {
                if (currentHelpBean != null) {
                    if (currentHelpBean.tasktype.equals("0")) {
                        UserService.toHelpDetail(currentHelpBean.id, "false");
                        GlobalVarible.TASK_TYPE = 0;
                    }
                }
                if (currentOrderBean != null) {
                    if (currentOrderBean.tasktype.equals("2")) {
                        UserService.getCampusOrderDetail(currentOrderBean.id, GlobalVarible.USER_ID);
                        GlobalVarible.TASK_TYPE = 2;
                    }
                }
            }
            // In USAGE_TYPE "1", only currentOrderBean is used, and its tasktype chooses between
            // the campus order detail and the help detail request.
            if ("1".equals(GlobalVarible.USAGE_TYPE)) {
                if (currentOrderBean != null) {
                    if (currentOrderBean.tasktype.equals("2")) {
                        UserService.getCampusOrderDetail(currentOrderBean.id, GlobalVarible.USER_ID);
                        GlobalVarible.TASK_TYPE = 2;
                    }
                }
                if (currentOrderBean != null) {
                    if (currentOrderBean.tasktype.equals("0")) {
                        UserService.toHelpDetail(currentOrderBean.id, "false");
                        GlobalVarible.TASK_TYPE = 0;
                    }
                }
            }
        }
    }

    /**
     * Copies the fields of the loaded detail into extras for ToHelpDetailAty, with the reward
     * formatted by getReward. The image comes from currentHelpBean when it is set, otherwise from
     * currentOrderBean, so at least one of them must be non-null.
     */
    public void showDetailPop(ToHelpDetailInfo toHelpDetail) {
        Intent intent = new Intent(ToHelpAty.this, ToHelpDetailAty.class);
        intent.putExtra("taskid", toHelpDetail.taskid);
        intent.putExtra("reward", getReward(toHelpDetail.reward));
        intent.putExtra("distance", toHelpDetail.distance);
        intent.putExtra("deadline", toHelpDetail.deadline);
        intent.putExtra("content", toHelpDetail.content);
        intent.putExtra("beans", toHelpDetail.beans);
        intent.putExtra("longitude", toHelpDetail.longitude);
        intent.putExtra("latitude", toHelpDetail.latitude);
        intent.putExtra("pictures", toHelpDetail.pictures);
        intent.putExtra("useraddress", toHelpDetail.useraddress);
        intent.putExtra("phone", toHelpDetail.phone);
        if(currentHelpBean!=null) {
            intent.putExtra("image", currentHelpBean.userimage);
        } else {
            intent.putExtra("image", currentOrderBean.userimage);
        }
        intent.putExtra("isReview", "false");
        startActivity(intent);
    }

    @Override
    public void onTouch(MotionEvent arg0) {
    }


    /**
     * Grid adapter over the list passed in by message 510. Tapping a "scene" entry runs
     * goForActivity. For "module" entries, two fixed scene ids each open their own screen, and any
     * other id or type does nothing.
     */
    public class MyRecycleAdapter extends RecyclerView.Adapter<ViewHolder> {
        ArrayList<ResponseScenseBean.ScenseInfo> scenseInfos;

        public MyRecycleAdapter(ArrayList<ResponseScenseBean.ScenseInfo> info) {
            scenseInfos = info;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent but attachToRoot false, so the RecyclerView can add the
            // item itself with the grid's layout params.
            View view = LayoutInflater.from(ToHelpAty.this).inflate(R.layout.aty_top_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ResponseScenseBean.ScenseInfo scenseInfo = scenseInfos.get(position);
            GlobalVarible.kjb.display(holder.sceneicon, scenseInfo.sceneicon);
            holder.scenename.setText(scenseInfo.scenename);
            holder.ll_top.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (scenseInfo.scenetype) {
                        case "scene":
                            goForActivity(scenseInfo);
                            break;

                        case "module":
                            if (scenseInfo.sceneid.equals("campus.foodorder")) {
                                startActivity(new Intent(ToHelpAty.this, SchoolDealerListAty.class));
                            } else if (scenseInfo.sceneid.equals("campus.announce")) {
                                Intent intent = new Intent(ToHelpAty.this, SchoolMsgAty.class);
                                startActivity(intent);
                            }
                            break;

                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is capped at 4 rather than taken whole from scenseInfos. With the 4-column
            // grid set in the 510 handler, this fills at most one row.
            return Math.min(4, scenseInfos.size());
        }
    }

    /**
     * Holds the icon, name and clickable row of one scene tile. The lookups happen once, when the
     * holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sceneicon;
        TextView scenename;
        LinearLayout ll_top;

        ViewHolder(View view) {
            super(view);
            ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
            sceneicon = (ImageView) view.findViewById(R.id.sceneicon);
            scenename = (TextView) view.findViewById(R.id.scenename);
        }
    }
}
