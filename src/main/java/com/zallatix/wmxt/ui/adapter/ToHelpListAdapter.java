/*
 * Binds a list of help-request items to RecyclerView rows, each showing the poster's image,
 * reward, scene, distance in kilometres, address, description, a favourite star and a live
 * hours/minutes/seconds countdown to the item's deadline. onBindViewHolder parses the deadline and
 * starts a one-second CountDownTimer per row. It records that timer both on the view holder and in
 * countDownMap under the row position, so a rebind can stop the holder's old timer and
 * updateFavorite or cancelAllTimers can stop every recorded one. Star taps and row taps both go to
 * the same RvNewsItemClickListener, which receives the position, the tapped view and the item.
 * Callers change favourite state through upFavorite and swap whole lists through updataList or
 * addFooterList, and each of these redraws all rows.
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
import com.zallatix.wmxt.model.ToHelpListPageBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CircleImageView;

import java.text.ParseException;
import java.util.List;

public class ToHelpListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Context context;
    private List<ToHelpListPageBean.DataListBean> dataList;
    /**
     * Caches the row's views. countDownTimer holds the timer last started for whatever item this
     * holder currently shows, so the next bind can stop it before reusing the views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView userimg_iv;
        private TextView address_tv,reward_tv,tohelp_content_tv,scence_tv,forward_tv,deadline_second_tv,deadline_minute_tv,deadline_hour_tv,status_tv;
        private ImageView isfarvirate_iv;
        CountDownTimer countDownTimer;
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
    public ToHelpListAdapter(Context mActivity, List<ToHelpListPageBean.DataListBean> dataList ){
        context = mActivity;
        this.dataList = dataList;
    }

    /**
     * Set by upFavorite to the last position whose favourite state changed; it is -1 before any
     * such call.
     */
    private  int position = -1;
    /**
     * Timers keyed by the adapter position they were started for. Binding the same position again
     * replaces the entry, so only the newest timer per position is reachable here.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    /**
     * Stops every recorded countdown before redrawing all rows. The rebind then starts fresh
     * timers for the rows that get bound again, so old timers stop writing into the redrawn views.
     */
    public void updateFavorite() {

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
     * Cancels each recorded timer without redrawing or emptying the map. Rows keep their last
     * shown countdown text until they are bound again.
     */
    public void  cancelAllTimers(){


        if (countDownMap == null)  return;
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * A favoritecancelled of 1 clears the item's favourite flag, and any other value sets it.
     * position must index dataList, since List.get throws for an out-of-range index.
     */
    public void upFavorite(int favoritecancelled,int position) {

        this.position = position;
        if(favoritecancelled==1){
            dataList.get(position).setIsFavorite(false);
        }else {
            dataList.get(position).setIsFavorite(true);
        }
        notifyDataSetChanged();
    }


    /**
     * Replaces the backing list reference rather than copying it, so later changes the caller
     * makes to that list show up at the next redraw.
     */
    public void  updataList(List<ToHelpListPageBean.DataListBean> dataList){

        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Works like updataList: the caller passes the full list with the new page already in it, not
     * just the new items.
     */
    public void addFooterList(List<ToHelpListPageBean.DataListBean> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_startlist_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        // Holders always come from onCreateViewHolder below, so the cast to MyViewHolder holds.
        final MyViewHolder holder1 = (MyViewHolder) holder;
        final ToHelpListPageBean.DataListBean  bean = dataList.get(position);
        // A reused holder may still be running the timer of the item it showed before. Cancelling
        // it stops that timer from overwriting this row's countdown.
        if (holder1.countDownTimer != null) {
            holder1.countDownTimer.cancel();
        }
        // A zero reward leaves reward_tv empty.
        if(bean.getReward()!=0){
            holder1.reward_tv.setText(bean.getReward()+"元");
        }else {
            holder1.reward_tv.setText("");
        }

        holder1.scence_tv.setText(bean.getSceneName());
        // Distance is divided by 1000 and rounded to one decimal. For 2345, 2345 / 1000.0 * 10.0 =
        // 23.45 rounds to 23, and 23 / 10.0F = 2.3, shown as 2.3 followed by the kilometre unit.
        holder1.forward_tv.setText( Math.round(bean.getDistance() / 1000.0 * 10.0) / 10.0F+"公里");
        // If the deadline fails to parse, deadLine stays 0, so longTime comes out negative and the
        // row takes the expired branch.
        long deadLine=0;
        try {
            deadLine = MyUtils.getTimeStamp(bean.getDeadline());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long longTime = deadLine-System.currentTimeMillis();
        // No timer starts for a deadline that has already passed, so that row is marked expired
        // directly below.
        if (longTime > 0) {
            holder1.countDownTimer = new CountDownTimer(longTime, DateUtils.SECOND_IN_MILLIS) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {

                    // Splits the remaining milliseconds into whole hours, minutes and seconds. For
                    // 3,725,000 ms, hour is 1, minute is (3,725,000 - 3,600,000) / 60,000 = 2 and
                    // second is (125,000 - 120,000) / 1,000 = 5, shown as 01, 02, 05.
                    long hour = millisUntilFinished / DateUtils.HOUR_IN_MILLIS;
                    long minute = (millisUntilFinished-hour* DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
                    long second = (millisUntilFinished-hour* DateUtils.HOUR_IN_MILLIS-minute*DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;
                    // Each part below 10 gets a leading zero, so every field shows at least two
                    // digits.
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
                    // Task type 0 hides the status label while counting. Any other type shows the
                    // completed text on every tick while the countdown keeps running.
                    if (bean.getTaskType() == 0) {
                        holder1.status_tv.setVisibility(View.GONE);
                    } else {
                        holder1.status_tv.setVisibility(View.VISIBLE);
                        holder1.status_tv.setText("已完成");
                    }

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFinish() {
                    holder1.status_tv.setVisibility(View.VISIBLE);
                    holder1.status_tv.setText("已过期");
                }
            }.start();
            // Registering under the position lets updateFavorite and cancelAllTimers reach this
            // timer later.
            countDownMap.put(position, holder1.countDownTimer);
        }else {
            // Shows 00:00:00 with the expired label. Nothing new is stored in countDownMap for
            // this position.
            holder1.deadline_hour_tv.setText("00");
            holder1.deadline_minute_tv.setText("00");
            holder1.deadline_second_tv.setText("00");
            holder1.status_tv.setVisibility(View.VISIBLE);
            holder1.status_tv.setText("已过期");
        }
        if(bean.isIsFavorite()){
            holder1.isfarvirate_iv.setImageResource(R.mipmap.star_select);
        }else {
            holder1.isfarvirate_iv.setImageResource(R.mipmap.star_normal);
        }

        // Captures this bind's position and bean. The star and the whole row report to the same
        // listener, which tells them apart by the view argument.
        holder1.isfarvirate_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemListener) {
                    onItemListener.onClick(position, v, bean);
                }
            }
        });
        holder1.address_tv.setText(bean.getTaskAddress());
        holder1.tohelp_content_tv.setText(bean.getTaskDescription());

        // A non-empty image URL is loaded by Glide, with a gray circle if loading fails. An empty
        // one shows the default user drawable.
        if(!StringUtils.isEmpty(bean.getUserImage())){
            Glide.with(context).load(bean.getUserImage()).error(R.drawable.gray_circle).into(holder1.userimg_iv);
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

        /**
         * Callback for row and star taps; position is the adapter position at the time the row was
         * bound.
         */
        public interface RvNewsItemClickListener {
        void onClick(int position, View view,ToHelpListPageBean.DataListBean bean);
    }
    private RvNewsItemClickListener onItemListener;

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Reads dataList directly, so the list passed in must not be null.
     */
    public int getItemCount(){
        return dataList.size();

    }
}
