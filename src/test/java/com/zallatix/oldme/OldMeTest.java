package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zallatix.R;
import com.zallatix.activity.XTMainAty;
import com.zallatix.old.OldTest;

import org.robolectric.shadows.ShadowActivity;

/** The older part started by the host with a stored account, on the Me tab, with the finders these tests use. */
public abstract class OldMeTest extends OldTest {

    /** Starts the older part signed in as this phone and opens the Me tab. */
    protected XTMainAty meTab(String phone) {
        storedAccount(phone, "secret1");
        XTMainAty main = (XTMainAty) startOld();
        tap(main, R.id.bottom_menu_four);
        return main;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The stand-in's reply to the signed-in user's JSON POST under the older part's base. */
    protected com.google.gson.JsonObject nrbPost(String path, String json) {
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url("https://www.service.example/NRBService/mobile/" + path)
                .header("AccessToken", com.zallatix.common.GlobalVarible.USER_TOKENID)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows this text, and fails if it never does. */
    protected void awaitShown(Activity a, String text) {
        await(() -> find(root(a), text) != null);
        assertNotNull("shows " + text, find(root(a), text));
    }

    /** The user's tap on the list row that shows this text. */
    protected void tapRow(Activity a, String text) {
        View v = find(root(a), text);
        assertNotNull("shows " + text, v);
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        ListView list = (ListView) v.getParent();
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        settle();
    }

    /** The camera permission granted and the camera app's photo of this size handed back to the screen that asked. */
    protected static void shootWithCamera(Activity a, int width, int height) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult shoot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        Bundle photo = new Bundle();
        photo.putParcelable("data", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        shadowOf(a).receiveResult(shoot.intent, Activity.RESULT_OK, new Intent().putExtras(photo));
    }
}
