/*
 * Grid adapter for scene tiles in which each MainHelpTypeGridBean's type picks the source of its
 * label and icon. In edit mode an edit badge appears, and tapping it opens a confirmation dialog
 * that can send a delete request for the server scene.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.MainHelpTypeGridBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.view.CommonDialog;

import java.util.List;

public class MainHelpTypeAdapter extends BaseAdapter {
    private Context context;
    private List<MainHelpTypeGridBean> showData;

    public MainHelpTypeAdapter(Context context, List<MainHelpTypeGridBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int position) {
        return showData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ClassHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_help_type_grid_item, null);
            holder = new ClassHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.im_edit = (ImageView) convertView.findViewById(R.id.im_edit);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        final MainHelpTypeGridBean bean = showData.get(position);
        // The badge is hidden first on every bind, so a recycled view does not keep it from an
        // earlier item that was in edit mode.
        holder.im_edit.setVisibility(View.INVISIBLE);
        // Type 1 uses a local name and drawable, type 0 the server scene's name and icon through
        // GlobalVarible.kjb.display, and type 2 a blank label with a drawable; any other type
        // leaves the recycled view's previous content.
        if (bean.type == 1) {
            holder.tv.setText(bean.name);
            holder.iv.setImageResource(bean.imageResource);
        } else if (bean.type == 0) {
            holder.tv.setText(bean.serverBean.scenename);
            GlobalVarible.kjb.display(holder.iv, bean.serverBean.sceneicon);
        } else if (bean.type == 2) {
            holder.tv.setText("");
            holder.iv.setImageResource(bean.imageResource);
        }
        if (bean.isEditMode) {
            holder.im_edit.setVisibility(View.VISIBLE);
            holder.im_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is anchored at the centre of the grid passed in as parent.
                    new CommonDialog(context, "提示信息", "是否删除该场景?", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            // The delete request for serverBean.id is issued from
                            // OnCommonDialogClickCancel; OnCommonDialogClickOk does nothing.
                            UserService.getSensesDelete(bean.serverBean.id);

                        }
                    }).showAtLocation(parent, Gravity.CENTER, 0, 0);


                }
            });
        }
        // Applied after the edit-mode branch, so type 2 tiles never show the badge even when
        // isEditMode is set.
        if (bean.type == 2)
            holder.im_edit.setVisibility(View.INVISIBLE);

        return convertView;
    }

    public class ClassHolder {
        ImageView iv;
        TextView tv;
        ImageView im_edit;
    }
}
