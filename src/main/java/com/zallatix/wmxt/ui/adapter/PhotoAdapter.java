/*
 * Displays a list of image sources as pictures loaded with Glide and reports which one was tapped.
 * The string list is held by reference and read on every bind and count. A listener set through
 * setOnRvItemClickListener receives only the tapped position.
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

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<String> showData;
    private onRvItemClickListener onRvItemClickListener;

    public PhotoAdapter(Context mainActivity, ArrayList<String> arrayList) {
        this.context = mainActivity;
        this.showData = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_photo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Image loading is skipped when no context was given, so a recycled view keeps the picture
        // it showed before.
        if (context != null) {
            Glide.with(context)
                    .load(showData.get(position))
                    .error(R.drawable.gray_circle)
                    .into(myHolder.linggong_image_iv);
        }

        // Only a tap on the image itself is reported, using the position passed to this bind. A
        // null listener ignores the tap.
        myHolder.linggong_image_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // showData must be non-null, because its size is read without a check.
        return showData.size();
    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView linggong_image_iv;

        public MyViewHolder(View view) {
            super(view);
            linggong_image_iv = view.findViewById(R.id.linggong_image_iv);
        }
    }

    public interface onRvItemClickListener {
        void onClick(int position);
    }
}
