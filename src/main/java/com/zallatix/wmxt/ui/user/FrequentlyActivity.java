/*
 * Shows the list of bound health cards, each opening a detail screen, with an empty-state layout
 * when none come back. onCreate binds views, injects FrequentlyPresenter with MyGetDataHttps as
 * its view, and reads the "start" extra. onResume then requests the list, so the list is fetched
 * again each time the screen comes back to the foreground, such as after adding or unbinding a
 * patient. Results arrive in MyGetDataHttps, which toggles rv_msg and ll_empty and feeds
 * setAdapter. A row tap either returns the chosen card to the caller through EventBus or opens its
 * detail screen.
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
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerFrequentlyComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.FrequentlyModule;
import com.zallatix.wmxt.business.mvp.contract.FrequentlyContract;
import com.zallatix.wmxt.business.mvp.present.FrequentlyPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.event.FrequentBackEvent;
import com.zallatix.wmxt.model.BindingHealthCardListBean;
import com.zallatix.wmxt.ui.adapter.FrequentlyAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 常用就诊人界面
 */
public class FrequentlyActivity extends BaseActivity {

    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private FrequentlyAdapter adapter;
    /**
     * Passed as the page argument of the list request; nothing here changes it from 1.
     */
    private int currentPage = 1;
    private boolean mIsRefresh = false;
    @Inject
    FrequentlyPresenter presenter;
    /**
     * Copied from the "start" intent extra in initData. When StringUtils.isEmpty reports it empty,
     * tapping a row sends that row back and closes the screen; otherwise taps on rl_item do
     * nothing.
     */
    private String start = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_frequently);
        ButterKnife.bind(this);
        // init injects presenter here, and onResume, which uses it, only runs after onCreate
        // returns, so the presenter is set before the first request.
        init();
        initView();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list whenever the user returns from
        // another screen.
        initpresenter();
    }

    private void initpresenter() {
        showDialog("加载中...");
        // Requests page currentPage (1) with a fixed second argument of 100; the dialog opened
        // above is closed by either callback in MyGetDataHttps.
        presenter.toBindingHealthCardList(this, GlobalVarible.XT_WJW_YYGH,currentPage,100);
    }

    private void initData() {
        start=getIntent().getStringExtra("start");
    }

    private void initView() {
        setTopTitle("常用就诊人");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrequentlyActivity.this.finish();
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Combines the application-wide NetComponent with a FrequentlyModule holding
        // MyGetDataHttps, then injects presenter. MyGetDataHttps is the contract view this screen
        // supplies, and its methods are where list results and failures are handled.
        DaggerFrequentlyComponent.builder()
                .netComponent(netComponent)
                .frequentlyModule(new FrequentlyModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_determine:
                Intent intent=new Intent(this,AddPatientActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The first result creates the adapter and sets rv_msg up as a single-column grid with nested
     * scrolling off. Later results, such as each onResume reload, reuse that adapter and pass the
     * new list to updataList.
     */
    private void setAdapter(List<BindingHealthCardListBean.HealthCardInfoListBean> dataList) {
            if (adapter != null){
                adapter.updataList(dataList);
            }else{
                adapter = new FrequentlyAdapter(this, dataList);
                adapter.setOnRvItemClickListener(new MyItemClickListener());
                rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
                rv_msg.setNestedScrollingEnabled(false);
                rv_msg.setAdapter(adapter);
            }

    }

    private class MyItemClickListener implements FrequentlyAdapter.onRvItemClickListener {
        @Override
        public void onClick(int position, View view, BindingHealthCardListBean.HealthCardInfoListBean bean) {
            switch (view.getId()) {
                case R.id.rl_item:
                    // Only when no "start" value was given does selecting a row post a
                    // FrequentBackEvent carrying the card and finish, handing the choice to
                    // whichever subscriber listens for that event.
                    if (StringUtils.isEmpty(start)){
                        EventBus.getDefault().post(new FrequentBackEvent(bean));
                        finish();
                    }
                    break;
                case R.id.tv_click_view:
                    // The detail screen reads this card's id from the "healthId" extra.
                    Intent intent=new Intent(FrequentlyActivity.this,FrequentlydetailsActivity.class);
                    intent.putExtra("healthId",bean.getHealthid());
                    startActivity(intent);
                    break;
            }
        }
    }

    private class MyGetDataHttps implements FrequentlyContract.View {

        @Override
        public void getBindingHealthCardListSuccess(BindingHealthCardListBean bean) {
            dismissDialog();
            // A null response only closes the dialog and leaves the views as they were.
            if (bean==null){
                return;
            }
            // A null or empty card list shows ll_empty and skips setAdapter, so the hidden rv_msg
            // keeps whatever rows it last had.
            if (bean.getHealthCardInfoList() == null|| bean.getHealthCardInfoList().size()==0) {
                rv_msg.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }else{
                ll_empty.setVisibility(View.GONE);
                rv_msg.setVisibility(View.VISIBLE);
                setAdapter(bean.getHealthCardInfoList());
            }
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(FrequentlyActivity.this,message);
        }
    }
}
