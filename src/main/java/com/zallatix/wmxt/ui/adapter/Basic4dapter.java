/*
 * Binds a list of UpHealthRecordBean.JzsBean entries into rows inflated from adapter_basic4, one
 * row per entry. onCreateViewHolder inflates the row and MyViewHolder looks up its views once.
 * onBindViewHolder then fills in the organization, the genetic disease name, the hereditary
 * disease label and the person name, showing "-" for any empty value, and hides the divider on the
 * last row. The list given to the constructor is held by reference and is not copied or changed
 * here.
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

public class Basic4dapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to obtain a LayoutInflater for row views.
     */
    private Context context;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder call methods on it with no null
     * check.
     */
    private List<UpHealthRecordBean.JzsBean> showData;

    public Basic4dapter(Context mActivity, List<UpHealthRecordBean.JzsBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_basic4, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount, so get() stays in
        // range while the held list keeps its size.
        final UpHealthRecordBean.JzsBean bean = showData.get(position);


        if (!StringUtils.isEmpty(bean.getAuthororganizationText())){
            holder1.tv_hospital_organization.setText(bean.getAuthororganizationText());
        }else {
            holder1.tv_hospital_organization.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getGeneticDiseaseName())){
            holder1.tv_history_genetic.setText(bean.getGeneticDiseaseName());
        }else {
            holder1.tv_history_genetic.setText("-");
        }

        // Codes "1" to "10" map to fixed labels. Any other non-empty code shows "-".
        if (!StringUtils.isEmpty(bean.getHistorygendiseases())){
            // Codes are compared as exact strings, so "01" or " 1" falls through to "-". A code of
            // "3", for example, selects the third label.
            if (bean.getHistorygendiseases().equals("1")){
                holder1.tv_hereditary_diseases.setText("无");
            }else if (bean.getHistorygendiseases().equals("2")){
                holder1.tv_hereditary_diseases.setText("盲");
            }else if (bean.getHistorygendiseases().equals("3")){
                holder1.tv_hereditary_diseases.setText("聋");
            }else if (bean.getHistorygendiseases().equals("4")){
                holder1.tv_hereditary_diseases.setText("哑");
            }else if (bean.getHistorygendiseases().equals("5")){
                holder1.tv_hereditary_diseases.setText("精神病");
            }else if (bean.getHistorygendiseases().equals("6")){
                holder1.tv_hereditary_diseases.setText("先天性智力低下");
            }else if (bean.getHistorygendiseases().equals("7")){
                holder1.tv_hereditary_diseases.setText("先天性心脏病");
            }else if (bean.getHistorygendiseases().equals("8")){
                holder1.tv_hereditary_diseases.setText("血友病");
            }else if (bean.getHistorygendiseases().equals("9")){
                holder1.tv_hereditary_diseases.setText("糖尿病");
            }else if (bean.getHistorygendiseases().equals("10")){
                holder1.tv_hereditary_diseases.setText("其他");
            }else {
                holder1.tv_hereditary_diseases.setText("-");
            }
        }else {
            holder1.tv_hereditary_diseases.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getPerssonname())){
            holder1.tv_name.setText(bean.getPerssonname());
        }else {
            holder1.tv_name.setText("-");
        }


        // Only the last row hides its divider. With 3 entries, position 2 gets GONE and positions
        // 0 and 1 get VISIBLE. Both branches set the visibility because a recycled holder keeps
        // its earlier state.
        if(position == showData.size()-1){
            holder1.v_view.setVisibility(View.GONE);
        }else{
            holder1.v_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list reports 0 rows.
        return showData.size() > 0 ? showData.size() : 0;
    }

    /**
     * Caches the row's views so binding does not repeat findViewById. v_view is the divider
     * toggled in onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hospital_organization;
        TextView tv_history_genetic;
        TextView tv_hereditary_diseases;
        TextView tv_name;
        View v_view;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_hospital_organization = view.findViewById(R.id.tv_hospital_organization);
            tv_history_genetic = view.findViewById(R.id.tv_history_genetic);
            tv_hereditary_diseases = view.findViewById(R.id.tv_hereditary_diseases);
            tv_name = view.findViewById(R.id.tv_name);
            v_view = view.findViewById(R.id.v_view);
        }
    }
}
