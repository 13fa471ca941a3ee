/*
 * Binds task entries to rows of the item_taskdetail_list layout: several text fields, a scene
 * image loaded with Glide, and a status section whose badge, header colour and two action buttons
 * depend on the entry's status code. Taps on either button or on the row go to one optional
 * listener, which receives the bind-time position, the tapped view and the entry. The adapter
 * keeps the list object it is given. updataList replaces it and addFooterList appends to it in
 * place, and both rebind every row.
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
import com.zallatix.wmxt.model.SuppliersBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class TaskDetailList2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list object, so appends through addFooterList change the caller's
     * list too.
     */
    private List<SuppliersBean.DataListBean> showData;
    private Context context;

    public TaskDetailList2Adapter(Context mActivity, List<SuppliersBean.DataListBean> list) {
        context = mActivity;
        showData = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_taskdetail_list, parent, false);


        return new TaskViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final TaskViewHolder viewHolder = (TaskViewHolder) holder;
        final SuppliersBean.DataListBean dataListBean = showData.get(position);
        // Each text is set when the field is non-null and cleared otherwise.
        if (dataListBean.getTaskNo()!=null){
            viewHolder.tv_order_number.setText(dataListBean.getTaskNo());
        }else {
            viewHolder.tv_order_number.setText("");
        }
        if (dataListBean.getAddress()!=null){
            viewHolder.tv_position.setText(dataListBean.getAddress());
        }else {
            viewHolder.tv_position.setText("");
        }
        if (dataListBean.getCloseTime()!=null){
            viewHolder.tv_endtime.setText(dataListBean.getCloseTime());

        }else {
            viewHolder.tv_endtime.setText("");
        }
        if (dataListBean.getDemander()!=null){
            viewHolder.tv_helpid_seeker.setText(dataListBean.getDemander());
        }else {
            viewHolder.tv_helpid_seeker.setText("");
        }
        if (dataListBean.getDescription()!=null){
            viewHolder.tv_seek_describe.setText(dataListBean.getDescription());
        }else {
            viewHolder.tv_seek_describe.setText("");
        }
        // A reward of 0 clears the text. Example: a reward of 15 shows "酬金 : 15".
        if (dataListBean.getReward()!=0){
            viewHolder.tv_remuneration.setText("酬金 : "+dataListBean.getReward()+"");
        }else {
            viewHolder.tv_remuneration.setText("");
        }
        if (dataListBean.getSceneName()!=null){
            viewHolder.tv_all_purpose.setText(dataListBean.getSceneName());

        }else {
            viewHolder.tv_all_purpose.setText("");
        }
        // An image is requested only when a context exists and the URL is non-empty, and Glide
        // shows the grey circle while loading and again if loading fails. Without a URL, the
        // default profile picture is set directly, which also replaces whatever image a recycled
        // holder showed.
        if (context!=null&&!StringUtils.isEmpty(dataListBean.getSceneimage())){
            Glide.with(context).load(dataListBean.getSceneimage()).placeholder(R.drawable.gray_circle).error(R.drawable.gray_circle).into(viewHolder.iv_all_purpose);
        }else {
            viewHolder.iv_all_purpose.setImageDrawable(context.getResources().getDrawable(R.mipmap.me_default_profile));

        }


        // The status code picks the status label, the colours and the captions of the two buttons.
        // Codes 0, 1 and 5 reuse the same two buttons with different captions: revoke/modify,
        // make_call/evaluate and delete/reissue. The click listener therefore has to read the
        // status to know which action was meant. A code without colours of its own shows the
        // layout's plain badge and header, as on a new holder.
        viewHolder.tv_status.setBackgroundDrawable(null);
        // These resets have to run before the branches below, which only ever set colours. Placed
        // after them, they would wipe the colours of codes 0, 1, 2 and 5.
        viewHolder.tv_status.setTextColor(Color.parseColor("#333333"));
        viewHolder.iv_head.setBackgroundResource(0);
        // Code 0 gives a yellow badge and header and shows both buttons, captioned revoke and
        // modify. A status outside 0 to 5 sets no status text and leaves both buttons exactly as
        // the holder's previous binding left them.
        if (dataListBean.getStatus()==0){
            viewHolder.tv_status.setText(context.getResources().getString(R.string.responded));
            viewHolder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_roun_taskdetail_list));
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.head_yellow));
            viewHolder.tv_cancel_order.setText(context.getResources().getString(R.string.revoke));
            viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
            viewHolder.tv_modify.setVisibility(View.VISIBLE);
            viewHolder.tv_modify.setText(context.getResources().getString(R.string.modify));
            viewHolder.tv_modify.setBackgroundResource(R.mipmap.task_modify);
            viewHolder.iv_head.setBackgroundResource(R.color.head_yellow);

        }else if (dataListBean.getStatus()==1){

            // Code 1 uses the same yellow styling as code 0, captions the buttons make_call and
            // evaluate, and also makes the cancel-order icon visible.
            viewHolder.tv_status.setText(context.getResources().getString(R.string.pending_sales));
            viewHolder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_roun_taskdetail_list));
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.head_yellow));
            viewHolder.tv_cancel_order.setText(context.getResources().getString(R.string.make_call));
            viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
            viewHolder.tv_modify.setVisibility(View.VISIBLE);
            viewHolder.tv_modify.setText(context.getResources().getString(R.string.evaluate));
            viewHolder.tv_modify.setBackgroundResource(R.mipmap.task_modify);
            viewHolder.iv_cancel_order.setVisibility(View.VISIBLE);

            viewHolder.iv_head.setBackgroundResource(R.color.head_yellow);


        }else if (dataListBean.getStatus()==2){

            // Code 2 gives a green badge and header and hides both buttons, so a completed row can
            // only be tapped as a whole.
            viewHolder.tv_status.setText(context.getResources().getString(R.string.completed));
            viewHolder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_roun_taskdetail_green_list));
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.head_green));
            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_modify.setVisibility(View.GONE);
            viewHolder.tv_modify.setVisibility(View.GONE);
            viewHolder.tv_modify.setBackgroundResource(R.mipmap.additional_evaluation);
            viewHolder.iv_head.setBackgroundResource(R.color.head_green);

        }else if (dataListBean.getStatus()==3){
            // Codes 3 and 4 set the status text and hide both buttons. The colours stay the
            // layout's plain ones set above.
            viewHolder.tv_status.setText(context.getResources().getString(R.string.rescinded));
            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_modify.setVisibility(View.GONE);


        }else if (dataListBean.getStatus()==4){
            viewHolder.tv_status.setText(context.getResources().getString(R.string.cancelled));
            viewHolder.tv_cancel_order.setVisibility(View.GONE);
            viewHolder.tv_modify.setVisibility(View.GONE);


        }else if (dataListBean.getStatus()==5){
            // Code 5 gives a brown badge and header, captions the buttons delete and reissue, and
            // puts the reissue image behind the second button.
            viewHolder.tv_status.setText(context.getResources().getString(R.string.expired));
            viewHolder.tv_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_roun_taskdetail_brown_list));
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.head_brown));
            viewHolder.tv_cancel_order.setText(context.getResources().getString(R.string.delete));
            viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
            viewHolder.tv_modify.setVisibility(View.VISIBLE);
            viewHolder.tv_modify.setText(context.getResources().getString(R.string.reissue));
            viewHolder.tv_modify.setBackgroundResource(R.mipmap.reissue);
            viewHolder.iv_head.setBackgroundResource(R.color.head_brown);
        }



        // The position is fixed when the row is bound, while the entry is fetched from the current
        // list at the moment of the tap.
        viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null)
                    onRvItemClickListener.onClick(position, viewHolder.tv_cancel_order, showData.get(position));
            }
        });


        viewHolder.tv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null)
                    onRvItemClickListener.onClick(position, viewHolder.tv_modify, showData.get(position));
            }
        });


        // Row taps reach the listener for every status, unlike the two buttons, which codes 2, 3
        // and 4 hide.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null)
                    onRvItemClickListener.onClick(position, viewHolder.itemView, showData.get(position));
            }
        });

    }

    /**
     * This stays null until setOnRvItemClickListener is called, and each of the three handlers
     * skips the call while it is null.
     */
    private onRvItemClickListener onRvItemClickListener;

    /**
     * One callback serves both buttons and the row. The view argument is the holder's own view
     * that was tapped, which is how a receiver tells the three apart.
     */
    public interface onRvItemClickListener {
        void onClick(int position, View view, SuppliersBean.DataListBean data);
    }

    public void setOnRvItemClickListener(TaskDetailList2Adapter.onRvItemClickListener l) {
        this.onRvItemClickListener = l;
    }

    /**
     * This swaps in a new list and rebinds all rows, and later addFooterList calls append to this
     * new list.
     */
    public void updataList(List<SuppliersBean.DataListBean> list) {
        this.showData = list;
        this.notifyDataSetChanged();
    }

    /**
     * New entries are appended to the current list object itself, and then every row is rebound
     * rather than only the added range.
     */
    public void addFooterList(List<SuppliersBean.DataListBean> list) {
        showData.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return showData.size() ;
    }


    /**
     * The row's views are looked up once when the row is inflated, and onBindViewHolder only
     * changes their content and visibility.
     */
    private class TaskViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_order_number;
        TextView tv_status;
        TextView tv_remuneration;
        TextView tv_position;
        TextView tv_endtime;
        TextView tv_helpid_seeker;
        TextView tv_seek_describe;
        TextView tv_cancel_order;
        TextView tv_modify;
        TextView tv_all_purpose;
        ImageView iv_all_purpose;
        ImageView iv_cancel_order;
        public TaskViewHolder(View itemView) {
            super(itemView);
            iv_head=itemView.findViewById(R.id.iv_head);
            tv_order_number=itemView.findViewById(R.id.tv_order_number);
            tv_status=itemView.findViewById(R.id.tv_status);
            tv_remuneration=itemView.findViewById(R.id.tv_remuneration);
            tv_remuneration=itemView.findViewById(R.id.tv_remuneration);
            tv_position=itemView.findViewById(R.id.tv_position);
            tv_endtime=itemView.findViewById(R.id.tv_endtime);
            tv_helpid_seeker=itemView.findViewById(R.id.tv_helpid_seeker);
            tv_seek_describe=itemView.findViewById(R.id.tv_seek_describe);
            tv_cancel_order=itemView.findViewById(R.id.tv_cancel_order);
            tv_modify=itemView.findViewById(R.id.tv_modify);
            tv_all_purpose=itemView.findViewById(R.id.tv_all_purpose);
            iv_all_purpose=itemView.findViewById(R.id.iv_all_purpose);
            iv_cancel_order=itemView.findViewById(R.id.iv_cancel_order);
        }
    }
}
