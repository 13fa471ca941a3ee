/*
 * Shows the comments for one item id taken from the intent, with paging by pull-to-refresh, and
 * lets the user post a new comment. doLoadComment posts page number and size as JSON through OkGo,
 * and a successful page either replaces or extends mDatas. Each successful page triggers
 * doLoadCommentAvatar, which resolves avatar URLs for every comment author in mDatas into
 * mStringMap for the adapter. doSendComment posts a form through a static NoHttp queue, and on
 * code 200 it starts a pull-down refresh so the list reloads from page 1. mPage and mPageSize are
 * inherited from BaseActivity.
 */
package com.zallatix.activity.ysb_live;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.adapter.DemandTVCommentAdapter;
import com.zallatix.activity.ysb_live.base.BaseActivity;
import com.zallatix.activity.ysb_live.base.BaseDialog;
import com.zallatix.activity.ysb_live.bean.result.RSCommentAvatar;
import com.zallatix.activity.ysb_live.bean.result.RSLiveComment;
import com.zallatix.activity.ysb_live.dialog.SendCommentDialog;
import com.zallatix.activity.ysb_live.vh.DemandTVCommentVH;
import com.zallatix.common.GlobalVarible;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DemandTVCommentActivity extends BaseActivity<DemandTVCommentVH> {

    public static final String RESULT_ID = "id";
    /**
     * Static, so a single queue (thread pool size 5) is shared by every instance of this screen.
     */
    private static RequestQueue mRequestQueue = NoHttp.newRequestQueue(5);
    private String query_id;

    private DemandTVCommentAdapter mAdapter;
    private List<RSLiveComment.BodyBean.ListBean> mDatas = new ArrayList();
    private ListView lv_list;

    /**
     * Maps user id to avatar URL; entries accumulate across loads and are never cleared here.
     */
    private Map<String, String> mStringMap = new HashMap<>();

    @Override
    protected int initLayoutId() {
        return R.layout.live_ysb_activity_live_demand_tv_comment;
    }


    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // query_id ends the comment list URL and is sent as patId when posting.
        query_id = bundle.getString(RESULT_ID);
    }

    @Override
    protected void initDatas() {
        setTitle("评论");
        lv_list = mVH.lv_list.getRefreshableView();
        // Starts with pull-down only; pull-up is enabled after a full first page arrives.
        mVH.lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        doLoadComment(true);
    }

    @Override
    protected void initEvents() {
        //下拉刷新上拉加载
        mVH.lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage = 1;
                doLoadComment(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up loads the next page only when every page so far was full; e.g. with
                // pageSize 10 and page 2, 20 items loads page 3, while 15 items just ends the
                // refresh animation.
                if (mDatas.size() == mPage * mPageSize) {
                    mPage++;
                    doLoadComment(false);
                } else {
                    mVH.lv_list.onRefreshComplete();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });


        mVH.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment bar is hidden while the dialog is open, and close() shows it again.
                BaseDialog dialog = new SendCommentDialog(mContext).setCallback(new com.zallatix.activity.ysb_live.call.Callback<String>() {
                    @Override
                    public void ok(String str) {
                        doSendComment(str);
                    }

                    @Override
                    public void close() {
                        super.close();
                        mVH.ll_comment.setVisibility(View.VISIBLE);
                    }
                });
                mVH.ll_comment.setVisibility(View.GONE);
                dialog.show();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new DemandTVCommentAdapter(this, mDatas);
        mVH.lv_list.setAdapter(mAdapter);
    }

    /**
     * flag true means refresh (replace the list), false means load more (append).
     */
    private void doLoadComment(final boolean flag) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", mPageSize + "");
        map.put("pageNum", mPage + "");
        OkGo.post("https://www.service.example/wenmingxt/api/wmxt/pat/comment/" + query_id)
                .tag(this)
                .upJson(new Gson().toJson(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mVH.lv_list.onRefreshComplete();
                        try {
                            RSLiveComment jd = new Gson().fromJson(s, RSLiveComment.class);
                            if (jd.getCode() == 200) {
                                if (flag) {
                                    mDatas.clear();
                                    mDatas.addAll(jd.getBody().getList());
                                    // The mode is changed only on refresh: a full first page
                                    // enables pull-up, and appended pages leave the mode as it is.
                                    if (mDatas.size() == mPageSize) {
                                        mVH.lv_list.setMode(PullToRefreshBase.Mode.BOTH);
                                    } else {
                                        mVH.lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                } else {
                                    mDatas.addAll(jd.getBody().getList());
                                }
                                doLoadCommentAvatar();
                            } else {
                                // A failed load-more rolls mPage back so the next pull-up asks for
                                // the same page again.
                                if (!flag) {
                                    mPage--;
                                }
                                IShowToast(jd.getMessage());
                            }
                        } catch (Exception e) {
                            if (!flag) {
                                mPage--;
                            }
                            IShowToast("获取数据失败");
                        } finally {
                            // The list is redrawn even on failure so the refresh state and the
                            // data stay consistent.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mVH.lv_list.onRefreshComplete();
                        if (!flag) {
                            mPage--;
                        }
                        IShowToast("获取数据失败");
                    }

                });
    }


    private void doSendComment(String content) {
        // Blank or whitespace-only text sends nothing.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalVarible.USER_ID);
        map.put("patId", query_id);
        map.put("content", content.toString().trim());
        Request request = new StringRequest("https://www.service.example/wenmingxt/api/wmxt/pat/comment", RequestMethod.POST);
        request.add(map);
        request.setContentType("application/x-www-form-urlencoded");
        mRequestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
                String content = response.get();
                try {
                    RSLiveComment jd = new Gson().fromJson(content, RSLiveComment.class);
                    if (jd.getCode() == 200) {
                        // Triggers onPullDownToRefresh, which resets to page 1 and reloads so the
                        // new comment appears.
                        mVH.lv_list.setRefreshing(true);
                    } else {
                        IShowToast(jd.getMessage());
                    }
                } catch (Exception e) {
                    IShowToast("获取数据失败");
                }
            }

            @Override
            public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
                IShowToast("评论失败");
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

        /**
     * 加载评论者头像
     */
    private void doLoadCommentAvatar() {
        // Joins every author id in mDatas with commas, e.g. 7, 9, 12 gives "7,9,12"; the whole
        // list is requested each time, and ids repeat when one user wrote several comments.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mDatas.size(); i++) {
            sb.append(mDatas.get(i).getCommentUserId());
            if (i != mDatas.size() - 1)
                sb.append(",");
        }
        OkGo.get("https://www.service.example/NRBService/mobile/profile/getusersinfobyids?userids=" + sb.toString())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            RSCommentAvatar jd = new Gson().fromJson(s, RSCommentAvatar.class);
                            // Only errcode 0 with data updates the map; parse errors are swallowed
                            // and the adapter keeps the avatars it already had.
                            if (jd.getErrcode() == 0 && jd.getData() != null) {
                                for (RSCommentAvatar.DataBean b : jd.getData()) {
                                    mStringMap.put(b.getUserid(), b.getImgUrl());
                                }
                            }
                            mAdapter.setStringMap(mStringMap);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception ignored) {
                        }
                    }
                });
    }
}
