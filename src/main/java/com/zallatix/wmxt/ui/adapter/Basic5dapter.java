/*
 * Binds a list of UpHealthRecordBean.HjblysBean entries into rows inflated from adapter_basic5.
 * Each row shows the author organization and an environmental factor label. onBindViewHolder maps
 * the factor code to a fixed label, shows "-" for empty values and hides the divider under the
 * last row.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UpHealthRecordBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class Basic5dapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference. It must be non-null, because getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<UpHealthRecordBean.HjblysBean> showData;

    public Basic5dapter(Context mActivity, List<UpHealthRecordBean.HjblysBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_basic5, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        final UpHealthRecordBean.HjblysBean bean = showData.get(position);

        // An empty organization is shown as "-", so a recycled row never keeps text from its
        // previous binding.
        if (!StringUtils.isEmpty(bean.getAuthororganizationText())){
            holder1.tv_hospital_organization.setText(bean.getAuthororganizationText());
        }else {
            holder1.tv_hospital_organization.setText("-");
        }

        // Code "6" shows "-", the same as an empty value and any code other than "1" to "6".
        if (!StringUtils.isEmpty(bean.getEnvironmentaleactors())){
            // Matching uses equals on the raw string, so "2" picks the second label while "02"
            // shows "-".
            if (bean.getEnvironmentaleactors().equals("1")){
                holder1.tv_environmental_factors.setText("无");
            }else if (bean.getEnvironmentaleactors().equals("2")){
                holder1.tv_environmental_factors.setText("化学品");
            }else if (bean.getEnvironmentaleactors().equals("3")){
                holder1.tv_environmental_factors.setText("毒物");
            }else if (bean.getEnvironmentaleactors().equals("4")){
                holder1.tv_environmental_factors.setText("射线");
            }else if (bean.getEnvironmentaleactors().equals("5")){
                holder1.tv_environmental_factors.setText("不详");
            }else if (bean.getEnvironmentaleactors().equals("6")){
                holder1.tv_environmental_factors.setText("-");
            }else {
                holder1.tv_environmental_factors.setText("-");
            }
        }else {
            holder1.tv_environmental_factors.setText("-");
        }

        // Hides the divider only after the final row. For a two-entry list, position 1 gets GONE
        // and position 0 gets VISIBLE. Both states are set explicitly because holders are reused.
        if(position == showData.size()-1){
            holder1.v_view.setVisibility(View.GONE);
        }else{
            holder1.v_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return showData.size() > 0 ? showData.size() : 0;
    }

    /**
     * Holds the three views, found once when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hospital_organization;
        TextView tv_environmental_factors;
        View v_view;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_hospital_organization = view.findViewById(R.id.tv_hospital_organization);
            tv_environmental_factors = view.findViewById(R.id.tv_environmental_factors);
            v_view = view.findViewById(R.id.v_view);
        }
    }
}
