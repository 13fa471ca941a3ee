/*
 * Shows one account's records and totals for a chosen month range, fetched through an injected
 * presenter. onCreate binds views, builds the Dagger component so the presenter reports back to a
 * MyGetDataHttps instance, then initData reads the account and type from the intent, sets a
 * default range, starts the first query and prepares the list and the month picker. Taps on the
 * start or end area set isStart and open the shared picker, whose callback checks the new month
 * against the other end, stores it and queries again. Each query shows a loading dialog that
 * either callback closes; only a success with items changes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerWaterRechageListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.WaterRechageListModule;
import com.zallatix.wmxt.business.mvp.contract.WaterRechageListContract;
import com.zallatix.wmxt.business.mvp.present.WaterRechageListPresenter;
import com.zallatix.wmxt.model.QueryUserSFUsageInfoByZlsnoBean;
import com.zallatix.wmxt.ui.adapter.WateRechageListAdapter;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WaterRechageListActivity extends BaseActivity
{
    /**
     * Package-private so the generated view binding can assign these; they are null until
     * ButterKnife.bind runs in onCreate.
     */
    TextView select_start_tv;
    TextView select_end_tv;
    RecyclerView recharge_lv;
    LinearLayout total_layout;
    TextView userno_tv;
    TextView total_amount_tv;
    TextView qfmoney_tv;
    TextView real_pay_money_tv;

    private WateRechageListAdapter adapter;

    /**
     * Account number from the NO_VALUE extra; shown in userno_tv and sent with every query.
     */
    private String currentCode = null;
    private String code = null;
    /**
     * Derived from the NO_TYPE_CODE extra: one known code gives "1", the other gives "0", and any
     * other code leaves it null, which is then passed to the presenter as is.
     */
    private String areaType = null;
    /**
     * Month strings of the current range; when one end is empty the picker stores a new selection
     * without querying.
     */
    private String startTime = "";
    private String endTime = "";
    private int currentPage = 1;
    private boolean mIsRefresh = false;


    /**
     * Package-private so the generated members injector can set it; it is null until init runs.
     */
    @Inject
    WaterRechageListPresenter presenter;

    private TimePickerView pvTime;

    /**
     * Set by onViewClicked just before the picker opens and read by the shared picker callback to
     * decide which end of the range the chosen month replaces.
     */
    private boolean isStart = true;

    /**
     * Empty list handed to the adapter at creation; later results reach the adapter through
     * updataList instead of being added here.
     */
    private List<QueryUserSFUsageInfoByZlsnoBean.ItemBean> showData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_water_rechage_list);
        ButterKnife.bind(this);
        // Order matters: init must inject the presenter before initData calls getData, and
        // initData needs the views ButterKnife has bound.
        init();
        initView();
        initData();
    }

    private void init()
    {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The MyGetDataHttps given to the module acts as the contract view, so every presenter
        // result comes back through its two methods.
        DaggerWaterRechageListComponent.builder().netComponent(netComponent).waterRechageListModule(new WaterRechageListModule(new MyGetDataHttps())).build().inject(this);
    }

    private void upDateUi(QueryUserSFUsageInfoByZlsnoBean bean)
    {

        // A result without an item list changes nothing, leaving the earlier totals, rows and
        // total_layout visibility as they were.
        if (bean.getItem() == null)
        {
            return;
        }
        total_layout.setVisibility(View.VISIBLE);
        userno_tv.setText(currentCode);
        total_amount_tv.setText(bean.getTotalWater()+"");
        qfmoney_tv.setText(bean.getTotalWaterAmount()+"元");
        real_pay_money_tv.setText(bean.getPayAmount()+"元");

        // initData calls getData before it creates the adapter, so a result arriving first still
        // fills the totals but skips the list.
        if (adapter != null)
        {
            adapter.updataList(bean.getItem());
        }
    }

    private void initData()
    {
        currentCode = getIntent().getStringExtra("NO_VALUE");
        code = getIntent().getStringExtra("NO_TYPE_CODE");
        if (code.equals("xt.zls.cq"))
        {
            areaType = "1";
        } else if (code.equals("xt.zls.cj"))
        {
            areaType = "0";
        }
        // Both ends come from getFormatMonth, and the picker compares these strings with
        // compareTo, so that format has to sort in the same order as the months.
        startTime = DateTimeUtil.getFormatMonth(DateTimeUtil.getDateBeforeMonthForDate(5));
        endTime = DateTimeUtil.getFormatMonth(DateTimeUtil.getCurrDate());

        select_start_tv.setText(startTime);
        select_end_tv.setText(endTime);

        getData(startTime,endTime);

        adapter = new WateRechageListAdapter(this, showData);
        adapter.setOnRvItemClickListener(new MyListClickListener());
        recharge_lv.setLayoutManager(new GridLayoutManager(this, 1));
        recharge_lv.setNestedScrollingEnabled(false);
        recharge_lv.setAdapter(adapter);
        // Built last; until then onViewClicked finds pvTime null and ignores taps on the range
        // areas.
        initCustomTimePicker();
    }

    /**
     * Item taps are accepted but do nothing.
     */
    private class MyListClickListener implements WateRechageListAdapter.onRvItemClickListener
    {
        @Override
        public void onClick(int position, View view, QueryUserSFUsageInfoByZlsnoBean.ItemBean itemBean)
        {

        }
    }

    private void initCustomTimePicker()
    {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Lower bound of the wheels; Calendar months count from 0, so the set call below picks
        // January.
        Calendar startDate = Calendar.getInstance();
        // endDate stays at now, so future months can't be picked.
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {//选中事件回调
                // Only the year and month wheels are shown, so the chosen date is reduced to a
                // month string before it is compared.
                String time = DateTimeUtil.getFormatMonth(date);

                if (isStart)
                {
                    // String comparison rejects a start later than the shown end, while an equal
                    // month passes; on rejection the toast appears and both the label and
                    // startTime stay unchanged.
                    if (!StringUtils.isEmpty(select_end_tv.getText().toString()) && time.compareTo(select_end_tv.getText().toString()) > 0)
                    {
                        Toast.makeText(WaterRechageListActivity.this, "开始月份不可大于结束月份", Toast.LENGTH_LONG).show();
                    } else
                    {
                        select_start_tv.setText(time);
                        startTime = time;
                        // With no end chosen yet, the new start is only stored and the query waits
                        // until both ends exist.
                        if (StringUtils.isEmpty(select_end_tv.getText().toString()) || StringUtils.isEmpty(endTime))
                        {
                            return;
                        } else
                        {
                            getData(startTime, endTime);
                        }
                    }
                } else
                {
                    // Mirror check for the end: a month earlier than the shown start is refused
                    // with the same message.
                    if (!StringUtils.isEmpty(select_start_tv.getText().toString()) && time.compareTo(select_start_tv.getText().toString()) < 0)
                    {
                        Toast.makeText(WaterRechageListActivity.this, "开始月份不可大于结束月份", Toast.LENGTH_LONG).show();
                    } else
                    {
                        select_end_tv.setText(time);
                        endTime = time;
                        if (StringUtils.isEmpty(select_start_tv.getText().toString()) || StringUtils.isEmpty(startTime))
                        {
                            return;
                        } else
                        {
                            getData(startTime, endTime);
                        }
                    }
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener()
                {//自定义布局
                    @Override
                    public void customLayout(View v)
                    {
                        // The custom dialog layout must contain tv_sure and tv_cancel, or
                        // findViewById returns null and setting the listener throws.
                        final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // returnData hands the wheels' value to the OnTimeSelectListener
                                // above, so the check and any new query run before the dialog
                                // closes; cancel dismisses with no callback.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    private void getData(String startTime, String endTime)
    {
        // Each call shows a loading dialog that both MyGetDataHttps methods dismiss, and it sends
        // the current account and areaType along with the given range.
        this.showDialog("加载中...");
        presenter.toqueryUserSFUsageInfoByZlsno(this, areaType, startTime, endTime, "3", currentCode);
    }

    private void initView()
    {
        setTopTitle("资料查询");
        getbtn_left().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Receives presenter outcomes; a failure only closes the dialog, so the screen keeps its
     * earlier data and msg is not shown.
     */
    private class MyGetDataHttps implements WaterRechageListContract.View
    {

        @Override
        public void upqueryUserSFUsageInfoByZlsnoSuccess(QueryUserSFUsageInfoByZlsnoBean results)
        {
            dismissDialog();
            upDateUi(results);
        }

        @Override
        public void getFailure(String msg)
        {
            dismissDialog();
        }
    }

    /**
     * Called by the view binding for both range areas; any other id falls through the switch and
     * does nothing.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.select_start_layout:
                isStart = true;
                if (pvTime != null)
                {
                    pvTime.show();
                }
                break;
            case R.id.select_end_layout:
                isStart = false;
                if (pvTime != null)
                {
                    pvTime.show();
                }
                break;
        }
    }
}
