/*
 * Covers the finance tab's product pages. The loan and guarantee child fragments each list only
 * their kind, and a search filters by keyword and keeps it in the saved history. The detail page
 * puts the name first and apply last, and the apply form submits one application. The second test
 * checks the refusals: an empty amount, a second application for the same product, and an
 * enterprise not yet certified. productDetail reaches the 纺织流水贷 page for a given phone.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.ApplyLoadsActivity;
import com.zallatix.wmxt.ui.user.ProductDetailActivity;
import com.zallatix.wmxt.ui.user.SearchActivity;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Find loan and guarantee products, open one and apply for it. */
public class ProductTest extends FinanceTestBase {

    @Test
    public void findAProductAndApplyForIt() {
        Activity home = enter(ENTERPRISE);
        Fragment finance = page(home, "金融");
        // The finance page hosts its lists as child fragments: index 0 is the loan list. Index 1,
        // the guarantee list, is only read after tv_two is tapped.
        Fragment loans = finance.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = loans.getView().findViewById(R.id.rv_list);
        assertTrue(row(list, "纺织流水贷") != null && row(list, "农商抵押贷") != null);
        assertTrue("loan products only", row(list, "政采担保贷") == null);
        tap(finance.getView().findViewById(R.id.tv_two));
        Fragment guarantees = finance.getChildFragmentManager().getFragments().get(1);
        assertTrue(row((RecyclerView) guarantees.getView().findViewById(R.id.rv_list), "政采担保贷") != null);
        tap(row((RecyclerView) guarantees.getView().findViewById(R.id.rv_list), "政采担保贷"));
        // The opened page must show the guarantee's own description.
        assertTrue("the guarantee's page opens", texts(follow()).contains("凭政府采购合同提供融资担保。"));

        tap(finance.getView().findViewById(R.id.search_layout));
        SearchActivity search = (SearchActivity) follow();
        type(search, R.id.ed_search, "流水");
        tap(search, R.id.iv_search);
        // The search result arrives asynchronously, so the test waits for the matching product
        // before checking that the other is filtered out.
        await(() -> texts(search).contains("纺织流水贷"));
        assertFalse(texts(search).contains("农商抵押贷"));
        // The keyword must be kept in the saved search history.
        assertTrue(SpUtils.getSearchQyList(search).contains("流水"));

        tap(row((RecyclerView) search.findViewById(R.id.rv_list), "纺织流水贷"));
        Activity detail = follow();
        assertEquals(ProductDetailActivity.class, detail.getClass());
        // Layout: the product name above the tab strip tl_7, the apply button below the pager.
        assertTrue("the name on top, 申请 last", detail.findViewById(R.id.product_name_tv).getBottom() <= detail.findViewById(R.id.tl_7).getTop()
                && detail.findViewById(R.id.apply_tv).getTop() >= detail.findViewById(R.id.viewPager1).getBottom());
        assertTrue(texts(detail).containsAll(Arrays.asList("纺织流水贷", "100万-500万", "4.35%-6.00%", "按月付息，到期还本")));
        // These labels are the loan variant of the detail page.
        assertTrue(texts(detail).containsAll(Arrays.asList("贷款额度", "贷款利率(年化)", "贷款期限："))); // the loan's labels
        assertTrue(reachable(view(detail.getWindow().getDecorView(), "面向纺织服装企业的流动资金贷款，按经营流水核定额度。")));
        tap(detail, R.id.apply_tv);
        ApplyLoadsActivity apply = (ApplyLoadsActivity) follow();
        type(apply, R.id.ed_dk_money, "200");
        type(apply, R.id.ed_qixian, "12");
        type(apply, R.id.ed_yongtu, "采购棉纱");
        type(apply, R.id.ed_name, "李明");
        type(apply, R.id.ed_phone, "13971000002");
        tap(apply, R.id.tv_submit);
        assertEquals("申请成功！", lastToast());
        // A successful submit finishes the form.
        assertTrue(apply.isFinishing());
        assertEquals(1, bank().applicationIds().size());
    }

    @Test
    public void aProductUnderWayOrAnUncertifiedCompanyCannotApply() {
        Activity detail = productDetail(ENTERPRISE);
        tap(detail, R.id.apply_tv);
        ApplyLoadsActivity apply = (ApplyLoadsActivity) follow();
        // Submitting the empty form stops at the first check, the amount, with a toast.
        tap(apply, R.id.tv_submit);
        assertEquals("请输入贷款金额", lastToast());
        type(apply, R.id.ed_dk_money, "200");
        type(apply, R.id.ed_qixian, "12");
        type(apply, R.id.ed_yongtu, "采购棉纱");
        type(apply, R.id.ed_name, "李明");
        type(apply, R.id.ed_phone, "13971000002");
        // This submit records the application, so the next apply tap on the same product is
        // refused.
        tap(apply, R.id.tv_submit);

        tap(detail, R.id.apply_tv);
        // The refusal is a dialog, and no activity is started.
        assertTrue(texts(lastDialog().getWindow().getDecorView()).contains("您已申请该产品，请等待机构受理"));
        assertEquals(null, nextStarted());

        Activity other = productDetail(UNCERTIFIED);
        tap(other, R.id.apply_tv);
        // An uncertified enterprise is stopped with a toast before any form opens.
        assertEquals("请先完成企业认证", lastToast());
        assertEquals(null, nextStarted());
    }

    /** The first loan product's page, reached from the finance tab. */
    private Activity productDetail(String phone) {
        Fragment finance = page(enter(phone), "金融");
        Fragment loans = finance.getChildFragmentManager().getFragments().get(0);
        // The product is found by name in the loan list, and the activity its tap starts is
        // returned.
        tap(row((RecyclerView) loans.getView().findViewById(R.id.rv_list), "纺织流水贷"));
        return follow();
    }
}
