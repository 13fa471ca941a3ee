/*
 * Lets the user pick one time slot with a doctor over the next seven days, choose a patient, and
 * go on to RegisteredActivity. onCreate reads the doctor and hospital details from the intent,
 * builds seven date keys, and asks the presenter for the doctor's plan. The JSON callback turns
 * each day's array into one RightAppointmentTimeBean, and setTagAction puts a header row in front
 * of each day. Tapping a slot marks it as chosen, and positionx and positiony record which one.
 * The patient arrives through an EventBus FrequentBackEvent, and the confirm button needs both a
 * patient and a slot.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAppointmentTimeComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AppointmentTimeModule;
import com.zallatix.wmxt.business.mvp.contract.AppointmentTimeContract;
import com.zallatix.wmxt.business.mvp.present.AppointmentTimePresenter;
import com.zallatix.wmxt.event.FrequentBackEvent;
import com.zallatix.wmxt.model.BindingHealthCardListBean;
import com.zallatix.wmxt.model.RightAppointmentTimeBean;
import com.zallatix.wmxt.model.ToFindDoctorBean;
import com.zallatix.wmxt.model.UpFindDoctorPlanBean;
import com.zallatix.wmxt.ui.adapter.RightAppointmentTimeAdapter;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：预约时间Activity
 * project name：wmxt
 */
public class AppointmentTimeActivity extends BaseActivity{
    @Inject
    AppointmentTimePresenter presenter;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.tv_chief_physician)
    TextView tv_chief_physician;
    @BindView(R.id.tv_registration)
    TextView tv_registration;
    @BindView(R.id.rl_msg)
    RecyclerView rl_msg;
    @BindView(R.id.tv_determine)
    TextView tv_determine;
    @BindView(R.id.tv_visit_name)
    TextView tv_visit_name;
    @BindView(R.id.rl_visit_name)
    RelativeLayout rl_visit_name;
    @BindView(R.id.rl_add_name)
    RelativeLayout rl_add_name;
    /**
     * Read from the intent in initData, then sent with the plan request and forwarded to
     * RegisteredActivity.
     */
    String hospitalcode, officecode, doccode;
    private String officename, orgname;
    private ToFindDoctorBean.RespListBean mbean;
    private RightAppointmentTimeAdapter adapter;
    /**
     * Holds one entry per day, filled by the network callback; click indices map back into this
     * list.
     */
    private List<RightAppointmentTimeBean> rightRecyclerData = new ArrayList<>();
    private BindingHealthCardListBean.HealthCardInfoListBean healthCardInfoListBean;
    private String today = DateTimeUtil.getFormatDate(DateTimeUtil.getCurrDate());
    /**
     * dateList holds each day in the form used as its header name, and showdata holds the keys
     * looked up in the response; both have seven entries in the same day order.
     */
    private List<String> dateList = new ArrayList<>();
    private List<String> showdata = new ArrayList<>();
    /**
     * jsonArray1 holds the array for the day being parsed at that moment.
     */
    private JSONArray jsonArray1;
    private JSONArray jsonArray2;
    private JSONArray jsonArray3;
    private JSONArray jsonArray4;
    private JSONArray jsonArray5;
    private JSONArray jsonArray6;
    private JSONArray jsonArray7;
    /**
     * positionx is the day index and positiony the slot index of the chosen slot, with -1 meaning
     * none. read becomes 1 once any slot has been chosen.
     */
    private int positionx = -1, positiony = -1, read = 0;
    private String nextTagName;
    private String currentTagName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_appointment_time);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can receive the chosen
        // patient.
        EventBus.getDefault().register(this);
        init();
        initView();
        initData();
        // Uses doccode, hospitalcode and officecode, which initData has just read, so it must
        // follow initData.
        initpresenter();
        initDateList();
    }

    /**
     * The response callback reads showdata and dateList by index, so both must hold all seven days
     * for the parse to line up.
     */
    private void initDateList() {
        String dateTime="";
        // The first pass uses today as it is. Each later pass steps one day forward from the
        // previous dateTime, giving seven consecutive days.
        for (int i = 1; i <= 7; i++) {
            if(i==1){
                dateTime=today;
                dateList.add(DateTimeUtil.changeDateFormatTime(dateTime));
                showdata.add(today);
            }else {
                    dateTime=DateTimeUtil.getDateAfterDay(dateTime);
                    dateList.add(DateTimeUtil.changeDateFormatTime(dateTime));
                    showdata.add(DateTimeUtil.changeDateFormatshowTime(dateTime));
            }
        }
    }

    private void initpresenter() {
        showDialog("加载中...");
        presenter.toFindDoctorPlan(this, doccode, hospitalcode, officecode);
    }

    private void initData() {
        // The intent must carry a "ToFindDoctor" extra; without it mbean is null and the
        // getDocname call below throws.
        mbean = (ToFindDoctorBean.RespListBean) getIntent().getSerializableExtra("ToFindDoctor");
        hospitalcode = getIntent().getStringExtra("hospitalcode");
        officecode = getIntent().getStringExtra("officecode");
        doccode = getIntent().getStringExtra("doccode");
        officename = getIntent().getStringExtra("officename");
        orgname = getIntent().getStringExtra("orgname");
        if (!StringUtils.isEmpty(mbean.getDocname())) {
            tv_doctor_name.setText(mbean.getDocname());
        } else {
            tv_doctor_name.setText("");
        }
        if (!StringUtils.isEmpty(mbean.getDocjobname())) {
            tv_chief_physician.setText(mbean.getDocjobname());
        } else {
            tv_chief_physician.setText("");
        }
        // When there is no price, the label still shows, just without an amount.
        if (!StringUtils.isEmpty(mbean.getPrice())) {
            tv_registration.setText("挂号费：¥" + mbean.getPrice());
        } else {
            tv_registration.setText("挂号费：¥");
        }
    }

    private void initView() {
        setTopTitle("预约时间");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent component = BaseApplication.get(this).getNetComponent();
        DaggerAppointmentTimeComponent.builder()
                .netComponent(component)
                .appointmentTimeModule(new AppointmentTimeModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    /**
     * 初始化适配器
     */
    private void setadapterMoreModule() {
        // setTagAction returns null for an empty list, so the adapter then gets null instead of
        // rows.
        adapter = new RightAppointmentTimeAdapter(this, setTagAction(rightRecyclerData));
        adapter.setOnItemClickListener(new MyItemClickListener());
        rl_msg.setLayoutManager(new GridLayoutManager(this, 1));
        rl_msg.setAdapter(adapter);
    }
    //在每个分组前插入标题项（tag 11），分组内容项标记为 tag 1
    private List<RightAppointmentTimeBean> setTagAction(List<RightAppointmentTimeBean> list) {
        // Example: categories [A, A, B] give [header A, A1, A2, header B, B1]. The same item
        // objects are reused with their tag set in place, and new header objects are made on each
        // call.
        if (list == null || list.size() == 0) { return null; }
        List<RightAppointmentTimeBean> rightList = new ArrayList<>();
        // Prefixing "" turns a null category name into the text "null", so the equals check below
        // cannot throw.
        currentTagName = "" + list.get(0).getCategoryName();
        nextTagName=null;
        RightAppointmentTimeBean title = new RightAppointmentTimeBean(0, currentTagName);
        title.setTag(11);
        rightList.add(title);
        for (int i = 0; i < list.size(); i++) {
            nextTagName = "" + list.get(i).getCategoryName();
            if (currentTagName.equals(nextTagName)) {
                list.get(i).setTag(1);
                rightList.add(list.get(i));
            } else {
                currentTagName = nextTagName;
                RightAppointmentTimeBean rbean = new RightAppointmentTimeBean(0, currentTagName);
                rbean.setTag(11);
                rightList.add(rbean);

                list.get(i).setTag(1);
                rightList.add(list.get(i));
            }

        }
        return rightList;
    }
    /**
     * Adapter的item点击事件
     */
    private class MyItemClickListener implements RightAppointmentTimeAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int mposition, int pos,UpFindDoctorPlanBean bean) {
            // Each day here has its own category name, so the rows alternate header, day: row 2k+1
            // is day k. Example: mposition 5 gives (5-1)/2 = 2, the third day. Clearing the
            // previous slot first keeps only one slot marked.
            if(read==1){
                rightRecyclerData.get(positionx).getBeans().get(positiony).setAppoinment(false);
                rightRecyclerData.get((mposition-1) / 2).getBeans().get(pos).setAppoinment(true);
            }else {
              read=1;
                rightRecyclerData.get((mposition-1) / 2).getBeans().get(pos).setAppoinment(true);
            }
            positionx=(mposition-1) / 2;
            positiony=pos;
            // Rebuilds the tagged list from scratch so that the adapter sees the changed flags.
            adapter.updataList(setTagAction(rightRecyclerData));
        }
    }

    /**
     * 网络请求的回调接口类
     */
    private class MyGetDataHttps implements AppointmentTimeContract.View {
        @Override
        public void upFindDoctorPlanSuccess(JSONObject jsonObject) {
            dismissDialog();
            try {
                // Expects a "resp" object with one array for each showdata key. A missing key
                // throws JSONException, and any days parsed before it stay in rightRecyclerData
                // while no adapter is set.
                JSONObject object=jsonObject.getJSONObject("resp");
                   for(int i=0;i<showdata.size();i++){
                       jsonArray1=object.getJSONArray(showdata.get(i));
                       List<UpFindDoctorPlanBean> mlist=new ArrayList<>();
                       for(int pos=0;pos<jsonArray1.length();pos++){
                           // Each element is turned back into a JSON string and parsed by Gson
                           // into a slot bean, and every slot starts out unchosen.
                           UpFindDoctorPlanBean bean = new Gson().fromJson(jsonArray1.get(pos).toString(),UpFindDoctorPlanBean.class);
                           // A null result is still added to the list; only the flag reset is
                           // skipped for it.
                           if(bean != null){
                               bean.setAppoinment(false);
                           }
                           mlist.add(bean);
                       }
                       // The day index and the dateList entry become the bean's id and category
                       // name, so setTagAction gives each day its own header.
                       rightRecyclerData.add(new RightAppointmentTimeBean(i,dateList.get(i),mlist));
                   }
                   // The adapter is created only after all seven days have been parsed.
                   setadapterMoreModule();
            } catch (JSONException e) {
                e.printStackTrace();
                MyUtils.showCenterToast(AppointmentTimeActivity.this, "加载失败");
            }

        }

        @Override
        public void getFailure(String str) {
            dismissDialog();
            MyUtils.showCenterToast(AppointmentTimeActivity.this, str);
        }
    }

    @OnClick({R.id.tv_determine, R.id.rl_visit_name, R.id.rl_add_name, R.id.ll_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_determine:
                // A patient is checked for first, then a chosen slot.
                if (healthCardInfoListBean == null) {
                    MyUtils.showCenterToast(AppointmentTimeActivity.this, "请添加就诊人");
                    return;
                }
                if(read==1){
                    // Reads the chosen slot again from rightRecyclerData using the indices saved
                    // by the click listener.
                    UpFindDoctorPlanBean bean=rightRecyclerData.get(positionx).getBeans().get(positiony);
                    Intent intent= new Intent(this,RegisteredActivity.class);
                    intent.putExtra("data",bean);
                    intent.putExtra("health",healthCardInfoListBean);
                    intent.putExtra("hospitalcode", hospitalcode);
                    intent.putExtra("officecode", officecode);
                    intent.putExtra("doccode", doccode);
                    intent.putExtra("officename", officename);
                    intent.putExtra("orgname", orgname);
                    startActivity(intent);
                }else {
                    MyUtils.showCenterToast(AppointmentTimeActivity.this, "请选择时间段");
                }
                break;
            case R.id.rl_add_name:
            case R.id.rl_visit_name:
                // Opens FrequentlyActivity without the "start" extra; the patient picked there
                // comes back through onEvent.
                startActivity(new Intent(this,FrequentlyActivity.class));
                break;
        }
    }
    /**
     * With POSTING the handler runs on the thread that posted the event, and it changes views, so
     * the event has to be posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(FrequentBackEvent frequentBackEvent) {
        rl_visit_name.setVisibility(View.VISIBLE);
        rl_add_name.setVisibility(View.GONE);
        tv_visit_name.setText(frequentBackEvent.bean.getUser().getUsername());
        // Setting this makes the confirm button go past its patient check.
        healthCardInfoListBean=frequentBackEvent.bean;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
