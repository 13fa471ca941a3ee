/*
 * Base activity that adds a shared waiting dialog, a message handler that forwards to subclass
 * callbacks, a fixed font scale and a layout builder for the content area. Subclasses set
 * IS_WAITDIALOG, mCallBack and mCallBack1. mHandler handles its own codes first and then passes
 * every message to both callbacks. showProgress and cancelProgress use mHandler to schedule the
 * real cancel, and getReward pads money strings to two decimals.
 */
package com.zallatix.activity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.common.AppInit;
import com.zallatix.util.ViewFactory;
import com.umeng.analytics.MobclickAgent;

import org.sytalor.SwipeBackActivity;

public class NRBBaseAty extends SwipeBackActivity {
	public static final int MESSAGE_CANCEL_WATING_DIALOG = 9999;
	/**
	 * When true, onResume runs AppInit.checkAuth before the activity resumes.
	 */
	public boolean CheckAuthInfoFlag = true;
	public ProgressDialog mProgress;
	public boolean IS_WAITDIALOG = true;

	public HanderCallBack mCallBack;
	public HanderCallBack1 mCallBack1;
	public interface HanderCallBack {
		public void onReciveMessage(int what);
	}
	public interface HanderCallBack1 {
		public void onReciveMessage(Message msgObj);
	}
	public boolean isCheckAuthInfoFlag() {
		return CheckAuthInfoFlag;
	}

	public void setCheckAuthInfoFlag(boolean checkAuthInfoFlag) {
		CheckAuthInfoFlag = checkAuthInfoFlag;
	}
	
	/**
	 * Resets the configuration to defaults on every call, which sets fontScale back to 1, so text
	 * size ignores the system font setting.
	 */
	public Resources getResources() {
	    Resources res = super.getResources();
	    Configuration config = new Configuration();
	    config.setToDefaults();
	    res.updateConfiguration(config,res.getDisplayMetrics() );
	    return res;
	} 
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only a non-default font scale needs the reset that getResources performs.
		if(newConfig.fontScale != 1)//非默认值
			getResources();
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The cancel is delayed by 400 ms, and any cancel still pending is removed first, so a run of
	 * calls closes the dialog once, 400 ms after the last call.
	 */
	public void cancelProgress() {
		if (IS_WAITDIALOG) {
			mHandler.removeCallbacks(runnable2);
			mHandler.postDelayed(runnable2, 400);
		}
	}

	/**
	 * Codes 100, 200, 300 and 400 open ViewFactory.showDialogExist with 1 to 4; these codes and
	 * 9999 still reach both callbacks afterwards.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_CANCEL_WATING_DIALOG:
				cancelProgress();
				break;
			case 100:
				ViewFactory.showDialogExist(NRBBaseAty.this, 1);
				break;
			case 200:
				ViewFactory.showDialogExist(NRBBaseAty.this, 2);
				break;
			case 300:
				ViewFactory.showDialogExist(NRBBaseAty.this, 3);
				break;
			case 400:
				ViewFactory.showDialogExist(NRBBaseAty.this, 4);
				break;
			}
			if (mCallBack != null) {
				mCallBack.onReciveMessage(msg.what);
			}
			if(mCallBack1 != null) {
				mCallBack1.onReciveMessage(msg);
			}
		};
	};

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			realCancelProgress();
		}
	};
	Runnable runnable2 = new Runnable() {

		@Override
		public void run() {
			realCancelProgress();
		}
	};

	/**
	 * Also removes the five-minute timeout that showProgress posted, since the dialog is already
	 * closed.
	 */
	public void realCancelProgress() {

		if (mProgress != null && mProgress.isShowing()) {
			try {
				mProgress.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mHandler.removeCallbacks(runnable);
	}

	public void showProgress() {
		if (IS_WAITDIALOG) {
			// Only a dialog that is not already showing gets shown, so the timeout is posted once
			// for each showing.
			if (mProgress != null && !mProgress.isShowing()) {
				try {
					mProgress.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				mProgress.setContentView(R.layout.loadingtemp);
				// Removing runnable2 keeps a cancel scheduled just before this show from closing
				// the new dialog; runnable closes the dialog after 5*60*1000 = 300000 ms if
				// nothing else does.
				mHandler.removeCallbacks(runnable2);
				mHandler.postDelayed(runnable, 5 * 60 * 1000);
				return;
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.dialog);
		// mProgress stays null until this point, and showProgress checks for null before using it.
		mProgress = new ProgressDialog(NRBBaseAty.this);
		mProgress.setCancelable(false);
		NRBApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	/**
	 * 活动页面开始时调用(非Fragment)
	 */
	protected void onResume() {
		if(CheckAuthInfoFlag){
			AppInit.checkAuth();
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/** 活动页面暂停时调用(非Fragment)*/
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void setRootView() {

		// 加载界面
		setContentView(R.layout.genlib_view_root);
		mInflater = LayoutInflater.from(this);

		// 设置内容展示区域
		if (ROOT_RES_ID != 0) {

			ScrollView sl_body = (ScrollView) findViewById(R.id.scrollview_body);
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearlayout_body);

			// NOBOTTOMSCROLL and JUSTNOSCROLL put the page layout in the plain LinearLayout, while
			// HOME and JUSTNOBOTTOM put it in the ScrollView; HOME and JUSTNOSCROLL keep
			// root_navigation visible, and the other two hide it.
			switch (mBottomNavigation) {
			case NOBOTTOMSCROLL:
				sl_body.setVisibility(android.view.View.GONE);
				linearLayout.setVisibility(View.VISIBLE);
				contentView = mInflater.inflate(ROOT_RES_ID, linearLayout);
				findViewById(R.id.root_navigation).setVisibility(View.GONE);
				break;
			case ALL:
				// ALL replaces the whole root layout with the page layout, so the body areas and
				// navigation of genlib_view_root are not used.
				setContentView(ROOT_RES_ID);
				break;
			case HOME:
				sl_body.setVisibility(View.VISIBLE);
				linearLayout.setVisibility(View.GONE);
				contentView = mInflater.inflate(ROOT_RES_ID, sl_body);
				findViewById(R.id.root_navigation).setVisibility(View.VISIBLE);

				break;
			case JUSTNOSCROLL:
				sl_body.setVisibility(android.view.View.GONE);
				linearLayout.setVisibility(View.VISIBLE);
				contentView = mInflater.inflate(ROOT_RES_ID, linearLayout);
				findViewById(R.id.root_navigation).setVisibility(View.VISIBLE);
				break;
			case JUSTNOBOTTOM:
				sl_body.setVisibility(View.VISIBLE);
				linearLayout.setVisibility(View.GONE);
				contentView = mInflater.inflate(ROOT_RES_ID, sl_body);
				findViewById(R.id.root_navigation).setVisibility(View.GONE);
				break;

			default:
				break;
			}
			if (TOP_RES_ID != 0) {
				RelativeLayout body1 = (RelativeLayout) findViewById(R.id.relativelayout_body1);
				body1.setVisibility(View.VISIBLE);
				mInflater.inflate(TOP_RES_ID, body1);
			}

		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	// 获取奖励
	protected String getReward(String reward) {
		// Pads to two decimal places: "12" becomes "12.00", "12." becomes "12.00", "12.5" becomes
		// "12.50" and "1.25" comes back unchanged; null or empty input gives an empty string.
		if (TextUtils.isEmpty(reward)) {
			return "";
		}
		// p is -1 when there is no dot, so length - p - 1 then equals the full length, and only
		// the p < 0 branch adds ".00".
		int p = reward.indexOf(".");
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(reward);
		if (strBuilder.length() - p - 1 == 2 && p > 0)
			return reward;
		if (p >= 0 && strBuilder.length() - p - 1 == 1)
			strBuilder.insert(reward.length(), "0");
		if (strBuilder.length() - p - 1 == 0) {
			strBuilder.insert(reward.length(), "00");
		}
		if (p < 0) {
			strBuilder.insert(reward.length(), ".00");
		}
		return strBuilder.toString();
	}
}
