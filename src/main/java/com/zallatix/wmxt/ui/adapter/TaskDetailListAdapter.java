/*
 * Fills a RecyclerView with task rows from a list of DemandsBean.DataListBean, one
 * item_taskdetail_list row per entry. onCreateViewHolder inflates a row and TaskViewHolder keeps
 * its views. onBindViewHolder copies the entry's text fields, loads its scene image with Glide,
 * and styles the status badge, header and two action buttons from the numeric status. Taps on the
 * cancel button, the modify button or the whole row all reach one registered
 * onRvItemClickListener, along with the row's position. The adapter works on the caller's list:
 * updataList swaps it, updateitem and addFooterList change it in place, and each of them triggers
 * a full rebind.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class TaskDetailListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, for string, colour and drawable lookups, and for Glide; the image
     * fallback branch reads its resources too.
     */
    private Context context;
    /**
     * Held by reference, not copied, so updateitem and addFooterList change the caller's list;
     * binding and every click read from it by index.
     */
    private List<DemandsBean.DataListBean> showData;
    /**
     * The single callback for all three tap targets; while it is null, taps do nothing.
     */
    private onRvItemClickListener onRvItemClickListener;

    public TaskDetailListAdapter(Context context,
                                 List<DemandsBean.DataListBean> data) {
        this.context = context;
        this.showData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies layout params for the row's root; every row uses this one layout whatever
        // viewType is.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_taskdetail_list, viewGroup, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        final TaskViewHolder holder1 = (TaskViewHolder) holder;
        final DemandsBean.DataListBean dataListBean = showData.get(position);
        // A null field is written as "" instead of being skipped, so a recycled holder never keeps
        // the previous task's number, address, close time, demander or description.
        if (dataListBean.getTaskNo() != null) {
            holder1.tv_order_number.setText(dataListBean.getTaskNo());
        } else {
            holder1.tv_order_number.setText("");
        }
        if (dataListBean.getAddress() != null) {
            holder1.tv_position.setText(dataListBean.getAddress());
        } else {
            holder1.tv_position.setText("");
        }
        if (dataListBean.getCloseTime() != null) {
            holder1.tv_endtime.setText(dataListBean.getCloseTime());
        } else {
            holder1.tv_endtime.setText("");
        }
        if (dataListBean.getDemander() != null) {
            holder1.tv_helpid_seeker.setText(dataListBean.getDemander());
        } else {
            holder1.tv_helpid_seeker.setText("");
        }
        if (dataListBean.getDescription() != null) {
            holder1.tv_seek_describe.setText(dataListBean.getDescription());
        } else {
            holder1.tv_seek_describe.setText("");
        }
        // The label always shows: a reward of "20" gives "酬金 : 20", and a reward that
        // StringUtils.isEmpty reports as empty gives "酬金 : -".
        if (!StringUtils.isEmpty(dataListBean.getReward())) {
            holder1.tv_remuneration.setText("酬金 : " + dataListBean.getReward());
        } else {
            holder1.tv_remuneration.setText("酬金 : -");
        }
        if (dataListBean.getSceneName() != null) {
            holder1.tv_all_purpose.setText(dataListBean.getSceneName());
        }

        if (context != null && !StringUtils.isEmpty(dataListBean.getSceneimage())) {
            // gray_circle shows while the image loads and stays if the load fails.
            Glide.with(context)
                    .load(dataListBean.getSceneimage())
                    .placeholder(R.drawable.gray_circle)
                    .error(R.drawable.gray_circle)
                    .into(holder1.iv_all_purpose);
        } else {
            // Cancels any Glide request still pending on this recycled ImageView, so a late load
            // for an earlier row cannot replace the default picture set on the next line.
            Glide.clear(holder1.iv_all_purpose);
            holder1.iv_all_purpose.setImageDrawable(context.getResources().getDrawable(R.mipmap.me_default_profile));
        }

        // Status codes: 0 and 5 show the cancel button (revoke or delete), and 1 and 2 hide it.
        // The modify button's text and background follow the status. Codes 3 and 4 set only the
        // status label and hide both buttons, and any other code changes nothing else in this block.
        // A code without colours of its own shows the layout's plain badge and header.
        holder1.tv_modify.setVisibility(View.VISIBLE);
        // These resets run before the status branches so a holder recycled from a coloured row
        // starts from neutral values.
        holder1.tv_status.setBackgroundDrawable(null);
        holder1.tv_status.setTextColor(Color.parseColor("#333333"));
        holder1.iv_head.setBackgroundResource(0);
        // Example: status 5 gives the expired label in brown on the brown badge, a cancel button
        // reading delete, a modify button reading reissue on the reissue image, and a brown
        // header.
        if (dataListBean.getStatus() == 0) {
            holder1.tv_status.setText(context.getResources().getString(
                    R.string.responded));
            holder1.tv_status.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.bg_roun_taskdetail_list));
            holder1.tv_status.setTextColor(context.getResources().getColor(
                    R.color.head_yellow));
            // a recycled holder may have the button hidden
            holder1.tv_cancel_order.setVisibility(View.VISIBLE);
            holder1.tv_cancel_order.setText(context.getResources().getString(
                    R.string.revoke));
            holder1.tv_modify.setText(context.getResources().getString(
                    R.string.modify));
            holder1.tv_modify.setBackgroundResource(R.mipmap.task_modify);
            holder1.iv_head.setBackgroundResource(R.color.head_yellow);
        } else if (dataListBean.getStatus() == 1) {
            holder1.tv_status.setText(context.getResources().getString(
                    R.string.pending_sales));
            holder1.tv_status.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.bg_roun_taskdetail_bule_list));
            holder1.tv_status.setTextColor(context.getResources().getColor(
                    R.color.head_blue));
            holder1.tv_cancel_order.setVisibility(View.GONE);
            holder1.tv_modify
                    .setText(context.getResources().getString(R.string.evaluate));
            holder1.tv_modify.setBackgroundResource(R.mipmap.evaluate);
            holder1.iv_head.setBackgroundResource(R.color.head_blue);
        } else if (dataListBean.getStatus() == 2) {
            holder1.tv_status.setText(context.getResources().getString(
                    R.string.completed));
            holder1.tv_status.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.bg_roun_taskdetail_green_list));
            holder1.tv_status.setTextColor(context.getResources().getColor(
                    R.color.head_green));
            holder1.tv_cancel_order.setVisibility(View.GONE);
            holder1.tv_modify.setText(context.getResources().getString(
                            R.string.additional_evaluation));
            holder1.tv_modify.setBackgroundResource(R.mipmap.additional_evaluation);
            holder1.iv_head.setBackgroundResource(R.color.head_green);
        } else if (dataListBean.getStatus() == 3) {
            holder1.tv_status.setText(context.getResources().getString(
                    R.string.rescinded));
            holder1.tv_cancel_order.setVisibility(View.GONE);
            holder1.tv_modify.setVisibility(View.GONE);
        } else if (dataListBean.getStatus() == 4) {
            holder1.tv_status.setText(context.getResources().getString(
                    R.string.cancelled));
            holder1.tv_cancel_order.setVisibility(View.GONE);
            holder1.tv_modify.setVisibility(View.GONE);
        } else if (dataListBean.getStatus() == 5) {
            holder1.tv_status.setText(context.getResources().getString(
                    R.string.expired));
            holder1.tv_status.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.bg_roun_taskdetail_brown_list));
            holder1.tv_status.setTextColor(context.getResources().getColor(
                    R.color.head_brown));
            holder1.tv_cancel_order.setVisibility(View.VISIBLE);
            holder1.tv_cancel_order.setText(context.getResources().getString(
                    R.string.delete));
            holder1.tv_modify.setText(context.getResources().getString(
                    R.string.reissue));
            holder1.tv_modify.setBackgroundResource(R.mipmap.reissue);
            holder1.iv_head.setBackgroundResource(R.color.head_brown);
        }

        // Listeners are set again on every bind and replace the ones from the holder's earlier
        // row. position is fixed at bind time, but the bean is read from showData at tap time, so
        // after any update's full rebind a tap reports the current entry.
        holder1.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, holder1.tv_cancel_order, showData.get(position));
                }
            }
        });

        // Goes to the same callback as the cancel button; the receiver tells the two apart by the
        // View argument, here tv_modify.
        holder1.tv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, holder1.tv_modify, showData.get(position));
                }
            }
        });

        // A tap anywhere else in the row passes itemView as the view.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, holder1.itemView, showData.get(position));
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops click reporting.
     */
    public void setOnRvItemClickListener(
            onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    /**
     * Keeps the given list by reference and rebinds every row; later updateitem or addFooterList
     * calls change this list.
     */
    public void updataList(List<DemandsBean.DataListBean> data) {
        this.showData = data;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at that index from the shared list; an index outside 0..size-1 makes
     * List.remove throw IndexOutOfBoundsException. The full rebind refreshes the positions
     * captured by click listeners: removing row 2 of 5 makes the old row 3 report position 2.
     */
    public void updateitem(int position) {
        showData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the current list and rebinds every row, e.g. 10 rows plus 5 gives
     * getItemCount 15.
     */
    public void addFooterList(List<DemandsBean.DataListBean> data) {
        showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Looks up a row's views once, when the row is created, so each bind avoids findViewById;
     * field names match the layout ids.
     */
    private class TaskViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head, iv_all_purpose;
        TextView tv_order_number, tv_status, tv_remuneration, tv_position,
                tv_endtime, tv_helpid_seeker, tv_seek_describe,
                tv_cancel_order, tv_modify, tv_all_purpose;

        public TaskViewHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_order_number = (TextView) itemView
                    .findViewById(R.id.tv_order_number);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_remuneration = (TextView) itemView
                    .findViewById(R.id.tv_remuneration);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_endtime = (TextView) itemView.findViewById(R.id.tv_endtime);
            tv_helpid_seeker = (TextView) itemView
                    .findViewById(R.id.tv_helpid_seeker);
            tv_seek_describe = (TextView) itemView
                    .findViewById(R.id.tv_seek_describe);
            tv_cancel_order = (TextView) itemView
                    .findViewById(R.id.tv_cancel_order);
            tv_modify = (TextView) itemView.findViewById(R.id.tv_modify);
            tv_all_purpose = (TextView) itemView.findViewById(R.id.tv_all_purpose);
            iv_all_purpose = (ImageView) itemView.findViewById(R.id.iv_all_purpose);
        }
    }

    public interface onRvItemClickListener {
       /**
        * Receives the row position, the tapped view (tv_cancel_order, tv_modify or itemView) and
        * the entry at that position in showData.
        */
       void onClick(int position, View view, DemandsBean.DataListBean bean);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a change to the list must be followed by a notify
        // call before the RecyclerView sees it.
        return showData.size();
    }

}
