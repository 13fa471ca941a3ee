/*
 * Binds a list of financing demand records to rows of item_my_demand_new. Each row gets text
 * fields and a publish-state label, then shows one of two button groups chosen by the issue flag.
 * Each button tap is passed to one registered listener along with an action code from 0 to 5. The
 * list is held by reference: updataList swaps it, addFooterList appends to whichever list is
 * current, and both redraw every row through notifyDataSetChanged. Each click handler calls the
 * listener directly, so setOnItemListener has to be called before a user can tap any button in a
 * bound row.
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
import com.zallatix.wmxt.model.financial.DemandBean;

import java.util.List;

public class RvMyDemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows are read from this list by position; it is the same list object the caller passed in,
     * so appends made here also show up in the caller's list.
     */
    private List<DemandBean.ListBean> showData;
    /**
     * Receives taps from the six action buttons; it stays null until setOnItemListener is called.
     */
    private RvNewsItemClickListener onItemListener;

    public RvMyDemandAdapter(Context context, List<DemandBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_demand_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // position and bean are final because the anonymous click listeners below capture them for
        // this bind.
        final DemandBean.ListBean bean = showData.get(position);
        myHolder.tv_id.setText("需求编号：" + bean.getId());
        myHolder.tv_name.setText(bean.getFinancingProjectName());
        myHolder.tv_money.setText(bean.getFinancingMoney());
        myHolder.tv_month.setText(bean.getFinancingTimeLimit());
        myHolder.tv_danbao.setText(bean.getGuarantyStyleValue());
        // Keeps only the text before the first "T", so a value of the form dateTtime shows just
        // the date part; a value with no "T" is shown whole.
        String date[] = bean.getDateCreated().split("T");
        String date2 = date[0];
        myHolder.tv_date.setText(date2);
        // Only flag 1 counts as published; it shows ll_one and hides ll_two and delete. Each
        // branch sets all three visibilities because a recycled holder keeps the visibility left
        // by its previous row.
        if(bean.getIssueFlag() == 1){
            myHolder.tv_state.setText("已发布");
            myHolder.ll_one.setVisibility(View.VISIBLE);
            myHolder.ll_two.setVisibility(View.GONE);
            myHolder.tv_delete.setVisibility(View.GONE);
        }else{
            myHolder.tv_state.setText("未发布");
            myHolder.ll_one.setVisibility(View.GONE);
            myHolder.ll_two.setVisibility(View.VISIBLE);
            // Among unpublished records, only flag 5 shows the delete button; every other flag
            // hides it.
            if(bean.getIssueFlag() == 5){
                myHolder.tv_delete.setVisibility(View.VISIBLE);
            }else{
                myHolder.tv_delete.setVisibility(View.GONE);
            }
        }
        //查看
        myHolder.tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position sent is the one captured at bind time; listeners are replaced on
                // every bind, so a full refresh updates it.
                onItemListener.onClick(position, bean ,0);
            }
        });
        //撤销
        myHolder.tv_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onClick(position, bean ,1);
            }
        });
        //匹配
        myHolder.tv_pi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onClick(position, bean ,2);
            }
        });
        //发布
        myHolder.tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onClick(position, bean ,3);
            }
        });
        //编辑
        myHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onClick(position, bean ,4);
            }
        });
        //删除
        myHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onClick(position, bean ,5);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current showData, so the count follows swaps and appends once
        // notifyDataSetChanged triggers a re-layout.
        return showData.size();
    }

    /**
     * Holds the view lookups for one row; ll_one is the button group for published records and
     * ll_two the group for unpublished ones.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id, tv_name, tv_money, tv_month, tv_danbao, tv_state, tv_date;
        TextView tv_see, tv_pi, tv_cexiao, tv_post, tv_edit, tv_delete;
        LinearLayout ll_one, ll_two;
        public MyViewHolder(View view) {
            super(view);
            tv_id = (TextView) view.findViewById(R.id.tv_id);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_month = (TextView) view.findViewById(R.id.tv_month);
            tv_danbao = (TextView) view.findViewById(R.id.tv_danbao);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_see = (TextView) view.findViewById(R.id.tv_see);
            tv_pi = (TextView) view.findViewById(R.id.tv_pi);
            tv_cexiao = (TextView) view.findViewById(R.id.tv_cexiao);
            tv_post = (TextView) view.findViewById(R.id.tv_post);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            ll_one = (LinearLayout) view.findViewById(R.id.ll_one);
            ll_two = (LinearLayout) view.findViewById(R.id.ll_two);
        }
    }

    /**
     * 更新 lists
     */
    public void updataList(List<DemandBean.ListBean> lists) {
        // Replaces the reference without copying, so later addFooterList calls append into this
        // lists object.
        showData=lists;
        notifyDataSetChanged();
    }

    /**
     * 添加 footer list
     */
    public void addFooterList(List<DemandBean.ListBean> lists) {
        // Appends to the current list; notifyDataSetChanged then rebinds every row, not only the
        // new ones.
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Row action callback; i is one of the action codes set in onBindViewHolder.
     */
    public interface RvNewsItemClickListener {
        void onClick(int position, DemandBean.ListBean listBean, int i);
    }
}
