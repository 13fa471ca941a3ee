/*
 * Exercises the web container's JavaScript bridge for a local-life payment, and the party-building
 * entry. The payment test first calls bdshPay on the bridge with an amount that differs from the
 * order, then with the right one. It checks the refusal, the wallet debit, and that resuming the
 * page starts the payment success screen for the order. The second test follows the home toolbar
 * entry to its web page, then fetches that page's URL directly to see that it is served.
 */
package com.zallatix.wmxt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zallatix.wmxt.ui.moments.PaySuccessActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

/** A local-life order paid from the web container's bridge; the party-building login page. */
public class LocalLifeTest extends HomeTestBase {

    private static final String ORDER = "LM20240601001";   // the operator's mall order of 88.00

    @Test
    public void mallOrderAmountGoesThroughTheCheckout() throws Exception {
        State.User user = signIn("13800000041", "pass1234");
        user.payPassword = "123456";
        user.balance = new BigDecimal("100.00");
        ActivityController<WebviewAty> page = Robolectric.buildActivity(WebviewAty.class,
                new Intent(app, WebviewAty.class).putExtra("path", "https://www.app-site.example/h5/locallife/index.html")).setup();
        // The bridge object is taken from the web view's shadow under the name the page uses, so
        // the test calls it the way the page's script would.
        Object bridge = shadowOf(findWebView(page.get().getWindow().getDecorView())).getJavascriptInterface("pigcmspackapp");

        // the page's amount is checked against the order's first
        call(bridge, "bdshPay", pay("8.00"));
        await(() -> "订单金额被篡改!".equals(lastToast()));
        assertEquals("订单金额被篡改!", lastToast());

        call(bridge, "bdshPay", pay("88.00"));
        await(() -> "支付成功".equals(lastToast()));
        assertEquals("支付成功", lastToast());
        // A balance of 100.00 less the 88.00 order leaves 12.00, which shows the refused attempt
        // took nothing.
        assertEquals(new BigDecimal("12.00"), user.balance);

        // back on the page, it reads the order: paid, and shows the payment
        page.pause().resume();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent done = nextStarted();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("88.00", done.getStringExtra("price"));
        assertEquals(ORDER, done.getStringExtra("orderId"));
    }

    @Test
    public void partyLoginPageIsServed() throws Exception {
        signIn("13800000042", "pass1234");
        android.view.View home = home();
        tap(toolbarItem(home, "智慧党建"));
        Activity dj = follow();
        String url = shadowOf(findWebView(dj.getWindow().getDecorView())).getLastLoadedUrl();
        // The URL is fetched with a separate HTTP client outside the web view, so the check sees
        // what the server returns; try-with-resources closes the response.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.body().string().contains("党员登录"));
        }
    }

    /** The bridge call of the local-life page paying the order with the wallet. */
    private static String pay(String amount) throws Exception {
        // extraInfo holds the order number as a nested JSON string, not as an object; only the
        // amount differs between the two calls.
        return new JSONObject().put("extraInfo", new JSONObject().put("realOrderNo", ORDER).toString())
                .put("amount", amount).put("category", 1).put("clientType", 1).put("onPayType", "8")
                .put("payType", "8").put("promotionsId", "").toString();
    }
}
