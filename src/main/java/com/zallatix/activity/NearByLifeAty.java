/*
 * Shows a paged feed of nearby life posts under a banner and the user's own header, and lets the
 * user filter by type, search by text, like, comment, delete and phone a poster. Requests go out
 * through UserService, and each result comes back as a numbered message to the mCallBack set in
 * initData. That callback reads the payload from GlobalVarible and updates showData, the list the
 * feed adapter draws. Paging state (currentPage, hasNext) is shared by pull-to-refresh, the search
 * box and newDataRec, with ten items per page. Like and comment actions first store the target row
 * in currentShowPosition and currentLifeId, and the later callback message applies the change to
 * that row.
 */
package com.zallatix.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.com.generalfw.lib.CircleImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.adapter.NearbyListAdapter;
import com.zallatix.adapter.TypeAdapter;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.bean.ResponseLifeParamBean;
import com.zallatix.bean.ResponseNearLifeBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.webinteration.BrowserActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 同城生活圈
 */
public class NearByLifeAty extends NRBBaseAty {
    /**
     * Each field marked click = true has a matching case in widgetClick.
     */
    @BindView(id = R.id.type_layout, click = true)
    public LinearLayout type_layout;
    @BindView(id = R.id.type_tv)
    public TextView type_tv;
    @BindView(id = R.id.type_select_lv)
    public ListView type_select_lv;
    @BindView(id = R.id.type_select_layout)
    public LinearLayout type_select_layout;
    @BindView(id = R.id.tv_message_no)
    public TextView tv_message_no;
    @BindView(id = R.id.lv_life)
    public PullToRefreshListView lv_life;
    @BindView(id = R.id.bottom_menu_tasklist_img)
    public ImageView bottom_menu_tasklist_img;
    @BindView(id = R.id.bottom_menu_tasklist_tv)
    public TextView bottom_menu_tasklist_tv;
    @BindView(id = R.id.search_text_et)
    public EditText search_text_et;
    @BindView(id = R.id.comment_et)
    public EditText comment_et;
    @BindView(id = R.id.comment_layout)
    public LinearLayout comment_layout;

    /**
     * These four views live in the list header inflated in initWidget, so they are looked up from
     * that header rather than bound from the activity layout.
     */
    private ImageView approve_iv;
    private Banner banner;
    private CircleImageView imageview_topuserhead;
    private TextView tv_username;

    @BindView(id = R.id.title_left, click = true)
    public LinearLayout title_left;
    @BindView(id = R.id.title_right, click = true)
    public RelativeLayout title_right;
    @BindView(id = R.id.bottom_menu_tohelp, click = true)
    public LinearLayout bottom_menu_tohelp;
    @BindView(id = R.id.bottom_menu_forhelp, click = true)
    public LinearLayout bottom_menu_forhelp;
    @BindView(id = R.id.bottom_menu_my, click = true)
    public LinearLayout bottom_menu_my;
    @BindView(id = R.id.bottom_menu_tasklist, click = true)
    public LinearLayout bottom_menu_tasklist;
    @BindView(id = R.id.fast_releas_iv, click = true)
    public ImageView fast_releas_iv;
    @BindView(id = R.id.search_iv, click = true)
    public ImageView search_iv;
    @BindView(id = R.id.comment_send_iv, click = true)
    public ImageView comment_send_iv;

    private TypeAdapter typeAdapter;
    private NearbyListAdapter adapter;

    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * This list is replaced wholesale when the type list arrives. initTypeListView must then run
     * again, because the TypeAdapter was constructed with the earlier list object.
     */
    private List<ResponseLifeParamBean.TypeInfo> typeData = new ArrayList<>();
    /**
     * One-based page number. Every request asks for 10 items, so page n covers showData indices
     * (n-1)*10 to n*10-1.
     */
    private int currentPage = 1;
    private boolean isFirst = true;
    /**
     * Holds all loaded pages in display order. newDataRec appends to it and skips ids that are
     * already present.
     */
    private List<ResponseNearLifeBean.NearLifeInfo> showData = new ArrayList<>();
    /**
     * Set on each pull-up. It is true when the loaded rows exactly fill the pages so far, and
     * false when the last page was short and will be reloaded in place.
     */
    private boolean hasNext = true;
    /**
     * Row index and post id of the item being liked or commented on. They are stored before the
     * request so the matching callback message can update that row, and any newer action
     * overwrites them.
     */
    private int currentShowPosition;
    private String currentLifeId;
    /**
     * Direction of the pending like request, read by refreshAdapter to add or remove one like.
     */
    private boolean isAppraise;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2014;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
        setRootViewResId(R.layout.aty_nearby);
        setmBottomNavigation(BottomNavigation.ALL);
        // 关闭左右滑退出
        setIsSwip(false);
        super.onCreate(savedInstanceState);
        // The type list is requested only when a location fix already exists. Its reply arrives as
        // message 912.
        AMapLocation loction = GPSService.getInstance().getCurrentLoctionMsg();
        if (loction != null) {
            UserService.getNearLifeParam(loction.getLongitude(), loction.getLatitude());
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        type_layout.setVisibility(View.GONE);
        // USAGE_TYPE "1" selects campus mode, which also makes getLifeList query by school instead
        // of by location.
        if ("1".equals(GlobalVarible.USAGE_TYPE)) {
            bottom_menu_tasklist_tv.setText(getResources().getString(R.string.nearlife_school));
        } else {
            bottom_menu_tasklist_tv.setText(getResources().getString(R.string.nearlife));
        }
        comment_layout.setVisibility(View.GONE);
        // initTypeListView builds the type adapter over typeData, which is still empty at this
        // point.
        initListView();
        initTypeListView();
        search_text_et.addTextChangedListener(textWatcher);
        //获取ListView头布局对象
        View mLinearLayout = LayoutInflater.from(this).inflate(R.layout.life_top_item, null);
        //通过mLinearLayout获得ListView头布局中的控件
        lv_life.getRefreshableView().addHeaderView(mLinearLayout);
        // Header views must be found through the inflated header, since they are not part of the
        // activity layout.
        banner = (Banner) mLinearLayout.findViewById(R.id.top_ad);

        imageview_topuserhead = (CircleImageView) mLinearLayout.findViewById(R.id.imageview_topuserhead);
        tv_username = (TextView) mLinearLayout.findViewById(R.id.tv_username);
        approve_iv = (ImageView) mLinearLayout.findViewById(R.id.approve_iv);

        // User header fields are filled only when present, and the layout defaults stay otherwise.
        if (!StringUtils.isEmpty(GlobalVarible.UserInfo.imgUrl)) {
            GlobalVarible.kjb.display(imageview_topuserhead, GlobalVarible.UserInfo.imgUrl);
        }
        imageview_topuserhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (!StringUtils.isEmpty(GlobalVarible.UserInfo.nickname))
            tv_username.setText(GlobalVarible.UserInfo.nickname);
        if (!StringUtils.isEmpty(GlobalVarible.UserInfo.idCertifyStatus)) {
            // Certification status 2 or 3 hides the badge, and any other number shows it. A
            // non-numeric value makes Integer.valueOf throw, and an empty one leaves visibility
            // unchanged.
            int state = Integer.valueOf(GlobalVarible.UserInfo.idCertifyStatus);
            if (state == 2 || state == 3) {
                approve_iv.setVisibility(View.INVISIBLE);
            } else {
                approve_iv.setVisibility(View.VISIBLE);
            }
        }

        // The shared image loader is initialised here, before the banner uses it in initTopAd.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        imageLoader.init(config);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes GlobalVarible.nearlifeAdvertisings directly. This lines up
                // because initTopAd builds the banner images from that same list in the same
                // order. Links that are empty or "NA" do nothing, and others open in
                // BrowserActivity.
                if (GlobalVarible.nearlifeAdvertisings.size() != 0 && !StringUtils.isEmpty(GlobalVarible.nearlifeAdvertisings.get(position).adurl) && !"NA".equals(GlobalVarible.nearlifeAdvertisings.get(position).adurl)) {
                    Intent intent = new Intent(NearByLifeAty.this, BrowserActivity.class);
                    intent.putExtra("param_url", Utils.getStringUrl(GlobalVarible.nearlifeAdvertisings.get(position).adurl));
                    intent.putExtra("param_id", "zhxt");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the comment box for one row. It remembers the row's position and id for the send
     * button and for message 915, clears the old text and focuses the field. toggleSoftInput flips
     * the keyboard, so it shows the keyboard when it is hidden.
     */
    public void showCommentLayout(int currentShowPosition, String currentLifeId) {
        this.currentShowPosition = currentShowPosition;
        this.currentLifeId = currentLifeId;
        comment_layout.setVisibility(View.VISIBLE);
        comment_et.setText("");
        comment_et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initListView() {
        lv_life.setAdapter(adapter);
        // Mode BOTH enables pulling down to reload from page 1 and pulling up to load further
        // pages.
        lv_life.setMode(PullToRefreshBase.Mode.BOTH);
        lv_life.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With 10 rows loaded on page 1, 10 == 1*10, so currentPage becomes 2 and the next
                // page is fetched. With 17 rows while on page 2, 17 != 20, so hasNext turns false
                // and page 2 is fetched again. newDataRec then drops rows 10 to 16 before
                // re-adding the fresh page.
                if (showData.size() == currentPage * 10) {
                    currentPage++;
                    hasNext = true;
                } else {
                    hasNext = false;
                }
                refreshData();
            }
        });
    }

    /**
     * The count shown in the row changes only when success message 520 arrives and calls
     * refreshAdapter.
     */
    public void appraiseOrCancel(int position, String id, boolean isAppraising) {
        this.currentShowPosition = position;
        this.currentLifeId = id;
        this.isAppraise = isAppraising;
        // 添加点赞或取消点赞
        UserService.addAppraise(id, isAppraising);
    }

    public void refreshAdapter() {
        // Updates, in place, the row stored by appraiseOrCancel. It adds or removes one like, sets
        // isappraise to 1 or 0, then redraws.
        ResponseNearLifeBean.NearLifeInfo lifeInfo = showData.get(currentShowPosition);
        if (isAppraise) {
            lifeInfo.appraisecount++;
            lifeInfo.isappraise = 1;
        } else {
            lifeInfo.appraisecount--;
            lifeInfo.isappraise = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Number from the last call attempt, kept so the call can be placed once the permission prompt
     * returns.
     */
    private String currentPhone = "";

    /**
     * Places a direct call with ACTION_CALL. Without CALL_PHONE it asks for the permission and
     * returns, and the call is retried in onRequestPermissionsResult. Any exception shows a
     * failure toast.
     */
    public void call(String phone) {
        currentPhone = phone;
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //申请CALL_PHONE权限
                ActivityCompat.requestPermissions(NearByLifeAty.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            toast("拨打电话失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission state is read again instead of using grantResults. A denial ends
        // silently, and a grant dials currentPhone.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentPhone));
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            } catch (Exception e) {
                toast("拨打电话失败");
            }
        }
    }

    private void initTypeListView() {
        typeAdapter = new TypeAdapter(this, typeData);
        type_select_lv.setAdapter(typeAdapter);
        type_select_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the all entry and clears currentType. Any other position p maps to
                // typeData.get(p - 1), so position 3 selects the third type. The list is then
                // refetched at the current page and the popup closed.
                if (position == 0) {
                    type_tv.setText("全部");
                    currentType = "";
                } else {
                    type_tv.setText(typeData.get(position - 1).name);
                    currentType = typeData.get(position - 1).name;
                }
                getLifeList(currentPage);
                type_select_layout.setVisibility(View.GONE);
            }
        });
    }

    private void newDataRec(List<ResponseNearLifeBean.NearLifeInfo> data) {
        // Ends the refresh spinner for either pull direction before merging the results.
        lv_life.onRefreshComplete();
        // Page 1 replaces everything. A repeated short page (hasNext false) first removes its old
        // rows from index (currentPage-1)*10 to the end so they can be replaced; for page 2 that
        // drops index 10 onward.
        if (currentPage == 1) {
            showData.clear();
        } else if (!hasNext) {
            for (int i = showData.size() - 1; i >= (currentPage - 1) * 10; i--) {
                showData.remove(i);
            }
        }
        // An empty page undoes the page advance: an empty reply for page 3 sets currentPage back
        // to 2. It never goes below 1.
        if (data.size() == 0) {
            adapter.notifyDataSetChanged();
            currentPage--;
            if (currentPage < 1) {
                currentPage = 1;
            }
        } else {
            // Each new item is added only if no loaded row has the same id, so overlapping pages
            // do not duplicate rows. The check scans all of showData for every incoming item.
            for (int i = 0; i < data.size(); i++) {
                boolean isUnique = true;
                for (int j = 0; j < showData.size(); j++) {
                    if (data.get(i).id.equals(showData.get(j).id)) {
                        isUnique = false;
                    }
                }
                if (isUnique) {
                    showData.add(data.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshData() {
        // Asks the runtime to collect garbage before fetching. The request itself is the same as
        // getLifeList.
        System.gc();
        getLifeList(currentPage);
    }

    @Override
    public void initData() {
        super.initData();
        // Replies from UserService arrive here as numbered messages, and each case reads its data
        // from GlobalVarible.
        mCallBack = new HanderCallBack() {

            @Override
            public void onReciveMessage(int hand_order) {
                switch (hand_order) {
                    // 分类列表返回
                    case 912:
                        // typeData now points at the shared list. The type adapter is rebuilt over
                        // it, and the list view setup runs again.
                        typeData = GlobalVarible.lifeTypeList;
                        initTypeListView();
                        initListView();
                        break;
                    // 生活圈列表返回
                    case 914:
                        newDataRec(GlobalVarible.lifeListInfos);
                        break;
                    // 评论发表成功
                    case 915:
                        commentGone();
                        // Uses the row stored by showCommentLayout and reads the text back from
                        // comment_et, which commentGone hides but does not clear. The new comment
                        // goes first, with only its content and the user's nickname set.
                        ResponseNearLifeBean.NearLifeInfo item = showData.get(currentShowPosition);
                        ResponseNearLifeBean.CommentInfo mCommentInfoBean = new ResponseNearLifeBean.CommentInfo();
                        mCommentInfoBean.content = comment_et.getText().toString();
                        mCommentInfoBean.username = GlobalVarible.UserInfo.nickname;
                        item.commentlist.add(0, mCommentInfoBean);
                        adapter.notifyDataSetChanged();
                        break;
                    // 删除成功
                    case 916:
                        // Removes only the first row whose id matches
                        // GlobalVarible.currentDeleteId. If nothing matches, the list is
                        // unchanged.
                        for (int i = 0; i < showData.size(); i++) {
                            if (showData.get(i).id.equals(GlobalVarible.currentDeleteId)) {
                                showData.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    // 点赞或取消点赞成功
                    case 520:
                        refreshAdapter();
                        break;
                    // 登录失效
                    case 401:
                        // Logging out and moving to LoginAty happen in the cancel callback, while
                        // the ok callback does nothing.
                        new CommonDialog(NearByLifeAty.this, "提示信息", "登陆失效，请重新登录！",
                                null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickOk() {

                            }

                            @Override
                            public void OnCommonDialogClickCancel() {
                                AppInit.loginOutUserInfo();
                                AppContext.getCurrentActivity().skipActivity(AppContext.getCurrentActivity(), LoginAty.class);
                            }
                        }).showAtLocation(NearByLifeAty.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                        break;

                    // 广告返回
                    case 1464:
                        initTopAd();
                        break;
                    // 未读消息数
                    case 153:
                        // A count of zero hides the badge with INVISIBLE, which keeps its space in
                        // the layout.
                        if (StaticVarible.unreadMsgNo == 0) {
                            tv_message_no.setVisibility(View.INVISIBLE);
                        } else {
                            tv_message_no.setVisibility(View.VISIBLE);
                            tv_message_no.setText(StaticVarible.unreadMsgNo + "");
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Bottom menu items open their screens through showActivity, and tapping the life tab
        // opens this activity again.
        switch (v.getId()) {
            case R.id.bottom_menu_tohelp:
                showActivity(this, TaskListAty.class);
                break;
            case R.id.bottom_menu_forhelp:
                showActivity(this, ToHelpAty.class);
                break;
            case R.id.bottom_menu_tasklist:
                showActivity(this, NearByLifeAty.class);
                break;
            case R.id.bottom_menu_my:
                showActivity(this, MyAty.class);
                break;
            case R.id.fast_releas_iv:
                showActivity(this, FastReleaseAty.class);
                break;
            case R.id.title_left:
                this.onBackPressed();
                break;
            case R.id.title_right:
                showActivity(this, ForLifeAty.class);
                break;
            case R.id.search_iv:
                // The search button toggles. While searching it clears the title and the text;
                // otherwise it takes the typed text as the title. Clearing with setText also fires
                // the text watcher, which requests page 1.
                if (isSearching) {
                    search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
                    title = "";
                    search_text_et.setText("");
                } else {
                    title = search_text_et.getText().toString();
                    search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_delete));
                }
                // isSearching is recomputed from title, so a tap with an empty box stays out of
                // search mode and keeps the search icon logic consistent.
                isSearching = !StringUtils.isEmpty(title);
                getLifeList(currentPage);
                break;
            case R.id.type_layout:
                if(type_select_layout.getVisibility() == View.VISIBLE){
                    type_select_layout.setVisibility(View.GONE);
                }else{
                    type_select_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.comment_send_iv:
                // The comment is sent for the row chosen in showCommentLayout, and success arrives
                // as message 915.
                String comment = comment_et.getText().toString();
                // 发表评论
                UserService.createComments(currentLifeId, comment);
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change to the search text sets title and searching mode and requests the list
            // right away from the first page.
            title = search_text_et.getText().toString();
            // The button icon follows the text: the delete icon while text is present, the search
            // icon when the box is empty.
            if (!StringUtils.isEmpty(title)) {
                isSearching = true;
                search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_delete));
            } else {
                isSearching = false;
                search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
            }
            // Paging restarts at 1 so newDataRec replaces the list with the filtered results.
            currentPage = 1;
            getLifeList(currentPage);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Builds the banner from the cached ad list. Its order matches the positions used by the
     * banner click handler.
     */
    private void initTopAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        List<String> images = new ArrayList<>();
        for (ResponseGetAdvertisingsBean.GetAdvertisingsInfo item : GlobalVarible.nearlifeAdvertisings) {
            images.add(item.adimageurl);
        }

        DisplayMetrics outmetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outmetrics);
        int currWidth = outmetrics.widthPixels;
        // The banner spans the screen width with a height of 0.4 of it, so 1080 px wide gives 432
        // px tall. It advances every 2000 ms.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(currWidth, (int) (currWidth * 0.4));
        banner.setLayoutParams(params);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(2000);
        banner.setImages(images)
                .setImageLoader(new com.youth.banner.loader.ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Banner images are loaded through the shared image loader that initWidget
                        // initialised.
                        imageLoader.displayImage(String.valueOf(path), imageView);
                    }
                }).start();
    }

    @Override
    public void initBottomNavagation() {
        // Highlights the life tab in the bottom bar.
        bottom_menu_tasklist_img.setImageResource(R.drawable.bar_icon03_active);
        bottom_menu_tasklist_tv.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        }
        // Each resume refetches the current page. Ads come from the cache when present; otherwise
        // they are requested, and message 1464 draws them.
        getLifeList(currentPage);
        if (GlobalVarible.nearlifeAdvertisings.size() > 0) {
            initTopAd();
        } else {
            UserService.getAdvertisings(GlobalVarible.mainAreaId, GlobalVarible.pyqHead);
        }
    }

    /**
     * Filter state sent with each location-based list request: the type name, empty for all, and
     * the search title.
     */
    private String currentType = "";
    private String title = "";
    private boolean isSearching = false;

    /**
     * The parameter shadows the field currentPage. Campus mode queries by school id and sends
     * nothing when no campus is set. Otherwise a missing location returns without a request.
     */
    private void getLifeList(int currentPage) {
        if ("1".equals(GlobalVarible.USAGE_TYPE)) {
            if (GlobalVarible.campusInfo != null) {
                UserService.getCampusNearLife(GlobalVarible.campusInfo.schoolId, currentPage, 10);
            }
        } else {
            AMapLocation loction = GPSService.getInstance().getCurrentLoctionMsg();
            if (loction == null)
                return;
            double lon = loction.getLongitude();
            double lat = loction.getLatitude();
            // Both coordinates below 10 count as no usable fix, and message 100 is posted to
            // mHandler after 200 ms.
            if (lon < 10 && lat < 10) {
                // 定位尚未就绪，稍后重试
                mHandler.sendEmptyMessageDelayed(100, 200L);
            } else {
                // Only the first page stamps GlobalVarible.getLifeTime with the current time.
                if (currentPage == 1)
                    GlobalVarible.getLifeTime = DateTimeUtil.getCurrDateTimeStr();
                // This page size of 10 is the same 10 used by the paging arithmetic in
                // initListView and newDataRec.
                UserService.lifeListInfo((float) lon, (float) lat, currentPage, 10, currentType, title);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the type popup and the comment box. The keyboard is dismissed only while comment_et is
     * active. Focus moves to comment_layout first, and the window token of whatever view then has
     * focus is passed to hideSoftInputFromWindow.
     */
    public void commentGone() {
        if (type_select_layout.getVisibility() == View.VISIBLE) {
            type_select_layout.setVisibility(View.GONE);
        }
        if (comment_layout.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive(comment_et)) {
                //隐藏软键盘 关键两句
                comment_layout.requestFocus();
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            comment_layout.setVisibility(View.GONE);
        }
    }

}
