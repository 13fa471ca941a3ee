/*
 * Shows one TV channel's list of program videos and plays the selected one in an embedded X5
 * WebView page, which gets the video address as an encoded query parameter. The program descriptor
 * read from the intent drives everything: its URL feeds the list download, its cid feeds the
 * comment count, the comment post and the comment screen, and its channel name becomes the title.
 * mDataSourceId is the shared selection state: the adapter highlights that row, the share button
 * takes the row's video and picture, and taps replace it and reload the page. The comment count is
 * fetched through OkGo on every resume and again after a comment is posted through the NoHttp
 * queue. The share popup is built once in initDatas and only shown and dismissed afterwards.
 */
package com.zallatix.activity.ysb_live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.provider.BaseDataProvider;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.adapter.CommonAdapter;
import com.zallatix.activity.ysb_live.base.BaseActivity;
import com.zallatix.activity.ysb_live.base.BaseDialog;
import com.zallatix.activity.ysb_live.bean.RSLiveCommentDetail;
import com.zallatix.activity.ysb_live.bean.TVProgram.TVProgramInfoVO;
import com.zallatix.activity.ysb_live.bean.result.RSLiveComment;
import com.zallatix.activity.ysb_live.bean.result.RSTVProgram;
import com.zallatix.activity.ysb_live.call.Callback;
import com.zallatix.activity.ysb_live.dialog.SendCommentDialog;
import com.zallatix.activity.ysb_live.util.PUtil;
import com.zallatix.activity.ysb_live.vh.DemandTVListVH;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.ShareUtil;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.tauth.Tencent;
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

public class DemandTVListActivity extends BaseActivity<DemandTVListVH>{

    /**
     * Bundle key under which the caller stores a serializable TVProgramInfoVO; initIntentExtras
     * reads it back with the same key.
     */
    public static final String RESULT_URL = "tvprograminfo";

    /**
     * Handed to the adapter by reference, so doLoadList refills this same list with clear and
     * addAll instead of assigning a new one.
     */
    private List<RSTVProgram> mDatas = new ArrayList<>();
    private CommonAdapter<RSTVProgram> mAdapter;

    /**
     * Selected list position, kept as a long but compared with adapter positions and cast back to
     * int for indexing; it starts at 0, which matches the first item doLoadList loads into the
     * page.
     */
    private long mDataSourceId;

    private ReceiverGroup mReceiverGroup;
    private boolean isLandscape;
    private int margin;
    private TVProgramInfoVO query_program;

    private Tencent mTencent;
    private IWeiboShareAPI mWeiboShareAPI;
    private IWXAPI api;

    private LinearLayout ll_popup;
    private PopupWindow pop = null;
    private SonicSession sonicSession;

    /**
     * Static, so every instance of this activity shares one NoHttp queue, which NoHttp runs with
     * five worker threads.
     */
    private static RequestQueue mRequestQueue = NoHttp.newRequestQueue(5);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setIsSwip(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // getSerializable gives null when the key is missing, and initDatas and the comment calls
        // would then fail on their first call to query_program.
        query_program = (TVProgramInfoVO) bundle.getSerializable(RESULT_URL);

    }

    @Override
    protected void initDatas() {
        setTitle(query_program.getChannelname());


        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        mWeiboShareAPI=WeiboShareSDK.createWeiboAPI(this,"YOUR_WEIBO_APP_KEY");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // Builds the share popup and its button listeners once; the share button only fills data
        // and shows it.
        initShareSelect(this);

        doLoadList();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bound row compares its adapter position with mDataSourceId: the selected row gets
        // blue backgrounds, white text and a visible state marker, and the others get grey and
        // white backgrounds with grey text.
        mAdapter = new CommonAdapter<RSTVProgram>(R.layout.live_ysb_activity_live_demand_tv_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, RSTVProgram item) {
                final TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(item.getTitle());
                if (mDataSourceId == helper.getAdapterPosition()) {
                    helper.getView(R.id.rl_btn_state).setBackgroundColor(Color.parseColor("#1d8af7"));
                    helper.getView(R.id.rl_state).setBackgroundColor(Color.parseColor("#1d8af7"));
                    tv_title.setTextColor(Color.parseColor("#ffffff"));

                    helper.getView(R.id.rl_state).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_title).setBackgroundColor(Color.parseColor("#60abf0"));
                } else {
                    helper.getView(R.id.rl_btn_state).setBackgroundColor(Color.parseColor("#f1f1f1"));
                    helper.getView(R.id.rl_state).setBackgroundColor(Color.parseColor("#f1f1f1"));
                    tv_title.setTextColor(Color.parseColor("#999999"));
                    // INVISIBLE rather than GONE keeps the marker's space, so selected and
                    // unselected rows lay out the same.
                    helper.getView(R.id.rl_state).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.rl_title).setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No share before the list has loaded, since the lookups below index mDatas at the
                // selected position.
                if (mDatas.size()==0){
                    return;
                }
                // Title and description are fixed strings; the link and image come from the
                // selected program.
                ShareUtil.setData("示例资讯",
                        "示例资讯",
                        mDatas.get((int)mDataSourceId).getVideourl(),
                        mDatas.get((int)mDataSourceId).getPic());
                ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so the page is not
                // reloaded.
                if (DemandTVListActivity.this.mDataSourceId == position) {
                    return;
                }
                DemandTVListActivity.this.mDataSourceId = position;
                // Uri.encode escapes the video URL so its own separators stay inside one
                // parameter; for example a?b=1&c=2 is sent as a%3Fb%3D1%26c%3D2 and is not split
                // into extra parameters of the player page.
                mVH.webview.loadUrl("http://media.example/portal/mobile/generalVideo.html?videoUrl="+Uri.encode(mDatas.get(position).getVideourl()));
                // Rebinds every row so the old row loses its highlight and the new one gains it.
                mAdapter.notifyDataSetChanged();
            }
        });

        mVH.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom comment bar is hidden while the dialog is open and shown again from
                // close(); ok() hands the typed text to doSendComment.
                BaseDialog dialog = new SendCommentDialog(mContext)
                        .setCallback(new Callback<String>() {
                            @Override
                            public void ok(String data) {
                                doSendComment(data);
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
        mVH.ll_top_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The comment list screen receives the program cid under the key "id".
                bundle.putString("id", query_program.getCid());
                IStartActivity(bundle, DemandTVCommentActivity.class);
            }
        });

        mVH.webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });
    }
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Network images stay blocked until onPageFinished unblocks them, so text and layout load
        // first.
        mVH.webview.getSettings().setBlockNetworkImage(true);

        mVH.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The Sonic session is notified only when one exists.
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(s);
                }
                mVH.webview.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Any SSL certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true claims every navigation the page starts, so links and redirects
                // inside the page do not move the WebView; the video pages are loaded from this
                // activity with loadUrl.
                return true;
            }


        });
        // Removes the JavaScript interface registered under this name before JavaScript is turned
        // on below.
        mVH.webview.removeJavascriptInterface("searchBoxJavaBridge_");
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        WebSettings webSettings = mVH.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);


        //缓存
        webSettings.setAppCacheEnabled(true);

        //密码
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        //wideviewport
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //file
        webSettings.setAllowFileAccess(false);

        //zoom
        webSettings.setSupportZoom(true);

        // LOAD_NO_CACHE loads every page from the network even though the app cache is enabled
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
    /**
     * Converts dp to pixels with the screen density and rounds by adding 0.5 before truncating; at
     * density 3, 10.2 dp gives 30.6 + 0.5 = 31.1, returned as 31.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sizes the video view for portrait and gives it a data provider whose callbacks do nothing.
     */
    private void initPlay() {
        updateVideo(false);

        mVH.videoView.setDataProvider(new BaseDataProvider() {
            @Override
            public void handleSourceData(DataSource dataSource) {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void destroy() {

            }
        });
    }

    /**
     * Only the id of the DataSource is set; no URL or title.
     */
    private DataSource generatorDataSource(long id) {
        DataSource ds = new DataSource();
        ds.setId(id);
        return ds;
    }

    /**
     * Landscape fills the parent with no margins; portrait uses the screen width minus a margin on
     * each side and a 16:9 height, so a 1080 px screen with a margin of 0 gives 1080 × 607, since
     * 9720 / 16 truncates from 607.5.
     */
    private void updateVideo(boolean landscape) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVH.videoView.getLayoutParams();
        if (landscape) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.setMargins(0, 0, 0, 0);
        } else {
            params.width = PUtil.getScreenW(this) - margin * 2;
            params.height = params.width * 9 / 16;
            params.setMargins(margin, margin, margin, margin);
        }
        mVH.videoView.setLayoutParams(params);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is refetched on every resume, so it updates after the user returns from the
        // comment screen.
        doCommentCount();
    }

    @Override
    protected void onDestroy() {
        //销毁SonicSession
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if(mVH.webview !=null) {
            mVH.webview.setWebChromeClient(null);
            mVH.webview.setWebViewClient(null);
            mVH.webview.getSettings().setJavaScriptEnabled(false);
            mVH.webview.clearCache(true);
            mVH.webview.stopLoading();
            mVH.webview.removeAllViews();
            mVH.webview.destroy();
            mVH.webview = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void doLoadList() {
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>get(query_program.getUrl())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            // A null result from Gson throws on size() and, like malformed JSON,
                            // ends in the catch with the failure toast.
                            List<RSTVProgram> result = new Gson().fromJson(s, new TypeToken<List<RSTVProgram>>() {
                            }.getType());
                            // An empty list shows a toast and leaves any previous data and page in
                            // place.
                            if (result.size()!=0) {
                                mDatas.clear();
                                mDatas.addAll(result);
                                // The WebView is configured only once data has arrived, and the
                                // first program is loaded, matching the initial mDataSourceId of
                                // 0.
                                initWebView();
                                mVH.webview.loadUrl("http://media.example/portal/mobile/generalVideo.html?videoUrl="+Uri.encode(mDatas.get(0).getVideourl()));
                                mAdapter.notifyDataSetChanged();
                            } else {
                                IShowToast("暂无数据");
                            }
                        } catch (Exception e) {
                            IShowToast("获取数据失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network errors go only to the base callback; no toast is shown.
                        super.onError(call, response, e);
                    }
                });

    }
    private void doCommentCount() {
        // The count comes from the pat endpoint for this program's cid.
        OkGo.<String>get("https://api.example/portal/api/pat/" + query_program.getCid())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            RSLiveCommentDetail result = new Gson().fromJson(s, RSLiveCommentDetail.class);
                            if (result.getCode() == 200) {
                                // A code of 200 means success; the count is turned into a String
                                // first, because setText with an int would be taken as a resource
                                // id.
                                mVH.tv_comment_count.setText("" + result.getBody().getPat().getCommentNum());
                            } else {
                                IShowToast(result.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }

    private void doSendComment(String data) {
        // Empty or whitespace-only text sends nothing; a null string would throw here.
        if (TextUtils.isEmpty(data.trim())) {
            return;
        }
        // Form fields posted URL-encoded: current user id, program cid as patId, and the trimmed
        // text.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", GlobalVarible.USER_ID);
        param.put("patId", query_program.getCid());
        param.put("content", data.toString().trim());
        Request<String> request = new StringRequest("https://api.example/portal/api/pat/comment", RequestMethod.POST);
        request.add(param);
        request.setContentType("application/x-www-form-urlencoded");
        // The request id 0 is not read by any of the listener methods below.
        mRequestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
                String s = response.get();
                try {
                    RSLiveComment result = new Gson().fromJson(s, RSLiveComment.class);
                    if (result.getCode() == 200) {
                        // On success the count is fetched again from the server rather than
                        // increased locally.
                        doCommentCount();
                    } else {
                        IShowToast(result.getMessage());
                    }
                } catch (Exception e) {
                    IShowToast("获取数据失败");
                }
            }

            @Override
            public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    //分享工具

    public void initShareSelect(final Context mContext){
        // Creates the QQ and WeChat handles again, replacing the ones set just before in
        // initDatas.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        //pop弹出框
        pop = new PopupWindow(mContext);

        View view = getLayoutInflater().inflate(R.layout.share_popup, null);

        pop.setContentView(view);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // The popup covers the whole screen, so a tap on the area around the sheet reaches parent,
        // which dismisses it like the cancel text does.
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout bt3 = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);
        RelativeLayout bt5 = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);
        RelativeLayout bt1 = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);
        RelativeLayout bt2 = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);
        TextView bt4 = (TextView) view.findViewById(R.id.cancel_tv);


        // Every item below dismisses the popup and clears the slide-in animation started by the
        // share button.
        bt4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The QQ friend item passes false and the QQ zone item passes true; ShareUtil
                // reads the flag.
                ShareUtil.qq(false,mTencent,mContext);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtil.qq(true,mTencent,mContext);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The WeChat friend item passes 0 and the WeChat timeline item passes 1.
                ShareUtil.share2weixin(0,api,mContext);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtil.share2weixin(1,api,mContext);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    @Override
    protected int initLayoutId() {
        // Layout inflated for this screen, which provides the views mVH exposes.
        return R.layout.live_ysb_activity_live_demand_tv;
    }


}
