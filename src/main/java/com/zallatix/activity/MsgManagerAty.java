/*
 * Hosts the message screen, which shows one of two fragments in a shared container: a NewsFragment
 * under the first tab and a MsgFragment under the second. The intent extra "type" chooses the
 * start. "3" shows only the news fragment, with the tabs hidden and a campus-notice title. "1"
 * opens the first tab, and any other value opens the second. Tab changes go through the radio
 * group listener to showFrament, which hides the other fragment and moves the underline, while
 * messages 133 and 134 reaching the inherited handler are passed on to the listeners registered
 * with addListener.
 */
package com.zallatix.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.msg.MsgFragment;
import com.zallatix.activity.msg.NewsFragment;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class MsgManagerAty extends NRBBaseAty {
	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.btn_one)
	public RadioButton btn_one;
	@BindView(id = R.id.btn_two)
	public RadioButton btn_two;
	@BindView(id = R.id.btn_one_line)
	public View btn_one_line;
	@BindView(id = R.id.btn_two_line)
	public View btn_two_line;

	/**
	 * Null until found by tag or created; showFrament compares against these two fields to decide
	 * which fragment to hide.
	 */
	private Fragment two, three;
	private List<onReciveDataListener> listeners = new ArrayList<onReciveDataListener>();
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置全局状态栏的属性
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);

		// These settings are made before super.onCreate so they are in place when the inherited
		// creation steps run; IS_WAITDIALOG set to false makes showProgress and cancelProgress do
		// nothing for this screen.
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_msg);
		setTitileResId(R.layout.view_title_base);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		IS_WAITDIALOG = false;
		super.onCreate(savedInstanceState);
	}

	public void initView(String type) {
		RadioGroup group = (RadioGroup) findViewById(R.id.rg_detail);
		// Both fragments are looked up by tag before any is created, so fragments the framework
		// restored are reused instead of being added to the container a second time.
		two = getFragmentManager().findFragmentByTag("two");
		three = getFragmentManager().findFragmentByTag("three");
		// A restored news fragment gets the current type here, since createTwoFragment only sets
		// the type on a new instance.
		if (two != null)
			((NewsFragment) two).setMsgType(type);
		if ("3".equals(type)) {
			// 如果是校园公告
			group.setVisibility(View.GONE);
			if (two == null) {
				createTwoFragment();
			}
			showFrament(two);
		} else {
			group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.btn_one) {
						if (two == null) {
							createTwoFragment();
						}
						showFrament(two);
					} else if (checkedId == R.id.btn_two) {
						if (three == null)
							createThreeFragment();
						showFrament(three);
					}

				}
			});

			// Checking a button fires the listener above when the check state changes, and the
			// listener shows the fragment; for example, type "1" checks btn_one, so
			// showFrament(two) runs.
			if ("1".equals(type)) {
				if (two == null)
					createTwoFragment();
				btn_one_line.setVisibility(View.VISIBLE);
				btn_two_line.setVisibility(View.INVISIBLE);
				btn_one.setChecked(true);
			} else {

				if (three == null)
					createThreeFragment();
				btn_one_line.setVisibility(View.INVISIBLE);
				btn_two_line.setVisibility(View.VISIBLE);
				btn_two.setChecked(true);
			}
		}
	}

	/**
	 * Hides whichever fragment is not the target and sets the tab underlines to match: showing
	 * three hides two and makes btn_two_line visible, while showing two hides three and makes
	 * btn_one_line visible. A null target does nothing.
	 */
	private void showFrament(final Fragment fragment) {
		if (fragment != null) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			if (fragment != two) {
				// 隐藏第一个界面的数据
				if (two != null) {
					btn_one_line.setVisibility(View.INVISIBLE);
					btn_two_line.setVisibility(View.VISIBLE);
					ft.hide(two);
				}

			}
			if (fragment != three) {
				if (three != null) {
					btn_one_line.setVisibility(View.VISIBLE);
					btn_two_line.setVisibility(View.INVISIBLE);
					ft.hide(three);
				}
			}

			ft.show(fragment);
			ft.commit();
		}
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	private void createTwoFragment() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		NewsFragment fragment = new NewsFragment();
		fragment.setMsgType(type);
		// The field is set before the commit so the caller can show it right away; the tag "two"
		// is what initView looks up later.
		two = fragment;
		ft.add(R.id.fl_detail_container, fragment, "two");
		ft.commit();
	}

	private void createThreeFragment() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		three = new MsgFragment();
		ft.add(R.id.fl_detail_container, three, "three");
		ft.commit();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// initView receives this value, and createTwoFragment reads the field, so the field must
		// be set before initView runs.
		this.type=getIntent().getStringExtra("type");
		initView(type);
		if ("3".equals(this.type)) {
			// 如果是校园公告
			title_name.setText("校园公告");
		} else {
			title_name.setText("消息");
		}
		title_name.getPaint().setFakeBoldText(true);
		title_left.setVisibility(View.VISIBLE);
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
		default:
			break;
		}
	}

	@Override
	public void initBottomNavagation() {

	}

	@Override
	public void initData() {
		super.initData();
		mCallBack1 = new HanderCallBack1() {

			@Override
			public void onReciveMessage(Message result) {
				switch (result.what) {

				case 133:
					// 接收到数据
				case 134:
					// Code 133 falls through to 134, so both are delivered to each listener in the
					// order the listeners were added; a listener added twice is called twice.
					for (onReciveDataListener listener : listeners) {
						listener.onReciveData(result);
					}
					break;
				}
			}
		};
		mCallBack = new HanderCallBack() {

			@Override
			public void onReciveMessage(int what) {

			}
		};
	}

	public void addListener(onReciveDataListener listener) {
		this.listeners.add(listener);
	}

	public interface onReciveDataListener {
		public void onReciveData(Message result);
	}
}
