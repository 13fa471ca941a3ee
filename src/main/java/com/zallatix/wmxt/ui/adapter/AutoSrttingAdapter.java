/*
 * Recycler adapter for account rows with auto-payment status. Each row shows an area label from
 * the type code, a serial number and an opened or not-opened status with a matching action text.
 * Only the action text is clickable, and a tap passes the row's data to an optional listener.
 * updataList replaces the list and redraws it.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.StatusBean;

import java.util.List;

public class AutoSrttingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StatusBean.ListBean> showdata;
    private Context context;


    public AutoSrttingAdapter(Context mActivity, List<StatusBean.ListBean> data) {
        context = mActivity;
        showdata = data;
    }

    public void updataList(List<StatusBean.ListBean> datalist) {
        this.showdata = datalist;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_auto_setting_item, parent, false);
        MyViewHolder holeder = new MyViewHolder(view);
        return holeder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder mholder = (MyViewHolder) holder;
        final StatusBean.ListBean dataBean = showdata.get(position);
        // Only the type string "0" gives the first area label; any other value, including null,
        // gives the second.
        if ("0".equals(dataBean.getType())) {
            mholder.zls_area_tv.setText("东区城郊");
        } else {
            mholder.zls_area_tv.setText("城区");
        }
        // The serial number is shown without an empty check, unlike the other fields.
        mholder.zls_no_tv.setText(dataBean.getSerialno());
        // isAutoPay equal to 1 means opened, with the manage action; any other value shows not
        // opened and the enable action.
        if (dataBean.getIsAutoPay() == 1) {
            mholder.kaitong_status_tv.setText("已开通");
            mholder.to_open_or_setting_tv.setText("自动缴费管理");
        } else {
            mholder.kaitong_status_tv.setText("未开通");
            mholder.to_open_or_setting_tv.setText("开通自动缴费");
        }
        // The listener is set on the action text, not the whole row, so taps elsewhere in the row
        // do nothing.
        mholder.to_open_or_setting_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    // Passes the entry captured at bind time, not a fresh lookup.
                    onRvItemClickListener.onClick(position, mholder.to_open_or_setting_tv, dataBean);
                }
            }
        });
    }

    /**
     * RecyciewView条目的点击事件接口
     */
    public interface onRvItemClickListener {
        void onClick(int position, View view, StatusBean.ListBean data);
    }

    private onRvItemClickListener onRvItemClickListener;

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return showdata != null && showdata.size() > 0 ? showdata.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView kaitong_status_tv, to_open_or_setting_tv, zls_area_tv, zls_no_tv;

        public MyViewHolder(View view) {
            super(view);
            zls_area_tv = (TextView) view.findViewById(R.id.zls_area_tv);
            kaitong_status_tv = (TextView) view.findViewById(R.id.kaitong_status_tv);
            zls_no_tv = (TextView) view.findViewById(R.id.zls_no_tv);
            to_open_or_setting_tv = (TextView) view.findViewById(R.id.to_open_or_setting_tv);

        }
    }
}
