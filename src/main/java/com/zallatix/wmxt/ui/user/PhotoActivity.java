/*
 * Shows a three-column grid of photo paths passed in the intent and opens a full-screen preview of
 * the tapped one. The list and an index come from the intent; if the list is missing or empty, the
 * grid is left without an adapter. The preview is started from the same list, at the tapped
 * position, with deleting turned off.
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
import com.zallatix.wmxt.ui.adapter.PhotoAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<String> photo=new ArrayList<>();
    private PhotoAdapter adapter;
    private int position=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_photo);
        ButterKnife.bind(this);
        initdata();
        initView();
    }

    private void initView() {
        setTopTitle("图片预览");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initdata() {
        // Replaces the initial empty list; if the extra is absent, photo becomes null and the
        // checks below stop the setup.
        photo= getIntent().getStringArrayListExtra("photo");
        // Defaults to 0 when the extra is missing, overwriting the initial -1.
        position = getIntent().getIntExtra("position",0);
        if(photo==null){
            return;
        }
        if(photo.size()==0){
            return;
        }
        adapter=new PhotoAdapter(this,photo);
        adapter.setOnRvItemClickListener(new MyListClickListener());
        // Spacings of 11 dp and 15 dp are converted to pixels for the current screen density
        // before they are passed to the grid decoration.
        int space1 = DisplayUtil.dip2px(this, 11f);
        int space2 = DisplayUtil.dip2px(this, 15f);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 0, 0, space1, space2));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private class MyListClickListener implements PhotoAdapter.onRvItemClickListener{
        @Override
        public void onClick(int position) {
            // position here is the tapped index from the adapter, not the field read from the
            // intent.
            PhotoPreview.builder()
                    .setPhotos(photo)
                    .setShowDeleteButton(false)
                    .setCurrentItem(position)
                    .setShowToolbar(true)
                    .start(PhotoActivity.this);
        }
    }
}
