/*
 * Shows diabetes follow-up visit records, one card per record. Each card holds about twenty text
 * fields: identity, the visit and next-visit dates, blood pressure, body measures with their
 * targets, training, intake, the fasting value, the doctor and the organization. A field whose
 * value is empty shows "-". The divider v_view is hidden on the last card only, so the list has no
 * trailing line. updataList swaps in a new list and addFooterList appends to the current one. Both
 * redraw every card, which also recomputes which card is last.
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
import com.zallatix.wmxt.model.UpDiabetesFollowUpVisitBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class GlycuresisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UpDiabetesFollowUpVisitBean.DiabetesFollowUpVisitVoListBean> showData;
    private onRvItemClickListener onRvItemClickListener;


    public GlycuresisAdapter(Context mActivity, List<UpDiabetesFollowUpVisitBean.DiabetesFollowUpVisitVoListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_glycuresis, viewGroup, false);
        GlycuresisAdapter.MyViewHolder myViewHolder = new GlycuresisAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GlycuresisAdapter.MyViewHolder myViewHolder = (GlycuresisAdapter.MyViewHolder) viewHolder;
        UpDiabetesFollowUpVisitBean.DiabetesFollowUpVisitVoListBean dataListBean = showData.get(i);
        // Every field is written in both branches, "-" or the value, so a recycled card never
        // keeps text from the record it showed before. A missing value becomes a visible
        // placeholder and not a blank.
        if (!StringUtils.isEmpty(dataListBean.getName())) {
            myViewHolder.tv_name.setText(dataListBean.getName());
        } else {
            myViewHolder.tv_name.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getPid())) {
            myViewHolder.tv_idcard.setText(dataListBean.getPid());
        } else {
            myViewHolder.tv_idcard.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getPhrid())) {
            myViewHolder.tv_health_record.setText(dataListBean.getPhrid());
        } else {
            myViewHolder.tv_health_record.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getFollowUpName())) {
            myViewHolder.tv_follow_name.setText(dataListBean.getFollowUpName());
        } else {
            myViewHolder.tv_follow_name.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getVisitdate())) {
            myViewHolder.tv_date_visit.setText(dataListBean.getVisitdate());
        } else {
            myViewHolder.tv_date_visit.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getNextvisitdate())) {
            myViewHolder.tv_next_time.setText(dataListBean.getNextvisitdate());
        } else {
            myViewHolder.tv_next_time.setText("-");
        }
        // getConstriction fills tv_systolic and getDiastolic fills tv_diastolic, so the two
        // blood-pressure values sit side by side.
        if (!StringUtils.isEmpty(dataListBean.getConstriction())) {
            myViewHolder.tv_systolic.setText(dataListBean.getConstriction());
        } else {
            myViewHolder.tv_systolic.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getDiastolic())) {
            myViewHolder.tv_diastolic.setText(dataListBean.getDiastolic());
        } else {
            myViewHolder.tv_diastolic.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getHeight())) {
            myViewHolder.tv_height.setText(dataListBean.getHeight());
        } else {
            myViewHolder.tv_height.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getWeight())) {
            myViewHolder.tv_weight.setText(dataListBean.getWeight());
        } else {
            myViewHolder.tv_weight.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getTargetweight())) {
            myViewHolder.tv_target_weight.setText(dataListBean.getTargetweight());
        } else {
            myViewHolder.tv_target_weight.setText("-");
        }
        // Body mass index and its target are shown exactly as the record gives them. Nothing is
        // computed from height and weight here.
        if (!StringUtils.isEmpty(dataListBean.getBmi())) {
            myViewHolder.tv_mass_index.setText(dataListBean.getBmi());
        } else {
            myViewHolder.tv_mass_index.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getTargetbmi())) {
            myViewHolder.tv_target_mass_index.setText(dataListBean.getTargetbmi());
        } else {
            myViewHolder.tv_target_mass_index.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getTraintimesweek())) {
            myViewHolder.tv_frequency.setText(dataListBean.getTraintimesweek());
        } else {
            myViewHolder.tv_frequency.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getTargettraintimesweek())) {
            myViewHolder.tv_target_frequency.setText(dataListBean.getTargettraintimesweek());
        } else {
            myViewHolder.tv_target_frequency.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getTrainminute())) {
            myViewHolder.tv_duration.setText(dataListBean.getTrainminute());
        } else {
            myViewHolder.tv_duration.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getTargettrainminute())) {
            myViewHolder.tv_target_duration.setText(dataListBean.getTargettrainminute());
        } else {
            myViewHolder.tv_target_duration.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getMainintake())) {
            myViewHolder.tv_daily_capacity.setText(dataListBean.getMainintake());
        } else {
            myViewHolder.tv_daily_capacity.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getTargetmainintake())) {
            myViewHolder.tv_targe_daily_capacity.setText(dataListBean.getTargetmainintake());
        } else {
            myViewHolder.tv_targe_daily_capacity.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getFbs())) {
            myViewHolder.tv_fasting.setText(dataListBean.getFbs());
        } else {
            myViewHolder.tv_fasting.setText("-");
        }
        if (!StringUtils.isEmpty(dataListBean.getVisitdoctor())) {
            myViewHolder.tv_doctor_name.setText(dataListBean.getVisitdoctor());
        } else {
            myViewHolder.tv_doctor_name.setText("-");
        }
        // Appending "" turns the value into a String before the check, so a null value becomes
        // "null" and does not count as empty. Only an empty value takes the "-" branch.
        if (!StringUtils.isEmpty(dataListBean.getAuthororganizationText()+"")) {
            myViewHolder.tv_hospital_name.setText(dataListBean.getAuthororganizationText());
        } else {
            myViewHolder.tv_hospital_name.setText("-");
        }



        // With three records, cards 0 and 1 show the divider and card 2 hides it. Both branches
        // set the visibility, so a recycled last card gets its divider back when it moves to
        // another position.
        if (i == showData.size() - 1) {
            myViewHolder.v_view.setVisibility(View.GONE);
        } else {
            myViewHolder.v_view.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Replaces the list reference without copying it. The new list must not be null, because
     * getItemCount calls size() on it directly.
     */
    public void updataList(List<UpDiabetesFollowUpVisitBean.DiabetesFollowUpVisitVoListBean> dataList){
        this.showData = dataList;
        GlycuresisAdapter.this.notifyDataSetChanged();
    }

    public void addFooterList(List<UpDiabetesFollowUpVisitBean.DiabetesFollowUpVisitVoListBean> dataList){
        // Appends to the caller's own list, which must be non-null and allow adding. The full
        // redraw also shows the divider again under the card that was last before.
        this.showData.addAll(dataList);
        GlycuresisAdapter.this.notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(GlycuresisAdapter.onRvItemClickListener onRvItemClickListener){
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // showData must not be null here. Any list that is not empty returns its own size, and an
        // empty list returns 0.
        return showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_idcard;
        TextView tv_health_record;
        TextView tv_follow_name;
        TextView tv_date_visit;
        TextView tv_next_time;
        TextView tv_systolic;
        TextView tv_diastolic;
        TextView tv_height;
        TextView tv_weight;
        TextView tv_target_weight;
        TextView tv_mass_index;
        TextView tv_target_mass_index;
        TextView tv_frequency;
        TextView tv_target_frequency;
        TextView tv_duration;
        TextView tv_target_duration;
        TextView tv_daily_capacity;
        TextView tv_targe_daily_capacity;
        TextView tv_fasting;
        TextView tv_doctor_name;
        TextView tv_hospital_name;
        View v_view;


        /**
         * Each field looks up the view with the matching id in adapter_glycuresis. tv_height is
         * looked up last, which has no effect because every field is set before any card is bound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_idcard = itemView.findViewById(R.id.tv_idcard);
            tv_health_record = itemView.findViewById(R.id.tv_health_record);
            tv_follow_name = itemView.findViewById(R.id.tv_follow_name);
            tv_date_visit = itemView.findViewById(R.id.tv_date_visit);
            tv_next_time = itemView.findViewById(R.id.tv_next_time);
            tv_systolic = itemView.findViewById(R.id.tv_systolic);
            tv_diastolic = itemView.findViewById(R.id.tv_diastolic);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_target_weight = itemView.findViewById(R.id.tv_target_weight);
            tv_mass_index = itemView.findViewById(R.id.tv_mass_index);
            tv_target_mass_index = itemView.findViewById(R.id.tv_target_mass_index);
            tv_frequency = itemView.findViewById(R.id.tv_frequency);
            tv_target_frequency = itemView.findViewById(R.id.tv_target_frequency);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_target_duration = itemView.findViewById(R.id.tv_target_duration);
            tv_daily_capacity = itemView.findViewById(R.id.tv_daily_capacity);
            tv_targe_daily_capacity = itemView.findViewById(R.id.tv_targe_daily_capacity);
            tv_fasting = itemView.findViewById(R.id.tv_fasting);
            tv_doctor_name = itemView.findViewById(R.id.tv_doctor_name);
            tv_hospital_name = itemView.findViewById(R.id.tv_hospital_name);
            v_view = itemView.findViewById(R.id.v_view);
            tv_height = itemView.findViewById(R.id.tv_height);
        }

    }

    /**
     * The callback's third parameter is StudentsBindingPagerBean.DataListBean, not the visit
     * record type held in showData.
     */
    public interface onRvItemClickListener {
        void onClick(int position, View view, StudentsBindingPagerBean.DataListBean dataListBean);
    }

}
