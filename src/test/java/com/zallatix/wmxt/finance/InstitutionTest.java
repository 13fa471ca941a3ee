/*
 * Two needs are published through the app's client. One bank opens 最新需求 and docks one need with
 * one of its own products. A second bank then signs in to see that the docked need is gone while
 * the other stays. The product is chosen in a popup list, and confirming is refused until one is
 * chosen.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.JRNeedActivity;
import com.zallatix.wmxt.ui.user.JRNeedDetailActivity;

import org.junit.Test;

/** An institution finds the open needs, docks one with its product, and the need leaves the open list. */
public class InstitutionTest extends FinanceTestBase {

    @Test
    public void aDockedNeedLeavesTheOpenList() {
        publishNeed("染整线改造", "3", "2", "1");
        publishNeed("仓储扩建", "2", "3", "2");
        JRNeedActivity open = (JRNeedActivity) mine(enter(BANK), "最新需求");
        RecyclerView list = open.findViewById(R.id.recyclerView);
        assertNotNull(row(list, "仓储扩建"));
        assertTrue("no empty word under the rows", !texts(open).contains("暂无数据"));
        tap(row(list, "染整线改造"));
        JRNeedDetailActivity detail = (JRNeedDetailActivity) follow();
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("融资金额", "担保方式", "联系电话")));
        // Layout only: the confirm button's top is not above the bottom of the product choice.
        assertTrue("确定 under the product choice", detail.findViewById(R.id.tv_sure).getTop() >= detail.findViewById(R.id.select_product_layout).getBottom());
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("染整线改造", "100万-500万", "信用")));

        // Confirming before a product is chosen is refused with a toast.
        tap(detail, R.id.tv_sure);
        assertEquals("请选择匹配的金融产品!", lastToast());
        tap(detail, R.id.tv_selectproduct);
        ListView products = shownPopup().getContentView().findViewById(R.id.bind_no_list_lv);
        assertEquals(2, products.getAdapter().getCount()); // the bank's own products only
        // Both products must be laid out as children, and the second must end within the list's
        // height, so neither row is cut off.
        assertEquals("both rows show whole", 2, products.getChildCount());
        assertTrue(products.getChildAt(1).getBottom() <= products.getHeight());
        // The product's position is found by name, so the test does not depend on the adapter's
        // order.
        int at = 0;
        while (!"纺织流水贷".equals(((com.zallatix.wmxt.model.financial.JrjgProductBean) products.getAdapter().getItem(at)).getProductName())) at++;
        // performItemClick with a null view calls the list's item listener for that position, as a
        // tap would.
        products.performItemClick(null, at, at);
        settle();
        tap(detail, R.id.tv_sure);
        PopupWindow done = shownPopup();
        assertTrue(texts(done.getContentView()).contains("对接成功！"));

        // A second bank signs in: the docked need has left its open list and the undocked one
        // remains.
        JRNeedActivity again = (JRNeedActivity) mine(enter(OTHER_BANK), "最新需求");
        assertNull(row((RecyclerView) again.findViewById(R.id.recyclerView), "染整线改造"));
        assertNotNull(row((RecyclerView) again.findViewById(R.id.recyclerView), "仓储扩建"));
    }
}
