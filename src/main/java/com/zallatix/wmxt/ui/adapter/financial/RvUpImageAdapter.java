/*
 * Shows attachment slots as images. A slot with a path shows its picture and a delete icon, and a
 * slot without one shows an add icon. onBindViewHolder picks the look from getAttachmentPath, and
 * both click handlers report to one listener with an action code. The caller changes slots by
 * passing a new list to updataList.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.financial.VisitRegisterDetailBean;

import java.util.List;

public class RvUpImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VisitRegisterDetailBean.ListBean> showData;


    public RvUpImageAdapter(Context context, List<VisitRegisterDetailBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_up_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final VisitRegisterDetailBean.ListBean bean = showData.get(position);
        // A non-empty path means an uploaded image. For example, a list with two paths and one
        // empty entry shows two pictures, each with a delete icon, and one add slot.
        if (!TextUtils.isEmpty(bean.getAttachmentPath())) {
            myHolder.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(context).load(Constants.URL_YQ_BASE + bean.getAttachmentPath()).into(myHolder.ivImg);
        } else {
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout, so filled
            // and empty slots stay the same size.
            myHolder.ivDelete.setVisibility(View.INVISIBLE);
            // Cancels any Glide load still aimed at this recycled view, so a late picture cannot
            // replace the add icon set next.
            Glide.clear(myHolder.ivImg);
            myHolder.ivImg.setImageResource(R.drawable.icon_zfdj_add);
        }


        // The path is checked again at tap time on the captured entry. A filled slot reports code
        // 1 and an empty one reports code 0.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有图片时预览，否则添加图片
                if (!TextUtils.isEmpty(bean.getAttachmentPath())) {
                    onItemListener.onClick(position, bean, 1);
                } else {
                    onItemListener.onClick(position, bean, 0);
                }
            }
        });

        // The delete icon sends code 2 for this slot. It can only be tapped when visible, which
        // means only on filled slots.
        myHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除图片
                onItemListener.onClick(position, bean, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;

        public MyViewHolder(View view) {
            super(view);

            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Keeps the given list itself and rebinds everything, so each slot's look follows its current
     * path.
     */
    public void updataList(List<VisitRegisterDetailBean.ListBean> lists) {
        this.showData = lists;
        notifyDataSetChanged();
    }


    //点击监听
    public interface RvNewsItemClickListener {
        void onClick(int position, VisitRegisterDetailBean.ListBean bean, int action);//0:添加照片 1:预览照片 2:删除照片
    }


    private RvNewsItemClickListener onItemListener;

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
