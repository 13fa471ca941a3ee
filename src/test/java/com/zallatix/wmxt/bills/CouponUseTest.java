/*
 * Buys a coupon through the offers list and the purchase screen, then opens the main screen and
 * the user's coupon list and uses the first unused coupon. The test checks three things: the tap
 * hands back the main screen instance already opened rather than a new one, the coupon screen
 * finishes, and the main pager moves to page 2.
 */
package com.zallatix.wmxt.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.CouponActivity;
import com.zallatix.wmxt.ui.user.PurchaseActivity;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;

import org.junit.Test;

/** Using a coupon brings the one main screen (launch mode singleTask) to the front on the traffic tab. */
public class CouponUseTest extends BillsTestBase {

    @Test
    public void usingACouponReturnsToTheOneMainScreenOnTheTrafficTab() {
        // signIn returns the server-side user record, and the pay password is set on it before the
        // purchase screen is reached.
        signIn("13900003334", "abc12345").payPassword = "246810";
        SecuritiesActivity offers = open(SecuritiesActivity.class);
        tap(row(offers.findViewById(R.id.rv_msg), 0, R.id.tv_get_now));
        tap(lastDialog().findViewById(R.id.tv_get_now));
        tap((PurchaseActivity) follow(), R.id.tv_confirm_payment);

        WMXTMainActivity main = open(WMXTMainActivity.class);
        CouponActivity mine = open(CouponActivity.class);
        // Page 0 of the coupon pager holds the unused coupons, and getChildAt(0) relies on that
        // page being laid out first.
        RecyclerView unused = ((ViewPager) mine.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.rv_msg);
        assertTrue("the validity is labelled", texts(unused).contains("有效期"));
        tap(row(unused, 0, R.id.tv_get_now));          // 使用
        assertSame("no second main screen", main, follow());
        assertTrue(mine.isFinishing());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }
}
