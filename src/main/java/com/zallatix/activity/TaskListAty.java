package com.zallatix.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.historytask.TaskDetailFragment;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

/**
 * [任务列表] My history tasks in two tabs sharing fl_container: demands I posted (TaskDetailFragment
 * type 0) and helps I took (type 1), the second created on first selection. Extra "OpenPage" 1
 * opens on the helps tab (whose first list, childtype 1, is what "OpenCategory" 1 names).
 * <p>The TaskListFragments inside load their pages through getHistoryMyDemandsList /
 * getHistoryMySuppliesList; the replies (message 108, arg1 115 to 119) are passed to every
 * registered onReciveDataListener. A revoke (124), delete (148) or evaluation (128) makes every
 * onFreshListener reload; the evaluation options (129, 137, 138) open CommentAty.
 */
public class TaskListAty extends NRBBaseAty {

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.rg_top)
	public RadioGroup rg_top;

	private TaskDetailFragment frgTaskDemand;
	private TaskDetailFragment frgTaskSupply;

	private List<onReciveDataListener> listeners = new ArrayList<onReciveDataListener>();
	private List<onFreshListener> freshListeners = new ArrayList<onFreshListener>();

	public interface onReciveDataListener {
		void onReciveData(Message msg);
	}

	public interface onFreshListener {
		void onFresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setTitileResId(R.layout.view_title_base);
		setRootViewResId(R.layout.task_top_fragment);
		setmBottomNavigation(FrameActivity.BottomNavigation.NOBOTTOMSCROLL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("任务列表");
		title_left.setVisibility(View.VISIBLE);
		// The starting tab is checked and built before the listener is set, so it is built once
		// whether or not the layout already checks that button.
		if (getIntent().getIntExtra("OpenPage", 0) == 1) {
			rg_top.check(R.id.btn_two);
			frgTaskSupply = createFragmentByType(1);
		} else {
			rg_top.check(R.id.btn_one);
			frgTaskDemand = createFragmentByType(0);
		}
		rg_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.btn_one) {
					if (frgTaskDemand == null) {
						frgTaskDemand = createFragmentByType(0);
					}
					showFrament(frgTaskDemand);
				} else {
					if (frgTaskSupply == null) {
						frgTaskSupply = createFragmentByType(1);
					}
					showFrament(frgTaskSupply);
				}
			}
		});
	}

	private TaskDetailFragment createFragmentByType(int type) {
		TaskDetailFragment fragment = new TaskDetailFragment();
		// type is read in the fragment's onCreateView, so it is set before the fragment is added.
		fragment.type = type;
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.add(R.id.fl_container, fragment);
		transaction.commit();
		return fragment;
	}

	private void showFrament(TaskDetailFragment frgShow) {
		TaskDetailFragment frgHide = frgShow == frgTaskDemand ? frgTaskSupply : frgTaskDemand;
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.show(frgShow);
		if (frgHide != null) {
			transaction.hide(frgHide);
		}
		transaction.commit();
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
		mCallBack1 = new HanderCallBack1() {
			@Override
			public void onReciveMessage(Message msg) {
				if (msg.what == 108) {
					for (onReciveDataListener listener : listeners) {
						listener.onReciveData(msg);
					}
				}
			}
		};
		mCallBack = new HanderCallBack() {
			@Override
			public void onReciveMessage(int what) {
				switch (what) {
					// 撤销、删除、评价成功后刷新列表
					case 124:
					case 148:
					case 128:
						for (onFreshListener listener : freshListeners) {
							listener.onFresh();
						}
						break;
					// 评价选项已取得：0 评价能人，1 评价求助者，2 追加评论
					case 129:
						openComment(0);
						break;
					case 137:
						openComment(1);
						break;
					case 138:
						openComment(2);
						break;
					default:
						break;
				}
			}
		};
	}

	private void openComment(int evaltype) {
		Intent intent = new Intent(this, CommentAty.class);
		intent.putExtra("evaltype", evaltype);
		startActivity(intent);
	}

	public void addListener(onReciveDataListener listener) {
		listeners.add(listener);
	}

	public void addFreshListener(onFreshListener listener) {
		freshListeners.add(listener);
	}

	/**
	 * 我的求助：childtype 0, 1, 2 are answered as 115, 116, 117.
	 */
	public void getHistoryMyDemandsList(int curpage, int pagesize, int childtype) {
		UserService.getHistoryMyDemandsList(curpage, pagesize, childtype);
	}

	/**
	 * 我的帮助：childtype 1 and 2 are answered as 118 and 119.
	 */
	public void getHistoryMySuppliesList(int curpage, int pagesize, int childtype) {
		UserService.getHistoryMySuppliesList(curpage, pagesize, childtype);
	}
}
