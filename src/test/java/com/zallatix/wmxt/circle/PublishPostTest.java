/*
 * Robolectric tests that drive the circle compose screen from the circle tab's add button, through
 * choosing photos or a video, picking a place, typing text and publishing. After publishing, each
 * test reloads the circle feed to check the new post. Each test signs in with its own account,
 * opens the compose screen with compose() and opens the media chooser with tapGrid(); a dialog
 * choice then leads to photos or to the video selector. Results from the map and the video
 * selector are fed straight back with receiveResult instead of running those screens. The nested
 * Videos provider serves video rows under the media authority, and its static path list is shared
 * state that a test must fill before registering it.
 */
package com.zallatix.wmxt.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.gps.LocationMapAty;
import com.zallatix.wmxt.ui.publish.CircleFriendsActivity;
import com.zallatix.wmxt.utils.video.ShowVedioActivity;
import com.zallatix.wmxt.utils.video.VedioSelectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** A new circle post with photos and a place, or with a video; a post without text is refused. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishPostTest extends CircleTestBase {

    @Test
    public void postWithPhotoAndPlaceShowsInTheCircle() throws Exception {
        signIn("13300000195", "secret1");
        CircleFriendsActivity compose = compose();
        tapGrid(compose);
        // The publish button must lie at or below the bottom of the row that holds the location
        // title, so this checks layout position rather than visibility.
        assertTrue("发布 under 所在位置", compose.findViewById(R.id.bt_circle).getTop() >= ((android.view.View) compose.findViewById(R.id.base_location_title).getParent()).getBottom());
        tap(lastDialog().findViewById(R.id.item_popupwindows_camera));
        // pick hands the chosen photo back to the compose screen, and settle lets its pending work
        // run before the place is set.
        pick(compose, photo("street.jpg"));
        settle();

        tap(compose, R.id.base_location_title);
        Intent map = started(LocationMapAty.class);
        // The map screen's result is delivered directly, carrying the latitude, longitude and
        // address keys; the address later shows on the post.
        shadowOf(compose).receiveResult(map, 9, new Intent().putExtra("latitude", 30.36).putExtra("longitude", 113.45)
                .putExtra("address", "仙桃市沔阳公园"));
        // After the place comes back, the location title must still be reachable on screen so the
        // place can be changed.
        assertTrue(reachable(compose.findViewById(R.id.base_location_title)));
        tap(compose, R.id.bt_circle);
        // With a photo and a place but no text, publishing is refused with this toast and the
        // screen stays open for a second try.
        assertEquals("请输入发布信息", lastToast());

        type(compose, R.id.ed_content, "公园的月季开了");
        tap(compose, R.id.bt_circle);
        assertEquals("发布成功", lastToast());
        // A successful post closes the compose screen.
        assertTrue(compose.isFinishing());

        // Opening tab 3 again builds a fresh feed, so the post is found by its text in what the
        // server now returns.
        View post = QuanTest.row(QuanTest.feed(tab(3)), "公园的月季开了");
        assertTrue(texts(post).contains("仙桃市沔阳公园"));
        // The picture grid holds exactly one item, the single photo picked.
        assertEquals(1, ((GridView) post.findViewById(R.id.pic_gv)).getAdapter().getCount());
    }

    @Test
    public void photosGoingUpKeepTheLoadingDialogUntilAllAreUp() throws Exception {
        signIn("13300000198", "secret1");
        CircleFriendsActivity compose = compose();
        tapGrid(compose);
        tap(lastDialog().findViewById(R.id.item_popupwindows_camera));
        pick(compose, photo("a.jpg"), photo("b.jpg"));
        // Both photos are still going up here, so the loading dialog must be showing with its
        // 加载中... text.
        assertTrue("加载中 while the photos go up", lastDialog().isShowing() && texts(lastDialog().getWindow().getDecorView()).contains("加载中..."));
        settle();
        // Once settle lets both uploads finish, the same dialog is dismissed.
        assertFalse(lastDialog().isShowing());
    }

    @Test
    public void aNewChoiceOfPhotosWhileTheFirstGoUpPostsOnlyTheNewOnes() throws Exception {
        signIn("13300000199", "secret1");
        CircleFriendsActivity compose = compose();
        tapGrid(compose);
        tap(lastDialog().findViewById(R.id.item_popupwindows_camera));
        pick(compose, photo("a.jpg"), photo("b.jpg"));
        lastDialog().cancel();   // the user backs out of 加载中 and picks again
        GridView grid = compose.findViewById(R.id.rv_friends);
        // Two photos fill positions 0 and 1, so position 2 is the cell that adds more.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);   // the add cell
        pick(compose, photo("c.jpg"));
        settle();
        type(compose, R.id.ed_content, "换了一张照片再发");
        tap(compose, R.id.bt_circle);
        assertEquals("发布成功", lastToast());
        View post = QuanTest.row(QuanTest.feed(tab(3)), "换了一张照片再发");
        // Only c.jpg reaches the post; the two photos from the cancelled choice must not be
        // counted, so the grid holds one item.
        assertEquals(1, ((GridView) post.findViewById(R.id.pic_gv)).getAdapter().getCount());
    }

    @Test
    public void postWithVideoPlaysItsUpload() throws Exception {
        signIn("13300000196", "secret1");
        CircleFriendsActivity compose = compose();
        tapGrid(compose);
        tap(lastDialog().findViewById(R.id.item_popupwindows_Photo));
        Intent choose = started(VedioSelectActivity.class);
        // A small file named clip.mp4 is enough to pass on as the chosen video path.
        File video = file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The selector's result uses the compose activity's own SELECT_VEDIO_SUCCESS as the result
        // code. The video path and a cover image path travel under the selector's extra keys.
        shadowOf(compose).receiveResult(choose, CircleFriendsActivity.SELECT_VEDIO_SUCCESS, new Intent()
                .putExtra(VedioSelectActivity.EXTRA_PATH, video.getPath())
                .putExtra(VedioSelectActivity.EXTRA_THUMBPATH, photo("clip.jpg").getPath()));
        settle();
        settle();   // the video, then its cover, go up

        type(compose, R.id.ed_content, "龙舟赛训练现场");
        tap(compose, R.id.bt_circle);
        assertEquals("发布成功", lastToast());

        RecyclerView feed = QuanTest.feed(tab(3));
        tap(QuanTest.row(feed, "龙舟赛训练现场").findViewById(R.id.item_vedio_layout));
        Intent play = started(ShowVedioActivity.class);
        // The player must get the path of the uploaded copy, which contains /system/file/, not the
        // local path of clip.mp4.
        assertTrue(play.getStringExtra("vedio_path").contains("/system/file/"));
    }

    @Test
    public void aRefreshOfFourVideosShowsTheNewestFirst() throws Exception {
        Videos.paths.clear();
        // Each path is inserted at index 0, so after the loop the list reads clip4, clip3, clip2,
        // clip1, newest first as the provider serves it.
        for (int i = 1; i <= 4; i++) Videos.paths.add(0, "/DCIM/clip" + i + ".mp4");
        // Registering under the media authority sends the app's media store queries to Videos
        // during this test.
        Robolectric.setupContentProvider(Videos.class, "media");
        signIn("13300000197", "secret1");
        CircleFriendsActivity compose = compose();
        tapGrid(compose);
        tap(lastDialog().findViewById(R.id.item_popupwindows_Photo));
        VedioSelectActivity select = follow(VedioSelectActivity.class);
        RecyclerView grid = select.findViewById(R.id.recyclerView);
        // The selector fills its grid after opening, so the test waits until all four videos are
        // listed.
        await(() -> grid.getAdapter().getItemCount() == 4);

        Videos.paths.add(0, "/DCIM/clip5.mp4");   // a video recorded meanwhile
        ((SmartRefreshLayout) select.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        tap(rowAt(grid, 0).findViewById(R.id.iv_img));
        // Tapping the first cell returns clip5 as the chosen path, so the refresh must put the
        // newest video first.
        assertEquals("/DCIM/clip5.mp4", shadowOf(select).getResultIntent().getStringExtra(VedioSelectActivity.EXTRA_PATH));
    }

    /** The phone's videos as the media store lists them, newest first, a page as the sort's limit asks. */
    public static class Videos extends ContentProvider {
        /**
         * Static, so it is shared by every query and every test in the JVM; a test clears and
         * fills it before registering the provider. Index 0 is the newest video.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Nothing to set up; returning true reports the provider as loaded.
            return true;
        }

        /**
         * Serves one page of paths from the limit clause at the end of the sort order. For a sort
         * ending in "limit 0,20" with four paths, from is 0 and rows 0 to 3 come back; with "limit
         * 20,20" the loop does not run and the cursor is empty. The sort must contain "limit
         * from,count", or the parsing throws.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) return c;   // no thumbnails
            String[] limit = sort.substring(sort.indexOf("limit ") + 6).split(",");
            int from = Integer.parseInt(limit[0].trim());
            for (int i = from; i < Math.min(paths.size(), from + Integer.parseInt(limit[1].trim())); i++) {
                // Each row has three values, so the projection must name exactly three columns in
                // this order, or MatrixCursor rejects the row. The id is the index plus one, so
                // ids start at 1.
                c.addRow(new Object[]{i + 1, paths.get(i), 60000});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Circle tab → "+". */
    private CircleFriendsActivity compose() {
        // Storage permissions are granted first so picking photos and videos does not stop at a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WMXTMainActivity main = tab(3);
        // Page 3 is the circle tab, and its add icon opens the compose screen that follow returns.
        tap(page(main, 3).getView().findViewById(R.id.iv_add));
        return follow(CircleFriendsActivity.class);
    }

    /** A tap on the first cell of the media grid. */
    private void tapGrid(CircleFriendsActivity compose) {
        GridView grid = compose.findViewById(R.id.rv_friends);
        // While the grid is empty, position 0 is the add cell, so this opens the chooser dialog
        // that the tests then read with lastDialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        settle();
    }
}
