/*
 * Lists description entries, each showing a creation time cut to its first ten characters and a
 * line made from a fixed prefix plus the task number. updataList swaps in a new backing list and
 * addList appends to the current one, and both redraw every row. A click listener can be stored
 * through setOnItemClickListener.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ToAddDescriptionBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class LinggongDescpItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null, because getItemCount and addList call it directly.
     */
    private List<ToAddDescriptionBean.DataListBean> showData;
    private Context context;
    private RvOnItemClickListener onItemClickListener;

    public int type;
    private String currentType;

    public LinggongDescpItemAdapter(Context context, List<ToAddDescriptionBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }
    /**
     * Keeps the caller's list by reference, so a later addList appends into that same list.
     */
    public void updataList(List<ToAddDescriptionBean.DataListBean> showData) {
        this.showData=showData;
        notifyDataSetChanged();
    }
    /**
     * Appends into the list currently held, which is the caller's own list object, and then
     * rebinds all rows.
     */
    public void addList(List<ToAddDescriptionBean.DataListBean> showData) {
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_linggong_descp_item, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassHolder myViewHolder = (ClassHolder) holder;
        final ToAddDescriptionBean.DataListBean bean = showData.get(position);
              // Only values longer than ten characters are cut: a 19-character time keeps its
              // first 10. Shorter or empty values are shown unchanged.
              if (!StringUtils.isEmpty(bean.getCreateTime())&&bean.getCreateTime().length() > 10) {
                  myViewHolder.linggong_time_tv.setText(bean.getCreateTime().substring(0, 10));
              } else {
                  myViewHolder.linggong_time_tv.setText(bean.getCreateTime());
              }
                // The task number is concatenated after the fixed prefix, so a null task number
                // would show as the text "null".
                myViewHolder.linggong_desc_tv.setText("完成订单"+bean.getTaskNo());

        }


    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the two text views that each bind fills.
     */
    public class ClassHolder extends RecyclerView.ViewHolder {
        TextView linggong_time_tv,linggong_desc_tv;

        public ClassHolder(View convertView) {
            super(convertView);
            linggong_time_tv = convertView.findViewById(R.id.linggong_time_tv);
            linggong_desc_tv = convertView.findViewById(R.id.linggong_desc_tv);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int position, ToAddDescriptionBean.DataListBean bean);
    }
}
