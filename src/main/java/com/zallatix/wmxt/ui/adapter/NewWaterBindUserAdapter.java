/*
 * Binds a list of binding entries to rows that show each entry's serial number along with recharge
 * and delete actions. onBindViewHolder reads the entry at the row's index and wires three click
 * targets to one shared listener. The list can be replaced, appended to or shortened by index, and
 * each change calls notifyDataSetChanged so all rows are rebound.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.EntBindingInfoBean;

import java.util.List;

public class NewWaterBindUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<EntBindingInfoBean.DataListBean> showData;
    private RvOnItemClickListener onItemClickListener;

    public NewWaterBindUserAdapter(Context activity, List<EntBindingInfoBean.DataListBean> showData) {
        this.context = activity;
        this.showData = showData;
    }

    /**
     * Does the same as updataList: it keeps the given list object and refreshes. Passing null or
     * an empty list clears the screen.
     */
    public void cleandataList(List<EntBindingInfoBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * Takes an index into the current list, for example the position delivered to the click
     * listener. The full refresh then rebinds every row, so later rows get their new positions.
     */
    public  void upremoveList(int position){
        showData.remove(position);
        notifyDataSetChanged();
    }

    public void updataList(List<EntBindingInfoBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * Adds the new entries to the end of the current list object, which must not be null. This
     * also changes the list the caller originally supplied.
     */
    public void addFooterList(List<EntBindingInfoBean.DataListBean> showData){
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView = LayoutInflater.from(context).inflate(R.layout.adapter_newwater_binduser, parent, false);
        return new MyViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // RecyclerView asks only for positions below getItemCount, so this index is within the
        // current list.
        final EntBindingInfoBean.DataListBean bean = showData.get(position);

        // The serial number is the only data shown. Every other part of the row is static text.
        viewHolder.no_tv.setText(bean.getSerialno());

        // Recharge, delete and the row body all call the same callback with the same arguments.
        // The receiver distinguishes them only by the clicked view.
        viewHolder.rechage_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onClick(position,v,bean);
                }
            }
        });

        viewHolder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onClick(position,v,bean);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onClick(position,v,bean);
                }
            }
        });
    }

    /**
     * Only one listener is held. The handlers look it up at click time, so a later call replaces
     * it for rows that are already bound.
     */
    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns zero for both a null list and an empty one.
        if (showData!=null&&showData.size()>0){
            return showData.size();
        }else {
            return 0;
        }
    }

    /**
     * Holds the three text views found in adapter_newwater_binduser, looked up once when the
     * holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView no_tv,rechage_tv,delete_tv;

        public MyViewHolder(View view) {
            super(view);
            no_tv = (TextView) view.findViewById(R.id.no_tv);
            rechage_tv = (TextView) view.findViewById(R.id.rechage_tv);
            delete_tv = (TextView) view.findViewById(R.id.delete_tv);

        }
    }

    /**
     * position is the index captured when the row was last bound, and dataEntity is that row's
     * entry.
     */
    public interface RvOnItemClickListener {
        void onClick(int position, View view, EntBindingInfoBean.DataListBean dataEntity);
    }
}
