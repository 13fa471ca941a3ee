/*
 * Shows a list of images loaded by Glide from URL strings, with a gray circle shown if a load
 * fails. A tap on a row passes that row's position to the registered listener, if there is one.
 * updataList swaps the backing list and addList appends to it, and both rebind every row through
 * notifyDataSetChanged.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;

import java.util.List;

public class LinggongImageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> showData;
    private Context context;
    private RvOnItemClickListener onItemClickListener;

    public int type;

    public LinggongImageItemAdapter(Context context, List<String> showData) {
        this.context = context;
        this.showData = showData;
    }
    /**
     * Keeps the given list by reference, and later addList calls append into it.
     */
    public void updataList(List<String> showData) {
        this.showData=showData;
        notifyDataSetChanged();
    }
    public void addList(List<String> showData) {
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.linggong_image_item, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassHolder myViewHolder = (ClassHolder) holder;
        // When the context is null, Glide is not called and the image view keeps whatever a
        // previous bind left in it.
        if (context!=null) {
            Glide.with(context).load(showData.get(position)).error(R.drawable.gray_circle).into(myViewHolder.linggong_image_iv);
        }
        //点击事件
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setOnItemClickListener has supplied a listener.
                if (LinggongImageItemAdapter.this.onItemClickListener != null) {
                    LinggongImageItemAdapter.this.onItemClickListener.onClick(position);
                }
            }
        });

    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since size() is called directly.
        return showData.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClassHolder extends RecyclerView.ViewHolder {
        ImageView linggong_image_iv;

        public ClassHolder(View convertView) {
            super(convertView);
            linggong_image_iv = convertView.findViewById(R.id.linggong_image_iv);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int position);
    }
}
