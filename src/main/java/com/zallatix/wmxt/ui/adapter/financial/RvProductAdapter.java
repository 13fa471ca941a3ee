/*
 * Shows a list of loan product entries, each with a logo, a name and an introduction. RecyclerView
 * inflates product_item rows in onCreateViewHolder and fills them from showData in
 * onBindViewHolder. updataList and addList change that list and rebind every row. A tap hands the
 * row's position and entry to the listener from setOnItemClickListener, if one is set.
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

public class RvProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so the caller's list and this adapter see the same entries,
     * and addList appends into it.
     */
    private List<DaiKuanListBean.ListBean> showData;


    public RvProductAdapter(Context context, List<DaiKuanListBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final DaiKuanListBean.ListBean bean = showData.get(position);

        // Only the final row hides its divider: with 5 entries, position 4 gets GONE and positions
        // 0 to 3 get VISIBLE. The else branch is needed because a recycled holder may still carry
        // GONE from an earlier last row.
        if (position == getItemCount() - 1) {
            myHolder.v_line.setVisibility(View.GONE);
        } else {
            myHolder.v_line.setVisibility(View.VISIBLE);
        }

        // The entry's logo path is appended to the shared base URL, and if the load fails the
        // error drawable is shown.
        Glide.with(context).load(Constants.URL_YQ_BASE + bean.getLogoFilePath()).error(R.drawable.icon_err_bg).into(myHolder.pic_iv);
        myHolder.title_tv.setText(bean.getProductName());
        myHolder.content_tv.setText(bean.getProductIntroduce());
        // The click handler keeps this bind's position and entry. Each list change rebinds all
        // rows, so these stay matched to the data.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title_tv;
        TextView content_tv;
        ImageView pic_iv;
        View v_line;


        public MyViewHolder(View view) {
            super(view);

            title_tv = (TextView) view.findViewById(R.id.title_tv);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            v_line = view.findViewById(R.id.v_line);


        }
    }

    public void updataList(List<DaiKuanListBean.ListBean> lists) {
        this.showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the current list must be modifiable. The full rebind also brings back
     * the divider on the row that used to be last.
     */
    public void addList(List<DaiKuanListBean.ListBean> lists) {
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }

    //点击回调
    public interface RvOnItemClickListener {
        void onClick(int position, DaiKuanListBean.ListBean bean);
    }

    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
