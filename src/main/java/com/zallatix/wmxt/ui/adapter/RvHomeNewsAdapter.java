/*
 * Binds news entries to cards that show a title, a relative date and a plain date, an optional
 * cover image, and view, share and up counts. Taps are reported through an optional
 * RvNewsItemClickListener. updataList replaces the backing list and addFooterList appends to it,
 * and each redraws all rows with notifyDataSetChanged.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.HomeNewsBean;
import com.zallatix.wmxt.utils.TimeUtil;

import java.util.List;

public class RvHomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeNewsBean.DataListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RvHomeNewsAdapter(Context context, List<HomeNewsBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder h = (MyViewHolder) holder;
        final HomeNewsBean.DataListBean data = showData.get(position);

        h.tvTitle1.setText(data.getTitle());
        h.tvDate.setText(TimeUtil.compareDate(data.getPostDate(),1 ));
        // Keeps only the text before the first space of the post date, so "A B" shows as "A"; a
        // date with no space shows whole.
        h.tv_time.setText(data.getPostDate().split("\\ ")[0]);
        // Posts without a title image hide the picture area; otherwise the image loads with the
        // gray circle drawable shown on failure. Both branches set visibility because holders are
        // recycled.
        if (TextUtils.isEmpty(data.getTitleImg())) {
            h.hasPicLayout.setVisibility(View.GONE);
        }else {
            h.hasPicLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getTitleImg()).error(R.drawable.gray_circle).into(h.ivBg1);
        }
        // Prefixing with an empty string makes the value a String, so setText never takes a number
        // as a resource id.
        h.tvReadNum.setText("" + data.getViews());
        h.tvForwardNum.setText("" + data.getShareNum());
        h.tvZanNum.setText("" + data.getUps());


        // The listener is read when a tap happens, not when the row is bound, so one set after
        // binding still gets clicks; with none set, taps do nothing. The position is the one
        // captured at bind time, kept current because every list change calls
        // notifyDataSetChanged.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onClick(position, data);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout hasPicLayout;
        ImageView ivBg1;
        TextView tvTitle1,tvReadNum,tvForwardNum,tvZanNum,tvTitle2,tvDate,tv_time;
        View vLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            hasPicLayout = itemView.findViewById(R.id.has_pic_layout);
            ivBg1 = itemView.findViewById(R.id.iv_bg1);
            tvTitle1 = itemView.findViewById(R.id.tv_title1);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
            tvReadNum = itemView.findViewById(R.id.tv_read_num);
            tvForwardNum = itemView.findViewById(R.id.tv_forward_num);
            tvZanNum = itemView.findViewById(R.id.tv_zan_num);
            tvDate = itemView.findViewById(R.id.tv_date);
            vLine = itemView.findViewById(R.id.v_line);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }

    /**
     * Stores the given list itself, so later addFooterList calls add into that same list, which
     * must therefore accept addAll.
     */
    public void updataList(List<HomeNewsBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    public void addFooterList(List<HomeNewsBean.DataListBean> addData) {
        this.showData.addAll(addData);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface RvNewsItemClickListener{
        void onClick(int position, HomeNewsBean.DataListBean data);
    }
}
