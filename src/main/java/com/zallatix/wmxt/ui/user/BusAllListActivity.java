/*
 * Shows a list of bus lines for one travel direction and lets the user flip the direction between
 * 0 and 1 or open a line's detail. onCreate binds the views, injects the presenter through a
 * component built around an inner View callback, and requests the list. The presenter reports back
 * through that callback, which switches between an empty placeholder and the list and feeds the
 * adapter. The direction in iDirection is shared by the toggle button and every request, and item
 * taps pass the tapped line's fields on to a detail screen.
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
import com.zallatix.wmxt.business.biz.components.DaggerBusAllListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BusAllListModule;
import com.zallatix.wmxt.business.mvp.contract.BusAllListContract;
import com.zallatix.wmxt.business.mvp.present.BusAllListPresenter;
import com.zallatix.wmxt.model.GetLineListBean;
import com.zallatix.wmxt.ui.adapter.BusAllListAdapter;
import com.zallatix.wmxt.ui.busline.BusDetailActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class BusAllListActivity extends BaseActivity{

    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    private BusAllListAdapter adapter;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @Inject
    BusAllListPresenter presenter;
    /**
     * Direction sent with each list request; it starts at 0 and the right menu button flips it
     * between 0 and 1.
     */
    private int iDirection = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_busalllist);
        ButterKnife.bind(this);
        // init must run before initPresenter, since presenter is only set once the component
        // injects this activity; binding first lets the later callbacks use rv_msg and ll_empty.
        init();
        initView();
        initPresenter();
    }

    private void initPresenter() {
        // The loading dialog opened here is closed by both the success and the failure callback of
        // MyQuanContract.
        showDialog("加载中...");
        presenter.togetLineList(this,iDirection);
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The module receives a new MyQuanContract, which is how presenter results reach this
        // activity.
        DaggerBusAllListComponent.builder().netComponent(netComponent).
                busAllListModule(new BusAllListModule(new MyQuanContract())).build().inject(this);
    }

    /**
     * The adapter and the RecyclerView setup are made once, on the first non-empty result; later
     * results replace the adapter's data instead of building a new adapter.
     */
    private void setAdapter(ArrayList<GetLineListBean> newsBeanArrayList) {
        if (adapter != null) {
            adapter.updataList(newsBeanArrayList);
        } else {
            adapter = new BusAllListAdapter(this, newsBeanArrayList);
            adapter.setOnItemListener(new MyItemClickListener());
            rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
            rv_msg.setNestedScrollingEnabled(false);    // 保持流畅滚动
            rv_msg.setAdapter(adapter);
        }
    }


    private void initView() {
        IshowTitle();
    }

    @OnClick({R.id.iv_back, R.id.ll_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_right_menu:
                // Each tap flips the direction, e.g. 0 becomes 1 and a second tap returns it to 0,
                // then reloads the list for the new direction.
                if(iDirection==0){
                    iDirection = 1;
                }else{
                    iDirection = 0;
                }
                initPresenter();
                break;
        }
    }

    private class MyQuanContract implements BusAllListContract.View{

        @Override
        public void upgetLineListSuccess(ArrayList<GetLineListBean> newsBean) {
            dismissDialog();
            // A null or empty result shows the placeholder and hides the list without touching the
            // adapter, so earlier data stays in it but out of sight.
            if(newsBean==null||newsBean.size()==0){
                ll_empty.setVisibility(View.VISIBLE);
                rv_msg.setVisibility(View.GONE);
                return;
            }
            ll_empty.setVisibility(View.GONE);
            rv_msg.setVisibility(View.VISIBLE);
            setAdapter(newsBean);
        }

        @Override
        public void getFailure(String s) {
            // Failure only closes the dialog; the views keep whatever they showed before.
            dismissDialog();
        }
    }

    private class MyItemClickListener implements BusAllListAdapter.RvNewsItemClickListener{

        @Override
        public void onClick(int position, GetLineListBean data) {
            // The direction goes out as a String via +"", e.g. 1 becomes "1", matching the
            // getStringExtra reads of the same keys in BusDetailListActivity; zhan_name carries
            // the line's end station, not a tapped station.
            Intent intent = new Intent(BusAllListActivity.this,BusDetailActivity.class);
            intent.putExtra("line_id",data.getChLineID());
            intent.putExtra("iDirection",data.getIDirection()+"");
            intent.putExtra("zhan_name",data.getEndStation());
            startActivity(intent);
        }
    }

}
