/*
 * Shows three credit figures, the total, the income and the expense, in a screen hosted by
 * CreditManagerAty. On attach the fragment registers itself as a data listener with that activity.
 * Each onResume requests the figures through UserService.getAllBeans(1). The reply comes back
 * through onReciveData, and only a message with arg1 120 and a non-null payload is written into
 * the three TextViews.
 */
package com.zallatix.activity.credit;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.CreditManagerAty;
import com.zallatix.bean.ResponseAllBeansBean;
import com.zallatix.nrbservices.UserService;

public class CreditAllFragment extends Fragment implements CreditManagerAty.onReciveDataListener,View.OnClickListener {
	CreditManagerAty creditManagerAty;
	TextView allBeans;
	TextView inBeans;
	TextView outBeans;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity is not a CreditManagerAty.
		creditManagerAty = (CreditManagerAty) activity;
		creditManagerAty.addListener(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.credit_all_fragment, container,false);
		allBeans = (TextView) view.findViewById(R.id.textView2);
		inBeans = (TextView) view.findViewById(R.id.textView_all_in);
		outBeans = (TextView) view.findViewById(R.id.textView_all_out);
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		UserService.getAllBeans(1);
	}
	@Override
	public void onReciveData(Message msg) {
		// Only arg1 120 is handled here; any other arg1 delivered to this listener is ignored.
		switch (msg.arg1){
		case 120:
			if(msg.obj != null){
				ResponseAllBeansBean data = (ResponseAllBeansBean) msg.obj;
				// This needs onCreateView to have run already, because newDataRec writes into the
				// TextViews found there.
				newDataRec(data.data);
			}
			break;
		}
	}
	private void newDataRec(ResponseAllBeansBean.ALLBeansDeatilInfo data){
		//获取需要的数据
	    allBeans.setText(data.credittotal);
	    inBeans.setText(data.creditincome);
	    outBeans.setText(data.creditexpend);
	}
	@Override
	public void onClick(View v) {
	}
}
