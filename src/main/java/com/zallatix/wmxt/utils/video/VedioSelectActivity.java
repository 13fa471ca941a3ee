/*
 * Lists device videos from the MediaStore in a three-column grid, four per page, and hands back
 * the one tapped. refreshData reads a page on a background thread through getVideoList and posts
 * it to mHandler, which merges it into showVedioList, the list the adapter displays, and ends any
 * refresh or load-more animation. The refresh and load-more listeners set currentPage and hasNext
 * before each load, and the handler uses them to decide whether to clear or trim the list first. A
 * tap opens CircleFriendsActivity with the video's paths when the "vedio" extra is "1", and
 * otherwise returns them as SELECT_VEDIO_SUCCESS.
 */
package com.zallatix.wmxt.utils.video;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.VideoBean;
import com.zallatix.wmxt.ui.publish.CircleFriendsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VedioSelectActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridFriendsVideoadapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int currentPage = 1;
    private boolean hasNext = true;
    public static final String EXTRA_THUMBPATH = "EXTRA_THUMBPATH";
    public static final String EXTRA_PATH = "EXTRA_PATH";
    /**
     * The adapter is built on this same list object, so changes here show after a notify call.
     */
    private List<VideoBean> showVedioList = new ArrayList<>();
    /**
     * Holds only the most recent page delivered to the handler.
     */
    private List<VideoBean> tempVedioList = new ArrayList<>();
    private String vedio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_camera);
        setTopTitle("选择视频");
        ButterKnife.bind(this);
        initView();
        // Read after initView starts the first load; it is only used by later taps, and it must be
        // present because equals is called on it.
        vedio = getIntent().getStringExtra("vedio");
    }

    public static final int SELECT_VEDIO_SUCCESS = 66;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread and may touch the adapter and views.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 817) {
                tempVedioList.clear();
                tempVedioList.addAll((List<VideoBean>) msg.obj);
                if (currentPage == 1) {
                    showVedioList.clear();
                } else if (hasNext == false) {
                    for (int i = showVedioList.size() - 1; i >= (currentPage - 1) * 4; i--) {
                        showVedioList.remove(i);
                    }
                }
                // An empty page means nothing more, so currentPage steps back and the next
                // load-more asks for the same page again, e.g. an empty page 3 leaves currentPage
                // at 2, never below 1.
                if (tempVedioList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    currentPage--;

                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                } else {
                    // A row whose path is already in showVedioList is skipped, so reloading a page
                    // that overlaps the shown rows adds no duplicates.
                    for (int i = 0; i < tempVedioList.size(); i++) {
                        boolean isequals = false;
                        for (int j = 0; j < showVedioList.size(); j++) {
                            if (tempVedioList.get(i).getPath().equals(showVedioList.get(j).getPath())) {

                                isequals = true;
                            }
                        }
                        if (!isequals) {
                            showVedioList.add(tempVedioList.get(i));
                        }

                    }

                    adapter.setNewData(showVedioList);
                    adapter.notifyDataSetChanged();
                }
                // Both animations are ended whichever gesture started the load, so the layout
                // never stays stuck in a loading state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    };

    private void initView() {
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        adapter = new GridFriendsVideoadapter(this, showVedioList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        // Refresh always reloads page 1; with exactly 4 items shown hasNext is
                        // true, any other count sets it false.
                        if (showVedioList.size() == currentPage * 4) {
                            hasNext = true;
                        } else {
                            hasNext = false;
                        }


                        refreshData();//刷新数据

                    }
                }, 10);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Incremented before loading; if the page comes back empty the handler
                        // undoes it.
                        currentPage++;
                        refreshData();//刷新数据
                    }
                }, 10);

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (vedio.equals("1")) {
                    Intent intent = new Intent(VedioSelectActivity.this, CircleFriendsActivity.class);

                    intent.putExtra(EXTRA_THUMBPATH, showVedioList.get(position).getThumbPath());
                    intent.putExtra(EXTRA_PATH, showVedioList.get(position).getPath());
                    intent.putExtra("circle", "3");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_THUMBPATH, showVedioList.get(position).getThumbPath());
                    intent.putExtra(EXTRA_PATH, showVedioList.get(position).getPath());
                    setResult(SELECT_VEDIO_SUCCESS, intent);
                    finish();
                }

            }
        });

        refreshData();
    }

    private void refreshData() {

        // Copied into a final local so the worker queries the page requested now, even if
        // currentPage changes before the thread runs.
        final int page = currentPage;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<VideoBean> result = getVideoList(VedioSelectActivity.this, page);
                mHandler.sendMessage(mHandler.obtainMessage(GlobalVarible.VEDIO_FINISH, result));
            }
        }).start();


    }


    public List<VideoBean> getVideoList(Context mContext, int pages) {
        List<VideoBean> list = new ArrayList<VideoBean>();

        String thumbColumns[] = new String[]{
                MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID
        };


        // Offset and count go into the sort-order string as "limit (pages-1)*4,4", so page 2
        // becomes "limit 4,4" and skips the four newest matches.
        String mediaColumns[] = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION
        };

        // pages of 4 videos, newest first, shorter than 30 minutes
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                MediaStore.Video.Media.DURATION + "< 30 * 60 * 1000", null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC limit " + ((pages - 1) * 4) + "," + 4);

        // A null cursor returns an empty list, which the handler treats like running out of pages.
        if (cursor == null) {
            return list;
        }
        if (cursor.moveToFirst()) {
            do {
                VideoBean info = new VideoBean();

                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));

                // Each video gets its own thumbnail query by VIDEO_ID; with no thumbnail row,
                // thumbPath stays unset.
                Cursor thumbCursor = mContext.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);
                if (thumbCursor.moveToFirst()) {
                    info.setThumbPath(thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
                }
                thumbCursor.close();
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing,
                // unlike getColumnIndex above, which returns -1.
                info.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                info.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));

                list.add(info);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.gc();// 提醒系统及时回收
    }
}
