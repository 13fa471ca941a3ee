/*
 * Shows a scrollable tab strip over a ViewPager, with one MyApplyItemFragment page for each of six
 * status labels. The labels and fragments are built in init, handed together to
 * MyFragmentPagerAdapter, and the TabLayout is then linked to the pager. On every resume the
 * activity resets paging and posts a JSON page request for the current credit user to getAuditAll,
 * doing the network work on the io scheduler and delivering callbacks on the main thread. The
 * inner item listener opens JRNeedDetailActivity with the tapped bean.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.JrjgNeedsBean;
import com.zallatix.wmxt.ui.adapter.financial.RvloanApplyAdapter;
import com.zallatix.wmxt.ui.fragment.financial.MyApplyItemFragment;
import com.zallatix.wmxt.ui.fragment.financial.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoanApplyListActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_sp)
    ViewPager vpSp;


    /**
     * Filled in init in the same order as the label list, because the pager adapter pairs
     * fragments and titles by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private boolean mIsRefresh = false;
    /**
     * Sent as pageNum in the request body and set back to 1 in every onResume.
     */
    private int page = 1;
    private final int pageSize = 10;
    private RvloanApplyAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_loan_apply_list);
        // Binding must happen before init, since init uses tabLayout and vpSp.
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        setTopTitle("贷款申请记录");

        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        List<String> list = new ArrayList<String>();
        list.add("全部");
        list.add("待受理");
        list.add("已受理");
        list.add("已授信");
        list.add("已放款");
        list.add("申请失败");

        // Tab position maps to the first argument as 0→0, 1→1, 2→2, 3→5, 4→7 and 5→6, so the fifth
        // tab is created with 7; the second argument is 2 for every tab.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mFragments.add(MyApplyItemFragment.newInstance(i,2));
            } else if (i == 1) {
                mFragments.add(MyApplyItemFragment.newInstance(1,2));
            } else if (i == 2) {
                mFragments.add(MyApplyItemFragment.newInstance(2,2));
            }
            else if (i == 3) {
                mFragments.add(MyApplyItemFragment.newInstance(5,2));
            }else if (i == 4) {
                mFragments.add(MyApplyItemFragment.newInstance(7,2));
            }else if (i == 5) {
                mFragments.add(MyApplyItemFragment.newInstance(6,2));
            }

        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, list);
        vpSp.setAdapter(adapter);
        // The limit equals the tab count of 6, so all pages stay alive while swiping instead of
        // being rebuilt.
        vpSp.setOffscreenPageLimit(list.size());
        adapter.notifyDataSetChanged();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab titles come from the pager adapter, so the tabs show the labels in list order.
        tabLayout.setupWithViewPager(vpSp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        if (adapter != null) {
            mIsRefresh = true;
        }
        toGetList();
    }

    /**
     * 请求数据
     */
    private void toGetList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", page);
            jsonObject.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With the defaults this posts {"pageNum":1,"pageSize":10}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());


        // The user id is read from GlobalVarible.creditUserInfo when the request is made.
        HttpClient.Builder.getYJOAServer().getAuditAll(GlobalVarible.creditUserInfo.getId(),body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseFinancialObserverHttp<JrjgNeedsBean>(LoanApplyListActivity.this) {

                    @Override
                    public void onNext(HttpResponse<JrjgNeedsBean> response) {
                        super.onNext(response);
                    }

                    @Override
                    public void onSuccess(JrjgNeedsBean jrjgNeedsBean) {


                    }
                });

    }



    /**
     * RecyclerView的ItemClick事件
     */
    private class MyItemClickListener implements RvloanApplyAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int pos, JrjgNeedsBean.DataBean dataBean) {
            Intent intent = new Intent(LoanApplyListActivity.this, JRNeedDetailActivity.class);
            // The bean is sent under the key "CURRENTBEAN", so DataBean must be Serializable or
            // Parcelable to match a putExtra overload.
            intent.putExtra("CURRENTBEAN", dataBean);
            intent.putExtra("ONLYSEE", true);
            startActivity(intent);
        }
    }


}
