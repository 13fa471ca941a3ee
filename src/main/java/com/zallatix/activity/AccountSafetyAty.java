/*
 * Hosts an account-security screen whose two tabs swap a password-change fragment and a
 * phone-change fragment inside one container. The password fragment is shown by default, and the
 * phone fragment is created the first time its tab is picked. showFrament hides the other fragment
 * and moves the underline between the two tab indicators. A message callback set in initData
 * forwards verification-code events to the phone fragment, and after a successful change it offers
 * logout and the login screen.
 */
package com.zallatix.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.acountsafety.ChangePasswordFragment;
import com.zallatix.activity.acountsafety.ChangePhoneFragment;
import com.zallatix.common.AppInit;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.BlackOkCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class AccountSafetyAty extends NRBBaseAty  {
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.title_left, click = true)
	public LinearLayout title_left;
	@BindView(id = R.id.btn_one)
	public RadioButton btn_one;
	@BindView(id = R.id.btn_two)
	public RadioButton btn_two;
	@BindView(id = R.id.btn_one_line)
	public View btn_one_line;
	@BindView(id = R.id.btn_two_line)
	public View btn_two_line;
	// two:修改密码; three:修改手机号
	private Fragment two, three;
	private List<onReciveDataListener> listeners = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Screen configuration is set before super.onCreate is called; initView runs only
		// afterwards because it looks up rg_detail in the content view.
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_account_safety);
		setTitileResId(R.layout.view_title_base);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		IS_WAITDIALOG =false;
		super.onCreate(savedInstanceState);

		initView();

	}

	@Override
	public void initBottomNavagation() {

	}

	public void initView() {

		// After the activity is recreated, the FragmentManager restores fragments it already held,
		// so looking them up by tag stops a second copy being added to fl_detail_container.
		two = getFragmentManager().findFragmentByTag("two");
		three = getFragmentManager().findFragmentByTag("three");
		if (two == null)
			createTwoFragment();// 默认显示修改密码
		// The first tab's underline starts visible to match the password fragment shown by
		// default.
		btn_one_line.setVisibility(View.VISIBLE);
		btn_two_line.setVisibility(View.INVISIBLE);
		RadioGroup rg_detail = (RadioGroup) findViewById(R.id.rg_detail);

		rg_detail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Each branch creates its fragment only if it does not exist yet, so switching
				// tabs back and forth reuses the same two instances.
				if (checkedId == R.id.btn_one) {
					if (two == null)
						createTwoFragment();
					// 显示修改密码

					showFrament(two);

				} else if (checkedId == R.id.btn_two) {
					if (three == null)
						createThreeFragment();

					// 显示修改手机号
					showFrament(three);

				}

			}
		});

	}

	/**
	 * Hides whichever fragment is not the target, then shows the target. For example, showing
	 * three while two exists takes only the first branch, so line two becomes visible and two is
	 * hidden; showing two while three exists takes only the second branch, so line one becomes
	 * visible.
	 */
	private void showFrament(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (fragment != two && two != null) {
			btn_one_line.setVisibility(View.INVISIBLE);
			btn_two_line.setVisibility(View.VISIBLE);
			ft.hide(two);
		}

		if (fragment != three && three != null) {
			btn_one_line.setVisibility(View.VISIBLE);
			btn_two_line.setVisibility(View.INVISIBLE);
			ft.hide(three);
		}
		ft.show(fragment);
		ft.commit();
	}

	@Override
	public void onClick(View view) {
		widgetClick(view);
	}

	/**
	 * 创建修改密码fragment
	 */
	private void createTwoFragment() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		two = new ChangePasswordFragment();
		// The tag must stay "two" (and "three" below) because initView finds existing fragments by
		// these tags.
		ft.add(R.id.fl_detail_container, two, "two");
		ft.commit();

	}

	private void createThreeFragment() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		three = new ChangePhoneFragment();
		ft.add(R.id.fl_detail_container, three, "three");
		ft.commit();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("账户安全");
		title_name.getPaint().setFakeBoldText(true);
		title_left.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void widgetClick(View view) {
		super.widgetClick(view);
		// title_left is bound with click = true, so its clicks arrive here through onClick.
		switch (view.getId()) {

			case R.id.title_left:
				onBackPressed();
				break;

			default:
				break;
		}
	}

	/** 修改登录密码成功后，清空登录信息，并跳转至登录界面。 */
	@Override
	public void initData() {
		super.initData();
		mCallBack = new HanderCallBack() {

			@Override
			public void onReciveMessage(int msg) {
				// Code 2 is forwarded only once the phone fragment has been created; code 143
				// follows a successful change and requires a fresh login.
				switch (msg) {
					case 2:

						if (three != null)
							((ChangePhoneFragment) three).notifyVerifyCode();

						break;
					case 143:

						BlackOkCommonDialog commonDialog = new BlackOkCommonDialog(
								AccountSafetyAty.this, "提示信息",
								"修改成功，请重新登录！", null, "确定", false,
								new BlackOkCommonDialog.CommonDialogClickListener() {

									@Override
									public void OnCommonDialogClickOk() {


									}

									@Override
									public void OnCommonDialogClickCancel() {


										// Login data is cleared first, then the current activity
										// moves to LoginAty.
										AppInit.loginOutUserInfo();
										AppContext.getCurrentActivity().skipActivity(AppContext.getCurrentActivity(), LoginAty.class);

									}
								});
						commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
						break;

					default:
						break;
				}
			}
		};
	}

	public interface onReciveDataListener {
		public void onReciveData(Message msg);
	}

	public void addListener(onReciveDataListener listener) {
		listeners.add(listener);
	}

}
