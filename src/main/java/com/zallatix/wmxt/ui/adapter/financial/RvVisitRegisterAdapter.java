/*
 * Shows visit records as rows with a theme, a company name and a visit date range, plus an upload
 * button. For each row, onBindViewHolder takes the start and end time strings, keeps the part
 * before "T", and parses it as yyyy-MM-dd. It passes the parsed date with 1 to
 * DateTimeUtil.dateAfter and shows the first 10 characters of the result. Row taps and taps on the
 * upload button go to one listener with codes 0 and 1.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.VisDengjiBean;
import com.zallatix.wmxt.utils.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 走访登记
 */

public class RvVisitRegisterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VisDengjiBean.ListBean> showData;


    public RvVisitRegisterAdapter(Context context, List<VisDengjiBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visit_register, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final VisDengjiBean.ListBean bean = showData.get(position);


        // The theme name follows a fixed label in the title text.
        myHolder.tv_title.setText("走访主题：" + bean.getThemeName());
        myHolder.tv_qiye_name.setText(bean.getCompanyName());
        //走访日期
        String tianjiaStr = "";
        // Both strings start empty, so a missing or unparsable date leaves that side of the range
        // blank.
        String shangwuiStr = "";
        // 格式化日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // TextUtils.isEmpty treats both null and "" as missing, so no split or parse is tried for
        // them.
        if (!TextUtils.isEmpty(bean.getDateVisitedStart())) {
            try {
                // For a value shaped like date, then "T", then time, split("T")[0] keeps just the
                // date part for the yyyy-MM-dd parser. The result of dateAfter with 1 is cut to
                // its first 10 characters.
                tianjiaStr = DateTimeUtil.dateAfter(simpleDateFormat.parse(bean.getDateVisitedStart().split("T")[0]), 1).substring(0, 10);

            } catch (ParseException e) {
                // If parsing fails, the trace is printed and tianjiaStr keeps its empty value, so
                // the row is still bound.
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(bean.getDateVisitedEnd())) {
            try {
                shangwuiStr = DateTimeUtil.dateAfter(simpleDateFormat.parse(bean.getDateVisitedEnd().split("T")[0]), 1).substring(0, 10);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The two sides are joined around a fixed separator. When both dates are missing, only " 至
        // " is shown.
        myHolder.tv_date.setText(tianjiaStr + " 至 " + shangwuiStr);

        // Code 0 means the whole row was tapped. It carries the position and entry captured at
        // bind time.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onClick(position, bean, 0);
            }
        });
        // Code 1 comes only from the upload text view. Its handler is separate from the row's, so
        // the same listener can tell the two apart.
        myHolder.tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onClick(position, bean, 1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_qiye_name;
        TextView tv_date;
        TextView tv_up;

        public MyViewHolder(View view) {
            super(view);

            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_qiye_name = (TextView) view.findViewById(R.id.tv_qiye_name);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_up = (TextView) view.findViewById(R.id.tv_up);
        }
    }

    /**
     * Replaces the list reference and rebinds, so dates are parsed again for every visible row.
     */
    public void updataList(List<VisDengjiBean.ListBean> lists) {
        this.showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Pagination appends in place, so the list held now must be modifiable.
     */
    public void addFooterList(List<VisDengjiBean.ListBean> lists) {
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }


    //点击监听
    public interface RvNewsItemClickListener {
        void onClick(int position, VisDengjiBean.ListBean bean, int action);
    }


    private RvNewsItemClickListener onItemListener;

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
