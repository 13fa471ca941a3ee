/*
 * Hosts two CreditDanBaoFragment pages (created with 0 and 1) in fl_layout, switched by the tv_one
 * and tv_two tabs. loadData builds them once, when the view is prepared and the inherited
 * mIsVisible flag is set. It adds only the first page and wires the tab, back and search clicks.
 * Tab clicks restyle the headers through toClean and swap pages through chooseFrag, which hides
 * the current page and shows the chosen one in the child fragment manager. Back finishes the
 * activity, and search opens SearchActivity.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class CreditJinRongFragment extends BaseFinancialFragment{
    TextView tvOne;
    TextView tvTwo;
    RelativeLayout search_layout;
    ImageView ivBack;
    /**
     * Indexed by tab number: position 0 belongs to tv_one and position 1 to tv_two.
     */
    private List<Fragment> datas=new ArrayList<>();
    /**
     * Index of the page currently shown; chooseFrag hides this one and shows the one clicked.
     */
    private int currentFrag;
    /**
     * Set in onActivityCreated so loadData waits until the views exist.
     */
    private boolean isPrepare = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_credit_jinrong,  null);
        tvOne=(TextView) view.findViewById(R.id.tv_one);
        tvTwo=(TextView) view.findViewById(R.id.tv_two);
        search_layout=(RelativeLayout) view.findViewById(R.id.search_layout);
        ivBack=(ImageView) view.findViewById(R.id.iv_back);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare = true;
        loadData();
    }
    @Override
    protected void loadData() {
        // Clearing both flags makes later calls do nothing until onActivityCreated sets isPrepare
        // again and mIsVisible is true again, so the pages are built once per view.
        if (isPrepare && mIsVisible) {
            mIsVisible = false;
            isPrepare = false;
            initFragmentData();
        }
    }

    public void initFragmentData() {
        CreditDanBaoFragment fragment1 = CreditDanBaoFragment.newInstance(0);
        CreditDanBaoFragment fragment2 = CreditDanBaoFragment.newInstance(1);
        datas.add(fragment1);
        datas.add(fragment2);
        currentFrag=0;
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = datas.get(0);
        FragmentTransaction ft = fm.beginTransaction();
        // Only the first page is added here; the second is added on its first selection in
        // chooseFrag.
        ft.add(R.id.fl_layout, fragment).commit();
        toClean(0);
        // Listeners are attached only after the pages exist, so the tabs do nothing before the
        // first load.
        tvOne.setOnClickListener(new MyClickListener());
        tvTwo.setOnClickListener(new MyClickListener());
        ivBack.setOnClickListener(new MyClickListener());
        search_layout.setOnClickListener(new MyClickListener());
    }

    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_one:
                    toClean(0);
                    chooseFrag(0);
                    break;
                case R.id.tv_two:
                    toClean(1);
                    chooseFrag(1);
                    break;
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.search_layout:
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                    break;
            }
        }
    }

    /**
     * Marks tab x as selected and clears the other tab's background: tab 0 gets the rounded
     * drawable, tab 1 a solid colour. Any other value changes nothing.
     */
    private void toClean(int x) {
        switch (x){
            case 0:
                tvTwo.setSelected(false);
                tvTwo.setBackground(null);
                tvOne.setSelected(true);
                tvOne.setBackgroundResource(R.drawable.bg_round_blue_left_5r);
                break;
            case 1:
                tvTwo.setSelected(true);
                tvTwo.setBackgroundColor(Color.parseColor("#469CFD"));
                tvOne.setSelected(false);
                tvOne.setBackground(null);

                break;

        }

    }
    /**
     * Hiding and showing inside one transaction keeps both pages alive. For example, the first
     * switch from 0 to 1 adds page 1, hides page 0 and shows page 1. Switching back to 0 then only
     * hides page 1 and shows page 0.
     */
    private void chooseFrag(int x) {
        // Clicking the tab already shown does nothing.
        if (currentFrag==x){
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment to_fragment = datas.get(x);
        if (!to_fragment.isAdded()) {// 如果to_fragment没有被add
            ft.add(R.id.fl_layout, to_fragment);// 则add到fl_layout中
        }
        Fragment from_fragment = datas.get(currentFrag);
        ft.hide(from_fragment);
        ft.show(to_fragment).commit();
        currentFrag=x;
    }
}
