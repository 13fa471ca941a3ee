/*
 * Shows a paged list of campus messages with pull-to-refresh at both ends and opens a detail
 * screen for a tapped item. Page requests go through UserService.getCampusNewsByPage with
 * currentPage and PAGE_SIZE. Message 133, delivered to mCallBack1, carries a ResponseMsgDetailBean
 * whose items replace or extend showData. The pull handlers and that message handler share
 * currentPage, hasNext and showData: the handlers decide which page to ask for, and the message
 * handler uses the same values to decide whether to clear, trim or append.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.adapter.MsgDetailListAdapter;
import com.zallatix.bean.ResponseMsgDetailBean;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class SchoolMsgAty extends NRBBaseAty {

    /**
     * Items asked for per request; also used to test whether the loaded rows fill whole pages and
     * to find where the current page starts in showData.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;

    // 标题
    @BindView(id = R.id.title_name)
    public TextView title_name;

    @BindView(id = R.id.lv_msg)
    private PullToRefreshListView listView;

    private MsgDetailListAdapter adapter;

    /**
     * Rows behind the adapter; it is changed in place, so the adapter built in initView keeps
     * seeing the current contents.
     */
    private List<ResponseMsgDetailBean.MsgDeatilInfo> showData=new ArrayList<ResponseMsgDetailBean.MsgDeatilInfo>();

    /**
     * One-based page number last requested; reset to 1 by pull-down and by every onResume.
     */
    private int currentPage = 1;
    /**
     * Set on each pull-up: false means the last page came back short, so the same page is
     * requested again and its old rows are replaced instead of appended.
     */
    private boolean hasNext = true;

    private String type;

    /**
     * Screen settings and the wait-dialog flag are set before super.onCreate; keep any new
     * settings above that call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
        setRootViewResId(R.layout.aty_school_msg);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setIsSwip(false);
        IS_WAITDIALOG = false;
        super.onCreate(savedInstanceState);
    }

    public void initView() {
        adapter = new MsgDetailListAdapter(this, showData);
        adapter.type = 3;
        listView.setAdapter(adapter);

        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SchoolMsgAty.this, MsgDetailAty.class);
                // The tapped item's fields are copied into extras for MsgDetailAty; the item index
                // is the list position minus one.
                intent.putExtra("title", showData.get(position-1).title);
                intent.putExtra("content", showData.get(position-1).content);
                intent.putExtra("time", showData.get(position-1).posttime);
                intent.putExtra("id", showData.get(position-1).id);
                intent.putExtra("icon", showData.get(position-1).icon);
                intent.putExtra("mediaurls", showData.get(position-1).mediaurls);
                intent.putExtra("type", Integer.parseInt("3"));
                intent.putExtra("isread", showData.get(position-1).isread);
                startActivity(intent);
                // An unread item also closes this screen after the detail opens.
                if(showData.get(position-1).isread==0){
                    finish();
                }
            }

        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                UserService.getCampusNewsByPage(currentPage, PAGE_SIZE);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A full last page means more may follow: with 20 rows and currentPage 2, page 3
                // is requested. With 15 rows, hasNext turns false and page 2 is fetched again.
                if (showData.size() == currentPage * PAGE_SIZE) {
                    ++currentPage;
                    hasNext = true;
                } else {
                    hasNext = false;
                }
                UserService.getCampusNewsByPage(currentPage, PAGE_SIZE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
    }

    /**
     * Runs each time the screen becomes visible, so the list is reloaded from page 1 after coming
     * back from the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        UserService.getCampusNewsByPage(currentPage, PAGE_SIZE);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mCallBack1 = new HanderCallBack1() {

            @Override
            public void onReciveMessage(Message msg) {
                switch (msg.what) {

                    case 133: {
                        // The refresh indicator is stopped before the data is handled.
                        listView.onRefreshComplete();
                        ResponseMsgDetailBean msgDetailBean = (ResponseMsgDetailBean) msg.obj;
                        ArrayList<ResponseMsgDetailBean.MsgDeatilInfo> data = (ArrayList<ResponseMsgDetailBean.MsgDeatilInfo>) msgDetailBean.data.data;
                        // Page 1 replaces every row. For a repeated short page the rows from that
                        // page's start onward are dropped first: with currentPage 2 and 15 rows,
                        // indices 14 down to 10 are removed, leaving 10, and the fresh page is
                        // appended.
                        if (currentPage == 1) {
                            showData.clear();
                        } else {
                            // 没有下一页时，移除当前页的旧数据后重新加载
                            if (!hasNext) {
                                for (int i = showData.size() - 1; i >= (currentPage - 1) * PAGE_SIZE; i--) {
                                    showData.remove(i);
                                }
                            }
                        }
                        // For a new page with hasNext true nothing is removed, so the rows are
                        // simply appended after the previous pages.
                        showData.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        };

        mCallBack = new HanderCallBack() {

            @Override
            public void onReciveMessage(int what) {
            }
        };
    }

    @Override
    public void initBottomNavagation() {
    }
}
