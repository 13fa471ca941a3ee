/*
 * Shows profession groups as an expandable list, with each group's abilityList as its children.
 * Tapping an ability opens a dialog with its description. The dialog's cancel callback adds the
 * ability only when it is not already added. If it needs certification, that callback opens the
 * upload screen with the ability id; otherwise it stores the item in GlobalVarible and asks
 * AbilityService to add it for the current user. The host activity must be an AddAbilityAty, and
 * the fragment registers with it as a data listener when attached.
 */
package com.zallatix.activity.addability;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.zallatix.R;
import com.zallatix.activity.AddAbilityAty;
import com.zallatix.activity.UploadIdentificationAty;
import com.zallatix.adapter.AddAbilityAdapter;
import com.zallatix.bean.response.QueryProfessionsBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class AddAbilityFragment extends Fragment implements AddAbilityAty.onReciveDataListener {
    /**
     * Group list read by both the adapter and the click handler; setData swaps in a whole new
     * list, while the adapter receives it when the view is created.
     */
    private List<QueryProfessionsBean.ProfessionItem> showData = new ArrayList<>();
    AddAbilityAty taskAty;
    private AddAbilityAdapter adapter;
    private ExpandableListView listView;
    public int childtype;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity; addListener makes
        // the host deliver messages to onReciveData.
        taskAty = (AddAbilityAty) activity;
        taskAty.addListener(this);
    }

    /**
     * Only the reference is replaced. The adapter is built from whatever list is held when
     * onCreateView runs, so call this first to keep the shown rows and the click lookups on the
     * same list.
     */
    public void setData(List<QueryProfessionsBean.ProfessionItem> data) {
        this.showData = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        adapter = new AddAbilityAdapter(taskAty, showData);
        View view = inflater.inflate(R.layout.add_ability_list_fragment, container, false);
        listView = (ExpandableListView) view.findViewById(R.id.lv_add_ability);

        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        final int groupPosition, final int childPosition, long id) {
                CommonDialog dialog;
                // A requirecertification of exactly 1 takes the upload path, and every other
                // value, 0 included, takes the direct-add path below.
                if (showData.get(groupPosition).abilityList.get(childPosition).requirecertification == 1) {
                    dialog = new CommonDialog(taskAty, "能力信息", showData.get(groupPosition).abilityList.get(childPosition).description, "取消", "确定", true, new CommonDialog.CommonDialogClickListener() {

                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            // hasAdded of 0 means not yet added; any other value only shows a
                            // toast.
                            if (showData.get(groupPosition).abilityList.get(childPosition).hasAdded == 0) {
                                Intent intent = new Intent(taskAty, UploadIdentificationAty.class);
                                // The upload screen receives the ability id under the "abilityid"
                                // extra.
                                intent.putExtra("abilityid", showData.get(groupPosition).abilityList.get(childPosition).id);
                                startActivity(intent);
                            } else {
                                taskAty.toast("此能力已添加！");
                            }

                        }
                    });
                } else {
                    dialog = new CommonDialog(taskAty, "能力信息", showData.get(groupPosition).abilityList.get(childPosition).description, "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {

                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            if (showData.get(groupPosition).abilityList.get(childPosition).hasAdded == 0) {
                                // The chosen item is kept in GlobalVarible.currentAddBean before
                                // the request is sent; the request itself passes only USER_ID and
                                // the item's id.
                                GlobalVarible.currentAddBean = showData.get(groupPosition).abilityList.get(childPosition);
                                new AbilityService().addSimpleAbility(GlobalVarible.USER_ID, showData.get(groupPosition).abilityList.get(childPosition).id);
                            } else {
                                taskAty.toast("此能力已添加！");
                            }

                        }
                    });
                }

                // The dialog is centred over the host activity's decor view.
                dialog.showAtLocation(taskAty.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                // Returning false reports the child click as not consumed.
                return false;
            }
        });
        // Passing null removes the group expand/collapse indicator.
        listView.setGroupIndicator(null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onReciveData(Message msg) {

    }

}
