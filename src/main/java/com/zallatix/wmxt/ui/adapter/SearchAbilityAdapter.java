/*
 * Lists abilities, each row showing an icon loaded by Glide, the ability name, and a badge saying
 * whether proof of qualification is required. onCreateViewHolder inflates adapter_search_ability
 * into the static nested ViewHolder. onBindViewHolder styles the badge from the entry's
 * certification flag. Taps are forwarded with the position, the tapped view and the entry, and are
 * ignored while no listener is set; a null or empty list shows no rows.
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
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ProfessionAndAbilityBean;

import java.util.List;

public class SearchAbilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> showdata;
    private RvNewsItemClickListener onItemListener;

    public SearchAbilityAdapter(Context context, List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> showdata) {
        this.context = context;
        this.showdata = showdata;

    }

    /**
     * Returns the nested ViewHolder type, which the cast in onBindViewHolder relies on.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_search_ability, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ProfessionAndAbilityBean.DataListBean.BabilityRespListBean bean = showdata.get(position);
        // The icon is loaded into the ImageView named tv_add, and a failed load shows gray_circle.
        Glide.with(context).load(bean.getIcon()).error(R.drawable.gray_circle).into(viewHolder.tv_add);
        viewHolder.tv_abilityt_itle.setText(bean.getAbilityName());
        // Flag 0 gives a gray badge saying no proof is needed, and 1 gives a blue badge saying
        // proof is needed. Any other value gives a gray badge saying proof is optional. Every
        // branch sets background, text color and text, so a recycled row never keeps the previous
        // row's badge style.
        if (bean.getRequireCertification() == 0) {
            viewHolder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
            viewHolder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
            viewHolder.iv_abilityt_icon.setText("不需要资质证明");
        } else if (bean.getRequireCertification() == 1) {
            viewHolder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_blue_shape);
            viewHolder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.layout_color));
            viewHolder.iv_abilityt_icon.setText("需要资质证明");
        } else {
            viewHolder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
            viewHolder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
            viewHolder.iv_abilityt_icon.setText("提交证明可选");
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means a tap before setOnItemListener is called has no effect.
                if (onItemListener != null) {
                    onItemListener.onClick(position, v, bean);
                }
            }
        });
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getItemCount() {
        return showdata != null && showdata.size() > 0 ? showdata.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter and only caches the row's three child views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_abilityt_itle;
        TextView iv_abilityt_icon;
        ImageView tv_add;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_abilityt_itle = itemView.findViewById(R.id.tv_abilityt_itle);
            iv_abilityt_icon = itemView.findViewById(R.id.iv_abilityt_icon);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }

    /**
     * The callback receives the bound position, the row view that was tapped, and that row's
     * ability entry.
     */
    public interface RvNewsItemClickListener {
        void onClick(int position, View v, ProfessionAndAbilityBean.DataListBean.BabilityRespListBean bean);
    }
}
