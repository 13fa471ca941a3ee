/*
 * Loads a health record for an id card number through a Dagger-injected presenter and shows it in
 * a single-column list. onCreate's order matters: init injects the presenter, initView sets the
 * title bar, and initData reads the "healthCardId" and "idCard" extras. Only then does
 * intPresenter start the request with idCard. The presenter answers through the MyHttps callback,
 * which closes the loading dialog and then either passes a map of six record sections to
 * BasicArchivesAdapter or shows the error as a toast.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerBasicArchivesComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BasicArchivesModule;
import com.zallatix.wmxt.business.mvp.contract.BasicArchivesContract;
import com.zallatix.wmxt.business.mvp.present.BasicArchivesPresenter;
import com.zallatix.wmxt.model.UpHealthRecordBean;
import com.zallatix.wmxt.ui.adapter.BasicArchivesAdapter;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class BasicArchivesActivity extends BaseActivity {
    @Inject
    BasicArchivesPresenter presenter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private BasicArchivesAdapter adapter;
    //身份证
    String idCard;
    //健康卡号
    String healthCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_basic_archives);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        // Must run last: before init the presenter field is null, and before initData idCard is
        // null.
        intPresenter();
    }

    private void intPresenter() {
        /**
         * 获取基本档案数据
         */
        showDialog("加载中...");
        presenter.tohealthRecord(this, idCard);
    }

    private void initData() {
        //拿到数据
        healthCardId = getIntent().getStringExtra("healthCardId");
        // idCard is the value sent to the presenter; it is null if the extra is absent.
        idCard = getIntent().getStringExtra("idCard");
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The component is built on the application's shared NetComponent. BasicArchivesModule
        // receives the MyHttps callback, so the presenter reports back into this activity; inject
        // fills the presenter field.
        DaggerBasicArchivesComponent.builder()
                .netComponent(netComponent)
                .basicArchivesModule(new BasicArchivesModule(new MyHttps()))
                .build().inject(this);
    }


    private void setAdapter(HashMap<String, Object> bean) {
        // A new adapter is created on each call, replacing any previous one.
        adapter = new BasicArchivesAdapter(BasicArchivesActivity.this, bean);
        rv_list.setLayoutManager(new GridLayoutManager(BasicArchivesActivity.this, 1));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(adapter);

    }


    private void initView() {
        setTopTitle("健康档案");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    //回调接口
    private class MyHttps implements BasicArchivesContract.View {
        @Override
        public void uphealthRecordSuccess(UpHealthRecordBean bean) {
            // The dialog is closed before the null check, so a null result still ends the loading
            // state and leaves the list empty.
            dismissDialog();
            if (bean == null) {
                return;
            }
            // The six sections are copied under fixed string keys; the adapter receives only this
            // map, not the bean.
            HashMap<String, Object> map = new HashMap<>();
            map.put("cjqk", bean.getCjqk());
            map.put("gms", bean.getGms());
            map.put("hjblys", bean.getHjblys());
            map.put("jbs", bean.getJbs());
            map.put("jzs", bean.getJzs());
            map.put("record", bean.getRecord());
            setAdapter(map);
        }

        @Override
        public void getFailure(String message) {
            // A failure closes the dialog and shows the message; nothing retries the request.
            dismissDialog();
            MyUtils.showCenterToast(BasicArchivesActivity.this, message);
        }
    }

}
