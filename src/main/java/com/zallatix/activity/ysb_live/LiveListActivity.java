/*
 * Shows a pull-to-refresh list of news items under an advertising banner, plus a header list of
 * live spaces that have a live page. onCreate finds the views, then initAdapter binds showData to
 * the main adapter before initData1 sizes and loads the banner, sets up refresh and click
 * handlers, and waits for the Utils.loginRedBeans callback before loading the space list.
 * doLoadListData fetches spaces on the shared NoHttp queue into mLives, rebuilds the header
 * through adapterHead, asks for playback data, and refreshes the image map mStringMap that the
 * header adapter reads. News pages arrive as handler messages in the callback set by initData,
 * which merges them into showData using currentPage and hasNext.
 */
package com.zallatix.activity.ysb_live;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.ysb_live.adapter.LiveListHeadAdapter;
import com.zallatix.activity.ysb_live.adapter.NewLiveListAdapter;
import com.zallatix.activity.ysb_live.bean.result.LiveImageVO;
import com.zallatix.activity.ysb_live.bean.result.LiveListVO;
import com.zallatix.activity.ysb_live.bean.result.LivePlaybackVO;
import com.zallatix.activity.ysb_live.view.BannerNew;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.bean.ResponseGetMainNewsBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbhttpbiz.HttpBusiness;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.MyListView;
import com.zallatix.webinteration.BrowserActivity;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sytalor.AppContext;
import org.sytalor.http.HttpParams;
import org.sytalor.utils.StringUtils;

public class LiveListActivity extends NRBBaseAty {


    /**
     * Page size sent with the playback request in doLoadPlayback; the space list request sends its
     * own page size.
     */
    private static final int PAGE_SIZE = 10;
    private ListView lv_live_list;
    private NewLiveListAdapter mAdapter;
    /**
     * Spaces from homeSpaceList responses: replaced on a pull-down load, appended on a load-more,
     * and filtered by adapterHead into the header.
     */
    private List<LiveListVO.RespBean.SpaceListBean> mLives;
    /**
     * Last space page loaded with code 20000; it changes only on success, so a failed load-more
     * asks for the same next page again.
     */
    private int mPage = 1;
    private TextView tv_title;
    /**
     * Image URLs keyed by ad description with the videoId:/spaceId: prefixes removed; doLiveImage
     * clears and refills it, and the header adapter gets this same map instance.
     */
    private Map<String, String> mStringMap = new HashMap<>();
    private MyListView lv_header_list;
    LiveListHeadAdapter headAdapter;
    private RelativeLayout ll_back;
    private PullToRefreshListView lv_list;
    //当前页
    private int currentPage = 1;
    //有无下一页
    private boolean hasNext = true;
    //当前数据
    private ArrayList<ResponseGetMainNewsBean.GetNewsInfo> showData = new ArrayList<ResponseGetMainNewsBean.GetNewsInfo>();
    //轮播图
    private BannerNew banner;
    //轮播图数据
    private ArrayList<ResponseGetAdvertisingsBean.GetAdvertisingsInfo> mAd = new ArrayList<>();

    private List<LivePlaybackVO.LiveVideoBean.LiveVideoListBean> mPlaybackLists = new ArrayList<>();

    /**
     * One static queue with five worker threads, created when the class loads and shared by every
     * instance of this activity.
     */
    private static RequestQueue mRequestQueue = NoHttp.newRequestQueue(5);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_ysb_activity_live_list);
        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        // The inner ListView is where header views go, while the adapter and item click listener
        // are set on the pull-to-refresh wrapper.
        lv_live_list = lv_list.getRefreshableView();
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        banner = (BannerNew) findViewById(R.id.banner);
        // 接收标题
        tv_title = (TextView) findViewById(R.id.tv_title);
        // initAdapter must run before initData1, because the refresh and login callbacks reach
        // doLoadListData, which uses mAdapter and mLives.
        initAdapter();
        initData1();
        String name = getIntent().getStringExtra("name");
        tv_title.setText(name);
    }


    /**
     * Sizes the banner, starts the ad load, and wires back, refresh and banner clicks; the space
     * list is first requested only from the login callback at the end.
     */
    private void initData1() {
        //设置轮播图的控件大小

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mWindowWidth = dm.widthPixels; // 窗口的宽度

        int windowDP = mWindowWidth;
        // The banner height is 40% of the screen width in pixels; for example, a 1080 px wide
        // screen gives a 1080 x 432 banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(windowDP, (int) (windowDP * 0.4));
        banner.setLayoutParams(params); // LinearLayout.layoutparams

        doLoadAD();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //上啦下啦
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The second setMode replaces the first, so both pull-down and pull-up are enabled.
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                doLoadListData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances the page only when showData holds exactly currentPage * 10 items,
                // meaning the last page was full. With currentPage 2 and 20 items it moves to page
                // 3; with 17 items it stays on 2 and sets hasNext false, so the handler replaces
                // items from index 10 onward.
                if (showData.size() == currentPage * 10) {
                    currentPage++;
                    hasNext = true;
                } else {
                    hasNext = false;
                }
                // Both pull directions call doLoadListData, which fetches spaces; in this class
                // showData is only filled by the what-160 handler message.
                doLoadListData(false);
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The empty check ignores clicks before ads arrive; position indexes mAd directly,
                // which works because doLoadAD builds the banner images from mAd in the same
                // order.
                if (mAd.size() != 0) {
                    // Ads whose URL is empty or the literal "NA" do nothing on click.
                    if (!StringUtils.isEmpty(mAd.get(position).adurl) && !"NA".equals(mAd.get(position).adurl)) {
                        Intent intent = new Intent(LiveListActivity.this, BrowserActivity.class);
                        intent.putExtra("param_url", Utils.getStringUrl(mAd.get(position).adurl));
                        intent.putExtra("param_id", "zhxt");
                        startActivity(intent);
                    }
                }
            }
        });
        // doLoadListData sends GlobalVarible.RED_BEANS_TOKEN, and this callback is where the first
        // space load is triggered.
        new Utils().loginRedBeans(this, new Utils.onRedBeansLoginListener() {
            @Override
            public void onLogin() {
                doLoadListData(true);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Handles news pages delivered as messages with what 160 and the parsed response in obj.
        mCallBack1 = new NRBBaseAty.HanderCallBack1() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReciveMessage(Message msg) {
                switch (msg.what) {
                    case 160:
                        //信息
                        ResponseGetMainNewsBean data1 = (ResponseGetMainNewsBean) msg.obj;
                        // A page other than the one expected is dropped and currentPage is
                        // decremented, undoing the increment from onPullUpToRefresh.
                        if (data1.currentPage == currentPage) {
                            ArrayList<ResponseGetMainNewsBean.GetNewsInfo> newsData = data1.body;
                            if (currentPage == 1)
                                showData.clear();
                            else {
                                // When there was no full next page, the current partial page was
                                // requested again, so its old items are removed before the new
                                // copy is appended. For example, with currentPage 2 and 17 items,
                                // indices 16 down to 10 are removed, leaving 10.
                                if (!hasNext) {
                                    for (int i = showData.size() - 1; i >= (currentPage - 1) * 10; i--) {
                                        showData.remove(i);
                                    }
                                }
                            }
                            showData.addAll(newsData);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            currentPage--;
                        }

                        break;
                }
            }
        };
    }

    /**
     * Each call makes a new filtered list and a new head adapter. The header view is inflated and
     * added only once, and the click listener reads the list captured in this call.
     */
    private void adapterHead() {
        final List<LiveListVO.RespBean.SpaceListBean> mData = new ArrayList<>();
        if (headView == null) {
            headView = getLayoutInflater().inflate(R.layout.live_ysb_item_live_list_head, null);
            lv_header_list = (MyListView) headView.findViewById(R.id.lv_list);
            lv_live_list.addHeaderView(headView);
        }
        // The adapter is bound while mData is still empty; the loop fills the same list afterwards
        // and notifyDataSetChanged shows it.
        headAdapter = new LiveListHeadAdapter(this, mData, mStringMap);
        lv_header_list.setAdapter(headAdapter);

        for (LiveListVO.RespBean.SpaceListBean l : mLives) {
            if (!TextUtils.isEmpty(l.getLivePage())) {
                mData.add(l);
            }
        }
        // The header list is hidden when no space has a live page.
        if (mData.size() == 0) {
            lv_header_list.setVisibility(View.GONE);
        } else {
            lv_header_list.setVisibility(View.VISIBLE);
        }
        headAdapter.notifyDataSetChanged();
        lv_header_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mData.size() != 0) {
                    if (TextUtils.isEmpty(mData.get(position).getLivePage())) {
                        Toast.makeText(LiveListActivity.this, "直播未开始", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent =
                                new Intent(LiveListActivity.this, BrowserActivity.class);
                        // Opens the space's live page in BrowserActivity.
                        intent.putExtra("param_url", mData.get(position).getLivePage());
                        intent.putExtra("param_id", "com.living.list");
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * Stays null until the first adapterHead call; that null check keeps the header from being
     * added to the list twice.
     */
    View headView;

    /**
     * Creates the empty space list and binds the main adapter to showData, which it keeps reading
     * as the handler fills it.
     */
    private void initAdapter() {
        mLives = new ArrayList<>();
        mAdapter = new NewLiveListAdapter(this, showData);

        lv_list.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //点击事件
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 Intent mIntent = new Intent(LiveListActivity.this, BrowserActivity.class);
                 // The row id, not the position, indexes showData; the position also counts header
                 // views added to the inner list.
                 mIntent.putExtra("param_url", showData.get((int) id).detailsUrl);
                 mIntent.putExtra("param_id", "zhxt");
                 startActivity(mIntent);
            }
        });
    }

    /**
     * Loads one page of live spaces: page 1 when pull is true, otherwise the page after mPage.
     */
    private void doLoadListData(final boolean pull) {
        // With no live URL it asks UserService for the server list, but this call still builds its
        // request from the current value.
        if (StringUtils.isEmpty(GlobalVarible.live_url)) {
            UserService.getServersList();
        }
        // Each load also refreshes the list and reloads the image map on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                doLiveImage();
            }
        });
        Map<Object, Object> map = new HashMap<>();
        map.put("token", GlobalVarible.RED_BEANS_TOKEN);
        // For example, with mPage 3 a load-more requests page 4, and mPage becomes 4 only if that
        // response succeeds.
        final int page = pull ? 1 : mPage + 1;
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        // Utils.Joint adds the map entries to the URL as query parameters for this GET request.
        StringRequest request = new StringRequest(Utils.Joint(GlobalVarible.live_url + "xiantao/homeSpaceList", map), RequestMethod.GET);
        mRequestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        LiveListVO liveListVO = new Gson().fromJson(result, LiveListVO.class);
                        // Only code 20000 counts as success; other codes show the server message,
                        // and parse errors or a missing resp show the exception message.
                        if (liveListVO.getCode() == 20000) {
                            mPage = page;
                            if (pull) {
                                mLives.clear();
                                mLives.addAll(liveListVO.getResp().getSpaceList());
                            } else {
                                mLives.addAll(liveListVO.getResp().getSpaceList());
                            }
                            adapterHead();
                            doLoadPlayback();
                        } else {
                            // The toast goes through AppContext's current activity, which may not
                            // be this one.
                            AppContext.getCurrentActivity().toast(liveListVO.getMsg());
                        }
                    } catch (Exception e) {
                        AppContext.getCurrentActivity().toast(e.getMessage());
                    }
                } else {
                    AppContext.getCurrentActivity().toast("获取数据失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(LiveListActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                // Runs after both success and failure, so the refresh indicator always stops.
                lv_list.onRefreshComplete();
            }
        });
    }

    /**
     * Requests playback data with PAGE_SIZE and the news page currentPage, not mPage; this class
     * does not handle the result.
     */
    private void doLoadPlayback() {
        UserService.getPlaybackList(PAGE_SIZE, currentPage);
    }

    /**
     * 加载轮播图
     */
    private void doLoadAD() {
        // Loads banner ads for the user, area and the place value in
        // GlobalVarible.advertisingHivinghead.
        HttpParams params = NRBPackageBiz.packageParams2();
        params.put("userid", GlobalVarible.USER_ID);
        params.put("areaid", GlobalVarible.mainAreaId);
        params.put("place", GlobalVarible.advertisingHivinghead);
        HttpBusiness.postHttp2(1460, "https://api.service.example/NRBService/mobile/demands/advertisings", params, new UserService.UserCallBack() {

            @Override
            public void onFailure(int errorNo, int what, String strMsg) {
                super.onFailure(errorNo, what, strMsg);
            }

            @Override
            public void onSuccess(int what, String result) {
                // errorNo and errorMessage come from the UserCallBack base, so a call can reach
                // onSuccess and still be an error.
                if (errorNo != 0) {
                    AppContext.getCurrentActivity().toast(errorMessage);
                } else {
                    ResponseGetAdvertisingsBean data = NRBPackageBiz.getGson().fromJson(result, ResponseGetAdvertisingsBean.class);
                    // mAd is replaced with the response list, and images and titles are built from
                    // it in the same order that banner clicks use.
                    mAd = data.data;
                    List<String> images = new ArrayList<String>();
                    List<String> bannerTitles = new ArrayList<String>();
                    for (ResponseGetAdvertisingsBean.GetAdvertisingsInfo info : mAd) {
                        images.add(info.adimageurl);
                        bannerTitles.add(info.addesc);
                    }
                    banner.setBannerAnimation(Transformer.Default);
                    // Each slide stays for 2000 ms.
                    banner.setDelayTime(2000);
                    banner.setImages(images)
                            .setBannerTitles(bannerTitles)
                            .setBannerStyle(5)
                            .setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // Glide refuses loads for a destroyed activity, so images that
                                    // load after the screen closes are skipped.
                                    if (!isDestroyed()) {
                                        Glide.with(LiveListActivity.this).load(path).into(imageView);
                                    }

                                }
                            })
                            .start();
                }
            }
        });
    }

    /**
     * 加载图片
     */
    private void doLiveImage() {
        // Loads the image ads for the place living.contentpic into mStringMap, then refreshes both
        // adapters.
        HttpParams params = NRBPackageBiz.packageParams2();
        params.put("userid", GlobalVarible.USER_ID);
        params.put("areaid", GlobalVarible.mainAreaId);
        params.put("place", "living.contentpic");
        HttpBusiness.postHttp2(1460, "https://api.service.example/NRBService/mobile/demands/advertisings", params, new UserService.UserCallBack() {
            @Override
            public void onFailure(int errorNo, int what, String strMsg) {
                super.onFailure(errorNo, what, strMsg);
            }

            @Override
            public void onSuccess(int what, String result) {
                if (errorNo != 0) {
                    AppContext.getCurrentActivity().toast(errorMessage);
                } else {
                    LiveImageVO data = NRBPackageBiz.getGson().fromJson(result, LiveImageVO.class);
                    // A non-zero errcode only shows the error text; the map is still cleared and
                    // rebuilt from whatever data came back.
                    if (data.getErrcode() != 0) {
                        AppContext.getCurrentActivity().toast(data.getErrtext());
                    }
                    // Clearing first drops keys from older responses; if data is null, the map
                    // stays empty.
                    mStringMap.clear();
                    if (data.getData() != null) {
                        for (LiveImageVO.DataBean db : data.getData()) {
                            // Entries whose description is null throw here and are skipped. For
                            // example, "videoId:42" is stored under the key "42".
                            try {
                                // 以去掉 videoId:/spaceId: 前缀后的描述为键保存图片地址
                                mStringMap.put(db.getAddesc().replaceAll("videoId:", "").replaceAll("spaceId:", ""), db.getAdimageurl());
                            } catch (Exception e) {

                            }
                        }
                    }
                    // headAdapter stays null until the first adapterHead call, and this response
                    // can arrive before that.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (headAdapter != null) {
                        headAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }


}
