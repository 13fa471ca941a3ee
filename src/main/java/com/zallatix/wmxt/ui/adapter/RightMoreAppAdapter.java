/*
 * Shows a sectioned list in which each entry of rightData becomes either a title row or a row
 * holding its own nested four-column grid. getItemViewType passes each bean's tag through as the
 * view type. onCreateViewHolder turns tag 11 into a title holder and every other tag into a grid
 * holder. onBindViewHolder then fills in the title text or builds the nested grid from the bean's
 * list.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.MoreFixedListBean;
import com.zallatix.wmxt.model.RightMoreAppBean;

import java.util.List;

public class RightMoreAppAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RightMoreAppBean> rightData;
    private ItemRightMoreAdapter itemRightRecyclerAdapter;
    public RightMoreAppAdapter(Context context, List<RightMoreAppBean> rightData) {
        this.context = context;
        this.rightData = rightData;

    }
    /**
     * The bean's tag is used unchanged, so the tag values in rightData decide which of the two
     * layouts each row gets.
     */
    @Override
    public int getItemViewType(int position) {
        return rightData.get(position).getTag();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 11) {
            //标题布局
            return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_right_more_title, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_right_moreview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class rather than by re-reading the tag, so each
        // row is bound with the kind of holder onCreateViewHolder made for it.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).item_recycler_title.setText(rightData.get(position).categoryName);
        }
        if (holder instanceof ViewHolder) {
            //添加item
            initItemRecycler((ViewHolder) holder , rightData.get(position).getBeans());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows instead of failing.
        if (rightData!=null&&rightData.size()>0){
            return rightData.size();
        }
        return 0;
    }
    /**
     * 添加item布局
     */
    private void initItemRecycler(final ViewHolder holder, final List<MoreFixedListBean.MoreModuleCategoryListBean.DashboardInfoListBeanX> beans) {
        itemRightRecyclerAdapter = new ItemRightMoreAdapter(context, beans);
        holder.item_recycler.setLayoutManager(new GridLayoutManager(context, 4));
        holder.item_recycler.setAdapter(itemRightRecyclerAdapter);
    }
    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView item_recycler_title;
        public TitleHolder(View view) {
            super(view);
            item_recycler_title = (TextView) view.findViewById(R.id.item_recycler_title);
            // Title row views are tagged true, while grid row views get false.
            view.setTag(true);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_recycler;

        public ViewHolder(View view) {
            super(view);
            item_recycler = (RecyclerView) view.findViewById(R.id.item_recycler);
            view.setTag(false);
        }
    }
}
