/*
 * Lists the current company's financing demands in two tabs, paging through the server with
 * pull-to-refresh and load-more. Each item can be viewed, edited, published, withdrawn, matched or
 * deleted. issueFlag selects the tab and goes with every list request, together with currentPage
 * and a page size of 10. mIsRefresh tells toNewsList whether a result replaces the adapter list or
 * is appended to it. Write operations post JSON together with the user id, and on code 200 call
 * autoRefresh, which runs the refresh listener and reloads page 1. Requests run on the IO
 * scheduler and their results are handled on the main thread.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.DemandBean;
import com.zallatix.wmxt.ui.adapter.financial.RvMyDemandAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDemandActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.re_layout)
    SmartRefreshLayout reLayout;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.v_two)
    View vTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Reset to 1 by refresh and by a tab switch, and raised by one on each load-more.
     */
    private int currentPage = 1;
    private boolean mIsRefresh = false;   // 是否是刷新 默认FALSE
    private RvMyDemandAdapter adapter;
    /**
     * 1 selects the first tab and 2 the second. It can also be set from the value
     * PostDemandActivity returns.
     */
    private int issueFlag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_demand);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Highlights the first tab so the display matches issueFlag 1, which is set next.
        toVis(0);
        issueFlag = 1;
        showDialog("数据加载中..");
        getData();
    }

    private void getData() {

        // If put throws JSONException the error is only printed, and the request is still sent
        // with the keys added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", GlobalVarible.creditQyInfo.getId());
            jsonObject.put("pageNum", currentPage);
            jsonObject.put("pageSize", 10);
            jsonObject.put("issueFlag", issueFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GlobalVarible.creditUserInfo.getId();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The user id goes as a separate argument next to the JSON body.
        // GlobalVarible.creditUserInfo and creditQyInfo must already be set, or this line and the
        // company id above throw.
        HttpClient.Builder.getYJOAServer().getMyDemandList(GlobalVarible.creditUserInfo.getId(), requestBody).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<DemandBean>(this) {
                    @Override
                    public void onSuccess(DemandBean bean) {
                        // A null list skips the UI update and leaves the empty-view state
                        // unchanged. onNext still closes the dialog and the refresh indicators.
                        if (bean.getList() != null) {
                            upDateUi(bean);
                            if (bean.getList().size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        dismissDialog();
                        MyUtils.showCenterToast(MyDemandActivity.this, message);
                    }

                    // Runs for every response, whatever its code: it closes the dialog and stops
                    // both the refresh and load-more indicators, and toasts the server message
                    // when the code is not 200.
                    @Override
                    public void onNext(HttpResponse<DemandBean> t) {
                        super.onNext(t);
                        dismissDialog();
                        reLayout.finishRefresh();
                        reLayout.finishLoadMore();
                        if (t.getCode() != 200) {
                            MyUtils.showCenterToast(MyDemandActivity.this, t.getMessage());
                        }
                    }
                });

    }

    private void upDateUi(DemandBean data) {
        // With pages 3, page 2 still allows load-more. At page 3, load-more is finished with no
        // more data, so the footer stops asking for pages.
        if (data.getPages() > currentPage) {
            reLayout.setNoMoreData(false);
        } else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }
        toNewsList(data.getList());
    }

    /**
     * The first result creates the adapter from its list. After that, mIsRefresh true replaces the
     * list and clears the flag, and otherwise the page is appended through addFooterList.
     */
    private void toNewsList(final List<DemandBean.ListBean> list) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(list);
            } else {
                adapter.addFooterList(list);
            }
        } else {
            adapter = new RvMyDemandAdapter(this, list);
            adapter.setOnItemListener(new MyItemClickListener());
            // 15 dp converted to pixels for the current screen, used as the gap between items in
            // the single column.
            int space = DisplayUtil.dip2px(this, 15);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, 0, 0, space));
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setNestedScrollingEnabled(false);//禁用滑动事件
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * 0 bolds the first tab label and shows its underline, 1 does the reverse, and other values
     * change nothing. onViewClicked reads these underline visibilities to tell which tab is
     * active.
     */
    private void toVis(int i) {
        switch (i) {
            case 0:
                tvOne.getPaint().setFakeBoldText(true);
                tvTwo.getPaint().setFakeBoldText(false);
                vOne.setVisibility(View.VISIBLE);
                vTwo.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvOne.getPaint().setFakeBoldText(false);
                tvTwo.getPaint().setFakeBoldText(true);
                vOne.setVisibility(View.INVISIBLE);
                vTwo.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView() {

        setTopTitle("我的需求");

        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mIsRefresh is set only once an adapter exists, since the first result builds the
                // adapter from the full list anyway.
                currentPage = 1;
                if (adapter != null) {
                    mIsRefresh = true;
                }
                getData();
            }
        });
        reLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number rises before the request. The result is appended because
                // mIsRefresh stays false on this path.
                currentPage++;
                getData();
            }
        });

        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setbtn_rightTitle("新增需求");
        setbtn_rightTitleColor(Color.parseColor("#FF2D93FF"));

        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDemandActivity.this, PostDemandActivity.class);
                // Request code 555. onActivityResult reacts only when both the request and the
                // result code are 555.
                startActivityForResult(intent, 555);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes data is non-null whenever the result code is 555. A missing "issueFlag" defaults
        // to 1, and any value other than 1 selects the second tab. autoRefresh then reloads from
        // page 1 through the refresh listener.
        if (requestCode == 555 && resultCode == 555) {  // 请求码匹配成功
            issueFlag = data.getIntExtra("issueFlag", 1);
            if (issueFlag == 1) {
                toVis(0);
            } else {
                toVis(1);
            }
            reLayout.autoRefresh();
        }
    }

    private class MyItemClickListener implements RvMyDemandAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int pos, DemandBean.ListBean bean, int type) {
            // toCexiao sends issueFlag "2" to withdraw and "1" to publish, as strings.
            switch (type) {
                case 0:  //详情
                    Intent intent = new Intent(MyDemandActivity.this, MyDemandDeatilActivity.class);
                    // The bean goes as a Serializable extra, which MyDemandDeatilActivity reads
                    // back under the same "list" key.
                    intent.putExtra("list", bean);
                    startActivity(intent);
                    break;
                case 1:  //取消发布
                    showDialog("请稍后..");
                    toCexiao(bean, "2");
                    break;
                case 2:   // 立即匹配
                    Intent intent2 = new Intent(MyDemandActivity.this, MatchingActivity.class);
                    intent2.putExtra("id", bean.getId()+"");
                    startActivity(intent2);
                    break;
                case 3:  // 立即发布
                    showDialog("正在提交..");
                    toCexiao(bean, "1");
                    break;
                case 4:  // 编辑
                    // Opens the same form as "新增需求", filled with the item's id and current values,
                    // using request code 555. A saved edit therefore switches the tab and
                    // refreshes.
                    Intent intent1 = new Intent(MyDemandActivity.this, PostDemandActivity.class);
                    intent1.putExtra("id", bean.getId() + "");
                    intent1.putExtra("money", bean.getFinancingMoney());
                    intent1.putExtra("month", bean.getFinancingTimeLimit());
                    intent1.putExtra("danbao", bean.getGuarantyStyleValue());
                    intent1.putExtra("yongtu", bean.getFinancingPurposeValue());
                    intent1.putExtra("yinghang", bean.getBankName());
                    intent1.putExtra("chanpin", bean.getProductName());
                    startActivityForResult(intent1, 555);
                    break;
                case 5: // 删除
                    showDialog("正在删除...");
                    toDelete(bean);
                    break;
            }

        }
    }

    /**
     * Posts the id with deleteFlag "1". onSuccess does nothing: the outcome is handled in onNext,
     * where code 200 reloads the list from page 1.
     */
    private void toDelete(final DemandBean.ListBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", bean.getId());
            jsonObject.put("deleteFlag", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GlobalVarible.creditUserInfo.getId();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().toDeleteNeedsAdd(GlobalVarible.creditUserInfo.getId(), requestBody).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        dismissDialog();
                        MyUtils.showCenterToast(MyDemandActivity.this, message);
                    }

                    @Override
                    public void onNext(HttpResponse<Object> t) {
                        super.onNext(t);
                        dismissDialog();
                        if (t.getCode() != 200) {
                            MyUtils.showCenterToast(MyDemandActivity.this, t.getMessage());
                        } else {
                            reLayout.autoRefresh();
                        }
                    }
                });
    }

    /**
     * Sets the demand's issueFlag to the given flag. Responses are handled the same way as in
     * toDelete: a toast on error, autoRefresh on code 200.
     */
    private void toCexiao(final DemandBean.ListBean bean, String flag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", bean.getId());
            jsonObject.put("issueFlag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GlobalVarible.creditUserInfo.getId();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().toCexiaoPost(GlobalVarible.creditUserInfo.getId(), requestBody).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        dismissDialog();
                        MyUtils.showCenterToast(MyDemandActivity.this, message);
                    }

                    @Override
                    public void onNext(HttpResponse<Object> t) {
                        super.onNext(t);
                        dismissDialog();
                        if (t.getCode() != 200) {
                            MyUtils.showCenterToast(MyDemandActivity.this, t.getMessage());
                        } else {
                            reLayout.autoRefresh();
                        }
                    }
                });
    }


    /**
     * Tapping the tab that is already active does nothing, since its underline is visible.
     * Otherwise the tab switches, the page goes back to 1 and the list is requested again.
     */
    @OnClick({R.id.ll_one, R.id.ll_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                if (vOne.getVisibility() == View.INVISIBLE) {
                    toVis(0);
                    issueFlag = 1;
                    currentPage = 1;
                    if (adapter != null) {
                        mIsRefresh = true;
                    }
                    getData();
                }
                break;
            case R.id.ll_two:
                if (vTwo.getVisibility() == View.INVISIBLE) {
                    toVis(1);
                    issueFlag = 2;
                    currentPage = 1;
                    if (adapter != null) {
                        mIsRefresh = true;
                    }
                    getData();
                }
                break;
        }
    }

}
