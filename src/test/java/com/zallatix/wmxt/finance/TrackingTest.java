/*
 * Checks that an enterprise's loan and guarantee applications show in its tracking pages and in
 * the bank's application records, each with its state. The test applies for two products and reads
 * rows from nested pagers, using stateTab to pick a page and state tab and list to get that tab's
 * rows. It then sets one application's status through bank(), and checks that the loan row shows
 * under another state tab and that its detail shows the new state. stateTab has to come before
 * list for each tab, because a tab's fragment view only exists once it has been selected and
 * settled.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.ApplyDetailActivity;
import com.zallatix.wmxt.ui.user.LoanApplyListActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubserver.FinanceArea;

/** An application shows in the tracking lists with its state, on both sides. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackingTest extends FinanceTestBase {

    @Test
    public void anApplicationAppearsInTheTrackingListWithItsState() {
        applyFor(101);
        applyFor(201);
        Activity mine = mine(enter(ENTERPRISE), "我的申请");
        Fragment loans = stateTab(mine, 0, 0);
        View row = row(list(loans), "纺织流水贷");
        assertNotNull(row);
        assertTrue(texts(row).contains("待受理"));
        assertTrue("an application is a few short lines", compact(row));
        assertNull("guarantees have their own page", row(list(loans), "政采担保贷"));

        String id = bank().applicationIds().get(1);
        bank().setApplicationStatus(id, FinanceArea.CREDITED);
        // Tab 0 of the loan page is fetched again after the change, and none of its rows shows the
        // credited state; the credited row is looked for under tab 3 below.
        assertNull("not yet credited", row(list(stateTab(mine, 0, 0)), "已授信"));
        Fragment credited = stateTab(mine, 0, 3);
        tap(row(list(credited), "纺织流水贷"));
        ApplyDetailActivity detail = (ApplyDetailActivity) follow();
        assertTrue(texts(detail).contains("已授信"));

        // Kind 1 is the guarantee page; the guarantee product is read from its tab 1, still in the
        // pending state.
        Fragment guarantees = stateTab(mine, 1, 1);
        assertTrue(texts(row(list(guarantees), "政采担保贷")).contains("待受理"));

        // the bank sees the application among those made to its products
        LoanApplyListActivity bankSide = (LoanApplyListActivity) mine(enter(BANK), "贷款申请记录");
        // On the bank side, page 0 of the state pager is read without tapping a tab; both the
        // credited state and the other institution's product are checked there.
        ViewPager states = bankSide.findViewById(R.id.vp_sp);
        Fragment all = (Fragment) states.getAdapter().instantiateItem(states, 0);
        View seen = row(list(all), "纺织流水贷");
        assertTrue(texts(seen).contains("已授信"));
        assertNull("another institution's product", row(list(all), "政采担保贷"));
    }

    /** Shows a state tab of the loan (0) or guarantee (1) page and gives its list page. */
    private Fragment stateTab(Activity mine, int kind, int tab) {
        ViewPager outer = mine.findViewById(R.id.viewPager1);
        outer.setCurrentItem(kind);
        // Settling after the page change lets the pager attach that page's fragment, so getView
        // below has a view to search.
        settle();
        Fragment page = (Fragment) outer.getAdapter().instantiateItem(outer, kind);
        TabLayout tabs = page.getView().findViewById(R.id.tabLayout);
        // getTabAt returns null for an index past the last tab, so tab must be a valid index of
        // that page's tabs.
        tabs.getTabAt(tab).select();
        settle();
        ViewPager inner = page.getView().findViewById(R.id.vp_sp);
        return (Fragment) inner.getAdapter().instantiateItem(inner, tab);
    }

    /**
     * Throws a NullPointerException if the fragment's view has not been created yet.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }
}
