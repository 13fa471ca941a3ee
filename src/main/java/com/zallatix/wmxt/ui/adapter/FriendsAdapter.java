/*
 * Fills a BaseQuickAdapter grid with friend images. convert turns each item's photos value into a
 * bitmap through BitmapUtil and sets it on iv_img. Once setImageSize has given a size other than
 * zero, it also forces both iv_img and item_default_image to a square of that size.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.FriendsAdapterBean;
import com.zallatix.wmxt.utils.BitmapUtil;

import java.util.List;

public class FriendsAdapter extends BaseQuickAdapter<FriendsAdapterBean.DataFriendsBean, BaseViewHolder> {
    private List<FriendsAdapterBean.DataFriendsBean> data;
    private Context context;
    /**
     * 0.0f means the layout's own sizes are kept. Any other value is cut to whole pixels, so
     * 120.7f gives a 120 x 120 square.
     */
    public float size = 0.0f;

    public FriendsAdapter(Context context, List<FriendsAdapterBean.DataFriendsBean> data) {
        super(R.layout.layout_adapter_friend, data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, FriendsAdapterBean.DataFriendsBean item) {
        final ImageView v= helper.getView(R.id.iv_img);
        final RelativeLayout item_default_image=helper.getView(R.id.item_default_image);
        v.setImageBitmap(BitmapUtil.getPathBitmap( item.getPhotos()));

        if(size!=0.0f){
            // The new FrameLayout.LayoutParams carry only width and height, so margins or gravity
            // from the layout file are not kept on these two views.
            v.setLayoutParams(new FrameLayout.LayoutParams((int)size, (int)size));
            item_default_image.setLayoutParams(new FrameLayout.LayoutParams((int)size, (int)size));
        }

    }

    /**
     * Only stores the size. Rows bound after the call use it, and rows already on screen change
     * only when they are bound again.
     */
    public void setImageSize(float size) {
        this.size=size;
    }
}
