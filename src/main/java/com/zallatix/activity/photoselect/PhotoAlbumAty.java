/*
 * Displays the device's image folders in a grid so the user can choose an album. onCreate sets the
 * title layout, content layout and no-bottom-scroll mode before calling super.onCreate, and
 * publishes the instance in a static field. initData reloads the folder list into the static
 * contentList through AlbumHelper, then attaches a FolderAdapter to the grid. onDestroy clears the
 * static reference only when it still points to this instance.
 */
package com.zallatix.activity.photoselect;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.util.StatusBarUtil;

import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

/**
 * [相册]
 *
 */
public class PhotoAlbumAty extends NRBBaseAty {

    @BindView(click = true, id = R.id.title_left)
    private LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView textViewTitle;

    @BindView(id = R.id.fileGridView)
    public GridView gridView;
    private FolderAdapter folderAdapter;
    public static List<ImageBucket> contentList;
    public static AlbumHelper helper;
    /**
     * Live instance, so the photo selection screen can close this folder screen when the user
     * confirms a choice.
     */
    public static PhotoAlbumAty mFriendCycleAlbumAty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setTitileResId(R.layout.view_title_base);
        setRootViewResId(R.layout.photo_aty_album);
        setmBottomNavigation(FrameActivity.BottomNavigation.NOBOTTOMSCROLL);
        // Published before super.onCreate runs, so the reference already exists while the base
        // class builds the screen.
        mFriendCycleAlbumAty=this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                this.onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if no newer instance has replaced it, so a second album
        // screen's reference is not wiped.
        if (mFriendCycleAlbumAty == this) {
            mFriendCycleAlbumAty = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        System.gc();
        // The folder list is refilled before the adapter is created and bound, so each visit
        // reflects the current folders.
        initcontentList();
        folderAdapter = new FolderAdapter(this);
        gridView.setAdapter(folderAdapter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        textViewTitle.setText("选择相册");
        title_left.setVisibility(View.VISIBLE);
    }

    /**
     * Static so it can run without an instance; each call reinitialises the helper with the
     * application context and replaces contentList.
     */
    public static void initcontentList() {
        helper = AlbumHelper.getHelper();
        helper.init(NRBApplication.mApplication);
        contentList = helper.getImagesBucketList(false);
    }
}
