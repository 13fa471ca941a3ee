/*
 * Registers visits directly through the app's HTTP client with register, then checks the results
 * on screen. The bank's visit list must show the registration, its detail page must show the
 * enterprise's code and industry, and another institution's list must leave it out. Each register
 * call blocks until the first response arrives, so the list is opened only after both
 * registrations have been answered.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.model.financial.ZfdjAddBean;
import com.zallatix.wmxt.ui.user.VisitRegisterActivity;
import com.zallatix.wmxt.ui.user.VisitRegisterDetailActivity;

import org.junit.Test;

/** An institution's visit registrations are listed and opened; a visit must end after it starts. */
public class VisitTest extends FinanceTestBase {

    @Test
    public void registeredVisitsAreListedAndOpened() {
        // 200 is the code for an accepted registration; the second call swaps the dates so the end
        // is a day before the start, and its response carries the error message instead.
        assertEquals(200, register("2024-05-06", "2024-05-07").getCode());
        HttpResponse<Object> backwards = register("2024-05-09", "2024-05-08");
        assertEquals("走访结束时间不能早于开始时间", backwards.getMessage());

        VisitRegisterActivity visits = (VisitRegisterActivity) mine(enter(BANK), "走访登记");
        RecyclerView list = visits.findViewById(R.id.recycler_view);
        // Both registrations use this company name, so the row is found by it.
        View row = row(list, "仙桃市恒达纺织有限公司");
        assertNotNull(row);
        // The row shows the visit theme that register sets in its bean.
        assertTrue(texts(row).contains("走访主题：规上企业培育走访"));
        tap(row);
        VisitRegisterDetailActivity detail = (VisitRegisterDetailActivity) follow();
        assertEquals("91429004MA4B7Q2X1K", ((TextView) detail.findViewById(R.id.ed_qiye_code)).getText().toString());
        assertEquals("纺织服装", ((TextView) detail.findViewById(R.id.ed_qiye_hangye)).getText().toString());

        // another institution's list does not show it
        VisitRegisterActivity others = (VisitRegisterActivity) mine(enter(OTHER_BANK), "走访登记");
        // OTHER_BANK's list is opened the same way, and no row there shows this company.
        assertNull(row((RecyclerView) others.findViewById(R.id.recycler_view), "仙桃市恒达纺织有限公司"));
    }

    /** A new registration as VisitRegisterDetailActivity sends it, by the app's own client. */
    private HttpResponse<Object> register(String start, String end) {
        // The bean sets every field that the detail form sends, and bankVisitedDate takes the same
        // value as the end date.
        ZfdjAddBean b = new ZfdjAddBean();
        b.visitTheme = "规上企业培育走访";
        b.themeId = "1";
        b.companyName = "仙桃市恒达纺织有限公司";
        b.code = "91429004MA4B7Q2X1K";
        b.industryName = "纺织服装";
        b.enterpriseScale = "中型";
        b.masterDept = "市经信局";
        b.enterpriseContact = "李明";
        b.enterpriseContactPhone = "13971000002";
        b.bankVisited = "仙桃农村商业银行";
        b.bankVisitedPerson = "周敏";
        b.bankVisitedDate = end;
        b.dateVisitedStart = start;
        b.dateVisitedEnd = end;
        // toBlocking().first() waits on the test thread for the first response; if the call fails,
        // the error is thrown here instead of a response being returned.
        return HttpClient.Builder.getYJOAServer().toSubmitAddZFdj("9101", b).toBlocking().first();
    }
}
