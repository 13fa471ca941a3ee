/*
 * Shows scenes in a RecyclerView, each row with an icon that Glide loads from the item's icon
 * address and the scene name below it. Row taps are passed, with the position and item, to the
 * listener set by setOnItemListener. updataList replaces the list and addFooterList appends to it,
 * and both redraw every row.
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
import com.zallatix.wmxt.model.PostSceneConfigBean;

import java.util.List;

public class NeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The displayed scenes. addFooterList adds into this same list object, so it has to accept
     * addAll.
     */
    private List<PostSceneConfigBean.ContentListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public NeedAdapter(Context context, List<PostSceneConfigBean.ContentListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_need_item, parent, false);
        return new NeedAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NeedAdapter.MyViewHolder myViewHolder = (NeedAdapter.MyViewHolder) holder;

        final PostSceneConfigBean.ContentListBean dataBean = showData.get(position);
        // Glide loads the icon asynchronously, ties the request to the context's lifecycle and
        // binds it to the ImageView, so rebinding a recycled row replaces the earlier load. A
        // failed load shows the gray circle drawable.
        Glide.with(context)
                .load(dataBean.getSceneicon())
                .error(R.drawable.gray_circle)
                .into(myViewHolder.iv_sceneicon);

        myViewHolder.tv_scenename.setText(dataBean.getScenename());
        // The listener captures this bind's position and item. The null check leaves taps ignored
        // until setOnItemListener is called.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onClick(position, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    /**
     * Stores the passed list itself, not a copy, and rebinds every row.
     */
    public void updataList(List<PostSceneConfigBean.ContentListBean> lists) {
        this.showData = lists;
        notifyDataSetChanged();
    }

    public void addFooterList(List<PostSceneConfigBean.ContentListBean> lists) {
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Finds the icon and name views once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_sceneicon;
        TextView tv_scenename;

        public MyViewHolder(View view) {
            super(view);
            this.iv_sceneicon = (ImageView) view.findViewById(R.id.iv_sceneicon);
            this.tv_scenename = (TextView) view.findViewById(R.id.tv_scenename);
        }
    }

    public interface RvNewsItemClickListener {
        void onClick(int position, PostSceneConfigBean.ContentListBean dataBean);
    }
}
