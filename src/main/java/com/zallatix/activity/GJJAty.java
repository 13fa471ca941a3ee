package com.zallatix.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * <p>No layout names this page, so its body (tab bar and fragment container) and the login
 * dialog's views are built here; the title bar is view_title_base.
 */
public class GJJAty extends NRBBaseAty {

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;

	private RadioGroup rg_gjj;
	private Fragment userInfoFragment;
	private Fragment accountFragment;
	private GjjLoginDialog loginDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setTitileResId(R.layout.view_title_base);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setRootView() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.parseColor("#f1f1f1"));
		getLayoutInflater().inflate(TOP_RES_ID, root);

		rg_gjj = new RadioGroup(this);
		rg_gjj.setOrientation(LinearLayout.HORIZONTAL);
		rg_gjj.setBackgroundColor(Color.WHITE);
		rg_gjj.addView(createTab(R.id.btn_one, "账户信息"), new RadioGroup.LayoutParams(0, dp(44), 1));
		rg_gjj.addView(createTab(R.id.btn_two, "明细查询"), new RadioGroup.LayoutParams(0, dp(44), 1));
		rg_gjj.setVisibility(View.GONE);
		root.addView(rg_gjj, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.fl_container);
		root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	private RadioButton createTab(int id, String text) {
		RadioButton tab = new RadioButton(this);
		tab.setId(id);
		tab.setText(text);
		tab.setGravity(Gravity.CENTER);
		tab.setButtonDrawable(null);
		tab.setTextColor(Color.parseColor("#333333"));
		return tab;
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
		loginDialog.setContentView(createLoginView());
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

	/**
	 * Content of GjjLoginDialog, which looks up back_iv, et_account, et_password and bt_gjj_login.
	 */
	private View createLoginView() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.setPadding(dp(16), dp(12), dp(16), dp(16));
		layout.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 4 / 5);

		FrameLayout head = new FrameLayout(this);
		ImageView back = new ImageView(this);
		back.setId(R.id.back_iv);
		back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		head.addView(back, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.LEFT | Gravity.CENTER_VERTICAL));
		TextView title = new TextView(this);
		title.setText("公积金登录");
		title.setTextSize(17);
		title.setTextColor(Color.parseColor("#333333"));
		head.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		layout.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

		EditText account = new EditText(this);
		account.setId(R.id.et_account);
		account.setHint("请输入公积金账号");
		account.setSingleLine(true);
		layout.addView(account, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		EditText password = new EditText(this);
		password.setId(R.id.et_password);
		password.setHint("请输入密码");
		password.setSingleLine(true);
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(password, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Button login = new Button(this);
		login.setId(R.id.bt_gjj_login);
		login.setText("登录");
		LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		loginParams.topMargin = dp(12);
		layout.addView(login, loginParams);
		return layout;
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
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
