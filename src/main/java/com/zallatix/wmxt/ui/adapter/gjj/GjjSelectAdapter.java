/*
 * Shows a list of SelectBean rows where a bean whose type is non-zero is drawn as chosen, with its
 * row selected and its tick icon shown. Taps on a row go to the registered RvOnItemClickListener
 * with the position and bean. upPos moves the choice by setting the new bean's type to 1 and the
 * bean at the last chosen index back to 0, then redraws every row.
 */
package com.zallatix.wmxt.ui.adapter.gjj;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.gjj.SelectBean;

import java.util.List;

public class GjjSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SelectBean> showData;
    private Context         context;
    /**
     * Index of the bean that upPos last marked as chosen; it starts at 0, so the first upPos call
     * clears the type of the first bean.
     */
    private int             mPos;

    public GjjSelectAdapter(Context context, List<SelectBean> list) {
        this.context = context;
        this.showData = list;
        mPos=0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_gjj_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        final SelectBean bean = showData.get(position);
        myViewHolder.tvTitle.setText(bean.getTitle());
        //设置选择状态
        if(bean.getType()!=0) {
            myViewHolder.reLayout.setSelected(true);
            myViewHolder.ivGou.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.reLayout.setSelected(false);
            myViewHolder.ivGou.setVisibility(View.GONE);
        }
        // The position and bean are captured at bind time; the listener must be set before a row
        // can be tapped, because it is called with no null check.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    /**
     * Example: with mPos 0, upPos(3, b) sets b's type to 1, sets item 0's type to 0 and stores 3,
     * so the next call clears item 3. The bean is marked before the old one is cleared, and
     * notifyDataSetChanged rebinds all rows so both changes show.
     */
    public void upPos(int pos,SelectBean bean) {
        bean.setType(1);
        showData.get(mPos).setType(0);
        this.mPos = pos;
        notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView       ivGou;
        private TextView        tvTitle;
        private RelativeLayout  reLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivGou   =(ImageView) itemView.findViewById(R.id.iv_gou);
            tvTitle =(TextView) itemView.findViewById(R.id.tv_title);
            reLayout =(RelativeLayout) itemView.findViewById(R.id.reLayout);
        }
    }

    private RvOnItemClickListener onItemClickListener;


    public void setOnItemClickListener( RvOnItemClickListener onClickListener){

        this.onItemClickListener = onClickListener;
    }


    public interface RvOnItemClickListener{
        void onClick(int position, SelectBean bean);
    }
}
