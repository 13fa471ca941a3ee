/*
 * Lists the user's abilities in two RecyclerViews, split by abType, and lets the user delete
 * entries or open AddAbilityActivity to add one. onCreate injects a MyAbilityPreseter whose view
 * callbacks go to a MyGetDataHttps, then sets up the title bar and pull-to-refresh. onResume asks
 * the presenter for the list each time the screen comes back. Results arrive through
 * MyGetDataHttps, which refills the two shared lists and rebuilds both adapters. The right
 * title-bar button toggles iSneed, an edit-mode flag that is pushed into both adapters.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMyAbilityComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MyAbilityModule;
import com.zallatix.wmxt.business.mvp.contract.MyAbilityContract;
import com.zallatix.wmxt.business.mvp.present.MyAbilityPreseter;
import com.zallatix.wmxt.model.UserAbilityListBean;
import com.zallatix.wmxt.ui.adapter.NeedVerifyAdapter;
import com.zallatix.wmxt.ui.adapter.NoNeedVerifyAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的能力
 */
public class MyAbilityActivity extends BaseActivity {

    RecyclerView rv_need_no_verify;
    TextView tv_addition_not;
    TextView tv_addition;
    RecyclerView rv_need_verify;
    SmartRefreshLayout refreshLayout;
    private NoNeedVerifyAdapter noNeedVerifyAdapter;
    private NeedVerifyAdapter needVerifyAdapter;

    /**
     * Entries with abType 1 go into no_need_Beans, shown in rv_need_no_verify; every other abType
     * goes into need_Beans, shown in rv_need_verify. These list objects are passed to the adapters
     * each time they are rebuilt.
     */
    List<UserAbilityListBean.DataListBean> no_need_Beans = new ArrayList<>();
    List<UserAbilityListBean.DataListBean> need_Beans = new ArrayList<>();

    /**
     * Filled by init through the injection component; it must be set before onResume or a refresh
     * calls initpresenter.
     */
    @Inject
    MyAbilityPreseter preseter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_myability);
        ButterKnife.bind(this);
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // init comes first so that preseter exists before anything can call it.
        init();
        initView();
        initrefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initpresenter();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getbtn_right().setText("编辑");
                iSneed = false;
                if(no_need_Beans != null) no_need_Beans.clear();
                if(need_Beans != null) need_Beans.clear();
                initpresenter();
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * The loading dialog shown here is dismissed by each MyGetDataHttps callback.
     */
    private void initpresenter() {
        showDialog("加载中...");
        preseter.togetUserAbilityList(this);
    }

    private void initView() {
        setTopTitle("添加技能");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getbtn_right().setVisibility(View.VISIBLE);
        getbtn_right().setText("编辑");
        // Toggles edit mode and its label, then pushes the flag into whichever adapters exist.
        // Before the first load, neither adapter exists, so only the flag and the label change.
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSneed) {
                    iSneed = false;
                    getbtn_right().setText("编辑");
                } else {
                    iSneed = true;
                    getbtn_right().setText("完成");
                }
                if (noNeedVerifyAdapter != null) noNeedVerifyAdapter.addItemList(iSneed);
                if (needVerifyAdapter != null) needVerifyAdapter.addItemList(iSneed);
            }
        });

    }

    /**
     * Builds the component from the application's NetComponent and a MyAbilityModule that holds a
     * new MyGetDataHttps, then injects this activity's fields.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerMyAbilityComponent.builder()
                .netComponent(netComponent)
                .myAbilityModule(new MyAbilityModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    /**
     * Edit-mode flag shared by the title button, refresh and onActivityResult.
     */
    private boolean iSneed = false;

    /**
     * Either delete view on a row asks the presenter to delete that entry by id. It passes the
     * position and true, so the success callback removes the row from noNeedVerifyAdapter.
     */
    private class MyItemClickListener implements NoNeedVerifyAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int position, View view, UserAbilityListBean.DataListBean bean) {
            switch (view.getId()) {
                case R.id.abillity_delete_iv:
                case R.id.tv_delete:
                    showDialog("加载中...");
                    preseter.toDeleteUserAbility(MyAbilityActivity.this, bean.getId(), position, true);
                    break;
            }
        }
    }

    /**
     * A fresh adapter is created on every load rather than updated. Nested scrolling is turned off
     * so the list scrolls with its parent.
     */
    private void noupDateUi(List<UserAbilityListBean.DataListBean> no_beans) {
        noNeedVerifyAdapter = new NoNeedVerifyAdapter(this, no_beans);
        noNeedVerifyAdapter.setOnItemListener(new MyItemClickListener());
        rv_need_no_verify.setLayoutManager(new GridLayoutManager(this, 1));
        rv_need_no_verify.setItemAnimator(new DefaultItemAnimator());
        rv_need_no_verify.setNestedScrollingEnabled(false);
        rv_need_no_verify.setAdapter(noNeedVerifyAdapter);
    }

    /**
     * Same as MyItemClickListener, but passes false so the removal goes to needVerifyAdapter.
     */
    private class MyNeedItemClickListener implements NeedVerifyAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int position, View view, UserAbilityListBean.DataListBean bean) {
            switch (view.getId()) {
                case R.id.abillity_delete_iv:
                case R.id.tv_delete:
                    showDialog("加载中...");
                    preseter.toDeleteUserAbility(MyAbilityActivity.this, bean.getId(), position, false);
                    break;
            }
        }
    }

    /**
     * Mirrors noupDateUi for rv_need_verify and needVerifyAdapter.
     */
    private void upDateUi(List<UserAbilityListBean.DataListBean> beans) {
        needVerifyAdapter = new NeedVerifyAdapter(this, beans);
        needVerifyAdapter.setOnItemListener(new MyNeedItemClickListener());
        rv_need_verify.setLayoutManager(new GridLayoutManager(this, 1));
        rv_need_verify.setItemAnimator(new DefaultItemAnimator());
        rv_need_verify.setNestedScrollingEnabled(false);
        rv_need_verify.setAdapter(needVerifyAdapter);
    }

    /**
     * Receives the presenter's results; each callback closes the loading dialog first.
     */
    private class MyGetDataHttps implements MyAbilityContract.View {
        @Override
        public void upUserAbilityListSuccess(UserAbilityListBean bean) {
            dismissDialog();
            if(no_need_Beans != null) no_need_Beans.clear();
            if(need_Beans != null) need_Beans.clear();
            // A null response or null list leaves both lists empty and rebuilds neither adapter.
            if (bean == null || bean.getDataList() == null) return;
            for (int i = 0; i < bean.getDataList().size(); i++) {
                if(bean.getDataList().get(i).getAbType() == 1){
                    no_need_Beans.add(bean.getDataList().get(i));
                }else{
                    need_Beans.add(bean.getDataList().get(i));
                }
            }
            noupDateUi(no_need_Beans);
            upDateUi(need_Beans);
        }


        @Override
        public void upDeleteUserAbilitySuccess(int position,boolean isNeed) {
            dismissDialog();
            if( isNeed ) {
                noNeedVerifyAdapter.removeList( position );
            }else{
                needVerifyAdapter.removeList( position );
            }
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast( MyAbilityActivity.this, message );
        }

    }

    /**
     * Result code 1 copies the "edit" extra onto the right button and leaves edit mode; in that
     * case data must be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==1){
            String edittast = data.getStringExtra("edit");
            getbtn_right().setText(edittast);
            iSneed = false;
        }
    }

    /**
     * Bound to both add views. Each opens AddAbilityActivity with request code 1, setting
     * "requireCertification" to "1" for tv_addition or "0" for tv_addition_not.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addition:
                //需要认证
                Intent intent1 = new Intent(MyAbilityActivity.this, AddAbilityActivity.class);
                intent1.putExtra("requireCertification", "1");
                startActivityForResult(intent1,1);
                break;
            case R.id.tv_addition_not:
                //无需认证
                Intent intent = new Intent(MyAbilityActivity.this, AddAbilityActivity.class);
                intent.putExtra("requireCertification", "0");
                startActivityForResult(intent,1);
                break;
        }
    }
}
