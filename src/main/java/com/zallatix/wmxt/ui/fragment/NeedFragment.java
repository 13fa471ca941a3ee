/*
 * Shows nearby tasks on an AMap map, with a swipeable card pager that stays in sync with the map.
 * getList sends two presenter requests: a page of tasks matching the search text, and the grid of
 * scene shortcuts. uplistPage rebuilds the cards and markers from DataList, the list shared by the
 * pager, the markers and the favourite callback. currentPosition is the index both views treat as
 * selected. Card selection, marker taps and edge swipes update currentPage and currentPosition.
 * The map, GPS updates, countdown timers and the permission dialog are started and released along
 * the fragment lifecycle.
 */
package com.zallatix.wmxt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerNeedComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NeedModule;
import com.zallatix.wmxt.business.mvp.contract.NeedContract;
import com.zallatix.wmxt.business.mvp.present.NeedPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.CivicafListBean;
import com.zallatix.wmxt.model.PostSceneConfigBean;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.adapter.NeedAdapter;
import com.zallatix.wmxt.ui.user.DocumentaryActivity;
import com.zallatix.wmxt.ui.user.FastReleaseActivity;
import com.zallatix.wmxt.ui.user.ForHelpActivity;
import com.zallatix.wmxt.ui.user.LinggongActivity;
import com.zallatix.wmxt.ui.user.OrderDetailsActivity;
import com.zallatix.wmxt.ui.user.StarListActivity;
import com.zallatix.wmxt.ui.user.ToHelpListActivity;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GlideCircleTransform;
import com.zallatix.wmxt.utils.KeyBoardUtil;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.ResultListener;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CircleImageView;
import com.zallatix.wmxt.view.PermissionDialog;
import com.zallatix.wmxt.view.SideViewPager;
import com.snow.layout.image.SnImageView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the NeedContract view that the injected presenter calls back, and as the map's load,
 * touch and camera listener. It is also registered as a POI search listener, whose callbacks are
 * left empty.
 */
public class NeedFragment extends Fragment implements NeedContract.View, AMap.OnMapLoadedListener, AMap.OnMapTouchListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {
    @BindView(R.id.maps)
    MapView maps;
    @BindView(R.id.recycle_top)
    RecyclerView recycle_top;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;
    @Inject
    NeedPresenter mPresenter;
    @BindView(R.id.hired_layout)
    LinearLayout hiredLayout;
    @BindView(R.id.view)
    View hiredView;
    @BindView(R.id.search_text_et)
    EditText searchTextEt;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.s_viewpager)
    SideViewPager sViewpager;
    @BindView(R.id.tv_more)
    ImageView tv_more;
    @BindView(R.id.tv_add_need)
    ImageView tv_add_need;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.recycle_top_layout)
    RelativeLayout recycle_top_layout;
    private AMap aMap;
    /**
     * Title and body text for the location-permission popup built in checkPermissions.
     */
    private String top = "定位权限使用说明";
    private String context = "用于找人办事、实时公交等场景";
    private PermissionDialog shownPermissionDialog;
    private NeedAdapter appAdapter;
    /**
     * 1-based page number sent to tolistPage. Page 1 replaces DataList and any other page is
     * appended to it.
     */
    private int currentPage = 1;
    /**
     * Upper bound for forward edge swipes; uplistPage sets it to 2.
     */
    private int mtotalPage = 1;
    /**
     * Index into DataList and the pager of the selected task. It drives marker highlighting and
     * which card the favourite result updates.
     */
    private int currentPosition = 0;
    /**
     * Accumulated tasks from the pages loaded so far. Cards, markers and marker clicks all index
     * into this list.
     */
    private List<CivicafListBean.DataListBean> DataList = new ArrayList<>();
    private List<View> viewList;
    private PagerAdapter pagerAdapter;
    private boolean isVisible = false;
    /**
     * Countdown timers keyed by card index, so onDestroy can cancel them.
     */
    private SparseArray<CountDownTimer> countDownMap;
    private boolean isPrepare = false;
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can be reported before or after onActivityCreated. loaddata therefore runs
        // from both places, and only the later call, when both flags are set, loads data.
        if (getUserVisibleHint()) {
            // Location updates run only while the fragment is visible and are stopped in the else
            // branch.
            GPSService.getInstance().startLoction(getContext());
            Log.i("visble1_main", "------>" + getUserVisibleHint());
            // isVisible has to be set before loaddata, which resets the page, loads it and checks
            // the permission only when both isPrepare and isVisible are true.
            isVisible = true;
            loaddata();
        } else {
            GPSService.getInstance().stopLoction();
            Log.i("visble2_main", "------>" + getUserVisibleHint());
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_need, null);
        ButterKnife.bind(this, v);
        maps = (MapView) v.findViewById(R.id.maps);
        // MapView needs its lifecycle forwarded: onCreate here, then onResume, onPause and
        // onDestroy below.
        maps.onCreate(savedInstanceState);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before loaddata so the call at the end of this method can fetch data if the fragment
        // is already visible.
        isPrepare = true;
        initView();
        // Injection must come before loaddata, because getList calls mPresenter.
        initData();
        initMap();
        loaddata();
        initClick();
        onKeyBoardListener();
    }

    private void initView() {

        // Hides the hired entry and its matching view when Constants.FIND_SHOW is 0.
        if (Constants.FIND_SHOW == 0) {
            hiredView.setVisibility(View.GONE);
            hiredLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Once attached, every edit refetches the current page using the new query text.
     */
    private void initWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getList();
            }
        };
        searchTextEt.addTextChangedListener(textWatcher);
    }

    /**
     * Restarts paging from page 1 and loads it, but only once views are ready and the fragment is
     * visible.
     */
    private void loaddata() {
        if (isPrepare && isVisible) {
            currentPage = 1;
            getList();
            // Asks for location permission each time the list is reloaded while visible.
            checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        maps.onResume();
    }

    private void initMap() {
        // Builds the map only once. If getMap returns null, aMap stays null, and later calls such
        // as addMarkers skip their map work.
        if (aMap == null) {
            aMap = maps.getMap();
            if (aMap == null) {
                return;
            }
            setUpMap();
        }
    }

    private void setUpMap() {
        // Starts at zoom level 15, the same level the locate button uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMapLoadedListener(this);
        aMap.showIndoorMap(true);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomPosition(-1);
        // Three separate WindowAdapter instances serve the info window, info window clicks and
        // marker clicks. They share no state because each one reads the fragment's fields.
        aMap.setInfoWindowAdapter(new WindowAdapter(getActivity()));
        aMap.setOnInfoWindowClickListener(new WindowAdapter(getActivity()));
        aMap.setOnMarkerClickListener(new WindowAdapter(getActivity()));
    }

    private void initClick() {
        searchTextEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. It hides the keyboard and
                // restarts from page 1; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideShowKeyboard();
                    currentPage = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });
    }

    private void getList() {
        // The task list request runs on a new thread, while the scene config request runs on the
        // calling thread. Results come back through uplistPage, uppostSceneConfigSuccess or
        // getFailure.
        new Thread(() -> {
            mPresenter.tolistPage(getActivity(), searchTextEt.getText().toString(), currentPage, 10);
        }).start();
        mPresenter.topostSceneConfig(getActivity(), "1");
    }

    @Override
    public void uplistPage(CivicafListBean bean) {
        // Page 1 starts a fresh result set, so the selection resets to the first card. Later pages
        // keep currentPosition, so the same card stays in view after appending.
        if (currentPage == 1) {
            DataList.clear();
            currentPosition = 0;
        }
        mtotalPage = 2;
        // Example: on page 1 with 10 tasks, a forward edge swipe loads page 2. Its tasks are
        // appended, giving up to 20 cards.
        DataList.addAll(bean.getDataList());

        initViewPager(DataList);
        // The pager gets a new adapter each time, so the selection has to be restored by hand.
        sViewpager.setCurrentItem(currentPosition);
        // Redraws every marker so the marker at currentPosition is shown highlighted.
        addMarkers(DataList);
    }

    //收藏成功
    @Override
    public void updateFavoriteSuccess(int favoritecancelled) {
        // Assumes the star that was tapped belongs to the card at currentPosition, which is the
        // visible card.
        ImageView view = (ImageView) viewList.get(currentPosition).findViewById(R.id.iv_collect);
        // A value of 0 marks the task as a favourite; any other value clears it. The model and the
        // star icon are updated together.
        if (favoritecancelled == 0) {
            MyUtils.showCenterToast(getActivity(), "已收藏");
            DataList.get(currentPosition).setIsFavorite(true);
            view.setImageResource(R.mipmap.star_select);
        } else {
            MyUtils.showCenterToast(getActivity(), "取消收藏");
            DataList.get(currentPosition).setIsFavorite(false);
            view.setImageResource(R.mipmap.star_normal);
        }

    }

    @Override
    public void uppostSceneConfigSuccess(PostSceneConfigBean sceneConfigBeanList) {
        // Ignores a missing result or content list and keeps the current shortcuts.
        if (sceneConfigBeanList != null && sceneConfigBeanList.getContentList() != null) {
            if (appAdapter != null) {
                appAdapter.updataList(sceneConfigBeanList.getContentList());
            } else {
                // The first result creates the adapter and a 4-column grid. Later results only
                // swap the adapter's list.
                appAdapter = new NeedAdapter(getActivity(), sceneConfigBeanList.getContentList());
                appAdapter.setOnItemListener(new MyItemClickListener());
                recycle_top.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                recycle_top.setNestedScrollingEnabled(false);
                recycle_top.setAdapter(appAdapter);
            }
        }
    }

    @Override
    public void getFailure(String msg) {
        MyUtils.showCenterToast(getActivity(), msg);
    }

    private void initViewPager(final List<CivicafListBean.DataListBean> list) {

        // INVISIBLE, not GONE, so the pager keeps its space when there are no tasks.
        if (list.size() > 0) {
            sViewpager.setVisibility(View.VISIBLE);

        } else {
            sViewpager.setVisibility(View.INVISIBLE);
        }
        initViewList(list);
        initPagerAdapter(list);

        // Each rebuild installs a new adapter and new listeners on the pager.
        sViewpager.setAdapter(pagerAdapter);
        sViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the map's highlighted marker in step with the card being shown.
                currentPosition = position;
                addMarkers(DataList);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sViewpager.setMyDirectListener(new SideViewPager.MyDirectListener() {
            @Override
            public void getsliderLister(int position) {
                // The SideViewPager reports 0 for a swipe past the left edge and 1 for the right
                // edge, as its case comments mark.
                switch (position) {
                    case 0://左滑
                        // Steps back one page, but never below page 1.
                        if (currentPage > 1) {
                            currentPage--;
                            getList();
                        } else {
                            currentPage = 1;
                        }
                        break;
                    case 1://右划
                        // With mtotalPage at 2, forward swipes can only go from page 1 to page 2.
                        if (mtotalPage > currentPage) {
                            currentPage++;
                            getList();
                        }
                        break;
                }

            }
        });
    }

    private void addMarkersInput(CivicafListBean.DataListBean sl) {
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_list_mark, null);
        final SnImageView shop_Img = (SnImageView) markerView.findViewById(R.id.iv_img);
        ImageView shop_bg = (ImageView) markerView.findViewById(R.id.iv_bg);
        TextView shop_money = (TextView) markerView.findViewById(R.id.money_tv);

        // The highlight background marks the selected task's marker.
        if (sl.isSelected) {
            shop_bg.setVisibility(View.VISIBLE);
        } else {
            shop_bg.setVisibility(View.GONE);
        }
        shop_money.setText(sl.getSceneName());

        MarkerOptions options = new MarkerOptions();

        // The marker is added only inside the image callbacks, so it appears after the icon load
        // finishes or fails.
        returnPicView(sl.getSceneIcon(), shop_Img, markerView, sl, new ResultListener() {
            @Override
            public void onReturnResult(Object object) {

            }
        });
    }

    private void addMarkers(List<CivicafListBean.DataListBean> list) {
        if (aMap != null) {
            // Clears all old markers, then redraws the user's location marker through GPSService
            // before the task markers are added.
            aMap.clear();
            GPSService.getInstance().addLoctionToMap(aMap);
        }
        for (int i = 0; i < list.size(); i++) {
            final CivicafListBean.DataListBean sl = list.get(i);
            // Only the entry at currentPosition is flagged as selected; every other entry is
            // cleared.
            if (i == currentPosition) {
                DataList.get(i).isSelected = true;
            } else {
                DataList.get(i).isSelected = false;
            }
            addMarkersInput(sl);
        }
        // The camera is fitted to every task position plus whatever point GPSService adds, with 30
        // px of padding.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            boundsBuilder.include(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
        }
        GPSService.getInstance().addLoctionToBuild(boundsBuilder);

        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));
        }

    }


    private void initViewList(final List<CivicafListBean.DataListBean> list) {

        // All card views are built up front. The pager adapter then hands out these same
        // instances.
        viewList = new ArrayList<>();
        LayoutInflater layoutInflater = getLayoutInflater();
        // A new map for each rebuild; keys are the card indexes of this list.
        countDownMap = new SparseArray<>();
        for (int i = 0; i < list.size(); ++i) {
            final CivicafListBean.DataListBean bean = list.get(i);

            View view = layoutInflater.inflate(R.layout.item_map_viewpager, null);
            TextView address_tv = (TextView) view.findViewById(R.id.tv_address);
            TextView date_tv = (TextView) view.findViewById(R.id.tv_date);
            TextView km_tv = (TextView) view.findViewById(R.id.tv_km);
            ImageView img_iv = (ImageView) view.findViewById(R.id.iv_image);
            TextView title_tv = (TextView) view.findViewById(R.id.tv_title);
            ImageView iv_collect = (ImageView) view.findViewById(R.id.iv_collect);
            TextView money_tv = (TextView) view.findViewById(R.id.tv_money);
            TextView content_tv = (TextView) view.findViewById(R.id.tv_content);
            LinearLayout ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
            // The star starts from the task's stored favourite flag.
            if (bean.isIsFavorite()) {
                iv_collect.setImageResource(R.mipmap.star_select);
            } else {
                iv_collect.setImageResource(R.mipmap.star_normal);
            }
            ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                        DisplayUtil.showLoginSnackBar(getActivity(), 0);
                        return;
                    }
                }
            });
            // Favouriting needs a login token. Without one, a login prompt is shown instead of
            // calling the presenter.
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                        DisplayUtil.showLoginSnackBar(getActivity(), 0);
                        return;
                    }
                    // Sends 1 for a task already marked as a favourite and 0 otherwise. The UI
                    // changes only after updateFavoriteSuccess.
                    if (bean.isIsFavorite()) {
                        mPresenter.todateFavorite(getActivity(), 1, bean.getId());

                    } else {
                        mPresenter.todateFavorite(getActivity(), 0, bean.getId());
                    }
                }
            });
            // If the deadline can't be parsed, targetTime stays 0. deltaTime is then negative, so
            // no timer starts.
            long targetTime = 0;
            try {
                targetTime = MyUtils.getTimeStamp(bean.getDeadline());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A timer runs only for deadlines still in the future.
            long deltaTime = targetTime - System.currentTimeMillis();
            if (deltaTime > 0) {
                // Ticks once per second and counts down to the deadline.
                CountDownTimer timer = new CountDownTimer(deltaTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Hours are not capped at 24. Example: 3,723,000 ms left gives 1 h, 2 min,
                        // 3 s, shown as "01:02:03", and 100 hours shows as "100:00:00".
                        long hours = millisUntilFinished / (1000 * 60 * 60);
                        long minutes = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long seconds = (millisUntilFinished - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                        String day_str = "";
                        String hour_str = "";
                        String min_str = "";
                        // Each part is padded with a leading zero when it is below 10.
                        if (hours < 10) {
                            day_str = "0" + hours;
                        } else {
                            day_str = "" + hours;
                        }
                        if (minutes < 10) {
                            hour_str = "0" + minutes;
                        } else {
                            hour_str = "" + minutes;
                        }
                        if (seconds < 10) {
                            min_str = "0" + seconds;
                        } else {
                            min_str = "" + seconds;
                        }
                        date_tv.setText(day_str + ":" + hour_str + ":" + min_str);
                    }

                    @Override
                    public void onFinish() {
                        date_tv.setText("");
                    }
                }.start();
                // Stored so onDestroy can cancel the timer.
                countDownMap.put(i, timer);
            }

            address_tv.setText(bean.getTaskAddress());
            // Over 1000 the distance is shown in km, otherwise in m, always with two decimals.
            // Example: 1500 gives "1.50km", while 800 or exactly 1000 gives "800.00m" or
            // "1000.00m".
            if (bean.getDistance() > 1000) {
                km_tv.setText(getTwoAfterPoint(bean.getDistance() / (double) 1000) + "km");
            } else {
                km_tv.setText(getTwoAfterPoint((bean.getDistance())) + "m");
            }
            title_tv.setText(bean.getSceneName());
            money_tv.setText("¥" + bean.getReward());
            content_tv.setText(bean.getTaskDescription());
            // Falls back to the gray circle when the icon fails to load.
            Glide.with(getActivity()).load(bean.getSceneIcon()).error(R.drawable.gray_circle).into(img_iv);
            viewList.add(view);
        }
    }

    private void initPagerAdapter(final List<CivicafListBean.DataListBean> list) {

        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows viewList, which is always built from the same list as
                // this adapter.
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Returns the prebuilt view for this index, and a card tap opens that task's
                // details.
                View view = viewList.get(position);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        // Reads the task id from the list captured when the adapter was built,
                        // which is DataList as passed to initViewPager.
                        intent.putExtra("taskId", list.get(position).getId());
                        startActivity(intent);
                    }
                });
                container.addView(view);
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {

                // Identity check, because instantiateItem returns the page view itself as its key.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Skips positions that are outside the current viewList.
                if (position < viewList.size()) {
                    container.removeView(viewList.get(position));
                }
            }
        };
    }

    private void initData() {
        // Builds the Dagger component from the app-wide NetComponent and a NeedModule wrapping
        // this view. This fills mPresenter.
        NetComponent component = BaseApplication.get(getActivity()).getNetComponent();
        DaggerNeedComponent.builder()
                .netComponent(component)
                .needModule(new NeedModule(this))
                .build().inject(this);
    }

    @Override
    public void onMapLoaded() {
        // Draws the user's location only while the fragment is visible.
        if (isVisible) {
            GPSService.getInstance().addLoctionToMap(aMap);
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    /**
     * Fills the info window from a marker whose object must be the task's DataListBean, as
     * returnPicView sets it. The badge shows the task's scene icon, and the reward is shown
     * followed by "元".
     */
    public void render(Marker marker, View view) {
        // A marker with no task object would fail at the next lines. onMarkerClick consumes taps
        // on such markers.
        CivicafListBean.DataListBean object = (CivicafListBean.DataListBean) marker.getObject();
        CircleImageView badge = ((CircleImageView) view.findViewById(R.id.badge));
        // Uses the scene icon when there is one, otherwise a default profile image.
        if (!StringUtils.isEmpty(object.getSceneIcon())) {
            Glide.with(this)
                    .load(object.getSceneIcon())
                    .error(R.drawable.gray_circle)
                    .into((ImageView) badge);

        } else {
            badge.setImageDrawable(getResources().getDrawable(R.mipmap.need_profile));
        }
        // Example: a reward of 50 shows as "50元".
        String userJob = object.getReward() + "";
        TextView snippet = ((TextView) view.findViewById(R.id.snippet));
        if (!TextUtils.isEmpty(userJob)) {
            snippet.setText(userJob + "元");
        } else {
            snippet.setText("");
        }
    }

    @OnClick({R.id.fl_layout, R.id.release_layout, R.id.short_term_layout, R.id.hired_layout, R.id.farvirate_layout, R.id.com_fun_layout, R.id.tasklist_layout, R.id.recycle_top_layout, R.id.fl_dw, R.id.tv_more, R.id.tv_add_need})
    public void onViewClicked(View view) {
        // The ids are bound by ButterKnife in the @OnClick list above.
        switch (view.getId()) {

            case R.id.tv_more:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                break;
            case R.id.tv_add_need:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                break;
            case R.id.recycle_top_layout:
                recycle_top_layout.setVisibility(View.GONE);//点击消失
                break;
            case R.id.com_fun_layout:
                if (recycle_top_layout.getVisibility() == View.VISIBLE) {
                    recycle_top_layout.setVisibility(View.GONE);//点击消失
                } else {
                    recycle_top_layout.setVisibility(View.VISIBLE);//点击出现
                }
                break;
            case R.id.farvirate_layout:
                startActivity(new Intent(getActivity(), StarListActivity.class));
                break;
            // fl_layout is visible only while the keyboard is up (see onKeyBoardListener), so
            // tapping it works as tapping outside to dismiss the keyboard.
            case R.id.fl_layout:
                hideSoftKeyboard(getActivity());
                break;
            case R.id.hired_layout:
                startActivity(new Intent(getActivity(), LinggongActivity.class));
                break;
            case R.id.short_term_layout://待帮助
                startActivity(new Intent(getActivity(), ToHelpListActivity.class));
                break;
            case R.id.tasklist_layout:
                startActivity(new Intent(getActivity(), DocumentaryActivity.class));
                break;
            case R.id.fl_dw:
                // Re-centres on the last GPS fix at zoom 15.
                LatLng latLng = new LatLng(GPSService.getInstance().getCurrentLoctionMsg().getLatitude(), GPSService.getInstance().getCurrentLoctionMsg().getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                break;
            case R.id.release_layout:
                startActivity(new Intent(getActivity(), FastReleaseActivity.class));
                break;
        }
    }

    /**
     * Only on API 23 and above, where location permission is asked for at runtime.
     */
    private void checkPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Proceeds only when MyPermissionCheck.checkPermission returns true for these
            // permissions.
            if (MyPermissionCheck.checkPermission(getActivity(), permissions)) {
                // Posted to the map view's queue, so the popup is shown from the UI thread with
                // the map view as its anchor. It is stored in both Constants and this fragment so
                // onDestroy can tell whether it is still this fragment's popup.
                maps.post(() -> {
                    Constants.permissionDialog = new PermissionDialog(getContext(), top, context);
                    Constants.permissionDialog.showAtLocation(maps, Gravity.TOP, 0, 0);
                    shownPermissionDialog = Constants.permissionDialog;
                });
                // The result arrives in onRequestPermissionsResult.
                MyPermissionCheck.toRequestPermis(null, this, permissions);
            }
        }

    }

    /**
     * Handles taps on the scene shortcut grid.
     */
    private class MyItemClickListener implements NeedAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int position, PostSceneConfigBean.ContentListBean item) {
            //点击事件
            Intent intent = new Intent(getActivity(), ForHelpActivity.class);
            // Opens the help screen for the tapped scene, passing its id.
            intent.putExtra("sceneId", item.getId());
            getActivity().startActivity(intent);
        }


    }

    public void hideShowKeyboard() {
        KeyBoardUtil.hideKeyBoard(getActivity());
    }

    /**
     * Builds the marker info window with render and syncs marker taps back to the pager.
     */
    public class WindowAdapter implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {
        private Context context;

        public WindowAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getInfoWindow(Marker marker) {


            // Inflates a new window for each call and fills it from the marker's task.
            View view = getLayoutInflater().inflate(R.layout.map_info_contents, null);

            render(marker, view);

            view.isShown();
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            Log.i("tag_map", "getInfoContents------------->" + marker.getId());

            // Returning null leaves the window layout to getInfoWindow.
            return null;
        }

        @Override
        public void onInfoWindowClick(Marker marker) {
            Log.i("tag_map", "onInfoWindowClick------------->" + marker.getId());
        }

        @Override
        public boolean onMarkerClick(Marker marker) {

            // The object was set by returnPicView when the marker was added.
            CivicafListBean.DataListBean location = (CivicafListBean.DataListBean) marker.getObject();
            if (location == null) return true;   // the user's own location marker has no task
            // Matches on id, not on list index, because marker objects are compared against
            // whatever DataList holds now.
            for (int i = 0; i < DataList.size(); i++) {
                CivicafListBean.DataListBean sl = DataList.get(i);
                if (sl.getId().equals(location.getId())) {
                    sl.isSelected = true;
                    currentPosition = i;
                } else {
                    sl.isSelected = false;
                }
            }
            // Moving the pager triggers onPageSelected, which redraws the markers with the new
            // highlight.
            sViewpager.setCurrentItem(currentPosition);
            // Returning false lets the map go on with its own marker-click handling after the
            // pager update.
            return false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        maps.onPause();
    }

    public static String getTwoAfterPoint(double data) {
        // The BigDecimal is built from the double's exact binary value, then rounded half-up to
        // two places. Example: 1.5 gives "1.50".
        return new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    public void onDestroy() {
        // Closes and clears the shared popup only if it is still the one this fragment showed. A
        // popup shown elsewhere is left alone.
        if (shownPermissionDialog != null && Constants.permissionDialog == shownPermissionDialog) {
            if (shownPermissionDialog.isShowing()) {
                shownPermissionDialog.dismiss();
            }
            Constants.permissionDialog = null;
        }
        shownPermissionDialog = null;
        super.onDestroy();
        // Location updates stop when the fragment is destroyed, as well as whenever it becomes
        // hidden.
        GPSService.getInstance().stopLoction();
        maps.onDestroy();
        // Cancels every running countdown timer, so none keeps updating views after destroy.
        if (countDownMap != null && countDownMap.size() > 0) {
            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 12 are handled. A denial tells the user to turn location
        // on in settings. An empty result, or all permissions granted, reloads page 1.
        if (requestCode == 12) {
            boolean isDeny = false;
            // Stops at the first denied permission.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isDeny = true;
                    break;
                }
            }
            if (isDeny) {
                MyUtils.showCenterToast(getActivity(), "未开启定位权限,请手动到设置去开启权限");
            } else {
                currentPage = 1;
                getList();
            }
        }
    }


    /**
     * Loads the scene icon as a circle, then takes a snapshot of the whole marker view as the
     * marker icon. The marker is added in onResourceReady once the image is ready, or in
     * onLoadFailed with the error icon.
     */
    private void returnPicView(String SceneIcon, final SnImageView shop_Img, final View markerView, final CivicafListBean.DataListBean sl, final ResultListener
            resultListener) {
        // The circle transform is applied to both the placeholder load and the result. The error
        // drawable is passed to onLoadFailed.
        Glide.with(this).load(SceneIcon)
                .placeholder(R.drawable.gray_circle)
                .transform(new GlideCircleTransform(getActivity()))
                .error(R.drawable.gray_circle)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        shop_Img.setImageDrawable(errorDrawable);
                        // Even on failure a marker is added, using the error icon. Its object is
                        // set to the task so clicks can find it.
                        aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView)))
                                .draggable(true)
                                .position(new LatLng(sl.getLatitude(), sl.getLongitude()))).setObject(sl);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        //Glide 加载的图片由于oom管理并不是bitmap而是一种Drawable
                        shop_Img.setImageDrawable(resource);
                        // The snapshot is taken after the image is set, so the bitmap includes the
                        // loaded icon.
                        Bitmap bm = convertViewToBitmap(markerView);
                        MarkerOptions options = new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(bm))
                                .draggable(true)
                                .position(new LatLng(sl.getLatitude(), sl.getLongitude()));
                        // setObject links the marker to its task for render and onMarkerClick.
                        aMap.addMarker(options).setObject(sl);
                    }
                });
    }

    //把一个View转换成图片
    public static Bitmap convertViewToBitmap(View view) {
        // The inflated view is not attached to any window, so it is measured with no size limit
        // and laid out at its natural size before the drawing cache is built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Returns the view's drawing cache as the bitmap.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                // The overlay is shown while the keyboard is up and hidden again with it.
                fl_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    public static void hideSoftKeyboard(Activity context) {
        View v = context.getCurrentFocus();
        if (v == null) {
            return;
        }
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
