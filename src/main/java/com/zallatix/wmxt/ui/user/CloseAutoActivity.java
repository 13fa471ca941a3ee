/*
 * Lets the user inspect and cancel an automatic payment agreement identified by the serialNo and
 * type intent extras, then send a reason for cancelling. onCreate injects a presenter through
 * Dagger, reads the extras, sets the title bar, requests the payment detail and builds the reason
 * list; injection and the extras must come before the detail request. Each network call first
 * shows a loading dialog and relies on a MyContarctView callback to dismiss it. Detail results
 * fill the summary views, a close result reveals success_layout, and feedback success closes the
 * screen.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerCloseAutoComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.CloseAutoModule;
import com.zallatix.wmxt.business.mvp.contract.CloseAutoContract;
import com.zallatix.wmxt.business.mvp.present.CloseAutoPresenter;
import com.zallatix.wmxt.model.AutoPayDetailBean;
import com.zallatix.wmxt.model.FeedBackBean;
import com.zallatix.wmxt.model.ToCloseAutoPayBean;
import com.zallatix.wmxt.ui.adapter.ReasonItemAdapter;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.WanliuDialog;

import javax.inject.Inject;

public class CloseAutoActivity extends BaseActivity {

    @Inject
    CloseAutoPresenter presenter;
    @BindView(R.id.server_days_tv)
    TextView server_days_tv;
    @BindView(R.id.server_nums_tv)
    TextView server_nums_tv;
    @BindView(R.id.server_amounts_tv)
    TextView server_amounts_tv;
    @BindView(R.id.server_time_tv)
    TextView server_time_tv;
    @BindView(R.id.success_layout)
    LinearLayout success_layout;

    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.reason_gv)
    RecyclerView reason_gv;

    private String serialNo;
    private String type;
    /**
     * Six fixed reason labels; the row the user taps sets currentPosition, and the submitted
     * feedback takes reason[currentPosition].
     */
    private String[] reason = new String[]{"缴费失败", "担心资产安全", "更换住处", "重复扣款", "手误签约", "其他原因"};
    private ReasonItemAdapter adapter;
    /**
     * Starts at 0, so feedback sent without tapping any row uses the first reason in the array.
     */
    private int currentPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_close_auto);
        ButterKnife.bind(this);
        init();
        initData();
        initView();
        initPresenter();
        initAdapter();
    }

    private void initAdapter() {
        // A second call only refreshes the list in the existing adapter; the first builds the
        // adapter with 0 as its initial selection and installs the click listener.
        if (adapter != null) {
            adapter.updataList(reason);
        } else {
            adapter = new ReasonItemAdapter(this, 0, reason);
            adapter.setOnItemListener(new MyClcikListener());
            // A span count of 1 lays the reasons out in a single column, and nested scrolling is
            // turned off so the list moves with its scrolling parent.
            reason_gv.setLayoutManager(new GridLayoutManager(this, 1));
            reason_gv.setNestedScrollingEnabled(false);
            reason_gv.setAdapter(adapter);
        }
    }

    private void initPresenter() {
        showDialog("加载中...");
        // serialNo and type are read in initData, which onCreate runs before this, and presenter
        // is non-null here only because init ran first.
        presenter.toAutoPayDetail(this, serialNo, type);
    }

    private void initView() {
        setTopTitle("自动缴费管理");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    private void initData() {
        serialNo = getIntent().getStringExtra("serialNo");
        type = getIntent().getStringExtra("type");
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The module receives MyContarctView, so presenter results arrive on that inner class
        // rather than on the activity itself.
        DaggerCloseAutoComponent.builder()
                .netComponent(netComponent)
                .closeAutoModule(new CloseAutoModule(new MyContarctView()))
                .build()
                .inject(this);
    }

    @OnClick({R.id.close_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_layout:
                // Closing needs confirmation: only OK shows the loading dialog and asks the
                // presenter to close the agreement, while cancel leaves everything unchanged.
                new WanliuDialog(this, new WanliuDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                        showDialog("加载中...");
                        presenter.toCloseAutoPay(CloseAutoActivity.this, serialNo, type);
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {

                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.submit_tv:
                // The opinion text is sent as typed, with no empty or length check, together with
                // the selected reason and a type of 0.
                String value = content_et.getText().toString();
                FeedBackBean feedBackBean = new FeedBackBean();
                feedBackBean.setOpinion(value);
                feedBackBean.setReason(reason[currentPosition]);
                feedBackBean.setType(0);
                showDialog("加载中...");
                presenter.toFeedBack(this, feedBackBean);
                break;
        }
    }

    private class MyContarctView implements CloseAutoContract.View {
        @Override
        public void upAutoPayDetailSuccess(AutoPayDetailBean bean) {
            dismissDialog();
            // A null bean still dismisses the loading dialog but leaves the summary views
            // unchanged.
            if (bean == null) return;
            // Concatenating with "" converts each returned value to text; the time shown is the
            // device's current time, not a value from the bean.
            server_days_tv.setText("" + bean.getOpenDuration());
            server_nums_tv.setText("" + bean.getPayCount());
            server_amounts_tv.setText("" + bean.getPayTotalAmount());
            server_time_tv.setText(DateTimeUtil.getCurrDateTimeStr());
        }

        @Override
        public void upCloseAutoPaySuccess(ToCloseAutoPayBean bean) {
            dismissDialog();
            if (bean == null) return;
            setTopTitle("关闭自动缴费");
            success_layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void upFeedBackSuccess() {
            MyUtils.showCenterToast(CloseAutoActivity.this, "提交成功！");
            finish();
            dismissDialog();
        }

        @Override
        public void getFailure(String message) {
            // The message is shown so the user knows that the call failed.
            dismissDialog();
            MyUtils.showCenterToast(CloseAutoActivity.this, message);
        }
    }

    private class MyClcikListener implements ReasonItemAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, String[] list) {
            // The position is kept for the submit step and passed to the adapter so it can mark
            // the chosen row.
            currentPosition = position;
            adapter.setCurrentPayType(position);
        }
    }
}
