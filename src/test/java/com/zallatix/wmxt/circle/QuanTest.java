/*
 * Robolectric tests on the circle tab's feed: liking and commenting on a post, a like counted once
 * per user across two screens and two accounts, and a post's place and video opening the map and
 * the player. Posts are found by their text through row(), which scans the feed adapter.
 * PublishPostTest also calls feed() and row(). After an action, each check reloads the tab with
 * tab(3) so it reads what the server returns rather than the screen's own state.
 */
package com.zallatix.wmxt.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.ShowAddressMapActivity;
import com.zallatix.wmxt.utils.video.ShowVedioActivity;

import java.util.List;

import org.junit.Test;

/** The circle tab's posts; a like and a comment; a post's place on the map and its video. */
public class QuanTest extends CircleTestBase {

    /**
     * The two seeded posts the tests find by text. LAKE is the newest, and SHOP carries the place
     * shown on the map.
     */
    static final String SHOP = "新店开张，排骨藕汤第二碗半价，欢迎街坊来尝尝";
    static final String LAKE = "排湖湿地傍晚的风景，随手拍了一段";

    @Test
    public void likeAndCommentShowUnderThePost() {
        signIn("13300000191", "secret1");
        WMXTMainActivity main = tab(3);
        RecyclerView rv = feed(main);
        assertTrue(texts(rowAt(rv, 0)).contains(LAKE));   // newest first
        View post = row(rv, SHOP);

        tap(post.findViewById(R.id.iv_zan));
        // After the like, the liker's display name appears in the post's row.
        assertTrue(texts(row(rv, SHOP)).contains("用户0191"));

        tap(row(rv, SHOP).findViewById(R.id.iv_pinglun));
        View quan = page(main, 3).getView();
        // The comment box belongs to the circle page, not to the row, so it is looked up from the
        // fragment's view.
        assertEquals(View.VISIBLE, quan.findViewById(R.id.comment_layout).getVisibility());
        ((EditText) quan.findViewById(R.id.comment_et)).setText("周末带家人去");
        tap(quan.findViewById(R.id.comment_send_iv));
        assertTrue(texts(row(rv, SHOP)).contains("用户0191：周末带家人去"));

        // as the server now has it
        List<String> again = texts(row(feed(tab(3)), SHOP));
        assertTrue(again.contains("用户0191"));
        assertTrue(again.contains("用户0191：周末带家人去"));
        // The comment must stay with SHOP and must not show under LAKE.
        assertFalse(texts(row(feed(tab(3)), LAKE)).contains("用户0191：周末带家人去"));
    }

    @Test
    public void aLikeCountsOncePerUser() {
        signIn("13300000192", "secret1");
        RecyclerView first = feed(tab(3));
        RecyclerView second = feed(tab(3));   // a second screen, opened before the like
        tap(row(first, SHOP).findViewById(R.id.iv_zan));
        // A like from a second screen by the same user must not count twice.
        tap(row(second, SHOP).findViewById(R.id.iv_zan));

        signIn("13300000193", "secret1");
        RecyclerView other = feed(tab(3));
        // A new account sees only the one like from the first user.
        assertEquals(1, likers(row(other, SHOP)));
        tap(row(other, SHOP).findViewById(R.id.iv_zan));
        // The second user's like raises the count to two.
        assertEquals(2, likers(row(feed(tab(3)), SHOP)));
    }

    @Test
    public void placeOpensTheMapAndVideoThePlayer() {
        signIn("13300000194", "secret1");
        RecyclerView rv = feed(tab(3));
        tap(row(rv, SHOP).findViewById(R.id.tv_address));
        Intent map = started(ShowAddressMapActivity.class);
        assertEquals(30.3627, map.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(113.4431, map.getDoubleExtra("longtitude", 0), 1e-6);
        ShowAddressMapActivity shown = open(ShowAddressMapActivity.class, map);
        assertTrue(texts(shown).contains("朋友圈位置"));

        tap(row(rv, LAKE).findViewById(R.id.item_vedio_layout));
        Intent video = started(ShowVedioActivity.class);
        // The player gets the server path of the lake post's video.
        assertTrue(video.getStringExtra("vedio_path").endsWith("/moments/l2.mp4"));
        ShowVedioActivity player = open(ShowVedioActivity.class, video);
        assertFalse("no delete for another's video", texts(player).contains("删除"));
    }

    /** The circle tab's list once its first page is shown. */
    static RecyclerView feed(WMXTMainActivity main) {
        RecyclerView rv = page(main, 3).getView().findViewById(R.id.recyclerView);
        assertNotNull("the posts show", rv.getAdapter());
        return rv;
    }

    /**
     * Returns the first row whose texts contain the given text, scanning adapter positions in
     * order. Positions where rowAt returns null are skipped, and no match fails the test with an
     * AssertionError.
     */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rowAt(rv, i);
            if (row != null && texts(row).contains(text)) return row;
        }
        throw new AssertionError("no post " + text);
    }

    /** Names shown as having liked the post. */
    static int likers(View row) {
        ViewGroup flexbox = row.findViewById(R.id.flexbox);
        // A hidden flexbox counts as zero likers even if it still holds child views.
        return flexbox.getVisibility() == View.VISIBLE ? flexbox.getChildCount() : 0;
    }
}
