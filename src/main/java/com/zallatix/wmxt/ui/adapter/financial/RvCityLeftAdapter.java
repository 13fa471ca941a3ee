/*
 * Shows the left column of a city picker, with one row per AreaBean.ZonedictBean whose label is
 * shown in a highlight color when its index equals currentPos. The selection starts at the first
 * row and changes only when updata is called, which redraws the whole list. A tap only reports the
 * position and bean to the listener, if one is set. Its structure matches RvCityCenterAdapter one
 * level up in the AreaBean hierarchy, with its own row layout.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.AreaBean;

import java.util.List;

/**
 * 城市列表适配器 左侧adapter
 */
public class RvCityLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<AreaBean.ZonedictBean> showData;
    /**
     * Selected row index, read on each bind; the value is not range-checked, so anything outside
     * 0..size-1 leaves every row in the normal color.
     */
    private int currentPos = 0;

    public RvCityLeftAdapter(Context context, List<AreaBean.ZonedictBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_diaog_city_left,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        holder1.tv_cate_title.setText(showData.get(position).getLabel());
        // Each bind sets one of the two colors because recycled holders keep whatever color they
        // had last.
        if (position == currentPos){
            holder1.tv_cate_title.setTextColor(Color.parseColor("#4889F4"));
        }else {
            holder1.tv_cate_title.setTextColor(Color.parseColor("#404040"));
        }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list be shown before any listener is attached.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, showData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_cate_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_cate_title = itemView.findViewById(R.id.tv_cate_title);
        }
    }
    /**
     * Moves the highlight by storing the index and rebinding every row, since only the bind step
     * compares positions with currentPos.
     */
    public void updata(int pos){
        currentPos = pos;
        notifyDataSetChanged();
    }

    public interface RvOnItemClickListener{
        void onClick(int pos,AreaBean.ZonedictBean bean);
    }

    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
