/*
 * Lists loan products as RecyclerView rows. Each row shows a logo loaded by Glide, the product
 * name and its introduction. updataList replaces the stored list reference, and addList appends to
 * the current list, for example when the next page arrives; both trigger a full rebind. A tap
 * hands the row's position and bean to the RvZlItemClickListener set through setOnItemListener, if
 * there is one.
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
import com.zallatix.wmxt.model.financial.DaiKuanListBean;

import java.util.List;

public class ProductItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public int type;
    private List<DaiKuanListBean.ListBean> showData;
    private RvZlItemClickListener onItemListener;

    public void setOnItemListener(RvZlItemClickListener listener) {
        this.onItemListener = listener;
    }

    public ProductItemAdapter(Context context, List<DaiKuanListBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        final DaiKuanListBean.ListBean bean = showData.get(position);
        // The logo URL is Constants.URL_YQ_BASE with the bean's logo path joined by plain
        // concatenation, so any separator must already be in one of the two strings; if loading
        // fails, icon_err_bg is shown instead.
        Glide.with(context).load(Constants.URL_YQ_BASE+bean.getLogoFilePath()).error(R.drawable.icon_err_bg).into(itemHolder.pic_iv);
        itemHolder.title_tv.setText(bean.getProductName());
        itemHolder.content_tv.setText(bean.getProductIntroduce());

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, taps do nothing.
                if (onItemListener != null) {
                    onItemListener.onClick(position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    /**
     * Keeps the caller's list object itself, so later edits to it take effect on the next rebind.
     */
    public void updataList(List<DaiKuanListBean.ListBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }
    /**
     * Adds to the currently stored list, which must therefore support addAll.
     */
    public void addList(List<DaiKuanListBean.ListBean> lists) {
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv;
        TextView content_tv;
        ImageView pic_iv;

        public MyViewHolder(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
        }


    }

    /**
     * Receives the row index and the bean that was bound to that row.
     */
    public interface RvZlItemClickListener {
        void onClick(int i, DaiKuanListBean.ListBean bean);
    }


}
