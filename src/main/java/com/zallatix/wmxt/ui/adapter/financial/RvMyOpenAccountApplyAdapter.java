/*
 * Lists applications to open an account, showing each applicant's name, phone and a status label.
 * A confirm button appears only for status "2", and tapping it opens AccountYQDetailActivity with
 * the record id. That navigation runs from the adapter itself through the stored Context, not
 * through the listener field. A null list gives zero rows; updataList swaps the list,
 * addFooterList appends to it, and both refresh every row.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.MyOpenAccountBean;
import com.zallatix.wmxt.model.financial.ZhuLiBean;
import com.zallatix.wmxt.ui.user.AccountYQDetailActivity;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RvMyOpenAccountApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The initial empty ArrayList is overwritten by the constructor argument, which may be null.
     */
    private List<MyOpenAccountBean.Account> showData = new ArrayList<>();
    private RvNewsItemClickListener onItemListener;

    public RvMyOpenAccountApplyAdapter(Context context, List<MyOpenAccountBean.Account> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_open_account_apply, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final MyOpenAccountBean.Account bean = showData.get(position);
        // The divider is shown on every row.
        myHolder.v_line.setVisibility(View.VISIBLE);
        myHolder.tv_applyname.setText(bean.getOpeningBankPerson());
        myHolder.tv_applyphone.setText(bean.getOpeningBankTel());
        // Status is a string. Null shows "待对接" (awaiting contact) with the button hidden, and of
        // the mapped values only "2" shows tv_ok. A non-null status outside "2", "3" and "4" sets
        // neither the label nor the button, so the row keeps what its recycled holder last showed.
        if(bean.getStatus() == null){//申请状态 2:待确认、3:已接受、4:已拒绝
            myHolder.tv_applystatus.setText("待对接");
            myHolder.tv_ok.setVisibility(View.GONE);
        }else if("2".equals(bean.getStatus())){
            myHolder.tv_applystatus.setText("待确认");
            myHolder.tv_ok.setVisibility(View.VISIBLE);
        }else if("3".equals(bean.getStatus())){
            myHolder.tv_applystatus.setText("已接受");
            myHolder.tv_ok.setVisibility(View.GONE);
        }else if("4".equals(bean.getStatus())){
            myHolder.tv_applystatus.setText("已拒绝");
            myHolder.tv_ok.setVisibility(View.GONE);
        }

        // The listener is attached on every bind, even when the button is hidden, and it checks
        // the status again when tapped.
        myHolder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bean's status at click time; only "2" starts the detail screen, so a
                // tap on any other status does nothing.
                if(!StringUtils.isEmpty(bean.getStatus())){
                    if("2".equals(bean.getStatus())){
                        // Started from the constructor's Context with no new-task flag on the
                        // Intent, so this relies on that Context being an Activity.
                        Intent intent = new Intent(context, AccountYQDetailActivity.class);
                        intent.putExtra("ID", bean.getId());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never indexes into it.
        if(showData != null){
            return showData.size();
        }else{
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_applyname, tv_applyphone, tv_applystatus, tv_ok;
        View v_line;

        public MyViewHolder(View view) {
            super(view);
            tv_applyname = (TextView) view.findViewById(R.id.tv_applyname);
            tv_applyphone = (TextView) view.findViewById(R.id.tv_applyphone);
            tv_applystatus = (TextView) view.findViewById(R.id.tv_applystatus);
            tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            v_line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * 更新 lists
     */
    public void updataList(List<MyOpenAccountBean.Account> lists) {
        // Replaces the list by reference; null is allowed and shows nothing.
        showData=lists;
        notifyDataSetChanged();
    }

    /**
     * 添加 footer list
     */
    public void addFooterList(List<MyOpenAccountBean.Account> lists) {
        // Appends to the current list in place, then rebinds all rows.
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Callback taking a position and a ZhuLiBean.
     */
    public interface RvNewsItemClickListener {
        void onClick(int position, ZhuLiBean zhuLiBean);
    }
}
