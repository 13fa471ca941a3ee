/*
 * Shows the user's bean details in a single pull-to-refresh list whose data comes from the hosting
 * BeansManagerAty. onAttach registers the fragment as a listener on that activity.
 * UserService.getAllBeans(2) is sent on view creation, on resume and on either pull, and its reply
 * comes back later through onReciveData, which builds a new adapter from that data and
 * GlobalVarible.beanValue. Two text buttons open BeansBuyOrGiveAty with a "type" extra, and the
 * host can hide or show the buy button or rebuild the list with refreshBeanRule.
 */
package com.zallatix.activity.beans;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.BeansBuyOrGiveAty;
import com.zallatix.activity.BeansManagerAty;
import com.zallatix.adapter.BeansAllListAdapter;
import com.zallatix.bean.ResponseAllBeansBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;

public class BeansAllFragment extends Fragment implements BeansManagerAty.onReciveDataListener {

	private PullToRefreshListView listView;
	private BeansAllListAdapter adapter;
	/**
	 * Payload of the last message with arg1 120; it stays null until the first reply, so the first
	 * adapter is built with null data.
	 */
	private ResponseAllBeansBean.ALLBeansDeatilInfo data;
	/**
	 * Host activity, set in onAttach; the give button starts its activity through this reference.
	 */
	BeansManagerAty taskAty;
	private TextView textView_give;
	private TextView textView_buy;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the fragment is attached to any activity other
		// than BeansManagerAty.
		taskAty = (BeansManagerAty) activity;
		taskAty.addListener(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		adapter = new BeansAllListAdapter(getActivity(), data, GlobalVarible.beanValue);
		View contentView = inflater.inflate(R.layout.bean_all_list_fragment,
				container, false);
		listView = (PullToRefreshListView) contentView
				.findViewById(R.id.lv_task);
		listView.setAdapter(adapter);
		// BOTH enables pull-down and pull-up; the listener set in onResume sends the same
		// full-list request for either.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		UserService.getAllBeans(2);
		textView_give = (TextView)contentView.findViewById(R.id.textView_give);
		textView_buy = (TextView)contentView.findViewById(R.id.textView_buy);
		textView_give.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(taskAty,BeansBuyOrGiveAty.class);
				// The "type" extra is 1 for give and 0 for buy, so BeansBuyOrGiveAty is shared by
				// both buttons.
				intent.putExtra("type", 1);
				taskAty.startActivity(intent);
			}
		});
		textView_buy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(taskAty,BeansBuyOrGiveAty.class);
				intent.putExtra("type", 0);
				startActivity(intent);
			}
		});
		return contentView;
	}
	/**
	 * textView_buy is only assigned in onCreateView, so calling this or setBuyVisible before the
	 * view exists throws NullPointerException.
	 */
	public void setBuyInvisible(){
		textView_buy.setVisibility(View.GONE);
	}
	public void setBuyVisible(){
		textView_buy.setVisibility(View.VISIBLE);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Auth is checked before the data and config requests are sent.
		AppInit.checkAuth();
		UserService.getAllBeans(2);
		UserService.getConfigInfo("wmxtBeanRules");
		// onReciveData below acts only on arg1 120, so the replies to these config requests are
		// not handled in this fragment.
		UserService.getConfigInfo("BeanLockBuy");//查询购买相伴豆开关
		// A new listener is set on each resume and replaces the previous one.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				UserService.getAllBeans(2);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				UserService.getAllBeans(2);
			}
		});
	}

	@Override
	public void onReciveData(Message msg) {
		// A message with a null obj is skipped, whatever its arg1.
		if (msg.obj != null) {
			switch (msg.arg1) {
			case 120:
				ResponseAllBeansBean responseBeansBean = (ResponseAllBeansBean) msg.obj;
				data = responseBeansBean.data;
				// The pull indicator is closed before the adapter is swapped.
				listView.onRefreshComplete();
				// A new adapter is built rather than notifying the old one, so it also reads the
				// current GlobalVarible.beanValue.
				adapter = new BeansAllListAdapter(getActivity(), data, GlobalVarible.beanValue);
				listView.setAdapter(adapter);
				break;

			default:
				break;
			}

		}
	}
	/**
	 * Rebuilds the list from the last data with the current GlobalVarible.beanValue, without
	 * sending any request.
	 */
	public void refreshBeanRule(){
		adapter = new BeansAllListAdapter(getActivity(), data, GlobalVarible.beanValue);
		listView.setAdapter(adapter);
	}
}
