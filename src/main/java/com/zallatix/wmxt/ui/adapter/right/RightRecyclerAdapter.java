/*
 * Shows scenes grouped under titles, where each entry of rightData is either a title row with a
 * photo and a name or a row holding a nested three-column grid of scenes. The entry's tag picks
 * the row type: CommonData.TITLETAG for titles and any other tag for grids. No click listener is
 * exposed here. Taps on a scene are handled inside ItemRightRecyclerAdapter, which opens
 * ForHelpActivity.
 */
package com.zallatix.wmxt.ui.adapter.right;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UpScenesAllBean;
import com.zallatix.wmxt.model.right.RightRecyclerBean;

import java.util.List;

public class RightRecyclerAdapter extends RecyclerView.Adapter {
    private AppCompatActivity mActivity;
    private List<RightRecyclerBean> rightData;
    /**
     * Holds only the nested adapter from the latest bind; each grid keeps its own instance.
     */
    private ItemRightRecyclerAdapter itemRightRecyclerAdapter;

    public RightRecyclerAdapter(AppCompatActivity mActivity, List<RightRecyclerBean> rightData) {
        this.mActivity = mActivity;
        this.rightData = rightData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CommonData.TITLETAG) {
            return new TitleHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_right_recycleview_title, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_right_recycleview, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHolder) {
            // The title photo is read from the entry's photo field and loaded with Glide, with
            // gray_circle shown on failure.
            Glide.with(mActivity).load(rightData.get(position).photo).error(R.drawable.gray_circle).into(((TitleHolder) holder).iv_photo);
            ((TitleHolder) holder).item_recycler_title.setText(rightData.get(position).getName());

        }

        if (holder instanceof ViewHolder) {
            // Grid rows get a new nested adapter on every bind, built from the entry's scene list,
            // so a recycled row never keeps the previous entry's scenes.
            initItemRecycler((ViewHolder) holder, rightData.get(position).getBeans());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (rightData != null && rightData.size() > 0) {
            return rightData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Title entries must carry CommonData.TITLETAG; every other value is drawn as a grid.
        return rightData.get(position).getTag();
    }

    /**
     * 初始化第二层级recyclerview
     *
     * @param holder
     * @param beans
     */
    private void initItemRecycler(ViewHolder holder, List<UpScenesAllBean.DataBean.BscenesBean> beans) {
        itemRightRecyclerAdapter = new ItemRightRecyclerAdapter(mActivity, beans);
        // Three columns per line of scenes; seven scenes fill three lines, with one cell on the
        // last.
        holder.item_recycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        holder.item_recycler.setAdapter(itemRightRecyclerAdapter);

    }

    /**
     * item第一级title holder
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView item_recycler_title;
        ImageView iv_photo;

        public TitleHolder(View view) {
            super(view);
            item_recycler_title = (TextView) view.findViewById(R.id.item_recycler_title);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            // Title rows mark their view with true, and grid rows mark theirs with false.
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
