/*
 * Binds the user's favourited items to RecyclerView rows, using the same layout and countdown
 * display as the help list. It differs in reading the reward as text, the status from getStatus,
 * and the star from a favoritecancelled flag where 0 means still favourited. Each bind cancels the
 * holder's previous timer and starts a one-second CountDownTimer for a future deadline, storing it
 * on the holder, in countDownMap under the row position, and in the CountDownTimer field. Timers
 * are stopped on a rebind of the holder, in onViewRecycled, in updateFavorite, and in
 * onDetachedFromRecyclerView, which also empties the map. Taps on the star or the row go to
 * RvNewsItemClickListener.
 */
package com.zallatix.wmxt.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.MyfavoriteBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CircleImageView;

import java.text.ParseException;
import java.util.List;

public class ToStarListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Context context;
    private List<MyfavoriteBean.DataListBean> dataList;
    /**
     * Holds the row's views plus the timer currently driving its countdown fields. The adapter
     * sets that timer to null whenever it cancels it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView userimg_iv;
        private TextView address_tv,reward_tv,tohelp_content_tv,scence_tv,forward_tv,deadline_second_tv,deadline_minute_tv,deadline_hour_tv,status_tv;
        private ImageView isfarvirate_iv;
        private CountDownTimer countDownTimer;
        public MyViewHolder(View view) {
            super(view);
            userimg_iv = (CircleImageView) view.findViewById(R.id.userimg_iv);
            address_tv = (TextView) view.findViewById(R.id.address_tv);
            reward_tv = (TextView) view.findViewById(R.id.reward_tv);
            tohelp_content_tv = (TextView) view.findViewById(R.id.tohelp_content_tv);
            scence_tv = (TextView) view.findViewById(R.id.scence_tv);
            forward_tv = (TextView) view.findViewById(R.id.forward_tv);
            deadline_second_tv = (TextView) view.findViewById(R.id.deadline_second_tv);
            deadline_minute_tv = (TextView) view.findViewById(R.id.deadline_minute_tv);
            deadline_hour_tv = (TextView) view.findViewById(R.id.deadline_hour_tv);
            isfarvirate_iv = (ImageView) view.findViewById(R.id.isfarvirate_iv);
            status_tv = view.findViewById(R.id.status_tv);
        }
    }
    public ToStarListAdapter(Context mActivity, List<MyfavoriteBean.DataListBean> dataList ){
        context = mActivity;
        this.dataList = dataList;
    }

    /**
     * Set by updateFavorite to the last removed position; it is -1 before any such call.
     */
    private   int position = -1;
    /**
     * Timers keyed by the position they were started for. The map is emptied only when the adapter
     * detaches.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    /**
     * Flags the item as cancelled, then removes it, which shifts every later item up by one. All
     * recorded timers are cancelled before notifyDataSetChanged rebinds the remaining rows with
     * new timers. For example, removing position 2 from five items leaves four, and the old fourth
     * item now binds at position 2.
     */
    public void updateFavorite(int position) {
        this.position = position;
        dataList.get(position).setFavoritecancelled(1);
        dataList.remove(position);
        if (countDownMap != null && countDownMap.size() > 0) {
            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void  updataList(List<MyfavoriteBean.DataListBean> dataList){

        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Same as updataList: the caller passes the complete list with the new page already included.
     */
    public void addFooterList(List<MyfavoriteBean.DataListBean> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_startlist_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the timer started by the most recent bind of any row. Each bind copies it into the
     * holder and the map straight after starting it, so it is only read within that bind.
     */
    private CountDownTimer CountDownTimer;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        final MyViewHolder holder1 = (MyViewHolder) holder;
        // Cancelling and clearing first keeps a recycled holder's old timer from writing another
        // item's time into these views.
        if (holder1.countDownTimer != null) {
            holder1.countDownTimer.cancel();
            holder1.countDownTimer = null;
        }
        final MyfavoriteBean.DataListBean  bean = dataList.get(position);

            // The reward is text here, so an empty reward shows only the currency unit.
            if(!StringUtils.isEmpty(bean.getReward())){
                holder1.reward_tv.setText(bean.getReward()+"元");
            }else {
                holder1.reward_tv.setText("元");
            }


        holder1.scence_tv.setText(bean.getSceneName());
        // Uses the same rounding as the help list: 1500 gives 1500 / 1000.0 * 10.0 = 15, and 15 /
        // 10.0F = 1.5, shown with the kilometre unit.
        holder1.forward_tv.setText( Math.round(bean.getDistance() / 1000.0 * 10.0) / 10.0F+"公里");
        // An unparsable deadline leaves deadLine at 0, which makes longTime negative and shows the
        // row as expired.
        long deadLine=0;
        try {
            deadLine = MyUtils.getTimeStamp(bean.getDeadline());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long longTime = deadLine-System.currentTimeMillis();
        // No timer starts for a passed deadline, so the expired state is shown directly.
        if (longTime > 0) {
             CountDownTimer = new CountDownTimer(longTime, DateUtils.SECOND_IN_MILLIS) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {

                    // Whole hours, minutes and seconds left. For 90,061,000 ms this gives 25
                    // hours, 1 minute and 1 second, shown as 25, 01, 01, because hours are not
                    // wrapped at 24.
                    long hour = millisUntilFinished / DateUtils.HOUR_IN_MILLIS;
                    long minute = (millisUntilFinished-hour* DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
                    long second = (millisUntilFinished-hour* DateUtils.HOUR_IN_MILLIS-minute*DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;
                    if (hour < 10) {
                        holder1.deadline_hour_tv.setText("0" + hour);
                    }else {
                        holder1.deadline_hour_tv.setText(hour+"");
                    }
                    if (minute < 10) {
                        holder1.deadline_minute_tv.setText("0" + minute);
                    }else {
                        holder1.deadline_minute_tv.setText(minute+"");
                    }
                    if (second < 10) {
                        holder1.deadline_second_tv.setText("0" + second);
                    } else {
                        holder1.deadline_second_tv.setText(second+"");
                    }
                    // Status 0 hides the label while counting. Any other status shows the
                    // completed-or-cancelled text on every tick.
                    if (bean.getStatus() == 0) {
                        holder1.status_tv.setVisibility(View.GONE);
                    } else {
                        holder1.status_tv.setVisibility(View.VISIBLE);
                        holder1.status_tv.setText("已完成或取消");
                    }

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFinish() {
                    holder1.status_tv.setVisibility(View.VISIBLE);
                    holder1.status_tv.setText("已过期");
                }
            }.start();
            // The map entry lets updateFavorite and onDetachedFromRecyclerView cancel this timer,
            // and the holder copy lets the next bind or a recycle cancel it.
            countDownMap.put(position, CountDownTimer);
            holder1.countDownTimer = CountDownTimer;
        } else {
            // Shows 00:00:00 and the expired label. The holder's timer stays null from the cancel
            // step above.
            holder1.deadline_hour_tv.setText("00");
            holder1.deadline_minute_tv.setText("00");
            holder1.deadline_second_tv.setText("00");
            holder1.status_tv.setVisibility(View.VISIBLE);
            holder1.status_tv.setText("已过期");
        }
        // A favoritecancelled of 0 draws the selected star, and any other value draws the normal
        // one.
        if( bean.getFavoritecancelled()==0){
            holder1.isfarvirate_iv.setImageResource(R.mipmap.star_select);
        }else {
            holder1.isfarvirate_iv.setImageResource(R.mipmap.star_normal);
        }

        // The star and the row send the same position and bean to the listener, which tells them
        // apart by the view argument.
        holder1.isfarvirate_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemListener) {
                    onItemListener.onClick(position, v, bean);
                }
            }
        });
        holder1.address_tv.setText(bean.getAddress());
        holder1.tohelp_content_tv.setText(bean.getDescription());

        // A non-empty image URL is loaded by Glide, with a gray circle on failure. An empty one
        // shows the default user drawable.
        if(!StringUtils.isEmpty(bean.getUserimage())){
            Glide.with(context).load(bean.getUserimage()).error(R.drawable.gray_circle).into(holder1.userimg_iv);
        }else {
            holder1.userimg_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.user_map));
        }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemListener) {
                    onItemListener.onClick(position, v, bean);
                }
            }
        });

    }

        public interface RvNewsItemClickListener {
        void onClick(int position, View view, MyfavoriteBean.DataListBean bean);
    }
    private RvNewsItemClickListener onItemListener;

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Stops the timer of a holder going back to the pool, so an off-screen row stops ticking. The
     * map entry for its position is kept.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        MyViewHolder holder1 = (MyViewHolder) holder;
        if (holder1.countDownTimer != null) {
            holder1.countDownTimer.cancel();
            holder1.countDownTimer = null;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (int i = 0; i < countDownMap.size(); i++) {
            CountDownTimer timer = countDownMap.valueAt(i);
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownMap.clear();
    }

    /**
     * Reads dataList directly, so the list must not be null.
     */
    public int getItemCount(){
        return dataList.size();

    }
}
