/*
 * Settings screen that shows the app name with its version and routes taps to account safety, a
 * help web page, the about screen, an update check or logout. The update check is asynchronous:
 * UserService.getNewestversion replies through mCallBack with an int code, a new-version code
 * opens a CommonDialog, and that dialog's cancel callback creates mProgressDialog and starts
 * UserService.downloadApp. Download progress then arrives through mCallBack1, which updates,
 * closes or installs from the shared mProgressDialog, so that dialog has to be created before any
 * download message comes in.
 */
package com.zallatix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.MyProgressDialog;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class SettingAty extends NRBBaseAty {
	private MyProgressDialog mProgressDialog;
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(click = true, id = R.id.relativelayout_account_safety)
	public RelativeLayout relativelayout_account_safety;
	@BindView(click = true, id = R.id.relativelayout_help)
	public RelativeLayout relativelayout_help;
	@BindView(click = true, id = R.id.relativelayout_app_update)
	public RelativeLayout relativelayout_app_update;
	@BindView(click = true, id = R.id.relativelayout_about)
	public RelativeLayout relativelayout_about;
	@BindView(click = true, id = R.id.button_logout)
	public Button button_logout;
	@BindView(id = R.id.tv_version)
	public TextView tv_version;
	

	/**
	 * Screen options are set before super.onCreate so they are already in place when the base
	 * class's onCreate runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(SettingAty.this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.aty_setting);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("设置");
		title_name.getPaint().setFakeBoldText(true);
		title_left.setVisibility(View.VISIBLE);
		// App name and version are joined with no separator, so a name "X" and version "1.2" read
		// "X1.2".
		tv_version.setText(getResources().getText(R.string.app_name)+GlobalVarible.USER_VERSIONNAME);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.title_left:
			onBackPressed();
			break;
		case R.id.relativelayout_account_safety://账号安全
			showActivity(SettingAty.this, AccountSafetyAty.class);
			break;
		case R.id.relativelayout_help://帮助
			Intent intent = new Intent(this, WebviewAty.class);
			intent.putExtra("type", 1);
			intent.putExtra("url", "https://www.app-host.example/wmxt/download/index.html");
			startActivity(intent);
			break;
		case R.id.relativelayout_app_update:
			// No result comes back here; the reply arrives later in mCallBack as code 125 or 139.
			UserService.getNewestversion();
			break;
		case R.id.relativelayout_about:
			showActivity(SettingAty.this, AboutAty.class);
			break;
		case R.id.button_logout:
			// The stored login is cleared before switching to LoginAty, and the switch starts from
			// whichever activity AppContext reports as current.
			AppInit.loginOutUserInfo();
			AppContext.getCurrentActivity().skipActivity(AppContext.getCurrentActivity(), LoginAty.class);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initData() {
		super.initData();
		mCallBack = new HanderCallBack() {
			@Override
			public void onReciveMessage(int hand) {
				switch (hand) {
				case 125:// 有新版本
					new CommonDialog(SettingAty.this, "提示信息", "您的版本有更新，是否进行更新？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
						
						@Override
						public void OnCommonDialogClickOk() {
							
												
						}
						
						@Override
						public void OnCommonDialogClickCancel() {
							// The download starts only from this callback, and the progress dialog
							// is built before downloadApp so that mCallBack1 finds a non-null
							// mProgressDialog when progress messages arrive.
							mProgressDialog = new MyProgressDialog(SettingAty.this);
							mProgressDialog.setMessage("文件下载中");
							mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							mProgressDialog.setCancelable(false);// 设置进度条是否可按退回键取消
							mProgressDialog.show();
							UserService.downloadApp(GlobalVarible.apkUrl);
							
						}
					}).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);;
					break;

				case 139:// 已是最新版本
					AppContext.getCurrentActivity().toast("版本没有更新！");
					break;
				default:
					break;
				}
			}
		};

		mCallBack1 = new HanderCallBack1() {
			@Override
			public void onReciveMessage(Message msg) {
				if (msg.what == 126) {// 加载apk
					// arg1 carries the download percentage: 100 closes the dialog and installs, -1
					// closes it with a failure toast, and any other value moves the bar, so 45
					// shows 45.
					if (msg.arg1 == 100) {// 下载完成
						mProgressDialog.cancel();

						// If the file is missing, the dialog still closes but no installer opens.
						if (GlobalVarible.apkFile != null && GlobalVarible.apkFile.exists()) {
							
							// 安装软件intent对象
							Intent intent = new Intent(Intent.ACTION_VIEW);
							if (Build.VERSION.SDK_INT >= 24) {
								// 生成文件的uri
								Uri apkUri = FileProvider.getUriForFile(SettingAty.this, "com.zallatix.fileProvider", GlobalVarible.apkFile);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// 给目标应用发一条临时权限
								intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
							} else {
								// 调用系统安装进程
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// Below API 24 the installer reads the file path directly.
								intent.setDataAndType(Uri.fromFile(GlobalVarible.apkFile), "application/vnd.android.package-archive");
							}

							startActivity(intent);

						}
					} else if (msg.arg1 == -1) {
						mProgressDialog.cancel();
						toast("下载失败");
					} else {
						mProgressDialog.setProgress(msg.arg1);
					}

				}
			}
		};
	}

}
