/*
 * Lists enterprise account records, one row of item_my_open_account per record, showing the
 * company name, basic account and update time. Rows get no click handlers. getItemCount treats a
 * null list as zero rows, so a null can be passed to the constructor or to updataList.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.MyQyDataBean;
import com.zallatix.wmxt.model.financial.ZhuLiBean;

import java.util.ArrayList;
import java.util.List;

public class RvMyOpenAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The empty ArrayList is replaced by the constructor argument, so showData ends up as whatever
     * the caller passes, null included.
     */
    private List<MyQyDataBean> showData = new ArrayList<>();
    private RvNewsItemClickListener onItemListener;

    public RvMyOpenAccountAdapter(Context context, List<MyQyDataBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_open_account, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final MyQyDataBean bean = showData.get(position);
        // The divider is shown on every row, the last one included.
        myHolder.v_line.setVisibility(View.VISIBLE);
        myHolder.tv_companyname.setText(bean.getCompanyName());
        myHolder.tv_account.setText(bean.getBasicAccount());
        // dateUpdated is shown exactly as received, with no trimming of a time part.
        myHolder.tv_date.setText(bean.getDateUpdated());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and showData.get is
        // never reached.
        if(showData != null){
            return showData.size();
        }else{
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_companyname, tv_account, tv_date;
        View v_line;

        /**
         * Looks up the three text views and the divider once per holder, so binding does no
         * findViewById calls.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_companyname = (TextView) view.findViewById(R.id.tv_companyname);
            tv_account = (TextView) view.findViewById(R.id.tv_account);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            v_line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * 更新 lists
     */
    public void updataList(List<MyQyDataBean> lists) {
        // Swaps the list by reference; passing null empties the display through getItemCount.
        showData=lists;
        notifyDataSetChanged();
    }

    /**
     * 添加 footer list
     */
    public void addFooterList(List<MyQyDataBean> lists) {
        // Appends to the current list in place and rebinds every row.
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Callback taking a position and a ZhuLiBean.
     */
    public interface RvNewsItemClickListener {
        void onClick(int position, ZhuLiBean zhuLiBean);
    }
}
