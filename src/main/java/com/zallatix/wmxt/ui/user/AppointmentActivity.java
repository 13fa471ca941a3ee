/*
 * Shows the list of hospitals the user can book an appointment at. onCreate binds the views and
 * builds a Dagger component whose module gets an inner MyGetDataHttps callback. It then asks the
 * injected presenter for hospital data while a loading dialog is up. The callback hides the
 * dialog, switches between the empty view and the list, and creates or refreshes the adapter.
 * Tapping a row opens DepartmentActivity with that hospital's code and name, and the header
 * buttons close the screen, show a centred popup, or open FrequentlyActivity.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.zallatix.wmxt.business.biz.components.DaggerAppointmentComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AppointmentModule;
import com.zallatix.wmxt.business.mvp.contract.AppointmentContract;
import com.zallatix.wmxt.business.mvp.present.AppointmentPresenter;
import com.zallatix.wmxt.model.ToHospitalInfoBean;
import com.zallatix.wmxt.ui.adapter.AppointmentAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.AppointmentDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * description ：预约界面Activity
 * project name：wmxt
 */
public class AppointmentActivity extends BaseActivity{
    /**
     * Set by the Dagger component built in init(), and null before that call.
     */
    @Inject
    AppointmentPresenter presenter;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.right_menu_tv)
    TextView right_menu_tv;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Created on the first successful load and reused for every later load.
     */
    AppointmentAdapter adapter;
    /**
     * A popup built once in initDialog and shown from the right-hand header menu.
     */
    private AppointmentDialog moreDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        // Must run before the init steps, because the network callbacks and the click handler use
        // these bound fields.
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        // Must come after init(), which injects presenter; called earlier it would dereference a
        // null field.
        initpresenter();
        initDialog();
    }

    private void initDialog() {
        moreDialog = new AppointmentDialog(this, new AppointmentDialog.CommonDialogClickListener() {
            @Override
            public void OnCommonDialogClickOk() {

            }

            @Override
            public void OnCommonDialogClickCancel() {

            }
        });
    }

    private void initpresenter() {
        // Both the success callback and the failure callback dismiss this dialog.
        showDialog("加载中...");
        presenter.toHospitalInfo(this);
    }

    private void init() {
        NetComponent component = BaseApplication.get(this).getNetComponent();
        // The module gets a new MyGetDataHttps, so the presenter reports its results to that inner
        // class, which updates this activity's views.
        DaggerAppointmentComponent.builder()
                .netComponent(component)
                .appointmentModule(new AppointmentModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private void initData() {
    }

    private void initView() {
    }
    /**
     * 设置医院列表的适配器
     *
     * @param dataList 列表对象集
     */
    private void setListAdapter(List<ToHospitalInfoBean.RespListBean> dataList) {

        // Later loads only swap the data, so the layout manager and click listener are set once.
        if (adapter != null) {
            adapter.updataList(dataList);
        } else {
            adapter = new AppointmentAdapter(AppointmentActivity.this, dataList);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            // A span count of 1 lays the hospitals out as a single column.
            rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }
    /**
     * 医院列表适配器点击监听
     */
    private class MyListClickListener implements AppointmentAdapter.onRvItemClickListener {
        @Override
        public void onClick(int position, View view, ToHospitalInfoBean.RespListBean bean) {
            Intent intent =new Intent(AppointmentActivity.this,DepartmentActivity.class);
            // Passes the row's org code under the key "hospitalcode" and its name under "orgname".
            intent.putExtra("hospitalcode",bean.getOrgcode());
            intent.putExtra("orgname",bean.getOrgname());
            startActivity(intent);
        }
    }
    /**
     * 网络请求的回调接口类
     */
    private class MyGetDataHttps implements AppointmentContract.View {
        @Override
        public void upHospitalInfoSuccess(ToHospitalInfoBean bean) {
            dismissDialog();
            // A null response leaves the views as they were, with only the dialog closed.
            if (bean == null)return;
            // An empty list shows ll_empty and hides the RecyclerView, but the adapter is still
            // given the empty list below.
            if(bean.getRespList().size()==0){
                ll_empty.setVisibility(View.VISIBLE);
                rv_msg.setVisibility(View.GONE);
            }else {
                ll_empty.setVisibility(View.GONE);
                rv_msg.setVisibility(View.VISIBLE);
            }
            setListAdapter(bean.getRespList());
        }

        @Override
        public void getFailure(String str) {
            dismissDialog();
            MyUtils.showCenterToast(AppointmentActivity.this, str);
        }
    }

    @OnClick({R.id.img_back,R.id.right_menu_tv,R.id.tv_patient})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_menu_tv:
                // The isShowing check stops the popup from being shown a second time while it is
                // already open.
                if (moreDialog != null && !moreDialog.isShowing()) {
                    moreDialog.showAtLocation(this.getWindow().getDecorView(),
                            Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_patient:
                Intent intent =new Intent(this,FrequentlyActivity.class);
                // Sends "start" = "1"; AppointmentTimeActivity opens the same screen without this
                // extra.
                intent.putExtra("start","1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
