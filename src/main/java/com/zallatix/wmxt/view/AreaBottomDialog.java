/*
 * Three-level area picker shown as a bottom sheet: zones on the left, the first zone's children in
 * the middle, and that child's children on the right, where entries are toggled. newInstance packs
 * the area tree and two string lists into the arguments, and init reads them back and wires the
 * three lists and both buttons. Each right-hand tap adds or removes the item's value in inlist and
 * its label in strList as a pair. Confirm passes both lists to the hosting activity.
 */
package com.zallatix.wmxt.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.AreaBean;
import com.zallatix.wmxt.ui.adapter.financial.RvCityCenterAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvCityLeftAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvCityRightAdapter;
import com.zallatix.wmxt.ui.user.VisitRegisterDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AreaBottomDialog extends BaseBottomDialog{


    private RecyclerView rvleft,rvright,rvrighttwo;
    private RvCityLeftAdapter leftAdapter;
    private RvCityCenterAdapter centerAdapter;
    private RvCityRightAdapter rightAdapter;
    private AreaBean mbean;
    private List<String> inlist;
    private List<String> strList;

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayList instances or a
     * ClassCastException follows; the area tree is stored as a Serializable.
     */
    public static AreaBottomDialog newInstance(Activity context, AreaBean list, List<String> list1,List<String> list2){
        AreaBottomDialog bottomDialog = new AreaBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",list);
        bundle.putStringArrayList("inlist", (ArrayList<String>) list1);
        bundle.putStringArrayList("strList", (ArrayList<String>) list2);
        bottomDialog.setArguments(bundle);
        return bottomDialog;
    }

    @Override
    protected void depInject() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mbean = (AreaBean) getArguments().getSerializable("list");
        // Read back with getSerializable although stored with putStringArrayList; this works
        // because ArrayList is Serializable and both calls use the same bundle key.
        inlist = (List<String>) getArguments().getSerializable("inlist");
        strList = (List<String>) getArguments().getSerializable("strList");
        rvleft = (RecyclerView) getView().findViewById(R.id.rv_title_left);
        rvright = (RecyclerView) getView().findViewById(R.id.rv_right);
        rvrighttwo = (RecyclerView) getView().findViewById(R.id.rv_right_two);
        ((TextView) getView().findViewById(R.id.tv_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) getView().findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VisitRegisterDetailActivity)getActivity()).setInList(inlist,strList);
                dismiss();
            }
        });

        // The null checks keep an existing adapter if init runs again on the same instance.
        if (leftAdapter==null){
            leftAdapter = new RvCityLeftAdapter(getActivity(),mbean.getZonedict());
            leftAdapter.setOnItemClickListener(new MyOnItemClickListener());
            rvleft.setLayoutManager(new GridLayoutManager(getActivity(),1));
            rvleft.setNestedScrollingEnabled(false);
            rvleft.setAdapter(leftAdapter);
        }

        if (centerAdapter==null){
            // Index 0 is taken at two levels, so the tree needs at least one zone with at least
            // one child, or get(0) throws.
            centerAdapter = new RvCityCenterAdapter(getActivity(),mbean.getZonedict().get(0).getChildren());
            centerAdapter.setOnItemClickListener(new MyCenterOnItemClickListener());
            rvright.setLayoutManager(new GridLayoutManager(getActivity(),1));
            rvright.setNestedScrollingEnabled(false);
            rvright.setAdapter(centerAdapter);
        }
        if (rightAdapter==null){
            // The right list gets inlist so it can tell which entries are already selected when
            // first drawn.
            rightAdapter = new RvCityRightAdapter(getActivity(),mbean.getZonedict().get(0).getChildren().get(0).getChildren(),inlist);
            rightAdapter.setOnItemClickListener(new MyRightOnItemClickListener());
            rvrighttwo.setLayoutManager(new GridLayoutManager(getActivity(),1));
            rvrighttwo.setNestedScrollingEnabled(false);
            rvrighttwo.setAdapter(rightAdapter);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_area_list;
    }


    private class MyOnItemClickListener implements RvCityLeftAdapter.RvOnItemClickListener{

        @Override
        public void onClick(int pos, AreaBean.ZonedictBean bean) {
        }
    }

    private class MyCenterOnItemClickListener implements RvCityCenterAdapter.RvOnItemClickListener{

        @Override
        public void onClick(int pos, AreaBean.ZonedictBean.ChildrenBeanX bean) {
        }
    }

    private class MyRightOnItemClickListener implements RvCityRightAdapter.RvOnItemClickListener{

        @Override
        public void onClick(int pos, AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean bean) {
            // Values are compared as strings. For example, value 42 becomes "42": the first tap
            // adds "42" and its label, and a second tap removes both.
            if (inlist.contains(String.valueOf(bean.getValue()))){
                inlist.remove(String.valueOf(bean.getValue()));
                strList.remove(bean.getLabel());
            }else { inlist.add(String.valueOf(bean.getValue()));
                strList.add(bean.getLabel());
            }
            // After each toggle, the updated selection is pushed to the adapter.
            rightAdapter.setinList(inlist);
        }
    }
}
