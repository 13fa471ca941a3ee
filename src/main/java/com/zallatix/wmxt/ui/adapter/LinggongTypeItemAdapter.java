/*
 * Shows task-type chips and highlights one of them. The highlighted chip is the one whose id,
 * written as a string, equals currentType; while currentType is empty, the first position is
 * highlighted instead. updataCurrentType changes the selection and redraws every chip. A click
 * passes the position and its bean to the registered listener, which can then call
 * updataCurrentType to move the highlight.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.OddTypeBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class LinggongTypeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OddTypeBean.DataListBean> showData;
    private Context context;
    private RvOnItemClickListener onItemClickListener;

    public int type;
    /**
     * The selected type's id as a string; it stays null until updataCurrentType is called.
     */
    private String currentType;
    public LinggongTypeItemAdapter(Context context, List<OddTypeBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }
    public void updataList(List<OddTypeBean.DataListBean> showData) {
        this.showData=showData;
        notifyDataSetChanged();
    }
    public void addList(List<OddTypeBean.DataListBean> showData) {
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }
    /**
     * Stores the selection and rebinds every row, so exactly the matching chips get the
     * highlighted background.
     */
    public void updataCurrentType(String taskType) {
        this.currentType=taskType;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.linggong_type_item, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassHolder myViewHolder = (ClassHolder) holder;
        final OddTypeBean.DataListBean bean = showData.get(position);
        myViewHolder.linggong_type_name_tv.setText(showData.get(position).getName());
        if (!StringUtils.isEmpty(currentType)) {
            // The id is appended to an empty string before comparing, so id 3 matches a
            // currentType of "3". If no id matches, no chip is highlighted.
            if (currentType.equals(""+showData.get(position).getId())) {
                // Each branch sets a background explicitly, so a recycled chip never keeps the
                // highlight from an earlier position.
                myViewHolder.linggong_type_name_tv.setBackgroundResource(R.drawable.blue_shape_morecircle);
            } else {
                myViewHolder.linggong_type_name_tv.setBackgroundResource(R.drawable.blue1_shape_morecircle);
            }
        } else {
            // Without a selection, the first chip is the default highlight.
            if (position==0) {
                myViewHolder.linggong_type_name_tv.setBackgroundResource(R.drawable.blue_shape_morecircle);
            } else {
                myViewHolder.linggong_type_name_tv.setBackgroundResource(R.drawable.blue1_shape_morecircle);
            }
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LinggongTypeItemAdapter.this.onItemClickListener != null) {
                    // The bean is read from showData when the tap happens, which means the list
                    // held at that moment.
                    LinggongTypeItemAdapter.this.onItemClickListener.onClick(position,showData.get(position));
                }
            }
        });
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since size() is called directly.
        return showData.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClassHolder extends RecyclerView.ViewHolder {
        TextView linggong_type_name_tv;
        public ClassHolder(View convertView) {
            super(convertView);
            linggong_type_name_tv = convertView.findViewById(R.id.linggong_type_name_tv);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int position, OddTypeBean.DataListBean bean);
    }
}
