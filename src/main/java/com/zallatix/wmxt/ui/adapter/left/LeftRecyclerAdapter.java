/*
 * Drives a RecyclerView of plain string rows, one TextView each, using the activity to inflate
 * rows and read colours. The row at the index given to setSelectedPosition gets the selected text
 * and background colours, and every other row gets the default ones. Clicks and long clicks report
 * the row view and its current layout position to an OnItemClickListener.
 */
package com.zallatix.wmxt.ui.adapter.left;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import java.util.List;

public class LeftRecyclerAdapter extends RecyclerView.Adapter<LeftRecyclerAdapter.ViewHolder> {

    private List<String> leftRecyclerData;
    /**
     * Defaults to 0, so the first string is highlighted until another index is set.
     */
    private int selectedPosition = 0;
    private OnItemClickListener mOnItemClickListener;
    private AppCompatActivity mActivity;

    public LeftRecyclerAdapter(AppCompatActivity mActivity, List<String> leftRecyclerData) {
        this.mActivity = mActivity;
        this.leftRecyclerData = leftRecyclerData;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds all rows, which clears the old highlight and draws the new
        // one in one pass.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LeftRecyclerAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public LeftRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LeftRecyclerAdapter.ViewHolder viewHolder =
                new LeftRecyclerAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_left_recycleview, parent, false));

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final LeftRecyclerAdapter.ViewHolder holder, int position) {
        // The string is used as the row text unchanged.
        holder.item_left_recycler_tv.setText(leftRecyclerData.get(position));

        // The colours go on the TextView itself, and both branches set both colours so reused
        // views lose a previous highlight.
        if (position != selectedPosition) {
            holder.item_left_recycler_tv
                    .setTextColor(mActivity.getResources().getColor(R.color.default_scence_name_tv_color));

            holder.item_left_recycler_tv
                    .setBackgroundColor(mActivity.getResources().getColor(R.color.default_scence_name_tv_bg));

        } else {
            holder.item_left_recycler_tv
                    .setTextColor(mActivity.getResources().getColor(R.color.select_scence_name_tv_color));

            holder.item_left_recycler_tv
                    .setBackgroundColor(mActivity.getResources().getColor(R.color.select_scence_name_tv_bg));
        }

        // Without a listener at bind time no handlers are attached, so the listener has to be set
        // before the rows are bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the index reported matches where
                    // the row sits now rather than where it was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // The long press is reported but not marked as consumed.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return leftRecyclerData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_left_recycler_tv;

        public ViewHolder(View view) {
            super(view);

            item_left_recycler_tv = (TextView) view.findViewById(R.id.item_left_recycler_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
