/*
 * Runs app start-up and keeps login state in step between GlobalVarible and shared preferences.
 * Init starts server-list and version requests, then on a background thread opens the database
 * helper, records version info, refreshes or loads cached scenes, starts location, sets up push
 * and registers a time-tick receiver. initUserInfo copies saved login fields into GlobalVarible,
 * storeLoginInfo saves a new login and moves to the next screen, and loginOutUserInfo wipes
 * memory, preferences and open activities. GlobalVarible is the shared state all of these read and
 * write.
 */
package com.zallatix.common;

import android.content.Intent;
import android.content.IntentFilter;

import cn.jpush.android.api.JPushInterface;

import com.zallatix.NRBApplication;
import com.zallatix.activity.InitAty;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.db.DatabaseHelper;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.wmxt.receiver.MyBroadcastReceiver;

import org.sytalor.AppContext;
import org.sytalor.ui.KJActivityStack;
import org.sytalor.utils.SPUtils;
import org.sytalor.utils.StringUtils;
import org.sytalor.utils.SystemTool;

public class AppInit {

	/**
	 * Null until the background thread started by Init assigns it, so code reading it before then
	 * gets null.
	 */
	public static DatabaseHelper helper;


	/**
	 * 初始化数据
	 */
	public static void Init() {
		// 获取服务器列表及最新版本信息
		UserService.getServersList();
		UserService.getNewestversion();
		// The remaining setup runs off the calling thread, so Init returns before the database,
		// scene list, location and push are ready.
		new Thread(new Runnable() {
			@Override
			public void run() {
				helper = new DatabaseHelper(NRBApplication.getCurrentActivity());

				GlobalVarible.USER_VERSIONNAME = SystemTool
						.getAppVersionName(NRBApplication.mApplication);
				GlobalVarible.USER_VERSIONCODE = SystemTool
						.getAppVersionCode(NRBApplication.mApplication) + "";
				// Last scene fetch time in milliseconds; the 0l default for a missing key means
				// never fetched, which forces a fresh fetch.
				long getTime = (Long) SPUtils.get(AppContext.mApplication,
						"SP_KEY_GETTIME", 0l);
				if(getTime == 0){
					UserService.getSenseAll();
				} else {
					// 超过一周重新获取场景数据，否则读取本地缓存
					if(System.currentTimeMillis() - getTime > 7*24*60*60*1000){
						// The limit 7*24*60*60*1000 is 604,800,000 ms and still fits an int; a
						// fetch 8 days old gives 691,200,000 ms, so scenes are fetched again.
						UserService.getSenseAll();
					} else {
						// Within the week the scene list is read from the local database through
						// helper, with both arguments null.
						GlobalVarible.CurrentScenseList = helper.getAll(null, null);
					}
				}

				// Location starts only when IS_LOCATION is set, and initLoction runs before
				// startLoction.
				if (GlobalVarible.IS_LOCATION) {
					GPSService.getInstance().initLoction();
					GPSService.getInstance().startLoction();
				}
				// Debug mode is set before init so it applies from the start of push setup.
				JPushInterface.setDebugMode(true);
				JPushInterface.init(NRBApplication.getCurrentActivity());
				// ACTION_TIME_TICK arrives once a minute and reaches only receivers registered in
				// code; registering on the application object ties it to the app rather than one
				// activity.
				IntentFilter filter=new IntentFilter(Intent.ACTION_TIME_TICK);
				MyBroadcastReceiver receiver=new MyBroadcastReceiver();
				NRBApplication.mApplication.registerReceiver(receiver, filter);

			}
		}).start();

	}

	/**
	 * Each saved field is read with an empty-string default, so a missing key gives "" rather than
	 * null. Login is judged by USER_ID alone, so a stored token without an id still counts as
	 * logged out; the new IS_LOGIN is returned.
	 */
	public static boolean initUserInfo() {
        GlobalVarible.USER_ID = (String) SPUtils.get(AppContext.mApplication,
                "SP_KEY_USERLOGINID", "");
		GlobalVarible.USER_PASSWORD = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_USER_PASSWORD", "");
        GlobalVarible.USER_NAME = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_USER_NAME", "");
        GlobalVarible.USER_PHONE = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_USER_PHONE", "");
        GlobalVarible.USER_TOKENID = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_USER_TOKENID", "");
		GlobalVarible.USER_SESSIONKEY = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_USER_SESSIONKEY", "");
        GlobalVarible.USER_TYPE = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_USER_TYPE", "");
        GlobalVarible.USAGE_TYPE = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_USAGE_TYPE", "");
		GlobalVarible.thirdAccount = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT", "");
		GlobalVarible.type = (String) SPUtils.get(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT_TYPE", "");
		if (StringUtils.isEmpty(GlobalVarible.USER_ID)) {//不存在的情况
			GlobalVarible.IS_LOGIN = false;
		} else {
			GlobalVarible.IS_LOGIN = true;
		}
		return GlobalVarible.IS_LOGIN;
	}

	/**
	 * 保存登录信息
	 */
	public static void storeLoginInfo(String UserId, String TokenId, String UserType, String UsageType) {
		// GlobalVarible is updated first and the same four values are then saved, so memory and
		// preferences agree; password, name, phone and session key keep their old values.
		GlobalVarible.USER_ID = UserId;
        GlobalVarible.USER_TOKENID = TokenId;
        GlobalVarible.USER_TYPE = UserType;
        GlobalVarible.USAGE_TYPE = UsageType;
        SPUtils.put(AppContext.mApplication, "SP_KEY_USERLOGINID", GlobalVarible.USER_ID);
        SPUtils.put(AppContext.mApplication, "SP_KEY_USER_TOKENID", GlobalVarible.USER_TOKENID);
        SPUtils.put(AppContext.mApplication, "SP_KEY_USER_TYPE", GlobalVarible.USER_TYPE);
        SPUtils.put(AppContext.mApplication, "SP_KEY_USAGE_TYPE", GlobalVarible.USAGE_TYPE);
		((NRBBaseAty) AppContext.getCurrentActivity()).cancelProgress();
		// The cast above requires the current activity to be an NRBBaseAty and hides its progress
		// first. With auto login only an InitAty gets enterMainType 1 and a title request, so any
		// other activity stays put; without it the app moves to XTMainAty.
		if (GlobalVarible.IS_AUTO_LOGIN) {
			if (AppContext.getCurrentActivity() instanceof InitAty) {
				((InitAty) AppContext.getCurrentActivity()).enterMainType = 1;

				UserService.getAppTitle();
			}	
		} else {
			AppContext.getCurrentActivity().skipActivity(
					AppContext.getCurrentActivity(), XTMainAty.class);
		}
		// Set last, after navigation has been requested.
		GlobalVarible.IS_LOGIN = true;
	}

	/**
	 * 退出登录，清除数据
	 */
	public static void loginOutUserInfo() {
		// Clears in-memory state, then the whole preference store rather than key by key, then
		// finishes every activity on the stack.
		GlobalVarible.isShop = false;
		GlobalVarible.cleanData();
        SPUtils.clear(AppContext.mApplication);
		KJActivityStack.create().finishAllActivity();
	}

	/**
	 * 检查登录权限，目前始终通过
	 */
	public static boolean checkAuth() {
		return true;
	}

}
