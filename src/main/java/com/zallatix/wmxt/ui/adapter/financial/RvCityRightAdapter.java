/*
 * Shows the right-hand column of a city picker, one row per
 * AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean, with a text label and a check icon. Unlike the
 * other two columns, it can mark several rows at once. A row is marked when the string form of its
 * value is in minList, a list of strings supplied by the caller. The caller changes the marks by
 * passing a new list to setinList, which rebinds every row; taps only report the position and bean
 * to the listener.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.AreaBean;

import java.util.List;

/**
 * 城市列表right适配器
 */
public class RvCityRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean> showData;
    private int currentPos = 0;
    /**
     * Values of the marked rows as strings. Membership is tested with List.contains, so each bind
     * scans this list linearly, and a duplicate entry marks a row the same way a single entry
     * does.
     */
    private List<String> minList;

    public RvCityRightAdapter(Context context, List<AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean> showData,List<String> inList) {
        this.context = context;
        this.showData = showData;
        this.minList = inList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_city_right,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        holder1.tv_cate_title.setText(showData.get(position).getLabel());
            // String.valueOf turns the value into the text form that minList holds; for example, a
            // value of 42 is marked only if minList contains "42".
            if (minList.contains(String.valueOf(showData.get(position).getValue()))){
                // Text color and icon are set together in both branches so a recycled holder never
                // shows a marked icon beside an unmarked label.
                holder1.tv_cate_title.setTextColor(Color.parseColor("#4889F4"));
                holder1.v_box.setImageResource(R.drawable.icon_zfcj_select);
            }else {
                holder1.tv_cate_title.setTextColor(Color.parseColor("#404040"));
                holder1.v_box.setImageResource(R.drawable.icon_zfcj_select_un);
            }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tap without touching minList; the row's mark changes only after the
                // caller passes an updated list to setinList.
                onItemClickListener.onClick(position,showData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_cate_title;
        ImageView v_box;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_cate_title = itemView.findViewById(R.id.tv_cate_title);
            v_box = itemView.findViewById(R.id.iv_select);
        }
    }
    public void updata(int pos){
        currentPos = pos;
        notifyDataSetChanged();
    }
    /**
     * Stores the given list reference rather than a copy, then rebinds all rows so the icons match
     * the new set.
     */
    public void setinList(List<String> inList){
        this.minList = inList;
        notifyDataSetChanged();
    }
    public interface RvOnItemClickListener{
        void onClick(int pos,AreaBean.ZonedictBean.ChildrenBeanX.ChildrenBean bean);
    }

    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
