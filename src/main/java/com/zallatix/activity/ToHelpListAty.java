/*
 * Shows a pull-to-refresh list of tasks, shops or orders near the current GPS position, ten rows
 * per page, and opens a tapped row into a detail screen. Fetches go out through UserService. The
 * callback set in initData reacts to message codes, reads the results from GlobalVarible fields
 * and merges them into showData. showData, currentPage and hasNext are shared by the refresh
 * listeners, onResume and the two merge methods, so reloading a page replaces its rows instead of
 * repeating them. A Timer asks for a list redraw every second until onDestroy cancels it.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.shopping.ToOrderDetailAty;
import com.zallatix.adapter.ToHelpListAdapter;
import com.zallatix.bean.ResponseGetShops;
import com.zallatix.bean.ResponseToHelp;
import com.zallatix.bean.ResponseToHelpDetailBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;
import com.zallatix.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * @Description: 待抢单列表
 */
public class ToHelpListAty extends NRBBaseAty {

	// 抢单
	@BindView(id = R.id.tohelp_lv, click = true)
	public PullToRefreshListView tohelp_lv;
	// 界面title
	@BindView(id = R.id.title_name)
	public TextView title_name;
	// 地图icon
	@BindView(id = R.id.map_iv)
	public ImageView map_iv;
	@BindView(id = R.id.title_right, click = true)
	public RelativeLayout title_right;
	@BindView(id = R.id.title_left, click = true)
	public LinearLayout title_left;
	@BindView(id = R.id.no_money_tv)
	public TextView no_money_tv;
	@BindView(id = R.id.bottom_menu_forhelp, click = true)
	public TextView bottom_menu_forhelp;
	@BindView(id = R.id.bottom_menu_tasklist, click = true)
	public TextView bottom_menu_tasklist;
	@BindView(id = R.id.bottom_menu_my, click = true)
	public TextView bottom_menu_my;
	@BindView(id = R.id.bottom_menu_tohelp, click = true)
	public TextView bottom_menu_tohelp;

	// 任务列表适配器
	private ToHelpListAdapter adapter;
	// 当前选择的Bean
	public ResponseToHelp.ToHelpInfo currentHelpBean;
	// 当前浏览的是第几页
	private int currentPage = 1;
	/**
	 * Backing list handed to the adapter. Rows are added and removed in place, and the adapter
	 * picks up the change on notifyDataSetChanged.
	 */
	private List<ResponseToHelp.ToHelpInfo> showData = new ArrayList<ResponseToHelp.ToHelpInfo>();
	/**
	 * True when the last pull-up moved on to a new page. When false, the merge methods first drop
	 * the current page's rows and then append, so a reloaded page is not duplicated.
	 */
	private boolean hasNext = false;
	/**
	 * Drives the once-per-second redraw and is cancelled in onDestroy.
	 */
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.main_title_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_tohelp_list);
		setTitileResId(R.layout.view_title_tohelplist);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
		timer = new Timer();
		// The first tick comes after 1000 ms and then one tick every 1000 ms follows.
		timer.schedule(new TimerTaskTest(), 1000, 1000);
	}

	// 每秒刷新一次列表
	public class TimerTaskTest extends TimerTask {
		@Override
		public void run() {
			// Only posts message 111 instead of touching the list from the Timer's background
			// thread; case 111 in initData's callback does the redraw.
			mHandler.sendEmptyMessage(111);
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		getIntent();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("便民服务");
		// The empty-state label is visible only while showData has no rows. The same check runs
		// again after each merge.
		if(showData!=null&&showData.size()>0){
			no_money_tv.setVisibility(View.INVISIBLE);
		}else{
			no_money_tv.setVisibility(View.VISIBLE);
		}
	
		ViewFactory.setIconColor(map_iv, 255, 255, 255, 255);
		adapter = new ToHelpListAdapter(ToHelpListAty.this, showData);
		tohelp_lv.setAdapter(adapter);
		// BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
		tohelp_lv.setMode(PullToRefreshBase.Mode.BOTH);
		tohelp_lv
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 刷新
						currentPage = 1;
						// With currentPage at 1 the merge clears showData before adding the
						// results.
						refreshData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 加载
						if (showData.size() == currentPage * 10) {
							currentPage++;
							hasNext = true;
						} else {
							hasNext = false;
						}
						refreshData();
					}
				});

		// 任务点击监听
		tohelp_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// In shop mode the rows come from changeData, which assigns no tasktype, so a tap
				// opens the shopping screen rather than a task detail.
				if (GlobalVarible.isShop) {
					Intent intent = new Intent(ToHelpListAty.this, ShoppingAty.class);
					startActivity(intent);
				} else {
					// The row id serves as the index into showData. The size check keeps it in
					// range before the cast to int.
					if (showData.size() > id && showData.get((int) id) != null) {
						currentHelpBean = showData.get((int) id);
						startHelpDescription();
					}
				}
			}
		});
		currentPage = 1;
		// First load of page 1 once the listeners are installed.
		refreshData();
	}
	
	private void refreshData() {
		System.gc();
		getHelpList(currentPage);
	}

	/**
	 * @Title: newDataRec
	 * @Description: 最新任务列表返回
	 * @param infos
	 * @return: void
	 */
	private void newDataRec(List<ResponseToHelp.ToHelpInfo> infos) {
		// Stops the refresh spinner whether or not any rows arrived.
		tohelp_lv.onRefreshComplete();
		if (currentPage == 1) {
			showData.clear();
		} else {
			if (!hasNext) {
				// Reload of the same page: removes indices from (currentPage-1)*10 up to the end.
				// For example, page 3 with 25 rows removes 24 down to 20 and leaves 20. Counting
				// down keeps the remaining indices valid while removing.
				for (int i = showData.size() - 1; i >= (currentPage - 1) * 10; i--) {
					showData.remove(i);
				}
			}
		}
		if (infos.size() == 0) {
			adapter.notifyDataSetChanged();
			// An empty result steps currentPage back, never below 1. For example, an empty page 3
			// returns to 2, so the next pull-up asks for page 3 again.
			currentPage--;
			if (currentPage < 1) {
				currentPage = 1;
			}
		} else {
			showData.addAll(infos);
			adapter.notifyDataSetChanged();
		}
		if(showData!=null&&showData.size()>0){
			no_money_tv.setVisibility(View.INVISIBLE);
		}else{
			no_money_tv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Follows the same paging merge as newDataRec, but shop records go through changeData before
	 * they are appended.
	 */
	private void newShopDataRec(List<ResponseGetShops.ShopInfo> infos) {
		tohelp_lv.onRefreshComplete();
		if (currentPage == 1) {
			showData.clear();
		} else {
			if (!hasNext) {
				for (int i = showData.size() - 1; i >= (currentPage - 1) * 10; i--) {
					showData.remove(i);
				}
			}
		}
		if (infos.size() == 0) {
			adapter.notifyDataSetChanged();
			currentPage--;
			if (currentPage < 1) {
				currentPage = 1;
			}
		} else {
			List<ResponseToHelp.ToHelpInfo> helpInfos = changeData(infos);
			showData.addAll(helpInfos);
			adapter.notifyDataSetChanged();
		}
		if(showData!=null&&showData.size()>0){
			no_money_tv.setVisibility(View.INVISIBLE);
		}else{
			no_money_tv.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Copies each shop's name, description, distance, image and address into a new task row so the
	 * task adapter can show it. id and tasktype are not assigned here. The output keeps the
	 * input's order and size.
	 */
	private List<ResponseToHelp.ToHelpInfo> changeData(List<ResponseGetShops.ShopInfo> infos) {
		List<ResponseToHelp.ToHelpInfo> sceneInfos = new ArrayList<ResponseToHelp.ToHelpInfo>();
		for (ResponseGetShops.ShopInfo info : infos) {
			ResponseToHelp.ToHelpInfo sceneInfo = new ResponseToHelp.ToHelpInfo();
			sceneInfo.scenename = info.name;
			sceneInfo.taskdescription = info.description;
			sceneInfo.distance = info.shopdistance;
			sceneInfo.userimage = info.shopimage;
			sceneInfo.taskaddress = info.address;
			sceneInfos.add(sceneInfo);
		}
		return sceneInfos;
	}

	@Override
	public void initData() {
		super.initData();

		// Most cases read their payload from GlobalVarible fields rather than from the message
		// itself.
		mCallBack = new HanderCallBack() {

			@Override
			public void onReciveMessage(int msgWhat) {
				switch (msgWhat) {
					// Codes 11021, 11022, 1102, 11020 and 11023 all retry opening the selected
					// row's detail, and do nothing if no row has been tapped.
					case 11021 : {
						if (currentHelpBean != null) {
							startHelpDescription();
						}
						break;
					}
					case 11022 : {
						if (currentHelpBean != null) {
							startHelpDescription();
						}
						break;
					}
					case 157 : {
						// Repeats the title_left steps for a known universal scene id: select it,
						// clear the description and request its details.
						GlobalVarible.currentSceneId = GlobalVarible.wannengScenceId;
						GlobalVarible.scenseDescription = "";
						UserService.getSenesDetail(GlobalVarible.currentSceneId);
						break;
					}
					case 1102 : {
						if (currentHelpBean != null) {
							startHelpDescription();
						}
						break;
					}
					case 11020 : {
						if (currentHelpBean != null) {
							startHelpDescription();
						}
						break;
					}
					case 11023 : {
						if (currentHelpBean != null) {
							startHelpDescription();
						}
						break;
					}
					case 127 : {
						Intent intent = new Intent();
						intent.setClass(ToHelpListAty.this,
								ForHelpAty.class);
						// Opens ForHelpAty with the scene id and description currently held in
						// GlobalVarible.
						intent.putExtra("type", "0");
						intent.putExtra("sceneid", GlobalVarible.currentSceneId);
						intent.putExtra("sceneDescription", GlobalVarible.scenseDescription);
						startActivity(intent);
						break;
					}
					// 任务详情返回
					case 106 : {
						ResponseToHelpDetailBean.ToHelpDetailInfo bean = GlobalVarible.toHelpDetailInfo;
						showDetailPop(bean);
						break;
					}
					// 接单成功
					case 107 : {
						toast("接单成功!请到任务列表中查看!");
						Intent intent = new Intent(ToHelpListAty.this,
								TaskListAty.class);
						intent.putExtra("OpenPage", 1);
						intent.putExtra("OpenCategory", 1);
						startActivity(intent);
						break;
					}
					case 1111 : {
						// Only the cancel callback acts, opening AddAbilityAty; the OK callback is
						// empty. Code 1112 shows the same dialog.
						new CommonDialog(ToHelpListAty.this, "提示信息",
								"您尚未添加此能力，不能抢活。是否进行添加能力？", "取消", "确定", false,
								new CommonDialog.CommonDialogClickListener() {

									@Override
									public void OnCommonDialogClickOk() {
									}

									@Override
									public void OnCommonDialogClickCancel() {
										showActivity(ToHelpListAty.this,
												AddAbilityAty.class);
									}
								}).showAtLocation(getWindow().getDecorView(),
								Gravity.CENTER, 0, 0);
						break;
					}
					case 1112 : {
						new CommonDialog(ToHelpListAty.this, "提示信息",
						"您尚未添加此能力，不能抢活。是否进行添加能力？", "取消", "确定", false,
						new CommonDialog.CommonDialogClickListener() {

							@Override
							public void OnCommonDialogClickOk() {
							}

							@Override
							public void OnCommonDialogClickCancel() {
								showActivity(ToHelpListAty.this,
										AddAbilityAty.class);
							}
						}).showAtLocation(getWindow().getDecorView(),
						Gravity.CENTER, 0, 0);
						break;
					}
					// 订单详情返回
					case 925 : {
						// Dereferences currentHelpBean directly, so a row must have been tapped
						// before this arrives.
						GlobalVarible.toHelpDetailInfo.taskid = currentHelpBean.id;
						// A missing order record ends here with a toast and no navigation.
						if (GlobalVarible.toOrderDetailInfo.cp_orderinfo == null) {
							toast("订单信息有误！");
							return;
						}
						Intent intent = new Intent(ToHelpListAty.this,
								ToOrderDetailAty.class);
						intent.putExtra("beans",
								GlobalVarible.toOrderDetailInfo.beans);
						startActivity(intent);
						break;
					}
					case 101 : {
						// Codes 101 and 924 merge task and order lists through newDataRec, and 923
						// merges shops through newShopDataRec.
						newDataRec(GlobalVarible.toHelpListInfos);
						break;
					}
					case 923 : {
						newShopDataRec(GlobalVarible.shopListInfos);
						break;
					}
					case 924 : {
						newDataRec(GlobalVarible.ordersListInfos);
						break;
					}
					case 111 : {
						// The null check covers a tick that arrives before initWidget has created
						// the adapter.
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						break;
					}

					// 登录失效
					case 401 : {
						// The cancel callback clears the stored login and replaces the current
						// activity with LoginAty; the OK callback does nothing.
						new CommonDialog(ToHelpListAty.this, "提示信息",
								"登陆失效，请重新登录！", null, "确定", false,
								new CommonDialog.CommonDialogClickListener() {

									@Override
									public void OnCommonDialogClickOk() {
									}

									@Override
									public void OnCommonDialogClickCancel() {
										AppInit.loginOutUserInfo();
										AppContext.getCurrentActivity().skipActivity(
												AppContext.getCurrentActivity(),
												LoginAty.class);
									}
								}).showAtLocation(
								getWindow().getDecorView(),
								Gravity.CENTER, 0, 0);
						break;
					}
					default :
						break;
				}
			}
		};
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.title_left : {
				// Without a known universal scene id, it is fetched from the config under
				// "universalScene". Otherwise it is selected directly, as case 157 does.
				if (StringUtils.isEmpty(GlobalVarible.wannengScenceId)) {
					UserService.getConfigInfo("universalScene");
				} else {
					GlobalVarible.currentSceneId = GlobalVarible.wannengScenceId;
					GlobalVarible.scenseDescription = "";
					UserService.getSenesDetail(GlobalVarible.currentSceneId);
				}
				break;
			}
			case R.id.title_right : {
				onBackPressed();
				break;
			}
			case R.id.bottom_menu_forhelp : {
				showActivity(this, ToHelpAty.class);
				break;
			}

			case R.id.bottom_menu_tasklist : {
				showActivity(this, NearByLifeAty.class);
				break;
			}
			// 进入我的界面
			case R.id.bottom_menu_my : {
				showActivity(this, MyAty.class);
				break;
			}
			case R.id.bottom_menu_tohelp : {
				showActivity(this, TaskListAty.class);
				break;
			}
			default :
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further 111 messages from being posted once the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the current page in place. For example, page 2 with 20 rows has indices 10-19
		// dropped by the merge, and the fresh results are added.
		hasNext = false;
		getHelpList(currentPage);
	}

	/**
	 * @Title: getHelpList
	 * @Description: 获取接单任务列表
	 * @return: void
	 */
	private void getHelpList(int page) {
		AMapLocation mapLocation = GPSService.getInstance()
				.getCurrentLoctionMsg();
		if (mapLocation != null) {
			double longitude = mapLocation.getLongitude();
			double latitude = mapLocation.getLatitude();
			// Both coordinates below 10 count as no fix. For example, 0,0 is rejected while
			// longitude 116.4 with latitude 39.9 passes. Message 100 is posted after 200 ms and
			// the spinner is stopped.
			if (longitude < 10 && latitude < 10) {
				// 定位数据无效
				mHandler.sendEmptyMessageDelayed(100, 200);
				tohelp_lv.onRefreshComplete();
			} else {
				// Shop mode fetches shops; otherwise USER_TYPE "0" fetches tasks and any other
				// type fetches orders. Each request asks for 10 rows of the given page, which
				// matches the *10 paging arithmetic, and the coordinates are narrowed to float.
				if (GlobalVarible.isShop) {
					UserService.getShopsInfo((float) longitude,
							(float) latitude, "", page, 10);
				} else {
					if ("0".equals(GlobalVarible.USER_TYPE)) {
						UserService.toHelpListInfo((float) longitude,(float) latitude, "",page, 10);
					} else {
						UserService.getOrdersInfo((float) longitude,
								(float) latitude, "", page, 10);
					}
				}
			}
		} else {
			// With no location yet, only the spinner is stopped, so the pull gesture does not stay
			// open.
			tohelp_lv.onRefreshComplete();
		}
	}

	/**
	 * @Title: startHelpDescription
	 * @Description: 接单
	 * @return: void
	 */
	private void startHelpDescription() {
		// Only task types "0" and "2" lead to a request; a null or other tasktype ignores the tap.
		// TASK_TYPE records which kind of detail was requested.
		if(currentHelpBean!=null&&currentHelpBean.tasktype!=null){
			String type = currentHelpBean.tasktype;
			if (type.equals("0")) {
				// 获取任务详细
				UserService.toHelpDetail(currentHelpBean.id, "false");
				GlobalVarible.TASK_TYPE = 0;
			}
			if (type.equals("2")) {
				UserService.getCampusOrderDetail(currentHelpBean.id, GlobalVarible.USER_ID);
				GlobalVarible.TASK_TYPE = 2;
			}
		}
	}

	public void showDetailPop(ResponseToHelpDetailBean.ToHelpDetailInfo detailInfo) {
		Intent intent = new Intent(ToHelpListAty.this, ToHelpDetailAty.class);
		intent.putExtra("taskid", detailInfo.taskid);
		// Reward is passed through getReward before it is put into the extras; the other fields go
		// in as they are.
		intent.putExtra("reward", getReward(detailInfo.reward));
		intent.putExtra("distance", detailInfo.distance);
		intent.putExtra("deadline", detailInfo.deadline);
		intent.putExtra("content", detailInfo.content);
		intent.putExtra("beans", detailInfo.beans);
		intent.putExtra("longitude", detailInfo.longitude);
		intent.putExtra("latitude", detailInfo.latitude);
		intent.putExtra("pictures", detailInfo.pictures);
		intent.putExtra("useraddress", detailInfo.useraddress);
		intent.putExtra("phone", detailInfo.phone);
		startActivity(intent);
	}

}
