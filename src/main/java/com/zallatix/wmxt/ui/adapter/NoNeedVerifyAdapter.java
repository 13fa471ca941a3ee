/*
 * Shows ability entries as swipeable rows with a name, a review status and a delete icon that can
 * be switched on or off for all rows. RecyclerView builds holders from one row layout, and each
 * bind reads the entry at the same index, then sets the icon visibility and the status text. A
 * single listener receives clicks from the icon, the swipe delete text and the row body. Every
 * method that changes the list or the icon flag calls notifyDataSetChanged, which rebinds all
 * visible rows.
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

public class NoNeedVerifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UserAbilityListBean.DataListBean> showData;
    private NoNeedVerifyAdapter.RvNewsItemClickListener onItemListener;

   /**
    * A flag shared by all rows that starts false. Through addItemList, true shows every row's
    * delete icon and false hides it with GONE.
    */
   private boolean iSneed=false;
    public NoNeedVerifyAdapter(Context context, List<UserAbilityListBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This inflates adapter_no_need_verify, the same layout NeedVerifyAdapter uses, and
        // MyViewHolder depends on its IDs.
        View adapterView = LayoutInflater.from(context).inflate(R.layout.adapter_no_need_verify, parent, false);
        return new MyViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NoNeedVerifyAdapter. MyViewHolder viewHolder = (NoNeedVerifyAdapter.MyViewHolder) holder;
        final UserAbilityListBean.DataListBean bean = showData.get(position);
        // Visibility is set on both paths so a recycled holder never keeps the previous row's icon
        // state.
        if (iSneed){
            viewHolder.abillity_delete_iv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.abillity_delete_iv.setVisibility(View.GONE);
        }
        viewHolder.tv_abilitytitle.setText(bean.getAbilityName());
        //状态 0:审核中  1:审核通过  2:审核不通过
        viewHolder.tv_abilitystatus.setText("");
        // The blank text set above is kept unless abType is 0 and status is 0, 1 or 2. For
        // example, abType 0 with status 2 shows the rejected text, while abType 2 shows nothing.
        if (bean.getAbType() == 0){
            if (bean.getStatus() == 0){
                viewHolder.tv_abilitystatus.setText("审核中");
            }else if (bean.getStatus() == 1){
                viewHolder.tv_abilitystatus.setText("审核通过");
            }else if (bean.getStatus() == 2){
                viewHolder.tv_abilitystatus.setText("审核不通过");
            }
        }
        // All three targets pass the same position and bean. Only the view argument says whether
        // the icon, the delete text or the row was tapped.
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
        // Null and empty lists both produce zero rows.
        if (showData!=null&&showData.size()>0){
            return showData.size();
        }else {
            return 0;
        }
    }

    /**
     * Caches the row's views so binding a recycled holder needs no further lookups.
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
     * Stores the reference it is given and redraws. A null list is allowed and shows nothing.
     */
    public void updataList(List<UserAbilityListBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * Calls addAll on the current list, so that list must be non-null, and the caller's original
     * list grows with it.
     */
    public void addFooterList(List<UserAbilityListBean.DataListBean> showData){
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    /**
     * The index must be inside the current list. The refresh that follows rebinds every row, so
     * the positions passed to the listener stay in step with the shortened list.
     */
    public void removeList(int position) {
        showData.remove(position);
        notifyDataSetChanged();

    }
    /**
     * Switches the delete icon on or off for every row, then rebinds them all to apply it.
     */
    public void addItemList(boolean isNeed) {
        this.iSneed = isNeed;
        notifyDataSetChanged();
    }
    /**
     * The field is read each time a row is clicked, so a listener set after binding still receives
     * clicks.
     */
    public void setOnItemListener(RvNewsItemClickListener mListener) {
        this.onItemListener = mListener;
    }

    /**
     * Gets the position captured at bind time, the tapped view and that row's entry.
     */
    public interface RvNewsItemClickListener {
        void onClick(int position, View view, UserAbilityListBean.DataListBean dataEntity);
    }
}
