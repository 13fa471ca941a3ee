/*
 * Shows one task's details and lets the user accept it, toggle it as a favorite, call its contact,
 * write a review, and preview or save its pictures. onCreate injects the presenter with a
 * MyGetDataHttps as its view, then asks the presenter to load the task named by the "taskId"
 * extra. Each presenter call is preceded by a loading dialog, and each callback in MyGetDataHttps
 * dismisses it. upOrderDetailsSuccess fills the labels, keeps the bean in showdata for later
 * clicks, starts the deadline countdown and builds the picture grid. A favorite change reloads the
 * whole task through initData.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerOrderDetailsComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.OrderDetailsModule;
import com.zallatix.wmxt.business.mvp.contract.OrderDetailsContract;
import com.zallatix.wmxt.business.mvp.present.OrderDetailsPresenter;
import com.zallatix.wmxt.model.TaskDetailBean;
import com.zallatix.wmxt.ui.adapter.LinggongImageItemAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.FileUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.iml.onUpSuccessClick;

import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.event.PhotoOnLongClick;
import me.iwf.photopicker.event.PhotoOnLongClickManager;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Filled in by the Dagger injection in init; it is null before init runs, so init must come
     * before initData.
     */
    @Inject
    OrderDetailsPresenter presenter;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_remuneration)
    TextView tv_remuneration;
    @BindView(R.id.tv_standoff_distance)
    TextView tv_standoff_distance;
    @BindView(R.id.tv_number_order)
    TextView tv_number_order;
    @BindView(R.id.tv_type_order)
    TextView tv_type_order;
    @BindView(R.id.tv_address_order)
    TextView tv_address_order;
    @BindView(R.id.tv_help_order)
    TextView tv_help_order;
    @BindView(R.id.layout_order)
    LinearLayout layout_order;
    @BindView(R.id.layout_order_before)
    LinearLayout layout_order_before;
    @BindView(R.id.deadline_hour_tv)
    TextView deadline_hour_tv;
    @BindView(R.id.deadline_minute_tv)
    TextView deadline_minute_tv;
    @BindView(R.id.deadline_second_tv)
    TextView deadline_second_tv;
    @BindView(R.id.tv_deadline_order)
    TextView tv_deadline_order;
    @BindView(R.id.ll_deadline)
    LinearLayout ll_deadline;
    @BindView(R.id.ll_deadline2)
    LinearLayout ll_deadline2;


    /**
     * Holds the running countdown so that later code can cancel it.
     */
    private CountDownTimer CountDownTimer;

    @BindView(R.id.rv_order_details)
    RecyclerView rv_order_details;
    /**
     * Replaced by each loaded bean; until the first load finishes it is an empty bean, so the
     * favorite, review and contact clicks read its default values.
     */
    private TaskDetailBean showdata = new TaskDetailBean();
    /**
     * Shared by reference with the grid adapter and PhotoPreview; each load clears and refills
     * this same list instead of creating a new one.
     */
    private ArrayList<String> Pictures = new ArrayList<>();
    /**
     * If the extra is missing, initData starts no load and the labels stay at their layout
     * defaults.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Order matters: views are bound first, then the presenter is injected, then the load uses
        // both.
        init();
        initData();
        initpresenter();
        initLongClickManager();
    }

    private void initLongClickManager() {
        PhotoOnLongClickManager manager = PhotoOnLongClickManager.getInstance();
        // The long-press menu built in MyClcikListener has a single entry, the save option, so
        // position 0 means save; the pressed photo's URL goes to FileUtil.getBitmap, which reports
        // its result to MySaveImageListener.
        manager.setOnLongClickListener(new PhotoOnLongClick() {
            @Override
            public void sendOnLongClick(int position, String url) {
                if (position == 0 && !TextUtils.isEmpty(url)) {
                    FileUtil.getBitmap(OrderDetailsActivity.this, url, new MySaveImageListener());
                }
            }
        });

    }

    /**
     * Also serves as the reload after a favorite change; each call opens a new loading dialog that
     * upOrderDetailsSuccess or getFailure dismisses.
     */
    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        if (taskId != null) {
            showDialog("加载中...");
            presenter.toOrderDetails(this, taskId);
        }
    }

    private void init() {

        // The component is built from the application's shared NetComponent and from a module that
        // holds a new MyGetDataHttps, then it injects presenter.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerOrderDetailsComponent.builder()
                .netComponent(netComponent)
                .orderDetailsModule(new OrderDetailsModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    @OnClick({R.id.tv_receiving_orders, R.id.iv_back, R.id.iv_collection, R.id.rl_contact_help_order, R.id.tv_evaluate_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receiving_orders:
                showDialog("加载中...");
                presenter.toTaccept(this, taskId);
                break;

            case R.id.iv_collection:
                showDialog("加载中...");
                // Sends 1 when the task is already a favorite and 0 when it is not;
                // updateFavoriteSuccess shows the saved toast for 0 and the removed toast for any
                // other value.
                if (showdata.isIsFavorite()) {
                    presenter.todateFavorite(this, 1, showdata.getTaskId());
                } else {
                    presenter.todateFavorite(this, 0, showdata.getTaskId());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_evaluate_order:
                Intent intent = new Intent(this, CommentActivty.class);
                intent.putExtra("isAppend", 0);
                intent.putExtra("taskId", showdata.getTaskId());
                startActivity(intent);
                break;
            case R.id.rl_contact_help_order:
                phone(showdata.getPhone());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the views after the activity is destroyed.
        if (CountDownTimer != null) {
            CountDownTimer.cancel();
        }
    }

    private void initpresenter() {
    }

    /**
     * Opens the full-screen preview of all loaded pictures at the tapped index, with deletion
     * turned off and a one-entry long-press list.
     */
    private class MyClcikListener implements LinggongImageItemAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos) {
            ArrayList<String> list = new ArrayList<>();
            list.add("保存");
            PhotoPreview.builder()
                    .setPhotos(Pictures)
                    .setCurrentItem(pos)
                    .setShowDeleteButton(false)
                    .setShowToolbar(true)
                    .setOnLongClickListData(list)
                    .start(OrderDetailsActivity.this);
        }
    }

    /**
     * Receives the presenter's results on behalf of the activity, which is why each method
     * dismisses the loading dialog opened before the matching request.
     */
    private class MyGetDataHttps implements OrderDetailsContract.View {
        @Override
        public void upOrderDetailsSuccess(TaskDetailBean bean) {
            dismissDialog();
            if (null != Pictures) {
                Pictures.clear();
            }
            // Stored before the labels are set so that later clicks use this load's task id, phone
            // and favorite flag.
            showdata = bean;
            tv_remuneration.setText(bean.getReward() + "元");
            // Distance arrives in metres and is shown in kilometres with one decimal; 2345 becomes
            // 2.345, times 10 is 23.45, which rounds to 23 and then divides to 2.3.
            tv_standoff_distance.setText(Math.round(bean.getDistance() / 1000.0 * 10.0) / 10f + "公里");
            // When a field is null its label is left as it was, so on a reload a missing field
            // keeps the previous value.
            if (bean.getUserAddress() != null) {
                tv_address_order.setText("地址：" + bean.getUserAddress());
            }
            if (bean.getSceneName() != null) {
                tv_type_order.setText("求助类型： " + bean.getSceneName());
            }
            if (bean.getTaskNo() != null) {
                tv_number_order.setText("订单号：" + bean.getTaskNo());
            }
            if (bean.getDeadline() != null) {
                tv_deadline_order.setText("截止时间：" + bean.getDeadline());
            }
            if (bean.getContent() != null) {
                tv_help_order.setText(bean.getContent());
            }
            if (showdata.isIsFavorite()) {
                iv_collection.setImageResource(R.mipmap.star_select);
            } else {
                iv_collection.setImageResource(R.mipmap.star_normal);
            }
            // If parsing fails, deadTime stays 0, l turns negative and the screen goes straight to
            // the expired layout.
            long deadTime = 0;
            try {
                deadTime = MyUtils.getTimeStamp(bean.getDeadline());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long l = deadTime - System.currentTimeMillis();
            // A reload (e.g. after a favorite toggle) stops the previous load's countdown first.
            if (CountDownTimer != null) {
                CountDownTimer.cancel();
            }
            if (l > 0) {
                // Ticks once a second for the l milliseconds that remain before the deadline.
                CountDownTimer = new CountDownTimer(l, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into hours, minutes and seconds; 3,725,000 ms
                        // gives 1 hour, 125,000 ms left so 2 minutes, then 5 seconds, shown as
                        // "01", "02", "05", while hours of 100 or more are shown in full.
                        long hour = millisUntilFinished / (60 * 60 * 1000);
                        long minute = (millisUntilFinished - hour * (60 * 60 * 1000)) / (60 * 1000);
                        long second = (millisUntilFinished - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                        if (hour < 10) {
                            deadline_hour_tv.setText("0" + hour);
                        } else {
                            deadline_hour_tv.setText("" + hour);
                        }
                        if (minute < 10) {
                            deadline_minute_tv.setText("0" + minute);
                        } else {
                            deadline_minute_tv.setText("" + minute);
                        }
                        if (second < 10) {
                            deadline_second_tv.setText("0" + second);
                        } else {
                            deadline_second_tv.setText("" + second);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out, the countdown row is swapped for the expired row,
                        // the same swap as for a deadline already in the past.
                        ll_deadline2.setVisibility(View.VISIBLE);
                        ll_deadline.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                ll_deadline2.setVisibility(View.VISIBLE);
                ll_deadline.setVisibility(View.GONE);
            }

            // The grid is rebuilt only when the bean has at least one picture, and each rebuild
            // sets a new adapter and a new three-column layout manager.
            if (bean.getPictures().size() > 0) {
                for (int i = 0; i < bean.getPictures().size(); i++) {
                    Pictures.add(bean.getPictures().get(i));
                }
                LinggongImageItemAdapter adapter = new LinggongImageItemAdapter(OrderDetailsActivity.this, Pictures);
                adapter.setOnItemClickListener(new MyClcikListener());
                rv_order_details.setLayoutManager(new GridLayoutManager(OrderDetailsActivity.this, 3));

                // 12 dp is converted to pixels for the current screen density and used as the
                // spacing between grid cells.
                int spacingInPixels = DisplayUtil.dip2px(OrderDetailsActivity.this, 12);
                // A reload (e.g. after a favorite toggle) replaces the previous load's spacing
                // instead of adding to it.
                if (rv_order_details.getItemDecorationCount() > 0) {
                    rv_order_details.removeItemDecorationAt(0);
                }
                rv_order_details.addItemDecoration(new GridSpaceItemDecoration(Pictures.size(), 0, 0,  spacingInPixels,spacingInPixels));
                rv_order_details.setAdapter(adapter);
            }

        }

        @Override
        public void updateFavoriteSuccess(int favoritecancelled) {
            if (favoritecancelled == 0) {
                MyUtils.showCenterToast(OrderDetailsActivity.this, "已收藏");
            } else {
                MyUtils.showCenterToast(OrderDetailsActivity.this, "取消收藏");
            }
            dismissDialog();
            // Reloading refreshes showdata, which makes the star icon and the next toggle's flag
            // match the server.
            initData();
        }

        @Override
        public void toTacceptSuccess(TaskDetailBean bean) {
            dismissDialog();
            // Accepting hides the accept panel and shows the panel for an accepted order, without
            // reloading the task.
            layout_order.setVisibility(View.GONE);
            layout_order_before.setVisibility(View.VISIBLE);
        }


        @Override
        public void getFailure(String failure) {
            // Any presenter failure just closes the dialog and shows the message; the screen keeps
            // its current content.
            dismissDialog();
            MyUtils.showCenterToast(OrderDetailsActivity.this, failure);
        }

    }

    /**
     * 图片保存监听
     */
    private class MySaveImageListener implements onUpSuccessClick {
        @Override
        public void onSuccess(final boolean isSucceed) {
            // Called on FileUtil.getBitmap's download thread, so the toast is shown from the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSucceed) {
                        MyUtils.showCenterToast(OrderDetailsActivity.this, "保存成功");
                    } else {
                        MyUtils.showCenterToast(OrderDetailsActivity.this, "保存失败");
                    }
                }
            });

        }
    }

}
