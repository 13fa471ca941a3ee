/*
 * Tests buying gifts with beans and collecting them: an order is made through
 * UserService.createOrder, its id read back from the server's order list, its detail screen's QR
 * decoded from real pixels (native graphics mode), then that text is handed to the home tab's
 * scanner flow. A first scan collects the order, a second is refused, and text that is no order QR
 * is refused. Two more tests check that an order above the balance is not made and that the mall's
 * exchange screen takes the beans and names the pick-up site. myOrders reads the server's list
 * with the token the app holds.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallatix.R;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.beanexchange.ExchangeMainAty;
import com.zallatix.activity.beanexchange.OrderDetailAty;
import com.zallatix.activity.main.MainFragment;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.zbar.CaptureActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.State;

/**
 * A gift bought with beans shows its order QR (AES under the server's rule);
 * the pick-up point scans it from the home tab, which collects the order once.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldGiftScanTest extends OldTest {

    @Test
    public void orderQrScannedOnceCollectsTheGift() throws Exception {
        State.User u = storedAccount("13900000011", "secret1");
        u.bean = 100;
        XTMainAty main = (XTMainAty) startOld();

        // The order costs 30 beans: the balance goes from 100 to 70.
        UserService.createOrder("g1", 1, 30, "p1");
        settle();
        assertEquals("beans taken", 70, u.bean);
        // The only order is the first in the list; its id opens the detail screen.
        String orderId = myOrders().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();

        OrderDetailAty detail = open(OrderDetailAty.class, new Intent().putExtra("id", orderId));
        // The QR is drawn asynchronously, so the test waits until the image holds a bitmap.
        await(() -> ((ImageView) detail.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        assertEquals("待自提", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        String crumb = decode(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());
        // The QR text must not contain "orderid", so it is not the order's plain JSON.
        assertTrue("the QR is not plain JSON", !crumb.contains("orderid"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("数量", "订单总价", "自提点")));
        ImageView picture = detail.findViewById(R.id.iv_exchange_good_pic);
        await(() -> picture.getDrawable() instanceof com.bumptech.glide.load.resource.drawable.GlideDrawable);
        assertTrue("the gift's picture shows", picture.getDrawable() instanceof com.bumptech.glide.load.resource.drawable.GlideDrawable);

        scan(main, crumb);
        assertEquals("领取成功", lastToast());
        Activity shown = next();
        assertTrue(shown instanceof OrderDetailAty);
        await(() -> "已完成".equals(((TextView) shown.findViewById(R.id.tv_order_status)).getText().toString()));
        assertTrue(reachable(shown.findViewById(R.id.tv_get_time)));
        // The server marks the collected order with status 1.
        assertEquals(1, myOrders().getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsInt());

        // Scanning the same QR again is refused as already collected.
        scan(main, crumb);
        assertEquals("领取失败:该订单已领取", lastToast());
        // A text that is no order QR is refused as an invalid code.
        scan(main, "bm90IGEgcXI=");
        assertEquals("领取失败:二维码无效", lastToast());
    }

    @Test
    public void beansCannotBuyMoreThanTheBalance() throws Exception {
        State.User u = storedAccount("13900000012", "secret1");
        u.bean = 20;
        startOld();
        // 30 beans are more than the 20 held, so no order is made and the balance stays 20.
        UserService.createOrder("g1", 1, 30, "p1");
        settle();
        assertEquals(20, u.bean);
        assertEquals(0, myOrders().getAsJsonArray("data").size());
    }

    @Test
    public void giftFromTheMallIsExchangedAtAPickUpSite() {
        State.User u = storedAccount("13900000013", "secret1");
        u.bean = 100;
        startOld();
        GridView gifts = open(ExchangeMainAty.class).findViewById(R.id.gv_goods);
        // The mall lists two gifts; the first is taken.
        await(() -> gifts.getCount() == 2);
        gifts.performItemClick(gifts.getChildAt(0), 0, gifts.getItemIdAtPosition(0));
        Activity detail = next();
        tap(detail, R.id.button_exchange);
        Activity exchange = next();
        tap(exchange, R.id.layout_exchange_address);
        // Opening the sites list must leave the exchange button reachable beneath it.
        assertTrue("the button stays in reach under the sites", reachable(exchange.findViewById(R.id.button_exchange)));
        ListView sites = exchange.findViewById(R.id.popu_lv);
        sites.performItemClick(sites.getChildAt(0), 0, sites.getItemIdAtPosition(0));
        tap(exchange, R.id.button_exchange);
        // The exchange takes 30 beans, 100 to 70, and the notice names the site chosen.
        assertEquals("beans taken", 70, u.bean);
        assertTrue("the notice says what was done and where to collect",
                texts(shownPopup().getContentView()).containsAll(java.util.Arrays.asList("兑换成功", "自提点：", "市民服务中心兑换点")));
    }

    /** The home tab opens the zbar scanner; the host hands back what it read. */
    private void scan(XTMainAty main, String text) {
        // Finds the home tab among the fragments; when more than one matches, the last is used.
        MainFragment home = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = (MainFragment) f;
        }
        assertNotNull(home);
        // Granting the camera permission under request code 1 is what makes the home tab start the
        // scanner for a result.
        home.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The text is handed back as the scanner's result under "extra_string", then pending work
        // is run.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("extra_string", text));
        settle();
    }

    private static String decode(Bitmap b) throws Exception {
        // Copies the bitmap's pixels into an int array for ZXing's luminance source.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The drawn code is a clean image: read it as such (the finder search misses about one in ten).
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** The caller's gift orders as the stand-in keeps them. */
    private JsonObject myOrders() throws Exception {
        // Uses the token the app holds, so the list is that of the signed-in user; the reply is
        // returned unchecked.
        Request req = new Request.Builder().url("https://www.service.example/NRBService/mobile/wmxt/gifts/orders/list")
                .header("AccessToken", GlobalVarible.USER_TOKENID)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
