/*
 * Exercises the tap-water screens against the server-side State. The tests bind account ACCOUNT
 * after an unknown number is refused, read the usage totals, open a quality report as a PDF and an
 * outage notice, and run auto-pay. Most tests bind through bindWater first and open screens with
 * the same account Intent. Auto-pay is switched on by typing the pay password on the on-screen
 * keypad. nextMonth then moves server time so that a new bill is issued; the bill is paid from the
 * e-wallet while auto-pay is on and left unpaid after it is closed.
 */
package com.zallatix.wmxt.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.AutoRecordActivity;
import com.zallatix.wmxt.ui.user.AutoSettingActivity;
import com.zallatix.wmxt.ui.user.AutoSettingListActivity;
import com.zallatix.wmxt.ui.user.AutoSettingdetailActivity;
import com.zallatix.wmxt.ui.user.CloseAutoActivity;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.NewWaterActivity;
import com.zallatix.wmxt.ui.user.NewWaterBindUserActivity;
import com.zallatix.wmxt.ui.user.PDFDatabaseActivity;
import com.zallatix.wmxt.ui.user.StopListActivity;
import com.zallatix.wmxt.ui.user.StopListDetailActivity;
import com.zallatix.wmxt.ui.user.WaterActivity;
import com.zallatix.wmxt.ui.user.WaterRechageListActivity;
import com.zallatix.wmxt.ui.user.WaterReportActivity;

import java.math.BigDecimal;
import java.util.Calendar;

import org.junit.Test;

import stubserver.BillsArea;
import stubserver.State;

/** Tap-water account binding, usage, reports, notices and auto-pay. */
public class WaterTest extends BillsTestBase {

    /**
     * The tap-water account number the server knows; every test here binds it.
     */
    private static final String ACCOUNT = "0101002345";

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Names the account to the water screens, with NO_TYPE_CODE as the city type and NO_VALUE as
     * the account number.
     */
    private static Intent account() {
        return new Intent().putExtra("NO_TYPE_CODE", CITY).putExtra("NO_VALUE", ACCOUNT);
    }

    /** Moves the stand-in's clock just past the start of the next month, when a new bill is issued. */
    private void nextMonth() {
        // Setting day 1 before adding a month keeps the step from spilling over, as it would when
        // moving from day 31 into a shorter month. Minutes and seconds are not cleared.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(state().now());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.add(Calendar.MONTH, 1);
        // skipTime takes a duration, so the target is given as its distance from now plus one hour
        // (3600_000 ms). For example, day 15 at 10:00 leads to day 1 of the next month at 01:00.
        state().skipTime(c.getTimeInMillis() - state().now() + 3600_000L);
    }

    @Test
    public void bindsATapWaterAccountAndShowsWhatIsDue() {
        signIn("13900001111", "abc12345");
        WaterActivity water = open(WaterActivity.class);
        tap(water, R.id.city_layout);
        NewWaterActivity home = (NewWaterActivity) follow();
        assertEquals("未绑定？点击绑定", text(home, R.id.username_tv));
        assertTrue(reachable(home.findViewById(R.id.username_tv)));
        tap(home, R.id.username_tv);
        NewWaterBindUserActivity bind = (NewWaterBindUserActivity) follow();

        // An unknown account number is refused with a toast before the real one is bound.
        type(bind, R.id.no_et, "0199999999");
        tap(bind, R.id.bind_tv);
        assertEquals("档案号不存在，请核对后重新输入", lastToast());
        type(bind, R.id.no_et, ACCOUNT);
        tap(bind, R.id.bind_tv);
        assertTrue(texts(bind).contains(ACCOUNT));
        bind = bindWater(ACCOUNT); // a second time: refused, still one binding
        // Reopening the bind screen for the city type lists the bound accounts; exactly one row
        // shows the repeat did not add a second.
        bind = open(NewWaterBindUserActivity.class, new Intent().putExtra("NO_TYPE_CODE", CITY));
        assertEquals(1, ((RecyclerView) bind.findViewById(R.id.bind_no_list_lv)).getAdapter().getItemCount());

        home = open(NewWaterActivity.class, new Intent().putExtra("WATER_TYPE", "CITY_TYPE"));
        assertEquals("王建国", text(home, R.id.username_tv));
        assertEquals("62.4元", text(home, R.id.left_money_tv)); // two unpaid months: 28.60 + 33.80
        // The label and the amount share one parent, so they are laid out together.
        assertSame(home.findViewById(R.id.left_money_tip).getParent(), home.findViewById(R.id.left_money_tv).getParent());
    }

    @Test
    public void showsUsageHistoryQualityReportAndOutageNotice() {
        signIn("13900001111", "abc12345");
        bindWater(ACCOUNT);

        WaterRechageListActivity usage = open(WaterRechageListActivity.class, account());
        assertTrue(texts(usage).containsAll(java.util.Arrays.asList("总用水量", "总水费", "实缴金额", "缴费日期")));
        assertTrue("the month pickers stand above the list", ((android.view.View) usage.findViewById(R.id.select_start_layout).getParent()).getBottom() <= usage.findViewById(R.id.recharge_lv).getTop());
        // The usage totals are 50 units, 130.0 charged and 67.6 paid; 130.0 − 67.6 = 62.4, which
        // is the amount still due.
        assertEquals("50", text(usage, R.id.total_amount_tv));
        assertEquals("130.0元", text(usage, R.id.qfmoney_tv));
        assertEquals("67.6元", text(usage, R.id.real_pay_money_tv));

        WaterReportActivity reports = open(WaterReportActivity.class, new Intent().putExtra("NO_TYPE_CODE", CITY));
        RecyclerView list = reports.findViewById(R.id.rv_msg);
        assertTrue(texts(list).contains("2024年第一季度城区出厂水水质检测报告"));
        assertTrue("a report row is its title and a row of thumbnails", list.getChildAt(0).getHeight() < list.getHeight() / 2);
        // pic_gv in the first report row is an AdapterView of thumbnails, and tapping item 0 opens
        // the PDF screen.
        tapItem((AdapterView<?>) row(list, 0, R.id.pic_gv), 0);
        PDFDatabaseActivity pdf = (PDFDatabaseActivity) follow();
        // The poll waits for the progress bar to hide; then the first child of remoteView must be
        // a RemotePDFViewPager.
        await(() -> pdf.findViewById(R.id.pb_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, pdf.findViewById(R.id.pb_bar).getVisibility());
        assertTrue("the report shows", ((android.view.ViewGroup) pdf.findViewById(R.id.remoteView)).getChildAt(0)
                instanceof es.voghdev.pdfviewpager.library.RemotePDFViewPager);

        StopListActivity notices = open(StopListActivity.class, new Intent().putExtra("NO_TYPE_CODE", CITY));
        tap(row((RecyclerView) notices.findViewById(R.id.rv_msg), 0, R.id.tv_see));
        StopListDetailActivity notice = (StopListDetailActivity) follow();
        assertTrue(texts(notice).contains("因钱沟路供水管网维修，钱沟路沿线将于本周六8:00-18:00停水，请提前储水。"));
    }

    @Test
    public void autoPayWithAnUnsignedEWalletLeadsToTheWallet() {
        signIn("13900002222", "abc12345").payPassword = "246810";   // her e-wallet's signing is not done
        bindWater(ACCOUNT);
        AutoSettingListActivity list = open(AutoSettingListActivity.class, account());
        // The first row's button raises a popup, which is confirmed before the auto-pay detail
        // screen starts.
        tap(row((RecyclerView) list.findViewById(R.id.rv_msg), 0, R.id.to_open_or_setting_tv));
        tapInPopup("确定");
        AutoSettingdetailActivity open = (AutoSettingdetailActivity) follow();
        tap(open, R.id.agree_to_open_tv);
        // A second popup has to be passed before the keypad takes the password.
        tapInPopup("了解，继续");
        AdapterView<?> keys = open.findViewById(R.id.gv_keybord);
        for (char d : "246810".toCharArray()) {
            // Digits 1 to 9 sit at keypad positions 0 to 8 and 0 at position 10, so 246810 taps 1,
            // 3, 5, 7, 0, 10.
            tapItem(keys, d == '0' ? 10 : d - '1');
        }
        // For this user the app offers to go to the wallet (前往), and the Intent it starts names
        // DigitalWalletActivity.
        tapInPopup("前往");
        assertEquals(DigitalWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void autoPayPaysNewBillsFromTheEWalletUntilClosed() {
        State.User user = signIn("13900001111", "abc12345");
        user.payPassword = "246810";
        bindWater(ACCOUNT);

        AutoSettingListActivity list = open(AutoSettingListActivity.class, account());
        assertTrue("the account number is labelled", texts(list).contains("户号"));
        tap(row((RecyclerView) list.findViewById(R.id.rv_msg), 0, R.id.to_open_or_setting_tv));
        tapInPopup("确定");
        AutoSettingdetailActivity open = (AutoSettingdetailActivity) follow();
        assertEquals("the account shows once, labelled", 1, java.util.Collections.frequency(texts(open), ACCOUNT));
        assertTrue(texts(open).containsAll(java.util.Arrays.asList("户号", "户主", "地址", "缴费单位")));
        tap(open, R.id.agree_to_open_tv);
        tapInPopup("了解，继续");
        AdapterView<?> keys = open.findViewById(R.id.gv_keybord);
        for (char d : "246810".toCharArray()) {
            tapItem(keys, d == '0' ? 10 : d - '1');
        }
        // success_layout becomes visible once auto-pay is switched on.
        assertEquals(View.VISIBLE, open.findViewById(R.id.success_layout).getVisibility());

        // Crossing into the next month issues a bill of 31.20, which auto-pay takes from the
        // e-wallet.
        nextMonth();
        AutoSettingActivity setting = open(AutoSettingActivity.class,
                new Intent().putExtra("serialNo", ACCOUNT).putExtra("type", "1"));
        // The payment shows as −31.20, and the e-wallet goes from 120.00 to 120.00 − 31.20 =
        // 88.80.
        assertEquals("-31.20", text(setting, R.id.recent_recharge_num_tv));
        assertEquals(0, new BigDecimal("88.80").compareTo(BillsArea.of(state()).ewalletBalance(user.userId)));
        tap(setting, R.id.rule_layout);   // the rule that paid this month's bill from the e-wallet
        assertTrue(texts(shownPopup().getContentView()).contains(app.getString(R.string.auto_pay_rule)));
        tap(shownPopup().getContentView().findViewById(R.id.common_btn_ok));
        AutoRecordActivity records = open(AutoRecordActivity.class,
                new Intent().putExtra("serialno", ACCOUNT).putExtra("type", "1"));
        RecyclerView paid = records.findViewById(R.id.rv_msg);
        // The row count is kept to show later that no payment is added after auto-pay is closed.
        int rows = paid.getAdapter().getItemCount();
        // The list's text serves as the failure message, so a missing 31.20 shows what was listed.
        assertTrue(texts(paid).toString(), texts(paid).toString().contains("31.20"));

        CloseAutoActivity close = open(CloseAutoActivity.class,
                new Intent().putExtra("serialNo", ACCOUNT).putExtra("type", "1"));
        // One payment has been made so far.
        assertEquals("1", text(close, R.id.server_nums_tv));
        assertTrue(texts(close).containsAll(java.util.Arrays.asList("开通天数", "缴费次数", "缴费总金额")));
        assertTrue(reachable(close.findViewById(R.id.submit_tv)));
        // Closing takes two steps: tapping close_layout, then confirming with 确定关闭.
        tap(close, R.id.close_layout);
        tapInPopup("确定关闭");
        assertEquals(View.VISIBLE, close.findViewById(R.id.success_layout).getVisibility());

        // The next month's bill is issued but not paid: the record count and the 88.80 balance
        // stay the same.
        nextMonth();
        records = open(AutoRecordActivity.class, new Intent().putExtra("serialno", ACCOUNT).putExtra("type", "1"));
        assertEquals(rows, ((RecyclerView) records.findViewById(R.id.rv_msg)).getAdapter().getItemCount());
        assertEquals(0, new BigDecimal("88.80").compareTo(BillsArea.of(state()).ewalletBalance(user.userId)));
        NewWaterActivity home = open(NewWaterActivity.class, new Intent().putExtra("WATER_TYPE", "CITY_TYPE"));
        assertEquals("91.0元", text(home, R.id.left_money_tv)); // 28.60 + 33.80 before, 28.60 since closing
    }
}
