/*
 * Follows the Me tab's messages into one message and back. The first test checks that the list
 * holds only the user's area's news, that each picture sits left of its title, and that opening a
 * message sets its isread to 1 on the server. The second checks the back path for a message opened
 * unread against one opened again from a fresh list.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zallatix.R;
import com.zallatix.activity.MsgDetailAty;
import com.zallatix.activity.MsgManagerAty;
import com.zallatix.activity.XTMainAty;

import org.junit.Test;

/** The Me tab's messages show the news of the user's area; opening one marks it read. */
public class OldMessagesTest extends OldMeTest {

    @Test
    public void openedNewsIsMarkedRead() {
        XTMainAty main = meTab("13900000311");
        tap(main, R.id.linearlayout_msg);
        Activity msgs = next();
        assertTrue(msgs instanceof MsgManagerAty);
        awaitShown(msgs, "仙桃市志愿服务月启动");
        assertFalse("another area's news", texts(msgs).contains("武汉市地铁运营调整"));
        int[] picture = new int[2], title = new int[2];
        msgs.findViewById(R.id.default_iv).getLocationInWindow(picture);
        msgs.findViewById(R.id.msg_category_tv).getLocationInWindow(title);
        // Window x coordinates: the title's left edge must lie at or past the picture's right
        // edge, e.g. a picture at x 16 and 48 wide puts the title at 64 or beyond.
        assertTrue("a message's picture is beside its title", title[0] >= picture[0] + msgs.findViewById(R.id.default_iv).getWidth());
        tapRow(msgs, "仙桃市志愿服务月启动");
        Activity detail = next();
        assertTrue(detail instanceof MsgDetailAty);
        assertEquals("本月起各社区开展志愿服务活动，欢迎报名。", text(detail, R.id.content_tv));
        // Lets the detail's read mark reach the server before the news list is queried.
        settle();
        // The first entry of the first page of ten is the message just opened.
        JsonObject first = nrbPost("control/news", "{\"currentPage\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, first.get("isread").getAsInt());
    }

    @Test
    public void backFromAReadMessageReturnsToItsList() {
        XTMainAty main = meTab("13900000312");
        tap(main, R.id.linearlayout_msg);
        Activity msgs = next();
        awaitShown(msgs, "仙桃市志愿服务月启动");
        tapRow(msgs, "仙桃市志愿服务月启动");
        // an unread message closes its list, and the title's back opens it again
        tap(next(), R.id.title_left);
        // The title's back started a new list activity, which must show the message again.
        Activity list = next();
        awaitShown(list, "仙桃市志愿服务月启动");
        tapRow(list, "仙桃市志愿服务月启动");
        Activity read = next();
        tap(read, R.id.title_left);
        assertTrue(read.isFinishing());
        // This time back only finishes the detail, and nothing new starts.
        assertNull("the list is still below the read message", nextStarted());
    }
}
