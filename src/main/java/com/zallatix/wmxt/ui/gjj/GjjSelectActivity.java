/*
 * Shows nine business titles in a two-column grid, lets the user pick one and then continue.
 * onCreate binds the views, wires the back button to finish, and builds the list. Item taps go
 * through MyListClickListener, which records the chosen index in mCurPos and tells the adapter to
 * move its highlight. Pressing the confirm view reads mCurPos: index 0 opens GjjShowInfoActivity
 * with that index as the "index" extra, and any other index shows a toast instead.
 */
package com.zallatix.wmxt.ui.gjj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.model.gjj.SelectBean;
import com.zallatix.wmxt.ui.adapter.gjj.GjjSelectAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class GjjSelectActivity extends BaseActivity {

    @BindView(R.id.rvlist)
    RecyclerView rvlist;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private GjjSelectAdapter adapter;
    /**
     * Index of the selected title; it starts at 0 to match the item that initData marks with type
     * 1.
     */
    private int mCurPos = 0;
    private String[] title = {"物业费提取", "下岗失业、丧失劳动力", "离退休提取",
            "出国出境定居", "购买自主住房", "租房提取",
            "翻建、大修住房", "偿还商业贷款", "提前还款"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjj_select);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        List<SelectBean> list = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            SelectBean info = new SelectBean();
            info.setTitle(title[i]);
            // Type 1 marks the preselected item and type 0 marks the rest, so the first entry
            // starts highlighted, in step with mCurPos being 0.
            if (i == 0) {
                info.setType(1);
            } else {
                info.setType(0);
            }
            list.add(info);
        }

        adapter = new GjjSelectAdapter(this, list);
        adapter.setOnItemClickListener(new GjjSelectActivity.MyListClickListener());
        // Gaps are converted from dp to pixels: 22 dp for the horizontal gap and 10 dp for the
        // others. The decoration's span count of 2 must match the GridLayoutManager below, or the
        // spacing would be computed for the wrong column count.
        int vSpace = DisplayUtil.dip2px(this, 10);
        int hSpace = DisplayUtil.dip2px(this, 22);
        rvlist.addItemDecoration(new GridSpaceItemDecoration(2, hSpace, vSpace, vSpace, vSpace));
        rvlist.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling is switched off, so the grid does not take part in nested scrolling
        // with its parent.
        rvlist.setNestedScrollingEnabled(false);
        rvlist.setAdapter(adapter);
    }

    private void initView() {
        setTopTitle("业务选择");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                toInfoActy(mCurPos);
                break;
        }
    }

    private void toInfoActy(int position) {
        // Only index 0 has a next screen. The index is passed on as the "index" extra, which
        // GjjShowInfoActivity uses to pick its title and its request code.
        if (position == 0) {
            Intent intent = new Intent(this, GjjShowInfoActivity.class);
            intent.putExtra("index", position);
            startActivity(intent);
        } else {
            MyUtils.showCenterToast(this, "功能持续开发中...");
        }
    }

    private class MyListClickListener implements GjjSelectAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int position, SelectBean bean) {
            // A repeat tap on the current item is ignored, so the adapter is only told to update
            // when the selection actually changes.
            if (mCurPos != position) {
                mCurPos = position;
                adapter.upPos(position, bean);
            }
        }
    }
}
