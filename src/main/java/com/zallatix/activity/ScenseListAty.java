/*
 * Lets the user browse scenes grouped by business, using a left list of businesses and a right
 * list whose rows follow businessList order. initDate reads the shared
 * GlobalVarible.CurrentScenseList and marks each scene as added or not by checking
 * GlobalVarible.MainScenseList. It also builds businessList, holding the first scene of each
 * businessid, and scenseMap, mapping each businessid to its scenes. If the shared list is empty,
 * it calls UserService.getSenseAll, and handler code 1053 builds both lists later. Tapping a
 * business scrolls the right list to it, and when the right list comes to rest, the business at
 * its top row is highlighted.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.adapter.BusinessAdapter;
import com.zallatix.adapter.ScenceAdapter;
import com.zallatix.adapter.ScenceListAdapter;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class ScenseListAty extends NRBBaseAty {
    @BindView(id = R.id.title_name)//title名称
    public TextView title_name;
    @BindView(click = true, id = R.id.title_left)//返回按钮，点击事件
    public LinearLayout title_left;

    @BindView(id = R.id.businesslist_lv)//常见行业&酒店住宿
    public ListView businesslist_lv;
    @BindView(id = R.id.scencelist_lv)//常见行业&酒店住宿
    public ListView scencelist_lv;

    private BusinessAdapter businessAdapter;
    private ScenceAdapter scenceAdapter;
    /**
     * Read from the "order" extra and handed to ScenceListAdapter; a bundle without that key
     * yields null in place of "0".
     */
    public String currentOrder = "0";//点击跳转
    /**
     * Index of the highlighted business; it stays -1 until initListView sets it to 0.
     */
    public int currentBusinessIndex = -1;
    /**
     * One representative scene per businessid, in first-seen order; its type field marks the
     * highlighted entry with 1 and the others with 0.
     */
    private List<ResponseScenseListBean.ScenseInfo> businessList = new ArrayList<ResponseScenseListBean.ScenseInfo>();
    /**
     * Maps each businessid to all scenes with that id, in CurrentScenseList order.
     */
    private Map<String, List<ResponseScenseListBean.ScenseInfo>> scenseMap = new HashMap<String, List<ResponseScenseListBean.ScenseInfo>>();

    public int firstPoint = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_scenselist);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_scenselist);
        setIsSwip(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("添加场景");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            currentOrder =bundle.getString("order");
        }
        
        //初始化所需数据
        initDate();
        //业务场景列表初始化
        initListView();
    }

    /**
     * 初始化所需数据
     */
    private void initDate() {
        // An empty shared list leaves nothing to group, so the data is requested instead and the
        // 1053 handler message reruns this method.
        if (GlobalVarible.CurrentScenseList.size() != 0) {
            for (int i = 0; i < GlobalVarible.CurrentScenseList.size(); i++) {
                boolean haveAdded = false;
                for (int j = 0; j < GlobalVarible.MainScenseList.size(); j++) {
                    // addType becomes 1 when a scene with the same sceneid is in MainScenseList,
                    // else 0; the flags are written into the objects held by the global list.
                    if (GlobalVarible.MainScenseList.get(j).sceneid.equals(GlobalVarible.CurrentScenseList.get(i).sceneid)) {
                        haveAdded = true;
                        GlobalVarible.CurrentScenseList.get(i).addType = 1;
                        break;
                    }
                }
                if (haveAdded == false) {
                    GlobalVarible.CurrentScenseList.get(i).addType = 0;
                }
            }
            for (int i = 0; i < GlobalVarible.CurrentScenseList.size(); i++) {
                // The first scene always starts businessList, and each later scene is added only
                // if its businessid is new. Example: businessids A, A, B, A, C yield businessList
                // [scene0, scene2, scene4], with scenseMap mapping A to scenes 0, 1 and 3, B to
                // scene 2 and C to scene 4.
                if (i != 0) {
                    boolean haveAdded = false;
                    for (int j = 0; j < businessList.size(); j++) {
                        if (GlobalVarible.CurrentScenseList.get(i).businessid.equals(businessList.get(j).businessid)) {
                            haveAdded = true;
                            break;
                        }
                    }
                    if (haveAdded == false) {
                        // Later entries are reset to not highlighted; the first keeps its type
                        // until initListView sets it to 1.
                        GlobalVarible.CurrentScenseList.get(i).type = 0;
                        businessList.add(GlobalVarible.CurrentScenseList.get(i));
                    }
                } else {
                    businessList.add(GlobalVarible.CurrentScenseList.get(i));
                }
            }
            for (int i = 0; i < businessList.size(); i++) {
                List<ResponseScenseListBean.ScenseInfo> lst_scense = new ArrayList<ResponseScenseListBean.ScenseInfo>();
                for (int j = 0; j < GlobalVarible.CurrentScenseList.size(); j++) {
                    if (GlobalVarible.CurrentScenseList.get(j).businessid.equals(businessList.get(i).businessid)) {
                        lst_scense.add(GlobalVarible.CurrentScenseList.get(j));
                    }
                }
                scenseMap.put(businessList.get(i).businessid, lst_scense);
            }
        } else {
            UserService.getSenseAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Storing the new intent makes later getIntent calls see it; the extras read in initWidget
        // are not read again here.
        super.onNewIntent(intent);
        this.setIntent(intent);
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left://返回
                // Result code 1 is set before leaving; the 1052 handler path sets 10 instead.
                setResult(1);
                this.onBackPressed();
                break;
        }
    }

    
    public void initListView() {
        // With no businesses, neither list gets an adapter or listeners.
        if (businessList.size() > 0) {
            ScenceListAdapter scencelistAdapter = new ScenceListAdapter(this, businessList, scenseMap, true,currentOrder);
            scencelist_lv.setAdapter(scencelistAdapter);

            scencelist_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Once scrolling stops, the business matching the top visible row becomes the
                    // only highlighted one. This treats each row of scencelist_lv as one business,
                    // so row positions index businessList directly.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        int visiblePosition = scencelist_lv.getFirstVisiblePosition();
                        businessList.get(currentBusinessIndex).type = 0;
                        businessList.get(visiblePosition).type = 1;
                        currentBusinessIndex = visiblePosition;
                        businessAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

            // The first business starts highlighted, and freshGvData(0) aligns the right list with
            // it.
            currentBusinessIndex = 0;
            businessList.get(0).type = 1;
            businessAdapter = new BusinessAdapter(this, businessList);

            businesslist_lv.setAdapter(businessAdapter);
            freshGvData(0);
            businesslist_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clearing the old highlight before setting the new one keeps exactly one
                    // business marked.
                    businessList.get(currentBusinessIndex).type = 0;
                    businessList.get(position).type = 1;
                    currentBusinessIndex = position;
                    businessAdapter.notifyDataSetChanged();
                    freshGvData(position);
                }
            });
        }
    }

    private void freshGvData(int position) {
        // Scrolls so that the row at position sits at the very top of the right list.
        scencelist_lv.setSelectionFromTop(position, 0);

    }

    @Override
    public void initData() {
        super.initData();
        // 1052 closes the screen with result 10. 1053 runs initDate and initListView again, which
        // is the path used when initDate found the shared list empty.
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int code) {
                switch (code) {
                    case 1052: //添加或者删除场景返回
                        setResult(10);
                        ScenseListAty.this.onBackPressed();
                        break;
                    case 1053: //初始化
                        initDate();
                        initListView();
                        break;
                }

            }
        };
    }
}
