/*
 * Runs a shopping screen that lists goods in swipeable category tabs and lets the user pick
 * quantities, search, and check out. Loading is a chain of EventBus codes handled in
 * onEventMainThread: onCreate requests categories through UserService or, if they are already
 * cached, posts 919; 919 requests goods or posts 920; 920 builds the tab strip, pager and category
 * dropdown from GlobalVarible.categoryInfos. Each pager fragment filters GlobalVarible.goodInfos
 * by category id. The +/- buttons in ContentAdapter edit the shared GlobalVarible.selectGoodInfos
 * and post 921, which refreshes the cart badge through setCount.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.activity.shopping.ForGoodsAty;
import com.zallatix.adapter.TypeAdapter;
import com.zallatix.bean.ResponseCategorysBean;
import com.zallatix.bean.ResponseGoodsBean;
import com.zallatix.bean.ResponseLifeParamBean;
import com.zallatix.bean.event.RefreshEvent;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sytalor.utils.StringUtils;

/**
 * The activity is registered with EventBus from onCreate until onDestroy. Its tabs are not built
 * in onCreate; they exist only after a 920 event arrives while categoryInfos is non-empty.
 */
public class ShoppingAty extends FragmentActivity {
    public LinearLayout type_select_layout;
    public ListView type_select_lv;
    public TypeAdapter typeAdapter;
    public LinearLayout title_left;
    private HorizontalScrollView horizontalScrollView;
    private PagerAdapter mPagerAdapter;
    private TabWidget mTabWidget;//tab标签
    private ViewPager mViewPager;//页卡内容
    /**
     * Tab titles: index 0 is "全部" (all) and index i + 1 is the name of categoryInfos[i]. It stays
     * null until event 920, and MyPagerAdapter.getCount reads its length.
     */
    private String[] addresses = null;
    /**
     * One inflated tab view per entry of addresses, with the same length; tab clicks find their
     * index by reference comparison against this array.
     */
    private View[] mBtnTabs = null;//TabW标签里面的内容，来自item_top_menu.xml
    private TextView clearnTv, publishTv;
    /**
     * Underline views parallel to mBtnTabs; only the selected tab's underline is VISIBLE.
     */
    private TextView[] mLineTv = null;//分割线显示
    private TextView goodsCountTv;
    private LinearLayout categoryLayout;
    private TextView productTypeName;
    private GridView search_good_gv;
    private LinearLayout search_good_layout;
    private ImageView search_iv;
    private EditText search_text_et;
    /**
     * An empty string means all categories. It is set only by the dropdown list and is read only
     * by the search filter, so swiping tabs does not change it.
     */
    private String currentCategoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shopping);
        // step3: 注册事件
        EventBus.getDefault().register(this);
        initView();
        initTab();

        // With no cached categories, the stored coordinates are used only when both exceed 10;
        // otherwise the last GPS fix is copied into GlobalVarible first. A default position of (0,
        // 0) therefore falls through to the GPS branch.
        if (GlobalVarible.categoryInfos.size() == 0) {
            //重新获取一下数据
            if (GlobalVarible.longitude > 10 && GlobalVarible.latitude > 10) {
                UserService.getCategorys(GlobalVarible.longitude, GlobalVarible.latitude);
            } else {
                AMapLocation location = GPSService.getInstance().getCurrentLoctionMsg();
                if (location != null) {
                    double longitude = location.getLongitude();//获取经度
                    double latitude = location.getLatitude();//获取纬度
                    // This test accepts a fix when either coordinate is at least 10. For example,
                    // (116.4, 5.0) passes here, while the check above needs both values over 10.
                    if (!(longitude < 10 && latitude < 10)) {
                        GlobalVarible.latitude = latitude;//纬度
                        GlobalVarible.longitude = longitude;//经度
                        UserService.getCategorys(GlobalVarible.longitude, GlobalVarible.latitude);
                    }

                }
            }

        } else {
            // Categories are already cached, so the goods step starts directly. Posting from the
            // main thread with ThreadMode.MAIN runs the handler at once, which may in turn post
            // 920.
            EventBus.getDefault().post(new RefreshEvent(919));
        }
    }

    //设置购物数量
    private void setCount(ArrayList<ResponseGoodsBean.GoodsInfo> selectGoodInfos) {
        if (selectGoodInfos.size() == 0) {
            goodsCountTv.setVisibility(View.GONE);
        } else {
            goodsCountTv.setVisibility(View.VISIBLE);
            int count = 0;
            for (ResponseGoodsBean.GoodsInfo info : selectGoodInfos) {
                count += info.count;
            }
            goodsCountTv.setText(count + "");
        }
    }

    //初始化控件
    private void initView() {
        // 初始化菜单
        clearnTv = (TextView) findViewById(R.id.clean_tv);//清空选择
        publishTv = (TextView) findViewById(R.id.public_tv);//结算
        title_left = (LinearLayout) findViewById(R.id.title_left);
        goodsCountTv = (TextView) findViewById(R.id.tv_message_no);
        categoryLayout = (LinearLayout) findViewById(R.id.category_layout);
        productTypeName = (TextView) findViewById(R.id.product_type_name);
        type_select_lv = (ListView) findViewById(R.id.category_select_lv);
        type_select_layout = (LinearLayout) findViewById(R.id.category_select_layout);
        search_good_gv = (GridView) findViewById(R.id.search_good_gv);
        search_good_layout = (LinearLayout) findViewById(R.id.search_good_layout);
        search_iv = (ImageView) findViewById(R.id.search_iv);
        search_text_et = (EditText) findViewById(R.id.search_text_et);

        initTypeListView();

        //清空所有菜单
        clearnTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared selection with a new empty list. Because getItemPosition
                // returns POSITION_NONE, notifying the pager recreates its fragments, so every
                // grid re-reads counts as 0. mPagerAdapter is null until tabs have been built.
                GlobalVarible.selectGoodInfos = new ArrayList<>();
                if (mPagerAdapter != null) {
                    mPagerAdapter.notifyDataSetChanged();//刷新数据
                }
                setCount(GlobalVarible.selectGoodInfos);
            }
        });
        //搜索
        search_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching uses case-sensitive String.contains on the trimmed query and is limited
                // to currentCategoryId when one is chosen. If nothing matches, the results overlay
                // is left as it was.
                if (!StringUtils.isEmpty(search_text_et.getText().toString().trim())) {
                    List<ResponseGoodsBean.GoodsInfo> temp = new ArrayList();
                    for (ResponseGoodsBean.GoodsInfo info : GlobalVarible.goodInfos) {
                        if (StringUtils.isEmpty(currentCategoryId)) {
                            if (info.name.contains(search_text_et.getText().toString().trim())) {
                                temp.add(info);
                            }

                        } else {
                            if (currentCategoryId.equals(info.categoryid)) {
                                if (info.name.contains(search_text_et.getText().toString().trim())) {
                                    temp.add(info);
                                }
                            }
                        }
                    }
                    if (temp.size() > 0) {
                        search_good_layout.setVisibility(View.VISIBLE);
                        search_good_gv.setAdapter(new ContentAdapter(ShoppingAty.this, temp));
                    }
                }
            }
        });
        //分类选择点击事件
        categoryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the category dropdown open or closed.
                if (type_select_layout.getVisibility() == View.VISIBLE) {
                    type_select_layout.setVisibility(View.GONE);
                } else {
                    type_select_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        //结算
        publishTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout with an empty selection only shows a notice, since both dialog
                // callbacks do nothing. Otherwise ForGoodsAty is opened with an intent that
                // carries no extras.
                if (GlobalVarible.selectGoodInfos.size() == 0) {
                    CommonDialog dialog = new CommonDialog(ShoppingAty.this, "提示信息",
                            "您还没选择商品，请选择后再结算！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                        }
                    });
                    dialog.showAtLocation(ShoppingAty.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    Intent intent = new Intent(ShoppingAty.this, ForGoodsAty.class);
                    ShoppingAty.this.startActivity(intent);
                }
            }
        });
        title_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control first closes an open search-results overlay, and only on a
                // later press leaves the activity.
                if (search_good_layout.getVisibility() == View.VISIBLE) {
                    search_good_layout.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Builds dropdown rows carrying only category names. A click at position 0 resets to "全部" with
     * an empty id; position p uses categoryInfos[p - 1], so p = 2 reads the second category.
     */
    private void initTypeListView() {
        List<ResponseLifeParamBean.TypeInfo> list = new ArrayList<>();
        for (ResponseCategorysBean.CategorysInfo info : GlobalVarible.categoryInfos) {
            ResponseLifeParamBean.TypeInfo typeInfo = new ResponseLifeParamBean.TypeInfo();
            typeInfo.name = info.name;
            list.add(typeInfo);
        }
        typeAdapter = new TypeAdapter(this, list);
        type_select_lv.setAdapter(typeAdapter);
        type_select_lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    productTypeName.setText("全部");
                    currentCategoryId = "";
                } else {
                    productTypeName.setText(GlobalVarible.categoryInfos.get(position - 1).name);
                    currentCategoryId = GlobalVarible.categoryInfos.get(position - 1).id;
                }
                // Hides the dropdown after a choice. The pager page stays unchanged.
                type_select_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches on event codes: 920 builds tabs, 919 loads goods, and 921 refreshes the badge.
     * Other codes are ignored. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        switch (event.getMsg()) {
            case 920://根据分类初始化tab
                if (GlobalVarible.categoryInfos.size() != 0) {
                    // With 3 categories this gives length 4: "全部", c0, c1, c2. mBtnTabs and
                    // mLineTv get the same size before initData fills them.
                    addresses = new String[GlobalVarible.categoryInfos.size() + 1];
                    addresses[0] = "全部";
                    for (int i = 0; i < GlobalVarible.categoryInfos.size(); i++) {
                        addresses[i + 1] = GlobalVarible.categoryInfos.get(i).name;
                    }
                    mBtnTabs = new View[addresses.length];
                    mLineTv = new TextView[addresses.length];
                    initData();//初始化tab标签和分割线数据
                    // Rebuilds the dropdown now that category names are available.
                    initTypeListView();
                }
                break;
            case 919://获取商品信息
                //重新获取一下数据
                if (GlobalVarible.goodInfos.size() == 0) {
                    if (GlobalVarible.currentProvinceList != null && GlobalVarible.currentProvinceList.size() > 0) {
                        String index = GlobalVarible.currentProvinceList.get(0).id;
                        //获取所有商品列表信息
                        UserService.getAllGoods(GlobalVarible.longitude, GlobalVarible.latitude, index, "", "",
                                1, 200);
                    }
                } else {
                    EventBus.getDefault().post(new RefreshEvent(920));
                }
                break;
            case 921://刷新购物数量
                // 921 is posted by ContentAdapter after each +/- press.
                setCount(GlobalVarible.selectGoodInfos);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate. Without it, EventBus would keep the destroyed
        // activity and still deliver events to it.
        super.onDestroy();
        // step4: 解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the clicked tab's index, moves the pager there and shows only that tab's underline.
     * The notify call recreates the fragments so counts changed on other pages show.
     */
    private OnClickListener mTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int j = 0; j < mBtnTabs.length; j++) {
                if (v == mBtnTabs[j]) {
                    mViewPager.setCurrentItem(j);
                    mLineTv[j].setVisibility(View.VISIBLE);
                } else {
                    mLineTv[j].setVisibility(View.GONE);
                }
            }
            mPagerAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Only looks up the tab strip, pager and scroll view and hides the built-in strip. Tab
     * contents are added later by initData.
     */
    private void initTab() {
        mTabWidget = (TabWidget) findViewById(R.id.tabWidget1);
        mViewPager = (ViewPager) findViewById(R.id.viewPager1);

        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);


        //去除tabWidget自带的分割线
        mTabWidget.setStripEnabled(false);

        mViewPager = (ViewPager) findViewById(R.id.viewPager1);


    }

    /**
     * 初始化分割线和tab标签上的文字
     */
    private void initData() {
        // Clearing first keeps a repeated 920 event from appending duplicate tabs.
        mTabWidget.removeAllViews();//移除所有的tab标签

        for (int i = 0; i < addresses.length; i++) {
            // Inflated without a parent; TabWidget.addView below supplies the layout params.
            mBtnTabs[i] = LayoutInflater.from(this).inflate(com.zallatix.R.layout.item_top_menu, null);
            this.mLineTv[i] = ((TextView) this.mBtnTabs[i].findViewById(com.zallatix.R.id.line_iv));
            if (i == 0) {
                this.mLineTv[i].setVisibility(View.VISIBLE);
            } else {
                this.mLineTv[i].setVisibility(View.GONE);
            }
            ((TextView) this.mBtnTabs[i].findViewById(com.zallatix.R.id.categery_name_tv)).setText(addresses[i]);
            mTabWidget.addView(mBtnTabs[i]);//加入TabWidget中
            mBtnTabs[i].setOnClickListener(mTabClickListener);//绑定监听事件
        }

        // A new adapter is built on each rebuild. Its page i matches addresses[i], as getItem maps
        // i to categoryInfos[i - 1].
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(mPageChangeListener);

        // Selecting tab 0 matches the underline made visible for index 0 above.
        mTabWidget.setCurrentTab(0);//设置默认为第一个


    }

    /**
     * Last selected page, -1 before any selection. It is used to tell the swipe direction.
     */
    private int prePosition = -1;
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int position) {
            mTabWidget.setCurrentTab(position);
            // Recreates the fragments, because getItemPosition returns POSITION_NONE, so
            // quantities changed on another page are shown.
            mPagerAdapter.notifyDataSetChanged();

            // Moving right scrolls the strip only past position 3, and moving left only to
            // positions 0 or 1. The offset is tab width times position: with 120px tabs, position
            // 5 gives scrollTo(600, 0) and position 1 gives 120. Positions 2–3 leave the strip
            // where it is.
            if (position > prePosition) {
                if (position > 3) {
                    horizontalScrollView.scrollTo(mBtnTabs[position].getWidth() * position, 0);//页卡被向左滑动 当页卡的滑动就需要标签的滚动；公式：标签默认宽度 * 选项位置 = 滚动距离  --- 右滑同理
                }
            } else {
                if (position < 2) {
                    horizontalScrollView.scrollTo(mBtnTabs[position].getWidth() * position, 0);
                }
            }

            // Keeps the underlines in step with the page reached by swiping.
            for (int i = 0; i < mLineTv.length; i++) {
                if (i == position) {
                    mLineTv[i].setVisibility(View.VISIBLE);
                } else {
                    mLineTv[i].setVisibility(View.GONE);
                }
            }

            prePosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Fragment适配器
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return MyFragment.create("");
            }
            return MyFragment.create(GlobalVarible.categoryInfos.get(i - 1).id);
        }

        @Override
        public int getCount() {
            return addresses.length;
        }

        /**
         * Returning POSITION_NONE for every object makes each notifyDataSetChanged destroy and
         * recreate the live fragments, which re-read the global goods and selection.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A grid page showing the goods whose categoryid equals the id in its arguments.
     */
    public static class MyFragment extends Fragment implements AdapterView.OnItemClickListener {
        private GridView mContentLv;

        /**
         * 初始化Fragment
         *
         * @param categoryId
         * @return
         */
        public static MyFragment create(String categoryId) {
            MyFragment f = new MyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryid", categoryId);
            f.setArguments(bundle);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Random random = new Random(System.currentTimeMillis());
            Bundle bundle = getArguments();
            String categoryId = "";
            View view = inflater.inflate(R.layout.fragment_tab_list, null);
            mContentLv = (GridView) view.findViewById(R.id.lv_content);
            mContentLv.setOnItemClickListener(this);
            ViewCompat.setNestedScrollingEnabled(mContentLv, true);
            categoryId = (String) getArguments().get("categoryid");
            List<ResponseGoodsBean.GoodsInfo> list = new ArrayList<>();
            // An empty id copies all goods; otherwise only exact categoryid matches are kept.
            if ("".equals(categoryId)) {
                list.addAll(GlobalVarible.goodInfos);
            } else {
                for (ResponseGoodsBean.GoodsInfo info : GlobalVarible.goodInfos) {
                    if (categoryId.equals(info.categoryid)) {
                        list.add(info);
                    }
                }
            }
            // Rows are inflated with the hosting activity passed as the adapter's context.
            mContentLv.setAdapter(new ShoppingAty().new ContentAdapter(getActivity(), list));
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }

    /**
     * Renders goods rows with a quantity stepper, reading and writing the shared
     * GlobalVarible.selectGoodInfos.
     */
    private class ContentAdapter extends BaseAdapter {
        private List<ResponseGoodsBean.GoodsInfo> list;
        private Context mContext;

        public ContentAdapter(Context mContext, List<ResponseGoodsBean.GoodsInfo> list) {
            this.list = list;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ViewHolder") @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ClassHolder viewHolder;
            // View-holder reuse: the holder is stored as the tag on first inflation. Listeners are
            // set again on every bind so a recycled row acts on its current item.
            if (convertView == null) {
                viewHolder = new ClassHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple_list_2,
                        null);
                viewHolder.coverIv = (ImageView) convertView.findViewById(R.id.product_pic_iv);
                viewHolder.productNameTv = (TextView) convertView.findViewById(R.id.product_name_tv);
                viewHolder.productPriceTv = (TextView) convertView.findViewById(R.id.product_price_tv);
                viewHolder.productMinuteTv = (TextView) convertView.findViewById(R.id.product_minute_tv);
                viewHolder.productAddTv = (TextView) convertView.findViewById(R.id.product_add_tv);
                viewHolder.productCountTv = (TextView) convertView.findViewById(R.id.product_count_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ClassHolder) convertView.getTag();
            }
            final ResponseGoodsBean.GoodsInfo info = list.get(position);
            // Shows only the first picture, so picturelist needs at least one entry or get(0)
            // throws.
            GlobalVarible.kjb.display(viewHolder.coverIv, info.picturelist.get(0));
            viewHolder.productNameTv.setText(info.name);
            viewHolder.productPriceTv.setText("￥" + info.price);
            // The count comes from the shared selection, not info.count, so after clearing, every
            // row shows 0.
            viewHolder.productCountTv.setText(getCountById(info.id) + "");
            viewHolder.productMinuteTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new count comes from the displayed text, with a floor of 0: "1" becomes
                    // 0 and the item leaves the selection, while "0" stays 0.
                    int count = Integer.parseInt(viewHolder.productCountTv.getText().toString()) - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    addGoods(info, count);
                    viewHolder.productCountTv.setText(count + "");
                    // Asks the activity to recompute the badge.
                    EventBus.getDefault().post(new RefreshEvent(921));
                }
            });
            viewHolder.productAddTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = Integer.parseInt(viewHolder.productCountTv.getText().toString()) + 1;
                    // "2" becomes 3. The count is also written onto the listed object, which may
                    // be the same object held in the selection.
                    list.get(position).count = count;
                    addGoods(info, count);
                    viewHolder.productCountTv.setText(count + "");
                    EventBus.getDefault().post(new RefreshEvent(921));
                }
            });
            return convertView;
        }

        /**
         * Linear search by id; 0 when the item is not selected.
         */
        private int getCountById(String id) {
            for (int i = 0; i < GlobalVarible.selectGoodInfos.size(); i++) {
                if (GlobalVarible.selectGoodInfos.get(i).id.equals(id)) {
                    return GlobalVarible.selectGoodInfos.get(i).count;
                }
            }
            return 0;
        }

        /**
         * 添加商品
         *
         * @param info  商品
         * @param count 数量
         */
        private void addGoods(ResponseGoodsBean.GoodsInfo info, int count) {
            // A count of 0 removes the first entry whose id matches and returns; no match changes
            // nothing. A positive count appends info itself, not a copy, if its id is absent, and
            // otherwise updates the stored entry. For example, adding count 1 to an empty list
            // gives [info with count 1], and a later count of 2 updates index 0.
            if (count == 0) {//减少数量
                if (GlobalVarible.selectGoodInfos.size() > 0) {
                    for (int i = 0; i < GlobalVarible.selectGoodInfos.size(); i++) {
                        if (GlobalVarible.selectGoodInfos.get(i).id.equals(info.id)) {
                            GlobalVarible.selectGoodInfos.remove(i);
                            return;
                        }
                    }
                }
            } else {//增加数量
                if (GlobalVarible.selectGoodInfos.size() == 0) {
                    info.count = count;
                    GlobalVarible.selectGoodInfos.add(info);
                } else {
                    boolean isExit = false;
                    int index = -1;
                    for (int i = 0; i < GlobalVarible.selectGoodInfos.size(); i++) {
                        if (GlobalVarible.selectGoodInfos.get(i).id.equals(info.id)) {
                            isExit = true;
                            index = i;
                            break;
                        }
                    }
                    if (!isExit) {
                        info.count = count;
                        GlobalVarible.selectGoodInfos.add(info);
                    } else {
                        GlobalVarible.selectGoodInfos.get(index).count = count;
                    }

                }
            }
        }

        /**
         * Holds the six views of one row so recycled rows skip findViewById.
         */
        public class ClassHolder {
            ImageView coverIv;
            TextView productNameTv;
            TextView productPriceTv;
            TextView productMinuteTv;
            TextView productAddTv;
            TextView productCountTv;
        }
    }
}
