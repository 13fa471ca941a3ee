/*
 * Lets the user choose a date range, either by picking the start and end dates in a
 * CustomDatePicker or through the three-month, six-month and one-year presets. Each bound is kept
 * twice: as Chinese-formatted label text, and as the startTime/endTime strings that the picker
 * reopens on and the search compares. Views are bound in onCreateView. Data, the picker and the
 * click listeners are set up in onActivityCreated, after onAttach has stored the context the
 * picker needs. The search only checks the order of the two dates and logs the result.
 */
package com.zallatix.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.sytalor.utils.StringUtils;

public class GjjAccountFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout rl_start_time;
    private RelativeLayout rl_end_time;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private RecyclerView rv_details;
    private Context context;
    /**
     * Set just before the picker opens and read in its callback, so one shared picker can serve
     * both fields.
     */
    private boolean selectStartTime;
    private CustomDatePicker customDatePicker;
    private Button one_year;
    private Button half_year;
    private Button three_month;
    private Button bt_search;
    private String startTime;
    private String endTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.gjj_acount_detail, container, false);
        initView(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // Builds the picker with the context from onAttach, and must run before initListener makes
        // the rows clickable; otherwise an early tap would reach a null picker.
        initTimeDiaLog();
        initListener();
    }

    /**
     * 数据初始化
     */
    private void initData(){
        //初始化起止时间为当前时间
        tv_start_time.setText(DateTimeUtil.getFormatDate_CN(new Date()));
        tv_end_time.setText(DateTimeUtil.getFormatDate_CN(new Date()));
        // Both bounds start at today, so a search made before any choice compares two equal dates.
        startTime=DateTimeUtil.getCurrDateStr();
        endTime=DateTimeUtil.getCurrDateStr();

    }
    /**
     * 日期选择器设置初始化
     */
    private void initTimeDiaLog(){
        // 日期格式为yyyy-MM-dd HH:mm
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(Date time) { // 回调接口，获得选中的时间

                if (selectStartTime){
                    tv_start_time.setText(DateTimeUtil.getFormatDate_CN(time));
                    startTime=DateTimeUtil.getFormatDate(time);
                }else{
                    tv_end_time.setText(DateTimeUtil.getFormatDate_CN(time));
                    endTime=DateTimeUtil.getFormatDate(time);
                }
            }
        }, "2010-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动

    }
    private void initListener(){
        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);
        one_year.setOnClickListener(this);
        half_year.setOnClickListener(this);
        three_month.setOnClickListener(this);
        bt_search.setOnClickListener(this);
    }

    /**
     * 选择起始时间
     */
    private void seletctStartTime(){
        selectStartTime=true;
        // Opens on startTime, or on today's date if startTime is empty.
        customDatePicker.show(StringUtils.isEmpty(startTime)?DateTimeUtil.getFormatDate(new Date()):startTime);

    }
    private void selectEndTime(){
        selectStartTime=false;
        customDatePicker.show(StringUtils.isEmpty(endTime)?DateTimeUtil.getFormatDate(new Date()):endTime);

    }
    private void initView(View view) {
        rl_start_time= (RelativeLayout) view.findViewById(R.id.rl_start_time);
        rl_end_time= (RelativeLayout) view.findViewById(R.id.rl_end_time);

        tv_start_time= (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time= (TextView) view.findViewById(R.id.tv_end_time);

        rv_details= (RecyclerView) view.findViewById(R.id.rv_details);

        one_year= (Button) view.findViewById(R.id.bt_one_year);
        half_year= (Button) view.findViewById(R.id.bt_half_year);
        three_month= (Button) view.findViewById(R.id.bt_three_month);
        bt_search= (Button) view.findViewById(R.id.bt_search);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_start_time:
                seletctStartTime();
                break;
            case R.id.rl_end_time:
                selectEndTime();
                break;
            case R.id.bt_half_year:
                setHalfYear();
                break;
            case R.id.bt_one_year:
                setOneYear();
                break;
            case R.id.bt_three_month:
                setThreeMonth();
                break;
            case R.id.bt_search:
                searchGjjAcountDetails();
                break;

        }
    }

    private void searchGjjAcountDetails(){
        //检测时间段
        if(DateTimeUtil.compare_date(startTime,endTime)==-1){
            //正常
            Log.e("Gjj","startTime"+startTime+".....endTime"+endTime);

        }else{
            Log.e("Gjj","歧视时间大于");
            //时间错误
        }
    }
    /**
     * A month value other than 3, 6 or 12 leaves startTime unchanged but still resets endTime to
     * today.
     */
    private void setStartAndEndTime(int month){

        switch (month){
            case 3:
                startTime=DateTimeUtil.getDateBeforeMonth(3);
                break;
            case 6:
                startTime=DateTimeUtil.getDateBeforeMonth(6);
                break;
            // 12 is handled as one year back through getDateBeforeYear, not as twelve months.
            case 12:
                startTime=DateTimeUtil.getDateBeforeYear(1);
                break;
        }

        endTime=DateTimeUtil.getCurrDateStr();
    }
    private void setThreeMonth(){
        resetEndTime();
        // The label and the startTime string come from separate calls. If one is changed and the
        // other is not, the date shown will differ from the date searched.
        tv_start_time.setText(DateTimeUtil.getFormatDate_CN(DateTimeUtil.getDateBeforeMonthForDate(3)));
        setStartAndEndTime(3);

    }
    private void setHalfYear(){
        resetEndTime();
        tv_start_time.setText(DateTimeUtil.getFormatDate_CN(DateTimeUtil.getDateBeforeMonthForDate(6)));
        setStartAndEndTime(6);

    }

    private void setOneYear(){
        resetEndTime();
        tv_start_time.setText(DateTimeUtil.getFormatDate_CN(DateTimeUtil.getDateBeforeYearForDate(1)));
        setStartAndEndTime(12);

    }

    /**
     * Updates only the label; setStartAndEndTime sets the endTime string.
     */
    private void resetEndTime(){
        tv_end_time.setText(DateTimeUtil.getFormatDate_CN(new Date()));

    }
}
