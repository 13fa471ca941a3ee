/*
 * Lays out each Value's name in a cell inflated from adapter_grideard_value and marks at most one
 * cell selected, the one whose index equals currentValuePosition. That index is the only selection
 * state; the constructor, setCurrentPayType and a tap each set it. Each change then calls
 * notifyDataSetChanged, so every visible cell rebinds and drops or gains its selected look. A tap
 * reports to the listener first and only then moves the selection.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ResponseGetPayValueBean;

import java.util.List;

/**
 * Single-choice grid: the item at currentValuePosition is drawn selected, and a tap moves the
 * selection there.
 */
public class GridWalltedetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int mPos = -1;
    private RvNewsItemClickListener onItemListener;
    private Context context;
    private List<ResponseGetPayValueBean.Value> showData;
    /**
     * Compared with each adapter position during binding; a value outside 0..size-1, such as -1,
     * leaves every cell unselected.
     */
    private int currentValuePosition = 0;

    public GridWalltedetailAdapter(Context mActivity, int currentValuePosition, List<ResponseGetPayValueBean.Value> infodata) {
        context = mActivity;
        showData = infodata;
        this.currentValuePosition = currentValuePosition;
    }

    /**
     * The selected index is kept, so if the new list is shorter the index may point past its end
     * and no cell is drawn selected.
     */
    public void updataList(List<ResponseGetPayValueBean.Value> infodata) {
        showData = infodata;
        notifyDataSetChanged();
    }

    //保存 点击型号
    public void setCurrentPayType(int position) {
        // A full rebind is needed because the previously selected cell must be cleared as well as
        // the new one marked.
        this.currentValuePosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_grideard_value, parent, false);
        GridWalltedetailAdapter.MyViewHolder holder = new GridWalltedetailAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.tv_value.setText(showData.get(position).name);
        // Both branches are required because holders are recycled, and a reused cell would
        // otherwise keep its earlier selected state.
        if (currentValuePosition == position) {
            holder.fl_layout.setSelected(true);
        } else {
            holder.fl_layout.setSelected(false);
        }
        holder.fl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemListener must run
                // before any tap; inside the callback currentValuePosition still holds the
                // previous index.
                onItemListener.onClick(position, v, showData.get(position).name);
                currentValuePosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here because size() is called directly.
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_value;
        FrameLayout fl_layout;

        MyViewHolder(View view) {
            super(view);
            tv_value = (TextView) view.findViewById(R.id.tv_value);
            fl_layout = view.findViewById(R.id.fl_layout);
        }
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface RvNewsItemClickListener {
        void onClick(int position, View v, String name);
    }
}
