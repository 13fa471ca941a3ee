/*
 * Sets an application to loaned in the server's data, then reads its loan record from both sides.
 * The enterprise's 我的融资 and the bank's 我的金融 both open MyJinRongActivity with a two-page pager.
 * records switches the pager to a page and returns that page's list. Rows are matched by "HT"
 * followed by the application id.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.MyJinRongActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubserver.FinanceArea;

/** A loan made shows in the enterprise's "my financing" and in the bank's "my finance". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinanceRecordsViewsTest extends FinanceTestBase {

    @Test
    public void aLoanMadeShowsInBothSidesLoanRecords() {
        // applyFor posts through the app's own client, so one application exists whose id is read
        // back next.
        applyFor(101);
        String id = bank().applicationIds().get(0);
        bank().setApplicationStatus(id, FinanceArea.LOANED);

        Activity mine = mine(enter(ENTERPRISE), "我的融资");
        assertEquals(MyJinRongActivity.class, mine.getClass());
        View loan = row(records(mine, 0), "HT" + id);
        assertNotNull(loan);
        assertTrue("a record is a few short lines", compact(loan));
        // Two getParent steps reach the container around the list, where an empty-state word would
        // be shown.
        assertFalse("no empty word under the rows", texts((View) records(mine, 0).getParent().getParent()).contains("暂无数据"));
        // Page 1 holds credit records, so the loan must not appear there.
        assertNull("not a credit record", row(records(mine, 1), "HT" + id));

        Activity bankSide = mine(enter(BANK), "我的金融");
        assertEquals(MyJinRongActivity.class, bankSide.getClass());
        View made = row(records(bankSide, 0), "HT" + id);
        assertNotNull(made);
        assertTrue("a record is a few short lines", compact(made));
    }

    /** The list of a page: 0 loan records, 1 credit records. */
    private RecyclerView records(Activity a, int page) {
        ViewPager pager = a.findViewById(R.id.vp_sp);
        // The page is made current and settled before instantiateItem, so the fragment for that
        // position has a view to read.
        pager.setCurrentItem(page);
        settle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return f.getView().findViewById(R.id.recyclerView);
    }
}
