/*
 * Shows the banks returned by the server for the current credit user, marks the ones the caller
 * already picked, and lets the user toggle up to three before returning them. The caller's picks
 * arrive as the serializable "list" extra and are held in title. When the response arrives, each
 * returned bank whose id matches one in title gets type 1 before the list is drawn. Row taps flip
 * a bank's type between 0 and 1 and add it to or remove it from title. The save button sends title
 * back and closes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.BankListBean;
import com.zallatix.wmxt.ui.adapter.financial.RvBankActListAdapter;
import com.zallatix.wmxt.utils.MyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankListActivity extends BaseActivity {
    @BindView(R.id.RvList)
    RecyclerView rvList;
    private RvBankActListAdapter adapter;
    /**
     * Current selection: replaced by the intent's "list" in initData, changed by row taps, and
     * returned on save. Only the click handler limits its size, to three when adding.
     */
    private List<BankListBean> title = new ArrayList<>();
    /**
     * Points to the list most recently passed to setAdapter.
     */
    private List<BankListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_bank_list);
        // Binding must follow setContentLayout so that rvList can be found in the inflated layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        /**
         * 拿到列表数据
         */
        title = (List<BankListBean>) getIntent().getSerializableExtra("list");
        /***
         *   请求网络数据
         */
        showDialog("数据加载中..");
        // The dialog opened above is closed in onNext for both success and error codes.
        getBankList();
    }

    private void getBankList() {
        // The request runs on an io thread and is delivered on the main thread, so onNext may
        // touch views. GlobalVarible.creditUserInfo must already be set, because its id identifies
        // the user.
        HttpClient.Builder.getYJOAServer().getBankList(GlobalVarible.creditUserInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<BankListBean>>(this) {
                    @Override
                    public void onSuccess(List<BankListBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<BankListBean>> response) {
                        super.onNext(response);
                        BankListActivity.this.dismissDialog();
                        if (response.getCode() == 200) {
                            BankListActivity.this.setAdapter(response.getData());
                        } else {
                            MyUtils.showCenterToast(BankListActivity.this, response.getMessage());
                        }
                    }
                });
    }


    private void initView() {
        setTopTitle("银行列表");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setbtn_rightTitle("保存");
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) title);
                // The caller gets the selection under "list" with result code 666. The left button
                // finishes without setting a result.
                setResult(666, intent);
                finish();
            }
        });
    }

    //适配
    public void setAdapter(List<BankListBean> bean) {
        /**
         *改变选择框数据
         */
        for (int i = 0; i < bean.size(); i++) {
            // Every returned bank is compared by id with every selected one. Example: title holds
            // A and C, and the server returns A, B, C; A and C get type 1, and B keeps the type it
            // came with.
            for (int j = 0; j < title.size(); j++) {
                if (title.get(j).getId().equals(bean.get(i).getId())) {
                    bean.get(i).setType(1);
                }
            }
        }
        listBeans = bean;
        // A new adapter and layout manager are built on each call, so a repeated response replaces
        // the whole list.
        adapter = new RvBankActListAdapter(BankListActivity.this, bean);
        adapter.setOnItemClickListener(new MyOnItemClickListener());
        rvList.setLayoutManager(new GridLayoutManager(BankListActivity.this, 1));
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);
    }

    /**
     * 点击列表
     */
    private class MyOnItemClickListener implements RvBankActListAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos, BankListBean bean) {
            // Type above 0 means selected. Deselecting sets type 0, redraws that row, and drops
            // entries with the same id from title.
            if (bean.getType() > 0) {
                bean.setType(0);
                adapter.refreshSingle(pos);
                for (int i = 0; i < title.size(); i++) {
                    if (title.get(i).getId().equals(bean.getId())) {
                        title.remove(i);
                    }
                }
            } else {
                // Selection is capped at three. A tap on an unselected row while three are chosen
                // does nothing and shows no message.
                if (title.size() < 3) {
                    bean.setType(1);
                    title.add(bean);
                    adapter.refreshSingle(pos);
                }
            }
        }
    }
}
