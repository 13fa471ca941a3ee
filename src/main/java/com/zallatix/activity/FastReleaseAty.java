/*
 * Shows a picker where a business list on one side drives a grouped scene list on the other, with
 * a search box whose matches appear in an overlay list. Scene data comes from the scene lists in
 * GlobalVarible; when the current list is empty, initDate asks UserService to fetch it, and the
 * handler installed in initData rebuilds the lists when code 1053 arrives. Choosing a scene, from
 * search or the universal button, stores its id in GlobalVarible and requests its details; the
 * handler's 127 branch then opens ForHelpAty with that id and description. The listeners on both
 * lists share businessList, scenseMap and currentBusinessIndex, moving the type 1 mark from one
 * business to another.
 */
package com.zallatix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.adapter.BusinessAdapter;
import com.zallatix.adapter.ScenceAdapter;
import com.zallatix.adapter.ScenceListAdapter;
import com.zallatix.adapter.SearchScenceAdapter;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 闪电发布
 */
public class FastReleaseAty extends NRBBaseAty {

    @BindView(click = true, id = R.id.back_iv)
    public ImageView back_iv;
    @BindView(id = R.id.business_name_tv)
    public TextView business_name_tv;
    @BindView(click = true, id = R.id.bottom_menu_tasklist)
    public LinearLayout bottom_menu_tasklist;
    @BindView(click = true, id = R.id.bottom_menu_tohelp)
    public LinearLayout bottom_menu_tohelp;
    @BindView(click = true, id = R.id.bottom_menu_forhelp)
    public LinearLayout bottom_menu_forhelp;
    @BindView(click = true, id = R.id.bottom_menu_my)
    public LinearLayout bottom_menu_my;
    @BindView(id = R.id.tv_message_no)
    public TextView tv_message_no;
    @BindView(id = R.id.scencelist_lv)
    public ListView scencelist_lv;
    @BindView(id = R.id.businesslist_lv)
    public ListView businesslist_lv;
    @BindView(id = R.id.search_result_lv)
    public ListView search_result_lv;
    @BindView(click = true, id = R.id.search_iv)
    public ImageView search_iv;
    @BindView(id = R.id.bottom_menu_tasklist_tv)
    public TextView bottom_menu_tasklist_tv;
    @BindView(id = R.id.search_result_layout)
    public LinearLayout search_result_layout;
    /**
     * 万能发布button
     */
    @BindView(click = true, id = R.id.wanneng_scence_iv)
    public ImageView wanneng_scence_iv;

    /**
     * 搜索框
     */
    @BindView(id = R.id.search_text_et)
    public EditText search_text_et;

    private ScenceAdapter scenceAdapter;
    private BusinessAdapter businessAdapter;
    private SearchScenceAdapter searchScenceAdapter;
    private PopupWindow pop = null;
    private LinearLayout ll_popup;

    /**
     * Position in businessList of the highlighted business; -1 until initListView sets it to 0.
     * Every selection change clears type on this index before marking the new one.
     */
    public int currentBusinessIndex = -1;

    private float eventY;

    /**
     * Set by the BusinessAdapter callback and, when the business list stops scrolling, to whether
     * its first visible row is 0.
     */
    private boolean isScrollToTopScrollViewBottom = false;

    /**
     * Tracks whether the search overlay is showing; search_iv acts as a clear button while it is
     * true.
     */
    private boolean isSearching = false;

    /**
     * One representative scene per business. A LinkedList is used so the school_live entry can be
     * moved to the front with addFirst.
     */
    private LinkedList<ResponseScenseListBean.ScenseInfo> businessList = new LinkedList<>();

    private List<ResponseScenseListBean.ScenseInfo> campusBusinessList = new ArrayList<>();

    /**
     * Maps a businessid to that business's scenes; filled by initBusinessList and passed to
     * ScenceListAdapter together with businessList.
     */
    private Map<String, List<ResponseScenseListBean.ScenseInfo>> scenseMap = new HashMap<String, List<ResponseScenseListBean.ScenseInfo>>();

    /**
     * Replaced on every search. The item click handler reads this field, so it must stay the same
     * list the adapter was given.
     */
    private List<ResponseScenseListBean.ScenseInfo> searchResult = new ArrayList<ResponseScenseListBean.ScenseInfo>();

    public int firstPoint = 0;

    /**
     * Only configuration happens here; widget and handler setup happen in the initWidget and
     * initData overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(FastReleaseAty.this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
        setRootViewResId(R.layout.aty_fast_release);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setIsSwip(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * When no scenes are cached, it only sends the request and builds nothing. The lists are built
     * later, when the handler's 1053 branch calls initDate again.
     */
    private void initDate() {
        if (GlobalVarible.CurrentScenseList.size() == 0) {
            UserService.getSenseAll();
        } else {
            initBusinessList(GlobalVarible.USAGE_TYPE);
        }
    }

    /**
     * Marks every cached scene type 0 and addType 1, then keeps the first scene of each
     * businessid, with the school_live business moved to the front. Example: scenes A1(a), B1(b),
     * A2(a), S1(school_live) give [S1, A1, B1]. A2 is dropped as a duplicate id, and S1 is held
     * back and then added first.
     */
    private void initBusinessList(String type) {
        ResponseScenseListBean.ScenseInfo commonuseESence = null;
        for (int i = 0; i < GlobalVarible.CurrentScenseList.size(); i++) {
            ResponseScenseListBean.ScenseInfo scence = GlobalVarible.CurrentScenseList.get(i);
            scence.type = 0;

            scence.addType = 1;
            // The first scene is added with no duplicate or school_live check.
            if (i != 0) {
                boolean isExist = false;
                for (int f = 0; f < businessList.size(); f++) {
                    if (scence.businessid.equals(businessList.get(f).businessid)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist && !scence.businessname.equals(getResources().getString(R.string.school_live))) {
                    businessList.add(scence);
                }
                // Each school_live scene overwrites the one remembered before, so the last one
                // wins.
                if (scence.businessname.equals(getResources().getString(R.string.school_live))) {
                    commonuseESence = scence;
                }
            } else {
                businessList.add(scence);
            }
        }
        // Placing it at index 0 makes it the business highlighted when the lists are first shown.
        if (null != commonuseESence) {
            businessList.addFirst(commonuseESence);
        }
        // Second pass fills scenseMap. The common_use business gets new copies of the
        // MainScenseList entries, given its own id and name, so MainScenseList objects are not
        // modified. Every other business gets the CurrentScenseList entries with a matching
        // businessid, in list order.
        for (int j = 0; j < businessList.size(); j++) {
            if (businessList.get(j).businessname.equals(getResources().getString(R.string.common_use))) {
                List<ResponseScenseListBean.ScenseInfo> scenseList = new ArrayList<ResponseScenseListBean.ScenseInfo>();
                for (int i = 0; i < GlobalVarible.MainScenseList.size(); i++) {
                    ResponseScenseListBean.ScenseInfo scenseTemp = new ResponseScenseListBean.ScenseInfo();
                    scenseTemp.businessid = businessList.get(j).businessid;
                    scenseTemp.businessname = businessList.get(j).businessname;
                    scenseTemp.sceneid = GlobalVarible.MainScenseList.get(i).sceneid;
                    scenseTemp.scenename = GlobalVarible.MainScenseList.get(i).scenename;
                    scenseTemp.sceneicon = GlobalVarible.MainScenseList.get(i).sceneicon;
                    scenseTemp.addType = 1;
                    scenseTemp.type = 0;
                    scenseTemp.scenetype = GlobalVarible.MainScenseList.get(i).scenetype;
                    scenseTemp.extrainfo = GlobalVarible.MainScenseList.get(i).extrainfo;
                    scenseList.add(scenseTemp);
                }
                scenseMap.put(businessList.get(j).businessid, scenseList);
            } else {
                // These are the same scene objects as in CurrentScenseList, not copies.
                List<ResponseScenseListBean.ScenseInfo> scenseList = new ArrayList<ResponseScenseListBean.ScenseInfo>();
                for (int i = 0; i < GlobalVarible.CurrentScenseList.size(); i++) {
                    if (GlobalVarible.CurrentScenseList.get(i).businessid.equals(businessList.get(j).businessid)) {
                        scenseList.add(GlobalVarible.CurrentScenseList.get(i));
                    }
                }
                scenseMap.put(businessList.get(j).businessid, scenseList);
            }
        }
    }

    /**
     * Data is built before initListView because the list setup is skipped while businessList is
     * empty. Only the bottom tab label depends on whether USAGE_TYPE is "1".
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initDate();
        initListView();
        search_result_layout.setVisibility(View.GONE);
        if ("1".equals(GlobalVarible.USAGE_TYPE)) {
            wanneng_scence_iv.setImageDrawable(getResources().getDrawable(R.drawable.wanner_release));
            bottom_menu_tasklist_tv.setText(getResources().getString(R.string.nearlife_school));
        } else {
            wanneng_scence_iv.setImageDrawable(getResources().getDrawable(R.drawable.wanner_release));
            bottom_menu_tasklist_tv.setText(getResources().getString(R.string.nearlife));
        }
        ViewFactory.setIconColor(wanneng_scence_iv, 30, 142, 252, 255);


    }

    /**
     * Shows the cached unread count at once, then asks for a fresh value; the handler's 153 branch
     * updates or hides the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tv_message_no.setVisibility(View.VISIBLE);
        tv_message_no.setText(StaticVarible.unreadMsgNo + "");
        UserService.getUnreadMsg();
    }

    /**
     * setIntent makes later getIntent calls return the newest intent when this activity instance
     * is reused.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.bottom_menu_tasklist://附近生活
                showActivity(this, NearByLifeAty.class);
                break;
            case R.id.bottom_menu_tohelp:// 帮别人
                showActivity(this, TaskListAty.class);
                break;
            case R.id.bottom_menu_forhelp:// 给帮助
                showActivity(this, ToHelpAty.class);
                break;
            case R.id.bottom_menu_my://我
                showActivity(this, MyAty.class);
                break;
            // While the overlay shows, this clears the text and hides the overlay. The setText("")
            // call also fires the text watcher, which runs getSearchResult with empty input.
            case R.id.search_iv:
                if (isSearching) {
                    search_text_et.setText("");
                    search_result_layout.setVisibility(View.GONE);
                    search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
                } else {
                    getSearchResult();
                }
                // Recomputed from the overlay's visibility so it matches whichever branch ran.
                // Tapping with an empty box leaves the overlay hidden and the flag false.
                isSearching = search_result_layout.getVisibility() == View.VISIBLE;
                break;
            // Without a known universal scene id it requests the "universalScene" config first.
            // The handler's 157 branch then makes the same detail request that the else branch
            // makes directly.
            case R.id.wanneng_scence_iv:
                if (StringUtils.isEmpty(GlobalVarible.wannengScenceId)) {
                    UserService.getConfigInfo("universalScene");
                } else {
                    GlobalVarible.currentSceneId = GlobalVarible.wannengScenceId;
                    GlobalVarible.scenseDescription = "";
                    UserService.getSenesDetail(GlobalVarible.currentSceneId);
                }
            default:
                break;
        }
    }

    /**
     * The two lists are wired only when businesses exist, but the text watcher is attached either
     * way.
     */
    public void initListView() {
        wanneng_scence_iv.requestFocus();
        if (businessList.size() > 0) {
            // Each scene list row stands for one business in businessList order. freshGvData and
            // the scroll listener treat a row position as a business index.
            ScenceListAdapter adapter = new ScenceListAdapter(this, businessList, scenseMap, false, "");
            scencelist_lv.setAdapter(adapter);

            // Keeps the business highlight in step with manual scrolling of the scene list. The
            // state starts at SCROLL_STATE_IDLE, and onScroll calls that happen in the idle state
            // are ignored, so a jump made by setSelectionFromTop while idle does not move the
            // highlight.
            scencelist_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                private int scrollState;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    this.scrollState = scrollState;
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        return;
                    }
                    int scrollIndex = scencelist_lv.getFirstVisiblePosition();
                    // Example: with business 1 highlighted, scrolling until row 3 is first visible
                    // clears business 1, marks business 3, stores 3 and redraws the business list.
                    if (currentBusinessIndex != scrollIndex && scrollIndex >= 0) {
                        businessList.get(currentBusinessIndex).type = 0;
                        businessList.get(scrollIndex).type = 1;
                        currentBusinessIndex = scrollIndex;
                        businessAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The first business is marked before its adapter is created, so the first draw
            // already shows it selected.
            currentBusinessIndex = 0;
            businessList.get(0).type = 1;
            businessAdapter = new BusinessAdapter(this, businessList);
            businesslist_lv.setAdapter(businessAdapter);
            businessAdapter.setSrcollToTopListener(new BusinessAdapter.SrcollToTopListener() {
                @Override
                public void isSrcollTop(boolean isBottom) {
                    isScrollToTopScrollViewBottom = isBottom;
                }
            });
            // Aligns the scene list with the first business.
            freshGvData(0);
            // 点击业务
            businesslist_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Moves the mark to the tapped business and scrolls its scene group to the top of
                // the scene list.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    businessList.get(currentBusinessIndex).type = 0;
                    businessList.get(position).type = 1;
                    currentBusinessIndex = position;
                    businessAdapter.notifyDataSetChanged();
                    freshGvData(position);
                }
            });
            // Only the idle state is used; it records whether the business list rests at its first
            // row.
            businesslist_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if ((view.getFirstVisiblePosition()) == 0) {
                            isScrollToTopScrollViewBottom = true;
                        } else {
                            isScrollToTopScrollViewBottom = false;

                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
        //添加监听
        search_text_et.addTextChangedListener(textWatcher);
    }

    /**
     * Runs on every text change and on the search button. Non-empty text switches the icon to
     * delete, shows the overlay, queries AppInit.helper.querylike and builds a new adapter for the
     * results. Empty text restores the search icon and hides the overlay.
     */
    private void getSearchResult() {
        String searchKey = search_text_et.getText().toString();
        if (!StringUtils.isEmpty(searchKey)) {
            isSearching = true;
            search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_delete));
            search_result_layout.setVisibility(View.VISIBLE);
            searchResult = AppInit.helper.querylike(searchKey);
            // Focus stays in the box so typing can continue while results show.
            search_text_et.requestFocus();
            searchScenceAdapter = new SearchScenceAdapter(FastReleaseAty.this, searchResult);
            search_result_lv.setAdapter(searchScenceAdapter);
            search_result_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clears the description so the later ForHelpAty launch does not carry text
                    // from an earlier scene.
                    GlobalVarible.currentSceneId = searchResult.get(position).sceneid;
                    GlobalVarible.scenseDescription = "";
                    UserService.getSenesDetail(GlobalVarible.currentSceneId);
                }
            });
        } else {
            isSearching = false;
            search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
            search_result_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a wrap-content, focusable popup from search_result_popup and points search_result_lv
     * at the popup's list, so later searches fill the popup. Tapping its parent layout dismisses
     * it.
     */
    public void initSearchResult(Context context) {
        int w_screen = LinearLayout.LayoutParams.WRAP_CONTENT;
        int h_screen = LinearLayout.LayoutParams.WRAP_CONTENT;
        pop = new PopupWindow(context);
        View view = getLayoutInflater().inflate(R.layout.search_result_popup, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setContentView(view);
        pop.setWidth(w_screen);
        pop.setHeight(h_screen);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        search_result_lv = (ListView) view.findViewById(R.id.search_result_lv);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Scrolls the scene list so row index sits at the top with no offset.
     */
    private void freshGvData(int index) {
        scencelist_lv.setSelectionFromTop(index, 0);
    }

    /**
     * Installs the handler that reacts to codes 1053, 153, 157 and 127; other codes are ignored.
     */
    @Override
    public void initData() {
        super.initData();
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int code) {
                switch (code) {
                    case 1053: {
                        initDate();
                        initListView();
                        break;
                    }
                    case 153:
                        // INVISIBLE hides a zero count but keeps the badge's layout space.
                        if (StaticVarible.unreadMsgNo == 0) {
                            tv_message_no.setVisibility(View.INVISIBLE);
                        } else {
                            tv_message_no.setVisibility(View.VISIBLE);
                            tv_message_no.setText(StaticVarible.unreadMsgNo + "");
                        }
                        break;
                    case 157:
                        GlobalVarible.currentSceneId = GlobalVarible.wannengScenceId;
                        GlobalVarible.scenseDescription = "";
                        UserService.getSenesDetail(GlobalVarible.currentSceneId);
                        //去发布详情页
                        break;
                    // Search state is reset before leaving, so the plain lists show when the user
                    // comes back.
                    case 127:
                        isSearching = false;
                        search_text_et.setText("");
                        search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
                        search_result_layout.setVisibility(View.GONE);
                        // The scene id and description are read from GlobalVarible, where the path
                        // that requested the details stored them.
                        Intent intent0 = new Intent();
                        intent0.setClass(FastReleaseAty.this, ForHelpAty.class);
                        intent0.putExtra("type", "0");
                        intent0.putExtra("sceneid", GlobalVarible.currentSceneId);
                        intent0.putExtra("sceneDescription", GlobalVarible.scenseDescription);
                        FastReleaseAty.this.startActivity(intent0);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 搜索框监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Every edit, including programmatic setText, re-runs the search, so results follow the
        // box contents.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getSearchResult();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Holds the icon and name views of an item_campus_business row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView businessIcon;
        public TextView businessName;


        public ViewHolder(View itemView) {
            super(itemView);
            businessIcon = (ImageView) itemView.findViewById(R.id.scene_icon_iv);
            businessName = (TextView) itemView.findViewById(R.id.scenen_name_tv);
        }

    }

    /**
     * RecyclerView adapter over a list of scenes. Tapping a row opens ForHelpAty with type "0" and
     * that scene's id, without a description extra.
     */
    private class CampusListAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final List<ResponseScenseListBean.ScenseInfo> campusBusinessList;

        public CampusListAdapter(List<ResponseScenseListBean.ScenseInfo> campusBusinessList) {
            this.campusBusinessList = campusBusinessList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent, the row root's layout_ attributes are not applied.
            View view = LayoutInflater.from(FastReleaseAty.this).inflate(R.layout.item_campus_business, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            ResponseScenseListBean.ScenseInfo scenseInfo = campusBusinessList.get(position);

            holder.businessName.setText(scenseInfo.scenename);
            GlobalVarible.kjb.display(holder.businessIcon, scenseInfo.sceneicon);
            // The tag carries the bound scene, so the click reads the row's current item even
            // after the view is reused.
            holder.itemView.setTag(scenseInfo);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResponseScenseListBean.ScenseInfo mscenseInfo = (ResponseScenseListBean.ScenseInfo) v.getTag();
                    String scenename = mscenseInfo.scenename;

                    Intent intent = new Intent();
                    intent.setClass(FastReleaseAty.this, ForHelpAty.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("sceneid", mscenseInfo.sceneid);
                    FastReleaseAty.this.startActivity(intent);
                }
            });
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A null list counts as zero rows.
         */
        @Override
        public int getItemCount() {
            return campusBusinessList == null ? 0 : campusBusinessList.size();
        }
    }
}
