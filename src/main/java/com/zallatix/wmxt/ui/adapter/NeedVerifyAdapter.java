/*
 * Binds a list of ability entries to swipeable rows, each showing the ability name, a review
 * status and an optional delete icon. RecyclerView creates holders from a single row layout, and
 * onBindViewHolder fills one holder from the list entry at the same index. The list reference, the
 * delete-icon flag and one click listener are shared by every row. The list-changing methods and
 * addItemList each call notifyDataSetChanged, so every visible row is rebound with the new state.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UserAbilityListBean;

import java.util.List;

public class NeedVerifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UserAbilityListBean.DataListBean> showData;
    private NeedVerifyAdapter.RvNewsItemClickListener onItemListener;

    /**
     * Applies to all rows at once: true shows each row's delete icon, false sets it to GONE. It
     * starts false and only addItemList changes it.
     */
    private boolean iSneed=false;
    public NeedVerifyAdapter(Context context, List<UserAbilityListBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout is inflated by NoNeedVerifyAdapter, so the IDs looked up in
        // MyViewHolder must exist in it.
        View adapterView = LayoutInflater.from(context).inflate(R.layout.adapter_no_need_verify, parent, false);
        return new MyViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NeedVerifyAdapter. MyViewHolder viewHolder = (NeedVerifyAdapter.MyViewHolder) holder;
        final UserAbilityListBean.DataListBean bean = showData.get(position);

        // Both branches set visibility because a recycled holder keeps whatever its previous row
        // had.
        if (iSneed){
            viewHolder.abillity_delete_iv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.abillity_delete_iv.setVisibility(View.GONE);
        }
        viewHolder.tv_abilitytitle.setText(bean.getAbilityName());
        // The status is cleared first so a recycled holder never shows a stale status. Rows whose
        // abType is not 0, or whose status is not 0, 1 or 2, keep this blank.
        viewHolder.tv_abilitystatus.setText("");
        //状态 0:审核中  1:审核通过  2:审核不通过
        if (bean.getAbType() == 0){
            if (bean.getStatus() == 0){
                viewHolder.tv_abilitystatus.setText("审核中");
            }else if (bean.getStatus() == 1){
                viewHolder.tv_abilitystatus.setText("审核通过");
            }else if (bean.getStatus() == 2){
                viewHolder.tv_abilitystatus.setText("审核不通过");
            }
        }
        // The delete icon, the swipe delete text and the whole row all report the same position
        // and bean to one listener. The receiver must tell them apart by the clicked view it is
        // given.
        viewHolder.abillity_delete_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemListener != null) {
                            onItemListener.onClick(position, v, bean);
                        }
                    }
                });
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener!=null) {
                    onItemListener.onClick(position,v,bean);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener!=null) {
                    onItemListener.onClick(position,v,bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows, so the adapter can be built with a null list.
        if (showData!=null&&showData.size()>0){
            return showData.size();
        }else {
            return 0;
        }
    }

    /**
     * Looks up the row's views once per holder so rebinding a recycled row does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        EasySwipeMenuLayout easy;
        TextView tv_delete;
        ImageView abillity_delete_iv;
        TextView tv_abilitytitle,tv_abilitystatus;
        public MyViewHolder(View view) {
            super(view);
            easy = view.findViewById(R.id.es);
            abillity_delete_iv = (ImageView) view.findViewById(R.id.abillity_delete_iv);
            tv_abilitytitle = (TextView) view.findViewById(R.id.tv_abilitytitle);
            tv_abilitystatus = (TextView) view.findViewById(R.id.tv_abilitystatus);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Keeps the caller's list object itself, not a copy. Null is accepted and simply shows no
     * rows.
     */
    public void updataList(List<UserAbilityListBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which must not be null, so the list first passed in
     * grows too.
     */
    public void addFooterList(List<UserAbilityListBean.DataListBean> showData){
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }
    /**
     * The position must be a valid index of the current list. The full refresh rebinds every row,
     * so the positions captured by the click handlers shift down past the removed entry.
     */
    public void removeList(int position) {
        showData.remove(position);
        notifyDataSetChanged();

    }
    /**
     * Sets the shared delete-icon flag and rebinds all rows so the icon appears or disappears at
     * once.
     */
    public void addItemList(boolean isNeed) {
        this.iSneed = isNeed;
        notifyDataSetChanged();
    }
    /**
     * Click handlers read this field when clicked, not when bound, so setting or replacing the
     * listener also affects rows that are already showing.
     */
    public void setOnItemListener(RvNewsItemClickListener mListener) {
        this.onItemListener = mListener;
    }

    /**
     * Receives the adapter position captured at bind time, the view that was tapped and the entry
     * bound to that row.
     */
    public interface RvNewsItemClickListener {
        void onClick(int position, View view, UserAbilityListBean.DataListBean dataEntity);
    }
}
