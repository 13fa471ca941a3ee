/*
 * Fills one row per basic-information entry of a health record, turning stored codes into readable
 * labels. onCreateViewHolder inflates the row layout, and MyViewHolder looks up its eleven
 * TextViews once. onBindViewHolder then fills every one of those fields for the entry at the given
 * position. A value that StringUtils.isEmpty reports as empty, or a code outside the known set,
 * shows "-", so each field is written on every bind and a recycled row keeps no text from an
 * earlier entry. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UpHealthRecordBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

/**
 * 健康档案-基本信息适配器
 */

public class Basic0dapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * The caller's own list instance, not a copy; position indexes straight into it, so it must
     * stay in step with what the adapter was last notified of.
     */
    private List<UpHealthRecordBean.RecordBean> showData;

    public Basic0dapter(Context mActivity, List<UpHealthRecordBean.RecordBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_basic0, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myHolder = (Basic0dapter.MyViewHolder) holder;
        UpHealthRecordBean.RecordBean bean = showData.get(position);
        // Each field follows the same pattern: show the value when it has content, otherwise "-",
        // so no TextView is left unset on a recycled row.
        if (!StringUtils.isEmpty(bean.getName())) {
            myHolder.tv_name.setText(bean.getName());
        } else {
            myHolder.tv_name.setText("-");
        }
        // Code "1" shows 男 and "2" shows 女; any other non-empty code, such as "0", falls to "-",
        // the same as an empty one.
        if (!StringUtils.isEmpty(bean.getSex())) {
            if (bean.getSex().equals("1")) {
                myHolder.tv_sex.setText("男");
            } else if (bean.getSex().equals("2")) {
                myHolder.tv_sex.setText("女");
            } else {
                myHolder.tv_sex.setText("-");
            }
        } else {
            myHolder.tv_sex.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getBirthday())) {
            myHolder.tv_birth.setText(bean.getBirthday());
        } else {
            myHolder.tv_birth.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getIdcard())) {
            myHolder.tv_idcard.setText(bean.getIdcard());
        } else {
            myHolder.tv_idcard.setText("-");
        }
        if (!StringUtils.isEmpty(bean.getPhrid())) {
            myHolder.tv_file_number.setText(bean.getPhrid());
        } else {
            myHolder.tv_file_number.setText("-");
        }
        // Codes are matched as whole strings, so "2" and "21" are separate entries; an unlisted
        // value such as "5" shows "-".
        if (!StringUtils.isEmpty(bean.getMaritalstatuscode())) {
            if (bean.getMaritalstatuscode().equals("1")) {
                myHolder.tv_marital_status.setText("未婚");
            } else if (bean.getMaritalstatuscode().equals("2")) {
                myHolder.tv_marital_status.setText("已婚");
            } else if (bean.getMaritalstatuscode().equals("3")) {
                myHolder.tv_marital_status.setText("丧偶");
            } else if (bean.getMaritalstatuscode().equals("4")) {
                myHolder.tv_marital_status.setText("离婚");
            } else if (bean.getMaritalstatuscode().equals("9")) {
                myHolder.tv_marital_status.setText("其他");
            } else if (bean.getMaritalstatuscode().equals("21")) {
                myHolder.tv_marital_status.setText("初婚");
            } else if (bean.getMaritalstatuscode().equals("22")) {
                myHolder.tv_marital_status.setText("再婚");
            } else if (bean.getMaritalstatuscode().equals("23")) {
                myHolder.tv_marital_status.setText("复婚");
            } else if (bean.getMaritalstatuscode().equals("90")) {
                myHolder.tv_marital_status.setText("未说明的婚姻状况");
            } else {
                myHolder.tv_marital_status.setText("-");
            }
        } else {
            myHolder.tv_marital_status.setText("-");
        }
        // Codes "1" to "10" each have a label; "10" is compared as a whole string, so it never
        // matches the "1" branch.
        if (!StringUtils.isEmpty(bean.getEducationcode())) {
            if (bean.getEducationcode().equals("1")) {
                myHolder.tv_education.setText("研究生");
            } else if (bean.getEducationcode().equals("2")) {
                myHolder.tv_education.setText("大学本科");
            } else if (bean.getEducationcode().equals("3")) {
                myHolder.tv_education.setText("大学专科和专科学校");
            } else if (bean.getEducationcode().equals("4")) {
                myHolder.tv_education.setText("中等专业学校");
            } else if (bean.getEducationcode().equals("5")) {
                myHolder.tv_education.setText("技工学校");
            } else if (bean.getEducationcode().equals("6")) {
                myHolder.tv_education.setText("高中");
            } else if (bean.getEducationcode().equals("7")) {
                myHolder.tv_education.setText("初中");
            } else if (bean.getEducationcode().equals("8")) {
                myHolder.tv_education.setText("小学");
            } else if (bean.getEducationcode().equals("9")) {
                myHolder.tv_education.setText("文盲或半文盲");
            } else if (bean.getEducationcode().equals("10")) {
                myHolder.tv_education.setText("不详");
            } else {
                myHolder.tv_education.setText("-");
            }
        } else {
            myHolder.tv_education.setText("-");
        }

        // The address is shown only when city, town and village are all non-empty, joined with no
        // separator; if any one is empty the whole field shows "-" even though the others have
        // values.
        if (!StringUtils.isEmpty(bean.getHomeaddresscity()) && !StringUtils.isEmpty(bean.getHomeaddresstown()) && !StringUtils.isEmpty(bean.getHomeaddressvillage())) {
            myHolder.tv_address.setText(bean.getHomeaddresscity() + bean.getHomeaddresstown() + bean.getHomeaddressvillage());
        } else {
            myHolder.tv_address.setText("-");
        }

        if (!StringUtils.isEmpty(bean.getMobilenumber())) {
            myHolder.tv_phone.setText(bean.getMobilenumber());
        } else {
            myHolder.tv_phone.setText("-");
        }

        // Unlike the other coded fields, a non-empty but unknown code shows 不详 rather than "-";
        // only an empty code gives "-". For example "5" shows 不详 and "" shows "-".
        if (!StringUtils.isEmpty(bean.getRhbloodcode())) {
            // ["1", "A型"], ["2", "B型"], ["3", "O型"], ["4", "AB型"], ["", "不详"
            if (bean.getRhbloodcode().equals("1")) {
                myHolder.tv_rh_blood_group.setText("A型");
            } else if (bean.getRhbloodcode().equals("2")) {
                myHolder.tv_rh_blood_group.setText("B型");
            } else if (bean.getRhbloodcode().equals("3")) {
                myHolder.tv_rh_blood_group.setText("O型");
            } else if (bean.getRhbloodcode().equals("4")) {
                myHolder.tv_rh_blood_group.setText("AB型");
            } else {
                myHolder.tv_rh_blood_group.setText("不详");
            }
        } else {
            myHolder.tv_rh_blood_group.setText("-");
        }
        // Same four-code mapping and same split between unknown (不详) and empty ("-") as the Rh
        // field above.
        if (!StringUtils.isEmpty(bean.getAbocode())) {
            // ["1", "A型"], ["2", "B型"], ["3", "O型"], ["4", "AB型"], ["", "不详"
            if (bean.getAbocode().equals("1")) {
                myHolder.tv_abo_blood_group.setText("A型");
            } else if (bean.getAbocode().equals("2")) {
                myHolder.tv_abo_blood_group.setText("B型");
            } else if (bean.getAbocode().equals("3")) {
                myHolder.tv_abo_blood_group.setText("O型");
            } else if (bean.getAbocode().equals("4")) {
                myHolder.tv_abo_blood_group.setText("AB型");
            } else {
                myHolder.tv_abo_blood_group.setText("不详");
            }
        } else {
            myHolder.tv_abo_blood_group.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list shows no rows; the list must be non-null because
        // size() is called on it directly.
        return showData.size() > 0 ? showData.size() : 0;
    }

    /**
     * Caches the row's TextViews so findViewById runs once per created row instead of on every
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_sex;
        TextView tv_birth;
        TextView tv_idcard;
        TextView tv_file_number;
        TextView tv_marital_status;
        TextView tv_education;
        TextView tv_address;
        TextView tv_phone;
        TextView tv_rh_blood_group;
        TextView tv_abo_blood_group;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_sex = (TextView) view.findViewById(R.id.tv_sex);
            tv_birth = (TextView) view.findViewById(R.id.tv_birth);
            tv_idcard = (TextView) view.findViewById(R.id.tv_idcard);
            tv_file_number = (TextView) view.findViewById(R.id.tv_file_number);
            tv_marital_status = (TextView) view.findViewById(R.id.tv_marital_status);
            tv_education = (TextView) view.findViewById(R.id.tv_education);
            tv_address = (TextView) view.findViewById(R.id.tv_address);

            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_rh_blood_group = (TextView) view.findViewById(R.id.tv_rh_blood_group);
            tv_abo_blood_group = (TextView) view.findViewById(R.id.tv_abo_blood_group);
        }
    }
}
