/*
 * Builds and drives the home screen: top and centre banners, a paged toolbar grid, up to four
 * quick tiles, up to three benefit tiles, special-zone grids, a two-per-page headline marquee,
 * weather, and a paged news list with pull-to-refresh and load-more. onActivityCreated injects
 * mPresenter through Dagger with an inner MyMainContarctView as its view, wires listeners, then
 * asks for data; the presenter answers through that inner class, which fills fields such as model0
 * to model3, fulibean, specialList and channel that later click handlers read. currentPage,
 * mIsRefresh and newsType coordinate news paging across refresh, load-more, tab switches and
 * failures. serviceitem remembers a search or weather tap that is waiting for service addresses to
 * arrive.
 */
package com.zallatix.wmxt.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.api.HttpUtils;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMainFComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MainFModule;
import com.zallatix.wmxt.business.mvp.contract.MainFContract;
import com.zallatix.wmxt.business.mvp.present.MainFPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.ExtServiceBean;
import com.zallatix.wmxt.model.ExtrainfoBean;
import com.zallatix.wmxt.model.GasBusinessHallUrlBean;
import com.zallatix.wmxt.model.HomeGXInfo;
import com.zallatix.wmxt.model.HomeNewsBean;
import com.zallatix.wmxt.model.NativeFolderBean;
import com.zallatix.wmxt.model.RecruitListBean;
import com.zallatix.wmxt.model.ResponseCreditUserBean;
import com.zallatix.wmxt.model.ResponseGetToutiaoNewsBean;
import com.zallatix.wmxt.model.UpGetUserDetailBean;
import com.zallatix.wmxt.model.UrlBean;
import com.zallatix.wmxt.model.UserPreferenceBean;
import com.zallatix.wmxt.model.WeatherBean;
import com.zallatix.wmxt.model.gjj.GjjUserIdCertifyBean;
import com.zallatix.wmxt.ui.adapter.AdPageAdapter;
import com.zallatix.wmxt.ui.adapter.AdPageChangeListener;
import com.zallatix.wmxt.ui.adapter.MainAdapter;
import com.zallatix.wmxt.ui.adapter.MyViewPageAdapter;
import com.zallatix.wmxt.ui.adapter.MyViewdownPageAdapter;
import com.zallatix.wmxt.ui.adapter.RvHomeNewsAdapter;
import com.zallatix.wmxt.ui.adapter.RvHomeToolbarAdapter;
import com.zallatix.wmxt.ui.gjj.GJJHomeActivity;
import com.zallatix.wmxt.ui.gjk.BuscardHomeActivity;
import com.zallatix.wmxt.ui.main.FuncSearchActivity;
import com.zallatix.wmxt.ui.user.AppointmentActivity;
import com.zallatix.wmxt.ui.user.CreditFinacialMainActivity;
import com.zallatix.wmxt.ui.user.CreditMainActivity;
import com.zallatix.wmxt.ui.user.DJLoginActivity;
import com.zallatix.wmxt.ui.user.EducationPaymentActivity;
import com.zallatix.wmxt.ui.user.ForHelpActivity;
import com.zallatix.wmxt.ui.user.HotlineActivity;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;
import com.zallatix.wmxt.ui.user.MoreAppActivity;
import com.zallatix.wmxt.ui.user.MoreDetailActivity;
import com.zallatix.wmxt.ui.user.NewPatActivity;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;
import com.zallatix.wmxt.ui.user.TrafficActivity;
import com.zallatix.wmxt.ui.user.WaterActivity;
import com.zallatix.wmxt.ui.web.SystemSettingActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.DialogUtils;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.Utils;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.MoreDialog;
import com.zallatix.wmxt.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */

public class MainFragment extends Fragment {


    /**
     * Pull-to-refresh and load-more container for the news list; its refresh and load-more
     * indicators are closed in getNewsInfo and in getFailure, and its state is read in getFailure
     * to decide whether a failed request was a load-more.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * One-based news page sent to the server; reset to 1 on refresh and tab switch, raised by one
     * on load-more, and lowered again by getFailure when a load-more request fails.
     */
    private int currentPage = 1;
    /**
     * Tells toNewsList to replace the adapter's list instead of appending; it is only set once
     * newsAdapter exists, because the first result always creates the adapter with its list.
     */
    private boolean mIsRefresh = false;
    NestedScrollView mScrollView;
    /**
     * Filled by initData through the Dagger component; every presenter call, including those
     * inside listener callbacks, depends on initData having run first.
     */
    @Inject
    MainFPresenter mPresenter;
    RecyclerView rv_recycle;
    /**
     * Pager for the special-zone grid; its adapter is swapped between XingAdapter and
     * XingdownAdapter when the first or second zone tab is tapped.
     */
    ViewPager tab_pager_recycle;
    //---------轮播图展示顶部
    XBanner bannerTop;
    //-----------中间的主菜单
    ViewPager tabPager;
    /**
     * Container for the toolbar pager's indicator dots, emptied and refilled by initCirclePoint
     * each time the toolbar pages are rebuilt.
     */
    LinearLayout middleTabLayout;
    //---------点击更多按钮---------
    LinearLayout more_layout;
    //---------轮播图中间广告位------------
    XBanner bannerCenter;

    //----------下半部分的专区--------------------------
    RelativeLayout zhuanqu1Layout;
    /**
     * Quick tiles one to four map in order to model0 to model3; getHomeInfoSuccess sets their
     * labels, icons and visibility from the quick-button count.
     */
    ImageView zhuanqu1Iv;
    TextView zhuanqu1Tv;
    RelativeLayout zhuanqu2Layout;
    ImageView zhuanqu2Iv;
    TextView zhuanqu2Tv;
    RelativeLayout zhuanqu3Layout;
    ImageView zhuanqu3Iv;
    TextView zhuanqu3Tv;
    RelativeLayout zhuanqu4Layout;
    ImageView zhuanqu4Iv;
    TextView zhuanqu4Tv;

    //-----------福利专区---------------------------------
    RelativeLayout fuli1Layout;
    /**
     * Benefit tiles one to three map to fulibean indexes 0, 1 and 2 through fuli; tiles beyond the
     * list size are set to GONE.
     */
    ImageView fuli1Iv;
    TextView fuli1Tv;
    RelativeLayout fuli2Layout;
    ImageView fuli2Iv;
    TextView fuli2Tv;
    RelativeLayout fuli3Layout;
    ImageView fuli3Iv;
    TextView fuli3Tv;


    //----------头条新闻--------------------------
    RelativeLayout rlHot;
    /**
     * Hidden or shown together with rlHot and rvNews by upNewsInfoSuccess according to the news
     * switch.
     */
    LinearLayout llTheme;
    /**
     * Marquee fed by initFlipperdata with the pages built in setView, each page holding up to two
     * headlines.
     */
    UPMarqueeView viewFlipper;
    //------------新闻-----------------------------
    LinearLayout service1Layout;
    /**
     * Label of the first special-zone tab; bold when that tab is selected, while its indicator
     * image service1Iv is shown.
     */
    TextView service1Tv;
    /**
     * Request code passed with the camera and storage permission request made from the confirm
     * dialog's OK action.
     */
    public static final int DEFAULT_VIEW = 0x22;
    private static final int REQUEST_CODE_SCAN = 0x01;
    ImageView service1Iv;
    LinearLayout service2Layout;
    TextView service2Tv;
    ImageView service2Iv;
    RelativeLayout serviceFc1Layout;
    ImageView serviceFc1Iv;
    TextView serviceFc1Tv;
    RelativeLayout serviceFc2Layout;
    ImageView serviceFc2Iv;
    TextView serviceFc2Tv;
    RelativeLayout serviceFc3Layout;
    ImageView serviceFc3Iv;
    TextView serviceFc3Tv;
    /**
     * The five news category tabs each pair a text and an indicator image; setSelectNews makes one
     * text bold and one indicator visible and resets the other four.
     */
    ImageView zixunIv;
    TextView zixunTv;
    ImageView dongtaiIv;
    TextView dongtaiTv;
    ImageView shenghuoIv;
    TextView shenghuoTv;
    ImageView chaungchengIv;
    TextView chaungchengTv;
    ImageView baike_iv;
    TextView baike_tv;
    /**
     * News list whose adapter is created lazily by the first call to toNewsList.
     */
    RecyclerView rvNews;
    //------顶部固定底部浮动的搜索和天气-----------------
    LinearLayout tianqi_top;
    /**
     * Weather text in the floating top bar; every weather update writes the same value here and to
     * weather_tv so both stay in step.
     */
    TextView tv_weather_top;
    TextView tv_temperature_top;
    RecyclerView rvToolbar;
    /**
     * Floating top bar, shown once the user scrolls up the content and hidden again when the
     * scroll position returns to 0.
     */
    RelativeLayout rl_top;
    //-------------天气--------------------
    TextView weather_tv;
    /**
     * Temperature text in the main weather area; the live result shows one value, the forecast
     * result a night-to-day range.
     */
    TextView temperature_tv;
    //-------------快搜展示-----------------------
    private RvHomeToolbarAdapter toolbarAdapter;
     //新闻
    private RvHomeNewsAdapter newsAdapter;

    /**
     * News switch from upNewsInfoSuccess; "0" hides the news sections and makes top banner taps do
     * nothing, any other value shows them. It starts as "1" until the server answers.
     */
    private String newsShow="1";
    /**
     * Category code sent with each news request; the default "2" equals ZIXUN, so the first tab's
     * category loads before any tab is tapped.
     */
    private String newsType = "2";

    /**
     * Pager adapters for the first and second special zones; each is replaced by a new instance
     * every time its zone's pages are rebuilt.
     */
    private MyViewPageAdapter XingAdapter;
    private MyViewdownPageAdapter XingdownAdapter;
    /**
     * Page views of the toolbar grid; initCirclePoint sizes its dot array from this list, so
     * getGridView must fill it before initCirclePoint runs.
     */
    private List<View> gridViewlist = new ArrayList<>();
    private List<View> gridXinViewlist = new ArrayList<>();
    private List<View> gridXindownViewlist = new ArrayList<>();
    /**
     * Set only by setUserVisibleHint; together with isPrepare it gates loaddata.
     */
    private boolean isVisible;//标识fragment是否可见
    /**
     * Set in onActivityCreated before loaddata; until then loaddata returns, so a visibility
     * change that arrives before the views exist triggers no requests.
     */
    private boolean isPrepare;//标识fragment是否准备完毕

    /**
     * Special zones from the home info; index 0 backs the first tab and index 1 the second, both
     * read with a one-based position minus one.
     */
    List<HomeGXInfo.SpecailBean> specialList=new ArrayList<>();

    /**
     * Category codes sent as newsType; tab positions 1 to 5 in setSelectNews map to ZIXUN,
     * DONGTAI, SHENGHUO, CHUANGCHENG and BAIKE in that order.
     */
    private static final String ZIXUN="2";
    private static final String DONGTAI="5";
    private static final String SHENGHUO="4";
    private static final String CHUANGCHENG="1";
    private static final String BAIKE="3";

    /**
     * Benefit tile models; replaced wholesale by getHomeInfoSuccess and indexed by fuli.
     */
    List<HomeGXInfo.ModelBean> fulibean=new ArrayList<>();
    /**
     * Headline channel from the home info; stays null until headlines arrive, and while null the
     * headline "more" tap does nothing.
     */
    private HomeGXInfo.ChannelBean channel;
    /**
     * Headline items rendered by setView; the click listeners it creates read this field when
     * tapped, so they see whatever list it holds at that moment.
     */
    List<HomeGXInfo.NewsBean> data=new ArrayList<>();
    /**
     * Marquee page index advanced by MyRunnable modulo the number of pages and reset to 0 in
     * onDestroy.
     */
    private int currPage=0;
    /**
     * Created in init, so onResume, which posts to it, depends on init having run in
     * onActivityCreated.
     */
    private MyHandler handler;
    private MyRunnable taskVp;
    /**
     * Marquee pages built by setView; onResume only starts the 5000 ms task when this list is
     * non-empty.
     */
    private ArrayList<View> views = new ArrayList<>();

    /**
     * Indicator dots, one per toolbar page; the page-change listener receives this array to move
     * the highlight.
     */
    private ImageView[] imageViews;
    /**
     * Starting toolbar page; reset to 0 before each rebuild, so the pager always reopens on its
     * first page.
     */
    private int fixlistIndex;
    private AdPageAdapter gAdapter;
    /**
     * Any timers held here are cancelled one by one in onDestroy.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Confirmation dialog built by toWxApp; the caller shows it right after building it.
     */
    private Dialog dialog1;
    /**
     * Configuration key sent to the presenter; the matching value is unpacked in
     * upWxMerchantAccountSuccess.
     */
    private final String WX_APP_ID_CONFIG_NAME="WXMerchantAccount";
    /**
     * Action waiting for service addresses: -1 none, 0 open weather, 1 open search. Set before
     * toextService and reset to -1 in upextServiceSuccess once the action runs.
     */
    private int serviceitem=-1;
    /**
     * Search page address, found by upextServiceSuccess in the entry with id
     * "com.wmxt.news.searchlist"; while empty, a search tap first fetches the service list.
     */
    private String search_top_url;
    /**
     * Weather page title and address, filled by upextServiceSuccess from the entry with id
     * "com.rrb.weather"; while null a weather tap fetches the service list first.
     */
    private WeatherBean weather;
    private String financial_url="http://203.0.113.10:1001/financial/appUser/getUserDetail";
    /**
     * Loading dialog created once; later showDialog calls reuse it, so the message given on the
     * first call is the one shown every time.
     */
    private LoadingDialog dialog;
    /**
     * Kept so that a later home-info load can remove the previous page-change listener before
     * adding a new one, leaving one toolbar listener on tabPager.
     */
    private AdPageChangeListener toolbarPageListener;
    /**
     * getUserVisibleHint here returns the value just passed to super. Becoming visible records the
     * flag and calls loaddata, which fetches home info and weather again on each return to
     * visibility once the fragment is prepared.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果fragment可见时加载数据
        if (getUserVisibleHint()) {
            Log.i("visble1_main","------>"+ getUserVisibleHint());
            isVisible = true;
            loaddata();
        } else {
            Log.i("visble2_main","------>"+ getUserVisibleHint());
            isVisible = false;
        }
    }
    /**
     * The dialog is cancelable by back press but not by touching outside; when it already exists
     * only show is called and showText is not applied.
     */
    public void showDialog(String showText) {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new LoadingDialog.Builder(getContext())
                    .setMessage(showText)
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }
    }
    /**
     * Requests home info, switches, configuration and weather, but not news; news is fetched in
     * onActivityCreated, on refresh, on load-more and on tab switches.
     */
    private void loaddata() {
        if (!isPrepare || !isVisible) {
            return;
        }
        getMainInfoList();
        getWeather();//获取天气信息
    }
    /**
     * 查询天气预报
     */
    private void getWeather() {
        // Asks the weather service for a forecast for a fixed city name; the result arrives later
        // in the listener below, not as a return value.
        WeatherSearchQuery query = new WeatherSearchQuery("仙桃", WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        WeatherSearch mweatherSearch = new WeatherSearch(getActivity());
        mweatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {

            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // Result code 1000 is treated as success; any other code leaves the weather views
                // untouched and shows nothing.
                if (rCode == 1000) {
                    // Live weather writes the condition text and a single temperature with a
                    // degree sign to both the main and top-bar views.
                    if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        String weatherString = weatherlive.getWeather();
                        weather_tv.setText(weatherString);
                        tv_weather_top.setText(weatherString);
                        temperature_tv.setText(weatherlive.getTemperature() + "°");
                        tv_temperature_top.setText(weatherlive.getTemperature() + "°");
                    } else {
                        MyUtils.showCenterToast(getActivity(), "no result");
                    }
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
                //检索天气预报
                if (rCode == 1000) {
                    // Only the first day of the forecast list is read. Its condition and
                    // temperatures go to the main and floating weather views.
                    if (weatherForecastResult != null && weatherForecastResult.getForecastResult() != null) {
                        LocalWeatherForecast localWeatherForecast=weatherForecastResult.getForecastResult();
                        List<LocalDayWeatherForecast>   weatherForecast=localWeatherForecast.getWeatherForecast();
                        //大于17点就显示晚上的天气
                        if( localWeatherForecast.getReportTime().compareTo(DateTimeUtil.getCurrDateStr()+" 17:00:00")>0){
                            weather_tv.setText(weatherForecast.get(0).getNightWeather());
                            tv_weather_top.setText(weatherForecast.get(0).getNightWeather());
                        }else{
                            weather_tv.setText(weatherForecast.get(0).getDayWeather());
                            tv_weather_top.setText(weatherForecast.get(0).getDayWeather());
                        }

                        // The temperature reads night then day, so a night value of 12 and a day
                        // value of 20 shows as "12-20°".
                        temperature_tv.setText(weatherForecast.get(0).getNightTemp()+"-"+ weatherForecast.get(0).getDayTemp()+"°");
                        tv_temperature_top.setText(weatherForecast.get(0).getNightTemp()+"-"+ weatherForecast.get(0).getDayTemp()+"°");
                    } else {
                        MyUtils.showCenterToast(getActivity(), "no result");
                    }
                }

            }
        });
        // The query must be set before the asynchronous search starts, as the search reads it when
        // it runs.
        mweatherSearch.setQuery(query);
        mweatherSearch.searchWeatherAsyn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and binds views through ButterKnife; all setup and loading
        // waits for onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, view);
        Log.i("csqd","oncreate----->mainfragment");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("visble__main_onCreated","------>"+ getUserVisibleHint());
        // The order below matters: isPrepare lets loaddata pass its gate, initData injects
        // mPresenter, which init, initClick and initDialog reach in their callbacks and which
        // loaddata and toGetNewsList call at once, and init creates the handler that onResume
        // posts to.
        isPrepare = true;
        initData();
        init();
        initClick();
        initDialog();
      loaddata();
        // The first news page is requested here whether or not the fragment is visible, unlike the
        // loaddata requests.
        toGetNewsList();

        HttpUtils.getInstance().init(getActivity(),false);
    }

    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;


    private int width=700;
    private int height=700;
    private int type=0;
    private int margin = 1;//设置白边
    private int color = Color.BLACK;
    private int background = Color.WHITE;
    private String url = null;
    /**
     * Popup opened from the "more" buttons; built once in initDialog.
     */
    private MoreDialog moreDialog;

    /**
     * 初始化确认dialog
     */
    private void initDialog() {
         // The OK action asks for camera and storage permission only when camera permission is
         // missing, and does nothing more when it is already granted; the cancel action opens
         // TrafficActivity.
         moreDialog = new MoreDialog(getActivity(), new MoreDialog.CommonDialogClickListener() {
            @Override
            public void OnCommonDialogClickOk() {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, DEFAULT_VIEW);
                }
            }

             @Override
             public void OnCommonDialogClickCancel() {
                 Intent intent = new Intent(getActivity(), TrafficActivity.class);
                 getActivity().startActivity(intent);
             }
         }){
             @Override
             public void search() {
                 // Same path as the search_tv tap: open the search page when its address is known,
                 // otherwise mark search as pending and fetch the service list.
                 if(!(StringUtils.isEmpty(search_top_url))){
                     Intent intent=new Intent(getActivity(),FuncSearchActivity.class);
                     intent.putExtra("URL",search_top_url);
                     getActivity().startActivity(intent);
                 }else {
                     serviceitem=1;
                     mPresenter.toextService(getActivity());
                 }
             }
         };

    }

    public void goScan() {
    }


    private void initClick() {
        // Any scroll that increases scrollY shows the floating bar and only reaching exactly 0
        // hides it, so between those points the bar keeps whatever state it last had.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    Log.e("=====", "上滑");
                    rl_top.setVisibility(View.VISIBLE);
                }
                if (scrollY < oldScrollY) {
                    Log.e("=====", "下滑");
                }
                if (scrollY == 0) {
                    Log.e("=====", "滑倒顶部");
                    rl_top.setVisibility(View.GONE);
                }
                // The maximum scroll offset is the content height minus the viewport height;
                // reaching it is only logged.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Log.e("=====", "滑倒底部");
                }
            }

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request runs 100 ms later on the layout's own queue. Refresh reloads only
                // the news list, restarting at page 1 and asking for replacement rather than
                // append.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        if (newsAdapter != null) {
                            mIsRefresh = true;
                        }
                        toGetNewsList();
                    }
                }, 100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if it fails, getFailure sees the Loading
                // state and lowers it back, so page 3 failing returns currentPage to 2 and the
                // next load-more asks for 3 again.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage += 1;
                        toGetNewsList();
                    }
                }, 100);
            }
        });
    }

    /**
     * Routes taps by view id; pairs of ids such as the in-page and floating-bar versions of
     * search, weather and "more" share one branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_layout:
            case R.id.more_layout_top:
                // Shows the popup centred on the window only when it is not already showing, so
                // repeated taps do not reopen it.
                if ( moreDialog != null && !moreDialog.isShowing()) {
                    moreDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER,
                            0, 0);
                }
                break;
            case R.id.hotpoint_more:
                //点击更多
                if(channel==null){
                    return;
                }
                // The headline "more" page opens only when the channel carries a non-empty
                // address.
                if(!(StringUtils.isEmpty(channel.getUrl()))){
                    Intent intent = new Intent(getActivity(), WebviewAty.class);
                    String path=channel.getUrl();
                    intent.putExtra("title","头条新闻");
                    intent.putExtra("path", path);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.zixun_layout:
                setSelectNews(1);
                break;
            case R.id.dongtai_layout:
                setSelectNews(2);
                break;
            case R.id.shenghuo_layout:
                setSelectNews(3);
                break;
            case R.id.chaungcheng_layout:
                setSelectNews(4);
                break;
            case R.id.baike_layout:
                setSelectNews(5);
                break;
            case R.id.service1_layout:
                service1Tv.setTypeface(Typeface.DEFAULT_BOLD);
                service2Tv.setTypeface(Typeface.DEFAULT);
                service1Iv.setVisibility(View.VISIBLE);
                service2Iv.setVisibility(View.GONE);
                handlerSpecialFc1(1);
                break;
            case R.id.service2_layout:
                service1Tv.setTypeface(Typeface.DEFAULT);
                service2Tv.setTypeface(Typeface.DEFAULT_BOLD);
                service1Iv.setVisibility(View.GONE);
                service2Iv.setVisibility(View.VISIBLE);
                handlerSpecialFc2(2);
                break;
            case R.id.zhuanqu1_layout:
                // Each quick tile requires a stored user token; without one a login snackbar
                // appears and the tile's model is not used. A tile whose model is still null
                // reaches setSpecialZone, which then does nothing.
                if(TextUtils.isEmpty(SpUtils.getString(getActivity(),"user_token"))){ //如果未登录,点击功能也提示登录
                    DisplayUtil.showLoginSnackBar(getActivity(),0);
                }else {
                    setSpecialZone(model0);
                }
                break;
            case R.id.zhuanqu2_layout:
                if(TextUtils.isEmpty(SpUtils.getString(getActivity(),"user_token"))){ //如果未登录,点击功能也提示登录
                    DisplayUtil.showLoginSnackBar(getActivity(),0);
                }else {
                    setSpecialZone(model1);
                }
                break;
            case R.id.zhuanqu3_layout:
                if(TextUtils.isEmpty(SpUtils.getString(getActivity(),"user_token"))){ //如果未登录,点击功能也提示登录
                    DisplayUtil.showLoginSnackBar(getActivity(),0);
                }else {
                    setSpecialZone(model2);
                }
                break;
            case R.id.zhuanqu4_layout:
                if(TextUtils.isEmpty(SpUtils.getString(getActivity(),"user_token"))){ //如果未登录,点击功能也提示登录
                    DisplayUtil.showLoginSnackBar(getActivity(),0);
                }else {
                    setSpecialZone(model3);
                }
                break;
            // Benefit tiles are opened without the login check used by the quick tiles.
            case R.id.fuli1_layout:
                fuli(0);
                break;
            case R.id.fuli2_layout:
                fuli(1);
                break;
            case R.id.fuli3_layout:
                fuli(2);
                break;
            case R.id.search_tv:
            case R.id.tv_search_top:
                // If the search address is not yet known, serviceitem 1 makes upextServiceSuccess
                // open search after the service list arrives.
                if(!(StringUtils.isEmpty(search_top_url))){
                    Intent intent=new Intent(getActivity(),FuncSearchActivity.class);
                    intent.putExtra("URL",search_top_url);
                    getActivity().startActivity(intent);
                }else {
                    serviceitem=1;
                    mPresenter.toextService(getActivity());
                }
                break;
             case R.id.tianqi_layout:
              case R.id.tianqi_top:
                // If the weather page is not yet known, serviceitem 0 makes upextServiceSuccess
                // open it after the service list arrives, or do nothing if no weather entry came
                // back.
                if(weather!=null){
                    Intent intent=new Intent(getActivity(), WebviewAty.class);
                    intent.putExtra("title",weather.getServiceName());
                    intent.putExtra("path",weather.getAddress());
                    startActivity(intent);
                  }else {
                    serviceitem=0;
                    mPresenter.toextService(getActivity());
                }
                break;
        }
    }
    /**
     * Position is one-based, so 2 reads specialList index 1. The pages are rebuilt on every tap; a
     * zone with no items leaves whatever adapter the pager already had.
     */
    private void handlerSpecialFc2(int position) {
        if(specialList!=null&&specialList.size()>0){
            HomeGXInfo.SpecailBean bean = specialList.get(position-1);
            if(bean.getDataList()!=null&&bean.getDataList().size()>0){
               if(tab_pager_recycle !=null){
                   getXinGriddownView(bean.getDataList());
                   tab_pager_recycle.setAdapter(XingdownAdapter);
               }
            }
        }

    }

    /**
     * Quick tile models set by getHomeInfoSuccess; each stays null until a response has at least
     * that many quick buttons.
     */
    private HomeGXInfo.ModelBean model0;
    private HomeGXInfo.ModelBean model1;
    private HomeGXInfo.ModelBean model2;
    private HomeGXInfo.ModelBean model3;

    ///专区
    private void setSpecialZone(HomeGXInfo.ModelBean model) {
        // The intent is created up front but is only started in the plain address branch; other
        // scene ids start their own intents or show a toast, and unknown ids do nothing.
        Intent intent=new Intent(getActivity(), WebviewAty.class);
        if(model!=null&&!(StringUtils.isEmpty(model.getSceneid()))){
            if(model.getSceneid().equals("com.zallatix.url")){
                String extra=model.getScenedescription();
                if(!(StringUtils.isEmpty(extra))){
                    // A description containing "false" sends isshowBar 1, any other non-empty
                    // description sends 0, and an empty one sends no extra at all.
                    if(extra.contains("false")){
                        intent.putExtra("isshowBar",1);
                    }else {
                        intent.putExtra("isshowBar",0);
                    }
                }
                intent.putExtra("title",model.getScenename());
                intent.putExtra("path", Utils.getexchangeUrl(model.getExtrainfo()));
                startActivity(intent);
            }else if(model.getSceneid().equals("com.zhxt.tapwater")){
                startActivity(new Intent(getActivity(), WaterActivity.class));
            }else if(model.getSceneid().equals("com.zhxt.gas")){
                MyUtils.showCenterToast(getActivity(),"功能开发中，敬请期待");
            }else if(model.getSceneid().equals("com.zhxt.finance")){
                MyUtils.showCenterToast(getActivity(),"功能开发中，敬请期待");
            }else if(model.getSceneid().equals("com.zhxt.buscard")){
                startActivity(new Intent(getActivity(), TrafficActivity.class));
            }else if(model.getSceneid().equals("com.zhxt.citizen")){
                startActivity(new Intent(getActivity(), NewPatActivity.class));
            }else if(model.getSceneid().equals("com.zhxt.government")){
                // The extra info is parsed as JSON into NativeFolderBean and only its category id
                // is passed on to the folder screen.
                NativeFolderBean recommBean = new Gson().fromJson(model.getExtrainfo(), NativeFolderBean.class);
                Intent intent2 = new Intent(getActivity(), MoreDetailActivity.class);
                intent2.putExtra("categoryid",recommBean.getCategoryid());
                startActivity(intent2);
            }else if(model.getSceneid().equals("com.zhxt.new")){
                Intent intent2=new Intent(getActivity(), WebviewAty.class);
                intent2.putExtra("title","新闻专区");
                // Unlike the address branch, this passes the extra info as the path without
                // running it through Utils.getexchangeUrl.
                intent2.putExtra("path",model.getExtrainfo());
                startActivity(intent2);
            }
        }
    }

    private void fuli(int postion) {
        // postion must be below fulibean's size; the tiles for indexes beyond the size are hidden,
        // so their taps do not normally reach here.
        if(fulibean!=null &&fulibean.size()>0){
            HomeGXInfo.ModelBean bean = fulibean.get(postion);
            Intent intent=new Intent(getActivity(), WebviewAty.class);
                if(bean.getSceneid().equals("com.zallatix.url")){
                String extra=bean.getScenedescription();
                if(!(StringUtils.isEmpty(extra))){
                    if(extra.contains("false")){
                        intent.putExtra("isshowBar",1);
                    }else {
                        intent.putExtra("isshowBar",0);
                    }
                }
                intent.putExtra("title",bean.getScenename());
                intent.putExtra("path", Utils.getexchangeUrl(bean.getExtrainfo()));
                startActivity(intent);
            }else if(bean.getSceneid().equals("com.zallatix.nativefolder"))   {
                //原生target跳转
                NativeFolderBean recommBean = new Gson().fromJson(bean.getExtrainfo(), NativeFolderBean.class);
                Intent intent2 = new Intent(getActivity(), MoreDetailActivity.class);
                intent2.putExtra("categoryid",recommBean.getCategoryid());
                startActivity(intent2);
            }else if(bean.getSceneid().equals("com.wechat.app")){
                  ExtrainfoBean extrainfoBean =new Gson().fromJson(bean.getExtrainfo(),ExtrainfoBean.class);
                  // Only this one mini-program id launches anything; other ids in this branch do
                  // nothing. The request targets the released build of a fixed mini program
                  // through the WeChat SDK.
                  if(extrainfoBean.getId().equals("com.zallatix.elbb")){
                      IWXAPI iwxapi= WXAPIFactory.createWXAPI(getActivity(),"YOUR_WX_APP_ID");
                      WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                      req.userName=  "YOUR_ELBB_MINI_PROGRAM_ID";
                      req.miniprogramType=WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                          iwxapi.sendReq(req);
                  }
              }else if(bean.getSceneid().equals("com.zallatix.appfunc")){
                ExtrainfoBean extrainfoBean=new Gson().fromJson(bean.getExtrainfo(),ExtrainfoBean.class);
                if(extrainfoBean.getId().equals("com.zallatix.jiayouka")){

                    MyUtils.showCenterToast(getActivity(),"功能开发中，敬请期待");
                }
              }
        }

    }

    private void setSelectNews(int position) {
        // Positions 1 to 5 select one tab each; any other position changes no tab and still
        // refetches with the current newsType.
        if (position == 1) {
            zixunTv.setTypeface(Typeface.DEFAULT_BOLD);
            zixunIv.setVisibility(View.VISIBLE);
            dongtaiTv.setTypeface(Typeface.DEFAULT);
            dongtaiIv.setVisibility(View.GONE);
            shenghuoTv.setTypeface(Typeface.DEFAULT);
            shenghuoIv.setVisibility(View.GONE);
            chaungchengTv.setTypeface(Typeface.DEFAULT);
            chaungchengIv.setVisibility(View.GONE);
            baike_tv.setTypeface(Typeface.DEFAULT);
            baike_iv.setVisibility(View.GONE);
            newsType = ZIXUN;
        } else if (position == 2) {
            zixunTv.setTypeface(Typeface.DEFAULT);
            zixunIv.setVisibility(View.GONE);
            dongtaiTv.setTypeface(Typeface.DEFAULT_BOLD);
            dongtaiIv.setVisibility(View.VISIBLE);
            shenghuoTv.setTypeface(Typeface.DEFAULT);
            shenghuoIv.setVisibility(View.GONE);
            chaungchengTv.setTypeface(Typeface.DEFAULT);
            chaungchengIv.setVisibility(View.GONE);
            baike_tv.setTypeface(Typeface.DEFAULT);
            baike_iv.setVisibility(View.GONE);
            newsType = DONGTAI;
        } else if (position == 3) {
            zixunTv.setTypeface(Typeface.DEFAULT);
            zixunIv.setVisibility(View.GONE);
            dongtaiTv.setTypeface(Typeface.DEFAULT);
            dongtaiIv.setVisibility(View.GONE);
            shenghuoTv.setTypeface(Typeface.DEFAULT_BOLD);
            shenghuoIv.setVisibility(View.VISIBLE);
            chaungchengTv.setTypeface(Typeface.DEFAULT);
            chaungchengIv.setVisibility(View.GONE);
            baike_tv.setTypeface(Typeface.DEFAULT);
            baike_iv.setVisibility(View.GONE);
            newsType = SHENGHUO;
        } else if (position == 4) {
            zixunTv.setTypeface(Typeface.DEFAULT);
            zixunIv.setVisibility(View.GONE);
            dongtaiTv.setTypeface(Typeface.DEFAULT);
            dongtaiIv.setVisibility(View.GONE);
            shenghuoTv.setTypeface(Typeface.DEFAULT);
            shenghuoIv.setVisibility(View.GONE);
            chaungchengTv.setTypeface(Typeface.DEFAULT_BOLD);
            chaungchengIv.setVisibility(View.VISIBLE);
            baike_tv.setTypeface(Typeface.DEFAULT);
            baike_iv.setVisibility(View.GONE);
            newsType = CHUANGCHENG;
        } else if (position == 5) {
            zixunTv.setTypeface(Typeface.DEFAULT);
            zixunIv.setVisibility(View.GONE);
            dongtaiTv.setTypeface(Typeface.DEFAULT);
            dongtaiIv.setVisibility(View.GONE);
            shenghuoTv.setTypeface(Typeface.DEFAULT);
            shenghuoIv.setVisibility(View.GONE);
            chaungchengTv.setTypeface(Typeface.DEFAULT);
            chaungchengIv.setVisibility(View.GONE);
            baike_tv.setTypeface(Typeface.DEFAULT_BOLD);
            baike_iv.setVisibility(View.VISIBLE);
            newsType = BAIKE;
        }
        // Switching tabs restarts paging at page 1 and, once the adapter exists, replaces the list
        // instead of appending the new category below the old one.
        currentPage = 1;
        if (newsAdapter != null) {
            mIsRefresh = true;
        }
        toGetNewsList();
    }


    private void init() {
        // The handler and task must exist before onResume posts the marquee task.
        handler=new MyHandler(this);
        taskVp=new MyRunnable();
        bannerTop.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                UrlBean bea= (UrlBean) model;
                // Banner images load through Glide, with a grey circle as the fallback image on
                // failure.
                Glide.with(getActivity())
                        .load(bea.url)
                        .error(R.drawable.gray_circle)
                        .into(((ImageView)view));
            }
        });
        bannerTop.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Top banner taps are ignored while the news switch is "0".
                if("0".equals(newsShow)){  //新闻开关关闭时不响应点击
                  return;
                }
                // 轮播图广告Banner模块跳转
                UrlBean bannerBean = (UrlBean) model;
                Intent intent = new Intent(getActivity(), WebviewAty.class);
                intent.putExtra("title", bannerBean.notes);
                // The jump link passes through Utils.getexchangeUrl before it is opened, and the
                // fixed notes text from getHomeInfoSuccess becomes the page title.
                intent.putExtra("path", Utils.getexchangeUrl(bannerBean.jupUrl));
                startActivity(intent);
            }

        });
        bannerCenter.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // 轮播图广告Banner模块跳转
                UrlBean bannerBean = (UrlBean) model;
                // A centre banner whose link is "NA" in any letter case is display-only and does
                // not open a page.
                if ("NA".equalsIgnoreCase(bannerBean.jupUrl)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WebviewAty.class);
                intent.putExtra("title", bannerBean.notes);
                intent.putExtra("path", Utils.getexchangeUrl(bannerBean.jupUrl));
                startActivity(intent);
            }
        });
        bannerCenter.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                UrlBean bea= (UrlBean) model;
                Glide.with(getActivity())
                        .load(bea.url)
                        .error(R.drawable.gray_circle)
                        .into(((ImageView)view));
            }
        });
    }
    private void initData() {
        // The component is built from the application's shared NetComponent; MainFModule receives
        // a new MyMainContarctView, so every presenter result lands in that inner class.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerMainFComponent.builder().netComponent(netComponent).mainFModule(new MainFModule(new MyMainContarctView())).build().inject(this);
    }
    /**
     * 获取新闻列表
     */
    private  void toGetNewsList() {
        // Requests ten items of the current category at the current page; the answer arrives in
        // getNewsInfo or getFailure.
        mPresenter.getHomeNewsInfo(getActivity(),newsType, currentPage, 10);
    }

    private void upDateUi(HomeNewsBean bean) {
        // With totalPage 3, pages 1 and 2 keep load-more enabled, while page 3 finishes loading
        // and marks no more data.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }
        List<HomeNewsBean.ChannelBean> channelBeans = bean.getDataList();
        // Only the first channel's content list is shown; the response is expected to carry at
        // least one channel.
        List<HomeNewsBean.DataListBean> newsList = channelBeans.get(0).getContentRespList();
        toNewsList(newsList);
    }

    private void toNewsList(List<HomeNewsBean.DataListBean> list) {
        if (newsAdapter != null) {
            // The flag is cleared as soon as it is used, so only the response that directly
            // follows a refresh or tab switch replaces the list and later pages append.
            if (mIsRefresh) {
                mIsRefresh = false;
                newsAdapter.updataList(list);
            } else {
                newsAdapter.addFooterList(list);
            }
        } else {
            newsAdapter = new RvHomeNewsAdapter(getActivity(), list);
            newsAdapter.setOnItemListener(new MyItemClickListener());
            // One-column grid with nested scrolling turned off, so the outer scroll view handles
            // scrolling of the whole page.
            rvNews.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvNews.setNestedScrollingEnabled(false);
            rvNews.setAdapter(newsAdapter);
        }
    }




    /**
     * 主页部分列表
     */
    private void getMainInfoList() {
        // Three requests answered in upNewsInfoSuccess, getHomeInfoSuccess and
        // upWxMerchantAccountSuccess; they return in no fixed order and each callback only touches
        // its own views and fields.
        mPresenter.toNewsInfo(getActivity(),"zhxtNewsShow");

        mPresenter.getMainInfoList(getActivity());
        mPresenter.toWxMerchantAccountSuccess(getActivity(),WX_APP_ID_CONFIG_NAME);
    }



    private void toWxApp(String title,String value){
        // Builds the confirmation dialog without showing it; the caller must call show on dialog1
        // afterwards.
        dialog1 = new DialogUtils.Builder()
                .setmTitle("提示")
                .setmContent("即将离开掌上城市," +
                        "进入"+title)
                .setmCancelable(false)
                .setmContext(getContext())
                .setmConfirmString("确认")
                .setmClickCallback(new DialogUtils.DialogListener() {//点击事件回调
                    @Override
                    public void onSure(Dialog dialog, View v) {
                         // The value is parsed as JSON into a Map; the "wxAppId" entry must be
                         // present and at least four characters long.
                         Map map=new Gson().fromJson(value,Map.class);
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                        // The last four characters of wxAppId are cut off, so a twelve-character
                        // value leaves its first eight characters as the mini-program user name.
                        req.userName= ((String) map.get("wxAppId")).substring(0, ((String) map.get("wxAppId")).length()-4);
                        req.miniprogramType=WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        iwxapi.sendReq(req);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .build();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the marquee task while paused; onResume posts it again.
        if(taskVp!=null){
            handler.removeCallbacks(taskVp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay restarts on every resume and is only stopped in onStop, not in onPause.
        bannerTop.startAutoPlay();
        bannerCenter.startAutoPlay();
        if(views.size()>0) {
            // The first marquee step comes 5000 ms after resume; with no pages the task is not
            // posted at all.
            handler.postDelayed(taskVp, 5000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerTop.stopAutoPlay();
        bannerCenter.stopAutoPlay();
        // Removing the task again here covers stop without an earlier pause.
        if(taskVp!=null){
            handler.removeCallbacks(taskVp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(taskVp!=null){
            handler.removeCallbacks(taskVp);
        }
        currPage=0;
        // keyAt walks the sparse array by position, so each stored timer is cancelled whatever its
        // key.
        if(countDownMap!=null&&countDownMap.size()>0){
            int size=countDownMap.size();
            for(int i=0;i<size;i++){
                CountDownTimer count=countDownMap.get(countDownMap.keyAt(i));
                if(count!=null){
                    count.cancel();
                }
            }
        }
    }


    /**
     * Static nested handler that MyRunnable sends message 10 to on each marquee step; it keeps the
     * fragment through a WeakReference taken at construction.
     */
    @SuppressLint("HandlerLeak")
    private static class MyHandler extends Handler {
        private WeakReference<MainFragment> refer;
        private MainFragment instance;

        public MyHandler(MainFragment clazz) {
            refer = new WeakReference<>(clazz);
            instance= refer.get();
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When no fragment instance was captured the message is dropped.
            if(instance==null){
                return;
            }
            int  what=msg.what;
        }
    }
    /**
     * Self-rescheduling loop: each run advances the page index, sends message 10, and posts itself
     * again 5000 ms later until removeCallbacks stops it.
     */
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            int size=views.size();
            if(size==0){
                currPage=0;
            }else{
                // With three pages the index goes 0, 1, 2, 0; an empty page list pins it at 0.
                currPage=(currPage+1)%size;
            }
            handler.sendEmptyMessage(10);
            handler.postDelayed(taskVp,5000);
         }
    }


    private Bitmap resultImage;

    /**
     * Forwards special-zone grid taps to serviceFc with the tapped item's model.
     */
    private class MyClcikListener implements MainAdapter.onRvItemClickListener {
        @Override
        public void onClick(int pos, View view, HomeGXInfo.ModelBean bean) {
            serviceFc(bean,pos);
        }
    }
    /**
     * Routing by scene id: plain addresses open a web page, the app-function branch handles only
     * "com.wmxt.pat", and native folders open the category screen; other ids do nothing.
     */
    private void serviceFc(HomeGXInfo.ModelBean beans,int postion) {
        Intent intent=new Intent(getActivity(), WebviewAty.class);
        if(beans.getSceneid().equals("com.zallatix.url")){
            String extra=beans.getScenedescription();
            if(!(StringUtils.isEmpty(extra))){
                // Same isshowBar rule as in setSpecialZone: "false" in the description gives 1,
                // other non-empty text gives 0, empty adds nothing.
                if(extra.contains("false")){
                    intent.putExtra("isshowBar",1);
                }else {
                    intent.putExtra("isshowBar",0);
                }
            }
            intent.putExtra("title",beans.getScenename());
            intent.putExtra("path",Utils.getexchangeUrl(beans.getExtrainfo()));
            startActivity(intent);
        }else if(beans.getSceneid().equals("com.zallatix.appfunc"))  {
            ExtrainfoBean extrainfoBean=new Gson().fromJson(beans.getExtrainfo(),ExtrainfoBean.class);
            if(extrainfoBean.getId().equals("com.wmxt.pat")){
                startActivity(new Intent(getActivity(), NewPatActivity.class));
            }
        }else if(beans.getSceneid().equals("com.zallatix.nativefolder"))   {
            //原生target跳转
            NativeFolderBean recommBean = new Gson().fromJson(beans.getExtrainfo(), NativeFolderBean.class);
            Intent intent2 = new Intent(getActivity(), MoreDetailActivity.class);
            intent2.putExtra("categoryid",recommBean.getCategoryid());
            startActivity(intent2);
        }
    }



    /**
     * Toolbar tap router; every item requires a stored user token, then dispatch goes first by
     * scene id and, for app functions and WeChat items, by the id inside the extra info JSON.
     */
    public class MyOnItemClickListener implements RvHomeToolbarAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos, HomeGXInfo.ModelBean bean) {

            if(TextUtils.isEmpty(SpUtils.getString(getActivity(),"user_token"))){ //如果未登录,点击功能也提示登录
                DisplayUtil.showLoginSnackBar(getActivity(),0);
                return;
            }
            if(bean.getSceneid().equals("com.zallatix.url")){
                // Two exact extra-info addresses go to dedicated activities instead of the generic
                // web page; every other address takes the else branch below.
                if(bean.getExtrainfo().equals("https://party.city-portal.example/third/pda/login.jsp#")){
                    String extra = bean.getScenedescription();
                    String path = Utils.getexchangeUrl(bean.getExtrainfo());
                    Intent intent= new Intent(getActivity(), DJLoginActivity.class);
                    intent.putExtra("path",path);
                    startActivity(intent);
                }else if(bean.getExtrainfo().equals("https://settings.city-portal.example/")){
                    String path = Utils.getexchangeUrl(bean.getExtrainfo());
                    Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
                    if (!StringUtils.isEmpty(bean.getScenedescription())){
                        if (bean.getScenedescription().contains("false")){
                            intent.putExtra("isshowBar",1);
                        }else {
                            intent.putExtra("isshowBar",0);
                        }
                    }
                    intent.putExtra("title", bean.getScenename());
                    intent.putExtra("path",path);
                    startActivity(intent);
                }else {
                    String extra = bean.getScenedescription();
                    String path = Utils.getexchangeUrl(bean.getExtrainfo());
                    Intent intent=new Intent(getActivity(), WebviewAty.class);
                    if (!StringUtils.isEmpty(extra)){
                        if (extra.contains("false")){
                            intent.putExtra("isshowBar",1);
                        }else {
                            intent.putExtra("isshowBar",0);
                        }
                    }
                    intent.putExtra("title", bean.getScenename());
                    intent.putExtra("path",path);
                    startActivity(intent);
                }
            }else if(bean.getSceneid().equals("com.zallatix.appfunc"))  {
                ExtrainfoBean extrainfoBean=new Gson().fromJson(bean.getExtrainfo(),ExtrainfoBean.class);
                // Most ids open a fixed screen at once; the gas, credit, "com.wmxt.pr" and
                // "com.zallatix.wq" ids show the loading dialog and finish in an asynchronous
                // callback that dismisses it.
                if(extrainfoBean.getId().equals("com.mayor.wmxt")){
                    Intent intent=new Intent(getActivity(), HotlineActivity.class);
                    intent.putExtra("info",bean.getExtrainfo());
                    intent.putExtra("name",bean.getScenename());
                    startActivity(intent);
                }else if(extrainfoBean.getId().equals("com.wmxt.water")){
                    startActivity(new Intent(getActivity(), WaterActivity.class));
                }else if(extrainfoBean.getId().equals("com.wmxt.pat")){
                    startActivity(new Intent(getActivity(), NewPatActivity.class));
                }else if(extrainfoBean.getId().equals("com.zallatix.nfc.recharge")){
                    startActivity(new Intent(getActivity(), BuscardHomeActivity.class));
                }else if(extrainfoBean.getId().equals("com.zhxt.pfq")){
                    MyUtils.showCenterToast(getActivity(),"功能开发中，敬请期待");
                }else if(extrainfoBean.getId().equals("com.zallatix.jiayouka")){
                    MyUtils.showCenterToast(getActivity(),"功能开发中，敬请期待");
                }else if(extrainfoBean.getId().equals("com.zallatix.edupay")){
                    Intent intent=new Intent(getActivity(), EducationPaymentActivity.class);
                    startActivity(intent);
                }else if(extrainfoBean.getId().equals("com.zallatix.hospital")){
                    Intent intent=new Intent(getActivity(), AppointmentActivity.class);
                    startActivity(intent);
                }
                else if(extrainfoBean.getId().equals("com.zallatix.com.gaspay")){
                    showDialog("加载中...");
                    // The gas hall address comes back in upGasBusinessHallUrlSuccess, which opens
                    // it.
                    mPresenter.togetGasBusinessHallUrl(getActivity());
                }else if(extrainfoBean.getId().equals("com.zallatix.credit.platform")){
                    showDialog("加载中...");
                    // The cached credit user is cleared before fetching, so it only holds the
                    // fresh response once GetUserDetail's onNext stores it.
                    GlobalVarible.creditUserInfo=null;
                    GetUserDetail();
                }
                else if(extrainfoBean.getId().equals("com.wmxt.pr")){
                    showDialog("加载中...");
                    // Both this id and "com.zallatix.wq" go through toUserIdCertify.
                    // upUserIdCertifySuccess tells them apart by the same id.
                    mPresenter.toUserIdCertify(getActivity(),bean);
                }else if(extrainfoBean.getId().equals("com.zallatix.coupons")){
                    Intent intent=new Intent(getActivity(), SecuritiesActivity.class);
                    startActivity(intent);

                }else  if("com.zallatix.wq".equals(extrainfoBean.getId())){
                    showDialog("加载中...");
                    mPresenter.toUserIdCertify(getActivity(),bean);
                }
            }else if(bean.getSceneid().equals("com.zallatix.nativefolder"))   {
                NativeFolderBean recommBean = new Gson().fromJson(bean.getExtrainfo(), NativeFolderBean.class);
                Intent intent2 = new Intent(getActivity(), MoreDetailActivity.class);
                intent2.putExtra("categoryid",recommBean.getCategoryid());
                startActivity(intent2);
            }else if(bean.getSceneid().equals("com.zallatix.more"))   {
                Intent intent=new Intent(getActivity(), MoreAppActivity.class);
                startActivity(intent);
            }else if(bean.getSceneid().equals("com.wechat.app")){
               ExtrainfoBean extrainfoBean =new Gson().fromJson(bean.getExtrainfo(),ExtrainfoBean.class);
               // One fixed id launches its mini program directly without confirmation; any other
               // id first shows the confirmation dialog.
               if(extrainfoBean.getId().equals("com.zallatix.dangjian")){
                   IWXAPI iwxapi= WXAPIFactory.createWXAPI(getActivity(),"YOUR_WX_APP_ID");
                   WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                   req.userName=  "YOUR_DANGJIAN_MINI_PROGRAM_ID";
                   req.miniprogramType=WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                       iwxapi.sendReq(req);
               }else {
                   // toWxApp assigns dialog1, so it must run before show is called on the next
                   // line.
                   toWxApp(bean.getScenename(),bean.getExtrainfo());
                   dialog1.show();
               }
           }else if(bean.getSceneid().equals("com.zallatix.post")){
                Intent intent=new Intent(getActivity(), ForHelpActivity.class);
                startActivity(intent);
            }else if(bean.getSceneid().equals("com.zallatix.extapi")){

                   MyUtils.showCenterToast(getActivity(),"功能开发中，敬请期待");
            }
        }
    }

    /**
     * Needs a stored user phone; without one the loading dialog is closed and no request is sent.
     */
    private void GetUserDetail(){
        JSONObject object=new JSONObject();
        String user_phone=SpUtils.getString(getActivity(),"user_phone");
        if(StringUtils.isEmpty(user_phone)){
            dismissDialog();
            return;
        }
        try {
            object.put("registerPhone",SpUtils.getString(getActivity(),"user_phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON object with the single field registerPhone, sent as
        // application/json.
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),object.toString());
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the activity starts below take place.
        HttpClient.Builder.getYJOAServer().getUserDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<ResponseCreditUserBean>(getActivity()) {
                    @Override
                    public void onSuccess(ResponseCreditUserBean responseCreditUserBean) {

                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // Failure closes the loading dialog after the base observer's own
                        // handling.
                        super.onFailure(code, error);
                        MainFragment.this.dismissDialog();
                    }

                    @Override
                    public void onNext(HttpResponse<ResponseCreditUserBean> data) {
                        super.onNext(data);
                        MainFragment.this.dismissDialog();
                        ResponseCreditUserBean creditUserBean =  data.getData();
                        // The response data is cached globally even when the code is not 200.
                        GlobalVarible.creditUserInfo = creditUserBean;
                        // Code 200 with type 2 opens CreditMainActivity and type 3 opens
                        // CreditFinacialMainActivity; other types open nothing. Any other code
                        // shows the server message.
                        if(data.getCode() ==200){
                            if(creditUserBean.getType() ==2){
                                startActivity(new Intent(getActivity(),CreditMainActivity.class));
                            }else if(creditUserBean.getType() ==3){
                                startActivity(new Intent(getActivity(),CreditFinacialMainActivity.class));
                            }
                        }else {
                            MainFragment.this.dismissDialog();
                            MyUtils.showCenterToast(getActivity(), data.getMessage());
                        }
                    }
                });
    }
 
    /**
     * Does nothing when the dialog was never created or is not showing, so callbacks can call it
     * freely.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Presenter's view: every server result for this screen arrives through these methods and
     * updates the fragment's views and fields.
     */
    private class MyMainContarctView implements MainFContract.View {


        @Override
        public void getUserPreferenceSuccess(int mode, UserPreferenceBean userPreferenceBean) {
            // Builds the toolbar pages from the preference list, opens page 0 and rebuilds the
            // dots; an empty or missing list changes nothing.
            if (userPreferenceBean != null && userPreferenceBean.getContentList() != null && userPreferenceBean.getContentList().size() > 0) {
                fixlistIndex = 0;
                if (tabPager != null) {
                    getGridView(userPreferenceBean.getContentList());
                    tabPager.setAdapter(gAdapter);
                    tabPager.setCurrentItem(fixlistIndex);
                    initCirclePoint(fixlistIndex);
                    tabPager.addOnPageChangeListener(new AdPageChangeListener(fixlistIndex, imageViews));
                }
            }


        }

        @Override
        public void getNewsInfo(HomeNewsBean bean) {
            // Both indicators are closed whichever action started the request, before the list is
            // updated.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(bean);
        }

        @Override
        public void toCollectSuccess(int add) {
            // 0 means added to favourites and 1 means removed; any other value shows nothing.
            if(add==0){
                MyUtils.showCenterToast(getActivity(),"添加收藏成功");
            }else if(add==1){
                MyUtils.showCenterToast(getActivity(),"取消收藏成功");
            }
        }


        @Override
        public void upUserIdCertifySuccess(GjjUserIdCertifyBean bean,HomeGXInfo.ModelBean model) {
            dismissDialog();
            // The extra info is parsed again so the two ids that share toUserIdCertify can be told
            // apart here.
            ExtrainfoBean beantemp = new Gson().fromJson(model.getExtrainfo(), ExtrainfoBean.class);
            if ("com.wmxt.pr".equals(beantemp.getId())) {
                // Status 1 opens the fund home with the certified ID card. A null result or status
                // 0, 2 or 3 opens identity certification, and any other status opens nothing.
                if (bean != null && bean.getStatus() == 1) {
                    //跳到公积金首页
                    Intent intent=new Intent(getActivity(), GJJHomeActivity.class);
                    intent.putExtra("idCard",bean.getIdCard());
                    startActivity(intent);
                }else if(bean==null||(bean .getStatus() == 0||bean .getStatus() == 2||bean .getStatus() == 3)){
                    //跳到公积金身份认证页面
                    startActivity(new Intent(getActivity(), IdCertifyActivity.class));
                }
            }else if("com.zallatix.wq".equals(beantemp.getId())){
                // A certified user passes the ID card on; everyone else passes "0" in its place,
                // and the answer arrives in upGYZCSuccess.
                if (bean != null && bean.getStatus() == 1) {
                    //身份认证成功
                    mPresenter.toGYZC(getActivity(),bean.getIdCard(),model);
                }else{
                    mPresenter.toGYZC(getActivity(),"0",model);
                }
            }
        }

        @Override
        public void upGYZCSuccess(String data, HomeGXInfo.ModelBean model) {
           // The "url" entry of the extra info JSON becomes the base address, and data is appended
           // directly, so a base ending in "id=" and data "abc" gives a path ending in "id=abc".
           String url = (String) ((Map)(new Gson().fromJson(model.getExtrainfo(), new TypeToken<Map<String,String>>() {}.getType()))).get("url");
            Intent intent = new Intent(getActivity(), WebviewAty.class);
            if(!(StringUtils.isEmpty(model.getScenedescription()))){
                String extra=model.getScenedescription();
                if(extra.contains("false")){
                    intent.putExtra("isshowBar",1);
                }else {
                    intent.putExtra("isshowBar",0);
                }
            }
            intent.putExtra("title",model.getScenename());
            intent.putExtra("path",url+data);
            startActivity(intent);
        }

        @Override
        public void upNewsInfoSuccess(String value) {
            newsShow = value;
            // Only the exact value "0" hides the headline, theme and news sections; any other
            // value shows them.
            if("0".equals(newsShow)){
                rlHot.setVisibility(View.GONE);
                llTheme.setVisibility(View.GONE);
                rvNews.setVisibility(View.GONE);
            }else { //1为开启
                rlHot.setVisibility(View.VISIBLE);
                llTheme.setVisibility(View.VISIBLE);
                rvNews.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void getZpInfoSuccess(RecruitListBean bean) {

        }

        @Override
        public void getHomeInfoSuccess(HomeGXInfo bean) {
            // Each banner entry maps path to image url and link to jump url, with a fixed title;
            // an empty or missing list leaves the banner's previous data.
            if(bean.getAdvBanner()!=null&&bean.getAdvBanner().size()>0){
                List<UrlBean> data =new ArrayList<>();
                for (int i=0;i<bean.getAdvBanner().size();i++){
                    UrlBean entity=new UrlBean();
                    entity.url=bean.getAdvBanner().get(i).getPath();
                    entity.jupUrl=bean.getAdvBanner().get(i).getLink();
                    entity.notes= "掌上城市";
                    data.add(entity);
                }
                bannerTop.setBannerData(data);
            }
            if(bean.getBottomAdvBanner()!=null&&bean.getBottomAdvBanner().size()>0) {
                List<UrlBean> data = new ArrayList<>();
                for (int i = 0; i < bean.getBottomAdvBanner().size(); i++) {
                    UrlBean entity = new UrlBean();
                    entity.url = bean.getBottomAdvBanner().get(i).getPath();
                    entity.jupUrl = bean.getBottomAdvBanner().get(i).getLink();
                    entity.notes = "掌上城市";
                    data.add(entity);
                }
                bannerCenter.setBannerData(data);
            }
           if(bean.getFrontPageContentResp()!=null&&bean.getFrontPageContentResp().getQuickButton()!=null&&bean.getFrontPageContentResp().getQuickButton().size()>0){
               // Counts 1 to 4 set visibility, using INVISIBLE so the remaining tiles keep their
               // positions. A count above 4 changes no visibility but still fills the first four
               // tiles below.
               if(bean.getFrontPageContentResp().getQuickButton().size()==4) {
                   zhuanqu1Layout.setVisibility(View.VISIBLE);
                   zhuanqu2Layout.setVisibility(View.VISIBLE);
                   zhuanqu3Layout.setVisibility(View.VISIBLE);
                   zhuanqu4Layout.setVisibility(View.VISIBLE);
               }else if(bean.getFrontPageContentResp().getQuickButton().size()==3) {
                   zhuanqu1Layout.setVisibility(View.VISIBLE);
                   zhuanqu2Layout.setVisibility(View.VISIBLE);
                   zhuanqu3Layout.setVisibility(View.VISIBLE);
                   zhuanqu4Layout.setVisibility(View.INVISIBLE);
               }else if(bean.getFrontPageContentResp().getQuickButton().size()==2) {
                   zhuanqu1Layout.setVisibility(View.VISIBLE);
                   zhuanqu2Layout.setVisibility(View.VISIBLE);
                   zhuanqu3Layout.setVisibility(View.INVISIBLE);
                   zhuanqu4Layout.setVisibility(View.INVISIBLE);
               }else if(bean.getFrontPageContentResp().getQuickButton().size()==1) {
                   zhuanqu1Layout.setVisibility(View.VISIBLE);
                   zhuanqu2Layout.setVisibility(View.INVISIBLE);
                   zhuanqu3Layout.setVisibility(View.INVISIBLE);
                   zhuanqu4Layout.setVisibility(View.INVISIBLE);
               }
               if(bean.getFrontPageContentResp().getQuickButton().size()>=1){
                   // The quick tile fields are written only up to the current count; a field above
                   // the count keeps any model from an earlier load.
                   model0=bean.getFrontPageContentResp().getQuickButton().get(0);
                   zhuanqu1Tv.setText(model0.getScenename());
                   Glide.with(getActivity())
                           .load(model0.getSceneicon())
                           .error(R.drawable.gray_circle)
                           .into(zhuanqu1Iv);
               }
               if(bean.getFrontPageContentResp().getQuickButton().size()>=2){
                   model1=bean.getFrontPageContentResp().getQuickButton().get(1);
                   zhuanqu2Tv.setText(model1.getScenename());
                   Glide.with(getActivity())
                           .load(model1.getSceneicon())
                           .error(R.drawable.gray_circle)
                           .into(zhuanqu2Iv);
               }
               if(bean.getFrontPageContentResp().getQuickButton().size()>=3){
                   model2=bean.getFrontPageContentResp().getQuickButton().get(2);
                   zhuanqu3Tv.setText(model2.getScenename());
                   Glide.with(getActivity())
                           .load(model2.getSceneicon())
                           .error(R.drawable.gray_circle)
                           .into(zhuanqu3Iv);
               }
               if(bean.getFrontPageContentResp().getQuickButton().size()>=4){
                   model3=bean.getFrontPageContentResp().getQuickButton().get(3);
                   zhuanqu4Tv.setText(model3.getScenename());
                   Glide.with(getActivity())
                           .load(model3.getSceneicon())
                           .error(R.drawable.gray_circle)
                           .into(zhuanqu4Iv);
               }
           }
           if(bean.getFrontPageContentResp()!=null&&bean.getFrontPageContentResp().getToolBarButton()!=null&&bean.getFrontPageContentResp().getToolBarButton().size()>0){
                fixlistIndex = 0;
                // The toolbar is rebuilt from scratch: new pages, page 0 selected, new dots, and
                // the old page-change listener swapped for one bound to the new dot array.
                if(tabPager!=null){
                    getGridView(bean.getFrontPageContentResp().getToolBarButton());
                    tabPager.setAdapter(gAdapter);
                    tabPager.setCurrentItem(fixlistIndex);
                    initCirclePoint(fixlistIndex);
                    if(toolbarPageListener!=null){
                        tabPager.removeOnPageChangeListener(toolbarPageListener);
                    }
                    toolbarPageListener=new AdPageChangeListener(fixlistIndex, imageViews);
                    tabPager.addOnPageChangeListener(toolbarPageListener);
                }
            }

            if(bean.getFrontPageContentResp()!=null&&bean.getFrontPageContentResp().getBenefitIcon()!=null&&bean.getFrontPageContentResp().getBenefitIcon().size()>0){
                // Unlike the quick tiles, missing benefit tiles use GONE, so the remaining tiles
                // take up the freed space.
                fulibean=bean.getFrontPageContentResp().getBenefitIcon();
                if(bean.getFrontPageContentResp().getBenefitIcon().size()==3){
                    fuli1Layout.setVisibility(View.VISIBLE);
                    fuli2Layout.setVisibility(View.VISIBLE);
                    fuli3Layout.setVisibility(View.VISIBLE);
                }else if(bean.getFrontPageContentResp().getBenefitIcon().size()==2){
                    fuli1Layout.setVisibility(View.VISIBLE);
                    fuli2Layout.setVisibility(View.VISIBLE);
                    fuli3Layout.setVisibility(View.GONE);
                }else if(bean.getFrontPageContentResp().getBenefitIcon().size()==1){
                    fuli1Layout.setVisibility(View.VISIBLE);
                    fuli2Layout.setVisibility(View.GONE);
                    fuli3Layout.setVisibility(View.GONE);
                }
                if(bean.getFrontPageContentResp().getBenefitIcon().size()>=1){
                    // This local model0 shadows the field, so the quick tile model stored in the
                    // field is not changed here.
                    HomeGXInfo.ModelBean model0=bean.getFrontPageContentResp().getBenefitIcon().get(0);
                    fuli1Tv.setText(model0.getScenename());
                    Glide.with(getActivity())
                            .load(model0.getSceneicon())
                            .error(R.drawable.gray_circle)
                            .into(fuli1Iv);
                }
                if(bean.getFrontPageContentResp().getBenefitIcon().size()>=2){
                    HomeGXInfo.ModelBean model0=bean.getFrontPageContentResp().getBenefitIcon().get(1);
                    fuli2Tv.setText(model0.getScenename());
                    Glide.with(getActivity())
                            .load(model0.getSceneicon())
                            .error(R.drawable.gray_circle)
                            .into(fuli2Iv);
                }
                if(bean.getFrontPageContentResp().getBenefitIcon().size()>=3){
                    HomeGXInfo.ModelBean model0=bean.getFrontPageContentResp().getBenefitIcon().get(2);
                    fuli3Tv.setText(model0.getScenename());
                    Glide.with(getActivity())
                            .load(model0.getSceneicon())
                            .error(R.drawable.gray_circle)
                            .into(fuli3Iv);
                }
            }
            if(bean.getFrontPageContentResp()!=null&&bean.getFrontPageContentResp().getSpecialtyZone()!=null&&bean.getFrontPageContentResp().getSpecialtyZone().size()>0) {
                specialList = bean.getFrontPageContentResp().getSpecialtyZone();
              // One zone shows only the first tab; two or more show both tabs with the first
              // selected. Zones after the second have no tab.
              if(specialList.size()==1){
                   service1Layout.setVisibility(View.VISIBLE);
                   service2Layout.setVisibility(View.GONE);
                   service1Tv.setText(specialList.get(0).getName());
                   service1Iv.setVisibility(View.VISIBLE);
               }else if(specialList.size()>=2){
                   service1Layout.setVisibility(View.VISIBLE);
                   service2Layout.setVisibility(View.VISIBLE);
                   service1Tv.setText(specialList.get(0).getName());
                   service2Tv.setText(specialList.get(1).getName());
                   service1Iv.setVisibility(View.VISIBLE);
                   service2Iv.setVisibility(View.GONE);
               }
                // The first zone's grid is shown after every home-info load.
                handlerSpecialFc1(1);
            }
            if(bean.getFrontPageContentResp()!=null&&bean.getFrontPageContentResp().getHeatLine()!=null&&bean.getFrontPageContentResp().getHeatLine().getChannel()!=null
                    &&bean.getFrontPageContentResp().getHeatLine().getChannel().getNews()!=null&&bean.getFrontPageContentResp().getHeatLine().getChannel().getNews().size()>0){
                channel= bean.getFrontPageContentResp().getHeatLine().getChannel();
                // When Constants.FIND_SHOW is 0 the headline channel address is also published to
                // the shared Constants.FIND_URL.
                if(Constants.FIND_SHOW ==0){
                    Constants.FIND_URL=channel.getUrl();
                }
                // The headline list replaces data before the marquee pages are rebuilt from it.
                data=bean.getFrontPageContentResp().getHeatLine().getChannel().getNews();
                initFlipperdata();
            }
        }

        @Override
        public void upextServiceSuccess(ExtServiceBean bean) {
            if(bean.getDataList()!=null&&bean.getDataList().size()>0){
                for(int i=0;i<bean.getDataList().size();i++){
                    // Entries are scanned in order and later matches overwrite earlier ones, so
                    // the last weather or search entry wins.
                    if((bean.getDataList().get(i).getId()).equals("com.rrb.weather")){
                        weather=new WeatherBean();
                        weather.setAddress(bean.getDataList().get(i).getAddress());
                        weather.setServiceName(bean.getDataList().get(i).getServiceName());
                    }else if((bean.getDataList().get(i).getId()).equals("com.wmxt.news.searchlist")){
                        search_top_url=bean.getDataList().get(i).getAddress();
                    }
                }

            }
            // A pending search opens the search page with the address just stored; a pending
            // weather tap opens the weather page, or nothing if no weather entry was found.
            if(serviceitem==1){
                serviceitem=-1;
                Intent intent=new Intent(getActivity(),FuncSearchActivity.class);
                intent.putExtra("URL",search_top_url);
                getActivity().startActivity(intent); //搜索
            }else if(serviceitem==0){
                serviceitem=-1;
                if(weather==null){
                    return;
                }
                Intent intent=new Intent(getActivity(), WebviewAty.class);
                intent.putExtra("title",weather.getServiceName());
                intent.putExtra("path",weather.getAddress());
                startActivity(intent);
            }
        }

        @Override
        public void upGasBusinessHallUrlSuccess(GasBusinessHallUrlBean bean) {
            dismissDialog();
            // A null result only closes the loading dialog; otherwise the returned jump address
            // opens in the web page with a fixed title.
            if(bean == null){
                return;
            }
            Intent intent=new Intent(getActivity(), WebviewAty.class);
            intent.putExtra("title","燃气缴费");
            intent.putExtra("path",bean.getJumpUrl());
            startActivity(intent);
        }


        @Override
        public void getFailure(int mode, String message) {
            dismissDialog();
            // Only a failed load-more beyond page 1 rolls the page back, so a failed refresh or
            // first page leaves currentPage at 1.
            if(refreshLayout.getState()==RefreshState.Loading&&currentPage>1){
                currentPage -= 1;
            }
            // Closes both indicators and shows the message for any failed request, whichever one
            // failed.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            MyUtils.showCenterToast(getActivity(), message);
        }

        @Override
        public void upGetUserDetailSuccess(UpGetUserDetailBean bean) {
             dismissDialog();
            if(bean == null){
                return;
            }
            // The session value from the response is stored, then the credit user detail request
            // is sent.
            SpUtils.putString(getActivity(),"",bean.getSESSION());
            GetUserDetail();
        }

        @Override
        public void upWxMerchantAccountSuccess(ConfigBean bean) {
            if (bean!=null){

                // The configuration value is parsed as JSON into a string map; each of the three
                // keys below overwrites its global only when non-empty, so a missing key keeps the
                // previous value.
                Map<String,String> map=  new Gson().fromJson(bean.getValue(), new TypeToken<Map<String, String>>() {}.getType());
                String merchantNo= map.get("merchantNo");
                if(!(StringUtils.isEmpty(merchantNo))){
                    Constants.PAY_WX=merchantNo;
                }
                String zhxtNo= map.get("zhxtMerchantNo");
                if(!(StringUtils.isEmpty(zhxtNo))){
                    GlobalVarible.PAY_WECHAT_PARTNERID=zhxtNo;
                }
                String watWxNo= map.get("waterWxNo");
                if(!(StringUtils.isEmpty(watWxNo))){
                    GlobalVarible.WATER_WX_NO=watWxNo;
                }
            }
        }

    }


    /**
     * One-based position, so 1 reads index 0. A null or empty list, a zone with no items, or a
     * missing pager changes nothing.
     */
    private void handlerSpecialFc1(int position) {
        if (specialList == null) {
            return;
        }
        if(specialList.size()==0){
            return;
        }
        HomeGXInfo.SpecailBean bean = specialList.get(position-1);
        if(bean.getDataList()!=null&&bean.getDataList().size()>0){
            if(tab_pager_recycle !=null){
                getXinGridView(bean.getDataList());
                tab_pager_recycle.setAdapter(XingAdapter);
            }
        }
    }

    /**
     * Splits the items into pages of three, rounding up: 7 items make 3 pages holding 3, 3 and 1;
     * an empty list makes no pages.
     */
    private void getXinGriddownView(List<HomeGXInfo.ModelBean> dataList) {
        gridXindownViewlist.clear();
        int pages;
        if (dataList.size() % 3 == 0) {
            pages = dataList.size() / 3;
        } else {
            pages = dataList.size() / 3 + 1;
        }
        // 初始化gridView
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < pages; i++) {
            final RecyclerView recyclerView = (RecyclerView)inflater.inflate(R.layout.gridview,
                    tab_pager_recycle, false);
            List<HomeGXInfo.ModelBean> gData = new ArrayList<>();
            if (i == pages - 1) {
                for (int j = i * 3; j < dataList.size(); j++) {
                    gData.add(dataList.get(j));
                }
            } else {
                for (int j = i * 3; j < (i + 1) * 3; j++) {
                    gData.add(dataList.get(j));
                }
            }
            // Each page gets its own adapter in a three-column grid; the mainAdapter field ends up
            // holding the last page's adapter.
            mainAdapter = new MainAdapter(getActivity(), gData);
            mainAdapter.setOnRvItemClickListener(new MyClcikListener());
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mainAdapter);
            gridXindownViewlist.add(recyclerView);
        }
        // A new pager adapter wraps the fresh page list, which was cleared at the start of this
        // method.
        XingdownAdapter = new MyViewdownPageAdapter(gridXindownViewlist);
    }

    /**
     * Same three-item paging as getXinGriddownView, but fills gridXinViewlist and XingAdapter for
     * the first zone.
     */
    private void getXinGridView(List<HomeGXInfo.ModelBean> dataList) {
        gridXinViewlist.clear();
        int pages;
        if (dataList.size() % 3 == 0) {
            pages = dataList.size() / 3;
        } else {
            pages = dataList.size() / 3 + 1;
        }
        // 初始化gridView
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < pages; i++) {
            final RecyclerView recyclerView = (RecyclerView)inflater.inflate(R.layout.gridview,
                    tab_pager_recycle, false);
            List<HomeGXInfo.ModelBean> gData = new ArrayList<>();
            if (i == pages - 1) {
                for (int j = i * 3; j < dataList.size(); j++) {
                    gData.add(dataList.get(j));
                }
            } else {
                for (int j = i * 3; j < (i + 1) * 3; j++) {
                    gData.add(dataList.get(j));
                }
            }
            mainAdapter = new MainAdapter(getActivity(), gData);
            mainAdapter.setOnRvItemClickListener(new MyClcikListener());
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mainAdapter);
            gridXinViewlist.add(recyclerView);
        }
        XingAdapter = new MyViewPageAdapter(gridXinViewlist);
    }

    /**
     * Holds whichever page adapter the grid builders created last; each page keeps its own
     * adapter.
     */
    private MainAdapter mainAdapter;
    /**
     * 初始化专属定制工具栏Gridview
     */
    private void getGridView(List<HomeGXInfo.ModelBean> arrayList) {
        // 计算Gridview一共有几页
        gridViewlist.clear();
        // Pages of ten items in a five-column grid, two rows per page: 23 items make 3 pages
        // holding 10, 10 and 3.
        int pages;
        if (arrayList.size() % 10 == 0) {
            pages = arrayList.size() / 10;
        } else {
            pages = arrayList.size() / 10 + 1;
        }
        // 初始化gridView
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < pages; i++) {
           final RecyclerView recyclerView = (RecyclerView)inflater.inflate(R.layout.gridview,
                    tabPager, false);
            List<HomeGXInfo.ModelBean> gData = new ArrayList<>();
            if (i == pages - 1) {
                for (int j = i * 10; j < arrayList.size(); j++) {
                    gData.add(arrayList.get(j));
                }
            } else {
                for (int j = i * 10; j < (i + 1) * 10; j++) {
                    gData.add(arrayList.get(j));
                }
            }
            // A new adapter per page with the toolbar click router; the toolbarAdapter field ends
            // up holding the last page's adapter.
            toolbarAdapter=new RvHomeToolbarAdapter(getActivity(),gData);
            toolbarAdapter.setOnItemClickListener(new MyOnItemClickListener());
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),5));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(toolbarAdapter);
            gridViewlist.add(recyclerView);
        }
        gAdapter = new AdPageAdapter(gridViewlist);
    }

    /**
     * 初始化底部的焦点, 每个GridView使用ImageView 当做焦点
     */
    private void initCirclePoint(int listIndex) {
        // One dot per toolbar page; listIndex must be a valid page index, and the array is
        // recreated so old dots are dropped.
        imageViews = new ImageView[gridViewlist.size()];
        middleTabLayout.removeAllViews();
        for (int i = 0; i < gridViewlist.size(); i++) {
            LinearLayout imageLayout = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_cycle_viewpager_indicator, null);
            imageViews[i] = (ImageView)imageLayout.findViewById(R.id.image_indicator);
            imageViews[i].setBackgroundResource(R.drawable.gray_circle);
            // The dot is removed from its inflated parent because a view can only have one parent
            // before it is added to middleTabLayout.
            imageLayout.removeView(imageViews[i]);
            middleTabLayout.addView(imageViews[i]);
        }
        // 初始化Grid开始点 进入页面默认显示第一页
        imageViews[listIndex].setBackgroundResource(R.drawable.yellow_circle);
    }
    private void initFlipperdata() {

        // The pages are rebuilt first, then handed to the marquee.
        setView();
        viewFlipper.setViews(views);
    }
    private void setView() {
       if(views!=null&& views.size()>0){
           views.clear();
       }
        if(data!=null&&data.size()>0){
            // Headlines are paired per page by stepping two at a time: 5 items give pages (0,1),
            // (2,3) and (4) with the right half hidden.
            for (int i = 0; i <data.size(); i=i+2) {
                LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
                ImageView imgLeft = (ImageView) ll.findViewById(R.id.iv1);
                ImageView imgRight = (ImageView) ll.findViewById(R.id.iv2);
                TextView tvLeft = (TextView) ll.findViewById(R.id.tv1);
                TextView tvRight = (TextView) ll.findViewById(R.id.tv2);
                LinearLayout rl1=(LinearLayout) ll.findViewById(R.id.rl1);
                LinearLayout rl2=(LinearLayout) ll.findViewById(R.id.rl2);
                tvLeft.setText(data.get(i).getTitle());
                // The icon address comes from JSON in contentAttr; a parse or load exception is
                // swallowed so the title still shows without an icon.
                try {
                    ResponseGetToutiaoNewsBean.ContentAttr contentAttr=new Gson().fromJson(data.get(i).getContentAttr(), ResponseGetToutiaoNewsBean.ContentAttr.class);
                    Glide.with(getActivity())
                            .load(contentAttr.icon)
                            .error(R.drawable.gray_circle)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imgLeft);
                }catch (Exception e){
                }

                // The loop index is copied into a final local so both click listeners can reach
                // items pos and pos + 1.
                final int pos = i;
                rl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebviewAty.class);
                        String path=data.get(pos).getDetailsUrl();
                        intent.putExtra("title","头条新闻");
                        intent.putExtra("path", path);
                        getActivity().startActivity(intent);
                    }
                });
                if (data.size()>i+1){
                    tvRight.setText(data.get(i+1).getTitle());
                    try {
                        ResponseGetToutiaoNewsBean.ContentAttr contentAttr=new Gson().fromJson(data.get(i+1).getContentAttr(), ResponseGetToutiaoNewsBean.ContentAttr.class);
                        Glide.with(getActivity())
                                .load(contentAttr.icon)
                                .error(R.drawable.gray_circle)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imgRight);
                    }catch (Exception e){
                    }
                    rl2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), WebviewAty.class);
                            String  path=data.get(pos+1).getDetailsUrl();
                            intent.putExtra("title","头条新闻");
                            intent.putExtra("path", path);
                            getActivity().startActivity(intent);
                        }
                    });
                }else {
                    ll.findViewById(R.id.rl2).setVisibility(View.GONE);
                }
                views.add(ll);
            }
        }else {
            // With no headlines one empty page is added, so the marquee still receives a non-empty
            // list.
            LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            views.add(ll);
        }
    }

    public static String getTwoAfterPoint(double ram) {
        // BigDecimal(double) keeps the exact binary value and HALF_UP rounds it to two places, so
        // 1.5 gives "1.50" and 0.125 gives "0.13".
        BigDecimal b = new BigDecimal(ram);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).
                toString();
    }



    /**
     * News taps need a stored user token; without one a login snackbar appears instead of the
     * detail page.
     */
    private class MyItemClickListener implements RvHomeNewsAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int pos, HomeNewsBean.DataListBean newsBean) {
            if(TextUtils.isEmpty(SpUtils.getString(getActivity(),"user_token"))){ //如果未登录,点击新闻也提示登录
                DisplayUtil.showLoginSnackBar(getActivity(),0);
                return;
            }
            Intent intent = new Intent(getActivity(), WebviewAty.class);
            intent.putExtra("title","新闻选读");
            intent.putExtra("path", newsBean.getDetailsUrl());
            startActivity(intent);
        }
    }

}
