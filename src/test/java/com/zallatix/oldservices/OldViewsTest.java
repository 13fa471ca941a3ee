/*
 * Drives two pickers of the older screens as a user would. The first test logs in to the fund
 * screen through its dialog, then sets the detail query's start date on three wheels. The second
 * goes from a report form's add cell through the album list and picture grid and back to the form.
 * A content provider registered under the media authority gives the album one gallery picture. The
 * @After method resets the static album state, deletes the picture and rebuilds the album list, so
 * the next test starts without them.
 */
package com.zallatix.oldservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.ForHelpAty;
import com.zallatix.activity.GJJAty;
import com.zallatix.activity.ReadilyPhotographActivity;
import com.zallatix.activity.photoselect.AlbumHelper;
import com.zallatix.activity.photoselect.Bimp;
import com.zallatix.activity.photoselect.PhotoAlbumAty;
import com.zallatix.activity.photoselect.PhotoAlbumSelectAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.webinteration.BrowserActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The older part's pickers: the fund detail period on the date wheels, a report's photo from the album. */
public class OldViewsTest extends OldServicesTest {

    /**
     * Only the album test sets this; in the other test it stays null, which is why the cleanup
     * checks it before deleting.
     */
    private File photo;

    /** The album's picks and list live in static fields: they are put back as a fresh process has them. */
    @After
    public void freshAlbum() {
        Bimp.tempSelectBitmap.clear();
        Bimp.max = 3;
        Bimp.currentFlag = 0;
        ForHelpAty.thisSelectBitmap.clear();                            // flag 0 hands the picks to the help form too
        if (photo != null) photo.delete();
        AlbumHelper.getHelper().getImagesBucketList(true);              // the gallery without the picture
    }

    @Test
    public void fundDetailStartDateIsPickedOnTheWheels() {
        storedAccount("13900000203", "secret1");
        startOld();
        GJJAty gjj = open(GJJAty.class);
        // The latest dialog must be the login dialog GJJAty shows when it opens; its account and
        // password fields are filled before the login button is tapped.
        View login = lastDialog().getWindow().getDecorView();
        type(login, R.id.et_account, "204001852301");
        type(login, R.id.et_password, "135790");
        tap(login.findViewById(R.id.bt_gjj_login));
        // The account holder's name appearing marks the login as answered before the detail tab is
        // used.
        awaitShown(root(gjj), "张建国");

        tap(gjj, R.id.btn_two);                                         // 明细查询
        tap(gjj, R.id.rl_start_time);
        Dialog picker = lastDialog();
        View wheels = picker.getWindow().getDecorView();
        // Each wheel value is found and tapped by its shown label, so the wheels must list values
        // with their units, such as "2015年".
        tap(find(wheels.findViewById(R.id.wv_year), "2015年"));
        tap(find(wheels.findViewById(R.id.wv_month), "03月"));
        tap(find(wheels.findViewById(R.id.wv_day), "10日"));
        tap(find(wheels, "确定"));
        assertFalse(picker.isShowing());
        // The picked year, month and day are joined with their unit suffixes and no separator:
        // 2015, 03 and 10 give "2015年03月10日".
        assertEquals("2015年03月10日", ((TextView) gjj.findViewById(R.id.tv_start_time)).getText().toString());
    }

    /** The phone's gallery as the media store lists it: one picture in the album "Camera". */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; the test sets it before
         * the album runs its query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri, projection, selection and sort are ignored, so every query returns the same
            // single row: id "1", the set path, bucket "b1" and the name "Camera".
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            c.addRow(new Object[]{"1", path, "b1", "Camera"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // These last methods do nothing: no type, no inserted row, and zero rows deleted or
            // updated.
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

    @Test
    public void reportPhotoIsPickedFromTheAlbum() throws Exception {
        photo = new File(app.getExternalFilesDir(null), "street.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = photo.getPath();
        // Registering under the authority "media" sends the app's media store queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");

        storedAccount("13900000212", "secret1");
        startOld();
        // The snapshot page's address comes from the server after start-up, so the browser opens
        // only once it is non-empty.
        await(() -> !GlobalVarible.wwdz_webpage_url.isEmpty());
        BrowserActivity page = open(BrowserActivity.class, new Intent().putExtra("param_url", GlobalVarible.wwdz_webpage_url)
                .putExtra("param_title", "随手拍").putExtra("param_id", "com.wmxt.pat"));
        tap(page, R.id.publish_layout);
        ReadilyPhotographActivity form = (ReadilyPhotographActivity) next();
        GridView grid = form.findViewById(R.id.noScrollgridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);               // the add cell
        tap(shownPopup().getContentView().findViewById(R.id.item_popupwindows_Photo));

        PhotoAlbumAty albums = (PhotoAlbumAty) follow();
        View folder = ((GridView) albums.findViewById(R.id.fileGridView)).getChildAt(0);
        // "Camera(1)" is the bucket name followed by its picture count, which is the one row
        // Gallery returns.
        assertTrue(shows(folder, "Camera(1)"));
        tap(folder);
        PhotoAlbumSelectAty pictures = (PhotoAlbumSelectAty) follow();
        View cell = ((GridView) pictures.findViewById(R.id.showallphoto_myGrid)).getChildAt(0);
        // Tapping the cell's toggle selects the picture, and the choose marker becoming visible
        // shows the selection.
        tap(cell.findViewById(R.id.tb_album_select));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.bt_album_choose).getVisibility());
        tap(pictures, R.id.title_right);                                // 完成
        assertTrue(pictures.isFinishing());

        // Pausing and resuming the form runs its resume step, which reads the shared pick list the
        // album handed back.
        android.app.Instrumentation back = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        back.callActivityOnPause(form);
        back.callActivityOnResume(form);
        assertEquals(2, grid.getAdapter().getCount());                  // the photo and the add cell
        // The first pick holds the path of the file written at the start, which shows the picture
        // came from the gallery row.
        assertEquals(photo.getPath(), Bimp.tempSelectBitmap.get(0).imagePath);
    }
}
