/*
 * Shows a pull-to-refresh list of nearby posts, with an advertising banner and user header, a type
 * filter, a search box and an inline comment box. Each user action resets or advances the paging
 * state and calls getLifeList, which sends a UserService request built from currentPage,
 * currentType and title. Public methods such as newDataRec, createComment, refreshAdapter and
 * deleteLife then apply results to showData and refresh the adapter. Appraise and comment actions
 * first record currentShowPosition and currentLifeId, so the matching follow-up method must run
 * after them. onAttach must run before onCreateView, because the host activity stored there is
 * used throughout.
 */
package com.zallatix.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zallatix.activity.ForLifeAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.adapter.NearbyListAdapter;
import com.zallatix.adapter.TypeAdapter;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.bean.ResponseLifeParamBean;
import com.zallatix.bean.ResponseNearLifeBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.webinteration.BrowserActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.utils.StringUtils;

public class NearByFragment extends Fragment implements XTMainAty.onReciveDataListener, View.OnClickListener {
    public RelativeLayout title_right;
    public LinearLayout title_left;
    public PullToRefreshListView lv_life;
    public LinearLayout comment_layout;
    XTMainAty creditManagerAty;
    public EditText comment_et;
    public ImageView comment_send_iv;
    public ListView type_select_lv;
    public LinearLayout type_select_layout;
    public LinearLayout type_layout;
    public TextView type_tv;
    public EditText search_text_et;
    public ImageView search_iv;

    public Banner banner;
    public RelativeLayout layout_all;
    public CircleImageView imageview_topuserhead;
    public TextView tv_username;
    public ImageView approve_iv;

    private TypeAdapter typeAdapter;
    private NearbyListAdapter adapter;
    private List<ResponseLifeParamBean.TypeInfo> typeData = new ArrayList<>();
    private int currentPage = 1;
    private List<ResponseNearLifeBean.NearLifeInfo> showData = new ArrayList<>();
    private boolean hasNext = true;
    private String currentType = "";
    private String title = "";
    private boolean isSearching = false;
    private boolean isAppraise;
    private String currentLifeId;
    private int currentShowPosition;
    ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an XTMainAty; registering as a listener ties this
        // fragment to that activity's data callbacks.
        creditManagerAty = (XTMainAty) activity;
        creditManagerAty.addListener(this);
    }

    /**
     * Saves the row position, post id and direction so that refreshAdapter can later update that
     * same row once the appraise request has been sent.
     */
    public void appraiseOrCancel(int position, String lifeid, boolean isAppraise){
        currentShowPosition = position;
        currentLifeId = lifeid;
        this.isAppraise = isAppraise;
        UserService.addAppraise(lifeid,isAppraise);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before the two setVisibility calls and the list setup below, because
        // those use the views it looks up.
        View v = inflater.inflate(R.layout.fragment_nearby, container, false);
        initView(v);
        type_layout.setVisibility(View.GONE);
        comment_layout.setVisibility(View.GONE);
        initListView();
        initTypeListView();
        search_text_et.addTextChangedListener(textWatcher);
        AMapLocation currentLoctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
        // Type parameters are requested only when a location fix already exists; without one, the
        // type list keeps whatever typeData currently holds.
        if(null != currentLoctionMsg){
            UserService.getNearLifeParam(currentLoctionMsg.getLongitude(),currentLoctionMsg.getLatitude());
        }
        return v;
    }


    private void initView(View v) {
        title_right = (RelativeLayout) v.findViewById(R.id.title_right);
        title_left = (LinearLayout) v.findViewById(R.id.title_left);
        lv_life = (PullToRefreshListView) v.findViewById(R.id.lv_life);
        comment_layout = (LinearLayout) v.findViewById(R.id.comment_layout);
        comment_et = (EditText) v.findViewById(R.id.comment_et);
        comment_send_iv = (ImageView) v.findViewById(R.id.comment_send_iv);
        type_select_lv = (ListView) v.findViewById(R.id.type_select_lv);
        type_select_layout = (LinearLayout) v.findViewById(R.id.type_select_layout);
        type_layout = (LinearLayout) v.findViewById(R.id.type_layout);
        type_tv = (TextView) v.findViewById(R.id.type_tv);
        search_text_et = (EditText) v.findViewById(R.id.search_text_et);
        search_iv = (ImageView) v.findViewById(R.id.search_iv);


        // Five controls share myClickListener, which tells them apart by view id.
        title_right.setOnClickListener(myClickListener);
        title_left.setOnClickListener(myClickListener);
        comment_send_iv.setOnClickListener(myClickListener);
        type_layout.setOnClickListener(myClickListener);
        search_iv.setOnClickListener(myClickListener);
    }

    private void initListView(){
        //轮播广告
        View head_view = LayoutInflater.from(creditManagerAty).inflate(R.layout.life_top_item, null);
        // The banner and user header are a list header row rather than a separate layout, so they
        // scroll with the posts and add one to every list position.
        lv_life.getRefreshableView().addHeaderView(head_view);

        banner = (Banner) head_view.findViewById(R.id.top_ad);
        layout_all = (RelativeLayout) head_view.findViewById(R.id.layout_all);
        imageview_topuserhead = (CircleImageView) head_view.findViewById(R.id.imageview_topuserhead);
        tv_username = (TextView) head_view.findViewById(R.id.tv_username);
        approve_iv = (ImageView) head_view.findViewById(R.id.approve_iv);

        if (!StringUtils.isEmpty(GlobalVarible.UserInfo.imgUrl)) {
            GlobalVarible.kjb.display(imageview_topuserhead, GlobalVarible.UserInfo.imgUrl);
        }
        imageview_topuserhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (!StringUtils.isEmpty(GlobalVarible.UserInfo.nickname)) {
            tv_username.setText(GlobalVarible.UserInfo.nickname);
        }

        // The status is parsed as an integer. Status 2 or 3 hides the badge, any other number
        // shows it, and an empty status leaves the layout's default visibility.
        if (!StringUtils.isEmpty(GlobalVarible.UserInfo.idCertifyStatus)) {
            int isAttted = Integer.valueOf(GlobalVarible.UserInfo.idCertifyStatus);
            if (isAttted == 2 || isAttted == 3){
                approve_iv.setVisibility(View.INVISIBLE);
            }else{
                approve_iv.setVisibility(View.VISIBLE);
            }
        }

        // The image loader must be initialised before initTopAd's banner loader calls displayImage
        // on it.
        imageLoader.init(ImageLoaderConfiguration.createDefault(creditManagerAty ));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps are ignored when no ads are cached, or when the tapped ad's URL is empty or
                // the literal "NA". Otherwise the URL is passed through Utils.getStringUrl and
                // opened in BrowserActivity.
                if(GlobalVarible.nearlifeAdvertisings.size()==0||StringUtils.isEmpty(GlobalVarible.nearlifeAdvertisings.get(position).adurl)||"NA".equals(GlobalVarible.nearlifeAdvertisings.get(position).adurl)){
                    return;
                }
                Intent intent = new Intent(creditManagerAty, BrowserActivity.class);
                intent.putExtra("param_url", Utils.getStringUrl(GlobalVarible.nearlifeAdvertisings.get(position).adurl));
                intent.putExtra("param_id", "zhxt");
                startActivity(intent);
            }
        });


        adapter = new NearbyListAdapter(creditManagerAty, showData);
        lv_life.setAdapter(adapter);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        lv_life.setMode(PullToRefreshBase.Mode.BOTH);
        lv_life.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pages hold 10 items, so a full list means the last page was complete and the
                // next page is requested. Example: currentPage 2 with 20 items moves to page 3.
                // With 14 items, hasNext becomes false and page 2 is fetched again, so newDataRec
                // can replace its partial tail.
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

    private void initTypeListView(){
        typeAdapter = new TypeAdapter(creditManagerAty, typeData);
        type_select_lv.setAdapter(typeAdapter);
        type_select_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "all" entry and clears the filter, so the rows after it are offset
                // by one from typeData; row 3 maps to typeData[2].
                if(position ==0){
                    type_tv.setText("全部");
                    currentType = "";
                }else{
                    type_tv.setText(typeData.get(position-1).name);
                    currentType = typeData.get(position-1).name;
                }
                // A filter change always restarts from page 1, so newDataRec clears the old list
                // instead of merging into it.
                currentPage = 1;
                getLifeList(currentPage);
                type_select_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every keystroke restarts the query at page 1 with the new text. The search icon becomes a
     * delete icon while text is present.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            title = search_text_et.getText().toString();
            if (!StringUtils.isEmpty(title)) {
                isSearching = true;
                search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_delete));
            }else{
                isSearching = false;
                search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
            }
            currentPage = 1;
            getLifeList(currentPage);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Records which row and post the comment belongs to; createComment and the send button rely on
     * these values.
     */
    public void showCommentLayout(int position, String lifeid){
        currentShowPosition = position;
        currentLifeId = lifeid;
        comment_layout.setVisibility(View.VISIBLE);
        comment_et.setText("");
        comment_et.requestFocus();
        InputMethodManager imm = (InputMethodManager) creditManagerAty.getSystemService(Context.INPUT_METHOD_SERVICE);
        //切换输入法显示
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void commentGone(){
        if(type_select_layout.getVisibility() == View.VISIBLE){
            type_select_layout.setVisibility(View.GONE);
        }
        // Focus moves to the layout before the keyboard is hidden through the current focus's
        // window token. The layout itself is hidden whether or not the keyboard was active.
        if (comment_layout.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) creditManagerAty.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive(comment_et)) {
                comment_layout.requestFocus();
                imm.hideSoftInputFromWindow(creditManagerAty.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            comment_layout.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.comment_send_iv:
                    // The send button passes the text to UserService only; the list is updated
                    // locally later, by createComment.
                    String comment = comment_et.getText().toString();
                    UserService.createComments(currentLifeId,comment);
                    break;
                case R.id.title_right:
                    creditManagerAty.showActivity(creditManagerAty, ForLifeAty.class);
                    break;
                case R.id.title_left:
                    creditManagerAty.onBackPressed();
                    break;
                case R.id.type_layout:
                    if(type_select_layout.getVisibility() == View.VISIBLE){
                        type_select_layout.setVisibility(View.GONE);
                    }else{
                        type_select_layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.search_iv:
                    // When searching, clearing the text fires textWatcher, which resets
                    // isSearching, restores the search icon and reloads page 1. The else branch
                    // runs the search on the current page with the typed text.
                    if(isSearching){
                        search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
                        title = "";
                        search_text_et.setText("");
                    }else{
                        title = search_text_et.getText().toString();
                        search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_delete));
                        isSearching = true;
                        getLifeList(currentPage);
                    }
                    break;
            }
        }
    };

    /**
     * commentGone hides the box but leaves comment_et's text, so the new comment is read after it.
     * The comment is built locally with the user's nickname and inserted first in the row chosen
     * by showCommentLayout.
     */
    public void createComment(){
        commentGone();
        ResponseNearLifeBean.NearLifeInfo item = showData.get(currentShowPosition);
        ResponseNearLifeBean.CommentInfo commentInfo = new ResponseNearLifeBean.CommentInfo();
        commentInfo.content = comment_et.getText().toString();
        commentInfo.username = GlobalVarible.UserInfo.nickname;
        item.commentlist.add(0,commentInfo);
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies the direction saved by appraiseOrCancel: true adds one to the count and sets
     * isappraise to 1, false subtracts one and sets it to 0.
     */
    public void refreshAdapter(){
        ResponseNearLifeBean.NearLifeInfo item = showData.get(currentShowPosition);
        if(isAppraise){
            item.appraisecount = item.appraisecount +1;
            item.isappraise = 1;
        }else{
            item.appraisecount = item.appraisecount -1;
            item.isappraise = 0;
        }
        adapter.notifyDataSetChanged();
    }

    public void deleteLife(){
        // Only the first post whose id matches GlobalVarible.currentDeleteId is removed; if none
        // matches, the list is unchanged but still refreshed.
        for(int i=0;i<showData.size();i++){
            if(showData.get(i).id.equals(GlobalVarible.currentDeleteId)){
                showData.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void newDataRec(List<ResponseNearLifeBean.NearLifeInfo> list){
        lv_life.onRefreshComplete();
        // Page 1 replaces everything. For a later page with hasNext false, items from index
        // (currentPage-1)*10 onward are dropped first. Example: page 2 with 14 items removes
        // indices 13 down to 10, keeping 10, before the re-fetched page is appended.
        if(currentPage == 1){
            showData.clear();
        }else{
            if(!hasNext){
                for(int i=showData.size()-1;i>=(currentPage-1)*10;i--){
                    showData.remove(i);
                }
            }
        }
        // An empty page steps currentPage back, never below 1, so the next pull-up asks for that
        // page again rather than one past the end.
        if(list.size() == 0){
            adapter.notifyDataSetChanged();
            currentPage--;
            if(currentPage <1){
                currentPage = 1;
            }
        }else{
            // New items are appended only when no shown item has the same id, which avoids
            // duplicates when a page is fetched again or pages overlap.
            for(int i=0;i<list.size();i++){
                boolean hasShow = false;
                for(int j=0;j<showData.size();j++){
                    if(list.get(i).id.equals(showData.get(j).id)){
                        hasShow = true;
                    }
                }
                if(!hasShow){
                    showData.add(list.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshData() {
        // System.gc() is only a hint to the runtime; the reload happens either way.
        System.gc();
        getLifeList(currentPage);
    }

    public void getLifeList(int page){
        // When USAGE_TYPE is "1", posts are requested by school id, and nothing is sent if
        // campusInfo is null. Otherwise the current GPS fix is used, and nothing is sent if no fix
        // exists yet.
        if("1".equals(GlobalVarible.USAGE_TYPE)){
            if(GlobalVarible.campusInfo != null){
                UserService.getCampusNearLife(GlobalVarible.campusInfo.schoolId, page, 10);
            }
        }else{
            AMapLocation amapLocation = GPSService.getInstance().getCurrentLoctionMsg();
            if(null != amapLocation){
                double longitude = amapLocation.getLongitude();
                double latitude = amapLocation.getLatitude();
                // A fix with both coordinates below 10 is not used for a query. Instead, message
                // 100 is posted to the activity's handler after 200 ms.
                if (longitude< 10&& latitude<10){
                    creditManagerAty.mHandler.sendEmptyMessageDelayed(100,200);
                }else{
                    // The request time is recorded only when starting from page 1. Coordinates are
                    // narrowed to float, and 10 is the same page size used by the paging checks.
                    if(page == 1){
                        GlobalVarible.getLifeTime = DateTimeUtil.getCurrDateTimeStr();
                    }
                    UserService.lifeListInfo((float)longitude, (float)latitude,page,10,currentType,title);
                }
            }
        }
    }

    @Override
    public void onReciveData(Message msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current page on every resume, so newDataRec merges into or replaces showData
        // depending on currentPage and hasNext.
        getLifeList(currentPage);
        // Cached ads are shown immediately; otherwise they are requested, and the banner stays
        // empty until initTopAd is called again.
        if (GlobalVarible.nearlifeAdvertisings.size()>0) {
            initTopAd();
        } else {
            UserService.getAdvertisings(GlobalVarible.mainAreaId, GlobalVarible.pyqHead);

        }

    }
    //初始化头部广告
    public void initTopAd() {
        List<String> imageList = new ArrayList<String>();
        for (ResponseGetAdvertisingsBean.GetAdvertisingsInfo str : GlobalVarible.nearlifeAdvertisings) {
            imageList.add(str.adimageurl);
        }
        DisplayMetrics dm2 = new DisplayMetrics();
        creditManagerAty.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        DisplayMetrics dm = new DisplayMetrics();
        creditManagerAty.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The banner fills the screen width at 40% of that height, for example 1080 px wide gives
        // 432 px high.
        int width = dm.widthPixels;
        int height = (int) (width * 0.4);
        banner.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        //头部高度
        float headHeight2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, creditManagerAty.getResources().getDisplayMetrics());
        layout_all.setLayoutParams(new LinearLayout.LayoutParams(width, height+(int)headHeight2));
        //设置Banner样式
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(2000);
        // Banner pages are loaded by the image loader initialised in initListView, with each path
        // passed as a string; pages turn every 2000 ms.
        banner.setImages(imageList).setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageLoader.displayImage(String.valueOf(path), imageView);
            }
        }).start();
    }
}
