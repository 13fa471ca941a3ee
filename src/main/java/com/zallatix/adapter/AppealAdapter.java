/*
 * Lists appeal records in a ListView. Each row shows the record's title, its type code turned into
 * a Chinese label by getType, the submitter's name, and a time trimmed to 16 characters. Rows
 * recycle their views through a tagged ClassHolder, and the list given to the constructor is kept
 * by reference.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.AppealBean;

import java.util.ArrayList;
import java.util.List;

public class AppealAdapter extends BaseAdapter {

    private List<AppealBean.CustomBean.InfoListBean> showData = new ArrayList<AppealBean.CustomBean.InfoListBean>();

    private Context context;

    public int type;

    public AppealAdapter(Context context, List<AppealBean.CustomBean.InfoListBean> showData) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder = null;
        if (convertView == null) {
            holder = new ClassHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.appeal_list_item, null);
            holder.tv_appeal_title = (TextView) convertView.findViewById(R.id.tv_appeal_title);
            holder.tv_appeal_type = (TextView) convertView.findViewById(R.id.tv_appeal_type);
            holder.tv_appeal_name = (TextView) convertView.findViewById(R.id.tv_appeal_name);
            holder.tv_appeal_time = (TextView) convertView.findViewById(R.id.tv_appeal_time);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }

        // Reads four fields through getters. rqstTime must be non-null, because its length is
        // checked below.
        AppealBean.CustomBean.InfoListBean contents = showData.get(position);
        String rqstTitle = contents.getRqstTitle();// 消息主题
        String rqstType = contents.getRqstType();// 诉求类型
        String rqstTime = contents.getRqstTime();// 申诉时间
        String rqstSource = contents.getRqstSource();// 申诉人名称

        holder.tv_appeal_title.setText(rqstTitle);
        holder.tv_appeal_type.setText(getType(rqstType));
        holder.tv_appeal_name.setText(rqstSource);
        // Keeps only the first 16 characters. For example, a 19-character time keeps characters 0
        // to 15, and a string of 16 characters or fewer passes through unchanged.
        if (rqstTime.length() > 16) {
            rqstTime = rqstTime.substring(0, 16);
        }
        holder.tv_appeal_time.setText(rqstTime);
        return convertView;
    }


    // 申诉类型
    public String getType(String types) {
        // Maps the numeric code string to a label. equals is called on the literal, so a null code
        // gives no exception. Null and unknown codes fall back to the consultation label, the same
        // as code 10.
        String rtnType = "";
        if ("10".equals(types)) {// 10=咨询，15=建议，20=投诉，25=举报，30=求助，35=表扬
            rtnType = "咨询";
        } else if ("15".equals(types)) {
            rtnType = "建议";
        } else if ("20".equals(types)) {
            rtnType = "投诉";
        } else if ("25".equals(types)) {
            rtnType = "举报";
        } else if ("30".equals(types)) {
            rtnType = "求助";
        } else if ("35".equals(types)) {
            rtnType = "表扬";
        } else {
            rtnType = "咨询";
        }
        return rtnType;

    }


    /**
     * Holder with package-private fields, filled once for each inflated row.
     */
    public class ClassHolder {
        TextView tv_appeal_title;
        TextView tv_appeal_type;
        TextView tv_appeal_name;
        TextView tv_appeal_time;

    }

}
