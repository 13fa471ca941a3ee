/*
 * Lists the doctors of one department in a two-column grid and opens AppointmentTimeActivity for
 * the one tapped. onCreate sets the layout, binds the views and injects the presenter through a
 * Dagger component built with a MyGetDataHttps callback. It then reads the hospital, office and
 * organisation values from the Intent, shows a loading dialog and asks the presenter for doctors.
 * Results come back through MyGetDataHttps, which dismisses the dialog, switches the empty view
 * and fills the grid through setListAdapter. A tap forwards the whole doctor bean and the stored
 * codes and names to the next screen.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerDoctorComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.DoctorModule;
import com.zallatix.wmxt.business.mvp.contract.DoctorContract;
import com.zallatix.wmxt.business.mvp.present.DoctorPresenter;
import com.zallatix.wmxt.model.ToFindDoctorBean;
import com.zallatix.wmxt.ui.adapter.DoctorAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class DoctorActivity extends BaseActivity {

    @Inject
    DoctorPresenter presenter;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private DoctorAdapter adapter;

    /**
     * These four values come from Intent extras in initData and are forwarded unchanged when an
     * item is tapped; each one is null if its extra is absent.
     */
    String hospitalcode;
    String officecode;
    String officename;
    String orgname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -- 填充布局
        setContentLayout(R.layout.activity_doctor);
        ButterKnife.bind(this);

        // Order matters: presenter is injected, then the codes are read, and only then is the
        // request sent with them.
        init();
        initView();
        initData();
        initpresenter();
    }

    private void initpresenter() {
        // Both callbacks in MyGetDataHttps close this dialog, on success and on failure.
        showDialog("加载中...");
        presenter.toFindDoctor(this,hospitalcode,officecode);
    }

    private void initData() {
        hospitalcode = getIntent().getStringExtra("hospitalcode");
        officecode = getIntent().getStringExtra("officecode");
        officename = getIntent().getStringExtra("officename");
        orgname = getIntent().getStringExtra("orgname");


        if (StringUtils.isEmpty(hospitalcode)) {
            return;
        }
        if (StringUtils.isEmpty(officecode)) {
            return;
        }

    }

    private void initView() {
        setTopTitle("医生选择");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class MyListClickListener implements DoctorAdapter.onRvItemClickListener {


        @Override
        public void onClick(int position, View view, ToFindDoctorBean.RespListBean bean) {
            Intent intent = new Intent(DoctorActivity.this,AppointmentTimeActivity.class);
            // The bean goes in as a single extra, so RespListBean must be Serializable or
            // Parcelable for this putExtra overload to compile.
            intent.putExtra("ToFindDoctor",bean);
            intent.putExtra("hospitalcode",hospitalcode);
            intent.putExtra("officecode",officecode);
            // doccode is also sent as its own extra, alongside the bean that carries it.
            intent.putExtra("doccode",bean.getDoccode());
            intent.putExtra("officename",officename);
            intent.putExtra("orgname",orgname);
            DoctorActivity.this.startActivity(intent);
        }
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();

        // Passing MyGetDataHttps into DoctorModule is what routes the presenter's results back to
        // this activity; inject then sets presenter.
        DaggerDoctorComponent.builder().netComponent(netComponent)
                .doctorModule(new DoctorModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    private class MyGetDataHttps implements DoctorContract.View {

        @Override
        public void upFindDoctorSuccess(ToFindDoctorBean bean) {
            dismissDialog();
            // A null bean ends the callback after the dialog is dismissed and leaves the views as
            // they were.
            if (bean==null)
                return;
            // An empty list shows ll_empty and hides the grid, but the list is still passed on to
            // setListAdapter.
            if(bean.getRespList().size()==0){
                ll_empty.setVisibility(View.VISIBLE);
                rv_msg.setVisibility(View.GONE);
            }else{
                ll_empty.setVisibility(View.GONE);
                rv_msg.setVisibility(View.VISIBLE);
            }
            setListAdapter(bean.getRespList());
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(DoctorActivity.this,message);
        }
    }

    private void setListAdapter(List<ToFindDoctorBean.RespListBean> dataList) {
        // The grid setup below runs only once; repeating it would add a second
        // GridSpaceItemDecoration to rv_msg.
        if (adapter!=null){

            adapter.updataList(dataList);
        }else{
            adapter = new DoctorAdapter(DoctorActivity.this, dataList);
            adapter.setOnRvItemClickListener(new DoctorActivity.MyListClickListener());
            // Two columns of doctors, with 15dp gaps converted to pixels by DisplayUtil.
            int spanCount = 2;
            int HorizontalSpacing = DisplayUtil.dip2px(DoctorActivity.this, 15f);
            int VerticalSpacing = DisplayUtil.dip2px(DoctorActivity.this, 15f);

            rv_msg.addItemDecoration(new GridSpaceItemDecoration(spanCount, 0, 0,HorizontalSpacing,VerticalSpacing));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(DoctorActivity.this, spanCount);

            rv_msg.setLayoutManager(gridLayoutManager);
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);


        }
    }
}
