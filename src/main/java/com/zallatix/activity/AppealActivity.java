/*
 * Shows a paged, searchable list of appeal cases loaded from a server whose base address comes in
 * the "info" extra. Each reqData call posts the user token plus paging and search parameters to
 * the list endpoint. The response either replaces showData, appends to it, or overwrites its last
 * page; the adapter shares that same list. CURRENTPAGE, hasNext and searchStr are shared by
 * pull-down, pull-up and the search icon, and reqData reads all three. Tapping a row opens
 * AppealDetailsActivity with the base address and the row's serial number.
 */
package com.zallatix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zallatix.R;
import com.zallatix.adapter.AppealAdapter;
import com.zallatix.adapter.adapteinterface.IAdapterViewListener;
import com.zallatix.bean.AppealBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;
import com.zallatix.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des: 申诉页面
 */
public class AppealActivity extends NRBBaseAty implements View.OnClickListener, XListView.IXListViewListener, IAdapterViewListener {
    private PullToRefreshListView xListView;
    private AppealAdapter appealAdapter;
    private ArrayList<AppealBean> appealBeans;
    private static final String TAG = "AppealActivity";

    /**
     * Kept as a string so it can go into the request body unchanged; the paging arithmetic parses
     * it to 10 each time.
     */
    private final String PAGESIZE = "10";
    /**
     * Zero-based page index sent as currentPageIndex; pull-down and search reset it to 0, which
     * makes the next response clear the list.
     */
    private int CURRENTPAGE = 0;
    /**
     * False means the last pull-up did not find a full page. The next response then replaces the
     * rows of the current page instead of being appended.
     */
    private boolean hasNext = true;

    private String info;

    private ImageView ivSearch;
    private EditText etSearch;
    /**
     * The adapter is built on this same list instance, so onSuccess edits it in place and then
     * calls notifyDataSetChanged.
     */
    private List<AppealBean.CustomBean.InfoListBean> showData = new ArrayList<>();
    /**
     * Title filter sent as rqstTitle; it stays empty until the search icon is pressed.
     */
    private String searchStr = "";
    private String upLoadurl;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appeal_layout);

        info = getIntent().getStringExtra("info");
        // All list requests go to this endpoint under the base address from the intent.
        upLoadurl = info+"/xtcaseInfo/getCaseInfoList";
        xListView = (PullToRefreshListView) findViewById(R.id.lv_appeal);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);

        appealBeans = new ArrayList<>();

        // Loads page 0 with an empty title filter.
        reqData();

        View footerView = getLayoutInflater().inflate(R.layout.xlistview_footer, null);

        xListView.setMode(PullToRefreshBase.Mode.BOTH);


        etSearch = (EditText) findViewById(R.id.et_search);
        ivSearch= (ImageView) findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(this);

        appealAdapter = new AppealAdapter(AppealActivity.this,showData);
        xListView.setAdapter(appealAdapter);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the list view rather than showData.get(position), so the
                // position is resolved by the list's own adapter.
                AppealBean.CustomBean.InfoListBean bean = (AppealBean.CustomBean.InfoListBean) parent.getItemAtPosition(position);

                Intent  intent = new Intent(AppealActivity.this,AppealDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("info",info);
                bundle.putString("serialNum",bean.getSerialNum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                CURRENTPAGE = 0;
                reqData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A full page means there may be more rows. With 10 rows at page 0, 10 == 10 * 1,
                // so the page becomes 1 and is appended. With 7 rows the page stays 0, hasNext
                // becomes false, and page 0 is fetched again.
                if (appealAdapter.getCount() == Integer.parseInt(PAGESIZE) * (CURRENTPAGE + 1)) {
                    CURRENTPAGE++;
                    hasNext = true;
                } else {
                    hasNext = false;
                }
                reqData();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before closing, because the search field may still have
                // focus.
                ViewFactory.hintKeyBoard(AppealActivity.this);
                finish();
            }
        });
    }
/**
 * Builds the request from the current paging and search fields, posts it, and merges the result
 * into showData. The callers must set CURRENTPAGE and hasNext first.
 */
private void reqData(){

    JSONObject jsonObjectAll = new JSONObject();

    JSONObject jsonObject = new JSONObject();

    try {
        jsonObject.put("infoType", "");
        jsonObject.put("pageSize", PAGESIZE);
        jsonObject.put("currentPageIndex", CURRENTPAGE);
        jsonObject.put("rqstTitle", searchStr);
        // The token sits at the top level and the query fields are nested under "params".
        jsonObjectAll.put("token", GlobalVarible.USER_TOKENID);
        jsonObjectAll.put("params", jsonObject);
        Log.i(TAG, "reqData: " + jsonObjectAll.toString());
    } catch (JSONException e) {
        // A failed put is only printed; the request is still sent with whatever was added before
        // the failure.
        e.printStackTrace();
    }

    OkGo.<String>post(upLoadurl).tag(this).upString(jsonObjectAll.toString()).execute(new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            Log.i(TAG, "onSuccess: " + s);

            // Ends the pull animation whichever direction started the request.
            xListView.onRefreshComplete();
            AppealBean bean = new Gson().fromJson(s, AppealBean.class);
            List<AppealBean.CustomBean.InfoListBean> list = bean.getCustom().getInfoList();


            // Page 0 is a fresh query from the first load, pull-down or search, so old rows go.
            // This branch runs whatever hasNext is.
            if (CURRENTPAGE == 0) {
                showData.clear();
            } else if (!hasNext) {

                // Removes the stale copy of the current page before it is re-added. With 17 rows
                // at page 1 and hasNext false, indices 16 down to 10 are removed, leaving 10, and
                // the fresh page 1 is appended.
                for (int i = showData.size() - 1; i >= Integer.parseInt(PAGESIZE) * CURRENTPAGE; i--) {
                    showData.remove(i);
                }

            }

            // If hasNext is true and the page is above 0, the new page is simply appended.
            showData.addAll(list);
            appealAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);

            // On failure only the animation stops; showData and the paging fields keep their
            // values.
            xListView.onRefreshComplete();
            Log.i(TAG, "onError: ");
        }
    });

}

    /**
     * The listener methods are left empty; paging is driven by the pull-to-refresh listener set in
     * onCreate.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void adapterWidgetClick(View view, int data, Object item) {

    }

    @Override
    public void adapterWidgetLoad(View view, int data, Object item) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_search) {
            // The search text is taken as typed, with no trimming.
            searchContent(etSearch.getText().toString());
        }
    }

    private void searchContent(String key) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 切换软键盘的开启与关闭状态
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        //更新数据
        searchStr = key;
        // Resetting to page 0 makes onSuccess clear the list, so search results replace the old
        // rows.
        CURRENTPAGE = 0;
        reqData();
    }
}
