/*
 * Binds each VideoBean to a grid cell from layout_adapter_video by loading its thumbnail path into
 * iv_img with Glide, showing gray_circle if the load fails.
 */
package com.zallatix.wmxt.utils.video;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.VideoBean;

import java.util.List;

public class GridFriendsVideoadapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {


    public GridFriendsVideoadapter(Context context, List<VideoBean> data) {
        super(R.layout.layout_adapter_video, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext)
                .load(item.getThumbPath()).error(R.drawable.gray_circle).into(imageView);
        // Registering iv_img as a child click view is what lets an OnItemChildClickListener on
        // this adapter receive thumbnail taps along with the item's position.
        helper.addOnClickListener(R.id.iv_img);
    }
}
