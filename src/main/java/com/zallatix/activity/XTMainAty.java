/*
 * Hosts the main screen: five bottom tabs, each backed by a fragment placed in one container and
 * switched by hiding and showing rather than replacing. Tab taps go through widgetClick. It
 * debounces the tap and blocks guest users with a login prompt. It then stops the browser and map
 * fragments, repaints the tab bar through initBottom and shows the chosen fragment. Messages
 * arrive as integer codes at the two handler callbacks built in initData, which forward them to
 * the current tab's fragment or open dialogs and activities. State is shared through GlobalVarible
 * and StaticVarible, and currentIndex decides which fragment a message may reach.
 */
package com.zallatix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.activity.main.BrowserFragment;
import com.zallatix.activity.main.MainFragment;
import com.zallatix.activity.main.MyFragment;
import com.zallatix.activity.main.NearByFragment;
import com.zallatix.activity.main.ToHelpFragment;
import com.zallatix.activity.main.ZYZFragment;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.bean.ResponseGetMainNewsBean;
import com.zallatix.bean.ResponseGetMainNewsBean.GetNewsInfo;
import com.zallatix.bean.ResponseGetNewMainNewsBean;
import com.zallatix.bean.ResponseToHelpDetailBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.CommonDialog.CommonDialogClickListener;
import com.zallatix.view.MainAdDialog;
import com.zallatix.view.SignInSuccessDialog;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * The inherited mCallBack and mCallBack1 fields are assigned in initData; every message this
 * screen reacts to is dispatched from those two callbacks.
 */
public class XTMainAty extends NRBBaseAty {

	@BindView(id = R.id.bottom_menu_one, click = true)
	public LinearLayout bottom_menu_one;

	@BindView(id = R.id.bottom_menu_one_img)
	public ImageView bottom_menu_one_img;

	@BindView(id = R.id.bottom_menu_one_tv)
	public TextView bottom_menu_one_tv;

	@BindView(id = R.id.bottom_menu_two, click = true)
	public LinearLayout bottom_menu_two;

	@BindView(id = R.id.bottom_menu_two_img)
	public ImageView bottom_menu_two_img;

	@BindView(id = R.id.bottom_menu_two_tv)
	public TextView bottom_menu_two_tv;

	@BindView(id = R.id.bottom_menu_three, click = true)
	public LinearLayout bottom_menu_three;

	@BindView(id = R.id.bottom_menu_three_img)
	public ImageView bottom_menu_three_img;

	@BindView(id = R.id.bottom_menu_three_tv)
	public TextView bottom_menu_three_tv;

	@BindView(id = R.id.bottom_menu_four, click = true)
	public LinearLayout bottom_menu_four;

	@BindView(id = R.id.bottom_menu_four_img)
	public ImageView bottom_menu_four_img;

	@BindView(id = R.id.bottom_menu_four_tv)
	public TextView bottom_menu_four_tv;

	/**
	 * The fifth tab is driven by this image alone; widgetClick matches it together with the four
	 * menu layouts above.
	 */
	@BindView(id = R.id.fast_releas_iv, click = true)
	public ImageView fast_releas_iv;

	@BindView(id = R.id.bottom_menu_five_tv)
	public TextView bottom_menu_five_tv;

	/**
	 * Unread-message badge: hidden in initWidget, shown with the cached count in onResume, and
	 * hidden again by message 153 when the count is zero.
	 */
	@BindView(id = R.id.tv_message_no)
	public TextView tv_message_no;

	// 主页
	private Fragment one;

	// 叫帮手
	private Fragment two;

	// 苏州码头
	private Fragment three;

	// 我的
	private Fragment four;

	// 万能地址
	private Fragment five;
	@BindView(id = R.id.v4_drawerlayout)
	public DrawerLayout v4_drawerlayout;

	private Fragment currentFragment = new Fragment();

	@Override
	public void initBottomNavagation() {
	}

	/**
	 * The status bar color and the FrameActivity options (no title bar, root layout, bottom
	 * navigation mode, no swipe) are all assigned before super.onCreate runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// 设置状态栏颜色
		StatusBarUtil.setStatusBarColor(this, R.color.main_title_color);
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.aty_main);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public void initWidget() {
		// Order matters: setDefaultFragment must fill in one before showFrament(one), because
		// showFrament does nothing for a null fragment.
		super.initWidget();
		tv_message_no.setVisibility(View.INVISIBLE);
		setDefaultFragment();
		showFrament(one);
		initBottom(1);
		// LOCK_MODE_LOCKED_CLOSED keeps the drawer closed and stops the user from opening it with
		// a swipe.
		v4_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	private FragmentTransaction switchFragment(Fragment targetFragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (!targetFragment.isAdded()) {
			if (null != currentFragment) {
				transaction.hide(currentFragment);
			}
			transaction.add(R.id.fl_detail_container, targetFragment,
					targetFragment.getClass().getName());
		} else {
			transaction.hide(currentFragment).show(targetFragment);
		}
		currentFragment = targetFragment;
		return transaction;
	}

	/**
	 * Builds a single transaction that hides every existing tab fragment other than the target,
	 * then shows the target. Tabs never created stay null and are skipped. For example, with one
	 * and two present, four and five null and the target three, it hides one and two and shows
	 * three. A null target commits nothing.
	 */
	private void showFrament(Fragment fragment) {

		if (fragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();

			if (one != null && fragment != one)
				transaction.hide(one);

			if (fragment != two && null != two)
				transaction.hide(two);

			if (fragment != three && null != three)
				transaction.hide(three);

			if (fragment != four && null != four) {
				transaction.hide(four);
			}

			if (fragment != five && null != five) {
				transaction.hide(five);
			}

			transaction.show(fragment);
			transaction.commit();
		}

	}

	/**
	 * 设置默认Fragment
	 */
	private void setDefaultFragment() {
		// Looking fragments up by tag picks up instances the FragmentManager restored after the
		// activity was recreated, so they are reused instead of added a second time.
		one = getSupportFragmentManager().findFragmentByTag("one");
		two = getSupportFragmentManager().findFragmentByTag("two");
		three = getSupportFragmentManager().findFragmentByTag("three");
		four = getSupportFragmentManager().findFragmentByTag("four");
		five = getSupportFragmentManager().findFragmentByTag("five");
		// When "one" was restored, the other fields keep whatever the lookups returned, null
		// included, and no new home fragment is added.
		if (one != null)
			return;

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		one = new MainFragment();

		transaction.add(R.id.fl_detail_container, one, "one");

		transaction.commit();
	}

	/**
	 * 设置叫帮手Fragment
	 */
	private void createTwoFragment() {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		// Tab two is rebuilt on every visit: any previous ToHelpFragment is removed in the same
		// transaction that adds the new one, so only one instance carries the "two" tag.
		if (null != two) {
			transaction.remove(two);
		}
		two = new ToHelpFragment();
		transaction.add(R.id.fl_detail_container, two, "two");

		transaction.commit();
	}

	/**
	 * 设置苏州码头
	 */
	private void createThreeFragment() {

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		// Callers create this only while three is null, so the NearByFragment is built once and
		// then reused by showFrament.
		three = new NearByFragment();

		transaction.add(R.id.fl_detail_container, three, "three");

		transaction.commit();
	}

	/**
	 * 设置个人页面
	 */
	private void createFourFragment() {

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		// Built once like three; widgetClick guards it with a null check, and later visits only
		// show it and refresh the user center data.
		four = new MyFragment();

		transaction.add(R.id.fl_detail_container, four, "four");

		transaction.commit();
	}

	/**
	 * 设置万能地址
	 */
	private void createFiveFragment() {

		// The url is passed through Utils.getStringUrl and written back to the global before being
		// handed to the fragment.
		GlobalVarible.wwdz_webpage_url = Utils.getStringUrl(GlobalVarible.wwdz_webpage_url);

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// Like tab two, the browser fragment is replaced on every visit, so each visit starts with
		// fresh arguments.
		if (null != five) {

			transaction.remove(five);
		}

		five = new BrowserFragment();

		// 設置 Fragment 的傳值狀況
		Bundle bundle = new Bundle();
		// The fragment receives the url and an "isSuishoupai" flag of "0" through its arguments
		// bundle.
		bundle.putString("url", GlobalVarible.wwdz_webpage_url);
		bundle.putString("isSuishoupai", "0");
		five.setArguments(bundle);

		transaction.add(R.id.fl_detail_container, five, "five");

		transaction.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the pair requestCode 10 with resultCode 10 reloads the scene list; other result
		// codes for request 10 are ignored.
		if (requestCode == 10 && resultCode == 10) {
			UserService.getSenesList();
		}

		// The scan result is read from the "extra_string" extra. A null data intent skips the
		// whole block.
		if (requestCode == 1024 && resultCode == RESULT_OK) {
			if (data != null) {
				//获取扫描结果
				Bundle bundle = data.getExtras();
				String result = bundle.getString("extra_string");
				Log.e("扫描结果：", result);

				// Line breaks are stripped before the value is sent, so "AB\n12" becomes "AB12".
				result = result.replace("\n", "");
				Log.e("扫描结果1：", result);
				UserService.updateOrderStatus(result);
			}
		}
	}

	// 获取主页数据
	private ArrayList<GetNewsInfo> showData = new ArrayList<GetNewsInfo>();

	/**
	 * Paging over showData with pageSize 10. A first load resets to page 1. Otherwise a full list
	 * advances the page: with 20 items and currentNum 2, 20 == 2 * 10, so currentNum becomes 3 and
	 * hasNext true. A short list such as 15 items sets hasNext false and asks for page 2 again;
	 * the 158 handler then replaces that partial page.
	 */
	public void getNews(boolean isfirst) {
		if (isfirst) {
			currentNum = 1;
		} else {
			if (showData.size() == currentNum * pageSize) {
				currentNum++;
				hasNext = true;
			} else {
				hasNext = false;
			}
		}
		UserService.getMainNews(pageSize, currentNum);
	}

	// 获取首页新闻
	public void getNewNews() {
		// Requests the first-page news with a fixed count of 6.
		UserService.getFirstPageNews(6);
	}

	/**
	 * Request code linking the permission request in call to the check in
	 * onRequestPermissionsResult.
	 */
	private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2014;
	/**
	 * Holds the number from the latest call so the call can be placed after the permission dialog
	 * returns.
	 */
	private String currentPhone = "";

	// 当前选中的页面 ： one main 首页 two 叫帮手 three 苏州码头 four 个人中心
	private int currentIndex = 1;

	/**
	 * onResume reloads first-page news only while this is true; it starts true.
	 */
	public boolean needRefresh = true;

	/**
	 * Runs on every return to the screen. It restores or demands a login, fills in missing global
	 * data, refreshes the unread badge, requests ads when none are cached, registers the push
	 * device and fetches the main ad once.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	protected void onResume() {
		super.onResume();
		// With no user id in memory, the stored login is tried first; only when that fails is the
		// user sent to LoginAty.
		if (StringUtils.isEmpty(GlobalVarible.USER_ID)) {

			if (!AppInit.initUserInfo()) {
				skipActivity(this, LoginAty.class);
			} else {
				UserService.getServersList();
			}
		}
		// An empty fixed scene list triggers a request. Otherwise the home tab's middle section is
		// redrawn, but only while tab 1 is selected.
		if (GlobalVarible.fixInfoList.size() == 0) {
			UserService.getScenesFixedList();
		} else {
			if (currentIndex == 1 && one != null) {
				((MainFragment) one).initMiddle();
			}
		}

		if (needRefresh) {
			getNewNews();
		}

		// 获取未读消息数
		tv_message_no.setVisibility(View.VISIBLE);
		// The cached count is shown at once, and getUnreadMsg is then called to refresh it.
		tv_message_no.setText(StaticVarible.unreadMsgNo + "");
		UserService.getUnreadMsg();
		if (StringUtils.isEmpty(GlobalVarible.UserInfo.nickname)) {
			UserService.getUserInfo();
		}

		if (GlobalVarible.currentAdvertisings.size() == 0) {
			AMapLocation location = GPSService.getInstance()
					.getCurrentLoctionMsg();
			if (location != null) {
				double longitude = location.getLongitude();
				double latitude = location.getLatitude();
				// When both coordinates are below 10, no area lookup is made and message 100 is
				// posted after 200 ms instead.
				if (longitude < 10 && latitude < 10) {
					mHandler.sendEmptyMessageDelayed(100, 200);
				} else {
					UserService.getAreaByLocation(location.getLongitude(),
							location.getLatitude());
				}
			}

		}
		// The registration id is registered only when non-empty; otherwise it is read once more
		// and registered if that second read returns a value.
		String Registrationid = JPushInterface
				.getRegistrationID(AppContext.mApplication);
		if (!StringUtils.isEmpty(Registrationid)) {
			UserService.registerDevice(Registrationid);
		} else {
			Registrationid = JPushInterface
					.getRegistrationID(AppContext.mApplication);
			if (!StringUtils.isEmpty(Registrationid))
				UserService.registerDevice(Registrationid);
		}

		// The global flag is set as soon as the request is made, so the main ad is requested at
		// most once while the process lives, however often the screen resumes.
		if (!GlobalVarible.hasShowMainAd) {

			UserService.getAdvertisings(GlobalVarible.mainAreaId,
					GlobalVarible.mianAd);
			GlobalVarible.hasShowMainAd = true;
		}
	}

	// 防多次点击
	private long onelastclick = 0;
	private long twolastclick = 0;
	private long threelastclick = 0;
	private long fourlastclick = 0;
	private long fivelastclick = 0;
	/**
	 * Shared debounce window in ms, with one timestamp per tab. A tap at 5000 ms is accepted and
	 * stored; a tap at 5600 ms is ignored (600 < 1000); one at 6100 ms is accepted again.
	 */
	private long times = 1000;

	/**
	 * 初始化底部
	 */
	private void initBottom(int index) {
		// Records the selected tab in currentIndex and paints exactly one tab active; the other
		// four are reset to their default icon and text color.
		this.currentIndex = index;
		// 处理主页
		if (index == 1) {
			bottom_menu_one_img.setImageResource(R.drawable.bar_icon02_active);
			bottom_menu_one_tv.setTextColor(getResources().getColor(
					R.color.main_title_color));
		} else {
			bottom_menu_one_img.setImageResource(R.drawable.bar_icon02);
			bottom_menu_one_tv.setTextColor(getResources().getColor(
					R.color.bottom_text_default_color));
		}

		// 处理叫帮手
		if (index == 2) {
			bottom_menu_two_img.setImageResource(R.drawable.bar_icon01_active);
			bottom_menu_two_tv.setTextColor(getResources().getColor(
					R.color.main_title_color));
		} else {
			bottom_menu_two_img.setImageResource(R.drawable.bar_icon01);
			bottom_menu_two_tv.setTextColor(getResources().getColor(
					R.color.bottom_text_default_color));
		}

		// 处理苏州码头
		if (index == 3) {
			bottom_menu_three_img
					.setImageResource(R.drawable.bar_icon03_active);
			// The third icon is also tinted with explicit color values in both the active and
			// default branches, unlike the other tabs.
			ViewFactory.setIconColor(bottom_menu_three_img, 30, 142, 252, 255);
			bottom_menu_three_tv.setTextColor(getResources().getColor(
					R.color.main_title_color));
		} else {
			bottom_menu_three_img.setImageResource(R.drawable.bar_icon03);
			ViewFactory
					.setIconColor(bottom_menu_three_img, 102, 102, 102, 255);
			bottom_menu_three_tv.setTextColor(getResources().getColor(
					R.color.bottom_text_default_color));
		}

		// 处理我的
		if (index == 4) {
			bottom_menu_four_img.setImageResource(R.drawable.bar_icon04_active);
			bottom_menu_four_tv.setTextColor(getResources().getColor(
					R.color.main_title_color));
		} else {
			bottom_menu_four_img.setImageResource(R.drawable.bar_icon04);
			bottom_menu_four_tv.setTextColor(getResources().getColor(
					R.color.bottom_text_default_color));
		}

		// 万能地址
		if (index == 5) {
			fast_releas_iv.setImageResource(R.drawable.fast_release_active);
			bottom_menu_five_tv.setTextColor(getResources().getColor(
					R.color.main_title_color));
		} else {
			fast_releas_iv.setImageResource(R.drawable.fast_release);
			bottom_menu_five_tv.setTextColor(getResources().getColor(
					R.color.bottom_text_default_color));
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);

		switch (v.getId()) {

		// 主页
		case R.id.bottom_menu_one:

			// Tab 1 has no guest check, so it opens for users who are not logged in.
			if (System.currentTimeMillis() - onelastclick >= times) {
				onelastclick = System.currentTimeMillis();
				stopLoadUrl();
				stopMap();
				initBottom(1);
				if (one == null) {
					setDefaultFragment();
				}
				showFrament(one);
				getNewNews();
				// Same rule as in onResume: request the fixed scene list if it is empty, otherwise
				// redraw the home middle section.
				if (GlobalVarible.fixInfoList.size() == 0) {
					UserService.getScenesFixedList();
				} else {
					if (currentIndex == 1 && one != null) {
						((MainFragment) one).initMiddle();
					}
				}
			}

			break;
		// 叫帮手
		case R.id.bottom_menu_two:
			if (System.currentTimeMillis() - twolastclick >= times) {
				// The timestamp is stored before the guest check, so a blocked tap still starts
				// the one-second cooldown.
				twolastclick = System.currentTimeMillis();
				// A user whose phone equals the default placeholder phone gets the login prompt,
				// and the method returns without switching tabs.
				if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
					showTips();
					return;
				}
				// The browser load is stopped and the help map is destroyed before every switch,
				// even when the same tab is tapped again.
				stopLoadUrl();
				stopMap();
				initBottom(2);
				// Always builds a new ToHelpFragment, unlike tabs three and four, which reuse
				// theirs.
				createTwoFragment();
				showFrament(two);
			}

			break;
		case R.id.bottom_menu_three:
			if (System.currentTimeMillis() - threelastclick >= times) {
				threelastclick = System.currentTimeMillis();
				if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
					showTips();
					return;
				}
				stopLoadUrl();
				stopMap();
				initBottom(3);
				if (three == null)
					createThreeFragment();
				showFrament(three);
			}

			break;
		// 我的
		case R.id.bottom_menu_four:

			if (System.currentTimeMillis() - fourlastclick >= times) {
				fourlastclick = System.currentTimeMillis();
				if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
					showTips();
					return;
				}
				stopLoadUrl();
				stopMap();
				initBottom(4);
				if (four == null)
					createFourFragment();
				showFrament(four);
				// The user center info is requested on every accepted tap on tab four.
				UserService.getUserCenterInfo();
			}

			break;

		// 万能地址
		case R.id.fast_releas_iv:
			if (System.currentTimeMillis() - fivelastclick >= times) {
				fivelastclick = System.currentTimeMillis();
				if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
					showTips();
					return;
				}
				stopLoadUrl();
				stopMap();
				initBottom(5);
				// Creates a new BrowserFragment on each visit with the current url.
				createFiveFragment();

				showFrament(five);
			}

			break;

		}
	}

	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Two back presses within 2000 ms end the process. The first press compares against 0,
			// so it always shows the hint. For example, hint at 0 ms, second press at 1500 ms
			// exits; a press at 2500 ms shows the hint again and resets the timer.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				toast("再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				System.exit(0);
			}
			// The back event is consumed in both branches, so the default back handling never
			// finishes this activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showTips() {
		// Login prompt for guests. The ok callback does nothing; the cancel callback clears the
		// stored user and opens LoginAty from the current activity.
		CommonDialog loginPopUpWindow = new CommonDialog(this, "登录提示", "使用该功能，请先登录！",
				"看看其他的", "马上登录", false, new CommonDialogClickListener() {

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
				});
		loginPopUpWindow.showAtLocation(getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
	}

	/**
	 * Safe to call before tab five exists; it only acts once a BrowserFragment has been created.
	 */
	private void stopLoadUrl() {
		if (five != null) {
			((BrowserFragment) five).stopLoad();
		}
	}

	/**
	 * Called before every tab switch; it only acts once tab two has been created.
	 */
	private void stopMap() {
		if (two != null) {
			((ToHelpFragment) two).destroyMap();
		}
	}

	/**
	 * This method and the next two forward to the NearByFragment and do nothing until tab three
	 * has been created.
	 */
	public void commentGone() {
		if (three != null) {
			((NearByFragment) three).commentGone();
		}
	}

	public void showCommentLayout(int parentindex, String parentcommentid) {
		if (three != null) {
			((NearByFragment) three).showCommentLayout(parentindex,
					parentcommentid);
		}
	}

	public void appraiseOrCancel(int position, String lifeid, boolean isSupport) {
		if (three != null) {
			((NearByFragment) three).appraiseOrCancel(position, lifeid,
					isSupport);
		}
	}

	/**
	 * Page size shared by getNews and the 158 handler; currentNum is the page requested last, and
	 * hasNext says whether the loaded list was full.
	 */
	private final int pageSize = 10;
	private int currentNum = 1;
	private boolean hasNext = true;

	@Override
	public void initData() {
		super.initData();
		// Handles messages that carry only a code. Most codes reach a fragment only when its tab
		// is current and the fragment exists, so a message for a hidden tab is dropped rather than
		// queued.
		mCallBack = new HanderCallBack() {

			@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
			@TargetApi(Build.VERSION_CODES.M)
			@Override
			public void onReciveMessage(int what) {
				switch (what) {
				case 106:
					ResponseToHelpDetailBean.ToHelpDetailInfo detailInfo = GlobalVarible.toHelpDetailInfo;
					// The help detail is taken from GlobalVarible, not from the message.
					if (currentIndex == 2 && two != null) {
						((ToHelpFragment) two).showDetailPop(detailInfo);
					}
					break;
				case 107: {
					toast("接单成功!请到任务列表中查看!");
					// Opens the task list on page 1 and category 1 through the "OpenPage" and
					// "OpenCategory" extras.
					Intent intent = new Intent(XTMainAty.this, TaskListAty.class);
					intent.putExtra("OpenPage", 1);
					intent.putExtra("OpenCategory", 1);
					startActivity(intent);
					break;
				}
				case 1111:
				case 1112: {
					// Codes 1111 and 1112 share this branch and build a new dialog each time; its
					// cancel callback opens AddAbilityAty.
					CommonDialog dialog = new CommonDialog(XTMainAty.this,
							"提示信息", "您尚未添加此能力，不能抢活。是否进行添加能力？", "取消", "确定",
							false, new CommonDialogClickListener() {

								@Override
								public void OnCommonDialogClickOk() {

								}

								@Override
								public void OnCommonDialogClickCancel() {
									showActivity(XTMainAty.this,
											AddAbilityAty.class);
								}
							});
					dialog.showAtLocation(getWindow().getDecorView(),
							Gravity.CENTER, 0, 0);
					break;
				}
				case 153:
					// A count of zero hides the badge instead of showing "0".
					if (StaticVarible.unreadMsgNo == 0) {
						tv_message_no.setVisibility(View.INVISIBLE);
					} else {
						tv_message_no.setVisibility(View.VISIBLE);
						tv_message_no.setText(StaticVarible.unreadMsgNo + "");
					}

					break;
				case 11020:
					// Codes 11020 to 11023 all start the help description when tab two is
					// selected. On other tabs each code has its own reaction; the dialogs are
					// built once, kept in fields and shown only if not already visible, so
					// repeated messages never stack them.
					if (currentIndex == 2) {
						if (two != null) {
							((ToHelpFragment) two).startHelpDescription();
						}
					} else {
						if (dilog1 == null) {
							dilog1 = new CommonDialog(XTMainAty.this, "提示信息",
									"您实名认证审核中，不能添加能力。请耐心等待！", null, "确定",
									false, new CommonDialogClickListener() {

										@Override
										public void OnCommonDialogClickOk() {

										}

										@Override
										public void OnCommonDialogClickCancel() {
										}
									});
						}
						if (dilog1 != null && !dilog1.isShowing())
							dilog1.showAtLocation(getWindow().getDecorView(),
									Gravity.CENTER, 0, 0);
					}
					break;
				case 11021:
					if (currentIndex == 2) {
						if (two != null) {
							((ToHelpFragment) two).startHelpDescription();
						}
					} else {
						// On other tabs code 11021 opens MyAbilityAty directly, with no dialog.
						showActivity(XTMainAty.this, MyAbilityAty.class);
					}

					break;
				case 11023:
					if (currentIndex == 2) {
						if (two != null) {
							((ToHelpFragment) two).startHelpDescription();
						}
					} else {
						if (dilog3 == null) {
							dilog3 = new CommonDialog(XTMainAty.this, "提示信息",
									"您尚未实名认证，不能添加能力。是否进行实名认证？", "取消", "确定",
									false, new CommonDialogClickListener() {

										@Override
										public void OnCommonDialogClickOk() {

										}

										@Override
										public void OnCommonDialogClickCancel() {
											showActivity(XTMainAty.this,
													AbleManAty.class);
										}
									});
						}
						if (dilog3 != null && !dilog3.isShowing())
							dilog3.showAtLocation(getWindow().getDecorView(),
									Gravity.CENTER, 0, 0);
					}
					break;
				case 11022:
					if (currentIndex == 2) {
						if (two != null) {
							((ToHelpFragment) two).startHelpDescription();
						}
					} else {
						if (dilog2 == null) {

							dilog2 = new CommonDialog(XTMainAty.this, "提示信息",
									"您实名认证未通过，不能添加能力。是否重新提交申请？", "取消", "确定",
									false, new CommonDialogClickListener() {

										@Override
										public void OnCommonDialogClickOk() {

										}

										@Override
										public void OnCommonDialogClickCancel() {
											showActivity(XTMainAty.this,
													AbleManAty.class);
										}
									});
						}
						if (dilog2 != null && !dilog2.isShowing())
							dilog2.showAtLocation(getWindow().getDecorView(),
									Gravity.CENTER, 0, 0);
					}
					break;
				case 122:
					if (currentIndex == 4 && four != null) {
						((MyFragment) four).signSuccess();
					}
					// The sign-in result dialog appears on any tab, while only tab four's fragment
					// is told of the success.
					if (dilog == null) {
						dilog = new SignInSuccessDialog(XTMainAty.this,
								new SignInSuccessDialog.CommonDialogClickListener() {

									@Override
									public void OnCommonDialogClickOk() {

									}

									@Override
									public void OnCommonDialogClickCancel() {
									}
								});
					}
					if (dilog != null && !dilog.isShowing())
						dilog.showAtLocation(getWindow().getDecorView(),
								Gravity.CENTER, 0, 0);

					break;
				case 1220:
					if (currentIndex == 4 && four != null) {
						((MyFragment) four).signFail();
					}
					break;
				case 113:
					if (currentIndex == 4 && four != null) {
						((MyFragment) four).initUserInfo();
					}
					break;
				case 127:
					// From tab one or two this opens ForHelpAty with type "0" and the current
					// scene id and description from GlobalVarible.
					if (currentIndex == 2 || currentIndex == 1) {
						Intent intent = new Intent();
						intent.setClass(XTMainAty.this, ForHelpAty.class);
						intent.putExtra("type", "0");
						intent.putExtra("sceneid", GlobalVarible.currentSceneId);
						intent.putExtra("sceneDescription",
								GlobalVarible.scenseDescription);
						startActivity(intent);
					} else if (currentIndex == 5) {
						Fragment fragment = five;
					}
					break;
				case 157:
					// Switches the current scene to the wanneng scene and clears its description
					// before requesting that scene's details.
					GlobalVarible.currentSceneId = GlobalVarible.wannengScenceId;
					GlobalVarible.scenseDescription = "";
					UserService.getSenesDetail(GlobalVarible.currentSceneId);
					break;
				case 401: {
					// The cancel callback logs the user out and moves the current activity to
					// LoginAty.
					CommonDialog dialog = new CommonDialog(XTMainAty.this,
							"提示信息", "登陆失效，请重新登录！", null, "确定", false,
							new CommonDialogClickListener() {

								@Override
								public void OnCommonDialogClickOk() {

								}

								@Override
								public void OnCommonDialogClickCancel() {
									AppInit.loginOutUserInfo();
									AppContext.getCurrentActivity()
											.skipActivity(
													AppContext
															.getCurrentActivity(),
													LoginAty.class);
								}
							});
					dialog.showAtLocation(getWindow().getDecorView(),
							Gravity.CENTER, 0, 0);
					break;
				}
				case 510:
					if (currentIndex == 1 && one != null) {
						((MainFragment) one).initMiddle();
					}
					break;

				case 520:

					if (three != null) {
						((NearByFragment) three).refreshAdapter();
					}
					break;
				case 923:
					if (currentIndex == 2 && two != null) {
						((ToHelpFragment) two).showMarkers();
					}
					break;
				case 924:
					if (currentIndex == 2 && two != null) {
						((ToHelpFragment) two).getNewOrders();
					}
					break;
				case 925:
					if (currentIndex == 2 && two != null) {
						((ToHelpFragment) two).startToDetail();
					}
					break;
				case 101:

					if (currentIndex == 2 && two != null) {
						((ToHelpFragment) two).showOrders();
					}
					break;
				case 914:
					if (three != null)
						((NearByFragment) three)
								.newDataRec(GlobalVarible.lifeListInfos);
					break;
				case 916:
					if (three != null)
						((NearByFragment) three).deleteLife();
					break;
				case 915:
					if (three != null)
						((NearByFragment) three).createComment();
					break;
				case 104:
					String curCityId = "";
					if (GlobalVarible.currentProvinceList != null
							&& GlobalVarible.currentProvinceList.size() > 0) {
						curCityId = GlobalVarible.currentProvinceList.get(0).id;
					}
					break;
				case 1053:
					break;
				case 1464:
					if (three != null) {
						((NearByFragment) three).initTopAd();
					}
					break;
				case 1102:
					if (currentIndex == 2 && two != null) {
						((ToHelpFragment) two).startHelpDescription();
					}
					break;
				case 1460:
					if (currentIndex == 1 && one != null) {
						((MainFragment) one).initCycle();
					}
					break;
				case 1463:
					if (currentIndex == 3 && three != null) {
						((ZYZFragment) three).refresh();
					}
					break;
				case 1465:
					// The ad dialog needs both an image url and a link url. It is built once from
					// the ad present at that moment and keeps those urls on later messages.
					if (GlobalVarible.mainAdvertising != null
							&& !StringUtils
									.isEmpty(GlobalVarible.mainAdvertising.adimageurl)
							&& !StringUtils
									.isEmpty(GlobalVarible.mainAdvertising.adurl)) {
						if (dialog == null) {
							dialog = new MainAdDialog(
									XTMainAty.this,
									GlobalVarible.mainAdvertising.adimageurl,
									GlobalVarible.mainAdvertising.adurl,
									new MainAdDialog.CommonDialogClickListener() {

										@Override
										public void OnCommonDialogClickOk() {
										}

										@Override
										public void OnCommonDialogClickCancel() {
										}
									});
						}
						if (dialog != null && !dialog.isShowing())
							dialog.showAtLocation(getWindow().getDecorView(),
									Gravity.CENTER, 0, 0);
					}
					break;
				case 1461:
					if (currentIndex == 1 && one != null) {
						((MainFragment) one).initMiddleCycle();
					}
					break;
				case 1590:

					// Same ad rule as message 159: an empty list triggers a fetch, otherwise the
					// cached ads are drawn on the home tab.
					if (GlobalVarible.currentAdvertisings.size() == 0) {
						UserService.getAdvertisings(GlobalVarible.mainAreaId,
								GlobalVarible.advertisingHead);
					} else {
						if (currentIndex == 1 && one != null) {
							((MainFragment) one).initCycle();
						}
					}
					if (GlobalVarible.middleAdvertisings.size() == 0) {
						UserService.getAdvertisings(GlobalVarible.mainAreaId,
								GlobalVarible.advertisingWaist);
					} else {
						if (currentIndex == 1 && one != null) {
							((MainFragment) one).initMiddleCycle();
						}
					}
					break;
				case 514:
					// The flag is set before the conditions are checked, so the school prompt is
					// considered at most once per process, even when it is not shown.
					if (!GlobalVarible.hasChooseSchool) {
						GlobalVarible.hasChooseSchool = true;
						// The prompt needs more than one campus and a current school id that is
						// empty or differs from the first campus id. It is shown only while tab
						// two is selected.
						if (GlobalVarible.curCampusListInfos != null
								&& GlobalVarible.curCampusListInfos.size() > 1 && (StringUtils.isEmpty(GlobalVarible.campusInfo.curschoolid)
										|| !GlobalVarible.campusInfo.curschoolid
												.equals(GlobalVarible.curCampusListInfos
														.get(0).id))) {
							if (currentIndex == 2 && two != null) {
								((ToHelpFragment) two).showSchool();
							}
						}
					}
					break;
				default:
					break;
				}
			}
		};
		// Handles messages that carry a payload in msg.obj and casts it to the type expected for
		// each code.
		mCallBack1 = new HanderCallBack1() {

			@RequiresApi(api = Build.VERSION_CODES.M)
			@Override
			public void onReciveMessage(Message msg) {
				int what = msg.what;
				switch (what) {
				case 158:
					if (currentIndex == 1 && one != null) {
						ResponseGetMainNewsBean data = (ResponseGetMainNewsBean) msg.obj;
						// A response for another page than currentNum leaves the list unchanged,
						// redraws it and steps currentNum back by one.
						if (data.currentPage == currentNum) {
							ArrayList<GetNewsInfo> new_list = data.body;
							if (currentNum == 1) {
								showData.clear();
							} else {
								// A short page is replaced, not appended twice. With currentNum 2
								// and 15 items, indices 14 down to 10 are removed, then the new
								// page is added.
								if (!hasNext) {
									// 删掉本页已加载的数据，重新加入
									for (int i = showData.size() - 1; i >= (currentNum - 1)
											* pageSize; i--) {
										showData.remove(i);
									}
								}
							}
							showData.addAll(new_list);
							((MainFragment) one).freshBottom(showData);
						} else {
							((MainFragment) one).freshBottom(showData);
							currentNum -= 1;
						}
					}
					break;
				case 159:
					if (currentIndex == 1 && one != null) {
						ResponseGetNewMainNewsBean data = (ResponseGetNewMainNewsBean) msg.obj;
						((MainFragment) one).freshNewBottom(data.body.channels);
					}
					// News arrival also fills in ads: the header and waist lists are each fetched
					// when empty, or drawn on the home tab when cached.
					if (GlobalVarible.currentAdvertisings.size() == 0) {
						UserService.getAdvertisings(GlobalVarible.mainAreaId,
								GlobalVarible.advertisingHead);
					} else {
						if (currentIndex == 1 && one != null) {
							((MainFragment) one).initCycle();
						}
					}
					if (GlobalVarible.middleAdvertisings.size() == 0) {
						UserService.getAdvertisings(GlobalVarible.mainAreaId,
								GlobalVarible.advertisingWaist);
					} else {
						if (currentIndex == 1 && one != null) {
							((MainFragment) one).initMiddleCycle();
						}
					}
					break;
				case 1103:
					// The step data is passed on only while the activity is not finishing and tab
					// four is shown.
					if (currentIndex == 4 && four != null && !isFinishing()) {
						ArrayList signs = (ArrayList) msg.obj;
						((MyFragment) four).showStep(signs);
					}
					break;
				}
			}

		};

	}

	/**
	 * These five dialogs are created lazily by the message handlers and kept for reuse.
	 */
	private CommonDialog dilog1;

	private CommonDialog dilog2;

	private SignInSuccessDialog dilog;

	private CommonDialog dilog3;

	private MainAdDialog dialog;

	/**
	 * 拨打电话
	 * 
	 * @param phone
	 *            电话号码
	 */
	public void call(String phone) {
		// The number is stored first so the call can be retried after the permission dialog.
		// Without permission nothing is dialed yet; code 2014 is requested instead.
		currentPhone = phone;
		try {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phone));
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				startActivity(intent);
				return;
			}
			// 未授权时申请拨号权限
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.CALL_PHONE },
					MY_PERMISSIONS_REQUEST_CALL_PHONE);
		} catch (Exception e) {
			toast("拨打电话失败");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// The call is placed when permission is now granted. If it is still denied, nothing
		// happens. If starting the call throws, a hint is shown instead.
		if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
			try {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ currentPhone));
				if (ActivityCompat.checkSelfPermission(this,
						Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					startActivity(intent);
					return;
				}
			} catch (Exception e) {
				toast("拨打电话失败");
			}
		}
	}

	public interface onReciveDataListener {
		void onReciveData(Message msg);
	}

	private List<onReciveDataListener> listeners = new ArrayList<onReciveDataListener>();

	/**
	 * Adds the listener with no duplicate check; registering the same one twice stores it twice.
	 */
	public void addListener(onReciveDataListener listener) {
		listeners.add(listener);
	}

}
