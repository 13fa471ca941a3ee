/*
 * Shows ZhuLiBean entries as cards, each filled with productSpecialAreaName. The card background
 * cycles through three drawables by position, and each card gets a fixed size with outer margins
 * that depend on whether it is first, last or in between. Clicks pass the bound position and bean
 * to an optional RvZlItemClickListener, and updataList swaps in a new list and redraws every card.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.ZhuLiBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class RvHomeZlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ZhuLiBean> showData;
    /**
     * onBindViewHolder picks from these backgrounds by position with a remainder of three and
     * reads indices 0 to 2 directly, so the array must keep exactly three entries.
     */
    private int[] img = {R.drawable.icon_qy_zl_1, R.drawable.icon_qy_zl_2, R.drawable.icon_qy_zl_3};
    private RvZlItemClickListener onItemListener;

    public RvHomeZlAdapter(Context context, List<ZhuLiBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qy_zl_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final ZhuLiBean bean = showData.get(position);

        myHolder.tv_content.setText(bean.productSpecialAreaName);

        // Adding one before taking the remainder maps positions 0, 1 and 2 to 1, 2 and 0. Position
        // 0 gets img[0], position 1 gets img[1] and position 2 gets img[2], and position 3 starts
        // the cycle again with img[0].
        int index = (position + 1) % 3;
        if (index == 1) {
            myHolder.ll_bg.setBackgroundResource(img[0]);
        } else if (index == 2) {
            myHolder.ll_bg.setBackgroundResource(img[1]);
        } else {
            myHolder.ll_bg.setBackgroundResource(img[2]);
        }

        // Each card is 143 by 90 dp, converted to pixels. The first and last cards get 15 dp on
        // their outer side and 6 dp inside, so neighbouring cards sit 12 dp apart. With a single
        // item, position 0 is also the last one, and the first branch wins: 15 dp left and 6 dp
        // right.
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(DensityUtil.dp2px(143), DensityUtil.dp2px(90));
        if (position == 0) {
            parm.setMargins(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(6), 0);
            myHolder.ll_bg.setLayoutParams(parm);
        } else if (position == showData.size() - 1) {
            parm.setMargins(DensityUtil.dp2px(6), 0, DensityUtil.dp2px(15), 0);
            myHolder.ll_bg.setLayoutParams(parm);
        } else {
            parm.setMargins(DensityUtil.dp2px(6), 0, DensityUtil.dp2px(6), 0);
            myHolder.ll_bg.setLayoutParams(parm);
        }

        // The position and bean are captured at bind time, and the listener field is read only
        // when a tap happens, so setOnItemListener may be called before or after binding.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条目点击事件
                if (null != onItemListener) {
                    onItemListener.onClick(position,bean);
                }
            }
        });
    }

    public void setOnItemListener(RvZlItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_bg;
        TextView tv_title, tv_content;

        public MyViewHolder(View view) {
            super(view);

            ll_bg = view.findViewById(R.id.ll_bg);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }


    /**
     * 刷新list
     *
     * @param showData
     */
    public void updataList(List<ZhuLiBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }


    public interface RvZlItemClickListener {
        void onClick(int postion,ZhuLiBean data);
    }
}
