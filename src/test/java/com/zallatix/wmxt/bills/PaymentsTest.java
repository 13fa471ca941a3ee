/*
 * Drives the payment screens end to end against the server-side State that signIn returns. The
 * tests cover the water bill paid first by Alipay and then by the wallet, the amount field's
 * length limit, binding a student and reaching the fee cashier, and a student list emptied on
 * refresh. They also cover a wallet deposit and an overdraw, withdrawal input checks, SMS renewal
 * of the agent-payment authorisation, and taking a coupon twice. Balances and pay passwords are
 * set directly on the returned record before screens open. Results are then checked both on screen
 * and in State or BillsArea.
 */
package com.zallatix.wmxt.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.gjk.SignedActivity;
import com.zallatix.wmxt.ui.user.AddStudentActivity;
import com.zallatix.wmxt.ui.user.CouponActivity;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.EducationPaymentActivity;
import com.zallatix.wmxt.ui.user.PaymentItemsActivity;
import com.zallatix.wmxt.ui.user.PurchaseActivity;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;
import com.zallatix.wmxt.ui.web.SystemSettingActivity;
import com.zallatix.wmxt.ui.user.WaterCollectMoneyActivity;

import java.math.BigDecimal;

import org.junit.Test;

import stubserver.BillsArea;
import stubserver.State;

/** Paying the water bill, education fees, the e-wallet, its authorisation, coupons. */
public class PaymentsTest extends BillsTestBase {

    /**
     * Reads a TextView's text by id; a view that is not a TextView throws ClassCastException, and
     * an id missing from the layout throws NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the picker of that field (once its options have loaded) and takes its first option. */
    private void pickFirst(android.app.Activity a, int field) {
        View decor = a.getWindow().getDecorView();
        // The click is repeated until a view showing 确定 exists anywhere in the window, so a click
        // made before the options have loaded, which shows nothing, is tried again.
        await(() -> {
            a.findViewById(field).performClick();
            return withText(decor, "确定") != null;
        });
        tap(withText(decor, "确定"));
    }

    @Test
    public void paysTheWaterBillWithTheWalletAndThenNothingIsDue() {
        // The wallet balance of 100.00 is set on the server-side record, and paying the 62.4 due
        // must leave 100.00 − 62.40 = 37.60.
        State.User user = signIn("13900001111", "abc12345");
        user.payPassword = "246810";
        user.balance = new BigDecimal("100.00");
        bindWater("0101002345");
        // One Intent is reused for every opening of the pay screen, so each fresh screen loads the
        // same city account.
        Intent account = new Intent().putExtra("NO_TYPE_CODE", CITY).putExtra("NO_VALUE", "0101002345");

        WaterCollectMoneyActivity pay = open(WaterCollectMoneyActivity.class, account);
        // The amount field starts filled with what is due on the bound account.
        assertEquals("62.4", text(pay, R.id.et_buy));
        RecyclerView ways = pay.findViewById(R.id.rv_paytype);
        // Choosing row 1 and buying creates an order that stays unpaid, so the balance is still
        // 100.00 and the reopened screen still shows an amount due.
        tap(row(ways, 1, R.id.content_layout)); // Alipay: the order waits, unpaid
        tap(pay, R.id.tv_buy);
        pay = open(WaterCollectMoneyActivity.class, account);
        assertEquals("应缴金额", text(pay, R.id.qfmoney_des_tv));
        assertEquals(0, new BigDecimal("100.00").compareTo(user.balance));

        // No row is tapped on this fresh screen, so the default selection pays, and the balance
        // drops to 37.60.
        tap(pay, R.id.tv_buy); // the wallet, listed first
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layout_success).getVisibility());
        assertEquals(0, new BigDecimal("37.60").compareTo(user.balance));

        // Once paid, the label changes from the amount due to the balance (结余金额), and the balance
        // shown is 0.0元.
        pay = open(WaterCollectMoneyActivity.class, account);
        assertEquals("结余金额", text(pay, R.id.qfmoney_des_tv));
        assertEquals("0.0元", text(pay, R.id.qfmoney_tv));
    }

    @Test
    public void aPastedTenDigitAmountIsCutToEight() {
        signIn("13900001111", "abc12345");
        bindWater("0101002345");
        WaterCollectMoneyActivity pay = open(WaterCollectMoneyActivity.class,
                new Intent().putExtra("NO_TYPE_CODE", CITY).putExtra("NO_VALUE", "0101002345"));
        // Ten digits go in and the field keeps only the first eight.
        type(pay, R.id.et_buy, "1234567890");
        assertEquals("12345678", text(pay, R.id.et_buy));
    }

    @Test
    public void bindsAStudentAndOpensTheFeeCashier() {
        settle(); // a request still open from the test before answers 401 here and signs the app out
        signIn("13900003333", "abc12345");
        EducationPaymentActivity education = open(EducationPaymentActivity.class);
        tap(education, R.id.tv_add_student);
        AddStudentActivity add = (AddStudentActivity) follow();
        assertTrue("提交 under the fields", add.findViewById(R.id.bt_submit).getTop() >= add.findViewById(R.id.tv_school_name).getBottom());
        assertTrue(texts(add).containsAll(java.util.Arrays.asList("学生姓名", "证件类型", "证件号码", "学校")));
        type(add, R.id.et_credentials, "20230199");
        type(add, R.id.et_studentname, "王小明");
        assertFalse("no school or card type picked yet", add.findViewById(R.id.bt_submit).isEnabled());
        pickFirst(add, R.id.tv_school_name);
        pickFirst(add, R.id.et_student_number);
        // Both fields are set again after the two pickers have been used; the first submit carries
        // ID 20230199, which the server refuses as not matching the name.
        type(add, R.id.et_studentname, "王小明");
        type(add, R.id.et_credentials, "20230199");
        tap(add, R.id.bt_submit);
        assertEquals("学生信息不匹配，请核对姓名和学号", lastToast());
        // 20230115 matches the student, so the second submit is accepted and the screen finishes.
        type(add, R.id.et_credentials, "20230115");
        tap(add, R.id.bt_submit);
        assertTrue(add.isFinishing());

        // A fresh EducationPaymentActivity reloads the list, which now shows the school picked
        // first.
        education = open(EducationPaymentActivity.class);
        RecyclerView students = education.findViewById(R.id.rv_msg);
        assertTrue(texts(students).contains("仙桃市第一中学"));
        tap(row(students, 0, R.id.rl_student));
        PaymentItemsActivity items = (PaymentItemsActivity) follow();
        RecyclerView fees = items.findViewById(R.id.rv_msg);
        assertTrue(texts(fees).contains("2024年秋季住宿费"));
        // In a fee row, tapping tv_unbound asks for the cashier; nextStarted returns that Intent
        // without launching it.
        tap(row(fees, 0, R.id.tv_unbound));
        Intent cashier = nextStarted();
        assertEquals(SystemSettingActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier is a web page whose path carries a bill number starting with NT.
        assertTrue(cashier.getStringExtra("path").contains("nonTax/cashier?billNo=NT"));
    }

    @Test
    public void aStudentUnboundElsewhereEmptiesTheListOnRefresh() {
        settle(); // a request still open from the test before answers 401 here and signs the app out
        signIn("13900003333", "abc12345");
        // The student is bound straight from AddStudentActivity with the matching ID, skipping the
        // education screen's add button.
        AddStudentActivity add = open(AddStudentActivity.class);
        pickFirst(add, R.id.tv_school_name);
        pickFirst(add, R.id.et_student_number);
        type(add, R.id.et_studentname, "王小明");
        type(add, R.id.et_credentials, "20230115");
        tap(add, R.id.bt_submit);
        EducationPaymentActivity education = open(EducationPaymentActivity.class);
        RecyclerView students = education.findViewById(R.id.rv_msg);
        assertTrue(texts(students).contains("王小明"));

        // A second screen on the same account unbinds row 0, standing for a change made elsewhere;
        // the first screen has not reloaded yet.
        EducationPaymentActivity elsewhere = open(EducationPaymentActivity.class);
        tap(row(elsewhere.findViewById(R.id.rv_msg), 0, R.id.tv_unbound));
        ((SmartRefreshLayout) education.findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh on the first screen starts a reload and settle lets it finish. Afterwards
        // the adapter has no rows, and the empty view is shown in place of the list.
        settle();
        assertEquals(0, students.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, education.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, students.getVisibility());
    }

    @Test
    public void eWalletShowsItsBalanceTakesADepositAndRefusesAnOverdraw() {
        State.User user = signIn("13900001111", "abc12345");
        DigitalWalletActivity wallet = open(DigitalWalletActivity.class);
        // The balance arrives after the screen opens, so await polls for 120.00; if it never
        // shows, the assert that follows reports the value actually on screen.
        await(() -> "120.00".equals(text(wallet, R.id.left_money_tv)));
        assertEquals("120.00", text(wallet, R.id.left_money_tv));

        tap(wallet, R.id.nong_recharge_tv); // the first amount the operator lists
        // Confirming the amount popup makes the deposit.
        tapInPopup("确定");
        // The deposited amount is taken from the config entry zhxtCardValueList, as the realvalue
        // of the first element of its list array, so the test follows whatever amounts are
        // configured.
        BigDecimal first = new com.google.gson.JsonParser().parse(state().config("zhxtCardValueList"))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("realvalue").getAsBigDecimal();
        // For a first realvalue of 50 this gives 170.00. setScale(2) without a rounding mode
        // throws ArithmeticException if the sum has more than two non-zero decimals.
        String after = new BigDecimal("120.00").add(first).setScale(2).toPlainString();
        await(() -> after.equals(text(wallet, R.id.left_money_tv)));
        assertEquals(after, text(wallet, R.id.left_money_tv));
        // compareTo is used instead of equals so that 170.00 and 170.0 count as equal.
        assertEquals(0, new BigDecimal(after).compareTo(BillsArea.of(state()).ewalletBalance(user.userId)));

        // This switches to withdrawal; 500 is more than the balance, so the toast reports the
        // e-wallet short and the stored balance stays unchanged.
        tap(wallet, R.id.nong_unrecharge_type_tv);
        type(wallet, R.id.et_buy, "500");
        tap(wallet, R.id.nong_recharge_tv);
        assertEquals("电子钱包余额不足", lastToast());
        assertEquals(0, new BigDecimal(after).compareTo(BillsArea.of(state()).ewalletBalance(user.userId)));
    }

    @Test
    public void aWithdrawalOfOnlyADecimalPointAsksForTheAmount() {
        signIn("13900001111", "abc12345");
        DigitalWalletActivity wallet = open(DigitalWalletActivity.class);
        await(() -> "120.00".equals(text(wallet, R.id.left_money_tv)));
        tap(wallet, R.id.nong_unrecharge_type_tv);
        // A lone decimal point is treated as no amount, and the app asks for one with a toast.
        type(wallet, R.id.et_buy, ".");
        tap(wallet, R.id.nong_recharge_tv);
        assertEquals("请输入提现金额！", lastToast());
    }

    @Test
    public void renewsTheAgentPaymentAuthorisationBySms() {
        signIn("13900002222", "abc12345");
        DigitalWalletActivity wallet = open(DigitalWalletActivity.class);
        // Both the pager and its card tagged 0.00 are checked, so the poll does not throw while vp
        // is still absent.
        await(() -> wallet.findViewById(R.id.vp) != null
                && wallet.findViewById(R.id.vp).findViewWithTag("0.00") != null);
        ViewPager cards = wallet.findViewById(R.id.vp);
        // Tapping the empty layout of the card tagged 0.00 starts SignedActivity.
        tap(cards.findViewWithTag("0.00").findViewById(R.id.empty_nong_layout));
        SignedActivity sign = (SignedActivity) follow();
        // A popup opens with the signing screen and has to be closed through sure_tv before the
        // form is used.
        tap(shownPopup().getContentView().findViewById(R.id.sure_tv));
        assertEquals("李秀英", text(sign, R.id.name_value_tv));
        assertTrue(texts(sign).containsAll(java.util.Arrays.asList("姓名", "身份证号", "银行卡号", "手机号", "发送验证码")));
        // The code field and the send-code button share one parent, so they sit on one row.
        assertSame(sign.findViewById(R.id.verycode_value_tv).getParent(), sign.findViewById(R.id.veryfycode_tv1).getParent());

        tap(sign, R.id.veryfycode_tv1);
        // lastSmsCode reads the code the server sent to this phone after the send button was
        // tapped.
        String code = state().lastSmsCode("13900002222");
        // The wrong code is built so it always differs from the real one: 111111 when the real
        // code is 000000, otherwise 000000.
        type(sign, R.id.verycode_value_tv, code.equals("000000") ? "111111" : "000000");
        tap(sign, R.id.button_ok);
        assertEquals("验证码错误", lastToast());
        type(sign, R.id.verycode_value_tv, code);
        tap(sign, R.id.button_ok);
        tapInPopup("确定"); // 签约成功！
        tapInPopup("取消"); // no payment password yet: not now

        // After signing, a fresh wallet screen polls until the balance shows 45.00.
        DigitalWalletActivity renewed = open(DigitalWalletActivity.class);
        await(() -> "45.00".equals(text(renewed, R.id.left_money_tv)));
        assertEquals("45.00", text(renewed, R.id.left_money_tv));
    }

    @Test
    public void takesAFreeCouponOnceAndUsesItOnTheTrafficTab() {
        State.User user = signIn("13900003333", "abc12345");
        user.payPassword = "246810";
        SecuritiesActivity offers = open(SecuritiesActivity.class);
        RecyclerView list = offers.findViewById(R.id.rv_msg);
        assertFalse("only the rows' buttons", texts(offers).contains("领取"));
        // The same first offer is taken twice; the second purchase is refused with the toast
        // checked after the loop.
        for (int i = 0; i < 2; i++) {
            tap(row(list, 0, R.id.tv_get_now));
            tap(lastDialog().findViewById(R.id.tv_get_now));
            PurchaseActivity purchase = (PurchaseActivity) follow();
            assertTrue("确认 under the payment choice", texts(purchase).contains("需支付") && purchase.findViewById(R.id.tv_confirm_payment).getTop() >= purchase.findViewById(R.id.rv_paytype).getBottom());
            tap(purchase, R.id.tv_confirm_payment);
        }
        assertEquals("您已领取过该优惠券", lastToast());

        WMXTMainActivity main = open(WMXTMainActivity.class);
        CouponActivity mine = open(CouponActivity.class);
        ViewPager tabs = mine.findViewById(R.id.viewPager);
        // Page 0 of the coupon pager lists the unused coupons, where the bus coupon just taken
        // appears.
        RecyclerView unused = tabs.getChildAt(0).findViewById(R.id.rv_msg);
        assertTrue(texts(unused).contains("公交乘车5元券"));
        assertFalse("only the rows' buttons", texts(mine).contains("领取"));
        tap(row(unused, 0, R.id.tv_get_now));
        // Using the coupon moves the main screen opened earlier to page 2 of vp_main.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }
}
