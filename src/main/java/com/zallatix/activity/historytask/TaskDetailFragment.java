/*
 * Hosts up to three TaskListFragment children in fl_detail_container under the tags "one", "two"
 * and "three", switched by the rg_detail RadioGroup. The type set by the parent is copied into
 * each child. With type 0 the first tab is offered and starts selected. With any other type
 * btn_one is hidden and tab two (childtype 1) starts. Only the starting child is created with the
 * view; the others are created on first selection. showFrament then hides the rest, shows the
 * chosen child and moves the underline views.
 */
package com.zallatix.activity.historytask;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zallatix.R;

@SuppressLint("NewApi") public class TaskDetailFragment extends Fragment implements View.OnClickListener{
	private View view;
	/**
	 * Read in onCreateView, so it must be set before the fragment's view is created.
	 */
	public int type;
	private TaskListFragment one;
	private TaskListFragment two;
	private TaskListFragment three;
	/**
	 * Underline views: one is VISIBLE for the selected tab, and btn_one_line is GONE whenever type
	 * is non-zero.
	 */
	public View btn_one_line;
	public View btn_two_line;
	public View btn_three_line;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.task_detail_fragment, container, false);
		this.btn_one_line = view.findViewById(R.id.btn_one_line);
		this.btn_two_line = view.findViewById(R.id.btn_two_line);
		this.btn_three_line = view.findViewById(R.id.btn_three_line);
		// This runs after the underline lookups, because setDefaultFragment sets their visibility.
		setDefaultFragment();
		RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg_detail);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// one is created only for type 0; otherwise it stays null and showFrament(null)
				// changes nothing.
				if(checkedId == R.id.btn_one)
					showFrament(one);
				else if(checkedId == R.id.btn_two){
					// two and three are created the first time their button is checked and reused
					// after that.
					if(two==null)
						createTwoFragment();
					showFrament(two);
				}else{
					if(three==null)
						createThreeFragment();
					showFrament(three);
				}
			}
		});
		View btn_view = view.findViewById(R.id.btn_one);
		btn_view.setOnClickListener(this);
		// The listener is already set, so if this check changes the checked button it runs
		// showFrament(two), which already exists from setDefaultFragment.
		if(this.type != 0){
			btn_view.setVisibility(View.GONE);
			rg.check(R.id.btn_two);
		}else{
			btn_view.setVisibility(View.VISIBLE);
		}
		return this.view;
	}
	private void showFrament(TaskListFragment show_task){
			// A null target leaves both the children and the underlines unchanged.
			if(show_task != null){
				FragmentManager fm = getChildFragmentManager();
				
				FragmentTransaction transaction = fm.beginTransaction();
				// Only children that exist and are not the target are hidden.
				if(one != null && show_task != one)
					transaction.hide(one);
				if(show_task != two && two != null)
					transaction.hide(two);
				if(show_task != three && three != null)
					transaction.hide(three);
				transaction.show(show_task);
				transaction.commit();
				// The underline chosen depends on both the target and type, and btn_one_line is
				// GONE for any non-zero type.
				if(show_task == one){
					if(this.type == 0){
						btn_one_line.setVisibility(View.VISIBLE);
						btn_two_line.setVisibility(View.INVISIBLE);
						btn_three_line.setVisibility(View.INVISIBLE);
					}else{
						btn_one_line.setVisibility(View.GONE);
						btn_two_line.setVisibility(View.VISIBLE);
						btn_three_line.setVisibility(View.INVISIBLE);
					}
				}else if(show_task == two){
					if(this.type == 0){
						btn_one_line.setVisibility(View.INVISIBLE);
						btn_two_line.setVisibility(View.VISIBLE);
						btn_three_line.setVisibility(View.INVISIBLE);
					}else{
						btn_one_line.setVisibility(View.GONE);
						btn_two_line.setVisibility(View.VISIBLE);
						btn_three_line.setVisibility(View.INVISIBLE);
					}
				}else{
					if(this.type == 0){
						btn_one_line.setVisibility(View.INVISIBLE);
						btn_two_line.setVisibility(View.INVISIBLE);
						btn_three_line.setVisibility(View.VISIBLE);
					}else{
						btn_one_line.setVisibility(View.GONE);
						btn_two_line.setVisibility(View.INVISIBLE);
						btn_three_line.setVisibility(View.VISIBLE);
					}
				}
			}
	}
	/**
	 * Only the starting tab is added now, unless the child fragment manager already holds it:
	 * one with childtype 0 for type 0, otherwise two with childtype 1.
	 */
	private void setDefaultFragment(){
			// Looking children up by tag reuses ones the child manager already holds, so they are
			// not added a second time.
			FragmentManager fm = getChildFragmentManager();
			one = (TaskListFragment) fm.findFragmentByTag("one");
			two = (TaskListFragment) fm.findFragmentByTag("two");
			three = (TaskListFragment) fm.findFragmentByTag("three");
			FragmentTransaction transaction = fm.beginTransaction();	
			if(this.type == 0){
				if(one == null){
					one = new TaskListFragment();
					one.childtype = 0;
					one.type = this.type;
					transaction.add(R.id.fl_detail_container, one, "one");
				}
				btn_one_line.setVisibility(View.VISIBLE);
				btn_two_line.setVisibility(View.INVISIBLE);
				btn_three_line.setVisibility(View.INVISIBLE);
			}else{
				if(two == null){
					two = new TaskListFragment();
					two.type = this.type;
					two.childtype = 1;
					transaction.add(R.id.fl_detail_container, two, "two");
				}
				btn_one_line.setVisibility(View.GONE);
				btn_two_line.setVisibility(View.VISIBLE);
				btn_three_line.setVisibility(View.INVISIBLE);
			}
			transaction.commit();
			
	}
	/**
	 * No tag lookup is done here; the caller only calls this when two is null.
	 */
	private void createTwoFragment(){
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();	
			two = new TaskListFragment();
			two.type = this.type;
			two.childtype = 1;
			transaction.add(R.id.fl_detail_container, two, "two");
			transaction.commit();
	}
	private void createThreeFragment(){
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();	
			three = new TaskListFragment();
			three.type = this.type;
			// Third tab uses childtype 2; type is copied so the child knows which list family to
			// request.
			three.childtype = 2;
			transaction.add(R.id.fl_detail_container, three, "three");
			transaction.commit();
		}
	@Override
	public void onClick(View v) {
	}
}
