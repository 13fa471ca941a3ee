/*
 * Shows a horizontal card-purchase list and a set of menu entries, loading data as the fragment's
 * visibility hint changes. setUserVisibleHint, onActivityCreated and onResume all lead to
 * loaddata, getdata or getCount. isVisible, isPrepare and misFrist decide whether loaddata
 * actually calls getdata. Menu taps reach onViewClicked, which opens one activity per entry or,
 * for ll_sim, starts the SDK service and reports the outcome in a toast.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.cmicardplatform.common.callback.OmaInitListener;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.data.AppInit;
import com.zallatix.wmxt.model.BuscardBean;
import com.zallatix.wmxt.ui.adapter.BusCardBuyItemAdapter;
import com.zallatix.wmxt.ui.gjk.CardDefaultActivity;
import com.zallatix.wmxt.ui.gjk.GjkIntroActivity;
import com.zallatix.wmxt.ui.gjk.MyGjkListActivity;
import com.zallatix.wmxt.ui.gjk.NoNFCRechargeActivity;
import com.zallatix.wmxt.ui.gjk.RechargeActivity;
import com.zallatix.wmxt.ui.gjk.RechargeRecordActivity;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class BuscardFragment extends Fragment {

    /**
     * Set from the visibility hint; loaddata clears it once it has loaded for a visible, prepared
     * fragment.
     */
    private boolean isVisible = false;
    /**
     * True once onActivityCreated has run and the view exists; loaddata clears it after a visible
     * load.
     */
    private boolean isPrepare = false;
    /**
     * True until the first prepared loaddata call, which loads regardless of visibility.
     */
    private boolean misFrist = true;

    /**
     * False until the first onResume, which only sets it, so getCount runs from the second resume
     * on.
     */
    private boolean mIsCheckMsg = false;

    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onActivityCreated; isPrepare is then still false, loaddata
        // does nothing, and the load is left to onActivityCreated.
        if (getUserVisibleHint()) {
            Log.i("visble1_mine", "------>" + getUserVisibleHint());
            isVisible = true;
            loaddata();
            //请求
            getCount();
        } else {
            Log.i("visble2_mine", "------>" + getUserVisibleHint());
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buscard, null);
        ButterKnife.bind(this, view);
        Log.i("csqd", "oncreate----->mefragment");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("visble_mine_onCreated", "------>" + getUserVisibleHint());
        // Set before loaddata so that the first-load branch can run.
        isPrepare = true;

        initData();
        loaddata();
        //初始化卡数据
        List<BuscardBean> list=new ArrayList<>();
        // Five identical beans with the same name and price 45.0 fill the list.
        for (int i = 0; i <5 ; i++) {
            BuscardBean buscardBean=new BuscardBean();
            buscardBean.setCardname("和客服接");
            buscardBean.setCardPrice(45.0);

            list.add(buscardBean);
        }
        BusCardBuyItemAdapter busCardItemAdapter = new BusCardBuyItemAdapter(getActivity(),list);

        busCardItemAdapter.setOnItemListener(new MyBusCardBuyItemClickListener());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBuy.setLayoutManager(layoutManager);
        rvBuy.setAdapter(busCardItemAdapter);

    }

    private void initData() {
        BaseApplication.get(getActivity()).getNetComponent();
    }

    /**
     * Trace: onActivityCreated sets isPrepare while misFrist is true, so getdata runs and misFrist
     * turns false. A later visible hint sets isVisible, finds isPrepare true, clears both flags
     * and loads again. Further visible hints find isPrepare false and skip until onActivityCreated
     * runs again.
     */
    private void loaddata() {

        if (isPrepare && misFrist) {
            getdata();
            misFrist = false;
        } else if (isPrepare && isVisible) {
            isVisible = false;
            isPrepare = false;
            //加载数据方法
            getdata();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // getdata runs on every resume, independent of the loaddata flags.
        getdata();

        if (mIsCheckMsg) {
            getCount();
        } else {
            mIsCheckMsg = true;
        }

    }

    /**
     * Receives the position and bean of a tapped card from BusCardBuyItemAdapter.
     */
    private class MyBusCardBuyItemClickListener implements BusCardBuyItemAdapter.BusCardBuyItemClickListener{


        @Override
        public void onClick(int pos, BuscardBean buscardBean) {

        }
    }

    private void getCount() {

    }

    private void getdata() {

    }




    /**
     * The generated binding attaches one listener per id listed here, all routed to this method,
     * which picks the action by view id.
     */
    @OnClick({R.id.shiyongshuoming_layout, R.id.ll_one, R.id.ll_two, R.id.ll_three,R.id.ll_four,R.id.ll_shiming,R.id.ll_sim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shiyongshuoming_layout:                                                       // 岳城通用户使用规则介绍
                Intent intent = new Intent(getActivity(), GjkIntroActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_one:                                                                       // 在线充值
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.ll_two:                                                                       // 脱机充值
                startActivity(new Intent(getActivity(), NoNFCRechargeActivity.class));
                break;
            case R.id.ll_three:                                                                     // 我的岳城通
                startActivity(new Intent(getActivity(), MyGjkListActivity.class));
                break;
            case R.id.ll_four:                                                                      //   充值记录
                startActivity(new Intent(getActivity(), RechargeRecordActivity.class));
                break;
                case R.id.ll_shiming:                                                                      //   实名认证
                    startActivity(new Intent(getActivity(), CardDefaultActivity.class));
                break;

                case R.id.ll_sim:                                                                      //   SIM卡圈存
                    // initService reports through the listener; success shows a fixed toast text,
                    // and failure shows the message the SDK passes.
                    AppInit.cmiSDK.initService(new OmaInitListener() {
                        @Override
                        public void onInitSuccess() {
                            MyUtils.showCenterToast(getActivity(), "服务初始化成功");
                        }

                        @Override
                        public void onInitFailure(String msg) {
                            MyUtils.showCenterToast(getActivity(), msg);
                        }
                    });
                break;

        }
    }
}
