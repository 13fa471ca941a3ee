/*
 * Gives beans from the Me tab's beans screen: an account holding 30 tries to give 50 and is
 * refused with the balance untouched, then gives 20, leaving 30 - 20 = 10 for the giver and 20 for
 * the friend. Balances are set and read on the State.User objects the server keeps, so the checks
 * see what the server did.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zallatix.R;
import com.zallatix.activity.BeansBuyOrGiveAty;
import com.zallatix.activity.BeansManagerAty;
import com.zallatix.activity.XTMainAty;

import org.junit.Test;

import stubserver.State;

/** See the beans from the Me tab and give some to a friend, never more than the balance. */
public class OldBeansTest extends OldTest {

    @Test
    public void giveBeansToAFriendWithinTheBalance() {
        State.User me = storedAccount("13900000021", "secret1");
        // The balance is set on the server's user object before the app starts, so the beans
        // screen and the give request both see 30.
        me.bean = 30;
        State.User friend = state().addUser("13900000022", "pw2222", "429004", "好友");
        XTMainAty main = (XTMainAty) startOld();
        tap(main, R.id.bottom_menu_four);
        tap(main, R.id.ll_beans);
        Activity beans = next();
        assertTrue(beans instanceof BeansManagerAty);
        tap(beans, R.id.textView_give);
        BeansBuyOrGiveAty give = (BeansBuyOrGiveAty) next();
        ((EditText) give.findViewById(R.id.et_friend)).setText("13900000022");
        ((EditText) give.findViewById(R.id.et_give)).setText("50");
        ((EditText) give.findViewById(R.id.et_pw)).setText("secret1");
        tap(give, R.id.tv_give);
        // 50 is more than the 30 held, so the gift is refused and nothing moves.
        assertEquals("文明豆余额不足", lastToast());
        assertEquals(30, me.bean);
        ((EditText) give.findViewById(R.id.et_give)).setText("20");
        tap(give, R.id.tv_give);
        // The success popup is matched by its text rather than by a view id.
        assertNotNull("the gift is confirmed", find(shownPopup().getContentView(), "赠送成功"));
        assertEquals(10, me.bean);
        // The friend ends with exactly the 20 given, and the giver with 30 - 20 = 10.
        assertEquals(20, friend.bean);
    }
}
