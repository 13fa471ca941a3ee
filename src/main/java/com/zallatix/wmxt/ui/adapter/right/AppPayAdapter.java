/*
 * Lists payment methods in a RecyclerView, each row showing a name, a logo, a selection mark and a
 * divider. currentPayType holds the index of the row drawn as selected, and setCurrentPayType
 * moves it and rebinds. Row clicks only report the position, view and bean to an optional
 * listener; the mark changes when setCurrentPayType is called. updataList swaps the list and
 * addFooterList extends it.
 */
package com.zallatix.wmxt.ui.adapter.right;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.AppPayBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class AppPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppPayBean> showData;
    private Context context;
    private onRvItemClickListener onRvItemClickListener;
    /**
     * Index into showData of the selected row; a value matching no position leaves every row
     * unselected.
     */
    private int currentPayType;

    public AppPayAdapter(Context mActivity, List<AppPayBean> dataList, int currentPayType) {
        this.context = mActivity;
        this.showData = dataList;
        this.currentPayType = currentPayType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_apppay_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        AppPayBean bean = showData.get(position);
        // An empty name clears the text so a recycled row does not keep the previous method's
        // name.
        if (!StringUtils.isEmpty(bean.getName())) {
            holder1.tv_typename.setText(bean.getName());
        } else {
            holder1.tv_typename.setText("");
        }


        // The bean's image value is turned into an Integer, which Glide loads as a drawable
        // resource id; gray_circle is shown if that load fails.
        Glide.with(context).load(Integer.valueOf(bean.getImage())).error(R.drawable.gray_circle).into(holder1.iv_logo);


        if (position == currentPayType) {
            holder1.iv_select.setImageResource(R.mipmap.recharge_type_select_icon);
        } else {
            holder1.iv_select.setImageResource(R.mipmap.recharge_type_unselect_icon);
        }

        // The divider is hidden only on the last row; with three methods, position 2 has no line
        // below it.
        if (position == showData.size() - 1) {
            holder1.line_view.setVisibility(View.GONE);
        } else {
            holder1.line_view.setVisibility(View.VISIBLE);
        }


        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads showData at click time with the position captured at bind. That position
                // stays current because every update method calls notifyDataSetChanged, which
                // rebinds the visible rows.
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, v, showData.get(position));
                }
            }
        });

    }


    public void updataList(List<AppPayBean> dataList) {
        this.showData = dataList;
        notifyDataSetChanged();
    }

    public void addFooterList(List<AppPayBean> dataList) {
        // Appends to the list already held, which is the same object the caller passed in, so the
        // caller's list grows too.
        this.showData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setCurrentPayType(int position) {
        this.currentPayType = position;
        notifyDataSetChanged();

    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (showData != null && showData.size() > 0) {
            return showData.size();
        }
        return 0;
    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, AppPayBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_typename;
        public ImageView iv_logo;
        public View line_view;
        public ImageView iv_select;

        public MyViewHolder(View view) {
            super(view);
            tv_typename = (TextView) view.findViewById(R.id.tv_typename);
            iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
            line_view = view.findViewById(R.id.line_view);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

}
