package com.zallatix.wmxt.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmetro.cmicardplatform.oma.Oma;
import com.jalmetro.cmicardplatform.oma.OmaImpl;
import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.AppInit;
import com.zallatix.wmxt.ui.gjk.BuscardHomeActivity;
import com.zallatix.wmxt.ui.gjk.GjkIntroActivity;
import com.zallatix.wmxt.ui.gjk.MyGjkListActivity;
import com.zallatix.wmxt.ui.gjk.RechargeActivity;
import com.zallatix.wmxt.ui.gjk.RechargeRecordDetailActivity;
import com.zallatix.wmxt.ui.gjk.RefundActivity;
import com.zallatix.wmxt.ui.user.TrafficActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.State;

/**
 * Transit-card tests on the card menu, with a PBOC card on the phone's NFC reader
 * (SimulatedPbocCard); card 31040001000012345678 is activated for 13900000001 in the data file.
 */
@Config(qualifiers = "w360dp-h800dp", shadows = SimulatedPbocCard.ShadowReaderIsoDep.class)
public class CardTest extends AppTest {

    private static final String CARD = "31040001000012345678";

    private State.User walletUser() {
        State.User u = signIn("13900000001", "abc123");
        u.balance = new BigDecimal("100.00");
        u.payPassword = "123456";
        return u;
    }

    private RechargeActivity rechargeScreen() {
        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_one);
        return (RechargeActivity) follow();
    }

    /** The card touches the phone while the activity is in front (foreground dispatch). */
    private void tapCard(Activity a, SimulatedPbocCard card) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        m.setAccessible(true);
        m.invoke(a, card.tapIntent());
        settle();
    }

    @Test
    public void nfcRechargePaysFromTheWalletAndWritesTheCard() throws Exception {
        State.User u = walletUser();
        RechargeActivity recharge = rechargeScreen();
        SimulatedPbocCard card = new SimulatedPbocCard(CARD, 1250);
        tapCard(recharge, card);
        assertEquals("12.50", ((TextView) recharge.findViewById(R.id.tv_moeny)).getText().toString());
        assertTrue(texts(recharge).contains("卡内余额"));
        assertTrue(reachable(recharge.findViewById(R.id.tv_cz)));

        tap(recharge, R.id.tv_cz);                      // the first amount, 10 元, from the wallet
        await(() -> recharge.findViewById(R.id.ll_include_success).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.ll_include_success).getVisibility());
        assertEquals(2250, card.balance);
        assertEquals(new BigDecimal("90.00"), u.balance);
    }

    @Test
    public void aFailedWriteLeavesThePaidOrderToFinishOnTheNextTap() throws Exception {
        State.User u = walletUser();
        RechargeActivity recharge = rechargeScreen();
        SimulatedPbocCard card = new SimulatedPbocCard(CARD, 1250);
        card.refuseLoad = true;
        tapCard(recharge, card);
        tap(recharge, R.id.tv_cz);
        await(() -> "写卡发生闪卡异常，请重新贴卡确定是否写卡成功".equals(lastToast()));
        assertEquals("写卡发生闪卡异常，请重新贴卡确定是否写卡成功", lastToast());
        assertEquals(1250, card.balance);
        assertEquals(new BigDecimal("90.00"), u.balance);

        card.refuseLoad = false;
        tapCard(recharge, card);                        // the server knows the paid, unwritten order
        PopupWindow resume = shownPopup();
        assertNotNull(resume);
        assertTrue(texts(resume.getContentView()).contains("您曾经支付成功，却没有把钱写入卡中是否继续？"));
        tap(resume.getContentView().findViewById(R.id.common_btn_cancel));   // 继续
        await(() -> card.balance == 2250);
        assertEquals(2250, card.balance);
        assertEquals(new BigDecimal("90.00"), u.balance);
    }

    @Test
    public void aReportedBrokenWriteAsksForTheCardAgain() throws Exception {
        walletUser();
        RechargeActivity recharge = rechargeScreen();
        tapCard(recharge, new SimulatedPbocCard(CARD, 1250));
        tap(recharge, R.id.tv_cz);
        await(() -> recharge.findViewById(R.id.ll_include_success).getVisibility() == View.VISIBLE);
        stubserver.CardArea.NfcOrder order = stubserver.CardArea.of(state()).nfcOrders().get(0);
        order.writeStatus = 2;                          // as while the card is being written
        com.zallatix.wmxt.business.mvp.present.RechargePresenter presenter = org.robolectric.util.ReflectionHelpers.getField(recharge, "presenter");
        presenter.toWalletRecharge(recharge, CARD, order.sysId, "02", 1000, "1000", "", "", "", "", "");
        await(() -> order.writeStatus == 3 && "写卡发生闪卡异常，请重新贴卡确定是否写卡成功".equals(lastToast()));
        assertEquals("写卡发生闪卡异常，请重新贴卡确定是否写卡成功", lastToast());
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.ll_include).getVisibility());
    }

    @Test
    public void aPaidUnwrittenOrderIsRefundedOnceAndAWalletPaymentBeyondTheBalanceIsRefused() throws Exception {
        State.User u = walletUser();
        state().skipTime(-20 * 60 * 1000L);             // the order was paid 20 minutes ago
        RechargeActivity recharge = rechargeScreen();
        SimulatedPbocCard card = new SimulatedPbocCard(CARD, 1250);
        card.refuseLoad = true;
        tapCard(recharge, card);
        tap(recharge, R.id.tv_cz);
        await(() -> "写卡发生闪卡异常，请重新贴卡确定是否写卡成功".equals(lastToast()));
        state().skipTime(20 * 60 * 1000L);

        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_four);
        Activity records = follow();
        View list = records.findViewById(R.id.recyclerView);
        await(() -> list != null && ((android.view.ViewGroup) list).getChildCount() > 0);
        tap(BusTest.clickable(((android.view.ViewGroup) list).getChildAt(0)));
        RechargeRecordDetailActivity detail = (RechargeRecordDetailActivity) follow();
        assertEquals("待完成", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertTrue(top(detail, R.id.tv_torefund) > top(detail, R.id.tv_state));   // 申请退款 after the order it acts on
        tap(detail, R.id.tv_torefund);
        Intent refundIntent = nextStarted();
        RefundActivity refund = open(RefundActivity.class, new Intent(refundIntent));
        assertFalse(texts(refund).contains("提交成功"));
        tap(refund, R.id.submit_tv);
        assertEquals("申请退款中", lastToast());
        assertEquals(new BigDecimal("100.00"), u.balance);

        RefundActivity again = open(RefundActivity.class, new Intent(refundIntent));
        tap(again, R.id.submit_tv);
        assertEquals("退款中", lastToast());              // refused: already refunded
        assertEquals(new BigDecimal("100.00"), u.balance);

        u.balance = new BigDecimal("5.00");             // less than the 10 元 asked for
        RechargeActivity poor = rechargeScreen();
        tapCard(poor, new SimulatedPbocCard(CARD, 1250));
        tap(poor, R.id.tv_cz);
        await(() -> shownPopup() != null);
        assertTrue(texts(shownPopup().getContentView()).contains("您的可⽤余额不⾜，是否前往充值？"));
        assertEquals(new BigDecimal("5.00"), u.balance);
    }

    @Test
    public void anUnactivatedCardIsActivatedByPayingTheFee() throws Exception {
        State.User u = walletUser();
        RechargeActivity recharge = rechargeScreen();
        tapCard(recharge, new SimulatedPbocCard("31040001000099990000", 500));
        tap(recharge, R.id.tv_cz);
        android.app.Dialog offer = lastDialog();
        assertTrue(offer.isShowing());
        tap(offer.findViewById(R.id.tv_sure));          // 开通
        Activity open = follow();
        await(() -> texts(open).contains("1元"));
        assertTrue(reachable(open.findViewById(R.id.tv_open)));
        tap(open, R.id.tv_open);                        // the 1 元 fee from the wallet
        assertEquals(new BigDecimal("99.00"), u.balance);

        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_three);
        Activity mine = follow();
        await(() -> texts(mine).contains("卡号:31040001000099990000"));
        assertTrue(texts(mine).contains("卡号:31040001000099990000"));
    }

    @Test
    public void anActivationFeeAboveThePasswordFreeLimitIsPaidWithThePayPassword() throws Exception {
        State.User u = walletUser();
        state().data("account").getAsJsonObject().addProperty("largePayThreshold", 0.5);   // the operator's password-free limit
        RechargeActivity recharge = rechargeScreen();
        tapCard(recharge, new SimulatedPbocCard("31040001000099990000", 500));
        tap(recharge, R.id.tv_cz);
        tap(lastDialog().findViewById(R.id.tv_sure));   // 开通
        Activity open = follow();
        await(() -> texts(open).contains("1元"));
        tap(open, R.id.tv_open);
        PopupWindow keypad = shownPopup();
        assertNotNull("no pay password keypad", keypad);
        for (char c : "123456".toCharArray()) tap(keypad.getContentView().findViewWithTag(String.valueOf(c)));
        assertEquals(new BigDecimal("99.00"), u.balance);
        assertTrue(open.isFinishing());
    }

    @Test
    public void myCardsListTheActivatedCard() {
        walletUser();
        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_three);
        Activity mine = follow();
        assertTrue(mine instanceof MyGjkListActivity);
        await(() -> texts(mine).contains("卡号:" + CARD));
        assertTrue(texts(mine).contains("卡号:" + CARD));
    }

    @Test
    public void rulesPageOpensFromTheCardMenu() {
        walletUser();
        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.shiyongshuoming_layout);
        Activity rules = follow();
        assertTrue(rules instanceof GjkIntroActivity);
        assertTrue(texts(rules).size() > 1);
        assertTrue(reachable(rules.findViewById(R.id.tip6)));
    }

    @Test
    public void simWalletEntryInitialisesTheSimService() {
        walletUser();
        AppInit.Init(app);                              // as the main screen does once the privacy policy is agreed
        TrafficActivity traffic = open(TrafficActivity.class);
        ((ViewPager) traffic.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        assertTrue(reachable(traffic.findViewById(R.id.ll_sim)));
        tap(traffic, R.id.ll_sim);
        assertNotNull(lastToast());
    }

    @Test
    public void aSimServiceReleasedBeforeItAnswersTellsNoOne() throws Exception {
        OmaImpl oma = OmaImpl.getInstance(app);
        WeakReference<Oma.OmaInitCallback> asker = initService(oma);
        oma.release();                                  // the asker let go before the service answered
        for (int i = 0; i < 50 && asker.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(asker.get());
        settle();                                       // the service answers: no one is told
    }

    private static WeakReference<Oma.OmaInitCallback> initService(OmaImpl oma) {
        Oma.OmaInitCallback asker = new Oma.OmaInitCallback() {
            @Override
            public void result(boolean onResult, String desc) {
            }
        };
        oma.init(asker);
        return new WeakReference<>(asker);
    }
}
