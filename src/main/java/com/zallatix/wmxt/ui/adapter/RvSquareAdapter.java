/*
 * Renders a list of case entries as rows and reports row taps to a listener. Each row shows the
 * title, creation time, a type label, the address, a picture count and up to two thumbnails.
 * RecyclerView asks getItemCount for the size, onCreateViewHolder inflates one row and caches its
 * child views in MyViewHolder, and onBindViewHolder fills those views from the entry at the given
 * position. The displayed list is shared state: updataList swaps it for another list,
 * addFooterList appends to it, and both trigger a full rebind.
 */
package com.zallatix.wmxt.ui.adapter;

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
import com.zallatix.wmxt.model.SquareXtCaseInfoBean;

import java.util.List;

public class RvSquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list object itself, not a copy, so appends made by addFooterList are also
     * seen by whoever passed the list in.
     */
    private List<SquareXtCaseInfoBean.DataListBean> showData;

    private RvItemClickListener onItemListener;

    public RvSquareAdapter(Context context, List<SquareXtCaseInfoBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_square, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final SquareXtCaseInfoBean.DataListBean bean = showData.get(position);

        // Hides the divider on the last row only. Every change goes through notifyDataSetChanged,
        // so after an append the former last row is rebound and gets its divider back.
        if (position == getItemCount() - 1) {

            myViewHolder.v_line.setVisibility(View.GONE);
        } else {

            myViewHolder.v_line.setVisibility(View.VISIBLE);
        }

        myViewHolder.tv_title.setText(bean.getRqstTitle());
        myViewHolder.tv_date.setText(bean.getCreateTime());

        // Maps the numeric request type to one of six labels, for codes 10, 15, 20, 25, 30 and 35.
        // Any other code sets no text, so a recycled row keeps the label it showed before.
        if (bean.getRqstType()==10) {

            myViewHolder.tv_type.setText("咨询");
        } else
        if (bean.getRqstType()==15) {

            myViewHolder.tv_type.setText("建议");
        } else
        if (bean.getRqstType()==30) {
            myViewHolder.tv_type.setText("求助");
        }else
        if(bean.getRqstType() == 20){

            myViewHolder.tv_type.setText("投诉");
        }else
        if(bean.getRqstType() == 35){

            myViewHolder.tv_type.setText("表扬");
        }else
        if(bean.getRqstType() == 25){

            myViewHolder.tv_type.setText("举报");
        }

        myViewHolder.tv_address.setText(bean.getRqstAddress());
        // A null picture list and an empty one end in the same state: the counter reads zero, both
        // pair thumbnails are cleared, the pair container is hidden, and the single-image view is
        // made INVISIBLE so it still takes up space.
        if (bean.getPicList()!=null) {
            // The counter shows the full list size even though at most two images are drawn. With
            // 5 pictures it reads 5 followed by the suffix, and only pictures 0 and 1 are loaded.
            myViewHolder.tv_count.setText(bean.getPicList().size()+"图");
            if (bean.getPicList().size() > 0) {
                // Two or more pictures use the pair layout and hide the single view entirely.
                // Exactly one picture hides the pair and loads into the single view, and a failed
                // load falls back to the gray_circle drawable.
                if (bean.getPicList().size() >= 2) {
                    myViewHolder.ll_one.setVisibility(View.VISIBLE);
                    myViewHolder.iv_three.setVisibility(View.GONE);
                    Glide.with(context).load(bean.getPicList().get(0).getPath()).error(R.drawable.gray_circle).into(myViewHolder.iv_one);
                    Glide.with(context).load(bean.getPicList().get(1).getPath()).error(R.drawable.gray_circle).into(myViewHolder.iv_two);
                } else {
                    myViewHolder.ll_one.setVisibility(View.GONE);
                    myViewHolder.iv_three.setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getPicList().get(0).getPath()).error(R.drawable.gray_circle).into(myViewHolder.iv_three);
                }
            }else {
                myViewHolder.ll_one.setVisibility(View.GONE);
                myViewHolder.tv_count.setText("0图");
                myViewHolder.iv_one.setImageDrawable(null);
                myViewHolder.iv_two.setImageDrawable(null);
                myViewHolder.iv_three.setVisibility(View.INVISIBLE);
            }
        }else {
            myViewHolder.ll_one.setVisibility(View.GONE);
            myViewHolder.tv_count.setText("0图");
            myViewHolder.iv_one.setImageDrawable(null);
            myViewHolder.iv_two.setImageDrawable(null);
            myViewHolder.iv_three.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on each bind, replacing the one from the row's previous
        // binding. It passes the position and entry captured at bind time to the registered
        // callback.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_one, ll_two;
        ImageView iv_one, iv_two, iv_three;
        TextView tv_address, tv_count, tv_title, tv_date, tv_type;
        View v_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_one = itemView.findViewById(R.id.ll_one);
            ll_two = itemView.findViewById(R.id.ll_two);
            iv_one = itemView.findViewById(R.id.iv_one);
            iv_two = itemView.findViewById(R.id.iv_two);
            iv_three = itemView.findViewById(R.id.iv_three);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_type = itemView.findViewById(R.id.tv_type);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Replaces the list reference rather than copying it, so later addFooterList calls append to
     * this new list.
     */
    public void updataList(List<SquareXtCaseInfoBean.DataListBean> list) {
        showData = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addFooterList(List<SquareXtCaseInfoBean.DataListBean> list) {
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置条目的点击监听
     */
    public void setOnItemListener(RvItemClickListener listener) {
        this.onItemListener = listener;
    }

    /**
     * Callback that receives the tapped row's bound position and its case entry.
     */
    public interface RvItemClickListener {
        void onClick(int position, SquareXtCaseInfoBean.DataListBean bean);
    }
}
