/*
 * Runs the basic-account flow across two users. The enterprise submits an opening request, and the
 * bank opens it from its referral records and sends an invitation. The enterprise then finds the
 * invitation waiting, opens it and accepts. rowShowing searches every RecyclerView on the screen,
 * so the account list is found by what it shows, not by an id.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.AccountYQDetailActivity;
import com.zallatix.wmxt.ui.user.ApplyRecordsListActivity;
import com.zallatix.wmxt.ui.user.OpenInviteActivity;
import com.zallatix.wmxt.ui.user.SubmitAccountActivity;

import org.junit.Test;

/** An enterprise asks to open a basic account, an institution invites it, the enterprise accepts. */
public class OpenAccountTest extends FinanceTestBase {

    @Test
    public void anAccountOpeningRequestIsInvitedAndAccepted() {
        Activity accounts = mine(enter(ENTERPRISE), "我的开户");
        tap(view(accounts.getWindow().getDecorView(), "申请开户"));
        SubmitAccountActivity submit = (SubmitAccountActivity) follow();
        type(submit, R.id.ed_name, "李明");
        type(submit, R.id.ed_phone, "13971000002");
        tap(submit, R.id.tv_submit);
        assertTrue(texts(shownPopup().getContentView()).contains("开户申请成功！"));
        // A second submit while the first request is open is refused with a toast.
        tap(submit, R.id.tv_submit);
        assertEquals("已有开户申请在处理中", lastToast());

        ApplyRecordsListActivity pool = (ApplyRecordsListActivity) mine(enter(BANK), "开户引荐记录");
        tap(row((RecyclerView) pool.findViewById(R.id.recyclerView), "仙桃市恒达纺织有限公司"));
        Activity request = follow();
        tap(request, R.id.to_invite_tv);
        OpenInviteActivity invite = (OpenInviteActivity) follow();
        // Layout only: the invite button's top is not above the bottom of the first field.
        assertTrue("邀请 under the fields", invite.findViewById(R.id.invite_sure_tv).getTop() >= invite.findViewById(R.id.openbank_et).getBottom());
        type(invite, R.id.openbank_et, "仙桃农村商业银行沙嘴支行");
        type(invite, R.id.openaddress_et, "仙桃市沙嘴街道仙桃大道8号");
        type(invite, R.id.openywperson_et, "周敏");
        type(invite, R.id.openzxmobile_et, "0728-3312008");
        tap(invite, R.id.invite_sure_tv);
        // The popup wording is matched loosely: any text containing 成功 passes. The shown texts are
        // the failure message.
        assertTrue(texts(shownPopup().getContentView()).toString(), texts(shownPopup().getContentView()).stream().anyMatch(t -> t.contains("成功")));

        accounts = mine(enter(ENTERPRISE), "我的开户");
        // The invitation row carries the 待确认 status; its tv_ok opens the invitation detail.
        View waiting = rowShowing(accounts, "待确认");
        assertNotNull(waiting);
        tap(waiting.findViewById(R.id.tv_ok));
        AccountYQDetailActivity detail = (AccountYQDetailActivity) follow();
        // The detail names the inviting institution and shows the branch and contact the bank
        // typed.
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("仙桃农村商业银行邀请您开设基本户", "仙桃农村商业银行沙嘴支行", "周敏")));
        tap(detail, R.id.tv_accept);
        assertTrue(texts(shownPopup().getContentView()).contains("接受邀请成功！"));
        // A fresh visit to the list must show the request as accepted.
        assertNotNull(rowShowing(mine(enter(ENTERPRISE), "我的开户"), "已接受"));
    }

    /** The row of the screen's (unnamed) list that shows the text. */
    private static View rowShowing(Activity a, String text) {
        // Lists are tried in view-tree order and the first row showing the text wins; null when no
        // list has it.
        for (RecyclerView rv : lists(a.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            View row = row(rv, text);
            if (row != null) return row;
        }
        return null;
    }

    private static java.util.List<RecyclerView> lists(View v, java.util.List<RecyclerView> out) {
        // The walk stops at a RecyclerView, so lists nested inside one are not collected; other
        // groups are searched child by child.
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
