/*
 * Shows case pictures, one image per cell loaded by Glide from each entry's path, and forwards
 * cell taps to a listener. The adapter reads the list it was constructed with or the one last
 * passed to updataList, and a null list is shown as empty.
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
import com.zallatix.wmxt.model.CaseInfoByCaseSerialBean;

import java.util.List;

public class RvSquareImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CaseInfoByCaseSerialBean.PicListBean> showData;

    private RvItemClickListener onItemListener;

    public RvSquareImgAdapter(Context context, List<CaseInfoByCaseSerialBean.PicListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    /**
     * 更新数据
     */
    public void updataList(List<CaseInfoByCaseSerialBean.PicListBean> list) {
        // Swaps the list reference and rebinds every cell. Passing null is allowed, since
        // getItemCount then reports zero.
        showData = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_square_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CaseInfoByCaseSerialBean.PicListBean bean = showData.get(position);

        // If the path cannot be loaded, the cell shows the gray_circle drawable instead.
        Glide.with(context).load(bean.getPath()).error(R.drawable.gray_circle).into(myViewHolder.ivImg);

        // Each bind attaches a fresh listener that reports the position and picture entry this
        // cell was bound with.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero, so onBindViewHolder is never called when there is
        // no data.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_picture);
        }
    }

    /**
     * 设置条目的点击监听
     */
    public void setOnItemListener(RvItemClickListener listener) {
        this.onItemListener = listener;
    }

    public interface RvItemClickListener {
        void onClick(int position, CaseInfoByCaseSerialBean.PicListBean bean);
    }
}
