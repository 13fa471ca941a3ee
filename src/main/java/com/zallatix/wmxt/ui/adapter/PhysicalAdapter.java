/*
 * Renders health checkup records, one row per record, filling twenty-five text fields. The fields
 * cover personal details, vital signs, blood pressure, height and weight, vision, hearing and the
 * examining organization. Each field falls back to a dash when its value is missing, and the sex
 * and hearing codes are mapped to fixed labels. The adapter has no click handling and no method to
 * replace its list after construction, so the caller's list is read directly on every bind and
 * count.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.jkda.UpHealthCheckUpBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class PhysicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference and must be non-null, because getItemCount reads its size without a null
     * check.
     */
    private List<UpHealthCheckUpBean.HealthyCheckUpVosBean> showData;

    public PhysicalAdapter(Context mActivity, List<UpHealthCheckUpBean.HealthyCheckUpVosBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_physical, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final UpHealthCheckUpBean.HealthyCheckUpVosBean bean = showData.get(position);
        // Every field is written on both branches, using a dash when the value is missing, so a
        // recycled row never shows data left over from another record.
        if (!StringUtils.isEmpty(bean.getName())) {
            myHolder.tv_name.setText(bean.getName());
        } else {
            myHolder.tv_name.setText("-");
        }

        // Sex code "1" shows male and "2" shows female. Any other non-empty code also falls back
        // to the dash, as an empty code does.
        if (!StringUtils.isEmpty(bean.getHeadSexcode())) {
            if (bean.getHeadSexcode().equals("1")) {
                myHolder.tv_sex.setText("男");
            } else if (bean.getHeadSexcode().equals("2")) {
                myHolder.tv_sex.setText("女");
            } else {
                myHolder.tv_sex.setText("-");
            }
        } else {
            myHolder.tv_sex.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getHeadBirthday())) {
            myHolder.tv_birth.setText(bean.getHeadBirthday());
        } else {
            myHolder.tv_birth.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getHeadIdcard())) {
            myHolder.tv_idcard.setText(bean.getHeadIdcard());
        } else {
            myHolder.tv_idcard.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getHeadAddress())) {
            myHolder.tv_address.setText(bean.getHeadAddress());
        } else {
            myHolder.tv_address.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getHeadContactno())) {
            myHolder.tv_phone.setText(bean.getHeadContactno());
        } else {
            myHolder.tv_phone.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getTjdwmc())) {
            myHolder.tv_examination_name.setText(bean.getTjdwmc());
        } else {
            myHolder.tv_examination_name.setText("-");
        }

        // From here on, each value is concatenated with an empty string before the check. This
        // turns numeric values into text, so the same isEmpty test and setText call work for every
        // field.
        if (!StringUtils.isEmpty("" + bean.getTw())) {
            myHolder.tv_temperature.setText("" + bean.getTw());
        } else {
            myHolder.tv_temperature.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getPulserate())) {
            myHolder.tv_pulse.setText("" + bean.getPulserate());
        } else {
            myHolder.tv_pulse.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getHxpl())) {
            myHolder.tv_respiratory.setText("" + bean.getHxpl());
        } else {
            myHolder.tv_respiratory.setText("-");
        }

        // The four blood pressure readings, left then right and systolic before diastolic, each
        // fill their own view. One missing reading shows a dash without affecting the others.
        if (!StringUtils.isEmpty("" + bean.getLefsbp())) {
            myHolder.tv_left_systolic.setText("" + bean.getLefsbp());
        } else {
            myHolder.tv_left_systolic.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getLefdbp())) {
            myHolder.tv_left_diastolic.setText("" + bean.getLefdbp());
        } else {
            myHolder.tv_left_diastolic.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getRigsbp())) {
            myHolder.tv_right_systolic.setText("" + bean.getRigsbp());
        } else {
            myHolder.tv_right_systolic.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getRigdbp())) {
            myHolder.tv_right_diastolic.setText("" + bean.getRigdbp());
        } else {
            myHolder.tv_right_diastolic.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getHeight())) {
            myHolder.tv_height.setText("" + bean.getHeight());
        } else {
            myHolder.tv_height.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getWeight())) {
            myHolder.tv_weight.setText("" + bean.getWeight());
        } else {
            myHolder.tv_weight.setText("-");
        }

        // BMI is displayed as received and is not computed here from the height and weight above.
        if (!StringUtils.isEmpty("" + bean.getBmi())) {
            myHolder.tv_mass_index.setText("" + bean.getBmi());
        } else {
            myHolder.tv_mass_index.setText("-");
        }

        // Left and right eye values are shown unchanged, each with its own dash fallback.
        if (!StringUtils.isEmpty("" + bean.getViseyelef())) {
            myHolder.tv_left_naked.setText("" + bean.getViseyelef());
        } else {
            myHolder.tv_left_naked.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getViseyerig())) {
            myHolder.tv_right_naked.setText("" + bean.getViseyerig());
        } else {
            myHolder.tv_right_naked.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getScrhrthr())) {
            myHolder.tv_heart_rate.setText("" + bean.getScrhrthr());
        } else {
            myHolder.tv_heart_rate.setText("-");
        }

        // Hearing uses "1" for normal and "2" for abnormal, and any other value shows a dash.
        // Because the constant sits on the left of equals, a null value passes the emptiness check
        // as the text null, then fails both comparisons and lands on the dash instead of throwing.
        if (!StringUtils.isEmpty("" + bean.getVisaud())) {
            if ("1".equals(bean.getVisaud())) {
                myHolder.tv_hearing.setText("正常");
            } else if ("2".equals(bean.getVisaud())) {
                myHolder.tv_hearing.setText("不正常");
            } else {
                myHolder.tv_hearing.setText("-");
            }
        } else {
            myHolder.tv_hearing.setText("-");
        }

        // The summary date is shown unchanged, including any time part after a space.
        if (!StringUtils.isEmpty("" + bean.getZjrq())) {
            myHolder.tv_total_date.setText("" + bean.getZjrq());
        } else {
            myHolder.tv_total_date.setText("-");
        }

        // tv_physical_examination is filled from getTjdwbh, while tv_examination_name above is
        // filled from getTjdwmc, so the two views take different fields.
        if (!StringUtils.isEmpty("" + bean.getTjdwbh())) {
            myHolder.tv_physical_examination.setText("" + bean.getTjdwbh());
        } else {
            myHolder.tv_physical_examination.setText("-");
        }

        if (!StringUtils.isEmpty("" + bean.getAuthororganizationText())) {
            myHolder.tv_name_medical.setText("" + bean.getAuthororganizationText());
        } else {
            myHolder.tv_name_medical.setText("-");
        }

        // tv_health_record shows getPhrid unchanged and is the last field written for the row.
        if (!StringUtils.isEmpty("" + bean.getPhrid())) {
            myHolder.tv_health_record.setText("" + bean.getPhrid());
        } else {
            myHolder.tv_health_record.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows. For any other size the conditional returns that size, so
        // both branches equal showData.size().
        return showData.size() > 0 ? showData.size() : 0;
    }

    /**
     * Finds all twenty-five text views once, when the row layout is inflated, so each bind only
     * sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_sex;
        TextView tv_birth;
        TextView tv_idcard;
        TextView tv_address;
        TextView tv_phone;
        TextView tv_examination_name;
        TextView tv_temperature;
        TextView tv_pulse;
        TextView tv_respiratory;
        TextView tv_left_systolic;
        TextView tv_left_diastolic;
        TextView tv_right_systolic;
        TextView tv_right_diastolic;
        TextView tv_height;
        TextView tv_weight;
        TextView tv_mass_index;
        TextView tv_left_naked;
        TextView tv_right_naked;
        TextView tv_heart_rate;
        TextView tv_hearing;
        TextView tv_total_date;
        TextView tv_physical_examination;
        TextView tv_name_medical;
        TextView tv_health_record;

        public MyViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_sex = view.findViewById(R.id.tv_sex);
            tv_birth = view.findViewById(R.id.tv_birth);
            tv_idcard = view.findViewById(R.id.tv_idcard);
            tv_address = view.findViewById(R.id.tv_address);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_examination_name = view.findViewById(R.id.tv_examination_name);
            tv_temperature = view.findViewById(R.id.tv_temperature);
            tv_pulse = view.findViewById(R.id.tv_pulse);
            tv_respiratory = view.findViewById(R.id.tv_respiratory);
            tv_left_systolic = view.findViewById(R.id.tv_left_systolic);
            tv_left_diastolic = view.findViewById(R.id.tv_left_diastolic);
            tv_right_systolic = view.findViewById(R.id.tv_right_systolic);
            tv_right_diastolic = view.findViewById(R.id.tv_right_diastolic);
            tv_height = view.findViewById(R.id.tv_height);
            tv_weight = view.findViewById(R.id.tv_weight);
            tv_mass_index = view.findViewById(R.id.tv_mass_index);
            tv_left_naked = view.findViewById(R.id.tv_left_naked);
            tv_right_naked = view.findViewById(R.id.tv_right_naked);
            tv_heart_rate = view.findViewById(R.id.tv_heart_rate);
            tv_hearing = view.findViewById(R.id.tv_hearing);
            tv_total_date = view.findViewById(R.id.tv_total_date);
            tv_physical_examination = view.findViewById(R.id.tv_physical_examination);
            tv_name_medical = view.findViewById(R.id.tv_name_medical);
            tv_health_record = view.findViewById(R.id.tv_health_record);
        }
    }
}
