/*
 * Shows toolbar entries as an icon loaded with Glide above a scene name, and forwards taps with
 * the row position and its bean to an RvOnItemClickListener. updataList replaces the list and
 * addList appends to it, and each is followed by a full redraw.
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
import com.zallatix.wmxt.model.HomeGXInfo;

import java.util.List;

public class RvHomeToolbarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeGXInfo.ModelBean> showData;
    private RvOnItemClickListener onItemClickListener;


    public RvHomeToolbarAdapter(Context context, List<HomeGXInfo.ModelBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list_toolbar, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder h = (MyViewHolder) holder;
        final HomeGXInfo.ModelBean data = showData.get(position);

        h.toolbarNameTv.setText(data.getScenename());
        // A failed icon load shows the gray circle drawable instead.
        Glide.with(context).load(data.getSceneicon()).error(R.drawable.gray_circle).into(h.toolbarIconIv);

        // The listener is called without a null check, so setOnItemClickListener has to be called
        // before any row can be tapped.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView toolbarIconIv;
        TextView toolbarNameTv;


        public MyViewHolder(View itemView) {
            super(itemView);
            toolbarIconIv = itemView.findViewById(R.id.toolbar_icon_iv);
            toolbarNameTv = itemView.findViewById(R.id.toolbar_name_tv);

        }
    }

    public void updataList(List<HomeGXInfo.ModelBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list the adapter currently holds, so after updataList this changes the
     * caller's list, which must accept addAll.
     */
    public void addList(List<HomeGXInfo.ModelBean> showData) {
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RvOnItemClickListener{
        /**
         * The first argument receives the tapped row's position.
         */
        void onClick(int hide, HomeGXInfo.ModelBean data);
    }

}
