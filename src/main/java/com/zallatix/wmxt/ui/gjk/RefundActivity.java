/*
 * Drives the refund request screen for one order, whose number arrives as the "id" intent extra.
 * onCreate binds the views, injects the presenter through Dagger, fills a single-column list of
 * refund reasons and starts watching the soft keyboard. Tapping a reason updates currentPosition.
 * Tapping submit builds a RefundBean from the chosen reason and the free-text content and hands it
 * to RefundPresenter. The presenter answers through MyQuanContract, which always closes the
 * loading dialog. On success it also posts RechargeRecordDetailEvent and closes the screen.
 */
package com.zallatix.wmxt.ui.gjk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerRefundComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.RefundModule;
import com.zallatix.wmxt.business.mvp.contract.RefundContract;
import com.zallatix.wmxt.business.mvp.present.RefundPresenter;
import com.zallatix.wmxt.event.RechargeRecordDetailEvent;
import com.zallatix.wmxt.model.RefundBean;
import com.zallatix.wmxt.ui.adapter.ReasonItemAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款
 *
 */
public class RefundActivity extends BaseActivity {
    @BindView (R.id.success_layout)
    LinearLayout success_layout;
    @BindView(R.id.reason_gv)
    RecyclerView reason_gv;
    @BindView(R.id.other_reason_et)
    EditText other_reason_et;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    /**
     * Built once by intiData and kept, so a later call only refreshes its list instead of
     * attaching a new adapter.
     */
    private ReasonItemAdapter mReasonItemAdapter;
    /**申请退款*/
    @Inject
    RefundPresenter presenter;
    /**
     * The order matters: submit treats the last entry as the free-text choice and reads
     * other_reason_et for it instead of using this label.
     */
    private String[] reason={"找不到圈存设备","圈存一直失败","充值后没有圈存提示","其他原因"};
    private String id;
    /**
     * Index into reason, so it stays in 0..3. It starts at 0, which matches the selected index
     * given to the adapter, so submitting without tapping sends reason[0].
     */
    private int currentPosition=0;

    /**
     * ButterKnife.bind must run before the other steps, because they use the bound views. init
     * must run before any click, because the click handler uses the injected presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_refund);
        ButterKnife.bind(this);
        init();
        initView();
        intiData();
        onKeyBoardListener();
    }
    /**
     * flLayout is visible only while the keyboard is up. Tapping it goes to onViewClicked and
     * hides the keyboard, and the hide callback then hides flLayout again.
     */
    private void onKeyBoardListener(){
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘","键盘显示 高度"+height);

                flLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘","键盘隐藏 高度"+height);
                flLayout.setVisibility(View.GONE);

            }
        });
    }
    /**
     * Does nothing when no view has focus, because the keyboard is dismissed through the focused
     * view's window token.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The order number is read here and stored in id. Submit copies it into RefundBean.orderNo
     * without checking it, so a missing extra is sent as null.
     */
    private void intiData() {
        id =getIntent().getStringExtra("id");

        if (mReasonItemAdapter!=null){
            mReasonItemAdapter.updataList(reason);
        }else {
            mReasonItemAdapter = new ReasonItemAdapter(this,0,reason);
            mReasonItemAdapter.setOnItemListener(new MyClcikListener());
            // A span count of 1 gives a plain one-column list. Nested scrolling is turned off so
            // the list scrolls with its parent layout.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            reason_gv.setLayoutManager(layoutManager);
            reason_gv.setNestedScrollingEnabled(false);
            reason_gv.setAdapter(mReasonItemAdapter);
        }
    }

    private void initView() {
        setTopTitle("申请退款");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The module gets this activity's MyQuanContract as its view, so the injected presenter
     * reports its results back to this screen.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerRefundComponent.builder()
                .netComponent(netComponent)
                .refundModule(new RefundModule(new MyQuanContract()))
                .build()
                .inject(this);
    }

    @OnClick({R.id.submit_tv,R.id.fl_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_layout:
                hideSoftKeyboard(this);
                break;
            case R.id.submit_tv:
                String reasons;
                // Example: with currentPosition 3 (reason.length - 1), the text in other_reason_et
                // is required and sent. With currentPosition 1, reason[1] is sent, and
                // other_reason_et is ignored.
                if (currentPosition==reason.length-1){
                    if (StringUtils.isEmpty(other_reason_et.getText().toString())){
                        MyUtils.showCenterToast(this,"请输入其他原因！");
                        return;
                    }else {
                        reasons=other_reason_et.getText().toString();
                    }
                }else {
                    reasons=reason[currentPosition];
                }

                // The extra content is not checked and may be an empty string.
                String contents=content_et.getText().toString();
                RefundBean refundBean = new RefundBean();
                // failType is fixed for every request sent from this screen.
                refundBean.failType="1210";
                refundBean.orderNo=id;
                refundBean.reason=reasons;
                refundBean.content=contents;

                // Each callback in MyQuanContract dismisses this dialog, so the dialog stays open
                // until the presenter reports back.
                showDialog("加载中...");
                presenter.toOrderRefund(this,refundBean);
                break;
        }
    }

    /**
     * The view side of RefundContract, handed to RefundModule in init.
     */
    private class MyQuanContract implements RefundContract.View {
        @Override
        public void upOrderRefundSuccess() {
            dismissDialog();
            MyUtils.showCenterToast(RefundActivity.this,"申请退款中");
            // Posted before finish so that subscribers can react to the refund that was just
            // filed.
            EventBus.getDefault().post(new RechargeRecordDetailEvent(true));
            finish();
        }
        @Override
        public void getOrderRefundFailure() {
            dismissDialog();
            MyUtils.showCenterToast(RefundActivity.this,"退款中");
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            MyUtils.showCenterToast(RefundActivity.this, msg);
        }
    }
    /**
     * Stores the tapped index for submit and passes it to the adapter so the highlighted row
     * matches.
     */
    private class MyClcikListener implements ReasonItemAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int position, String[] list) {
           currentPosition=position;
            mReasonItemAdapter.setCurrentPayType(position);
        }
    }

}
