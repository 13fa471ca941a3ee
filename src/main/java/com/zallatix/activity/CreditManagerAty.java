/*
 * Shows a screen with three tabs of credit detail fragments that share one container. A radio
 * group picks the visible tab, and three line views mark which tab is active. The first fragment
 * is created, or found again by tag, during onCreate. The second and third are created the first
 * time their tab is checked. Each fragment is tagged so a recreated activity can find it again.
 * Messages received through the callback set in initData are passed to every listener registered
 * with addListener.
 */
package com.zallatix.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.credit.CreditAllFragment;
import com.zallatix.activity.credit.CreditOtherFragment;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class CreditManagerAty extends NRBBaseAty {
	@BindView(id = R.id.title_left, click = true)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;
	private Fragment one, two, three;

	@BindView(id = R.id.btn_one_line)
	public View btn_one_line;
	@BindView(id = R.id.btn_two_line)
	public View btn_two_line;
	@BindView(id = R.id.btn_three_line)
	public View btn_three_line;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All of the screen setup calls come before super.onCreate, and initView runs only after
		// it.
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		this.setRootViewResId(R.layout.aty_credit);
		this.setTitileResId(R.layout.view_title_new);
		this.setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
		this.IS_WAITDIALOG = false;
		initView();
	}

	/**
	 * 初始化视图
	 */
	public void initView() {
		// The default fragment is set up first so that `one` is not null before any tab change
		// calls showFrament(one).
		setDefaultFragment();
		btn_one_line.setVisibility(View.VISIBLE);
		btn_two_line.setVisibility(View.INVISIBLE);
		btn_three_line.setVisibility(View.INVISIBLE);
		RadioGroup rg = (RadioGroup) findViewById(R.id.rg_detail);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than btn_one or btn_two selects the third tab. The second
				// and third fragments are only built the first time their tab is chosen.
				if (checkedId == R.id.btn_one) {
					showFrament(one);
				} else if (checkedId == R.id.btn_two) {
					if (two == null)
						createTwoFragment();
					showFrament(two);
				} else {
					if (three == null)
						createThreeFragment();
					showFrament(three);
				}
			}
		});
	}

	/**
	 * Hides every other fragment that exists and shows the given one in a single transaction, then
	 * marks that tab's line. A null argument does nothing. For example, going from tab two to tab
	 * three hides one and two, shows three, and leaves only btn_three_line visible.
	 */
	private void showFrament(Fragment fragment) {
		if (fragment != null) {
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();
			if (one != null && fragment != one) {
				transaction.hide(one);
			}
			if (fragment != two && two != null) {
				transaction.hide(two);
			}
			if (fragment != three && three != null) {
				transaction.hide(three);
			}
			transaction.show(fragment);// 显示当前界面
			transaction.commit();
			// Any fragment that is neither one nor two lights the third line.
			if (fragment == one) {
				btn_one_line.setVisibility(View.VISIBLE);
				btn_two_line.setVisibility(View.INVISIBLE);
				btn_three_line.setVisibility(View.INVISIBLE);
			} else if (fragment == two) {
				btn_one_line.setVisibility(View.INVISIBLE);
				btn_two_line.setVisibility(View.VISIBLE);
				btn_three_line.setVisibility(View.INVISIBLE);
			} else {
				btn_one_line.setVisibility(View.INVISIBLE);
				btn_two_line.setVisibility(View.INVISIBLE);
				btn_three_line.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	@Override
	public void initBottomNavagation() {
	}

	/**
	 * Fragments left in the fragment manager under the tags "one", "two" and "three" are bound
	 * back to the fields, and childtype is set again to 1 for two and 2 for three. The method
	 * returns early when "one" already exists, so a second CreditAllFragment is never added.
	 */
	private void setDefaultFragment() {
		one = getFragmentManager().findFragmentByTag("one");
		two = getFragmentManager().findFragmentByTag("two");
		three = getFragmentManager().findFragmentByTag("three");
		if (two != null)
			((CreditOtherFragment) two).childtype = 1;
		if (three != null)
			((CreditOtherFragment) three).childtype = 2;
		if (one != null)
			return;
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		one = new CreditAllFragment();
		transaction.add(R.id.fl_detail_container, one, "one");
		transaction.commit();
	}

	/**
	 * childtype 1 tells this fragment apart from the third tab, which uses childtype 2. The tag
	 * "two" lets setDefaultFragment find it later.
	 */
	private void createTwoFragment() {
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		CreditOtherFragment fragment = new CreditOtherFragment();
		fragment.childtype = 1;
		two = fragment;
		transaction.add(R.id.fl_detail_container, fragment, "two");
		transaction.commit();
	}

	private void createThreeFragment() {
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		CreditOtherFragment fragment = new CreditOtherFragment();
		fragment.childtype = 2;
		three = fragment;
		transaction.add(R.id.fl_detail_container, fragment, "three");
		transaction.commit();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("信任积分");
		title_name.getPaint().setFakeBoldText(true);// 加粗
		title_left.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		int i = v.getId();
		// The left side of the title bar works as a back button.
		if (i == R.id.title_left) {
			CreditManagerAty.this.onBackPressed();
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Only messages whose what is 109 or 131 are forwarded, to each listener in the order it
		// was registered.
		this.mCallBack1 = (new HanderCallBack1() {
			@Override
			public void onReciveMessage(Message msg) {
				// forward credit data messages to the registered fragments
				if (msg.what == 109 || msg.what == 131) {
					for (onReciveDataListener listener : listeners) {
						listener.onReciveData(msg);
					}
				}
			}
		});
	}

	public interface onReciveDataListener {
		public void onReciveData(Message msg);
	}

	/**
	 * Listeners are never removed. Adding the same listener twice makes it receive each message
	 * twice.
	 */
	private List<onReciveDataListener> listeners = new ArrayList<onReciveDataListener>();

	public void addListener(onReciveDataListener listener) {
		listeners.add(listener);
	}
}
