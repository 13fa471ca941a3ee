package com.zallatix.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.GjjAccountFragment;
import com.zallatix.view.GjjLoginDialog;
import com.zallatix.view.GjjUserInfoFragment;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.SPUtils;
import org.sytalor.utils.StringUtils;

/**
 * [公积金] Housing fund page of the old home tab (scene com.wmxt.pr).
 * <p>Without a stored fund login (SP_KEY_GJJLOGIN) it opens GjjLoginDialog; the account and
 * password go to wmxt/gjj/login, and a successful reply is stored under SP_KEY_GJJLOGIN as it came.
 * Then two tabs show: the account summary (GjjUserInfoFragment, read from that stored reply) and
 * the detail search (GjjAccountFragment). Backing out of the dialog closes the page.
 * <p>The page is view_title_base over aty_gjj (tab bar, fragment container); the login dialog shows
 * dialog_gjj_login, where GjjLoginDialog looks up back_iv, et_account, et_password and bt_gjj_login.
 */
public class GJJAty extends NRBBaseAty {

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.rg_gjj)
	public RadioGroup rg_gjj;

	private Fragment userInfoFragment;
	private Fragment accountFragment;
	private GjjLoginDialog loginDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setTitileResId(R.layout.view_title_base);
		setRootViewResId(R.layout.aty_gjj);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("公积金");
		title_left.setVisibility(View.VISIBLE);
		rg_gjj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				for (int i = 0; i < group.getChildCount(); i++) {
					RadioButton tab = (RadioButton) group.getChildAt(i);
					tab.setTextColor(Color.parseColor(tab.getId() == checkedId ? "#1d8af7" : "#333333"));
				}
				if (checkedId == R.id.btn_one) {
					showFragment(userInfoFragment);
				} else {
					if (accountFragment == null) {
						accountFragment = new GjjAccountFragment();
						getFragmentManager().beginTransaction().add(R.id.fl_container, accountFragment).commit();
					}
					showFragment(accountFragment);
				}
			}
		});
		String gjjLoginJson = (String) SPUtils.get(this, StaticVarible.SP_KEY_GJJLOGIN, "");
		if (StringUtils.isEmpty(gjjLoginJson)) {
			showLoginDialog();
		} else {
			showAccount();
		}
	}

	/**
	 * Shows the tabs, starting on the account summary built from the stored login reply.
	 */
	private void showAccount() {
		rg_gjj.setVisibility(View.VISIBLE);
		userInfoFragment = new GjjUserInfoFragment();
		getFragmentManager().beginTransaction().add(R.id.fl_container, userInfoFragment).commit();
		rg_gjj.check(R.id.btn_one);
	}

	private void showFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if (userInfoFragment != null && fragment != userInfoFragment) {
			ft.hide(userInfoFragment);
		}
		if (accountFragment != null && fragment != accountFragment) {
			ft.hide(accountFragment);
		}
		ft.show(fragment);
		ft.commit();
	}

	private void showLoginDialog() {
		loginDialog = new GjjLoginDialog(this, R.style.CustomDialog, new GjjLoginDialog.GjjDialogListener() {
			@Override
			public void Result(GjjLoginDialog.GjjResult gjjResult) {
				switch (gjjResult.getResultStatu()) {
					case 0:
						finish();
						break;
					case 1:
						login(gjjResult.getAccount(), gjjResult.getPassword());
						break;
					default:
						break;
				}
			}
		});
		View loginView = getLayoutInflater().inflate(R.layout.dialog_gjj_login, null);
		loginView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 4 / 5);
		loginDialog.setContentView(loginView);
		loginDialog.setCanceledOnTouchOutside(false);
		loginDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		loginDialog.show();
	}

	/**
	 * 公积金登录：a reply with errcode 0 is kept under SP_KEY_GJJLOGIN and the account shown; any
	 * other reply shows its errtext and leaves the dialog open.
	 */
	private void login(String account, String password) {
		showProgress();
		NRBPackageBiz.gjjLogin(account, password, new NRBPackageBiz.MyCallBack() {
			@Override
			public void onSuccess(int requestCode, String decryptString) {
				super.onSuccess(requestCode, decryptString);
				cancelProgress();
				if (isFinishing()) {
					return;
				}
				if (errorNo == 0 && !StringUtils.isEmpty(decryptString)) {
					SPUtils.put(GJJAty.this, StaticVarible.SP_KEY_GJJLOGIN, decryptString);
					if (loginDialog != null && loginDialog.isShowing()) {
						loginDialog.dismiss();
					}
					showAccount();
				} else {
					toast(StringUtils.isEmpty(errorMessage) ? "登录失败" : errorMessage);
				}
			}

			@Override
			public void onFailure(int requestCode, int errorNo, String strMsg) {
				super.onFailure(requestCode, errorNo, strMsg);
				cancelProgress();
			}
		});
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.title_left:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		if (loginDialog != null && loginDialog.isShowing()) {
			loginDialog.dismiss();
		}
		super.onDestroy();
	}
}
