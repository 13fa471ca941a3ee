/*
 * Each change to the search box text, and every keyboard action, starts a search with the trimmed
 * text. The presenter, injected through Dagger, answers through upBussearchSuccess or getFailure.
 * The answer is flattened into one list of SearchResultInfo rows, type 0 for lines and type 1 for
 * stations, and that list replaces the adapter's rows. currentKeyword is shared between search and
 * the success callback, so an emptied box keeps the list empty. Tapping a row builds its intent
 * only from the fields that were filled in for that row's type.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerBusSearchComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.BusSearchModule;
import com.zallatix.wmxt.business.mvp.contract.BusSearchContract;
import com.zallatix.wmxt.business.mvp.present.BusSearchPresenter;
import com.zallatix.wmxt.model.BusSearchBean;
import com.zallatix.wmxt.model.BusSearchListBean;
import com.zallatix.wmxt.ui.adapter.BusSearchAdapter;
import com.zallatix.wmxt.ui.busline.BusDetailActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Search for a bus line or a station by keyword (from BusLineFragment and AMapRouteActivity).
 * Lines come first (one row per direction) and open BusDetailActivity; stations open
 * AMapRouteActivity with their passing lines on the map.
 */
public class BusSearchActivity extends BaseActivity implements BusSearchContract.View {
    /**
     * Page size, sent as the string the presenter takes; each search asks only for page "1".
     */
    private static final String PAGE_SIZE = "20";

    @Inject
    BusSearchPresenter presenter;

    /**
     * These views are not private so the generated ViewBinding can assign them; ButterKnife.bind
     * fills them before initView uses them.
     */
    EditText etSearch;
    RecyclerView rvList;
    TextView tvEmpty;
    private BusSearchAdapter adapter;
    private List<BusSearchListBean.SearchResultInfo> results = new ArrayList<>();
    /**
     * The keyword now in the box; an answer that arrives after the box was cleared is dropped.
     */
    private String currentKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_bus_search);
        // Binding has to come before initView, which uses rvList and etSearch straight away.
        ButterKnife.bind(this);
        initView();
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The presenter is set only here, after initView has already attached the listeners that
        // call it.
        DaggerBusSearchComponent.builder()
                .netComponent(netComponent)
                .busSearchModule(new BusSearchModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        setTopTitle("公交查询");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the results list; search and upBussearchSuccess later build a
        // new list and hand it over through updataList.
        adapter = new BusSearchAdapter(this, results);
        adapter.setOnRvItemClickListener(new MyItemClickListener());
        rvList.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so typing "K1" sends one request for "K" and then another
                // for "K1".
                search(s.toString().trim());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(etSearch.getText().toString().trim());
                // Returning true consumes every editor action, whatever its actionId.
                return true;
            }
        });
    }

    private void search(String keyword) {
        currentKeyword = keyword;
        // A blank keyword, after trimming, sends no request; it clears the rows and hides the
        // empty hint, since nothing was searched.
        if (StringUtils.isEmpty(keyword)) {
            results = new ArrayList<>();
            adapter.updataList(results);
            tvEmpty.setVisibility(View.GONE);
            return;
        }
        // "0": lines and stations both.
        presenter.toBussearch(this, "0", keyword, "1", PAGE_SIZE);
    }

    @Override
    public void upBussearchSuccess(BusSearchBean bean) {
        // A null bean leaves the rows already on screen in place.
        if (bean == null || StringUtils.isEmpty(currentKeyword)) {
            return;
        }
        // Lines are added before stations, so an answer with 2 lines and 3 stations gives rows 0–1
        // as lines and rows 2–4 as stations.
        List<BusSearchListBean.SearchResultInfo> list = new ArrayList<>();
        if (bean.getLineList() != null) {
            for (BusSearchBean.LineListBean line : bean.getLineList()) {
                BusSearchListBean.SearchResultInfo info = new BusSearchListBean.SearchResultInfo();
                info.type = 0;
                info.chLineID = line.getChLineID();
                info.iDirection = line.getIDirection();
                // A line without an end station keeps endStationName null, and that null is what
                // goes out as "zhan_name" on click.
                if (line.getEndStation() != null) {
                    info.endStationName = line.getEndStation().getChStationName();
                }
                list.add(info);
            }
        }
        // Either part of the answer may be null; a missing part adds no rows.
        if (bean.getStationPager() != null && bean.getStationPager().getDataList() != null) {
            for (BusSearchBean.StationPagerBean.DataListBean station : bean.getStationPager().getDataList()) {
                BusSearchListBean.SearchResultInfo info = new BusSearchListBean.SearchResultInfo();
                info.type = 1;
                info.chStationName = station.getChStationName();
                info.flatitude = station.getFlatitude();
                info.flongitude = station.getFlongitude();
                list.add(info);
            }
        }
        results = list;
        adapter.updataList(results);
        // The empty hint shows only when the answer held neither lines nor stations.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getFailure(String message) {
        if (!StringUtils.isEmpty(message)) {
            // The server's message is never shown: a non-empty message is replaced by a fixed
            // text, and an empty one shows nothing at all.
            MyUtils.showCenterToast(this, "查询失败，请稍后再试");
        }
    }

    private class MyItemClickListener implements BusSearchAdapter.onRvItemClickListener {
        @Override
        public void onClick(int pos, View view, BusSearchListBean.SearchResultInfo info) {
            Intent intent;
            // Type 0 rows are lines; any other type is handled as a station.
            if (info.type == 0) {
                intent = new Intent(BusSearchActivity.this, BusDetailActivity.class);
                intent.putExtra("line_id", info.chLineID);
                // The direction is sent as a String, so 1 becomes "1".
                intent.putExtra("iDirection", info.iDirection + "");
                intent.putExtra("zhan_name", info.endStationName);
            } else {
                // Station rows carry their name and coordinates so the map screen can show where
                // the station is.
                intent = new Intent(BusSearchActivity.this, AMapRouteActivity.class);
                intent.putExtra("zhan_name", info.chStationName);
                intent.putExtra("Flatitude", info.flatitude);
                intent.putExtra("Flongitude", info.flongitude);
            }
            startActivity(intent);
        }
    }
}
