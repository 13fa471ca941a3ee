/*
 * Lists organisation records in a RecyclerView, one inflated card per entry, filling each text
 * field from the record and showing "-" when a field is empty. The caller passes the list at
 * construction, then either replaces it with updataList or appends to it with addFooterList, and
 * both redraw every row. The row divider is hidden only at the last position, so after an append
 * the previous last row gets its divider back.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.model.jkda.UpOrgBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class MedicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list shown by the adapter. addFooterList appends into this same list object, so the list
     * given at construction or through updataList has to accept addAll.
     */
    private List<UpOrgBean.OrgVoListBean> showData;
    private onRvItemClickListener onRvItemClickListener;
    private Context context;

    public MedicalAdapter(Context mActivity, List<UpOrgBean.OrgVoListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_medical, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        UpOrgBean.OrgVoListBean orgVoListBean = showData.get(position);

        // Each field takes either its value or a "-" placeholder. Both branches write text because
        // holders are reused, and a holder would otherwise keep the previous row's text.
        if (StringUtils.isEmpty(orgVoListBean.getOrgname())) {
            myViewHolder.tv_hospital_name.setText("-");
        } else {
            myViewHolder.tv_hospital_name.setText(orgVoListBean.getOrgname());
        }

        //医院等级，为"0"时隐藏
        if (StringUtils.isEmpty(orgVoListBean.getOrglevel())) {
            // An empty level shows "-" and forces the view visible, because a recycled holder may
            // have been hidden earlier by a "0" row.
            myViewHolder.tv_top_three.setText("-");
            myViewHolder.tv_top_three.setVisibility(View.VISIBLE);
        } else {
            // "0" hides the level view. Any other value, for example "3", is shown as it is.
            if (orgVoListBean.getOrglevel().equals("0")){
                myViewHolder.tv_top_three.setVisibility(View.GONE);
            }else {
                myViewHolder.tv_top_three.setText(orgVoListBean.getOrglevel());
                myViewHolder.tv_top_three.setVisibility(View.VISIBLE);
            }
        }
        //类别
        if (StringUtils.isEmpty(orgVoListBean.getDevalue())) {
            myViewHolder.tv_category.setText("-");
        } else {
            myViewHolder.tv_category.setText(orgVoListBean.getDevalue());
        }
        //组织类型
        if (StringUtils.isEmpty(orgVoListBean.getOrgtype())) {
            myViewHolder.tv_organization_type.setText("-");
        } else {
            myViewHolder.tv_organization_type.setText(orgVoListBean.getOrgtype());
        }
        //组织地址
        if (StringUtils.isEmpty(orgVoListBean.getAddress())) {
            myViewHolder.tv_address.setText("-");
        } else {
            myViewHolder.tv_address.setText(orgVoListBean.getAddress());
        }
        //电话
        if (StringUtils.isEmpty(orgVoListBean.getPhone())) {
            myViewHolder.tv_phone.setText("-");
        } else {
            myViewHolder.tv_phone.setText(orgVoListBean.getPhone());
        }
        // Hides the separator under the final row only; with 5 entries, just position 4 hides it.
        // Both branches are needed since a holder may be recycled from a former last row.
        if (position == showData.size()-1){
            myViewHolder.v_view.setVisibility(View.GONE);
        }else {
            myViewHolder.v_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the passed list itself rather than a copy, so later edits to it show up on the next
     * redraw.
     */
    public void updataList(List<UpOrgBean.OrgVoListBean> dataList) {
        this.showData = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page to the current list and rebinds every row, rather than notifying only
     * the inserted range.
     */
    public void addFooterList(List<UpOrgBean.OrgVoListBean> dataList) {
        this.showData.addAll(dataList);
        notifyDataSetChanged();
    }


    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Equals the list size, so an empty list gives 0.
        return showData.size() > 0 ? showData.size() : 0;
    }

    /**
     * Looks up the seven row views once when the row is inflated, so binds do not search the
     * layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_hospital_name;
        TextView tv_top_three;
        TextView tv_category;
        TextView tv_organization_type;
        TextView tv_address;
        TextView tv_phone;
        View v_view;

        public MyViewHolder(View view) {
            super(view);
            this.tv_hospital_name = (TextView) view.findViewById(R.id.tv_hospital_name);
            this.tv_top_three = (TextView) view.findViewById(R.id.tv_top_three);
            this.tv_category = (TextView) view.findViewById(R.id.tv_category);
            this.tv_organization_type = (TextView) view.findViewById(R.id.tv_organization_type);
            this.tv_address = (TextView) view.findViewById(R.id.tv_address);
            this.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            this.v_view = view.findViewById(R.id.v_view);
        }

    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, StudentsBindingPagerBean.DataListBean dataBean);
    }

}
