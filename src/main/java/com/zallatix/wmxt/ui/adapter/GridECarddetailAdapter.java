/*
 * Shows a grid of selectable values, with each cell showing the name of one Value. Only the cell
 * at currentValuePosition is marked selected through setSelected on its fl_layout. A tap sends the
 * index, the view and the name to the listener, then moves the selection to that cell and redraws
 * every cell. setCurrentPayType moves the selection from outside, and updataList swaps in a new
 * list.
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

public class GridECarddetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ResponseGetPayValueBean.Value> showData;
    private GridECarddetailAdapter.RvNewsItemClickListener onItemListener;
    private int mPos = -1;
    /**
     * Index of the selected cell, matched against each bind position. Only one index is held, so
     * at most one cell is selected at a time.
     */
    private int currentValuePosition =0;

    /**
     * currentValuePosition is the starting selected index. A value outside 0..size-1, such as -1,
     * leaves no cell selected.
     */
    public GridECarddetailAdapter(Context context,int currentValuePosition, List<ResponseGetPayValueBean.Value> infodata) {
        this.context = context;
        this.showData = infodata;
        this.currentValuePosition = currentValuePosition;
    }

    /**
     * Keeps the selected index as it is, so it may point at a different value in the new list, or
     * past its end, which leaves no cell selected.
     */
    public void updataList(List<ResponseGetPayValueBean.Value> infodata) {
        this.showData = infodata;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws every cell so that the old selection is cleared and the new one is marked in the
     * same pass.
     */
    public void setCurrentPayType(int currentValuePosition) {
        this.currentValuePosition = currentValuePosition;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_grideard_value, viewGroup, false);
        GridECarddetailAdapter.MyViewHolder myViewHolder = new GridECarddetailAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GridECarddetailAdapter.MyViewHolder myViewHolder = (GridECarddetailAdapter.MyViewHolder) viewHolder;
        myViewHolder.tv_value.setText(showData.get(i).name);

        // The selected state is set in both branches, so a recycled cell loses a highlight it had
        // at its old position.
        if (currentValuePosition == i) {
            myViewHolder.fl_layout.setSelected(true);
        } else {
            myViewHolder.fl_layout.setSelected(false);
        }

        myViewHolder.fl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set through setOnItemListener before any cell can be tapped,
                // because it is called without a null check. It runs before the selection moves,
                // so if 2 is selected and cell 5 is tapped, currentValuePosition is still 2 inside
                // the callback and becomes 5 only afterwards.
                onItemListener.onClick(i,view,showData.get(i).name);
                currentValuePosition = i;
                GridECarddetailAdapter.this.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list, so no cell is bound until a list is
        // given.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  tv_value;
        FrameLayout fl_layout;

        MyViewHolder(View view) {
            super(view);
            tv_value = view.findViewById(R.id.tv_value);
            fl_layout = view.findViewById(R.id.fl_layout);
        }
    }

    public interface RvNewsItemClickListener {
        void onClick(int position, View view, String name);
    }

    public void setOnItemListener(GridECarddetailAdapter.RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
