/*
 * Shows the user's abilities in two lists, one for abilities that need certification and one for
 * those that don't, with an edit mode toggled from the title bar. The service query answers
 * through the inherited handler. Message 1103 carries the full list, which is split into the two
 * shared static lists in GlobalVarible, and 1105 reports the deletion of
 * GlobalVarible.currentDeleteBean. Both adapters wrap those static lists, so constructViewData and
 * editViewData only change each adapter's type and refresh it.
 */
package com.zallatix.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.adapter.AbilityAdapter;
import com.zallatix.bean.response.UARBAbilityItemBean;
import com.zallatix.bean.view.MyAbilityListViewBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class MyAbilityAty extends NRBBaseAty {
	/*
	 * Definition of the view
	 */
	@BindView(id = R.id.listview_ability_no_verify)
	public ListView mListViewNoVerify;

	@BindView(id = R.id.listview_ability_need_verify)
	public ListView mListViewNeedVerify;

	@BindView(id = R.id.title_name)
	public TextView title_name;

	@BindView(click = true, id = R.id.add_ablity_btn)
	public Button add_ablity_btn;

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;

	@BindView(click = true, id = R.id.title_right)
	public LinearLayout title_right;

	@BindView(id = R.id.textview_title_right)
	public TextView textview_title_right;

	/**
	 * Created by constructViewData or editViewData on first use; initListView then sets both on
	 * their list views.
	 */
	public AbilityAdapter mAdapterListNoVerify;

	public AbilityAdapter mAdapterListNeedVerify;

	public ArrayList<MyAbilityListViewBean> mInfoListNoVerify = new ArrayList<MyAbilityListViewBean>();
	public ArrayList<MyAbilityListViewBean> mInfoListNeedVerify = new ArrayList<MyAbilityListViewBean>();

	/*
	 * 对应的网络请求
	 */
	AbilityService service = new AbilityService();

	// 判断我的能力页面是否进入编辑状态
	private boolean isEditing = false;

	public int firstPoint = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置全局状态栏的属性
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);

		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);

		setRootViewResId(R.layout.aty_myability);

		setTitileResId(R.layout.view_title_myablity);

		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);

		setIsSwip(false);

		super.onCreate(savedInstanceState);
	}

	public void initWidget() {
		super.initWidget();
		title_name.setText("创城技能");
		title_name.getPaint().setFakeBoldText(true);
		initListView();
	}

	/**
	 * constructViewData must run before setAdapter; otherwise the adapters are still null on the
	 * first call.
	 */
	public void initListView() {
		constructViewData();
		textview_title_right.setText("编辑");
		isEditing = false;
		mListViewNoVerify.setAdapter(mAdapterListNoVerify);
		mListViewNeedVerify.setAdapter(mAdapterListNeedVerify);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The abilities are queried again on every resume while firstPoint is 0, so the lists
		// refresh each time the screen comes back to the front.
		if(firstPoint == 0)
			service.queryUserAbilities(GlobalVarible.USER_ID);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.title_left:
			onBackPressed();
			break;
		case R.id.add_ablity_btn:
			showActivity(this, AddAbilityAty.class);
			break;
		case R.id.title_right:
			// Toggles between view mode (adapter types 1 and 2, label 编辑) and edit mode (type 3
			// for both adapters, label 完成).
			if (isEditing) {
				constructViewData();
				textview_title_right.setText("编辑");
				isEditing = !isEditing;
			} else {
				editViewData();
				textview_title_right.setText("完成");
				isEditing = !isEditing;
			}
			break;
		}
	}

	public void initData() {
		super.initData();
		/*
		 * 回调函数中根据返回数据更新UI界面
		 */
		mCallBack1 = new HanderCallBack1() {
			@Override
			public void onReciveMessage(Message result) {
				switch (result.what) {
				case 1103:
					// result.obj has to be an ArrayList of UARBAbilityItemBean; another type fails
					// here with ClassCastException, and a null list fails at the for loop.
					ArrayList<UARBAbilityItemBean> mList = (ArrayList<UARBAbilityItemBean>) result.obj;
					// Both lists are cleared first, so a repeated 1103 response replaces their
					// contents instead of adding to them.
					GlobalVarible.SelfAbilitiesList.clear();
					GlobalVarible.CertifyAbilitiesList.clear();
					for (UARBAbilityItemBean bean : mList) {
						MyAbilityListViewBean mData = new MyAbilityListViewBean();
						mData.data = bean;
						mData.title = bean.abilityname;
						mData.level = 1;
						mData.isExpand = false;
						// A requirecertification of exactly 1 puts the ability in the certified
						// list; any other value, such as 0, puts it in the self list.
						if (1 == bean.requirecertification) {
							GlobalVarible.CertifyAbilitiesList.add(mData);
						} else {
							GlobalVarible.SelfAbilitiesList.add(mData);
						}
					}
					constructViewData();
					textview_title_right.setText("编辑");
					isEditing = false;
					break;
				case 1105:
					boolean delete = false;
					// Matches on abilityid ignoring case and removes only the first match in each
					// list; the break right after remove ends the for-each before its iterator
					// would throw ConcurrentModificationException.
					for (MyAbilityListViewBean bean : GlobalVarible.CertifyAbilitiesList) {
						if (bean.data.abilityid
								.equalsIgnoreCase(GlobalVarible.currentDeleteBean.data.abilityid)) {
							GlobalVarible.CertifyAbilitiesList.remove(bean);
							delete = true;
							break;
						}
					}
					for (MyAbilityListViewBean bean : GlobalVarible.SelfAbilitiesList) {
						if (bean.data.abilityid
								.equalsIgnoreCase(GlobalVarible.currentDeleteBean.data.abilityid)) {
							GlobalVarible.SelfAbilitiesList.remove(bean);
							delete = true;
							break;
						}
					}

					// The lists are rebuilt only when something was removed; an id found in
					// neither list leaves the screen as it is.
					if (delete) {
						constructViewData();
						textview_title_right.setText("编辑");
						isEditing = !isEditing;
					}
				}

			}
		};

		service.queryUserAbilities(GlobalVarible.USER_ID);
	}
	
	/*
	 * 构造数据
	 */
	private void constructViewData() {
		// The adapter is built on the first call and is handed the list again on later calls; type
		// 1 marks the self list and type 2 the certified list in view mode.
		if (mAdapterListNoVerify == null) {
			mAdapterListNoVerify = new AbilityAdapter(
					GlobalVarible.SelfAbilitiesList);
			mAdapterListNoVerify.type = 1;
		} else {
			mAdapterListNoVerify.setmInfoList(MyAbilityAty.this,
					GlobalVarible.SelfAbilitiesList);
			mAdapterListNoVerify.type = 1;
		}
		mAdapterListNoVerify.notifyDataSetChanged();
		if (mAdapterListNeedVerify == null) {
			mAdapterListNeedVerify = new AbilityAdapter(
					GlobalVarible.CertifyAbilitiesList);
			mAdapterListNeedVerify.type = 2;
		} else {
			mAdapterListNeedVerify.setmInfoList(MyAbilityAty.this,
					GlobalVarible.CertifyAbilitiesList);
			mAdapterListNeedVerify.type = 2;
		}
		mAdapterListNeedVerify.notifyDataSetChanged();
	}

	/*
	 * 点击编辑时对应的页面
	 */
	private void editViewData() {
		// Same steps as constructViewData, but both adapters get type 3, the edit presentation.
		if (mAdapterListNoVerify == null) {
			mAdapterListNoVerify = new AbilityAdapter(
					GlobalVarible.SelfAbilitiesList);
			mAdapterListNoVerify.type = 3;
		} else {
			mAdapterListNoVerify.setmInfoList(MyAbilityAty.this,
					GlobalVarible.SelfAbilitiesList);
			mAdapterListNoVerify.type = 3;

		}
		mAdapterListNoVerify.notifyDataSetChanged();
		if (mAdapterListNeedVerify == null) {
			mAdapterListNeedVerify = new AbilityAdapter(
					GlobalVarible.CertifyAbilitiesList);
			mAdapterListNeedVerify.type = 3;
		} else {
			mAdapterListNeedVerify.setmInfoList(MyAbilityAty.this,
					GlobalVarible.CertifyAbilitiesList);
			mAdapterListNeedVerify.type = 3;
		}
		mAdapterListNeedVerify.notifyDataSetChanged();
	}

	/**
	 * Waits 100 ms off the main thread, then queries the abilities again from onPostExecute, which
	 * runs on the main thread; an interrupt only shortens the wait.
	 */
	private class FinishRefresh extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			service.queryUserAbilities(GlobalVarible.USER_ID);
		}
	}
}
