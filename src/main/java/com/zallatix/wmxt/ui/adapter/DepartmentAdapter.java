/*
 * Lists departments as coloured name tiles in a RecyclerView. Each tile's background cycles
 * through four drawables by position. A tap on a row goes to the listener set with
 * setOnRvItemClickListener, together with that row's department. updataList replaces the held list
 * and addFooterList appends to it in place, each followed by a full rebind.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ToOfficeInfoBean;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount tolerates null, but binding and addFooterList need a real
     * list.
     */
    private List<ToOfficeInfoBean.RespListBean> showData;
    private onRvItemClickListener onRvItemClickListener;
    private Context context;

    public DepartmentAdapter(Context mActivity,
                             List<ToOfficeInfoBean.RespListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_department, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final ToOfficeInfoBean.RespListBean bean = showData.get(position);
        myHolder.tv_name.setText(bean.getOfficename());
        // The colour repeats every four rows: position 5 gives 5 % 4 = 1, hence green, while
        // positions 0, 4 and 8 are purple.
        if(position%4 == 0){
            myHolder.tv_name.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.purple));
        } else if(position%4 == 1){
            myHolder.tv_name.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.green));
        }else if(position%4 == 2){
            myHolder.tv_name.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.powder));
        }  else if(position%4 == 3) {
            myHolder.tv_name.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.yellow));
        }

        // Taps are ignored until a listener is set; the department is looked up again when the tap
        // happens.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener!=null){
                    onRvItemClickListener.onClick(position,v,showData.get(position));
                }
            }
        });
    }




    public void updataList(List<ToOfficeInfoBean.RespListBean> dataList){
        this.showData = dataList;
        notifyDataSetChanged();
    }

    public void addFooterList(List<ToOfficeInfoBean.RespListBean> dataList){
        // Grows the caller's list object too, then rebinds all rows, so the colour cycle carries
        // on through the appended departments.
        this.showData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(DepartmentAdapter.onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return showData != null &&showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  tv_name;
        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
    /**
     * Callback with the tapped position, the row view and its department.
     */
    public interface onRvItemClickListener{
        void onClick(int pos, View view, ToOfficeInfoBean.RespListBean bean);
    }
}
