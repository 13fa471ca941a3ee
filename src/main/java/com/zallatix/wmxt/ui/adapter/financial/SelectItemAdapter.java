/*
 * Shows a list of option values, with at most one shown as selected, at index mCurPos.
 * onBindViewHolder sets each row's selected state by comparing its position with mCurPos. Taps
 * only report the position and entry to the listener. The selection changes when the caller calls
 * updataPos.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.DynListBean;

import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DynListBean> dataList;
    /**
     * Starts at 0, so the first option shows as selected until updataPos is called.
     */
    private int mCurPos = 0;

    public SelectItemAdapter(Context context, List<DynListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        //放入数据
        final DynListBean bean = dataList.get(position);
        myHolder.tv_fox.setText(bean.getValue());

        // For example, with mCurPos 2, only row 2's text view is selected. The else branch clears
        // the state that a recycled view may still hold from another row.
        if (mCurPos == position) {
            myHolder.tv_fox.setSelected(true);
        } else {
            myHolder.tv_fox.setSelected(false);
        }

        // A tap does not move the selection itself. The listener must call updataPos, and it has
        // to be set before rows are tapped.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvSalaryItemClickListener.toClick(position, bean);

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fox;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_fox = (TextView) itemView.findViewById(R.id.tv_fox);

        }
    }

    public int getPos() {
        return mCurPos;
    }

    /**
     * Rebinds all rows so the old selected row is cleared and the new one is marked.
     */
    public void updataPos(int pos) {
        mCurPos = pos;
        notifyDataSetChanged();
    }

    /**
     * mCurPos is kept, so if it is at or past the new list's size, no row shows as selected.
     */
    public void updataList(List<DynListBean> lists) {
        this.dataList = lists;
        notifyDataSetChanged();
    }

    //点击监听
    public interface RvSalaryItemClickListener {
        void toClick(int position, DynListBean bean);
    }

    private RvSalaryItemClickListener rvSalaryItemClickListener;

    public void setRvSalaryItemClickListener(RvSalaryItemClickListener onClick) {
        this.rvSalaryItemClickListener = onClick;
    }
}
