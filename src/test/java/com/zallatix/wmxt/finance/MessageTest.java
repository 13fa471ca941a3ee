/*
 * Two applications are made and one is set to loaned before the enterprise opens its message box.
 * The loan section shows the loan message and the guarantee section the guarantee application. The
 * loan list keeps guarantee messages out. A loan message then opens its detail with the notice
 * title.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.MsgDetailActivity;
import com.zallatix.wmxt.ui.user.MsgListActivity;

import org.junit.Test;

import stubserver.FinanceArea;

/** The platform's messages follow the enterprise's applications, loans and guarantees apart. */
public class MessageTest extends FinanceTestBase {

    @Test
    public void messagesTellOfApplicationsAndTheirProgress() {
        applyFor(101);
        applyFor(201);
        bank().setApplicationStatus(bank().applicationIds().get(1), FinanceArea.LOANED);
        Activity box = mine(enter(ENTERPRISE), "我的消息");
        // The heading must be the first text in the loan block, so it sits above its message.
        assertEquals("the heading above its message", 0, texts(box.findViewById(R.id.ll_dkl_msg)).indexOf("贷款类消息"));
        assertEquals("您申请的“纺织流水贷”已放款", ((TextView) box.findViewById(R.id.tv_dkl_content)).getText().toString());
        assertEquals("您已申请“政采担保贷”，请等待机构受理", ((TextView) box.findViewById(R.id.tv_dbl_content)).getText().toString());

        tap(box, R.id.ll_dkl_msg);
        MsgListActivity list = (MsgListActivity) follow();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The loan list keeps the earlier application message as well as the later loan message.
        assertTrue(row(rows, "您已申请“纺织流水贷”，请等待机构受理") != null);
        assertTrue("guarantee news stay in their own list", row(rows, "您已申请“政采担保贷”，请等待机构受理") == null);
        assertTrue("no empty word under the rows", !texts(list).contains("暂无消息"));
        tap(row(rows, "您申请的“纺织流水贷”已放款"));
        MsgDetailActivity detail = (MsgDetailActivity) follow();
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("审核通知", "您申请的“纺织流水贷”已放款")));
    }
}
