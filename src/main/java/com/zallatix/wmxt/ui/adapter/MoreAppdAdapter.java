/*
 * Grid adapter that binds each item's name and icon into a cell and forwards taps to an optional
 * listener. The list is held by reference: the constructor and updataList store it, and updataList
 * refreshes every cell. getItemCount treats a null list as empty.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.MoreFixedListBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

/**
 * The recommended grid of MoreAppActivity.
 * Each cell shows the scene icon and name, in the cell layout of the "more apps" grids.
 */
public class MoreAppdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean> showData;
    /**
     * Null until setOnItemListener is called. Taps made before that are ignored.
     */
    private RvNewsItemClickListener onItemListener;

    public MoreAppdAdapter(Context context, List<MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean> show) {
        this.context = context;
        this.showData = show;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item__right_more, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean listBean = showData.get(position);
        // A null or empty scene name is shown as an empty string.
        myViewHolder.tv.setText(StringUtils.isEmpty(listBean.getScenename()) ? "" : listBean.getScenename());
        // When the icon fails to load, Glide shows the gray circle drawable in its place.
        Glide.with(context).load(listBean.getSceneicon()).error(R.drawable.gray_circle)
                .into(myViewHolder.iv);
        // A new listener is attached on every bind and captures this position and item. The null
        // check runs at tap time, so a listener registered after binding is still used.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onClick(position, listBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the grid shows nothing instead of crashing.
        return showData != null ? showData.size() : 0;
    }

    public void updataList(List<MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean> showData) {
        // Replaces the reference without copying and calls notifyDataSetChanged, so every visible
        // cell is rebound.
        this.showData = showData;
        notifyDataSetChanged();
    }

    public interface RvNewsItemClickListener {
        void onClick(int position, MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean item);
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public MyViewHolder(View view) {
            super(view);
            // Icon and name views are looked up once per holder and reused on every bind.
            iv = view.findViewById(R.id.scence_icon_iv);
            tv = view.findViewById(R.id.scence_name_tv);
        }
    }
}
