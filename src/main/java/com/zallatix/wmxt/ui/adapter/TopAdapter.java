/*
 * Shows a list of strings in RecyclerView rows, where the last row also offers a clear-all button
 * and every other row a delete icon. Every click, whether on the row, a delete icon or clear-all,
 * goes to one RvNewsItemClickListener. The listener receives the row position, the tapped view and
 * the string at that position, so it tells the actions apart by the view. updataList swaps the
 * backing list and redraws, and a null or empty list gives zero rows.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import java.util.ArrayList;
import java.util.List;

public class TopAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>  {


    private Context context;
    private List<String> showData;



    /**
     * Caches the row's text, delete icon, clear-all button and layout; defaultLayout is looked up
     * but not changed during binding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView,clearAllTv;
        public ImageView deleteIv;
        public LinearLayout defaultLayout;
        public MyViewHolder(View view) {
            super(view);
            contentView=(TextView)view.findViewById(R.id.tv_content_item);
            deleteIv=(ImageView) view.findViewById(R.id.iv_delete);
            clearAllTv=(TextView)view.findViewById(R.id.tv_clear_all);
            defaultLayout=(LinearLayout) view.findViewById(R.id.layout_defalt);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public TopAdapter(Context mActivity, ArrayList<String> showList ){
        context = mActivity;
        showData = showList;

    }


    public void  updataList(List<String> showList){
        showData = showList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.history_list_item, parent, false);
        return new TopAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        final MyViewHolder myHolder = (MyViewHolder) holder;
        // The last row is the one where position + 1 equals the size; with four strings, position
        // 3 shows clear-all.
        if(position+1 == showData.size()){
            myHolder.clearAllTv.setVisibility(View.VISIBLE);
            myHolder.contentView.setText(showData.get(position));
            // Holders are reused, so a delete listener set while this holder showed an earlier row
            // is removed here.
            myHolder.deleteIv.setOnClickListener(null);
            myHolder.clearAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemListener) {
                        onItemListener.onClick(position, view, showData.get(position));
                    }
                }
            });
        } else {
            // Other rows hide clear-all, since a reused holder may have shown it for the last row.
            myHolder.clearAllTv.setVisibility(View.GONE);
            myHolder.contentView.setText(showData.get(position));
            myHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemListener) {
                        // showData is read at click time, so the string comes from whichever list
                        // is current then.
                        onItemListener.onClick(position, view, showData.get(position));
                    }
                }
            });
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemListener) {
                    onItemListener.onClick(position, view, showData.get(position));
                }
            }
        });
    }

    public interface RvNewsItemClickListener {
        void onClick(int position, View view, String sceneId);
    }

    private TopAdapter.RvNewsItemClickListener onItemListener;

    public void setOnItemListener(TopAdapter.RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Returns 0 for a null or empty list instead of failing.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if(showData != null && showData.size() > 0){
            count = showData.size();
        }
        return count;
    }
}
