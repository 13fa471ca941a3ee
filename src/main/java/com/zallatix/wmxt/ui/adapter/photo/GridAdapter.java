/*
 * Feeds a grid of photo thumbnails that ends with an "add" placeholder cell while fewer than
 * maxNum photos are held. The caller supplies the list through setDate and the limit through
 * setMaxNum. getCount derives the cell count from both values. getView decides for each position
 * whether to show the placeholder or load a photo with Glide, choosing a remote load or a local
 * file load from the photo string.
 */
package com.zallatix.wmxt.ui.adapter.photo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.FriendsAdapterBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class GridAdapter extends BaseAdapter {
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    /**
     * Default limit of three cells; once the list reaches it, the placeholder cell disappears.
     */
    private int maxNum = 3;
    /**
     * Starts as an empty list so getCount works before setDate is called.
     */
    private List<FriendsAdapterBean.DataFriendsBean> data = new ArrayList<>();
    private boolean shape;
    public Context mContext;
    public GridAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public boolean isShape() {
        return shape;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller show up on
     * the next refresh, and clearData empties the caller's list.
     */
    public void setDate(List<FriendsAdapterBean.DataFriendsBean> date){
        this.data = date;
    }

    public void setMaxNum(int maxNum){
        this.maxNum = maxNum;
    }

    public void clearData(){
        data.clear();
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    @Override
    public int getCount() {
        // One extra cell is added for the placeholder unless the list is exactly at the limit. For
        // example, with maxNum 3, two photos give 3 cells with the last as the add cell, and three
        // photos give 3 cells with no add cell.
        if (data.size() ==  maxNum) {
            return maxNum;
        }
        return (data.size() + 1);
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        // Reuses a recycled cell through the holder stored in its tag, so the findViewById lookups
        // run only when a cell is first inflated.
        if (view == null) {
            view = inflater.inflate(com.zallatix.wmxt.R.layout.layout_adapter_friend, arg2, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv_img);
            holder.item_default_image = (RelativeLayout) view.findViewById(R.id.item_default_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The position just past the last photo is the placeholder cell; it can only be reached
        // when getCount added the extra cell.
        if (position == data.size()) {
            holder.item_default_image.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.item_default_image.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);

            if (data != null && !StringUtils.isEmpty(data.get(position).getPhotos())) {
                // A photo string containing "http" is loaded as a remote address; anything else is
                // treated as a path on the device.
                if (data.get(position).getPhotos().contains("http")) {
                    // Glide first shows a thumbnail at one tenth of full size, uses the photo
                    // drawable while loading and the broken-image drawable on failure, and crops
                    // to fill the cell.
                    Glide.with(mContext)
                            .load(data.get(position).getPhotos())
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                            .error(R.drawable.__picker_ic_broken_image_black_48dp)
                            .centerCrop()
                            .into(holder.image);
                } else {
                    // Local paths are wrapped as a file Uri, and the load only starts when
                    // AndroidLifecycleUtils.canLoadImage allows it for the cell's context.
                    Uri uri = Uri.fromFile(new File(data.get(position).getPhotos()));
                    if (AndroidLifecycleUtils.canLoadImage(holder.image.getContext())) {
                        Glide.with(mContext)
                                .load(uri)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                                .error(R.drawable.__picker_ic_broken_image_black_48dp)
                                .centerCrop()
                                .into(holder.image);

                    }
                }

            }
        }
        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public RelativeLayout item_default_image;
    }
}
