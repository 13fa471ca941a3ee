/*
 * Drives the transit-card screens through AppTest's helpers against the backend's state(). Each
 * test signs a user in, seeds state() data such as wallet balance, pay password, OCR answers or
 * card values, then taps through the screens. It asserts both what the UI shows and the orders,
 * balances and records left on the server side. Photos are single-colour bitmaps, and knownToOcr
 * keys each one by the hash of its encoded bytes, so a photo is recognised only if it was
 * registered before shoot hands it over. topUpScreen and payFor are the shared top-up path used by
 * three tests.
 */
package com.zallatix.wmxt.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.camera.CameraInterface;
import com.zallatix.wmxt.ui.fragment.NewBillFragment;
import com.zallatix.wmxt.ui.gjk.BuscardHomeActivity;
import com.zallatix.wmxt.ui.gjk.CardDefaultActivity;
import com.zallatix.wmxt.ui.gjk.CardOpenActivity;
import com.zallatix.wmxt.ui.gjk.NoNFCRechargeActivity;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.ElectCardDetailActivity;
import com.zallatix.wmxt.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.CardArea;
import stubserver.State;

/**
 * Top-up without NFC (card number from a photo, paid from the wallet),
 * registering a card in the owner's name from photos of the ID card (a valid ID number; not a
 * card registered to another), the e-card wallet's bill tab.
 */
@Config(qualifiers = "w360dp-h800dp")
public class TopUpTest extends AppTest {

    /**
     * The card number the OCR answers carry, which the confirm dialog must quote and the orders
     * must record.
     */
    private static final String CARD = "31040001000012345678";
    /**
     * The ID number the front photo's OCR answer carries; the validity test expects it to pass and
     * the same number with its last digit changed to fail.
     */
    private static final String OWNER_ID = "429004199003152636";

    /**
     * Tests keep the returned user and later read u.balance, so the same object shows what a
     * payment deducted from the 100.00 set here.
     */
    private State.User walletUser() {
        State.User u = signIn("13900000001", "abc123");
        u.balance = new BigDecimal("100.00");
        u.payPassword = "123456";
        return u;
    }

    /**
     * A 320×200 bitmap of one colour; different colours give different encoded bytes and so
     * different OCR keys.
     */
    private static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Registers the photo, as the app will send it, as one the OCR service reads (key/value pairs). */
    private void knownToOcr(Bitmap photo, String... fields) throws Exception {
        // The key must match the bytes the app uploads, so the photo goes through
        // BitmapUtil.compressImagePhoto and JPEG quality 100 here; any other encoding gives a hash
        // no entry matches.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapUtil.compressImagePhoto(photo).compress(Bitmap.CompressFormat.JPEG, 100, out);
        StringBuilder hex = new StringBuilder();
        // Lowercase hex, two digits per byte, so the 32-byte digest becomes a 64-character key.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(out.toByteArray())) hex.append(String.format("%02x", b));
        JsonObject card = state().data("card").getAsJsonObject();
        // The array is created on first use so entries from several calls in one test accumulate.
        if (!card.has("ocr")) card.add("ocr", new JsonArray());
        JsonObject entry = new JsonObject();
        entry.addProperty("sha256", hex.toString());
        // Fields are read as name, value pairs; an odd count throws on fields[i + 1]. With no
        // fields, as for the ID card's back, the photo is still registered but carries no values.
        for (int i = 0; i < fields.length; i += 2) entry.addProperty(fields[i], fields[i + 1]);
        card.getAsJsonArray("ocr").add(entry);
    }

    /** Taps the photo slot, grants the camera, and the camera hands back that photo. */
    private void shoot(Activity a, int slot, Bitmap photo) {
        tap(a, slot);
        // Answers the permission request the tap raises as granted; only after that does the test
        // expect the camera to have been started.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = nextStarted();
        assertNotNull(camera);
        // The bitmap is set before the result arrives, so when the activity handles hasResultBack
        // it finds this photo.
        CameraInterface.getInstance().setTargetBitmap(photo);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("hasResultBack", true));
        // Lets the recognition request triggered by the photo finish before the caller asserts on
        // the form.
        settle();
    }

    private NoNFCRechargeActivity topUpScreen() {
        // ll_two on the card home screen leads to the no-NFC top-up screen; the cast fails if any
        // other activity starts.
        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_two);
        return (NoNFCRechargeActivity) follow();
    }

    /** Confirms the card number in the dialog the top-up button opens (继续). */
    private void payFor(NoNFCRechargeActivity topUp) {
        // The dialog quotes the entered card number, so ed_card must already hold CARD when this
        // is called.
        tap(topUp, R.id.tv_cz);
        android.app.Dialog confirm = lastDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString().contains("公交卡号是" + CARD));
        tap(confirm.findViewById(R.id.tv_sure));
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException
        // if the root lacks it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The threshold of 10 is below the 20 paid, so the pay-password keypad must appear. Then
     * 100.00 − 20.00 leaves 80.00, and one order of 2000 is recorded as paid but not yet written.
     */
    @Test
    public void topsUpACardPhotographedAndPaysAboveThePasswordFreeLimitWithThePayPassword() throws Exception {
        State.User u = walletUser();
        state().data("account").getAsJsonObject().addProperty("largePayThreshold", 10);   // the operator's password-free limit
        NoNFCRechargeActivity topUp = topUpScreen();
        Bitmap cardPhoto = photo(Color.rgb(30, 120, 200));
        knownToOcr(cardPhoto, "bankCardNo", CARD);
        shoot(topUp, R.id.bus_card_layout, cardPhoto);
        assertEquals(CARD, ((EditText) topUp.findViewById(R.id.ed_card)).getText().toString());

        payFor(topUp);                                  // the first value, 20 元, from the wallet
        PopupWindow keypad = shownPopup();
        assertNotNull("no pay password keypad", keypad);
        // Keys are found by a tag equal to the digit; the password matches the payPassword set in
        // walletUser.
        for (char c : "123456".toCharArray()) tap(keypad.getContentView().findViewWithTag(String.valueOf(c)));
        await(() -> topUp.findViewById(R.id.fl_success).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.fl_success).getVisibility());
        // BigDecimal.equals compares scale as well, so the balance must be exactly 80.00, not
        // 80.0.
        assertEquals(new BigDecimal("80.00"), u.balance);
        List<CardArea.NfcOrder> orders = CardArea.of(state()).nfcOrders();
        assertEquals(1, orders.size());
        assertEquals(CARD, orders.get(0).cardId);
        // Amounts are kept in hundredths: 20 becomes 2000.
        assertEquals(2000, orders.get(0).amount);
        assertEquals(1, orders.get(0).payStatus);       // paid; the card is written at the next NFC tap
        assertEquals(0, orders.get(0).writeStatus);
    }

    /**
     * With one 19.99 value, the order must carry 1999 and the balance 100.00 − 19.99 = 80.01,
     * which checks that the cents are neither rounded nor dropped.
     */
    @Test
    public void topsUpAValueWithCentsForExactlyThatValue() {
        State.User u = walletUser();
        // Replaces the config's value list, so the first and only value offered is 19.99.
        state().data("config").getAsJsonObject().add("zhxtCardValueList",
                JsonParser.parseString("{\"list\": [{\"name\": \"19.99元\", \"facevalue\": 19.99, \"realvalue\": 19.99}]}"));
        NoNFCRechargeActivity topUp = topUpScreen();
        ((EditText) topUp.findViewById(R.id.ed_card)).setText(CARD);
        payFor(topUp);
        await(() -> topUp.findViewById(R.id.fl_success).getVisibility() == View.VISIBLE);
        List<CardArea.NfcOrder> orders = CardArea.of(state()).nfcOrders();
        assertEquals(1, orders.size());
        assertEquals(1999, orders.get(0).amount);
        assertEquals(new BigDecimal("80.01"), u.balance);
    }

    /**
     * Picks the first card value and the second pay type, orders, then asks the API directly for
     * the user's records page. Exactly one entry must come back.
     */
    @Test
    public void aSavingsCardRechargeIsOrderedForTheScreensPayItem() {
        State.User u = walletUser();
        ElectCardDetailActivity screen = open(ElectCardDetailActivity.class);
        tap(((RecyclerView) screen.findViewById(R.id.card_value_dv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_layout));
        tap(((RecyclerView) screen.findViewById(R.id.rv_paytype)).findViewHolderForAdapterPosition(1).itemView);   // 支付宝
        tap(screen, R.id.recharge_tv);
        com.zallatix.wmxt.net.ApiService api = com.zallatix.wmxt.base.BaseApplication.get(app).getNetComponent().getApiService();
        // toBlocking().first() waits for the first emission; the page and type arguments are
        // passed as they stand.
        assertEquals(1, api.topageQuery(state().issueToken(u), "1", "10", "2").toBlocking().first().getData().getDataList().size());
    }

    @Test
    public void registersTheCardInTheOwnersNameFromPhotosAndRefusesAnUnknownPhoto() throws Exception {
        signIn("13900000021", "abc123");
        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_shiming);
        CardDefaultActivity cards = (CardDefaultActivity) follow();
        // A new user starts with no card registered.
        assertEquals("未开通", text(cards.getWindow().getDecorView(), R.id.add_card_status_tv));
        tap(cards, R.id.empty_card_layout);
        CardOpenActivity form = (CardOpenActivity) follow();
        assertTrue(texts(form).containsAll(java.util.Arrays.asList("姓名", "身份证号", "公交卡号")));

        // This grey photo was never registered, so recognition fails with the toast and the name
        // field stays empty.
        shoot(form, R.id.idcard_num_layout, photo(Color.rgb(90, 90, 90)));
        assertEquals("无法识别，请重新拍照", lastToast());
        assertEquals("", text(form.getWindow().getDecorView(), R.id.name_value_tv));

        Bitmap front = photo(Color.rgb(200, 220, 240));
        Bitmap back = photo(Color.rgb(240, 220, 200));
        Bitmap busCard = photo(Color.rgb(30, 120, 200));
        knownToOcr(front, "name", "王丽", "sex", "女", "idnumber", OWNER_ID);
        // The back photo is registered with no fields; it must only be recognised.
        knownToOcr(back);
        knownToOcr(busCard, "bankCardNo", CARD);
        shoot(form, R.id.idcard_num_layout, front);
        shoot(form, R.id.idcard_date_layout, back);
        shoot(form, R.id.bus_card_layout, busCard);
        View page = form.getWindow().getDecorView();
        assertEquals("王丽", text(page, R.id.name_value_tv));
        assertEquals(OWNER_ID, text(page, R.id.idcard_value_tv));
        assertEquals(CARD, text(page, R.id.buscar_value_tv));
        tap(form, R.id.button_ok);
        // A successful submit closes the form.
        assertTrue(form.isFinishing());

        // A freshly opened list reads the status from the server, so it proves the registration
        // was stored.
        CardDefaultActivity after = open(CardDefaultActivity.class);
        assertEquals("已开通", text(after.getWindow().getDecorView(), R.id.add_card_status_tv));
        assertEquals(CARD, text(after.getWindow().getDecorView(), R.id.bus_no_tv));
    }

    @Test
    public void registeringACardNeedsAValidIdNumberAndIsRefusedForACardRegisteredToAnother() throws Exception {
        signIn("13900000021", "abc123");
        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_shiming);
        tap(follow(), R.id.empty_card_layout);
        CardOpenActivity form = (CardOpenActivity) follow();
        Bitmap front = photo(Color.rgb(200, 220, 240));
        Bitmap back = photo(Color.rgb(240, 220, 200));
        Bitmap busCard = photo(Color.rgb(30, 120, 200));
        knownToOcr(front, "name", "王丽", "sex", "女", "idnumber", OWNER_ID);
        knownToOcr(back);
        knownToOcr(busCard, "bankCardNo", "31040001000087654321");   // registered to 李强 at the counter
        shoot(form, R.id.idcard_num_layout, front);
        shoot(form, R.id.idcard_date_layout, back);
        shoot(form, R.id.bus_card_layout, busCard);

        TextView idNumber = form.findViewById(R.id.idcard_value_tv);
        idNumber.setText("429004199003152637");         // the last digit mistyped
        tap(form, R.id.button_ok);
        // The ID check runs before the card's ownership check; only once the number is corrected
        // does the refusal for the other owner's card appear.
        assertEquals("身份证号码不正确", lastToast());
        idNumber.setText(OWNER_ID);
        tap(form, R.id.button_ok);
        assertEquals("该卡已登记在他人名下", lastToast());
        // After a refusal the form stays open and the status stays unopened.
        assertFalse(form.isFinishing());
        CardDefaultActivity cards = open(CardDefaultActivity.class);
        assertEquals("未开通", text(cards.getWindow().getDecorView(), R.id.add_card_status_tv));
    }

    @Test
    public void theWalletsBillTabListsACardTopUpAsAnExpense() {
        walletUser();
        NoNFCRechargeActivity topUp = topUpScreen();
        ((EditText) topUp.findViewById(R.id.ed_card)).setText(CARD);
        payFor(topUp);
        await(() -> topUp.findViewById(R.id.fl_success).getVisibility() == View.VISIBLE);

        DigitalWalletActivity wallet = open(DigitalWalletActivity.class);
        ((ViewPager) wallet.findViewById(R.id.viewPager1)).setCurrentItem(1);   // 我的账单
        settle();
        // The wallet's fragments are scanned for the bill fragment; if several match, the last one
        // is kept.
        NewBillFragment bills = null;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewBillFragment) bills = (NewBillFragment) f;
        }
        assertNotNull(bills);
        // The bill fragment has its own pager with the same id name as the wallet's, so it is
        // looked up from the fragment's view.
        ViewPager kinds = bills.getView().findViewById(R.id.viewPager1);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) kinds.getAdapter();

        View all = pages.getItem(0).getView();          // 全部
        await(() -> ((RecyclerView) all.findViewById(R.id.rv_msg)).getChildCount() > 0);
        RecyclerView list = all.findViewById(R.id.rv_msg);
        // The single top-up must give exactly one row.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("公交卡充值", text(row, R.id.beans_name));
        // An expense shows as a minus sign and two decimals.
        assertEquals("-20.00", text(row, R.id.beans_value));
        assertEquals("交易成功", text(row, R.id.beans_status));

        kinds.setCurrentItem(1);                        // 收入: nothing came in
        settle();
        // With no income, the income page shows its empty view instead of rows.
        assertEquals(View.VISIBLE, pages.getItem(1).getView().findViewById(R.id.ll_empty).getVisibility());
        kinds.setCurrentItem(2);                        // 支出
        View out = pages.getItem(2).getView();
        // The expense page loads on its own, so it is awaited like the first page.
        await(() -> ((RecyclerView) out.findViewById(R.id.rv_msg)).getChildCount() > 0);
        assertEquals("-20.00", text(((RecyclerView) out.findViewById(R.id.rv_msg)).getChildAt(0), R.id.beans_value));
    }
}
