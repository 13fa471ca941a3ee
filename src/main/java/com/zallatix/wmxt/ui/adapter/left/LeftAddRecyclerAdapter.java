/*
 * Drives a RecyclerView of LeftAddBean rows, each showing a profession name and an icon loaded
 * with Glide. One row at a time, chosen through setSelectedPosition, is drawn in the selected text
 * and background colours, and the others in the default ones. Clicks and long clicks pass the
 * clicked view and its current layout position to an OnItemClickListener.
 */
package com.zallatix.wmxt.ui.adapter.left;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.LeftAddBean;

import java.util.List;

public class LeftAddRecyclerAdapter extends RecyclerView.Adapter<LeftAddRecyclerAdapter.ViewHolder> {

    private List<LeftAddBean> leftRecyclerData;
    /**
     * Starts at 0, so the first row is drawn as selected until another index is set.
     */
    private int selectedPosition = 0;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public LeftAddRecyclerAdapter(Context context, List<LeftAddBean> leftRecyclerData) {
        this.context = context;
        this.leftRecyclerData = leftRecyclerData;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full data change rebinds every row, so both the old and the new selected row are
        // repainted.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder =
                new ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_left_add_recycleview, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LeftAddBean bean = leftRecyclerData.get(position);
        holder.item_left_recycler_tv.setText(bean.getProfessionName());
        // When the icon fails to load, Glide shows the gray_circle drawable instead.
        Glide.with(context)
                .load(bean.getIcon())
                .error(R.drawable.gray_circle)
                .into(holder.iv_photo);
        // Both branches set both colours, so a recycled view never keeps the highlight of a row it
        // showed before.
        if (position != selectedPosition) {
            holder.item_left_recycler_tv
                    .setTextColor(context.getResources().getColor(R.color.default_scence_name_tv_color));

            holder.ll_recycler
                    .setBackgroundColor(context.getResources().getColor(R.color.default_scence_name_tv_bg));

        } else {
            holder.item_left_recycler_tv
                    .setTextColor(context.getResources().getColor(R.color.select_scence_name_tv_color));

            holder.ll_recycler
                    .setBackgroundColor(context.getResources().getColor(R.color.select_scence_name_tv_bg));

        }

        // Handlers are attached only when a listener is already set at bind time; rows bound
        // before setOnItemClickListener get no handlers until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the bind call,
                    // so it stays correct if rows have moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return leftRecyclerData.size();
    }

    /**
     * Holds the row container that takes the background colour, the name text and the icon, looked
     * up once when the row view is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_recycler;
        TextView item_left_recycler_tv;
        ImageView iv_photo;

        public ViewHolder(View view) {
            super(view);
            ll_recycler = (LinearLayout) view.findViewById(R.id.ll_recycler);
            item_left_recycler_tv = (TextView) view.findViewById(R.id.item_left_recycler_tv);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
