package com.zallatix.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * opens. No layout names this page, so its body is built here; the title bar is view_title_base.
 */
public class MyAty extends NRBBaseAty {

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;

	private TextView tv_user;

	/** Row labels and the pages they open, in display order. */
	private static final String[] ITEM_NAMES = {"个人资料", "我的能力", "我的文明豆", "我的信用", "达人申请",
			"快速发布", "我的消息", "意见反馈", "分享好友", "设置"};
	private static final Class<?>[] ITEM_PAGES = {UserInfoAty.class, MyAbilityAty.class, BeansManagerAty.class,
			CreditManagerAty.class, AbleManAty.class, FastReleaseAty.class, MsgManagerAty.class,
			SuggestionsAty.class, ShareFriendsAty.class, SettingAty.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setTitileResId(R.layout.view_title_base);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setRootView() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.parseColor("#f1f1f1"));
		getLayoutInflater().inflate(TOP_RES_ID, root);

		ScrollView scrollView = new ScrollView(this);
		LinearLayout body = new LinearLayout(this);
		body.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(body);
		root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		tv_user = new TextView(this);
		tv_user.setBackgroundColor(Color.WHITE);
		tv_user.setTextColor(Color.parseColor("#333333"));
		tv_user.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		tv_user.setGravity(Gravity.CENTER_VERTICAL);
		tv_user.setPadding(dp(16), 0, dp(16), 0);
		tv_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPage(UserInfoAty.class);
			}
		});
		LinearLayout.LayoutParams userParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(72));
		userParams.bottomMargin = dp(10);
		body.addView(tv_user, userParams);

		for (int i = 0; i < ITEM_NAMES.length; i++) {
			TextView item = new TextView(this);
			item.setText(ITEM_NAMES[i]);
			item.setBackgroundColor(Color.WHITE);
			item.setTextColor(Color.parseColor("#333333"));
			item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			item.setGravity(Gravity.CENTER_VERTICAL);
			item.setPadding(dp(16), 0, dp(16), 0);
			final Class<?> page = ITEM_PAGES[i];
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openPage(page);
				}
			});
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
			itemParams.bottomMargin = 1;
			body.addView(item, itemParams);
		}
		setContentView(root);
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
}
