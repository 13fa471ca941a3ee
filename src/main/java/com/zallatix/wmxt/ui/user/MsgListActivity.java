/*
 * Shows a paged list of messages in a one-column RecyclerView, with pull-to-refresh and load-more
 * handled by a SmartRefreshLayout. onCreate reads the "index" extra, wires the refresh listeners
 * and requests page 1. toGetList uses index to pick one of two endpoints and posts a JSON body
 * with pageNum and pageSize. Each non-empty response goes through upDateUi, which sets the
 * no-more-data state from the page count and passes the rows to setAdapter. There, the shared page
 * and mIsRefresh fields decide whether the rows replace or extend the list, and tapping a row
 * opens MsgDetailActivity.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.MyCreditMsgBean;
import com.zallatix.wmxt.ui.adapter.financial.RvMsgListAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.SpUtils;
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

/*消息列表页*/

public class MsgListActivity extends BaseActivity{
    /**
     * The refresh listeners and the response callbacks dereference these views, so they must be
     * set by the time initrefresh runs and a response arrives.
     */
    SmartRefreshLayout reLayout;
    RecyclerView recyclerView;
    LinearLayout llEmpty;
    ImageView imgEmpty;
    TextView textEmpty;

    private RvMsgListAdapter adapter;
    /**
     * Set from the "index" extra in initView, defaulting to 0; 0 selects the first endpoint and
     * any other value selects the second.
     */
    private int index;
    /**
     * 1-based page sent as pageNum. Refresh and request code 33 reset it to 1, and load-more
     * increments it. The callbacks read it again when a response arrives to choose the empty state
     * and the no-more-data state.
     */
    private int page = 1;
    private final int pageSize = 10;

    private boolean mIsRefresh = false;

    /**
     * Order matters: initView must set index before toGetList runs. The first load has mIsRefresh
     * false and no adapter, so setAdapter creates one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msg_list);
        ButterKnife.bind(this);

        initView();
        initrefresh();
        toGetList();
    }

    private void initrefresh() {
        reLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posting to the layout runs the reload on the main thread 100 ms later, and the
                // same holds for load-more below.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 and setting mIsRefresh makes setAdapter replace the
                        // rows instead of appending them. With no adapter yet, the next non-empty
                        // response creates one instead.
                        page = 1;
                        if ( adapter != null ) mIsRefresh = true;
                        toGetList();
                    }
                },100);
            }
        });

        reLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advance before requesting, e.g. from 1 to 2, so that the returned rows
                        // are appended to the existing ones.
                        page++;
                        toGetList();
                    }
                },100);
            }
        });
    }

    /**
     * Builds the JSON body and calls the endpoint with the id from GlobalVarible.creditUserInfo.
     * Work runs on the io scheduler and results are delivered on the main thread, so the callbacks
     * may touch views. A JSONException from put is only printed, so the body can be sent without
     * that field.
     */
    private void toGetList()
    {
        if(index == 0)
        {
            //贷款类
            JSONObject object = new JSONObject();
            try {
                object.put("pageNum", page);
                object.put("pageSize", pageSize);
                // Only the index 0 branch adds the phone stored in SpUtils under "user_phone".
                object.put("phone", SpUtils.getString(this, "user_phone"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
            HttpClient.Builder.getYJOAServer().getMyDKLMessage(GlobalVarible.creditUserInfo.getId(),requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<MyCreditMsgBean>(this) {
                        @Override
                        public void onSuccess(MyCreditMsgBean myCreditMsgBean) {
                            // Only a non-empty list reaches upDateUi, so a null or empty page
                            // leaves the adapter rows and the no-more-data state unchanged.
                            if (null != myCreditMsgBean && myCreditMsgBean.getList() != null && myCreditMsgBean.getList().size() > 0) {
                                upDateUi(myCreditMsgBean);
                            }

                            // Visibility follows this response, except that an empty page during
                            // load more keeps the rows already shown.
                            if (null != myCreditMsgBean && myCreditMsgBean.getList() != null && myCreditMsgBean.getList().size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else if (page == 1) {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<MyCreditMsgBean> myCreditMsgBean) {
                            super.onNext(myCreditMsgBean);
                            reLayout.finishRefresh();
                            reLayout.finishLoadMore();
                            myCreditMsgBean.getCode();
                        }
                    });
        }else{
            //担保类
            JSONObject object = new JSONObject();
            try {
                object.put("pageNum", page);
                object.put("pageSize", pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
            // Same flow as the first branch, except the body carries only pageNum and pageSize.
            HttpClient.Builder.getYJOAServer().getMyDBLMessage(GlobalVarible.creditUserInfo.getId(),requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<MyCreditMsgBean>(this) {
                        @Override
                        public void onSuccess(MyCreditMsgBean myCreditMsgBean) {
                            if (null != myCreditMsgBean && myCreditMsgBean.getList() != null && myCreditMsgBean.getList().size() > 0) {
                                upDateUi(myCreditMsgBean);
                            }

                            if (null != myCreditMsgBean && myCreditMsgBean.getList() != null && myCreditMsgBean.getList().size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else if (page == 1) {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<MyCreditMsgBean> myCreditMsgBean) {
                            super.onNext(myCreditMsgBean);
                            reLayout.finishRefresh();
                            reLayout.finishLoadMore();
                            myCreditMsgBean.getCode();
                        }
                    });
        }
    }

    /**
     * Besides reading index, chooses the title from it; the left title-bar button closes the
     * screen.
     */
    private void initView() {
        index = getIntent().getIntExtra("index", 0);
        if(index == 0){
            setTopTitle("贷款类消息");
        } else {
            setTopTitle("担保类消息");
        }
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Compares the server's page count with the current page. For example, getPages() 3 with page
     * 2 keeps load-more active, while page 3 (or higher) shows the no-more-data state.
     */
    private void upDateUi(MyCreditMsgBean bean)
    {
        if(bean.getPages() > page) {
            reLayout.setNoMoreData(false);
        }else {
            reLayout.finishLoadMoreWithNoMoreData();
            reLayout.setNoMoreData(true);
        }

        setAdapter(bean.getList());
    }

    /**
     * The first call creates the adapter and configures the RecyclerView once, adding a 10 dp
     * spacing decoration; building it only once keeps that decoration from stacking. Later calls
     * replace the rows after a refresh and append them otherwise, and the refresh flag is cleared
     * once it is used.
     */
    private void setAdapter(List<MyCreditMsgBean.DataBean> list) {
        if ( adapter != null ) {
            if ( mIsRefresh ) {
                mIsRefresh = false;
                adapter.updataList( list );
            }else{
                adapter.addList( list );
            }
        }else{
            adapter = new RvMsgListAdapter( this, list );
            adapter.setOnItemClickListener( new MyClcikListener() );
            // A one-column GridLayoutManager lays the rows out as a vertical list.
            GridLayoutManager layoutManager = new GridLayoutManager( this, 1 );
            recyclerView.setLayoutManager( layoutManager );
            int space = DisplayUtil.dip2px( this, 10 );
            GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration( 1, 0,space,0,space );
            recyclerView.addItemDecoration( spaceItemDecoration );
            recyclerView.setAdapter( adapter );
        }
    }

    /**
     * Opens MsgDetailActivity and passes the tapped message's type, content and creation date as
     * the "title", "content" and "date" extras.
     */
    private class MyClcikListener implements RvMsgListAdapter.RvOnItemClickListener{
        @Override
        public void onClick(int pos, MyCreditMsgBean.DataBean bean) {
            Intent intent = new Intent(MsgListActivity.this, MsgDetailActivity.class);
            intent.putExtra("title", bean.getMessageType());
            intent.putExtra("content", bean.getMessageContent());
            intent.putExtra("date", bean.getDateCreated());
            startActivity(intent);
        }
    }

    /**
     * Request code 33 reloads from page 1 the same way as pull-to-refresh; every other code is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
            case 33:
                page = 1;
                if ( adapter != null ) mIsRefresh = true;
                toGetList();
                break;
            default:
                break;
        }
    }
}
