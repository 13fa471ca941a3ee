/*
 * Shows one feed tab in one of two modes: a WebView that loads Constants.FIND_URL when it is set,
 * or a searchable, paged list of posts with an ad banner on top. Requests go through the
 * Dagger-injected QuanPresenter, and results come back through the inner MyQuanContract, which
 * updates the refresh layout, the adapter and the banner. Loading is gated by isPrepare and
 * isVisible. loaddata does its work only once both flags are true, then clears isPrepare so later
 * visibility changes do not reload. currentPage and mIsRefresh are shared by the refresh
 * listeners, the request helpers and setListAdapter to decide whether a result replaces the list
 * or is appended to it. Likes and comments patch the clicked item (beanInfo) locally once the
 * server confirms.
 */
package com.zallatix.wmxt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerQuanComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.QuanModule;
import com.zallatix.wmxt.business.mvp.contract.QuanContract;
import com.zallatix.wmxt.business.mvp.present.QuanPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.QuanBannerBean;
import com.zallatix.wmxt.model.QuanListDataBean;
import com.zallatix.wmxt.model.ToZandataBean;
import com.zallatix.wmxt.model.UrlBean;
import com.zallatix.wmxt.model.UserInfoBean;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.adapter.RvQuanAdapter;
import com.zallatix.wmxt.ui.publish.CircleFriendsActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.KeyBoardUtil;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.LikePopupWindow;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.NestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.snow.layout.image.SnImageView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuanFragment extends Fragment {
    @BindView(R.id.img_back)
    ImageView imageView;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.delete_iv)
    ImageView delete_iv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.search_et)
    EditText searchTextEt;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_quan)
    RecyclerView recyclerView;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.rl_quan)
    RelativeLayout rlQuan;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.top_ad)
    XBanner topAd;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.comment_send_iv)
    TextView commentSendIv;
    /**
     * Stays null until initData runs in onActivityCreated, so every request helper must only be
     * reached after that point.
     */
    @Inject
    QuanPresenter mPresenter;
    @BindView(R.id.head_layout)
    FrameLayout headLayout;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.screen)
    LinearLayout screen;
    @BindView(R.id.imageview_topuserhead)
    SnImageView imageviewTopuserhead;
    @BindView(R.id.iv_renzhen)
    ImageView iv_renzhen;

    private LikePopupWindow likePopupWindow;
    /**
     * When true, the next list result replaces the adapter's data instead of being appended. It is
     * set by getRestartData and pull-to-refresh, cleared by load-more, and cleared again by
     * setListAdapter after a replace.
     */
    private boolean mIsRefresh = false;
    private boolean isVisible = false;// 当前Fragment是否可见
    private boolean isPrepare = false;//判断是否初始化isPrepare完成初始化控件，方法
    private LoadingDialog dialog;
    /**
     * One-based page index sent with each list request. The page size is fixed at 6 in every
     * request helper.
     */
    private int currentPage = 1;
    /**
     * Holds the latest QuanBannerBean list from toBannerSuccess. The banner's image loader reads
     * from it by position.
     */
    private List<QuanBannerBean> dataBean = new ArrayList<>();

    /**
     * Builds the LoadingDialog only on the first call and reuses it afterwards, so showText takes
     * effect only then. If "加载中" is shown first, a later call with "加载中.." still shows "加载中".
     */
    public void showDialog(String showText) {
        if (dialog != null) {
            dialog.show();
        } else {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext()).setMessage(showText).setCancelable(true).setCancelOutside(false);
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so any callback can
     * call it unconditionally.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //在所有生命周期方法之上执行，执行时机：setUserVisibleHint(boolean)在onActivityCreated(Bundle)之前调用，
    // 并且在执行过程中若界面再非可见和可见之间相互来回切换时，则会一直调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {//可见时
            Log.i("visble1_main", "------>" + getUserVisibleHint());
            isVisible = true;
            // Returns early inside loaddata if the view is not prepared yet. In that case the
            // loaddata call at the end of onActivityCreated does the first load once the view
            // exists.
            loaddata();
        } else {
            Log.i("visble2_main", "------>" + getUserVisibleHint());
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, no parent is used to resolve the layout root's layout_* attributes.
        View view = inflater.inflate(R.layout.fragment_quan, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before the loaddata call below, so that a fragment that is already visible
        // loads immediately.
        isPrepare = true;
        init();
        // Injection must come before getBanner and loaddata, because both call through mPresenter.
        initData();
        initClick();
        getBanner();
        onKeyBoardListener();
        loaddata();
    }

    private void init() {
    }

    private void initClick() {
        // The keyboard's search action starts autoRefresh, which runs the OnRefreshListener below
        // and loads page 1 with the current search text.
        searchTextEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        searchTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the search box has text.
                if (StringUtils.isEmpty(searchTextEt.getText().toString())) {
                    delete_iv.setVisibility(View.GONE);
                } else {
                    delete_iv.setVisibility(View.VISIBLE);
                }
                // Every text change sends a fresh page-1 request, including clearing the box
                // through delete_iv. Typing "abc" therefore sends three requests.
                getRestartData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // After a 100 ms delay, resets to page 1 and flags a refresh so setListAdapter
                // replaces the list.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        mIsRefresh = true;
                        getData();
                    }
                }, 100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before the request is sent. getFailure rolls the
                        // increment back if this load fails.
                        currentPage++;
                        mIsRefresh = false;
                        getData();
                    }
                }, 100);
            }
        });
        // flLayout is the overlay shown while the keyboard is up. Tapping it hides the overlay and
        // the keyboard.
        flLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flLayout.setVisibility(View.GONE);
                hideSoftKeyboard(getActivity());
            }
        });
    }


    private void loaddata() {
        // Runs only when the view has been prepared and the fragment is visible. Because isPrepare
        // is cleared at the end, this runs at most once per onActivityCreated.
        if (!isPrepare || !isVisible) {
            return;
        }
        // A non-null FIND_URL switches to web mode. The list area is hidden, but the user info and
        // list requests below are still sent.
        if (Constants.FIND_URL != null) {
            rlQuan.setVisibility(View.GONE);
            llNews.setVisibility(View.VISIBLE);
            //WebView加载web资源
            WebSettings websetting = webView.getSettings();
            websetting.setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to an external browser.
            webView.setWebViewClient(new WebViewClient());

            webView.loadUrl(Constants.FIND_URL);
        } else {
            rlQuan.setVisibility(View.VISIBLE);
            llNews.setVisibility(View.GONE);
        }
        getInfo();
        getRestartData();

        isPrepare = false;//防止每一次切换都重新加载
    }


    private void initData() {
        // QuanModule receives a new MyQuanContract as the presenter's view callback. inject(this)
        // then assigns mPresenter.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerQuanComponent.builder()
                .netComponent(netComponent)
                .quanModule(new QuanModule(new MyQuanContract()))
                .build().inject(this);
    }

    /**
     * The callback target the presenter reports results and failures to. Each method updates this
     * fragment's views and state.
     */
    private class MyQuanContract implements QuanContract.View {
        @Override
        public void toBannerSuccess(List<QuanBannerBean> result) {
            dataBean = result;
            topAd.setData(dataBean, null);
            topAd.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(getActivity()).load(dataBean.get(position).getImagesUrl())
                            .error(R.drawable.gray_circle)
                            .into((ImageView) view);

                    // This is set on every image load, not once.
                    banner.setPageChangeDuration(3000);
                }
            });
            //图片轮播点击事件。
            topAd.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    //点击讯息
                    UrlBean urlBean = (UrlBean) model;
                    Intent intent = new Intent(getActivity(), WebviewAty.class);
                    intent.putExtra("title", urlBean.notes);
                    intent.putExtra("path", urlBean.jupUrl);
                    startActivity(intent);
                }
            });
            // Alpha transition between pages, with autoplay enabled.
            topAd.setPageTransformer(Transformer.Alpha); //设置图片翻页效果
            topAd.setAutoPlayAble(true);
        }

        @Override
        public void toQuanListSuccess(QuanListDataBean bannerBean) {
            // One callback serves refresh, load-more and search, so the dialog and both refresh
            // indicators are all closed here.
            dismissDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Paging state and adapter data are updated first. Visibility below then follows only
            // whether this response's dataList is non-empty.
            upDateUi(bannerBean);
            if (bannerBean.getDataList() != null && bannerBean.getDataList().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }


        @Override
        public void getFailure(int code, String message) {
            dismissDialog();
            // A failed load-more (state Loading) restores the previous page so the next attempt
            // asks for the same page. For example, if currentPage goes from 2 to 3 and the load
            // fails, it returns to 2, and the next load-more asks for 3 again.
            if (refreshLayout.getState() == RefreshState.Loading && currentPage > 1) {
                currentPage--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            MyUtils.showCenterToast(getActivity(), message);
        }


        @Override
        public void getUserInfoSuccess(UserInfoBean bean) {

            // The avatar is replaced only when a profile icon URL is present. The error image is
            // used if loading fails.
            if (!StringUtils.isEmpty(bean.getProfileIcon())) {
                Glide.with(getActivity()).load(bean.getProfileIcon())
                        .error(R.mipmap.life_default_profile)
                        .into(imageviewTopuserhead);
            }
            // Only status 1 shows the certification badge.
            if (bean.getIdCertifyStatus() == 1) {
                iv_renzhen.setVisibility(View.VISIBLE);
            } else {
                iv_renzhen.setVisibility(View.GONE);
            }

        }

        @Override
        public void getUserInfoFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(getActivity(), message);
        }

        @Override
        public void gettoZanSuccess(ToZandataBean bean, int position) {//点赞成功
            dismissDialog();
            if (beanInfo != null) {
                // If the item is already liked, every appraise entry whose userId matches the
                // stored user_id is removed, the flag is cleared, and the count drops by one.
                if (beanInfo.getIsAppraise() > 0) {
                    String user_id = SpUtils.getString(getActivity(), "user_id");
                    for (int i = 0; i < beanInfo.getAppraiseUserList().size(); i++) {
                        if (beanInfo.getAppraiseUserList().get(i).getUserId().equals(user_id)) {
                            beanInfo.setIsAppraise(0);
                            beanInfo.getAppraiseUserList().remove(beanInfo.getAppraiseUserList().get(i));
                        }
                    }
                    beanInfo.setAppraiseCount(beanInfo.getAppraiseCount() - 1);
                } else {
                    // Otherwise a local entry is appended with the current user's id and name and
                    // an empty time, the flag is set to 1, and the count rises by one.
                    QuanListDataBean.DataListBean.AppraiseUserListBean bean1 = new QuanListDataBean.DataListBean.AppraiseUserListBean();
                    String user_id = SpUtils.getString(getActivity(), "user_id");
                    bean1.setUserName(SpUtils.getString(getActivity(), "user_name"));
                    bean1.setOccurTime("");
                    bean1.setUserId(user_id);
                    beanInfo.getAppraiseUserList().add(bean1);
                    beanInfo.setIsAppraise(1);
                    beanInfo.setAppraiseCount(beanInfo.getAppraiseCount() + 1);
                }
                adapter.shuadataList(position);
            }
        }

        @Override
        public void gettoCommentsSuccess(ToZandataBean bean, int position) {//评论成功
            dismissDialog();
            if (beanInfo != null) {
                QuanListDataBean.DataListBean.CommentListBean bean1 = new QuanListDataBean.DataListBean.CommentListBean();
                bean1.setContent(commentEt.getText().toString());
                bean1.setUserName(SpUtils.getString(getActivity(), "user_name"));
                beanInfo.getCommentList().add(0, bean1);
                adapter.shuadataList(position);
            }
        }

        @Override
        public void upGetAdvBannerItemListSuccess(final ArrayList<GetAdvBannerItemListBean> beans) {
            // An empty ad list leaves the banner as it was.
            if (beans.size() == 0) {
                return;
            }
            if (beans != null && beans.size() > 0) {
                // Each ad item becomes a UrlBean holding the image path, link and notes. The click
                // listener below reads jupUrl and notes back from this model.
                List list = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    UrlBean bean = new UrlBean();
                    bean.url = beans.get(i).getPath();
                    bean.jupUrl = beans.get(i).getLink();
                    bean.notes = beans.get(i).getNotes();
                    list.add(bean);
                }
                topAd.setBannerData(list);
            }
            topAd.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Images load from beans by the same index used to build the list, so both
                    // stay in the same order.
                    Glide.with(getActivity()).load(beans.get(position).getPath())
                            .error(R.drawable.gray_circle)
                            .into((ImageView) view);
                    banner.setPageChangeDuration(3000);
                }
            });

            //图片轮播点击事件。
            topAd.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    //点击讯息
                    UrlBean urlBean = (UrlBean) model;
                    Intent intent = new Intent(getActivity(), WebviewAty.class);
                    intent.putExtra("title", urlBean.notes);
                    intent.putExtra("path", urlBean.jupUrl);
                    startActivity(intent);
                }
            });
            topAd.setPageTransformer(Transformer.Alpha); //设置图片翻页效果
            topAd.setAutoPlayAble(true);

        }
    }

    //获取顶部广告
    private void getBanner() {
        // Called once from onActivityCreated, with two fixed string arguments passed through as
        // they are.
        mPresenter.toGetAdvBannerItemList(getActivity(), "429004", "friendszone.head");
    }

    /**
     * Starts over from page 1 with the current search text and flags a refresh so the result
     * replaces the list.
     */
    private void getRestartData() {
        currentPage = 1;
        mIsRefresh = true;
        mPresenter.getQuanList(getActivity(), currentPage, 6, searchTextEt.getText().toString());
    }

    /**
     * Uses currentPage exactly as the refresh or load-more listener left it.
     */
    private void getData() {
        mPresenter.getQuanList(getActivity(), currentPage, 6, searchTextEt.getText().toString());
    }

    private void getInfo() {
        mPresenter.getUserInfo(getActivity());
    }


    private void getDatazan(int commentPosition) {
        mPresenter.getQuanList(getActivity(), commentPosition, 6, searchTextEt.getText().toString());
    }

    private void upDateUi(QuanListDataBean bean) {
        // For example, with totalPage 3 and currentPage 2, load-more stays enabled. With
        // currentPage 3, the layout is marked as having no more data.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A null list leaves the adapter unchanged.
        if (bean.getDataList() == null) {
            return;
        }
        setListAdapter(bean.getDataList());
    }

    private RvQuanAdapter adapter;

    List<QuanListDataBean.DataListBean> showdata = new ArrayList<>();

    /**
     * The first non-null result creates the adapter and sets up the RecyclerView. Later results
     * replace the data on page 1 or a flagged refresh, and are appended otherwise.
     */
    private void setListAdapter(List<QuanListDataBean.DataListBean> showbean) {
        if (adapter != null) {
            if (mIsRefresh || currentPage == 1) {
                mIsRefresh = false;
                adapter.updataList(showbean);
            } else {
                adapter.addFooterList(showbean);
            }
        } else {
            adapter = new RvQuanAdapter(getActivity(), showbean, this);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            // A one-column grid behaves as a vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // Nested scrolling is disabled so scrolling is left to the enclosing scroll container.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The item last clicked in the list. The like and comment success callbacks change this object
     * directly.
     */
    private QuanListDataBean.DataListBean beanInfo;

    private class MyListClickListener implements RvQuanAdapter.onRvItemClickListener {
        @Override
        public void onClick(final int position, View view, View line, int type, final QuanListDataBean.DataListBean bean) {
            // Without a stored user token, a login snackbar is shown and beanInfo is left
            // unchanged.
            if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                DisplayUtil.showLoginSnackBar(getActivity(), 0);
                return;
            }
            beanInfo = bean;
            switch (view.getId()) {
                case R.id.iv_zan:
                    // An appraise flag greater than 0 means the item is already liked, so false is
                    // sent to cancel the like.
                    if (bean.getIsAppraise() > 0) {
                        appraiseOrCancel(position, bean.getId(), false);
                    } else {
                        appraiseOrCancel(position, bean.getId(), true);
                    }
                    break;
                case R.id.iv_pinglun://评论按钮
                    showCommentLayout(position, bean.getId());
                    break;
            }
        }
    }

    public void appraiseOrCancel(int position, String lifeId, boolean isAppraise) {
        // The dialog is closed by gettoZanSuccess or getFailure.
        showDialog("加载中");
        mPresenter.toZan(getActivity(), lifeId, isAppraise, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkPermissions(String... perms) {
        // Checks and requests permissions only on Android 6.0 and later, where runtime permissions
        // exist, and only when MyPermissionCheck.checkPermission returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (MyPermissionCheck.checkPermission(getActivity(), perms)) {
                MyPermissionCheck.toRequestPermis(null, this, perms);
            }
        }
    }


    @OnClick({R.id.img_back, R.id.search_iv, R.id.iv_add, R.id.delete_iv, R.id.comment_send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_send_iv:
                String comnent = commentEt.getText().toString();
                // Blank input shows a toast and sends nothing.
                if (!TextUtils.isEmpty(comnent)) {
                    showDialog("加载中..");
                    // Uses the post id and row position stored by showCommentLayout. Hiding the
                    // keyboard then triggers keyBoardHide, which closes the comment bar.
                    mPresenter.toComments(getActivity(), currentLifeId, comnent, commentShowPosition);
                    hideSoftKeyboard(getActivity());
                } else {
                    MyUtils.showCenterToast(getActivity(), "请输入评论！");
                }
                break;
            case R.id.img_back://后退浏览器
                // Steps back through the WebView's history, and does nothing when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.search_iv://搜索
                hideShowKeyboard();
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_add://加号
                // Publishing requires a stored user token, the same check used for likes and
                // comments.
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                Intent intentAdd = new Intent(getActivity(), CircleFriendsActivity.class);
                startActivity(intentAdd);
                break;
            case R.id.delete_iv://删除
                // Clearing the text fires the TextWatcher, which reloads page 1 without a search
                // term.
                searchTextEt.setText("");
                break;
        }

    }

    /**
     * 自定义隐藏软键盘的方法
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Uses the focused view's window token. If nothing has focus, the keyboard is left as it
        // is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private int currentShowPosition = -1;
    private int commentShowPosition = -1;//回复显示的位置
    private int isShowPosition = 0;

    /**
     * The id of the post being commented on, set together with commentShowPosition when the
     * comment bar opens.
     */
    private String currentLifeId;

    //显示评论布局
    public void showCommentLayout(int position, String lifeId) {
        commentShowPosition = position;
        currentLifeId = lifeId;
        commentLayout.setVisibility(View.VISIBLE);
        // The box is cleared before focusing, because gettoCommentsSuccess later reads the sent
        // text from it.
        commentEt.setText("");
        commentEt.requestFocus();
        final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it opens for the comment box.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                flLayout.setVisibility(View.VISIBLE);
                WMXTMainActivity activity = (WMXTMainActivity) getActivity();
                if (activity != null)
                    activity.setTabVis(false);

            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                // Whenever the keyboard closes, any open comment bar is closed too and the tabs
                // are shown again.
                commentGone();
                flLayout.setVisibility(View.GONE);
                WMXTMainActivity activity = (WMXTMainActivity) getActivity();
                if (activity != null)
                    activity.setTabVis(true);
            }
        });
    }

    public void commentGone() {
        // Acts only while the bar is visible. Focus is moved to the layout before hiding, so the
        // keyboard is hidden from a window token that is still focused.
        if (commentLayout.getVisibility() == View.VISIBLE) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean active = manager.isActive(commentEt);
            if (active) {
                commentLayout.requestFocus();
                //隐藏键盘
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            commentLayout.setVisibility(View.GONE);
        }
    }

    //测量View在Y轴上的位置
    private int getCoordinateY(View view) {
        // getLocationOnScreen fills the array with x then y, so index 1 is the on-screen Y
        // coordinate.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }


    /**
     * 隐藏软键盘
     */
    public void hideShowKeyboard() {
        KeyBoardUtil.hideKeyBoard(getActivity());
    }

}
