/*
 * Lists usage records decoded from a JSON string passed as the "str" extra, or shows the empty
 * view when there is nothing to show. A missing or empty extra, and any decoding or adapter
 * failure, both end with the empty view visible and the list hidden.
 */
package com.zallatix.wmxt.ui.gjk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.RvRecordAdpter;
import com.zallatix.wmxt.ui.gjk.pboc.RecordBean;

import java.util.List;

//使用记录
public class RecordListActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_record_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String str = intent.getStringExtra("str");
        if (!TextUtils.isEmpty(str)) {
            // The list is made visible before parsing, and the catch below reverts this if Gson or
            // the adapter throws.
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            try {
                Gson gson = new Gson();
                // An anonymous TypeToken subclass keeps the List<RecordBean> element type at
                // runtime, which a plain List.class would lose to erasure.
                java.lang.reflect.Type type = new TypeToken<List<RecordBean>>() {
                }.getType();
                List<RecordBean> list = gson.fromJson(str, type);
                RvRecordAdpter adpter = new RvRecordAdpter(this, list);
                // A one-column grid lays the rows out like a vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                recyclerView.setAdapter(adpter);
            } catch (Exception e) {
                e.printStackTrace();
                llEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        setTopTitle("使用记录");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
