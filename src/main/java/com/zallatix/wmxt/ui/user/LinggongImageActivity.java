/*
 * Shows every photo URL passed in the "picList" extra in a three-column grid, and opens a
 * full-screen preview at the tapped photo. onCreate binds the views, sets the title and back
 * button, then builds the grid from the extra.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.LinggongImageItemAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class LinggongImageActivity extends BaseActivity {


    @BindView(R.id.pic_rv)
    RecyclerView pic_rv;

    /**
     * The initial empty list is replaced by the extra in initData.
     */
    private ArrayList<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_linggong_image);
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void initData() {
        picList = getIntent().getStringArrayListExtra("picList");
        LinggongImageItemAdapter itemAdapter = new LinggongImageItemAdapter(LinggongImageActivity.this, picList);
        itemAdapter.setOnItemClickListener(new MyClcikListener());
        // The spacing matches the detail screen's grid, but here every photo is shown rather than
        // the first three.
        pic_rv.setLayoutManager(new GridLayoutManager(LinggongImageActivity.this, 3));
        int div = DisplayUtil.dip2px(LinggongImageActivity.this, 12);
        pic_rv.addItemDecoration(new GridSpaceItemDecoration(picList.size(), 0, 0, div, div));
        pic_rv.setAdapter(itemAdapter);
    }

    private void init() {
        setTopTitle("维修图片");
        // The back button only finishes this screen.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * pos indexes the full picList, and this preview shows its toolbar, unlike the one on the
     * detail screen; the two strings are the long-press options.
     */
    private class MyClcikListener implements LinggongImageItemAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos) {
            ArrayList<String> myList = new ArrayList<>();
            myList.add("保存");
            myList.add("取消");
            PhotoPreview.builder()
                    .setPhotos(picList)
                    .setCurrentItem(pos)
                    .setShowToolbar(true)
                    .setOnLongClickListData(myList)
                    .start(LinggongImageActivity.this);
        }
    }



}
