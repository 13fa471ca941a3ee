/*
 * Opens the invitation screen for a signed-in user and follows its share sheet to the copy-link
 * target. The clipboard must then hold the user's invitation link and the sheet must be closed.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zallatix.R;
import com.zallatix.activity.ShareInvitationAty;
import com.zallatix.common.GlobalVarible;

import org.junit.Test;

import stubserver.State;

/** The invitation's share sheet (shareselect_popup) leads to its targets' actions. */
public class OldSharePopupTest extends OldMeTest {

    @Test
    public void copyLinkPutsTheInvitationLinkOnTheClipboard() {
        State.User me = storedAccount("13900000361", "secret1");
        startOld();
        // The expected link ends in the seeded user's id, so the test first checks that startOld
        // set the global user id to that id.
        assertEquals(me.userId, GlobalVarible.USER_ID);
        ShareInvitationAty share = open(ShareInvitationAty.class);
        // The QR view must be at least half as wide as the window; with a decor view 1080 pixels
        // wide, that means 540 pixels or more.
        assertTrue("the invitation's QR code is big enough to scan", share.findViewById(R.id.QRCode_iv).getWidth() >= share.getWindow().getDecorView().getWidth() / 2);
        tap(share, R.id.title_right);
        assertNotNull("更多 opens the share sheet", shownPopup());

        View word = find(shownPopup().getContentView(), "复制链接");
        assertNotNull("the sheet shows 复制链接", word);
        // The label is not the click target; its parent row is, so the tap goes to the parent.
        View target = (View) word.getParent();
        assertTrue(target.isClickable());
        tap(target);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.app-host.example/NRBService/mobile/wmxt/sharelink?userid=" + me.userId,
                clipboard.getText().toString());
        // A null shownPopup afterwards shows that copying also dismissed the sheet.
        assertNull(shownPopup());
    }
}
