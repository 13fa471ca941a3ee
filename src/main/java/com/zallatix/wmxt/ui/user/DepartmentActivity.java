/*
 * Shows the departments of one hospital in a three-column grid and opens DoctorActivity for the
 * one tapped. onCreate sets the layout, binds the views and injects the presenter through a Dagger
 * component whose module holds a MyGetDataHttps callback. It then reads the hospital code and
 * orgname from the launching Intent and asks the presenter for the department list. The presenter
 * answers through MyGetDataHttps, which switches between the empty view and the grid and passes
 * the list to setListAdapter. On a tap, the department's office code and name are sent to
 * DoctorActivity along with the stored hospital code and orgname.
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
import com.zallatix.wmxt.business.biz.components.DaggerDepartmentComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.DepartmentModule;
import com.zallatix.wmxt.business.mvp.contract.DepartmentContract;
import com.zallatix.wmxt.business.mvp.present.DepartmentPresenter;
import com.zallatix.wmxt.model.ToOfficeInfoBean;
import com.zallatix.wmxt.ui.adapter.DepartmentAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class DepartmentActivity extends BaseActivity {

    /**
     * Set by init() through the Dagger component and null until then, so initpresenter must run
     * after init.
     */
    @Inject
    DepartmentPresenter presenter;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;//控件
    /**
     * Shown in place of rv_msg when the response list is empty.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Created on the first successful response; later responses only pass their new list to it.
     */
    private DepartmentAdapter adapter;

    /**
     * Read from the Intent extra "hospitalcode", sent with the presenter request and forwarded to
     * DoctorActivity; it is null if the extra is absent.
     */
    private String hospitalcode;
    private String orgname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -- 填充布局
        setContentLayout(R.layout.activity_department);
        // Must come after setContentLayout so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        // Order matters: init injects presenter, initData fills hospitalcode, and only then does
        // initpresenter send the request.
        init();
        initView();
        initData();
        initpresenter();
    }

    private void initpresenter() {
        // Sends hospitalcode as initData left it, which may be null; the answer arrives in
        // MyGetDataHttps.
        presenter.toOfficeInfo(this,hospitalcode);
    }

    private void initData() {
        hospitalcode = getIntent().getStringExtra("hospitalcode");
        orgname = getIntent().getStringExtra("orgname");

        if(StringUtils.isEmpty(hospitalcode)){
            return;
        }

    }

    private void initView() {
        setTopTitle("科室选择");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // The application's shared network component supplies the dependencies that the department
        // component builds on.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();

        // The module receives the view callback, so the presenter built from it reports to this
        // activity's MyGetDataHttps; inject then sets presenter.
        DaggerDepartmentComponent.builder().netComponent(netComponent)
                .departmentModule(new DepartmentModule(new MyGetDataHttps()))
                .build().inject(this);
    }
    private class MyGetDataHttps implements DepartmentContract.View {
        @Override
        public void upOfficeInfoSuccess(ToOfficeInfoBean bean) {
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
            // The presenter's message is shown as a centred toast, and the list views are left
            // unchanged.
            MyUtils.showCenterToast(DepartmentActivity.this,message);
        }
    }

    private void setListAdapter( List<ToOfficeInfoBean.RespListBean> dataList){
        // The grid setup below runs only once; running it again would stack a second
        // GridSpaceItemDecoration on rv_msg.
        if (adapter!=null){

            adapter.updataList(dataList);
        }else{
            adapter = new DepartmentAdapter(DepartmentActivity.this, dataList);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            int spanCount = 3;
            // A 15dp gap between cells in both directions, converted to pixels for this screen by
            // DisplayUtil.
            int HorizontalSpacing = DisplayUtil.dip2px(DepartmentActivity.this, 15f);
            int VerticalSpacing = DisplayUtil.dip2px(DepartmentActivity.this, 15f);
            rv_msg.addItemDecoration(new GridSpaceItemDecoration(spanCount, 0, 0,HorizontalSpacing,VerticalSpacing));

            GridLayoutManager gridLayoutManager = new GridLayoutManager(DepartmentActivity.this, spanCount);
            rv_msg.setLayoutManager(gridLayoutManager);
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }
    private class MyListClickListener implements DepartmentAdapter.onRvItemClickListener {
        @Override
        public void onClick(int position, View view, ToOfficeInfoBean.RespListBean bean) {
            // The extras use the keys that DoctorActivity reads: the hospital code and orgname
            // from this screen's Intent, plus the tapped department's code and name.
            Intent intent = new Intent(DepartmentActivity.this,DoctorActivity.class);
            intent.putExtra("hospitalcode",hospitalcode);
            intent.putExtra("officecode",bean.getOfficecode());
            intent.putExtra("officename",bean.getOfficename());
            intent.putExtra("orgname",orgname);
            startActivity(intent);
        }
    }

}
