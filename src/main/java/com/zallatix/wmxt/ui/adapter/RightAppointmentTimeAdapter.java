/*
 * Builds a two-level appointment list in which each RightAppointmentTimeBean is either a title row
 * or a row holding a nested RecyclerView of UpFindDoctorPlanBean entries, chosen by the bean's
 * tag. Nested rows get a new ItemRightAppointmentTimeAdapter on every bind, laid out one column
 * wide, and that child adapter reports taps through MyItemClickListener, which relays the outer
 * position, the sub-position and the plan bean to the listener set here. updataList replaces the
 * flat list and rebinds all rows.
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
import com.zallatix.wmxt.model.RightAppointmentTimeBean;
import com.zallatix.wmxt.model.UpFindDoctorPlanBean;

import java.util.List;

public class RightAppointmentTimeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RightAppointmentTimeBean> rightData;
    /**
     * Holds only the child adapter created by the most recent bind; each nested row keeps its own
     * adapter through setAdapter.
     */
    private ItemRightAppointmentTimeAdapter itemRightRecyclerAdapter;

    private RvOnItemClickListener onItemClickListener;

    public RightAppointmentTimeAdapter(Context context, List<RightAppointmentTimeBean> rightData) {
        this.context = context;
        this.rightData = rightData;
    }


    public void updataList(List<RightAppointmentTimeBean> rightData) {
        this.rightData = rightData;
        notifyDataSetChanged();
    }


    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // A view type of 11 inflates the title layout; every other value falls through to the
        // nested-list layout.
        if (viewType == 11) {  //标题
            return new TitleHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_right_more_title, parent, false));
        }
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_right_moreview, parent, false));
        return viewHolder;
    }

    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).item_recycler_title.setText(rightData.get(position).categoryName);
        }
        if (holder instanceof ViewHolder) {
            // The row position is passed down so the child adapter can report it back as the outer
            // position on a tap.
            initItemRecycler((ViewHolder) holder, position, rightData.get(position).getBeans());
        }
    }


    @Override
    public int getItemCount() {
        return rightData != null && rightData.size() > 0 ? rightData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's tag doubles as the view type, so titles need a tag of 11 to get the title
        // layout in onCreateViewHolder.
        return rightData.get(position).getTag();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView item_recycler_title;

        public TitleHolder(View itemView) {
            super(itemView);
            item_recycler_title = (TextView) itemView.findViewById(R.id.item_recycler_title);
            // The view tag true marks title rows, while nested-list rows set false.
            itemView.setTag(true);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_recycler;

        public ViewHolder(View itemView) {
            super(itemView);
            item_recycler = (RecyclerView) itemView.findViewById(R.id.item_recycler);
            itemView.setTag(false);
        }
    }


    public void setOnItemClickListener(RightAppointmentTimeAdapter.RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 分类中二级条目Item的点击事件
     */

    public interface RvOnItemClickListener {
        void onClick(final int rvPosition, final int rvSubPosition, UpFindDoctorPlanBean rvSubPositionDoctorInfoListBean);
    }

    private class MyItemClickListener implements ItemRightAppointmentTimeAdapter.RvOnItemClickListener {
        public MyItemClickListener() {
        }

        @Override
        public void onClick(int mposition, int pos, UpFindDoctorPlanBean upFindDoctorPlanBean) {
            // Calls the registered listener directly, so setOnItemClickListener has to be called
            // before any sub-item can be tapped.
            onItemClickListener.onClick(mposition, pos, upFindDoctorPlanBean);
        }
    }

    //初始化item中的盛放二级节点的RecyclerView
    private void initItemRecycler(ViewHolder holder, int position, List<UpFindDoctorPlanBean> itemRecycler) {
        //创建二级节点的RecyclerView的适配器
        itemRightRecyclerAdapter = new ItemRightAppointmentTimeAdapter(context,position, itemRecycler);
        itemRightRecyclerAdapter.setOnItemClickListener(new MyItemClickListener());
        // A one-column grid lays the sub-items out as a plain vertical list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        holder.item_recycler.setLayoutManager(gridLayoutManager);
        holder.item_recycler.setAdapter(itemRightRecyclerAdapter);
    }
}
