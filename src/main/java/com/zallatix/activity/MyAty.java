package com.zallatix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * [我的] The "my" entry of the help pages' bottom bar (ToHelpAty, ToHelpListAty, NearByLifeAty,
 * FastReleaseAty): who is signed in, and the personal pages the profile tab (MyFragment) also
 * opens. The page is view_title_base over aty_my: the user row and one row per page.
 */
public class MyAty extends NRBBaseAty {

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;

	@BindView(click = true, id = R.id.tv_my_user)
	public TextView tv_user;
	@BindView(click = true, id = R.id.my_userinfo)
	public TextView my_userinfo;
	@BindView(click = true, id = R.id.my_ability)
	public TextView my_ability;
	@BindView(click = true, id = R.id.my_beans)
	public TextView my_beans;
	@BindView(click = true, id = R.id.my_credit)
	public TextView my_credit;
	@BindView(click = true, id = R.id.my_ableman)
	public TextView my_ableman;
	@BindView(click = true, id = R.id.my_fast_release)
	public TextView my_fast_release;
	@BindView(click = true, id = R.id.my_msg)
	public TextView my_msg;
	@BindView(click = true, id = R.id.my_suggestion)
	public TextView my_suggestion;
	@BindView(click = true, id = R.id.my_share)
	public TextView my_share;
	@BindView(click = true, id = R.id.my_setting)
	public TextView my_setting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setTitileResId(R.layout.view_title_base);
		setRootViewResId(R.layout.aty_my);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("我的");
		title_left.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every visit, since the profile can be edited or the user signed in meanwhile.
		if (StringUtils.isEmpty(GlobalVarible.USER_ID)) {
			tv_user.setText("未登录，点击登录");
		} else if (!StringUtils.isEmpty(GlobalVarible.UserInfo.nickname)) {
			tv_user.setText(GlobalVarible.UserInfo.nickname + "\n" + GlobalVarible.USER_PHONE);
		} else {
			tv_user.setText(GlobalVarible.USER_PHONE);
		}
	}

	/**
	 * Every page here needs a signed-in user; without one the login page opens instead.
	 */
	private void openPage(Class<?> page) {
		if (StringUtils.isEmpty(GlobalVarible.USER_ID)) {
			showActivity(this, LoginAty.class);
		} else {
			showActivity(this, page);
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.title_left:
				onBackPressed();
				break;
			case R.id.tv_my_user:
			case R.id.my_userinfo:
				openPage(UserInfoAty.class);
				break;
			case R.id.my_ability:
				openPage(MyAbilityAty.class);
				break;
			case R.id.my_beans:
				openPage(BeansManagerAty.class);
				break;
			case R.id.my_credit:
				openPage(CreditManagerAty.class);
				break;
			case R.id.my_ableman:
				openPage(AbleManAty.class);
				break;
			case R.id.my_fast_release:
				openPage(FastReleaseAty.class);
				break;
			case R.id.my_msg:
				openPage(MsgManagerAty.class);
				break;
			case R.id.my_suggestion:
				openPage(SuggestionsAty.class);
				break;
			case R.id.my_share:
				openPage(ShareFriendsAty.class);
				break;
			case R.id.my_setting:
				openPage(SettingAty.class);
				break;
			default:
				break;
		}
	}
}
