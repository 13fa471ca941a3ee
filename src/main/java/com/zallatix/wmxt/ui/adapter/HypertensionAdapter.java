/*
 * Renders each hypertension follow-up visit record as a card of about twenty text fields, each
 * copied from one getter of the bean. Every field falls back to "-" when its value is empty, so no
 * cell is left blank. The divider view is hidden on the last row only. updataList replaces the
 * backing list and addFooterList appends to it in place, each followed by a full rebind. A click
 * listener can be stored through setOnRvItemClickListener.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.jkda.UpHypertensionFollowUpVisitBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class HypertensionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference: addFooterList adds to this same list, so the caller's list grows as well
     * and must accept addAll.
     */
    private List<UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean> showData;
    private onRvItemClickListener onRvItemClickListener;

    /**
     * dataList must be non-null, since getItemCount and onBindViewHolder call it directly.
     */
    public HypertensionAdapter(Context mActivity, List<UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean> dataList) {
        context = mActivity;
        showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_hypertension, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every viewType.
        MyViewHolder holder1 = (MyViewHolder) holder;
        UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean bean = showData.get(position);
        // Each field uses the same two-branch pattern; the "-" branch also overwrites text a
        // recycled holder kept from the record it showed before.
        if (!StringUtils.isEmpty(bean.getName())) {
            holder1.tv_name.setText(bean.getName());
        } else {
            holder1.tv_name.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getPid())) {
            holder1.tv_idcard.setText(bean.getPid());
        } else {
            holder1.tv_idcard.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getPhrid())) {
            holder1.tv_health_record.setText(bean.getPhrid());
        } else {
            holder1.tv_health_record.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getFollowUpName())) {
            holder1.tv_follow_name.setText(bean.getFollowUpName());
        } else {
            holder1.tv_follow_name.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getVisitdate())) {
            holder1.tv_date_visit.setText(bean.getVisitdate());
        } else {
            holder1.tv_date_visit.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getNextvisitdate())) {
            holder1.tv_next_time.setText(bean.getNextvisitdate());
        } else {
            holder1.tv_next_time.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getConstriction())) {
            holder1.tv_systolic.setText(bean.getConstriction());
        } else {
            holder1.tv_systolic.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getDiastolic())) {
            holder1.tv_diastolic.setText(bean.getDiastolic());
        } else {
            holder1.tv_diastolic.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getHeight())) {
            holder1.tv_height.setText(bean.getHeight());
        } else {
            holder1.tv_height.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getWeight())) {
            holder1.tv_weight.setText(bean.getWeight());
        } else {
            holder1.tv_weight.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getTargetweight())) {
            holder1.tv_target_weight.setText(bean.getTargetweight());
        } else {
            holder1.tv_target_weight.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getBmi())) {
            holder1.tv_mass_index.setText(bean.getBmi());
        } else {
            holder1.tv_mass_index.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getTargetbmi())) {
            holder1.tv_target_mass_index.setText(bean.getTargetbmi());
        } else {
            holder1.tv_target_mass_index.setText("-");
        }
        // Appending "" turns the heart rate into text whatever the getter's type, so the emptiness
        // check and setText both work on that string.
        if (!StringUtils.isEmpty(bean.getHeartrate() + "")) {
            holder1.tv_heart_rate.setText(bean.getHeartrate() + "");
        } else {
            holder1.tv_heart_rate.setText("-");
        }
        // Like the heart rate, the operator name goes through string concatenation before it is
        // checked and shown.
        if (!StringUtils.isEmpty(bean.getInputusername() + "")) {
            holder1.tv_operator_name.setText(bean.getInputusername() + "");
        } else {
            holder1.tv_operator_name.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getTraintimesweek())) {
            holder1.tv_frequency.setText(bean.getTraintimesweek());
        } else {
            holder1.tv_frequency.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getTargettraintimesweek())) {
            holder1.tv_target_frequency.setText(bean.getTargettraintimesweek());
        } else {
            holder1.tv_target_frequency.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getTrainminute())) {
            holder1.tv_duration.setText(bean.getTrainminute());
        } else {
            holder1.tv_duration.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getTargettrainminute())) {
            holder1.tv_target_duration.setText(bean.getTargettrainminute());
        } else {
            holder1.tv_target_duration.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getVisitdoctor())) {
            holder1.tv_doctor_name.setText(bean.getVisitdoctor());
        } else {
            holder1.tv_doctor_name.setText("-");
        }
        // The emptiness check runs on the concatenated text, while setText receives the getter's
        // value as it is.
        if (!StringUtils.isEmpty(bean.getAuthororganizationText() + "")) {
            holder1.tv_hospital_name.setText(bean.getAuthororganizationText());
        } else {
            holder1.tv_hospital_name.setText("-");
        }
        // Only the final row hides its divider. With 3 records, position 2 is GONE; after
        // appending 2 more, the full rebind makes position 2 VISIBLE and position 4 GONE.
        if (position==showData.size()-1){
            holder1.v_view.setVisibility(View.GONE);
        }else {
            holder1.v_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Later addFooterList calls append to this new list, not to the one passed to the constructor.
     */
    public void updataList(List<UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean> dataList) {
        showData = dataList;
        notifyDataSetChanged();
    }

    /**
     * Used for paging: 10 shown records plus 10 appended gives 20 rows, with earlier positions
     * unchanged.
     */
    public void addFooterList(List<UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean> dataList) {
        showData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Both branches give the same result because size() is never negative; a null list is not
        // handled here.
        return showData.size() > 0 ? showData.size() : 0;
    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean bean);
    }

    /**
     * Looks each field up once per inflated row, so binding only sets text and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;//姓名
        TextView tv_idcard;//身份证
        TextView tv_health_record;//健康档案号
        TextView tv_follow_name;//随访人
        TextView tv_date_visit;//随访日期
        TextView tv_next_time;//下次随访时间
        TextView tv_systolic;//收缩压
        TextView tv_diastolic;//舒张压
        TextView tv_weight;//体重
        TextView tv_height;//身高
        TextView tv_target_weight;//目标体重
        TextView tv_mass_index;//身体质量指数
        TextView tv_target_mass_index;//目标身体质量指数
        TextView tv_heart_rate;//心率
        TextView tv_operator_name;//操作者姓名
        TextView tv_frequency;//运动频率
        TextView tv_target_frequency;//目标运动频率
        TextView tv_duration;//运动时长
        TextView tv_target_duration;//目标运动时长
        /**
         * Shows the visiting doctor, with "-" when that value is empty.
         */
        TextView tv_doctor_name;
        TextView tv_hospital_name;
        /**
         * The divider whose visibility onBindViewHolder sets by comparing the position with the
         * last index.
         */
        View v_view;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_idcard = view.findViewById(R.id.tv_idcard);
            tv_health_record = view.findViewById(R.id.tv_health_record);
            tv_follow_name = view.findViewById(R.id.tv_follow_name);
            tv_date_visit = view.findViewById(R.id.tv_date_visit);
            tv_next_time = view.findViewById(R.id.tv_next_time);
            tv_systolic = view.findViewById(R.id.tv_systolic);
            tv_diastolic = view.findViewById(R.id.tv_diastolic);
            tv_weight = view.findViewById(R.id.tv_weight);
            tv_height = view.findViewById(R.id.tv_height);
            tv_target_weight = view.findViewById(R.id.tv_target_weight);
            tv_mass_index = view.findViewById(R.id.tv_mass_index);
            tv_target_mass_index = view.findViewById(R.id.tv_target_mass_index);
            tv_heart_rate = view.findViewById(R.id.tv_heart_rate);
            tv_operator_name = view.findViewById(R.id.tv_operator_name);
            tv_frequency = view.findViewById(R.id.tv_frequency);
            tv_target_frequency = view.findViewById(R.id.tv_target_frequency);
            tv_duration = view.findViewById(R.id.tv_duration);
            tv_target_duration = view.findViewById(R.id.tv_target_duration);
            tv_doctor_name = view.findViewById(R.id.tv_doctor_name);
            tv_hospital_name = view.findViewById(R.id.tv_hospital_name);
            v_view = view.findViewById(R.id.v_view);
        }
    }
}
