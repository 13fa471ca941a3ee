/*
 * Binds dashboard scene entries to rows showing the scene name, an icon loaded through Glide, and
 * a note taken from a JSON string held in each entry. Each bind parses that string into a
 * ScenedescriptionBean with Gson and shows its note, or clears the field when there is none. The
 * list is replaced by updataList or extended by addFooterList, both of which rebind all rows, and
 * a tap passes the bound entry to an optional listener.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.ScenedescriptionBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class RecommendDowndAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FixedListBycategoryBean.DashboardInfoListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RecommendDowndAdapter(Context context, List<FixedListBycategoryBean.DashboardInfoListBean> show) {
        this.context = context;
        this.showData = show;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recomment_down, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final FixedListBycategoryBean.DashboardInfoListBean listBean = showData.get(position);
        // The name is set when non-empty and cleared otherwise.
        if(!StringUtils.isEmpty(listBean.getScenename()))myViewHolder.tv.setText(listBean.getScenename());
        else myViewHolder.tv.setText("");
        Glide.with(context).load(listBean.getSceneicon()).error(R.drawable.gray_circle)
                .into(myViewHolder.iv);
        // A new Gson instance is made on every bind, so the description is parsed again each time
        // a row is shown.
        Gson gson = new Gson();
        // Gson returns null for a null or empty input string, which the next check treats as no
        // note; malformed JSON throws instead.
        ScenedescriptionBean dataBean = gson.fromJson(listBean.getScenedescription(), ScenedescriptionBean.class);
        if(dataBean!=null && !StringUtils.isEmpty(dataBean.getNote()))myViewHolder.tv1.setText(dataBean.getNote());
        else myViewHolder.tv1.setText("");
        // The listener gets the entry captured when this row was bound, not a fresh lookup by
        // position.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemListener!=null){
                    onItemListener.onClick(position,listBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }


    public void updataList(List<FixedListBycategoryBean.DashboardInfoListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }


    public void addFooterList(List<FixedListBycategoryBean.DashboardInfoListBean> showData) {
        // Changes the held list in place, so it has to be non-null and support addAll.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    public interface RvNewsItemClickListener {
        void onClick(int position, FixedListBycategoryBean.DashboardInfoListBean item);
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv, tv1;

        public MyViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            tv=view.findViewById(R.id.tv);
            tv1=view.findViewById(R.id.tv1);
        }
    }
}
