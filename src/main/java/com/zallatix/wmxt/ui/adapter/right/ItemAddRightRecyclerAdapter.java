/*
 * Lists abilities inside a nested RecyclerView. Each row shows the ability name and a badge whose
 * shape, color and text depend on the bean's certification requirement. Row clicks go to an
 * optional listener with the position in this list, the clicked view and the bean.
 * RightAddRecyclerAdapter installs such a listener on each list it creates.
 */
package com.zallatix.wmxt.ui.adapter.right;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ProfessionAndAbilityBean;

import java.util.List;

/**
 * 右侧能力列表adapter
 */
public class ItemAddRightRecyclerAdapter extends RecyclerView.Adapter<ItemAddRightRecyclerAdapter.ViewHolder> {
    /**
     * Held by reference as given; a null list shows no rows.
     */
    private List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> showData;
    private Context context;

    public ItemAddRightRecyclerAdapter(Context context, List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> beans) {
        this.context = context;
        this.showData = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_add_recycleview_right, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProfessionAndAbilityBean.DataListBean.BabilityRespListBean bean = showData.get(position);
        holder.tv_abilitytitle.setText(bean.getAbilityName());
        //是否需要资质证书（0不要；1必须需要；其他可选提交）
        if (bean.getRequireCertification() == 0) {
            // Every branch sets background, color and text together, because rows are recycled and
            // a skipped property would keep the previous row's look.
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
            holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
            holder.iv_abilityt_icon.setText("不需要资质证明");
        } else if (bean.getRequireCertification() == 1) {
            // Only the required case uses the blue shape and layout_color text, so it stands apart
            // from the two gray cases.
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_blue_shape);
            holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.layout_color));
            holder.iv_abilityt_icon.setText("需要资质证明");
        } else {
            // Any other value, for example 2, falls here: the same gray look as 0, but with the
            // text saying a certificate may optionally be submitted.
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
            holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
            holder.iv_abilityt_icon.setText("提交证明可选");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, v, showData.get(position));
                }
            }
        });
    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }


    @Override
    public int getItemCount() {
        if (showData != null && showData.size() > 0) {
            return showData.size();
        }
        return 0;
    }

    public interface onRvItemClickListener {
        void onClick(int position, View v, ProfessionAndAbilityBean.DataListBean.BabilityRespListBean bean);
    }

    /**
     * Null until setOnRvItemClickListener is called; clicks are ignored meanwhile.
     */
    private onRvItemClickListener onRvItemClickListener;


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_abilitytitle;
        TextView iv_abilityt_icon;
        ImageView tv_add;

        public ViewHolder(View view) {
            super(view);
            tv_abilitytitle = (TextView) view.findViewById(R.id.tv_abilityt_itle);
            iv_abilityt_icon = (TextView) view.findViewById(R.id.iv_abilityt_icon);
            tv_add = (ImageView) view.findViewById(R.id.tv_add);
        }
    }
}
