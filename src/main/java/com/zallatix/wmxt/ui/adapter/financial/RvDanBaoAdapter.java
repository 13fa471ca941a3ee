/*
 * Shows DanBaoListBean.ListBean entries as rows with a logo, a product name and an introduction,
 * and passes row taps to an optional listener. Logos are loaded by Glide from
 * Constants.URL_YQ_BASE followed by each entry's logo path, with a fallback drawable when loading
 * fails. The list can be replaced with updataList or extended with addList, so a first page can be
 * shown and later pages appended; both calls redraw every row. The divider is hidden only under
 * the current last row, so after addList the former last row gets its divider back when it is
 * rebound.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.financial.DanBaoListBean;

import java.util.List;

public class RvDanBaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<DanBaoListBean.ListBean> showData;

    public RvDanBaoAdapter(Context context, List<DanBaoListBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.product_item,parent,false);
        holder = new RvDanBaoAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        final DanBaoListBean.ListBean bean = showData.get(position);
        // Visibility is set in both branches because a recycled holder keeps whatever divider
        // state its previous row left.
        if (position == getItemCount() - 1){
            holder1.v_line.setVisibility(View.GONE);
        }else {
            holder1.v_line.setVisibility(View.VISIBLE);
        }
        // The base URL and the entry's path are joined by plain string concatenation, so the path
        // must fit directly after the base. On a load error, Glide puts icon_err_bg into the row's
        // image view.
        Glide.with(context).load(Constants.URL_YQ_BASE+bean.getLogoFilePath())
                .error(R.drawable.icon_err_bg)
                .into(holder1.pic_iv);
        holder1.title_tv.setText(bean.getProductName());
        holder1.content_tv.setText(bean.getProductIntroduce());
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // Passes the bean captured at bind time rather than looking it up again by
                    // position.
                    onItemClickListener.onClick(position,bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title_tv;
        TextView content_tv;
        ImageView pic_iv;
        View v_line;

        public MyViewHolder(View view) {
            super(view);
            title_tv = view.findViewById(R.id.title_tv); // 标题
            content_tv = view.findViewById(R.id.content_tv); // 内容
            pic_iv = view.findViewById(R.id.pic_iv); // 图片
            v_line = view.findViewById(R.id.v_line);
        }
    }
    /**
     * Keeps the passed list as the new backing list; later addList calls append to that same
     * object, so the caller's list grows as well.
     */
    public void updataList(List<DanBaoListBean.ListBean> lists){
        this.showData = lists;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current backing list in place, so that list must be mutable, which rules out
     * lists from Collections.emptyList or Arrays.asList. With an empty argument nothing is added,
     * but all rows are still rebound.
     */
    public void addList(List<DanBaoListBean.ListBean> lists){
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }
    public interface RvOnItemClickListener{
        void onClick(int pos,DanBaoListBean.ListBean bean);
    }

    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
