/*
 * Builds the app's home screen inside the XTMainAty host. It shows a top and a middle image banner
 * filled from the global advertising lists, a paged grid of scene shortcuts taken ten at a time
 * from GlobalVarible.fixInfoList with one dot indicator per page, and a news list whose data the
 * host pushes in through freshNewBottom. onAttach keeps and registers the host, and onCreateView
 * then builds every section once through initView. Grid taps are routed by scene id either to
 * BrowserActivity or to a native activity. Most routes first run a guest check that compares
 * USER_PHONE with the default phone and show the host's tips instead of opening a screen.
 */
package com.zallatix.activity.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallatix.R;
import com.zallatix.activity.FastReleaseAty;
import com.zallatix.activity.GJJAty;
import com.zallatix.activity.HotlineActivity;
import com.zallatix.activity.SearchNewsAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.ZYZAty;
import com.zallatix.activity.ysb_live.LiveListActivity;
import com.zallatix.activity.ysb_live.TVProgramListActivity;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.adapter.MainMiddleAdapter;
import com.zallatix.adapter.adapteinterface.NewMainNewsItemAdapter;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.bean.ResponseGetMainNewsBean;
import com.zallatix.bean.ResponseGetNewMainNewsBean;
import com.zallatix.bean.ResponseScenseBean;
import com.zallatix.bean.ScenedescriptionBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.util.ViewFactory;
import com.zallatix.util.zbar.CaptureActivity;
import com.zallatix.webinteration.BrowserActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 **************************************************
 * 主Fragment页
 **************************************************

 */

public class MainFragment extends Fragment implements XTMainAty.onReciveDataListener, View.OnClickListener {

    // 轮播
    private ViewPager adViewPager;
    // 点
    private ImageView[] imageViews;

    /**
     * One inflated GridView per shortcut page. getGridView fills it, AdPageAdapter pages through
     * this same list instance, and initCirclePoint sizes the dot array from it.
     */
    private List<View> gridViewlist = new ArrayList<>();
    private AdPageAdapter adapter;
    /**
     * The slice of fixInfoList behind each page, kept parallel to gridViewlist and cleared
     * together with it.
     */
    private List<List<ResponseScenseBean.ScenseInfo>> gridDataList = new ArrayList<>();
    private LayoutInflater inflater;

    // 首页轮播所需的控件
    private Banner top_ad, center_ad;

    // 资讯
    private ListView bottom_lv;

    private LinearLayout middle_tab_layout, qiandao_layout;
    private PullToRefreshScrollView all_layout;

    /**
     * The host activity, cast and stored in onAttach. It is used as the Context, as the place to
     * set needRefresh before launching a screen, and for showTips, toast and
     * startActivityForResult.
     */
    XTMainAty creditManagerAty;

    /**
     * The list the news adapter reads. freshNewBottom refills this instance in place rather than
     * replacing it, so an adapter built over it sees the new rows.
     */
    private ArrayList<ResponseGetNewMainNewsBean.Body.ChannelsInfo> mainNews = new ArrayList<ResponseGetNewMainNewsBean.Body.ChannelsInfo>();

    private NewMainNewsItemAdapter mMainBottomAdapter;

    private int next = 0;
    /**
     * One-shot guards. isShowAd and isShowMiddleAd are set inside the banner image-loader
     * callbacks, so they turn true only after an image has actually been shown. isShowToolbar is
     * set once the shortcut pager has been built.
     */
    private boolean isShowAd = false, isShowMiddleAd = false, isShowToolbar = false;

    public MainFragment() {
    }

    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Chooses between building the news adapter and only notifying it. initView has already called
     * initBottom, so the first delivery replaces that adapter with a new one over the same list.
     */
    private boolean isFirst = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an XTMainAty, or the cast throws. Registering with it lets the host
        // call onReciveData on this fragment.
        creditManagerAty = (XTMainAty) activity;
        creditManagerAty.addListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nrb_fragment_main, container, false);
        initView(view);
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @TargetApi(Build.VERSION_CODES.M)
    private void initView(View view) {

        // The screen width is stored globally before initCycle runs, because the top banner's size
        // is computed from it.
        DisplayMetrics dm = new DisplayMetrics();
        creditManagerAty.getWindowManager().getDefaultDisplay().getMetrics(dm);
        GlobalVarible.screenwidth = dm.widthPixels;

        all_layout = (PullToRefreshScrollView) view.findViewById(R.id.all_layout);

        // The shared image loader must be initialised before either banner asks it to display an
        // image.
        imageLoader.init(ImageLoaderConfiguration.createDefault(creditManagerAty));

        qiandao_layout = (LinearLayout) view.findViewById(R.id.qiandao_layout);
        qiandao_layout.setOnClickListener(myClickListener);

        bottom_lv = (ListView) view.findViewById(R.id.bottom_lv);
        top_ad = (Banner) view.findViewById(R.id.top_ad);
        center_ad = (Banner) view.findViewById(R.id.center_ad);
        middle_tab_layout = (LinearLayout) view.findViewById(R.id.middle_tab_layout);
        adViewPager = (ViewPager) view.findViewById(R.id.viewpager);

        // Pulling is disabled, so the end labels set below only show if the mode is later changed
        // to allow pulling from the end.
        all_layout.setMode(PullToRefreshBase.Mode.DISABLED);
        ILoadingLayout endLabels = all_layout.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setRefreshingLabel("正在加载");
        endLabels.setReleaseLabel("放开加载");

        // The order is fixed. Both banners need the views found above, and initBottom needs
        // bottom_lv.
        initCycle();
        initMiddleCycle();
        initMiddle();
        initBottom();
    }

    /**
     * Splits fixInfoList into pages of ten, builds a GridView for each page with its own click
     * routing, and wraps all the pages in a new AdPageAdapter that initViewPager installs. It does
     * nothing if the fragment has no host yet.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getGridView() {

        if (creditManagerAty == null) {
            return;
        }

        gridViewlist.clear();
        gridDataList.clear();

        int count;

        // The page count is the item count divided by ten, rounded up. For example, 23 items give
        // 23 / 10 = 2 plus 1, so 3 pages of 10, 10 and 3. Exactly 20 items give 2 pages, and 0
        // items give no pages.
        if (GlobalVarible.fixInfoList.size() % 10 == 0) {
            count = GlobalVarible.fixInfoList.size() / 10;
        } else {
            count = GlobalVarible.fixInfoList.size() / 10 + 1;
        }

        inflater = LayoutInflater.from(creditManagerAty);

        for (int i = 0; i < count; i++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.nrb_gridview, adViewPager, false);

            final List<ResponseScenseBean.ScenseInfo> gridlist = new ArrayList<>();
            // The last page runs to the end of the list, so a partial page is just shorter and is
            // never padded.
            if (i == (count - 1)) {

                for (int j = i * 10; j < GlobalVarible.fixInfoList.size(); j++) {
                    gridlist.add(GlobalVarible.fixInfoList.get(j));
                }

            } else {
                for (int j = i * 10; j < ((i + 1) * 10); j++) {
                    gridlist.add(GlobalVarible.fixInfoList.get(j));
                }
            }
            gridView.setAdapter(new MainMiddleAdapter(creditManagerAty, gridlist));
            // A selector of colour 0 is fully transparent, so tapping a cell shows no highlight.
            gridView.setSelector(new ColorDrawable(0));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // gridlist is the page's own final slice, so the position indexes only within
                    // that page.
                    ResponseScenseBean.ScenseInfo info = gridlist.get(position);
                    boolean isHorizontal = false;
                    String id2 = "";
                    Intent intent = new Intent(creditManagerAty, BrowserActivity.class);

                    // These four scene ids open BrowserActivity. Extra settings for them are read
                    // from the scene's JSON description.
                    if ("com.zallatix.wmxt.news".equals(info.sceneid) || "com.wmxt.lifefee".equals(info.sceneid)
                            || "com.wmxt.certification".equals(info.sceneid) || "com.wmxt.violation".equals(info.sceneid)) {

                        {
                            // Any exception, such as malformed JSON or a null result, leaves
                            // isHorizontal false. id2 keeps whatever value was set before the
                            // failure, which is normally empty.
                            try {
                                String jsonstr = info.scenedescription;
                                Gson gs = new GsonBuilder().create();
                                ScenedescriptionBean bean = gs.fromJson(jsonstr, ScenedescriptionBean.class);
                                id2 = bean.id;
                                // A value of 1 requests landscape. Any other value means not
                                // horizontal.
                                isHorizontal = bean.isHorizontalScreen == 1 ? true : false;
                            } catch (Exception e) {
                                isHorizontal = false;
                            }
                        }
                        intent.putExtra("param_ishorizontal", isHorizontal);

                        // These listed news sub-ids open directly, without the guest check applied
                        // further down.
                        if (!StringUtils.isEmpty(id2) && ("com.wmxt.news.czdt".equals(id2) || "com.wmxt.news.xthr".equals(id2)
                                || "com.wmxt.news.ccws".equals(id2) || "com.wmxt.news.czbk".equals(id2) || "com.wmxt.news.xwjgg".equals(id2) || "com.wmxt.news.gysp".equals(id2) || "com.wmxt.news.sntp".equals(id2))) {

                            String url = Utils.getStringUrl(info.extrainfo);
                            intent.putExtra("param_url", url);
                            intent.putExtra("param_title", info.scenename);
                            // Six of the seven sub-ids pass id2 as param_id. Only
                            // com.wmxt.news.xthr passes the scene id instead.
                            if ("com.wmxt.news.czdt".equals(id2) || "com.wmxt.news.gysp".equals(id2) || "com.wmxt.news.czbk".equals(id2) || "com.wmxt.news.ccws".equals(id2) || "com.wmxt.news.xwjgg".equals(id2) || "com.wmxt.news.sntp".equals(id2)) {
                                intent.putExtra("param_id", id2);
                            } else {
                                intent.putExtra("param_id", info.sceneid);
                            }

                            // An empty url opens nothing. The return comes before needRefresh is
                            // set, so the host is not marked for refresh.
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }

                            creditManagerAty.needRefresh = true;
                            startActivity(intent);

                            return;
                        }

                        // A user whose phone is still the default counts as not signed in. They
                        // get the host's tips and the scene does not open.
                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        String url = Utils.getStringUrl(info.extrainfo);
                        intent.putExtra("param_url", url);
                        intent.putExtra("param_title", info.scenename);
                        if (!StringUtils.isEmpty(id2) && "com.wmxt.news.czdt".equals(id2) || "com.wmxt.news.gysp".equals(id2)) {
                            intent.putExtra("param_id", id2);
                        } else {
                            intent.putExtra("param_id", info.sceneid);
                        }

                        if (TextUtils.isEmpty(url)) {
                            return;
                        }

                        creditManagerAty.needRefresh = true;
                        startActivity(intent);
                        return;
                    }

                    // Each of the remaining branches checks one scene id, applies the guest check,
                    // sets the host's needRefresh and launches its screen. A scene id that matches
                    // no branch does nothing when tapped.
                    if ("com.wmxt.pat".equals(info.sceneid)) {
                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        // needRefresh is set here before the url check, so it stays true even when
                        // an empty url returns without opening anything.
                        creditManagerAty.needRefresh = true;

                        String url = Utils.getStringUrl(info.extrainfo);
                        intent.putExtra("param_url", url);
                        intent.putExtra("param_title", info.scenename);
                        intent.putExtra("param_id", info.sceneid);

                        if (TextUtils.isEmpty(url)) {
                            return;
                        }

                        creditManagerAty.needRefresh = true;
                        startActivity(intent);

                        return;
                    }

                    if ("com.living.list".equals(info.sceneid)) {
                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        creditManagerAty.needRefresh = true;

                        // The live list receives only the scene name as "name".
                        Intent intent1 = new Intent(getActivity(), LiveListActivity.class);
                        intent1.putExtra("name", info.scenename);
                        startActivity(intent1);
                        return;
                    }

                    if ("com.mayor.wmxt".equals(info.sceneid)) {
                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        creditManagerAty.needRefresh = true;

                        Intent intent1 = new Intent(getActivity(), HotlineActivity.class);
                        // HotlineActivity receives the raw extrainfo, which is not passed through
                        // Utils.getStringUrl as the browser routes do.
                        intent1.putExtra("info", info.extrainfo);
                        intent1.putExtra("name", info.scenename);
                        startActivity(intent1);
                        return;
                    }

                    if ("com.zallatix.post".equals(info.sceneid)) {

                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        creditManagerAty.needRefresh = true;
                        Intent intentAty = new Intent(creditManagerAty, FastReleaseAty.class);
                        startActivity(intentAty);

                        return;
                    }

                    if ("com.wmxt.pr".equals(info.sceneid)) {
                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        creditManagerAty.needRefresh = true;

                        Intent intent1 = new Intent(creditManagerAty, GJJAty.class);
                        startActivity(intent1); // 公积金页面

                        return;
                    }

                    if ("hbxt.zhiyuanyun.com".equals(info.sceneid)) {
                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        creditManagerAty.needRefresh = true;

                        Intent intentSendCirculationAty = new Intent(creditManagerAty, ZYZAty.class);
                        // The title extra is a fixed string, not the scene name.
                        intentSendCirculationAty.putExtra("title", "志愿服务");
                        startActivity(intentSendCirculationAty);

                        return;
                    }

                    if ("com.wmxt.tv".equals(info.sceneid)) {

                        if (GlobalVarible.USER_PHONE.equals(StaticVarible.defaultPhone)) {
                            creditManagerAty.showTips();
                            return;
                        }

                        creditManagerAty.needRefresh = true;
                        Intent intentAty = new Intent(creditManagerAty, TVProgramListActivity.class);
                        startActivity(intentAty);

                        return;
                    }
                }
            });
            gridDataList.add(gridlist);
            gridViewlist.add(gridView);
        }

        // The adapter is only built here. initViewPager is the step that attaches it to
        // adViewPager.
        adapter = new AdPageAdapter(gridViewlist);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This listener is attached only to qiandao_layout, and that tap opens SearchNewsAty.
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            switch (id) {
                case R.id.qiandao_layout: {
                    startActivity(new Intent(creditManagerAty, SearchNewsAty.class));
                }
                break;
            }

        }
    };

    /**
     * Nothing here calls this method. Taps on the search row go through myClickListener instead.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * ViewPager的listener
     * ClassName: AdPageChangeListener
     */
    private final class AdPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Each pass marks the selected dot yellow and grays the dot at i when it is not the
            // selected one. The end result is that only the dot at position is yellow. This relies
            // on imageViews having one entry per page, which initCirclePoint ensures.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.drawable.yellow_circle);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.gray_circle);
                }
            }

        }
    }

    /**
     * 每个页面的Adapter
     * ClassName: AdPageAdapter
     */
    private final class AdPageAdapter extends PagerAdapter {
        /**
         * The pages already exist, so this adapter never inflates anything. It adds the prebuilt
         * view for a position and uses that same view as the page key.
         */
        private List<View> views = null;

        public AdPageAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * The view is only detached from the pager. It stays in the list, so instantiateItem can
         * add it again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            // Returning the view itself as the key is what makes the identity check in
            // isViewFromObject match.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void initCirclePoint() {
        // One dot per page. The first dot starts yellow to match page 0, which the pager shows
        // first.
        imageViews = new ImageView[gridViewlist.size()];

        // Old dots are cleared first, so rebuilding does not leave extra indicators behind.
        middle_tab_layout.removeAllViews();

        for (int i = 0; i < gridViewlist.size(); i++) {

            LinearLayout view2 = (LinearLayout) LayoutInflater.from(creditManagerAty).inflate(
                    R.layout.view_cycle_viewpager_indicator, null);
            imageViews[i] = (ImageView) view2.findViewById(R.id.image_indicator);

            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.yellow_circle);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.gray_circle);
            }

            // An Android view that already has a parent cannot be added to another one. The dot is
            // therefore detached from its inflated wrapper before being added to the tab row.
            view2.removeView(imageViews[i]);
            middle_tab_layout.addView(imageViews[i]);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initMiddle() {
        // With no shortcut items, neither the pager nor its dots are built.
        if (GlobalVarible.fixInfoList.size() > 0) {
            initViewPager();
        }
    }

    /**
     * 初始化ViewPager的方法
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViewPager() {
        // The pages, dots, adapter and page listener are set up only once. Later calls do nothing
        // even if fixInfoList has changed since.
        if (!isShowToolbar) {
            getGridView();
            initCirclePoint();
            adViewPager.setAdapter(adapter);
            adViewPager.setOnPageChangeListener(new AdPageChangeListener());
            isShowToolbar = true;
        }
    }

    /**
     * Builds a new news adapter over the mainNews field, sets it on bottom_lv, and then has
     * ViewFactory.setListViewHeight adjust the list.
     */
    public void initBottom() {
        mMainBottomAdapter = new NewMainNewsItemAdapter(creditManagerAty, mainNews);
        bottom_lv.setAdapter(mMainBottomAdapter);
        ViewFactory.setListViewHeight(bottom_lv);
    }

    /**
     * It reads nothing from its argument. It ends the pull refresh and then either builds the
     * adapter or notifies it, always over the field mainNews.
     */
    public void freshBottom(ArrayList<ResponseGetMainNewsBean.GetNewsInfo> mainNews) {
        all_layout.onRefreshComplete();

        if (isFirst) {
            isFirst = false;
            initBottom();
        } else {
            mMainBottomAdapter.notifyDataSetChanged();
            ViewFactory.setListViewHeight(bottom_lv);
        }
    }

    public void freshNewBottom(ArrayList<ResponseGetNewMainNewsBean.Body.ChannelsInfo> mainNews) {
        // Deliveries that arrive before onCreateView has found the views are dropped.
        if (all_layout == null) {
            return;
        }

        all_layout.onRefreshComplete();

        // If the caller passes the field list itself, clearing it would also empty the source. In
        // that case the copy is skipped and the list is used as is.
        if (this.mainNews != mainNews) {
            this.mainNews.clear();
            this.mainNews.addAll(mainNews);
        }

        // The first delivery builds a new adapter over the list just filled. Later deliveries
        // only notify the existing adapter and reset the list height.
        if (isFirst) {
            isFirst = false;
            initBottom();
        } else {
            mMainBottomAdapter.notifyDataSetChanged();
            ViewFactory.setListViewHeight(bottom_lv);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initCycle() {
        if (top_ad == null) {
            return;
        }

        if (!isShowAd) {
            List<String> url = new ArrayList<>();
            for (ResponseGetAdvertisingsBean.GetAdvertisingsInfo info : GlobalVarible.currentAdvertisings) {
                url.add(info.adimageurl);
            }
            // The banner height is 0.4 times the screen width. For example, a width of 1080 gives
            // a height of 432 pixels.
            final int height = (int) (GlobalVarible.screenwidth * 0.4);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(GlobalVarible.screenwidth, height);
            top_ad.setLayoutParams(param);
            top_ad.setBannerAnimation(Transformer.Default);
            top_ad.setDelayTime(2000);
            top_ad.setImages(url)
                    .setImageLoader(new com.youth.banner.loader.ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            imageView.setLayoutParams(params);
                            imageLoader.displayImage(String.valueOf(path), imageView);
                            // If the advert list is empty, no image is ever shown and isShowAd
                            // stays false, so a later call to initCycle sets the banner up again.
                            isShowAd = true;
                        }
                    }).start();

            top_ad.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes currentAdvertisings directly, which matches the order of
                    // the url list built above.
                    if (GlobalVarible.currentAdvertisings.size() == 0) {
                        return;
                    }

                    // An empty link, or one equal to "NA", makes the slide open nothing.
                    if (!StringUtils.isEmpty(GlobalVarible.currentAdvertisings.get(position).adurl) && !"NA".equals(GlobalVarible.currentAdvertisings.get(position).adurl)) {
                        creditManagerAty.needRefresh = true;
                        Intent intent1 = new Intent(creditManagerAty, BrowserActivity.class);
                        String url = Utils.getStringUrl(GlobalVarible.currentAdvertisings.get(position).adurl);
                        intent1.putExtra("param_url", url);
                        intent1.putExtra("param_id", "zhxt");
                        startActivity(intent1);
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started. Both banners come from initView, which
        // runs in onCreateView before onStart.
        top_ad.startAutoPlay();
        center_ad.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        top_ad.stopAutoPlay();
        center_ad.stopAutoPlay();
    }

    /**
     * 初始化轮播
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initMiddleCycle() {
        // Works like initCycle but uses middleAdvertisings. It keeps the banner's layout size
        // instead of setting one, and leaves image views at their default layout parameters.
        if (center_ad == null) {
            return;
        }

        if (!isShowMiddleAd) {
            List<String> url = new ArrayList<>();

            for (ResponseGetAdvertisingsBean.GetAdvertisingsInfo info : GlobalVarible.middleAdvertisings) {
                url.add(info.adimageurl);
            }

            center_ad.setBannerAnimation(Transformer.Default);
            center_ad.setDelayTime(2000);
            center_ad.setImages(url)
                    .setImageLoader(new com.youth.banner.loader.ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            imageLoader.displayImage(String.valueOf(path), imageView);
                            isShowMiddleAd = true;
                        }
                    }).start();

            center_ad.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (GlobalVarible.middleAdvertisings.size() == 0) {
                        return;
                    }

                    if (!StringUtils.isEmpty(GlobalVarible.middleAdvertisings.get(position).adurl) && !"NA".equals(GlobalVarible.middleAdvertisings.get(position).adurl)) {
                        creditManagerAty.needRefresh = true;
                        Intent intent1 = new Intent(creditManagerAty, BrowserActivity.class);
                        String url = Utils.getStringUrl(GlobalVarible.middleAdvertisings.get(position).adurl);
                        intent1.putExtra("param_url", url);
                        intent1.putExtra("param_id", "zhxt");
                        startActivity(intent1);
                    }
                }
            });
        }
    }


    /**
     * 打开扫码页面
     */
    public void goScan() {
        // The scanner is started through the host, so its result goes to the host's
        // onActivityResult under request code 1024, not to this fragment.
        Intent intent = new Intent(creditManagerAty, CaptureActivity.class);
        creditManagerAty.startActivityForResult(intent, 1024);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 1 is the camera request. Only the first grant result is checked: if
            // granted the scanner opens, otherwise the host shows a toast.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goScan();
                } else {
                    creditManagerAty.toast("你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                return;
            }
        }
    }

    /**
     * Messages the host sends through the registered listener are ignored.
     */
    @Override
    public void onReciveData(Message msg) {

    }

}
