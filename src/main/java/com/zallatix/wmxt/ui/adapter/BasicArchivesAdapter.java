/*
 * Builds a six-section health record screen in which each outer row holds its own inner
 * RecyclerView. The constructor receives a map keyed by section name. getItemViewType ties
 * positions 0 to 5 to view types 0 to 5, and onCreateViewHolder picks the matching archives
 * layout. onBindViewHolder reads the value stored under that position's key, wraps it in one of
 * Basic0dapter through Basic5dapter and attaches that adapter to the inner list. The row count
 * follows the map's size, not the number of keys read.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.model.UpHealthRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BasicArchivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Values are read by the fixed keys record, cjqk, gms, jbs, jzs and hjblys, and each is cast
     * to the bean or list type its section expects. A value of another type throws
     * ClassCastException at bind time.
     */
    private HashMap<String, Object> showData;

    /**
     * The type number equals the position for positions 0 to 5, so one number drives both the
     * layout choice and the section binding.
     */
    private int VIEW_TYPE_0 = 0;
    private int VIEW_TYPE_1 = 1;
    private int VIEW_TYPE_2 = 2;
    private int VIEW_TYPE_3 = 3;
    private int VIEW_TYPE_4 = 4;
    private int VIEW_TYPE_5 = 5;

    private onRvItemClickListener onRvItemClickListener;

    public BasicArchivesAdapter(Context mActivity, HashMap<String, Object> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == 0) {
            viewType = VIEW_TYPE_0;
        } else if (position == 1) {
            viewType = VIEW_TYPE_1;
        } else if (position == 2) {
            viewType = VIEW_TYPE_2;
        } else if (position == 3) {
            viewType = VIEW_TYPE_3;
        } else if (position == 4) {
            viewType = VIEW_TYPE_4;
        } else if (position == 5) {
            viewType = VIEW_TYPE_5;
        } else {
            viewType = VIEW_TYPE_0;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the root's layout_* attributes in each XML.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_basic0_archives, parent, false);
                return new MyViewHolder(view);
            case 1:
                View view1 = LayoutInflater.from(context).inflate(R.layout.adapter_basic1_archives, parent, false);
                return new MyViewHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(context).inflate(R.layout.adapter_basic2_archives, parent, false);
                return new MyViewHolder(view2);
            case 3:
                View view3 = LayoutInflater.from(context).inflate(R.layout.adapter_basic3_archives, parent, false);
                return new MyViewHolder(view3);
            case 4:
                View view4 = LayoutInflater.from(context).inflate(R.layout.adapter_basic4_archives, parent, false);
                return new MyViewHolder(view4);
            case 5:
                View view5 = LayoutInflater.from(context).inflate(R.layout.adapter_basic5_archives, parent, false);
                return new MyViewHolder(view5);
        }
        // Reached only for a view type outside 0 to 5, which getItemViewType never returns. It
        // uses the record layout.
        View view6 = LayoutInflater.from(context).inflate(R.layout.adapter_basic0_archives, parent, false);
        return new MyViewHolder(view6);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For a given row, only the holder field that matches the position is used.
        MyViewHolder holder1 = (MyViewHolder) holder;

        // Switching on position instead of view type works because the two are equal for 0 to 5.
        // Any other position binds nothing.
        switch (position) {
            case 0:
                // The single record is shown through a one-item list
                UpHealthRecordBean.RecordBean bean = (UpHealthRecordBean.RecordBean) showData.get("record");
                List<UpHealthRecordBean.RecordBean> mlist = new ArrayList<>();
                mlist.add(bean);
                Basic0dapter basic = new Basic0dapter(context, mlist);
                // A one-span GridLayoutManager lays the inner rows out as a single column, and
                // disabling nested scrolling leaves scrolling to the outer list. A new child
                // adapter and layout manager are created on every bind, so rebinding a recycled
                // row replaces its previous content.
                holder1.rl_basic.setLayoutManager(new GridLayoutManager(context, 1));
                holder1.rl_basic.setNestedScrollingEnabled(false);
                holder1.rl_basic.setAdapter(basic);
                break;
            case 1:
                // A missing key yields null from the map, and that null is passed on to the child
                // adapter as is.
                List<UpHealthRecordBean.CjqkBean> cjqklist = (List<UpHealthRecordBean.CjqkBean>) showData.get("cjqk");
                Basic1dapter basic1dapter = new Basic1dapter(context, cjqklist);
                holder1.rl_basic1.setLayoutManager(new GridLayoutManager(context, 1));
                holder1.rl_basic1.setNestedScrollingEnabled(false);
                holder1.rl_basic1.setAdapter(basic1dapter);
                break;
            case 2:
                List<UpHealthRecordBean.GmsBean> gmslist = (List<UpHealthRecordBean.GmsBean>) showData.get("gms");
                Basic2dapter basic2dapter = new Basic2dapter(context, gmslist);
                holder1.rl_basic2.setLayoutManager(new GridLayoutManager(context, 1));
                holder1.rl_basic2.setNestedScrollingEnabled(false);
                holder1.rl_basic2.setAdapter(basic2dapter);
                break;
            case 3:
                List<UpHealthRecordBean.JbsBean> jbslist = (List<UpHealthRecordBean.JbsBean>) showData.get("jbs");
                Basic3dapter basic3dapter = new Basic3dapter(context, jbslist);
                holder1.rl_basic3.setLayoutManager(new GridLayoutManager(context, 1));
                holder1.rl_basic3.setNestedScrollingEnabled(false);
                holder1.rl_basic3.setAdapter(basic3dapter);
                break;
            case 4:
                // Basic4dapter calls size() on its list, so the jzs entry must be present and
                // non-null when this row binds.
                List<UpHealthRecordBean.JzsBean> jzslist = (List<UpHealthRecordBean.JzsBean>) showData.get("jzs");
                Basic4dapter basic4dapter = new Basic4dapter(context, jzslist);
                holder1.rl_basic4.setLayoutManager(new GridLayoutManager(context, 1));
                holder1.rl_basic4.setNestedScrollingEnabled(false);
                holder1.rl_basic4.setAdapter(basic4dapter);
                break;
            case 5:
                // Basic5dapter reads its list's size directly, so the hjblys entry must be present
                // and non-null.
                List<UpHealthRecordBean.HjblysBean> hjblyslist = (List<UpHealthRecordBean.HjblysBean>) showData.get("hjblys");
                Basic5dapter basic5dapter = new Basic5dapter(context, hjblyslist);
                holder1.rl_basic5.setLayoutManager(new GridLayoutManager(context, 1));
                holder1.rl_basic5.setNestedScrollingEnabled(false);
                holder1.rl_basic5.setAdapter(basic5dapter);
                break;
        }
    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts map entries. The six expected keys give six sections, and a null or empty map
        // shows none.
        return showData!=null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rl_basic, rl_basic1, rl_basic2, rl_basic3, rl_basic4, rl_basic5;

        public MyViewHolder(@NonNull View view) {
            super(view);
            rl_basic = view.findViewById(R.id.rl_basic);
            rl_basic1 = view.findViewById(R.id.rl_basic1);
            rl_basic2 = view.findViewById(R.id.rl_basic2);
            rl_basic3 = view.findViewById(R.id.rl_basic3);
            rl_basic4 = view.findViewById(R.id.rl_basic4);
            rl_basic5 = view.findViewById(R.id.rl_basic5);
        }
    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, StudentsBindingPagerBean.DataListBean bean);
    }
}
