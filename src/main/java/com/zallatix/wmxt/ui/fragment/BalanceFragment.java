/*
 * Shows two balance cards in a swipeable pager, a list of payment methods and two grids of preset
 * amounts, and starts recharges or withdrawals through the injected BalancePresenter. Requests go
 * out from onActivityCreated, from click handlers and from onResume. Every result comes back
 * through the MyQuanContract callbacks, which update the static showCardList and the adapters. A
 * balance refresh chains toBalance, toQueryStateAndBalance and toWalletcardlist before
 * initCardList builds or redraws the pager. A recharge response hands its pay info to an outside
 * payment channel chosen by pay type, and onResume later queries that order, which starts the
 * balance chain again.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.base.BaseFragement;
import com.zallatix.wmxt.business.biz.components.DaggerBalanceComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BalanceModule;
import com.zallatix.wmxt.business.mvp.contract.BalanceContract;
import com.zallatix.wmxt.business.mvp.present.BalancePresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.event.PersonBackEvent;
import com.zallatix.wmxt.model.BalanceBean;
import com.zallatix.wmxt.model.CardInfoBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.ResponseGetPayValueBean;
import com.zallatix.wmxt.model.ToAbcRechargeBean;
import com.zallatix.wmxt.model.ToWalletcardlistBean;
import com.zallatix.wmxt.model.UserActivityInfoBean;
import com.zallatix.wmxt.model.WalletCardBean;
import com.zallatix.wmxt.model.WeixinBackBean;
import com.zallatix.wmxt.ui.adapter.GridECarddetailAdapter;
import com.zallatix.wmxt.ui.adapter.GridWalltedetailAdapter;
import com.zallatix.wmxt.ui.adapter.PaymentListAdapter;
import com.zallatix.wmxt.ui.gjk.SignedActivity;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.FindPayPsdActivity;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.CheckUtil;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.InputPsdDialog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子卡
 */
public class BalanceFragment extends BaseFragement {
    /**
     * Amount grid for the first card's recharge panel. It reads from the same infodata list as
     * card_value_dv, but its selection is kept separately in currentValuePosition2.
     */
    @BindView(R.id.nong_card_value_dv)
    RecyclerView nong_card_value_dv;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.left_nong_layout)
    LinearLayout left_nong_layout;
    @BindView(R.id.left_money_tv)
    TextView left_money_tv;
    @BindView(R.id.nong_recharge_type_layout)
    LinearLayout nong_recharge_type_layout;
    @BindView(R.id.nong_unrecharge_type_layout)
    LinearLayout nong_unrecharge_type_layout;
    @BindView(R.id.nong_recharge_type_tv)
    TextView nong_recharge_type_tv;
    @BindView(R.id.nong_unrecharge_type_tv)
    TextView nong_unrecharge_type_tv;
    /**
     * Free-text amount, read only when nong_recharge_tv is in withdraw mode and parsed there as a
     * double.
     */
    @BindView(R.id.et_buy)
    EditText et_buy;
    @BindView(R.id.nong_recharge_tv)
    TextView nong_recharge_tv;
    /**
     * Shown only while page 1 is selected. nong_layout shows only on page 0, and only when the
     * first card's status is "30".
     */
    @BindView(R.id.wallet_recharge_layout)
    LinearLayout wallet_recharge_layout;
    @BindView(R.id.nong_layout)
    LinearLayout nong_layout;
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    @BindView(R.id.card_value_dv)
    RecyclerView card_value_dv;
    /**
     * Payment-method list; its row positions are the indices that currentPayType uses into
     * showdata.
     */
    @BindView(R.id.rv_paytype)
    RecyclerView rv_paytype;
    /**
     * Made visible only when toActivityUrlSuccess receives a non-null config. Autoplay starts in
     * onResume and stops in onStop.
     */
    @BindView(R.id.bannerActivity)
    XBanner bannerActivity;
    private MyViewpagerAdapter viewAdapter;
    /**
     * True until the pager has been built once. initView resets it, and after the first build
     * later card-list results only call notifyDataSetChanged.
     */
    private boolean isFirst = true;
    /**
     * Index of the selected pager page, -1 until onPageSelected first fires.
     * toUserActivityInfoSuccess fills the activity list only while this is 1.
     */
    private int status = -1;   //卡状态  0钱包  1生活卡
    /**
     * Activity id sent with every torechargeMoney call. A payment-method tap or
     * toUserActivityInfoSuccess sets it, and it stays null if neither has happened.
     */
    private String activityId=null;
    public boolean needTwoFront = false;

    private GridWalltedetailAdapter wallteadapter;
    private PaymentListAdapter adapter;
    @Inject
    BalancePresenter presenter;
    /**
     * Payment methods in adapter row order. recharge_tv stops with a toast while this list is
     * empty, so currentPayType is never used against an empty list.
     */
    private List<PaymentListBean.DataBean> showdata = new ArrayList<>();
    /**
     * Preset amounts parsed from the zhxtCardValueList info; both amount grids index into this one
     * list.
     */
    private List<ResponseGetPayValueBean.Value> infodata = new ArrayList<>();
    /**
     * Starts at 0, so the first payment method counts as selected before any tap, matching the
     * highlight that setAdapter gives row 0.
     */
    private int currentPayType = 0;
    /**
     * Selected amount index for recharge_tv, starting at the first entry. It is compared with
     * infodata.size() before use, so an empty list skips the recharge.
     */
    private int currentValuePosition = 0;
    /**
     * Selected amount index for the first card's recharge through nong_recharge_tv, checked
     * against infodata.size() in the same way.
     */
    private int currentValuePosition2 = 0;
    private String PayItemid;
    private String pytPayItem;
    /**
     * Static, so it is created once, on the first WeChat pay response, with the application
     * context and then reused by later responses and later instances of this fragment.
     */
    private static IWXAPI wxApi;
    private int cardHeight;
    private int cardWidth;
    /**
     * Order id from the last recharge response. onResume queries it while it is non-empty, and
     * recharge_tv clears it before each new attempt.
     */
    private String currentOrderId = "";
    /**
     * Latest wallet record from toWalletCardSuccess. The empty-card click on page 0 reads its
     * process status and user details, and only shows a toast while it is null.
     */
    private WalletCardBean walletBean;
    private GridECarddetailAdapter ECardadapter;

    private boolean isVisible = false;
    private boolean isPrepare = false;

    /**
     * Set once the delayed jump to page 1 has been scheduled, so building the pager again does not
     * jump a second time.
     */
    private boolean isSleep = false;
    /**
     * Bound to the looper of the thread that creates the fragment. The delay thread in initCard
     * posts message 100, and this handler switches the pager there, because views may only be
     * changed on the UI thread.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                viewPager.setCurrentItem(1);
            }
        }
    };
    private boolean isShowFirst = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, null);
        // Binding has to come first: every @BindView field below is null until it runs.
        ButterKnife.bind(this, view);
        // The guard stops a second register call when the view is created again while this
        // instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * Static, so the list is shared by every instance of this fragment and outlives them. getData
     * clears and refills it: index 0 is the "abc" card and index 1 is the "wallet" card, and the
     * pager pages follow that order.
     */
    public static List<CardInfoBean> showCardList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must run first, because initpresenter and every callback use presenter.
        init();
        initView();
        initpresenter();
        // Fills showCardList, which upBalanceSuccess and upWalletcardlistSuccess write balances
        // and status into.
        getData();

    }

    /**
     * Runs at the end of each card-list refresh. The first call builds the pager; later calls only
     * notify the adapter, and because getItemPosition returns POSITION_NONE, every page is
     * inflated again with the new balances and status.
     */
    public void initCardList() {

        if (isFirst) {
            initCard();
            isFirst = !isFirst;
        } else {
            viewAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the pager once. It sets the first card's panel from that card's status, attaches an
     * adapter over the shared showCardList, adds the gallery transformer and page listener, and
     * schedules the one-time jump to page 1.
     */
    private void initCard() {
        // With only two cards, a limit of 3 keeps both pages instantiated, so neither is destroyed
        // and inflated again while swiping.
        viewPager.setOffscreenPageLimit(3);
        if (showCardList != null) {
            if (showCardList.size() > 0) {
                // Status "30" on the first card shows nong_layout; any other value, null included,
                // hides it. An empty list leaves the visibility unchanged.
                if (!"30".equals(showCardList.get(0).cardStatus)) {
                    nong_layout.setVisibility(View.GONE);
                } else {
                    nong_layout.setVisibility(View.VISIBLE);
                }
            }

        }
        viewAdapter = new MyViewpagerAdapter(showCardList, getActivity());
        viewPager.setAdapter(viewAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setPageMargin(DisplayUtil.dip2px(getActivity(), 10));
        viewPager.setPageTransformer(true, new MyGallyPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Remembered for toUserActivityInfoSuccess, which acts only when the selected page
                // is 1.
                status = position;
                if (position == 0) {
                    wallet_recharge_layout.setVisibility(View.GONE);
                    if (showCardList != null) {
                        if (showCardList.size() > 0) {
                            if (!"30".equals(showCardList.get(0).cardStatus)) {
                                nong_layout.setVisibility(View.GONE);
                            } else {
                                nong_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (position == 1) {
                    wallet_recharge_layout.setVisibility(View.VISIBLE);
                    nong_layout.setVisibility(View.GONE);
                }
                // Every page change asks for activity data. Whether it is applied depends on
                // status when the answer arrives, not when it was requested.
                presenter.toGetActivityUserInfo(getActivity(),1);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        //首次进入时延迟后滑动到第二张卡
        if (!isSleep) {
            // A plain thread does the 1000 ms wait and posts message 100 rather than touching
            // viewPager itself; mHandler then selects page 1 on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        // 延迟1s
                        mHandler.sendEmptyMessage(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            isSleep = !isSleep;
        }
    }

    /**
     * Replaces both entries with fresh ones that have no status or balance, so earlier values are
     * dropped until the balance chain fills them in again. The order matters because pager pages
     * are positional.
     */
    private void getData() {
        showCardList.clear();
        CardInfoBean cardInfoBean = new CardInfoBean();
        cardInfoBean.cardType = "abc";
        cardInfoBean.showRecharge = true;
        showCardList.add(cardInfoBean);

        CardInfoBean cardInfoBean2 = new CardInfoBean();
        cardInfoBean2.cardType = "wallet";
        cardInfoBean2.showRecharge = true;
        showCardList.add(cardInfoBean2);

    }


    /**
     * Shows the loading dialog and sends four requests: payment methods with "1", the amount list
     * under key zhxtCardValueList, the wallet record with "0", and the balance, which starts the
     * chain that ends in toWalletcardlist. The card-list, error or failure callbacks dismiss the
     * dialog.
     */
    private void initpresenter() {
        showDialog("加载中...");
        presenter.toPaymentList(getActivity(), "1");
        presenter.toInfo(getActivity(), "zhxtCardValueList");
        presenter.toWalletCard(getActivity(), "0");
        presenter.toBalance(getActivity());
    }

    /**
     * Clearing the adapters makes the next responses build new adapters against the freshly bound
     * views instead of updating ones tied to an old view.
     */
    private void initView() {
        isFirst = true;
        adapter = null;
        ECardadapter = null;
        wallteadapter = null;
        initNong();
    }


    /**
     * Wires the two tabs of the first card's panel. The text left on nong_recharge_tv, 充值 or 提现,
     * is the mode onViewClicked reads later; recharge mode is the starting state.
     */
    private void initNong() {
        nong_recharge_type_layout.setVisibility(View.VISIBLE);
        nong_unrecharge_type_layout.setVisibility(View.GONE);
        nong_recharge_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nong_recharge_type_layout.setVisibility(View.VISIBLE);
                nong_unrecharge_type_layout.setVisibility(View.GONE);
                nong_recharge_type_tv.setTextColor(getActivity().getResources().getColor(R.color.recharge_select_tv_color));
                nong_unrecharge_type_tv.setTextColor(getActivity().getResources().getColor(R.color.recharge_unselect_tv_color));
                // This label is the mode flag: onViewClicked compares it with "充值" to choose
                // between recharge and withdraw.
                nong_recharge_tv.setText("充值");
            }
        });
        nong_unrecharge_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nong_recharge_type_layout.setVisibility(View.GONE);
                nong_unrecharge_type_layout.setVisibility(View.VISIBLE);
                nong_recharge_type_tv.setTextColor(getActivity().getResources().getColor(R.color.recharge_unselect_tv_color));
                nong_unrecharge_type_tv.setTextColor(getActivity().getResources().getColor(R.color.recharge_select_tv_color));
                nong_recharge_tv.setText("提现");
            }
        });
    }

    /**
     * Builds the Dagger component from the application's NetComponent and injects presenter. The
     * MyQuanContract given to BalanceModule is the view that receives every result the presenter
     * delivers.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerBalanceComponent.builder().netComponent(netComponent)
                .balanceModule(new BalanceModule(new MyQuanContract()))
                .build().inject(this);
    }

    /**
     * Pager adapter over the card list: position 0 draws the first card and position 1 the second.
     * Any further entry gets a view that is inflated but never added to the container. Pages are
     * inflated without a parent and added and removed by hand, and each page view carries its
     * balance text as its tag.
     */
    public class MyViewpagerAdapter extends PagerAdapter {
        private List<CardInfoBean> list;
        private Context context;

        public MyViewpagerAdapter(List<CardInfoBean> list, Context context) {
            this.context = context;
            this.list = list;
        }

        public void setData(List<CardInfoBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            // A null list gives zero pages instead of failing.
            return list != null ? list.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is identified by its own view, which is what instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.balancecard_item, null);
            // This local nong_layout is the card item's RelativeLayout, not the fragment field of
            // the same name.
            RelativeLayout nong_layout = (RelativeLayout) view.findViewById(R.id.nong_layout);
            TextView cardname_tv = (TextView) view.findViewById(R.id.cardname_tv);
            TextView nong_all_tv = (TextView) view.findViewById(R.id.nong_all_tv);
            RelativeLayout empty_nong_layout = (RelativeLayout) view.findViewById(R.id.empty_nong_layout);
            //电子钱包
            if (position == 0) {
                // Status "30" shows the card with its balance and also writes that balance into
                // the fragment's left_money_tv, so the side panel changes whenever page 0 is
                // inflated.
                if ("30".equals(list.get(position).cardStatus)) {
                    nong_layout.setBackgroundResource(R.mipmap.nong_wallet_bg);

                    empty_nong_layout.setVisibility(View.GONE);
                    nong_layout.setVisibility(View.VISIBLE);
                    cardname_tv.setText("我的电子钱包");
                    nong_all_tv.setText(CheckUtil.getTwoAfterPoint(list.get(position).balance));
                    left_money_tv.setText(CheckUtil.getTwoAfterPoint(list.get(position).balance));
                    view.setTag(CheckUtil.getTwoAfterPoint(list.get(position).balance));
                } else {
                    empty_nong_layout.setVisibility(View.VISIBLE);
                    nong_layout.setVisibility(View.GONE);
                    // A card without status "30" shows the empty layout and is tagged "0.00".
                    view.setTag("0.00");
                    empty_nong_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the first card's status and walletBean. An empty status or a
                            // null walletBean shows a toast. Status "20" opens SignedActivity with
                            // the user's real name, id card, mobile and bound account. Otherwise
                            // walletBean's process status 0 or 10 shows a toast, 20 opens
                            // SignedActivity with the same extras, and any other value does
                            // nothing.
                            if (!StringUtils.isEmpty(list.get(position).cardStatus)) {
                                if (walletBean != null) {
                                    if ("20".equals(list.get(position).cardStatus)) {
                                        Intent aBankIntent = new Intent(context, SignedActivity.class);
                                        aBankIntent.putExtra("realName", walletBean.getCheckuser().getRealName());
                                        aBankIntent.putExtra("idCard", walletBean.getCheckuser().getIdCard());
                                        aBankIntent.putExtra("photoUrl3", walletBean.getBindingBankAccount());
                                        aBankIntent.putExtra("phone", walletBean.getCheckuser().getMobile());
                                        context.startActivity(aBankIntent);
                                    } else {
                                        if (walletBean.getProcessStatus() == 0 || walletBean.getProcessStatus() == 10) {
                                            MyUtils.showCenterToast(getContext(), "暂时无法申请电子钱包");
                                        } else if (walletBean.getProcessStatus() == 20) {
                                            Intent aBankIntent = new Intent(getActivity(), SignedActivity.class);
                                            aBankIntent.putExtra("realName", walletBean.getCheckuser().getRealName());
                                            aBankIntent.putExtra("idCard", walletBean.getCheckuser().getIdCard());
                                            aBankIntent.putExtra("photoUrl3", walletBean.getBindingBankAccount());
                                            aBankIntent.putExtra("phone", walletBean.getCheckuser().getMobile());
                                            startActivity(aBankIntent);
                                        }
                                    }
                                } else {
                                    MyUtils.showCenterToast(getContext(), "暂时无法申请电子钱包");
                                    return;
                                }
                            } else {
                                MyUtils.showCenterToast(getContext(), "暂时无法申请电子钱包");
                            }

                        }
                    });

                }
                container.addView(view);
            } else if (position == 1) {
                //生活卡
                nong_layout.setBackgroundResource(R.mipmap.wallet_bg);
                // Page 1 draws the second card with its summed balance; it has no empty state and
                // no click handling.
                cardname_tv.setText("电子公交卡");
                nong_all_tv.setText(CheckUtil.getTwoAfterPoint(list.get(position).balance));
                view.setTag(CheckUtil.getTwoAfterPoint(list.get(position).balance));
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and inflate every page
            // again, which is how new balances and status reach the pages.
            return POSITION_NONE;
        }
    }


    /**
     * setPageTransformer Gallery效果
     */
    public class MyGallyPageTransformer implements ViewPager.PageTransformer {
        /**
         * Side pages shrink to no less than 72% of full size.
         */
        private static final float MIN_SCALE = 0.72f;
        /**
         * At 1, the alpha formula below multiplies by 1 - MIN_ALPHA = 0, so every page stays fully
         * opaque.
         */
        private static final float MIN_ALPHA = 1f;

        /**
         * Example for a 300x200 page: at position 0.1 the scale is 0.9, the vertical margin is
         * 200*0.1/2 = 10 and the horizontal margin is 300*0.1/2 = 15, so translationX = -15 + 10/2
         * = -10. At position 0.5 or beyond, the scale stops at 0.72 and the shift becomes -42 + 14
         * = -28.
         */
        public void transformPage(View view, float position) {
            if (position >= -1 || position <= 1) {
                float h = view.getHeight();
                float w = view.getWidth();
                // The scale falls linearly with distance from the centre: 1 at position 0, then
                // clamped to MIN_SCALE once |position| reaches 0.28.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float vertMargin = h * (1 - scaleFactor) / 2;
                float horzMargin = w * (1 - scaleFactor) / 2;
                view.setPivotY(0.5f * h);
                view.setPivotX(0.5f * w);
                // A page on the left moves right and a page on the right moves left, pulling the
                // shrunken neighbours toward the centre page.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            }
        }
    }

    /**
     * Parses the info value as JSON into a ResponseGetPayValueBean and appends its entries to
     * infodata. Nothing clears infodata first, so a second response adds its entries after the
     * earlier ones, and both grids show the combined list. A null value returns before any grid is
     * set up.
     */
    private void upInfoDateUi(InfoBean infoBean) {
        if (infoBean.getValue() == null) {
            return;
        }
        ResponseGetPayValueBean responseGetPayValueBean = new Gson().fromJson(infoBean.getValue(), ResponseGetPayValueBean.class);
        if (responseGetPayValueBean != null) {
            if (responseGetPayValueBean.list != null && responseGetPayValueBean.list.size() > 0) {
                for (int i = 0; i < responseGetPayValueBean.list.size(); i++) {
                    infodata.add(responseGetPayValueBean.list.get(i));
                }
            }
        }
        setInfoAdapter(infodata);
        setwalletAdapter(infodata);
    }

    /**
     * The first call creates the adapter with currentValuePosition preselected and sets up a
     * three-column grid with 11 dp gaps. Later calls only pass new data, so the item decoration is
     * added once and does not stack.
     */
    private void setInfoAdapter(List<ResponseGetPayValueBean.Value> datas) {
        if (ECardadapter != null) {
            ECardadapter.updataList(datas);
        } else {
            ECardadapter = new GridECarddetailAdapter(getActivity(), currentValuePosition, datas);
            ECardadapter.setOnItemListener(new MyOnItemTwoClickListener());
            card_value_dv.addItemDecoration(new GridSpaceItemDecoration(3, 0, 0, DisplayUtil.dip2px(getActivity(), 11), DisplayUtil.dip2px(getActivity(), 11)));
            card_value_dv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            card_value_dv.setNestedScrollingEnabled(false);
            card_value_dv.setAdapter(ECardadapter);
        }

    }

    /**
     * Same pattern for nong_card_value_dv, using currentValuePosition2 and MyClickListener.
     */
    private void setwalletAdapter(List<ResponseGetPayValueBean.Value> datas) {
        if (wallteadapter != null) {
            wallteadapter.updataList(datas);
        } else {
            wallteadapter = new GridWalltedetailAdapter(getActivity(), currentValuePosition2, datas);
            wallteadapter.setOnItemListener(new MyClickListener());
            nong_card_value_dv.addItemDecoration(new GridSpaceItemDecoration(3, 0, 0, DisplayUtil.dip2px(getActivity(), 11), DisplayUtil.dip2px(getActivity(), 11)));
            nong_card_value_dv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            nong_card_value_dv.setNestedScrollingEnabled(false);
            nong_card_value_dv.setAdapter(wallteadapter);
        }
    }

    /**
     * A null data list is ignored. Otherwise the entries are appended to showdata, whose indices
     * the recharge path reads through currentPayType.
     */
    private void upDateUi(PaymentListBean paymentListBean) {
        if (paymentListBean.getData() == null) {
            return;
        }
        showdata.addAll(paymentListBean.getData());
        setAdapter(paymentListBean.getData());
    }


    private void setAdapter(List<PaymentListBean.DataBean> data) {
        if (adapter != null) {
            adapter.updataList(data);
        } else {
            // Row 0 starts highlighted, matching the initial currentPayType of 0.
            adapter = new PaymentListAdapter(getActivity(), 0, data);
            adapter.setOnItemClickListener(new MyClcikListener());
            rv_paytype.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rv_paytype.setNestedScrollingEnabled(false);
            rv_paytype.setAdapter(adapter);
        }
    }

    /**
     * Only taps on content_layout change the choice. The row index becomes currentPayType, the
     * adapter highlights it, and the adapter's activity id for that row is written into the
     * matching showdata entry and into activityId, which the next recharge sends.
     */
    private class MyClcikListener implements PaymentListAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int position, View v, PaymentListBean.DataBean bean) {
            if (v.getId() == R.id.content_layout) {
                currentPayType = position;
                adapter.setCurrentPayType(currentPayType);
                showdata.get(position).setActivityId(adapter.getActivityId(currentPayType));
                activityId=adapter.getActivityId(position);
            }
        }
    }

    /**
     * Records the tapped amount for the first card's recharge. Taps on any view other than
     * fl_layout are ignored.
     */
    private class MyClickListener implements GridWalltedetailAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int position, View v, String inOutMessageListBean) {
            if (v.getId() == R.id.fl_layout) {
                currentValuePosition2 = position;
            }
        }
    }

    /**
     * Records the tapped amount for recharge_tv, with the same fl_layout filter.
     */
    private class MyOnItemTwoClickListener implements GridECarddetailAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int position, View v, String inOutMessageListBean) {
            if (v.getId() == R.id.fl_layout) {
                currentValuePosition = position;
            }
        }
    }


    /**
     * ButterKnife routes both buttons here. recharge_tv pays through the selected payment method;
     * nong_recharge_tv recharges or withdraws in the mode set by the tabs in initNong.
     */
    @OnClick({R.id.recharge_tv, R.id.nong_recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                // Cleared first, so that onResume does not query an older order while this attempt
                // is under way.
                currentOrderId = "";
                if (currentValuePosition == -1) {
                    MyUtils.showCenterToast(getActivity(), "请选择充值金额");
                    return;
                }
                if (showdata.size() == 0) {
                    MyUtils.showCenterToast(getActivity(), "获取支付方式失败");
                    return;
                }
                // An amount index past the end of infodata, as when the list never loaded, skips
                // the whole recharge without a message.
                if(currentValuePosition < infodata.size()){
                    PayItemid = String.valueOf(showdata.get(currentPayType).getId());
                    //支付方式为6时跳转微信小程序充值
                    BigDecimal money=infodata.get(currentValuePosition).realvalue;
                    // Pay type 6 opens a WeChat mini program page instead of calling the
                    // presenter. For an amount of 50 the path is
                    // /pages/pay/pay?token=<user_token>&orderAmount=50&userId=<user_id>&payType=6&payItem=1,
                    // with token and id read from SpUtils.
                    if (showdata.get(currentPayType).getPayType()==6){
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                        StringBuffer buffer=new StringBuffer();
                        buffer.append("/pages/pay/pay?token=").append(SpUtils.getString(getActivity(),"user_token")).append("&orderAmount=")
                                .append(money).append("&userId=").append(SpUtils.getString(getActivity(),"user_id")).append("&payType=6").append("&payItem=")
                                .append(1);
                        req.path = buffer.toString();      //拉起小程序页面的可带参路径
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else  if (showdata.get(currentPayType).getPayType()!=1){
                        showDialog("加载中...");
                        presenter.torechargeMoney(getActivity(), PayItemid, "1", showdata.get(currentPayType).getPayType(), money, "", "",activityId);
                    }
                }


                break;
            case R.id.nong_recharge_tv:
                // The button label decides the mode: "充值" recharges the preset amount, and any
                // other label withdraws the typed amount.
                if ("充值".equals(nong_recharge_tv.getText().toString())) {
                    if (currentValuePosition2 >= infodata.size()) {
                        break;
                    }
                    BigDecimal money = infodata.get(currentValuePosition2).realvalue;
                    showDialog("加载中...");
                    // The last argument is 1 for recharge and 0 for withdraw below. The BigDecimal
                    // becomes text through string concatenation, so a realvalue of 50 is sent as
                    // "50".
                    presenter.toabcRecharge(getActivity(), money + "", 1);
                } else {
                    if (!StringUtils.isEmpty(et_buy.getText().toString())) {
                        double money;
                        try {
                            // The double turns back into text by concatenation, so "100" is sent
                            // as "100.0". Unparsable text such as "1,5" shows the prompt instead.
                            money = Double.parseDouble(et_buy.getText().toString());
                        } catch (NumberFormatException e) {
                            MyUtils.showCenterToast(getActivity(), "请输入提现金额！");
                            break;
                        }
                        showDialog("加载中...");
                        presenter.toabcRecharge(getActivity(), money + "", 0);
                    } else {
                        MyUtils.showCenterToast(getActivity(), "请输入提现金额！");
                    }

                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with startAutoPlay in onResume, so the banner does not cycle while the fragment
        // is hidden.
        bannerActivity.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from a payment app or page, the order is looked up so its result can start a
        // balance refresh.
        bannerActivity.startAutoPlay();
        //支付返回后查询订单信息
        if(!StringUtils.isEmpty(currentOrderId)){
            // currentOrderId is not cleared after this query, so every later resume queries the
            // same order again until recharge_tv clears it.
            presenter.toOrderInfo(getActivity(), currentOrderId);
        }else{
            // With no current order, a JSON record stored under SP_KEY_WEIXIN_APP_BACK_EXTRA can
            // supply the order id.
            String json= SpUtils.getString(getActivity(),"SP_KEY_WEIXIN_APP_BACK_EXTRA","");
            if(!StringUtils.isEmpty(json)){
                Gson gson=new GsonBuilder().create();
                WeixinBackBean weixinBackBean=gson.fromJson(json,WeixinBackBean.class);
                if(weixinBackBean!=null&&!StringUtils.isEmpty(weixinBackBean.orderId)){
                    presenter.toOrderInfo(getActivity(), weixinBackBean.orderId);
                    // Clearing the stored record after use keeps the next resume from querying the
                    // same order again.
                    SpUtils.putString(getActivity(),"SP_KEY_WEIXIN_APP_BACK_EXTRA","");
                }
            }
        }
    }


    /**
     * Receives every presenter result. Most success paths end in another presenter call, so one
     * toBalance leads through toQueryStateAndBalance and toWalletcardlist to initCardList.
     */
    private class MyQuanContract implements BalanceContract.View {
        @Override
        public void upPaymentListSuccess(PaymentListBean paymentListBean) {
            if (paymentListBean == null) {
                return;
            }
            upDateUi(paymentListBean);
        }

        @Override
        public void upInfoSuccess(InfoBean infoBean) {
            if (infoBean == null) {
                return;
            }
            upInfoDateUi(infoBean);

        }

        @Override
        public void upBalanceSuccess(BalanceBean balanceBean) {
            //我的余额
            if (balanceBean != null) {
                // Only the "wallet" entry, index 1 in showCardList, gets this total. The first
                // card's balance comes from upWalletcardlistSuccess instead.
                for (CardInfoBean cardBean : showCardList) {
                    if ("wallet".equals(cardBean.cardType)) {
                        // The three balances are added together; for example, 10.5 + 2 + 0.3 gives
                        // a wallet card showing 12.8.
                        cardBean.balance = balanceBean.getBalance() + balanceBean.getAliBalance() + balanceBean.getWxBalance();
                        break;
                    }
                }
            }
            // The chain continues even when balanceBean is null, so the card list is still
            // requested and the loading dialog still closes.
            presenter.toQueryStateAndBalance(getActivity());
        }


        /**
         * A passed pre-check sends the same recharge again with an empty password and the current
         * activityId.
         */
        @Override
        public void uppayPreCheckSuccess(final String PayItemid, final int paytype, final BigDecimal counts) {
            dismissDialog();
            showDialog("加载中...");
            presenter.torechargeMoney(getActivity(), PayItemid, "1", paytype, counts, "", "",activityId);
        }

        /**
         * Code 2217 offers to open SetPayPsdActivity. Code 2216 asks for the payment password and
         * sends the recharge again with it and the same item, pay type and amount. Any other code
         * only closes the loading dialog.
         */
        @Override
        public void upPayNooff(final int code, final String PayItemid, final int paytype, final BigDecimal counts) {
            dismissDialog();
            switch (code) {
                case 2217:
                    // The page opens from the dialog's cancel callback; its ok callback does
                    // nothing.
                    new CommonDialog(getActivity(), "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(getActivity(), SetPayPsdActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;

                case 2216:
                    new InputPsdDialog(getActivity(), "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String psw) {
                            String pawd = psw;
                            presenter.torechargeMoney(getActivity(), PayItemid, "1", paytype, counts, "", pawd,activityId);

                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }

        }

        /**
         * Each known code opens a prompt whose cancel callback starts an activity: 901 and 2203
         * open DigitalWalletActivity, 902 opens SignedActivity, 905, 2206 and 2209 open
         * DigitalWalletActivity, and 910 opens SetPayPsdActivity. Codes 913 and 911 handle the
         * password, and any other code only closes the loading dialog.
         */
        @Override
        public void upErroroff(final int code, final String PayItemid, final int paytype, final BigDecimal counts) {
            dismissDialog();
            switch (code) {
                case 901:
                    new CommonDialog(getActivity(), "提示信息", "您暂未开通电\u2f26钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent aBankIntent = new Intent(getActivity(), DigitalWalletActivity.class);
                            startActivity(aBankIntent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2203:
                    new CommonDialog(getActivity(), "提示信息", "您暂未开通电\u2f26钱包，是否前往开通？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent aBankIntent = new Intent(getActivity(), DigitalWalletActivity.class);
                            startActivity(aBankIntent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 902:
                    new CommonDialog(getActivity(), "提示信息", "您的电\u2f26钱包暂未成功签约，是否前往办理？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent aBankIntent = new Intent(getActivity(), SignedActivity.class);
                            startActivity(aBankIntent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 905:
                    new CommonDialog(getActivity(), "提示信息", "您的可\u2f64余额不\u2f9c，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent aBankIntent = new Intent(getActivity(), DigitalWalletActivity.class);
                            startActivity(aBankIntent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2206:
                    new CommonDialog(getActivity(), "提示信息", "您的可\u2f64余额不\u2f9c，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent aBankIntent = new Intent(getActivity(), DigitalWalletActivity.class);
                            startActivity(aBankIntent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 2209:
                    new CommonDialog(getActivity(), "提示信息", "您的可\u2f64余额不\u2f9c，是否前往充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent aBankIntent = new Intent(getActivity(), DigitalWalletActivity.class);
                            startActivity(aBankIntent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                case 910:
                    new CommonDialog(getActivity(), "提示信息", "您还未设置支付密码，是否前往设置？", "取消", "前往", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {
                            Intent intent = new Intent(getActivity(), SetPayPsdActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickOk() {


                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                // Here the roles are swapped: the ok callback opens FindPayPsdActivity, and the
                // cancel callback asks for the password again and sends the recharge again with
                // it.
                case 913:
                    new CommonDialog(getActivity(), "提示信息", "支付密码错误，请重试？", "忘记密码", "重试", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                            Intent intent = new Intent(getActivity(), FindPayPsdActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            new InputPsdDialog(getActivity(), "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                                @Override
                                public void inputFinish(String psw) {
                                    String pawd = psw;
                                    presenter.torechargeMoney(getActivity(), PayItemid, "1", paytype, counts, "", pawd,activityId);

                                }
                            }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                // Asks for the payment password straight away and sends the recharge again with
                // what is entered.
                case 911:
                    new InputPsdDialog(getActivity(), "请输入支付密码", new InputPsdDialog.OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String psw) {
                            String pawd = psw;
                            presenter.torechargeMoney(getActivity(), PayItemid, "1", paytype, counts, "", pawd,activityId);

                        }
                    }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
            }
        }

        /**
         * Only closes the loading dialog; the view is left as it is.
         */
        @Override
        public void upInputoff() {
            dismissDialog();
        }

        /**
         * Stores the order id for onResume, then chooses a channel by pay type. Type 4 uses WeChat
         * pay, 0 the BankABCCaller app or a web page, 3 Alipay, 5 a web page, and 1 an in-app
         * success dialog. Other types only keep the order id.
         */
        @Override
        public void uprechargeMoneySuccess(ECrechargeMoneyBean eCrechargeMoneyBean) {
            dismissDialog();
            if (eCrechargeMoneyBean == null) {
                return;
            }
            // Stored before the pay type is checked, so even a response that starts no channel is
            // queried on the next resume.
            currentOrderId=eCrechargeMoneyBean.getOrderId();
            if (eCrechargeMoneyBean.getPayType() == 4) {
                // Without a prepare id no payment request is sent, although the order id is
                // already stored.
                if (!StringUtils.isEmpty(eCrechargeMoneyBean.getPayInfo().getPrepareid())) {
                    // Registering once on the application context lets this client outlive the
                    // fragment and be reused by later payments.
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), null);
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = GlobalVarible.PAY_WECHAT_PARTNERID;
                    request.prepayId = eCrechargeMoneyBean.getPayInfo().getPrepareid();
                    request.nonceStr = eCrechargeMoneyBean.getPayInfo().getNoncestr();
                    request.sign = eCrechargeMoneyBean.getPayInfo().getSign();
                    request.timeStamp = String.valueOf(eCrechargeMoneyBean.getPayInfo().getTimestamp());
                    // The remaining fields come from the server's pay info. The package value is
                    // the fixed one the WeChat SDK expects for app payments.
                    request.packageValue = "Sign=WXPay";
                    wxApi.sendReq(request);
                }

            } else if (eCrechargeMoneyBean.getPayType() == 0) {
                // Both the token and the payment URL must be present, even though each branch
                // below uses only one of them.
                if (!StringUtils.isEmpty(eCrechargeMoneyBean.getPayInfo().getTokenId()) && !StringUtils.isEmpty(eCrechargeMoneyBean.getPayInfo().getPaymentUrl())) {
                    // When the bank app is available it gets this app's package,
                    // DigitalWalletActivity, the action "pay" and the token. Otherwise the payment
                    // URL opens in WebviewAty.
                    if (BankABCCaller.isBankABCAvaiable(getActivity())) {
                        BankABCCaller.startBankABC(getActivity(), "com.zallatix.wmxt", "com.zallatix.wmxt.ui.user.DigitalWalletActivity", "pay", eCrechargeMoneyBean.getPayInfo().getTokenId());
                    } else {
                        Intent aBankWebIntent = new Intent(getActivity(), WebviewAty.class);
                        aBankWebIntent.putExtra("path", eCrechargeMoneyBean.getPayInfo().getPaymentUrl());
                        aBankWebIntent.putExtra("title", "城市服务");
                        startActivity(aBankWebIntent);
                    }
                }
            } else if (eCrechargeMoneyBean.getPayType() == 3) {
                if (!StringUtils.isEmpty(eCrechargeMoneyBean.getPayInfo().getAliPayOrderInfo())) {
                    final String myorder = eCrechargeMoneyBean.getPayInfo().getAliPayOrderInfo();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 runs on a new thread, not the UI thread. Its result is only
                            // logged, and the order state is checked through onResume instead.
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(myorder, true);
                            Log.i("msp", result.toString());
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else if (eCrechargeMoneyBean.getPayType() == 5) {
                // Needs both an order id and a payment URL; the page opens in WebviewAty.
                if (!StringUtils.isEmpty(eCrechargeMoneyBean.getOrderId()) && !StringUtils.isEmpty(eCrechargeMoneyBean.getPayInfo().getPaymentUrl())) {
                    Intent webIntent = new Intent(getActivity(), WebviewAty.class);
                    webIntent.putExtra("path", eCrechargeMoneyBean.getPayInfo().getPaymentUrl());
                    webIntent.putExtra("title", "城市服务");
                    startActivity(webIntent);
                }
            } else if(eCrechargeMoneyBean.getPayType() == 1){
                // Pay type 1 has no outside step, so success is shown here.
                new CommonDialog(getActivity(), "提示信息", "充值成功！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {

                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                       // The order query, and through it the balance refresh, runs only from this
                       // cancel callback.
                       presenter.toOrderInfo(getActivity(),currentOrderId);
                    }
                }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }

        }

        /**
         * A found order starts a new balance chain, which ends in redrawing the cards.
         */
        @Override
        public void upOrderInfoSuccess(OrderInfoBean orderInfoBean) {
            if(orderInfoBean==null){
                return;
            }
            // Any non-null order, whatever its state, starts a balance refresh.
            presenter.toBalance(getActivity());

        }

        /**
         * Both outcomes of the state query move on to the card list, so the chain reaches
         * initCardList either way.
         */
        @Override
        public void upQueryStateAndBalanceSuccess() {
            presenter.toWalletcardlist(getActivity());
        }

        @Override
        public void upQueryStateAndBalanceErrcode() {
            presenter.toWalletcardlist(getActivity());
        }

        /**
         * Closes the loading dialog, then still fetches the card list so the cards are drawn.
         */
        @Override
        public void upErrcode() {
            dismissDialog();
            presenter.toWalletcardlist(getActivity());
        }

        /**
         * Copies the first card's signing status, and its balance once signed, from the server
         * card list, then builds or redraws the pager. A null response returns before
         * initCardList, leaving the pager as it was.
         */
        @Override
        public void upWalletcardlistSuccess(ToWalletcardlistBean toWalletcardlistBean) {
            dismissDialog();
            if (toWalletcardlistBean == null) {
                return;
            }
            List<ToWalletcardlistBean.CardListBean> cardList = toWalletcardlistBean.getCardList();
            // Only entries of card type "0" are used, and each one overwrites card 0's status, so
            // with several such entries the last one wins.
            for (ToWalletcardlistBean.CardListBean bean : cardList) {
                if ("0".equals(bean.getCardType())) {
                    // 只检查列表中的第一张卡
                    if (!showCardList.isEmpty()) {
                        // Only the first showCardList entry, and only while its type is "abc",
                        // takes these values.
                        CardInfoBean cardBean = showCardList.get(0);
                        if ("abc".equals(cardBean.cardType)) {
                            cardBean.cardStatus = bean.getProcessStatus();//签约状态
                            // The balance is taken only for an account that is non-empty and has
                            // status "30". It goes through text, so a balance of 12.5 becomes
                            // "12.5" and then 12.5.
                            if (!StringUtils.isEmpty(bean.getCardAccount()) && "30".equals(bean.getProcessStatus())) {
                                cardBean.balance = Double.parseDouble("" + bean.getBalance());
                            }
                        }
                    }
                }
            }
            // Runs for any non-null response, even one with no type "0" entry, so the pager is
            // built on the first result.
            initCardList();
        }

        /**
         * Keeps the latest wallet record for the empty-card click; a null result leaves the
         * previous one in place.
         */
        @Override
        public void toWalletCardSuccess(WalletCardBean wallet) {
            if (wallet == null) {
                return;
            }
            walletBean = new WalletCardBean();
            walletBean = wallet;
        }

        /**
         * Closes the loading dialog and shows the server's message as a toast.
         */
        @Override
        public void getFailure(String msg) {
            dismissDialog();
            MyUtils.showCenterToast(getActivity(), msg);
        }

        /**
         * Starts a balance refresh, then tells the user the transaction was accepted and its
         * outcome shows in the balance.
         */
        @Override
        public void toabcRechargeSuccess(ToAbcRechargeBean toAbcRechargeBean) {
            dismissDialog();
            if (toAbcRechargeBean == null) {
                return;
            }
            presenter.toBalance(getActivity());
            new CommonDialog(getActivity(), "提示信息", "交易已受理,是否成功以查询余额为准！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickOk() {

                }

                @Override
                public void OnCommonDialogClickCancel() {
                    // The typed amount is cleared only from the dialog's cancel callback.
                    et_buy.setText("");
                }
            }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        /**
         * Applies activity data only when the payment adapter exists, page 1 is selected and the
         * list is non-empty; then the banner config is requested. Otherwise the banner is hidden
         * and the adapter's activity list cleared. A null list changes nothing.
         */
        @Override
        public void toUserActivityInfoSuccess(List<UserActivityInfoBean> datas) {
            if(datas!=null){
                if (adapter!=null&&status==1&&datas.size()>0){
                    adapter.upUserActivityList(datas);
                    for (UserActivityInfoBean bean : datas) {
                        // There is no break, so the last activity whose pay type matches the
                        // selected method wins. Pay types are compared as text, for example 4
                        // against "4".
                        if(bean.getPayType().equals(showdata.get(currentPayType).getPayType()+"")){
                            activityId=bean.getId();
                        }
                    }
                    // The banner images come from the config key ABCActivityBanner, handled in
                    // toActivityUrlSuccess.
                    presenter.toGetConfig(getContext(),"ABCActivityBanner");

                }else {
                    bannerActivity.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.upUserActivityList(null);
                    }
                }
            }
        }

        /**
         * Shows the banner for a non-null config and fills it. The value is a JSON object whose
         * "banner" entry is a comma-separated list of image addresses.
         */
        @Override
        public void toActivityUrlSuccess(GetInfoBean bean) {
            if(bean==null){
                bannerActivity.setVisibility(View.GONE);
            }else{
                bannerActivity.setVisibility(View.VISIBLE);
            }
            if (bean == null) {
                return;
            }
            // A local banner item that carries one image address.
            class Urls extends SimpleBannerInfo {
                public String url;
                public Urls(String url) {
                    this.url = url;
                }

                @Override
                public Object getXBannerUrl() {
                    // Returns null because the XBannerAdapter below loads each image from the url
                    // field.
                    return null;
                }
            }
            Map<String, String> gsonMap = new Gson().fromJson(bean.getValue(), new TypeToken<Map<String, String>>() {
            }.getType());
            String urlStr = gsonMap.get("banner");
            // For example, a banner value of "a.png,b.png" splits into two items, so the banner
            // gets two pages.
            final String[] urls = urlStr.split(",");
            List<Urls> urlsList = new ArrayList<>();
            for (String str : urls) {
                Urls url = new Urls(str);
                urlsList.add(url);
            }
            bannerActivity.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    final Urls url = (Urls) model;
                    // Glide loads each address into the page's ImageView, with gray_circle shown
                    // if a load fails.
                    Glide.with(getActivity()).load(url.url).error(R.drawable.gray_circle).into((ImageView) view);
                }
            });
            bannerActivity.setBannerData(urlsList);
        }
    }



    /**
     * POSTING runs the handler on the thread that posted the event. It resets the card list and
     * asks again for the balance and the wallet record.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PersonBackEvent personFinshEvent) {
         initUpData();
    }

    /**
     * Unregisters here, pairing with the registration in onCreateView, so a destroyed fragment no
     * longer receives events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets showCardList to empty slots, then starts the balance chain and a fresh wallet-record
     * request, as at start-up but without the payment and amount lists.
     */
    private void initUpData(){
        getData();
        presenter.toBalance(getActivity());
        presenter.toWalletCard(getActivity(), "0");
    }

}
