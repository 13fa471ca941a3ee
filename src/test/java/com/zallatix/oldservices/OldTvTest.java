/*
 * Signs in a stored account and opens the TV programme list. It checks that a channel's logo sits
 * beside its name, then follows one channel into its on-demand list and on to its comment screen.
 * There an empty comment is refused and a typed one shows up in the list.
 */
package com.zallatix.oldservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallatix.R;
import com.zallatix.activity.ysb_live.DemandTVCommentActivity;
import com.zallatix.activity.ysb_live.DemandTVListActivity;
import com.zallatix.activity.ysb_live.TVProgramListActivity;

import org.junit.Test;

/**
 * TV on demand (TVProgramListActivity, started as the home grid's com.wmxt.tv starts it):
 * a channel's programmes, and a comment posted shows in its comment list.
 */
public class OldTvTest extends OldServicesTest {

    @Test
    public void commentOnAChannelAppearsInItsCommentList() {
        storedAccount("13900000203", "secret1");
        startOld();
        TVProgramListActivity tv = open(TVProgramListActivity.class);
        awaitShown(root(tv), "仙桃公共频道");
        View logo = tv.findViewById(R.id.iv_img), name = tv.findViewById(R.id.tv_title);
        // The logo counts as beside the name when its top lies above the name's bottom and its
        // left edge is at or right of the name's right edge, so the two overlap in height with the
        // logo on the right.
        assertTrue("a channel's logo is beside its name", logo.getTop() < name.getBottom() && logo.getLeft() >= name.getRight());
        tapRow(root(tv), "仙桃新闻综合");
        Activity vod = next();
        assertTrue(vod instanceof DemandTVListActivity);
        // the programme list, below the video and the share / comment bar
        RecyclerView programmes = vod.findViewById(R.id.swipe_target);
        // await stops after its 5 s without failing, so the assertion on the next line is what
        // reports a list that never reaches two rows.
        await(() -> programmes.getAdapter().getItemCount() == 2);
        assertEquals(2, programmes.getAdapter().getItemCount());
        assertTrue(reachable(vod.findViewById(R.id.ll_top_comment)));

        tap(vod, R.id.ll_top_comment);
        Activity comments = next();
        assertTrue(comments instanceof DemandTVCommentActivity);
        tap(comments, R.id.ll_comment);
        Dialog send = lastDialog();
        View box = send.getWindow().getDecorView();
        // Sending while the input box is still empty checks the refusal toast before any text is
        // typed.
        tap(box.findViewById(R.id.tv_send));
        assertEquals("评论不允许为空", lastToast());
        type(box, R.id.ed_input, "节目很好看");
        tap(box.findViewById(R.id.tv_send));
        awaitShown(root(comments), "节目很好看");
    }
}
