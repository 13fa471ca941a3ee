/*
 * Builds fixed-width cards for a horizontal strip of HmHZBean entries. Each card shows an
 * institution name and an image loaded by Glide from Constants.URL_YQ_BASE followed by the entry's
 * url. Card width and outer margins are set in code at bind time rather than taken from the
 * layout, which gives the first and last card wider outer margins than the gaps between cards.
 * updataList swaps the data and rebinds all cards, and no click handling is attached.
 */
package com.zallatix.wmxt.ui.adapter.financial;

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
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.financial.HmHZBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 首页Tab 合作机构 Adapter
 */
public class RvHomeTabHzAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<HmHZBean> showData;

    public RvHomeTabHzAdapter(Context context, List<HmHZBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_hm_tab_jr,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        HmHZBean bean = showData.get(position);

        holder1.tv_title.setText(bean.getInstitution());
        Glide.with(context).load(Constants.URL_YQ_BASE+bean.getUrl())
                .error(R.drawable.icon_err_bg)
                .into(holder1.iv_bg);
        // New params are built on every bind so a recycled card never keeps the margins of its
        // previous position; the width is 165dp converted to pixels by DensityUtil, and the height
        // wraps its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(165f),LinearLayout.LayoutParams.WRAP_CONTENT);
        // The strip gets 15dp at its start and end, and neighboring cards sit 12dp apart because
        // each inner side gets 6dp. With a single entry the position 0 branch applies, so its
        // right margin is 6dp rather than 15dp.
        if (position == 0){
            params.setMargins(DensityUtil.dp2px(15f),0,DensityUtil.dp2px(6f),0);
            holder1.ll_bg.setLayoutParams(params);
        }else if (position == showData.size() - 1){
            params.setMargins(DensityUtil.dp2px(6f),0,DensityUtil.dp2px(15f),0);
            holder1.ll_bg.setLayoutParams(params);
        }else {
            params.setMargins(DensityUtil.dp2px(6f),0,DensityUtil.dp2px(6f),0);
            holder1.ll_bg.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }
    /**
     * Replaces the list reference and redraws every card, so the edge margins follow the new size.
     */
    public void updataList(List<HmHZBean> lists){
        this.showData = lists;
        notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_bg;
        ImageView iv_bg;
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            ll_bg = view.findViewById(R.id.ll_bg);
            iv_bg = view.findViewById(R.id.iv_bg);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }
}
