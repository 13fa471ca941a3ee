/*
 * Backs a grid of up to maxNum picture thumbnails followed by an add-button cell. The caller
 * passes in a list of path or URL strings with setDate, and getCount and getView read that same
 * list, so the caller's changes show on the next refresh. Strings containing "http" load through
 * Glide as remote images and the rest as local file URIs. setImageSize forces every cell to one
 * fixed square size.
 */
package com.zallatix.wmxt.utils.photo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

/**
 * 类描述：九宫格图片展示adapter
 */
public class GridAFriendsdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /***
     * 已选中的位置
     */
    private int selectedPosition = -1;
    private boolean shape;
    /**
     * setDate replaces this reference with the caller's list rather than copying it, so clearData
     * then empties the caller's list too.
     */
    public ArrayList<String> tempSelectBitmap = new ArrayList<String>();
    public Context mContext;
    private int maxNum = 3;
    /**
     * Side length in pixels for each cell; 0 keeps the layout's own size.
     */
    public float size = 0;

    public GridAFriendsdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public boolean isShape() {
        return shape;
    }

    public void setDate(ArrayList<String> mBitmap) {
        tempSelectBitmap = mBitmap;
    }


    public void setMaxNum(int maxNum){

        this.maxNum = maxNum;
    }

    public void clearData(){
        tempSelectBitmap.clear();
    }

    public void setShape(boolean b) {
        shape = b;

    }
    public void setImageSize(float size) {
         this.size = size;
    }


    @Override
    public int getCount() {

        // Adds one extra cell for the add button until the list reaches maxNum. For example,
        // maxNum 3 with 2 paths gives 3 cells with the last as the add cell, and 3 paths gives 3
        // cells with no add cell.
        return tempSelectBitmap.size() == maxNum ? maxNum : tempSelectBitmap.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Returns no item, and id 0 for every position; getView reads tempSelectBitmap by position
        // directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a new cell only when no recycled view is offered; a recycled view reuses the
        // holder stored in its tag.
        if (convertView== null){
            convertView = inflater.inflate(R.layout.layout_adapter_friend, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.item_default_image = (RelativeLayout) convertView.findViewById(R.id.item_default_image);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }


        // 最后一格为添加按钮
        if (position == tempSelectBitmap.size()) {
            holder.item_default_image.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.item_default_image.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // An empty string skips loading and leaves whatever the recycled ImageView already
            // showed.
            if (tempSelectBitmap != null && !StringUtils.isEmpty(tempSelectBitmap.get(position))){
                if (tempSelectBitmap.get(position).contains("http")){
                    Glide.with(mContext)
                            .load(tempSelectBitmap.get(position))
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                            .error(R.drawable.__picker_ic_broken_image_black_48dp)
                            .centerCrop()
                            .into(holder.image);
                }else {
                    android.net.Uri uri = android.net.Uri.fromFile(new File(tempSelectBitmap.get(position)));
                    // Skips the load when the picker library's lifecycle check says the view's
                    // context cannot take an image.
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
        if (size!=0){
            // The size is truncated to int and used as both width and height of both views, so
            // each cell is square.
            holder.image.setLayoutParams(new FrameLayout.LayoutParams((int)size,(int)size));
            holder.item_default_image.setLayoutParams(new FrameLayout.LayoutParams((int)size,(int)size));
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public RelativeLayout item_default_image;
    }
}
