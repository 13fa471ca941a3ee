/*
 * Builds fixed-width cards for a horizontal strip of HmJRBean products. Each card shows a logo
 * loaded by Glide from Constants.URL_YQ_BASE followed by the product's logo path, with the product
 * name beneath. The row layout and the margin rule for first, middle and last cards match
 * RvHomeTabHzAdapter, but here each card reports a tap with its bean to the RvOntjItemClick
 * listener. updataList swaps the backing list and rebinds every card.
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
import com.zallatix.wmxt.model.financial.HmJRBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 首页Tab 热门推荐 Adapter
 */
public class RvHomeTabJrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<HmJRBean> showData;

    public RvHomeTabJrAdapter(Context context, List<HmJRBean> showData) {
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
        final HmJRBean bean = showData.get(position);

        // If the logo fails to load, Glide shows icon_err_bg in the card's image view instead.
        Glide.with(context).load(Constants.URL_YQ_BASE+bean.getLogoFilePath())
                .error(R.drawable.icon_err_bg)
                .into(holder1.iv_bg);
        holder1.tv_title.setText(bean.getProductName());
        // Width is fixed at 165dp converted to pixels and height wraps content; building fresh
        // params on each bind keeps a recycled card from carrying its previous margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(165f),LinearLayout.LayoutParams.WRAP_CONTENT);
        // The strip's start and end get 15dp outer margins and each card gets 6dp on its inner
        // sides, so adjacent cards sit 12dp apart. When the list holds one product the first
        // branch applies, and its right margin is 6dp.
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
        // The click handler is set again on every bind, so it always refers to the bean of the row
        // currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the bean, not the position, and there is no null
                // check, so setOntjItemClick must be called before cards can be tapped.
                ontjItemClick.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }
    /**
     * Stores the caller's list reference, which is then read directly, and notifyDataSetChanged
     * redraws all cards, including their edge margins.
     */
    public void updataList(List<HmJRBean> lists){
        this.showData = lists;
        notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_bg;
        TextView tv_title;
        LinearLayout ll_bg;

        public MyViewHolder(View view) {
            super(view);
            iv_bg = view.findViewById(R.id.iv_bg);
            tv_title = view.findViewById(R.id.tv_title);
            ll_bg = view.findViewById(R.id.ll_bg);
        }
    }
    public interface RvOntjItemClick{
        void onClick(HmJRBean bean);
    }

    /**
     * The only receiver of card taps; each setOntjItemClick call replaces the previous one.
     */
    private RvOntjItemClick ontjItemClick;

    public void setOntjItemClick(RvOntjItemClick ontjItemClick) {
        this.ontjItemClick = ontjItemClick;
    }
}
