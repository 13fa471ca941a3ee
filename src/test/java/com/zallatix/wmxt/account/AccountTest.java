package com.zallatix.wmxt.account;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.AccountSafetyActivity;
import com.zallatix.wmxt.ui.user.SettingActivity;

/** Steps the account tests share: typing, tapping a shown text, the way to the Me tab. */
abstract class AccountTest extends AppTest {

    protected static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.setText(text);
    }

    /** A user's tap on the shown text. */
    protected void tapText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, view);
        tap(view);
    }

    /** A user's tap on the text shown in the dialog. */
    protected void tapText(Dialog dialog, String text) {
        assertNotNull("no dialog", dialog);
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, view);
        tap(view);
    }

    /** The way a signed-in user goes: Me tab → 设置 → 账号安全. */
    protected AccountSafetyActivity accountSafety() {
        tap(meTab(), R.id.setting_tv);
        SettingActivity settings = follow(SettingActivity.class);
        tap(settings, R.id.security_layout);
        return follow(AccountSafetyActivity.class);
    }

    private static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The program's main screen, on its Me tab. */
    protected WMXTMainActivity meTab() {
        WMXTMainActivity main = open(WMXTMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(4).select();
        settle();
        return main;
    }

    /** The next activity of that class the app asked for (others before it are passed over), or null. */
    protected Intent started(Class<? extends Activity> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** Opens the activity of that class the app asked for, as the system would. */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent next = started(cls);
        assertNotNull("the app did not start " + cls.getSimpleName(), next);
        return open(cls, next);
    }
}
