/*
 * Renders an array of reason strings as single-choice rows, marking the row at index
 * currentPayType with the selected icon and all others with the default icon. Selection lives only
 * in currentPayType: setCurrentPayType moves it and rebinds every row, while updataList swaps the
 * array. Taps report the tapped index together with the whole array to an optional listener.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;

public class ReasonItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RvNewsItemClickListener onItemListener;
    public String[] mInfoList;
    public int currentPayType = 0;//默认选中第一个

    public ReasonItemAdapter(Context context, int currentPayType, String[] mInfoList) {
        this.context = context;
        this.currentPayType = currentPayType;
        this.mInfoList = mInfoList;
    }

    public void setCurrentPayType(int position) {
        this.currentPayType = position;
        notifyDataSetChanged();
    }


    public void updataList(String[] showData) {
        this.mInfoList = showData;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_reason_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Row text is the array element at the same index, so adapter positions map one-to-one
        // onto mInfoList.
        myViewHolder.tv_typename.setText(mInfoList[position]);
        if (position == currentPayType) {
            myViewHolder.iv_select.setImageResource(R.mipmap.reason_select);
        } else {
            myViewHolder.iv_select.setImageResource(R.mipmap.reason_default);
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // The listener receives the full array rather than one element, so it reads
                    // mInfoList[position] itself.
                    onItemListener.onClick(position, mInfoList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mInfoList has to be non-null here since its length is read directly; an empty array
        // yields no rows.
        return mInfoList.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_typename;
        public ImageView iv_select;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_typename = itemView.findViewById(R.id.tv_typename);
            iv_select = itemView.findViewById(R.id.iv_select);
        }

    }

    public interface RvNewsItemClickListener {
        void onClick(int position, String[] mInfoList);
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id.
        return position;
    }
}
