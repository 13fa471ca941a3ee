/*
 * Walks the payment-password lifecycle on the account-safety screen. While none is set, only the
 * set row shows. Setting one updates the server record and stores "1" under payment_password. A
 * fresh account-safety screen then offers the find-password row, which resets the payment password
 * with an SMS code.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.AccountSafetyActivity;
import com.zallatix.wmxt.ui.user.FindPaymentPasswordActivity;
import com.zallatix.wmxt.ui.user.SetPayPsdActivity;
import com.zallatix.wmxt.utils.SpUtils;

import org.junit.Test;

import stubserver.State;

/** Set the payment password, then reset it with an SMS code (Settings → 账号安全). */
public class PayPasswordTest extends AccountTest {

    private static final String PHONE = "13600000004";

    @Test
    public void paymentPasswordIsSetThenResetByCode() {
        State.User user = signIn(PHONE, "secret1");
        AccountSafetyActivity safety = accountSafety();
        // The set row being VISIBLE and the find row GONE is how the screen shows that no payment
        // password exists yet.
        assertEquals("no payment password yet: only 设置 shows", View.VISIBLE,
                safety.findViewById(R.id.relativelayout_set_pay_psd).getVisibility());
        assertEquals(View.GONE, safety.findViewById(R.id.find_password).getVisibility());
        assertTrue(texts(safety).contains("设置支付密码"));

        tap(safety, R.id.relativelayout_set_pay_psd);
        SetPayPsdActivity set = follow(SetPayPsdActivity.class);
        assertEquals("请再次输入密码", ((TextView) set.findViewById(R.id.et_set_srue_psd)).getHint().toString());
        // masked checks that both entry fields hide what is typed.
        assertTrue("the two passwords are masked", masked(set, R.id.et_set_psd) && masked(set, R.id.et_set_srue_psd));
        type(set, R.id.et_set_psd, "135790");
        type(set, R.id.et_set_srue_psd, "135790");
        tap(set, R.id.btn_set_ok);
        assertEquals("135790", user.payPassword);
        // Locally only the value "1" is stored under payment_password, not the payment password
        // itself.
        assertEquals("1", SpUtils.getString(app, "payment_password"));

        // A new account-safety screen is opened instead of reusing safety, so its rows reflect the
        // state after setting.
        AccountSafetyActivity again = accountSafety();
        assertEquals(View.VISIBLE, again.findViewById(R.id.find_password).getVisibility());
        assertTrue(texts(again).contains("找回支付密码"));
        tap(again, R.id.find_password);
        FindPaymentPasswordActivity find = follow(FindPaymentPasswordActivity.class);
        type(find, R.id.ed_user, PHONE);
        tap(find, R.id.tv_code);
        String code = state().lastSmsCode(PHONE);
        assertNotNull("the stand-in sent a code", code);
        type(find, R.id.ed_code, code);
        type(find, R.id.ed_pwd, "246800");
        tap(find, R.id.tv_sure);
        // The reset needs the phone, its code and the new password; the server record then holds
        // the new value.
        assertEquals("246800", user.payPassword);
    }
}
