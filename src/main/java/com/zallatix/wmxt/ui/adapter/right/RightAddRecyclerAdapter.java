/*
 * Shows a two-level ability list in which each entry of rightData is either a title row or a row
 * holding its own RecyclerView of abilities. getItemViewType returns the entry's tag.
 * onCreateViewHolder inflates the title layout for CommonData.TITLETAG and the nested-list layout
 * for any other tag. onBindViewHolder fills the matching holder. Clicks on abilities in any nested
 * list pass through MyClickListener to the single listener set on this adapter.
 */
package com.zallatix.wmxt.ui.adapter.right;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ProfessionAndAbilityBean;
import com.zallatix.wmxt.model.right.RightAddRecyclerBean;

import java.util.List;

public class RightAddRecyclerAdapter extends RecyclerView.Adapter {
    private AppCompatActivity mActivity;
    private List<RightAddRecyclerBean> rightData;
    /**
     * Points only to the nested adapter created by the most recent bind; each nested list keeps
     * its own instance.
     */
    private ItemAddRightRecyclerAdapter itemRightRecyclerAdapter;

    public RightAddRecyclerAdapter(AppCompatActivity mActivity, List<RightAddRecyclerBean> rightData) {
        this.mActivity = mActivity;
        this.rightData = rightData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only tag 11 gives a title row; every other tag value gives a nested list.
        if (viewType == CommonData.TITLETAG) {
            return new TitleHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_right_recycleview_title, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_right_recycleview, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The two instanceof checks never both match, since each holder is created as exactly one
        // of the two types.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).item_recycler_title.setText(rightData.get(position).getName());
        }

        if (holder instanceof ViewHolder) {
            initItemRecycler((ViewHolder) holder, rightData.get(position).getBeans());
        }

    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;

    }

    @Override
    public int getItemCount() {
        if (rightData != null && rightData.size() > 0) {
            return rightData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's tag picks the row type, so entries meant as titles must carry
        // CommonData.TITLETAG.
        return rightData.get(position).getTag();
    }

    /**
     * 初始化第二层级recyclerview
     *
     * @param holder
     * @param beans
     */
    private void initItemRecycler(ViewHolder holder, List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> beans) {
        // Each bind makes a new nested adapter and layout manager, so a recycled row drops the
        // previous entry's abilities instead of mixing them in.
        itemRightRecyclerAdapter = new ItemAddRightRecyclerAdapter(mActivity, beans);
        itemRightRecyclerAdapter.setOnRvItemClickListener(new MyClickListener());
        // A grid with span 1 lays the abilities out as a single column.
        holder.item_recycler.setLayoutManager(new GridLayoutManager(mActivity, 1));
        holder.item_recycler.setAdapter(itemRightRecyclerAdapter);

    }

    private class MyClickListener implements ItemAddRightRecyclerAdapter.onRvItemClickListener {
        @Override
        public void onClick(int position, View v, ProfessionAndAbilityBean.DataListBean.BabilityRespListBean bean) {
            // The outer listener is read when the click happens, so setting it after rows are
            // bound still works.
            if (onRvItemClickListener != null) {
                onRvItemClickListener.onClick(position, v, bean);
            }
        }
    }

    private onRvItemClickListener onRvItemClickListener;

    public interface onRvItemClickListener {
        void onClick(int position, View v, ProfessionAndAbilityBean.DataListBean.BabilityRespListBean bean);
    }

    /**
     * item第一级title holder
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView item_recycler_title;

        public TitleHolder(View view) {
            super(view);
            item_recycler_title = (TextView) view.findViewById(R.id.item_recycler_title);
            // Title rows mark their view with true, while nested-list rows are marked false.
            view.setTag(true);
        }
    }

    /**
     * item第二级大recyclerview holder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_recycler;


        public ViewHolder(View view) {
            super(view);
            item_recycler = (RecyclerView) view.findViewById(R.id.item_recycler);
            view.setTag(false);
        }

    }
}
