/*
 * Lists the user's submitted requests with a title, date, type label, address and up to two
 * picture thumbnails, and passes taps to an RvItemClickListener with the position and the bean.
 * onBindViewHolder picks one of three picture layouts from the size of the picture list. Because
 * holders are reused, it resets every view it may have changed. updataList replaces the list and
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
import com.zallatix.wmxt.model.MyXtCaseInfoBean;

import java.util.List;

public class RvMySquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyXtCaseInfoBean.DataListBean> showData;
    private RvItemClickListener onItemListener;

    public RvMySquareAdapter(Context context,List<MyXtCaseInfoBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_square, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder h = (MyViewHolder) holder;
        // The position is copied into a final local so the click listener below can capture it.
        final int p = position;
        final MyXtCaseInfoBean.DataListBean data = showData.get(position);
        // 设置线最后一个item不显示
        if (position == getItemCount() - 1) {
            h.v_line.setVisibility(View.GONE);
        }else {
            // Resets the divider for holders that were previously the last row.
            h.v_line.setVisibility(View.VISIBLE);
        }

        h.tv_title.setText(data.getRqstTitle());
        h.tv_date.setText(data.getCreateTime());

        // 设置类型   10：咨询；15：建议；30：求助；20:投诉；35：表扬
        if (data.getRqstType() == 10) {
            h.tv_type.setText("咨询");
        }else if (data.getRqstType() == 15) {
            h.tv_type.setText("建议");
        }else if (data.getRqstType() == 30) {
            h.tv_type.setText("求助");
        }else if (data.getRqstType() == 20) {
            h.tv_type.setText("投诉");
        }else if (data.getRqstType() == 35) {
            h.tv_type.setText("表扬");
        }else if (data.getRqstType() == 25) {
            h.tv_type.setText("举报");
        }else {
            h.tv_type.setText("");
        }

        h.tv_address.setText(data.getRqstAddress());
        // The picture count drives the layout. Two or more pictures fill the pair of thumbnails
        // from the first two paths and hide the single image; exactly one shows only the single
        // image; none or a null list hides all of them. The count text shows the full total, so 5
        // pictures read "5图" while only two appear.
        if (data.getPicList() != null) {
            h.tv_count.setText(data.getPicList().size() + "图");
            if (data.getPicList().size() > 0) {
                if (data.getPicList().size() >= 2) {
                    h.ll_one.setVisibility(View.VISIBLE);
                    h.iv_three.setVisibility(View.GONE);
                    Glide.with(context).load(data.getPicList().get(0).getPath()).error(R.drawable.gray_circle).into(h.iv_one);
                    Glide.with(context).load(data.getPicList().get(1).getPath()).error(R.drawable.gray_circle).into(h.iv_two);
                }else {
                    h.ll_one.setVisibility(View.GONE);
                    h.iv_three.setVisibility(View.VISIBLE);
                    Glide.with(context).load(data.getPicList().get(0).getPath()).error(R.drawable.gray_circle).into(h.iv_three);
                }
            }else {
                h.ll_one.setVisibility(View.GONE);
                h.tv_count.setText("0图");
                // Clearing both thumbnails drops images left from an earlier bind. The single
                // image turns INVISIBLE rather than GONE, so it still takes up its space.
                h.iv_one.setImageDrawable(null);
                h.iv_two.setImageDrawable(null);
                h.iv_three.setVisibility(View.INVISIBLE);
            }
        }else {
            h.ll_one.setVisibility(View.GONE);
            h.tv_count.setText("0图");
            h.iv_one.setImageDrawable(null);
            h.iv_two.setImageDrawable(null);
            h.iv_three.setVisibility(View.INVISIBLE);
        }



        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemListener is called without a null check, so setOnItemListener must run
                // before a row is tapped.
                onItemListener.onClick(p, data);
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
     * Holds the passed list itself rather than a copy. addFooterList then appends into it, so it
     * must support addAll.
     */
    public void updataList(List<MyXtCaseInfoBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    public void addFooterList(List<MyXtCaseInfoBean.DataListBean> addData) {
        this.showData.addAll(addData);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface RvItemClickListener{
        void onClick(int position, MyXtCaseInfoBean.DataListBean data);
    }
}
