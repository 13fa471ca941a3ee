/*
 * Binds a health card through the app's own API service, then goes from that card's detail page to
 * the basic archive and checks the blood type texts shown there. The verification code request has
 * to come before the binding, because the binding sends the SMS code that state() recorded for
 * that request. Before the texts are read, layout lays out every list on the archive page so that
 * its rows exist.
 */
package com.zallatix.wmxt.gjjhealth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.model.BindingHealthCardBean;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.user.FrequentlydetailsActivity;
import com.zallatix.wmxt.ui.user.HealthRecordActivity;

import java.util.List;

import org.junit.Test;

/** The basic health archive shows the patient's blood type as the archive's codes give it. */
public class BloodTypeTest extends DashboardEntry {

    @Test
    public void basicArchiveShowsTheBloodType() {
        signIn("13900000015", "abc123");
        // The token is issued by state() for the signed-in user, not taken from a login response;
        // the binding and card list calls both send it.
        String token = state().issueToken(state().userByPhone("13900000015"));
        ApiService api = BaseApplication.get(app).getNetComponent().getApiService();
        GetVerycodeRequestModel m = new GetVerycodeRequestModel();
        m.setAppId("001000");
        m.setCodeType(11);
        m.setPhone(HealthTest.ZHAO_PHONE);
        api.getVerycode("", "", m).toBlocking().first();
        BindingHealthCardBean b = new BindingHealthCardBean();
        b.setBirthday("1987-02-14");
        b.setCardno(HealthTest.ZHAO);
        b.setCardtype("2");
        // The code is read from state() only after getVerycode above has asked for one for this
        // phone.
        b.setSmscode(state().lastSmsCode(HealthTest.ZHAO_PHONE));
        b.setUsername("赵志强");
        b.setUsersex("1");
        b.setUsertel(HealthTest.ZHAO_PHONE);
        api.toBindingHealthCard(token, b).toBlocking().first();
        List<com.zallatix.wmxt.model.BindingHealthCardListBean.HealthCardInfoListBean> cards =
                api.toBindingHealthCardList(token, "xt_wjw_yygh").toBlocking().first().getData().getHealthCardInfoList();

        // The detail page is opened with the health id of the first card in the returned list.
        FrequentlydetailsActivity detail = open(FrequentlydetailsActivity.class,
                new Intent().putExtra("healthId", cards.get(0).getHealthid()));
        tap(detail, R.id.rl_health_records);
        HealthRecordActivity records = (HealthRecordActivity) follow();
        tap(records, R.id.rl_information);
        Activity archive = follow();
        // The whole window is laid out first, so texts can also read the rows of lists inside the
        // archive page.
        layout(archive.getWindow().getDecorView());
        List<String> shown = texts(archive);
        assertTrue(shown.toString(), shown.contains("A型"));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("RH血型", "ABO血型")));
        // The archive must not show the unknown label in place of a blood type.
        assertTrue(shown.toString(), !shown.contains("不详"));
    }

    /** Lays every list out on a phone-sized screen, so that its rows exist as the user sees them. */
    private static void layout(View v) {
        // row is called only so the list gets measured and laid out, and its result is thrown
        // away; a RecyclerView is also a ViewGroup, so its new rows are walked next and any lists
        // inside them get laid out too.
        if (v instanceof RecyclerView) row((RecyclerView) v, "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layout(((ViewGroup) v).getChildAt(i));
        }
    }
}
