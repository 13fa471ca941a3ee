/*
 * Shows the middle column of a city picker, with one row per AreaBean.ZonedictBean.ChildrenBeanX
 * labeled by its label and one row drawn in a highlight color. The highlighted index is held in
 * currentPos, which starts at 0 and changes only through updata, which redraws every row. Taps go
 * to an optional listener, and the adapter does not move the highlight on a tap, so it moves only
 * when the caller passes the tapped position to updata.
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
 * 城市列表center适配器
 */
public class RvCityCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<AreaBean.ZonedictBean.ChildrenBeanX> showData;
    /**
     * Index of the highlighted row; 0 highlights the first row before any updata call, and a value
     * outside the list range highlights none.
     */
    private int currentPos = 0;

    public RvCityCenterAdapter(Context context, List<AreaBean.ZonedictBean.ChildrenBeanX> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_city_center,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        holder1.tv_cate_title.setText(showData.get(position).getLabel());
        // Both colors are set explicitly so a recycled holder that was highlighted is reset to the
        // normal color.
        if (position == currentPos){
            holder1.tv_cate_title.setTextColor(Color.parseColor("#4889F4"));
        }else {
            holder1.tv_cate_title.setTextColor(Color.parseColor("#404040"));
        }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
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
     * notifyDataSetChanged rebinds all rows, so the old and new highlighted rows are both redrawn.
     * For example, updata(2) after a selection at 0 returns row 0 to the normal color and gives
     * row 2 the highlight.
     */
    public void updata(int pos){
        currentPos = pos;
        notifyDataSetChanged();
    }

    public interface RvOnItemClickListener{
        void onClick(int pos,AreaBean.ZonedictBean.ChildrenBeanX bean);
    }

    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
