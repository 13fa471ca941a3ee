/*
 * Fills the home grid with scene cells, each showing a name and an icon loaded by Glide with a
 * gray circle on failure. A tap passes the position, the tapped view and the scene bean to the
 * registered listener. updataList replaces the backing list and addFooterList appends to it, and
 * both rebind every cell.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.HomeGXInfo;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.List;

@SuppressWarnings("ALL")
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount tolerates null, but addFooterList calls addAll on it
     * directly.
     */
    private List<HomeGXInfo.ModelBean> showData;
    private onRvItemClickListener onRvItemClickListener;

    public MainAdapter(Context mActivity,List<HomeGXInfo.ModelBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_main, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        HomeGXInfo.ModelBean bean = showData.get(position);
        // A null or empty name is set to an empty string explicitly, so a recycled cell does not
        // show an earlier scene's name.
        if (!StringUtils.isEmpty(bean.getScenename())){
           viewHolder.service_fc1_tv.setText(bean.getScenename());
        } else {
            viewHolder.service_fc1_tv.setText("");
        }
        //设置图标
        Glide.with(context).load(bean.getSceneicon()).error(R.drawable.gray_circle).into(viewHolder.service_fc1_iv);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainAdapter.this.onRvItemClickListener != null) {
                    // The bean is looked up again when the tap happens, from whatever list
                    // showData holds then.
                    MainAdapter.this.onRvItemClickListener.onClick(position, view,showData.get(position));
                }
            }
        });
    }

    public void updataList(List<HomeGXInfo.ModelBean> dataList) {
        this.showData = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which the caller also holds, and then rebinds every
     * cell.
     */
    public void addFooterList(List<HomeGXInfo.ModelBean> dataList) {
        showData.addAll(dataList);
        notifyDataSetChanged();
    }


    /**
     * item点击事件
     */
    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;

    }

    public interface onRvItemClickListener {
        void onClick(int pos, View view, HomeGXInfo.ModelBean bean);
    }

    //数据数量
    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero cells.
        return showData!=null&&showData.size()>0?showData.size():0;
    }

    /**
     * Caches the icon and name views of one cell.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        SnImageView service_fc1_iv;
        TextView service_fc1_tv;
        public MyViewHolder(View view) {
            super(view);
            service_fc1_iv = view.findViewById(R.id.service_fc1_iv);
            service_fc1_tv = view.findViewById(R.id.service_fc1_tv);
        }
    }
}
