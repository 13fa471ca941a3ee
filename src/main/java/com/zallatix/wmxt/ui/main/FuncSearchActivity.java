/*
 * Runs a news search screen with three lists: recent searches, a hot list, and search results.
 * Recent searches live in SharedPreferences under "history" as one comma-joined string. Each
 * change rewrites that string, then historyList is reloaded from it and topAdapter is notified.
 * The hot list is fetched once from the URL passed in the intent, and at most five items are kept.
 * Pressing the keyboard search key records the term, then asks the injected presenter to search.
 * The presenter answers through searchSuccess, which swaps the no-result panel for the results
 * list, or through searchFailure. Opening a result needs a stored user token; opening a hot item
 * does not.
 */
package com.zallatix.wmxt.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerFuncSearchComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.FuncSearchModule;
import com.zallatix.wmxt.business.mvp.contract.FuncSearchContract;
import com.zallatix.wmxt.business.mvp.present.FuncSearchPresenter;
import com.zallatix.wmxt.model.FuncSearchBean;
import com.zallatix.wmxt.model.SearchResultBean;
import com.zallatix.wmxt.model.ShowSearchResultBean;
import com.zallatix.wmxt.ui.adapter.HotBroadcastAdapter;
import com.zallatix.wmxt.ui.adapter.SearchItemAdapter;
import com.zallatix.wmxt.ui.adapter.TopAdapter;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.utils.https.OkHttpManager;
import com.zallatix.wmxt.utils.https.ReqCallBack;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FuncSearchActivity extends BaseActivity implements FuncSearchContract.View {

    @BindView(R.id.serch)
    ImageView searchIv;
    @BindView(R.id.lv_history)
    RecyclerView lv_history;
    @BindView(R.id.search_text_et)
    EditText searchTextEt;
    @BindView(R.id.rl_not_result)
    RelativeLayout rl_notresult;
    @BindView(R.id.rl_result)
    RelativeLayout rl_result;
    @BindView(R.id.rv_result_history)
    RecyclerView rv_result_history;
    @BindView(R.id.lv_hot_search)
    RecyclerView lvHotSearch;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.fl_Layout)
    FrameLayout flLayout;
    /**
     * Never replaced, only cleared and refilled from getHistory after each preferences write, so
     * it always mirrors the stored string.
     */
    private ArrayList<String> historyList = new ArrayList<>();  //历史记录的名字
    private TopAdapter topAdapter;      //历史记录适配器
    private SearchItemAdapter searchItemAdapter;// 搜索结果适配器
    private HotBroadcastAdapter hotadapter;// 热门搜索结果适配器
    @Inject
    FuncSearchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_func_search);
        ButterKnife.bind(this);
        // init must come first, because Dagger fills mPresenter there. initview creates
        // topAdapter, which search and the history listener use later.
        init();
        initview();
        initData();
        onKeyBoardListener();
        textChangeListener();
    }

    //给输入框添加点击监听
    private void textChangeListener() {
        searchTextEt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            //能够监听到收索键的点击事件
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    hideSoftKeyboard(FuncSearchActivity.this);
                    // A blank term only shows a toast; no history entry or request is made.
                    if (!StringUtils.isEmpty(searchTextEt.getText().toString())) {

                        search(searchTextEt.getText().toString());
                    } else {
                        ToastUtil.showSimpleToast(FuncSearchActivity.this, "", "请输入搜索关键字！");
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    private void initData() {
        // Without a "URL" extra the hot list is never requested and lvHotSearch stays empty.
        String func_url = getIntent().getStringExtra("URL");
        if (StringUtils.isEmpty(func_url)) {
            return;
        }
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("pageSize", 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body sent is the JSON {"pageSize":5}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        OkHttpManager.getInstance(this).postAsynjson(func_url, requestBody, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                List<FuncSearchBean.BodyBean.NewsBean> newsList = new ArrayList<>();
                FuncSearchBean funcSearch = new Gson().fromJson(result, FuncSearchBean.class);
                List<FuncSearchBean.BodyBean.NewsBean> news = funcSearch.getBody().getNews();
                // Keeps at most five items whatever the server returns: eight gives five, and
                // three gives three.
                for (int i = 0; i < 5 && i < news.size(); i++) {
                    newsList.add(news.get(i));
                }
                setFuncAdapter(newsList);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                MyUtils.showCenterToast(FuncSearchActivity.this, errorMsg);
            }
        });
    }

    private void setFuncAdapter(List<FuncSearchBean.BodyBean.NewsBean> func) {
        // The adapter and layout are set up on the first call only; later calls pass the new list
        // to updataList.
        if (hotadapter != null) {
            hotadapter.updataList(func);
        } else {
            hotadapter = new HotBroadcastAdapter(this, func);
            hotadapter.setOnItemListener(new MyHotClickListener());
            lvHotSearch.setLayoutManager(new GridLayoutManager(this, 1));
            lvHotSearch.setNestedScrollingEnabled(false);
            lvHotSearch.setAdapter(hotadapter);
        }
    }

    private void initview() {
        historyList.addAll(getHistory());
        setAdapter();
    }

    private void setAdapter() {
        if (topAdapter != null) {
            topAdapter.updataList(historyList);
        } else {
            topAdapter = new TopAdapter(this, historyList);
            topAdapter.setOnItemListener(new MyClickListener());
            lv_history.setLayoutManager(new GridLayoutManager(this, 1));
            lv_history.setNestedScrollingEnabled(false);
            lv_history.setAdapter(topAdapter);
        }
    }

    /**
     * 清除历史记录
     */
    private void clearHistory(FuncSearchActivity activity) {
        ArrayList<String> history = getHistory();
        history.clear();
        // History is stored as the entries joined with commas, e.g. "a,b,c". An
        // empty list stores "", which getHistory reads back as no entries.
        String ss = history.toString().replace(" ", "").replace("[", "").replace("]", "");
        SpUtils.putString(activity, "history", ss);
    }

    /**
     * 得到历史搜索记录
     */
    private ArrayList<String> getHistory() {
        ArrayList<String> history = new ArrayList<String>();
        // The stored string is split on commas into entries; a missing or empty value gives an
        // empty list.
        String history_str = SpUtils.getString(this, "history");
        if (!StringUtils.isEmpty(history_str)) {
            String[] arr = history_str.split(",");
            for (int i = 0; i < arr.length; i++) {
                history.add(arr[i]);
            }
        }
        return history;
    }


    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Builds the search component from the application's shared NetComponent and a module
        // holding this view, then injects mPresenter.
        DaggerFuncSearchComponent.builder()
                .netComponent(netComponent)
                .funcSearchModule(new FuncSearchModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.title_right, R.id.fl_Layout, R.id.tv_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:// 点击事件设置监听
                finish();
                break;
            case R.id.fl_Layout:
                //点击键盘以外部分键盘消失
                hideSoftKeyboard(this);
                break;
            case R.id.tv_result:
                // Returns to the start state: the history panel shows, results hide and the search
                // box is cleared.
                rl_notresult.setVisibility(View.VISIBLE);
                rl_result.setVisibility(View.GONE);
                searchTextEt.setText("");
                break;
        }
    }

    private void search(String data) {
        // The order matters: clear, write the new term to preferences, reload the list, then
        // notify, so the list matches the stored order.
        historyList.clear();
        putHistory(data, 5);
        historyList.addAll(getHistory());
        topAdapter.notifyDataSetChanged();
        mPresenter.search(this, data, "1", "10");
    }

    /**
     * Keeps a most-recent-first list of unique terms, at most cout long; a blank term is ignored.
     * With [a,b,c,d,e] stored, putting "c" gives [c,a,b,d,e]. Putting "f" gives [f,a,b,c,d,e], and
     * then the last entry is trimmed to leave [f,a,b,c,d].
     */
    private void putHistory(String data, int cout) {
        if (!StringUtils.isEmpty(data)) {
            ArrayList<String> history = getHistory();
            if (history.contains(data)) {
                history.remove(data);
            }
            history.add(0, data);
            // One removal is enough, because every write either adds one term here or only removes
            // entries.
            if (history.size() > cout) {
                history.remove(history.size() - 1);
            }
            String ss = TextUtils.join(",", history);
            SpUtils.putString(this, "history", ss);
        }
    }

    private class MyClickListener implements TopAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int pos, View view, String bean) {
            // One listener serves every history row, dispatching on the clicked view: delete one
            // entry, search that entry again, or clear all.
            switch (view.getId()) {
                case R.id.iv_delete:
                    // 删除
                    String str = bean;
                    cleanhistory(str);
                    historyList.clear();
                    historyList.addAll(getHistory());
                    topAdapter.notifyDataSetChanged();

                    break;
                case R.id.serch:// 搜索
                    String search = bean;
                    search(search);
                    break;
                case R.id.tv_clear_all:
                    clearHistory(FuncSearchActivity.this);
                    historyList.clear();
                    historyList.addAll(getHistory());
                    topAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        /**
         * Removes the first matching entry, if any, and rewrites the joined string; the caller
         * then reloads historyList.
         */
        private void cleanhistory(String str) {
            ArrayList<String> history = getHistory();
            if (history.contains(str)) {
                history.remove(str);
            }
            String ss = TextUtils.join(",", history);
            SpUtils.putString(FuncSearchActivity.this, "history", ss);

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * 跳转到权限设置界面
     */
    private void startInstallPermissionSettingActivity() {
        // Opens the system screen for allowing this package to install unknown apps. The result
        // comes back to onActivityResult under request code 10086.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10086:
                break;
        }
    }

    @Override
    public void searchSuccess(SearchResultBean searchResultBean) {
        // Each news item is copied into a display bean marked with module-or-news value 2 for the
        // results adapter.
        ArrayList<ShowSearchResultBean> news = new ArrayList<>();
        for (SearchResultBean.NewsBean bean : searchResultBean.getSearchNewsList()) {
            ShowSearchResultBean showSearchResultBean = new ShowSearchResultBean();
            showSearchResultBean.setShowModuleOrNews(2);
            showSearchResultBean.setChannelId(bean.getChannelId());
            showSearchResultBean.setTitleImg(bean.getTitleImg());
            showSearchResultBean.setDetailsUrl(bean.getDetailsUrl());
            showSearchResultBean.setContentId(bean.getContentId());
            showSearchResultBean.setPostDate(bean.getPostDate());
            showSearchResultBean.setTitle(bean.getTitle());
            showSearchResultBean.setContentImg(bean.getContentImg());
            showSearchResultBean.setContentAttr(bean.getContentAttr());
            showSearchResultBean.setUps(bean.getUps());
            showSearchResultBean.setViews(bean.getViews());
            showSearchResultBean.setShareNum(bean.getShareNum());
            news.add(showSearchResultBean);
        }
        // Results replace the history panel; tv_result switches back.
        rl_notresult.setVisibility(View.GONE);
        rl_result.setVisibility(View.VISIBLE);
        upDateUi(news);
    }

    private void upDateUi(ArrayList<ShowSearchResultBean> bean) {
        setListAdapter(bean);
    }

    private void setListAdapter(ArrayList<ShowSearchResultBean> bean) {
        if (searchItemAdapter != null) {
            searchItemAdapter.updataList(bean);
        } else {
            searchItemAdapter = new SearchItemAdapter(this, bean);
            searchItemAdapter.setOnItemListener(new MyItemClickListener());
            rv_result_history.setLayoutManager(new GridLayoutManager(this, 1));
            rv_result_history.setNestedScrollingEnabled(false);
            rv_result_history.setAdapter(searchItemAdapter);
        }
    }


    /**
     * 搜索结果item点击事件
     */
    private class MyItemClickListener implements SearchItemAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int pos, ShowSearchResultBean bean) {
            // Without a stored user token, a login snackbar is shown and no page opens.
            if (TextUtils.isEmpty(SpUtils.getString(FuncSearchActivity.this, "user_token"))) {
                DisplayUtil.showLoginSnackBar(FuncSearchActivity.this, 0);
                return;
            }
            Intent intent = new Intent(FuncSearchActivity.this, WebviewAty.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("path", bean.getDetailsUrl());
            startActivity(intent);
        }
    }

    /**
     * 热搜点击事件
     */

    private class MyHotClickListener implements HotBroadcastAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int pos, FuncSearchBean.BodyBean.NewsBean bean) {
            // Hot items open in the web view straight away, with no login check.
            Intent intent = new Intent(FuncSearchActivity.this, WebviewAty.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("path", bean.getDetailsUrl());
            startActivity(intent);
        }
    }

    @Override
    public void searchFailure(String message) {
        // The same toast is shown whatever message the presenter passes.
        ToastUtil.showSimpleToast(this, "", "暂无搜索结果！");
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity mActivity) {
        // Hiding needs the focused view's window token; with nothing focused, nothing happens.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 键盘的监听器
     */
    private void onKeyBoardListener() {
        // While the keyboard is up, flLayout covers the screen, and tapping it calls
        // hideSoftKeyboard through onViewClicked. The hide callback then removes the overlay
        // again.
        SoftKeyBoardListener.setListener(FuncSearchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                flLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                flLayout.setVisibility(View.GONE);
            }
        });
    }


    private void initpresenter() {
    }
}
