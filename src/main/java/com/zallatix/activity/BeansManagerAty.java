/*
 * Shows a beans screen with three tabs that switch between fragments in one container,
 * fl_detail_container. The first tab is a BeansAllFragment added at start; the other two are
 * BeansOtherFragment instances created the first time their tab is chosen. showFrament hides the
 * others, shows the chosen fragment and moves the tab underline. initData sets two callbacks: one
 * forwards messages with code 109 or 110 to registered listeners, the other turns status codes
 * into calls on the first fragment.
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
import com.zallatix.activity.beans.BeansAllFragment;
import com.zallatix.activity.beans.BeansOtherFragment;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class BeansManagerAty extends NRBBaseAty {

	/**
	 * Fragments for the three tabs, each null until it is added or found by its tag "one", "two"
	 * or "three". The second and third are told apart only by childtype 1 and 2.
	 */
	private Fragment one;
	private Fragment two;
	private Fragment three;

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;

	/**
	 * Underlines under the three tabs. Every branch of showFrament leaves exactly one of them
	 * visible, matching the fragment shown.
	 */
	@BindView(id = R.id.btn_one_line)
	public View btn_one_line;
	@BindView(id = R.id.btn_two_line)
	public View btn_two_line;
	@BindView(id = R.id.btn_three_line)
	public View btn_three_line;

	
	/**
	 * Receivers added through addListener. The message callback in initData passes codes 109 and
	 * 110 to each of them in the order they were added.
	 */
	private List<onReciveDataListener> listeners = new ArrayList<>();

	public interface onReciveDataListener {
		void onReciveData(Message msg);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_beans);
		setTitileResId(R.layout.view_title_new);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);

		IS_WAITDIALOG = false;
		// initView runs after super.onCreate because it needs the aty_beans layout in place to
		// reach the underline views and rg_detail.
		initView();

	}
	public void initView() {
		// The default fragment is attached before the listener is set, so the first tab has
		// content before any button is checked.
		setDefaultFragment();
		
		btn_one_line.setVisibility(View.VISIBLE);
		btn_two_line.setVisibility(View.INVISIBLE);
		btn_three_line.setVisibility(View.INVISIBLE);

		RadioGroup rg_detail = (RadioGroup) findViewById(R.id.rg_detail);
		rg_detail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.btn_one) {
					showFrament(one);
				} else if (checkedId == R.id.btn_two) {
					// The second and third tabs are built on their first selection only; later
					// selections reuse the stored instance.
					if (two == null) {
						createTwoFragment();
					}
					showFrament(two);
				} else {
					if (three == null) {
						createThreeFragment();
					}
					showFrament(three);
				}
			}
		});

	}
	/**
	 * 显示当前窗体
	 * 
	 * @param fragment
	 *            要显示的fragment
	 */
	private void showFrament(Fragment fragment) {
		// A null argument does nothing: no transaction runs and no underline changes.
		if (fragment != null) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			// Every other existing fragment is hidden in the same transaction as the show. For
			// example, choosing two while one and three exist hides one and three and shows two.
			if (one != null && fragment != one)
				ft.hide(one);
			if (fragment != two && two != null)
				ft.hide(two);
			if (fragment != three && three != null)
				ft.hide(three);
			ft.show(fragment);
			ft.commit();
			if(fragment==one){
				btn_one_line.setVisibility(View.VISIBLE);
				btn_two_line.setVisibility(View.INVISIBLE);
				btn_three_line.setVisibility(View.INVISIBLE);
			}else if(fragment==two){
				btn_one_line.setVisibility(View.INVISIBLE);
				btn_two_line.setVisibility(View.VISIBLE);
				btn_three_line.setVisibility(View.INVISIBLE);
			}else{
				// Any fragment other than one or two lights the third underline.
				btn_one_line.setVisibility(View.INVISIBLE);
				btn_two_line.setVisibility(View.INVISIBLE);
				btn_three_line.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void initBottomNavagation() {

	}

	@Override
	public void onClick(View view) {
		widgetClick(view);
	}

	/**
	 * 设置第一个fragment
	 */
	private void setDefaultFragment() {
		// Fragments already held by the FragmentManager, for example after the activity is
		// recreated, are found by tag and reused rather than added again.
		one = getFragmentManager().findFragmentByTag("one");
		two = getFragmentManager().findFragmentByTag("two");
		three = getFragmentManager().findFragmentByTag("three");
		// childtype is set again on found fragments because the system recreates them, not
		// createTwoFragment or createThreeFragment, which are the methods that set it.
		if (two != null) {
			((BeansOtherFragment) two).childtype = 1;
		}
		if (three != null) {
			((BeansOtherFragment) three).childtype = 2;
		}
		// Returning here keeps a second BeansAllFragment from being added under the tag "one".
		if (one != null) {
			return;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		one = new BeansAllFragment();
		transaction.add(R.id.fl_detail_container, one, "one");
		transaction.commit();
	}
	/**
	 * 初始化第二个fragment
	 */
	private void createTwoFragment() {
		// childtype 1 is set before the add. The tag "two" lets setDefaultFragment find this
		// fragment again after recreation.
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		two = new BeansOtherFragment();
		((BeansOtherFragment) two).childtype = 1;
		transaction.add(R.id.fl_detail_container, two, "two");
		transaction.commit();
	}
	/**
	 * 初始化第三个fragment
	 */
	private void createThreeFragment() {
		// Same steps as createTwoFragment, but with childtype 2 and the tag "three".
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		three = new BeansOtherFragment();
		((BeansOtherFragment) three).childtype = 2;
		transaction.add(R.id.fl_detail_container, three, "three");
		transaction.commit();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("我的文明豆");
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
	public void initData() {
		super.initData();
		// Only messages with what 109 or 110 reach the listeners, passed on unchanged; all other
		// codes are dropped here.
		mCallBack1 = new HanderCallBack1() {

			
			@Override
			public void onReciveMessage(Message msg) {
				if(msg.what==109|| msg.what==110){
					for(onReciveDataListener listener:listeners){
						listener.onReciveData(msg);
					}
				}
			}
		};
		
		// Status codes that act on the first fragment: 1571 refreshes its bean rule, 15740 hides
		// its buy control and 1574 shows it. The last two skip the call when one is null.
		mCallBack = new HanderCallBack() {
			
			@Override
			public void onReciveMessage(int what) {
				switch (what) {
				case 1571:
					((BeansAllFragment) one).refreshBeanRule();
					break;
				case 15740:
					if(one!=null){
						((BeansAllFragment) one).setBuyInvisible();
					}
					break;
				case 1574:
					if(one!=null){
						((BeansAllFragment) one).setBuyVisible();
					}
					break;

				default:
					break;
				}
			}
		};
	}
	/**
	 * Appends without checking for duplicates, so a listener added twice receives each message
	 * twice.
	 */
	public void addListener(onReciveDataListener listener) {
		listeners.add(listener);
	}

}
