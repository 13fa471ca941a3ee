/*
 * Switches between two TaskDetailFragment instances, type 0 and type 1, added into fl_container
 * through the parent fragment manager. The type 0 fragment is added when the view is created. The
 * type 1 fragment is added the first time the second radio button is checked. showFrament shows
 * the chosen fragment and hides the other, if it exists.
 */
package com.zallatix.activity.historytask;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zallatix.R;

public class TaskTopFragment extends Fragment{
	private TaskDetailFragment frgTaskDemand;
	private TaskDetailFragment frgTaskSupply;
	private View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.task_top_fragment, container,false);
		RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg_top);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group,int checkedId) {
				if (checkedId == R.id.btn_one) {
					showFrament(frgTaskDemand);
				} else {
					if (frgTaskSupply == null) {
						createFragmentByType(1);
					}
					showFrament(frgTaskSupply);
				}
			}
		});
		createFragmentByType(0);
		return view;
	}
	
	private void showFrament(TaskDetailFragment frgShow){
		// The fragment to hide is the other one of the pair; it is null until the supply fragment
		// has been created.
		TaskDetailFragment frgHide = frgShow==frgTaskDemand ? frgTaskSupply : frgTaskDemand;
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.show(frgShow);
		if(frgHide != null)
			transaction.hide(frgHide);
		transaction.commit();
	}
	
	private void createFragmentByType(int type){
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		TaskDetailFragment fragment = null;
		switch(type){
		case 0:
			fragment = frgTaskDemand = new  TaskDetailFragment();
			break;
		case 1:
			fragment = frgTaskSupply = new  TaskDetailFragment();
			break;
		}
		// Only 0 and 1 are valid here; any other value leaves fragment null. type is set before
		// the add, so TaskDetailFragment reads it in onCreateView.
		fragment.type = type;
		transaction.add(R.id.fl_container, fragment);
		transaction.commit();
	}
}
