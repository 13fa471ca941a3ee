/*
 * Opens the housing-fund page directly and works its login dialog. A wrong password gets a toast,
 * the dialog stays open and nothing is stored under the fund login key. The right password closes
 * the dialog and the page shows the account's name, employer and amounts. A second test shows the
 * dialog on its own to check that its form inflates.
 */
package com.zallatix.oldservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.zallatix.R;
import com.zallatix.activity.GJJAty;
import com.zallatix.common.StaticVarible;
import com.zallatix.view.GjjLoginDialog;

import org.junit.Test;
import org.sytalor.utils.SPUtils;

/** The housing-fund page (started as the home grid's com.wmxt.pr starts it) asks for the fund login. */
public class OldGjjTest extends OldServicesTest {

    @Test
    public void fundLoginShowsTheAccountAndRefusesAWrongPassword() {
        storedAccount("13900000202", "secret1");
        startOld();
        GJJAty gjj = open(GJJAty.class);
        // The page shows the login dialog when it opens, so lastDialog returns it, and its decor
        // view is the form the fields are typed into.
        Dialog login = lastDialog();
        assertTrue(login.isShowing());
        View form = login.getWindow().getDecorView();

        type(form, R.id.et_account, "204001852301");
        type(form, R.id.et_password, "000000");
        tap(form.findViewById(R.id.bt_gjj_login));
        // The answer arrives later, so the test waits for the toast before it checks the dialog
        // and the stored value.
        await(() -> "公积金账号或密码错误".equals(lastToast()));
        assertEquals("公积金账号或密码错误", lastToast());
        assertTrue("the dialog stays", login.isShowing());
        assertEquals("", SPUtils.get(app, StaticVarible.SP_KEY_GJJLOGIN, ""));

        type(form, R.id.et_password, "135790");
        tap(form.findViewById(R.id.bt_gjj_login));
        awaitShown(root(gjj), "张建国");
        assertTrue(!login.isShowing());
        assertTrue(shows(root(gjj), "仙桃市第一中学"));
        assertTrue(shows(root(gjj), "18650.00"));
        assertTrue(shows(root(gjj), "1344.00"));
    }

    @Test
    public void loginDialogShownAloneHasItsForm() {
        storedAccount("13900000203", "secret1");
        // The dialog is built apart from GJJAty, with the started activity as its context and a
        // null third argument.
        GjjLoginDialog login = new GjjLoginDialog(startOld(), R.style.CustomDialog, null);
        login.show();
        assertTrue(login.isShowing());
        assertTrue(login.findViewById(R.id.bt_gjj_login) != null);
    }
}
