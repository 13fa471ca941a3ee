/*
 * Shows demand scenes in a RecyclerView, each row with a Glide-loaded icon and the scene name.
 * Tapping a row's container opens ForHelpActivity directly from the adapter, passing the scene's
 * id as the "sceneId" extra. updataList swaps the list and rebinds every row.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.DemandsFindBean;
import com.zallatix.wmxt.ui.user.ForHelpActivity;

import java.util.List;

public class DemandsFindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null: getItemCount then reports zero rows, so onBindViewHolder never runs against a
     * null list.
     */
    private List<DemandsFindBean.DataBean> dataList;
    private RvNewsItemClickListener onItemListener;
    private Context context;

    public DemandsFindAdapter(Context context, List<DemandsFindBean.DataBean> data) {
        this.context = context;
        this.dataList = data;
    }
    public void updataList(List<DemandsFindBean.DataBean> data){
        this.dataList = data;
       notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate(R.layout.adapter_demands_find_item, parent, false);
        MyViewHolder holder =  new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder  myHolder = (MyViewHolder) holder;
        final DemandsFindBean.DataBean bean = dataList.get(position);
        // When the icon cannot be loaded, the gray_circle drawable is shown in its place.
        Glide.with(context).load(bean.getIcon()).error(R.drawable.gray_circle).into(myHolder.iv_iocn_demand);
        myHolder.tv_demand_name.setText(bean.getScenename());
        // The tap target is the ll_demand container rather than itemView; bean is captured final
        // so the tap opens the scene bound at this moment.
        myHolder.ll_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent =  new Intent(context, ForHelpActivity.class);
                // The id travels under the key "sceneId", which the opened screen must read with
                // the same key.
                intent.putExtra("sceneId",bean.getId());
                context.startActivity(intent);
            }
        });
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both produce zero rows.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_iocn_demand;
        TextView tv_demand_name;
        LinearLayout ll_demand;
        public MyViewHolder(View view) {
            super(view);
            iv_iocn_demand = (ImageView) view.findViewById(R.id.iv_iocn_demand);
            tv_demand_name = (TextView) view.findViewById(R.id.tv_demand_name);
            ll_demand = (LinearLayout) view.findViewById(R.id.ll_demand);
        }
    }
    /**
     * Callback shape for a row tap: position, view and the scene bean.
     */
    public interface RvNewsItemClickListener {
        void onClick(int pos, View view, DemandsFindBean.DataBean bean);
    }
}
