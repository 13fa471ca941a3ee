/*
 * Drives the enterprise's financing-need flow through the screens. The flow opens 我的需求 from the
 * mine page, fills and submits the post form, returns to the list, opens the matched products and
 * applies. Each test signs in afresh with enter, so server data changed beforehand (publishNeed,
 * extra products) is what the screens load. deliverResult passes a finished screen's result back
 * to the screen that started it, as the system would, before the caller is read again.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.BankListActivity;
import com.zallatix.wmxt.ui.user.MatchingActivity;
import com.zallatix.wmxt.ui.user.MyDemandActivity;
import com.zallatix.wmxt.ui.user.PostDemandActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Post a financing need, see it among my needs, match it to products and apply. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandTest extends FinanceTestBase {

    @Test
    public void postANeedAndApplyToAMatchingProduct() {
        Activity home = enter(ENTERPRISE);
        MyDemandActivity needs = (MyDemandActivity) mine(home, "我的需求");
        // The parent of ll_one is the header holding the status switches; its bottom must not pass
        // the top of re_layout, so the switches sit above the list instead of over it.
        assertTrue("已发布/未发布 above the list", ((android.view.View) needs.findViewById(R.id.ll_one).getParent()).getBottom() <= needs.findViewById(R.id.re_layout).getTop());
        tap(view(needs.getWindow().getDecorView(), "新增需求"));
        PostDemandActivity post = (PostDemandActivity) follow();
        type(post, R.id.ed_name, "织机技改项目");
        pick(post, R.id.ll_money, "100万-500万");
        pick(post, R.id.ll_qixian, "1年");
        pick(post, R.id.ll_danbao, "信用");
        pick(post, R.id.ll_yongtu, "设备购置");
        type(post, R.id.ed_lxr_name, "李明");
        type(post, R.id.ed_lxr_phone, "13971000002");
        tap(post, R.id.ll_yinghang);
        RecyclerView banks = follow().findViewById(R.id.RvList);
        tap(row(banks, "仙桃农村商业银行"));
        // The row is looked up again after the tap, since row lays the list out anew and the tick
        // shows only once the selection is drawn.
        ImageView tick = row(banks, "仙桃农村商业银行").findViewById(R.id.iv_select);
        assertTrue("the chosen bank shows its tick", tick.isShown() && tick.getDrawable() != null);
        tap(post, R.id.tv_submit);
        assertEquals("操作成功！", lastToast());
        // The list only learns of the new need through this result; it is then opened again from
        // the mine page to read it as loaded after the post.
        deliverResult(needs, post);
        // the user opens the list again
        needs = (MyDemandActivity) mine(home, "我的需求");

        View row = row((RecyclerView) needs.findViewById(R.id.recyclerView), "织机技改项目");
        assertNotNull(row);
        // The row must show the status word, the money band picked in the form and the guarantee
        // style.
        assertTrue(texts(row).containsAll(java.util.Arrays.asList("已发布", "100万-500万", "信用")));
        tap(row.findViewById(R.id.tv_pi));
        MatchingActivity match = (MatchingActivity) follow();
        // A product row joins the institution's name and the product's name with " - ".
        View product = row((RecyclerView) match.findViewById(R.id.recyclerView), "仙桃农村商业银行 - 纺织流水贷");
        assertNotNull("the loan product of that band and style matches", product);
        assertTrue("a product is a few short lines", compact(product));
        // Another institution's credit loan must not be among this need's matches.
        assertTrue(row((RecyclerView) match.findViewById(R.id.recyclerView), "中国农业银行仙桃支行 - 科创信用贷") == null);
        tap(product.findViewById(R.id.tv_apply));
        assertEquals("操作成功", lastToast());
        // Exactly one application is recorded after the apply tap.
        assertEquals(1, bank().applicationIds().size());
    }

    /**
     * A bank ticked and then unticked is confirmed as an empty choice; the form gets a blank bank
     * field back and stays open.
     */
    @Test
    public void deselectingTheOnlyBankLeavesTheFormOpen() {
        MyDemandActivity needs = (MyDemandActivity) mine(enter(ENTERPRISE), "我的需求");
        tap(view(needs.getWindow().getDecorView(), "新增需求"));
        PostDemandActivity post = (PostDemandActivity) follow();
        tap(post, R.id.ll_yinghang);
        BankListActivity list = (BankListActivity) follow();
        RecyclerView banks = list.findViewById(R.id.RvList);
        tap(row(banks, "仙桃农村商业银行"));
        // The second tap on the same row clears its selection, so no bank is chosen when the list
        // is confirmed.
        tap(row(banks, "仙桃农村商业银行"));
        tap(list.getbtn_right());
        deliverResult(post, list);
        // tv_yinghang shows the chosen bank's name, so empty text means no bank came back.
        assertEquals("", ((TextView) post.findViewById(R.id.tv_yinghang)).getText().toString());
        assertTrue(!post.isFinishing());
    }

    @Test
    public void aPostedNeedShowsInTheListItReturnsTo() {
        MyDemandActivity needs = (MyDemandActivity) mine(enter(ENTERPRISE), "我的需求");
        tap(view(needs.getWindow().getDecorView(), "新增需求"));
        PostDemandActivity post = (PostDemandActivity) follow();
        type(post, R.id.ed_name, "织机技改项目");
        pick(post, R.id.ll_money, "100万-500万");
        pick(post, R.id.ll_qixian, "1年");
        pick(post, R.id.ll_danbao, "信用");
        pick(post, R.id.ll_yongtu, "设备购置");
        type(post, R.id.ed_lxr_name, "李明");
        type(post, R.id.ed_lxr_phone, "13971000002");
        // No bank is chosen here; the test only checks that the list reloads once the form's
        // result is delivered.
        tap(post, R.id.tv_submit);
        deliverResult(needs, post);
        RecyclerView list = needs.findViewById(R.id.recyclerView);
        // The reload is asynchronous, so the test waits for the row before asserting.
        await(() -> row(list, "织机技改项目") != null);
        assertNotNull("the list reloads on return", row(list, "织机技改项目"));
    }

    @Test
    public void moreMatchesThanAPageLoadTheNextPage() {
        // The finance data's products are edited before any screen loads: the loop copies the
        // first product eleven times with ids 1002 to 1012 and names 纺织流水贷2 to 纺织流水贷12. That gives
        // twelve matching products.
        com.google.gson.JsonArray products = state().data("finance").getAsJsonObject().getAsJsonArray("products");
        for (int i = 2; i <= 12; i++) { // with 纺织流水贷, twelve products of that band and style
            com.google.gson.JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", 1000 + i);
            p.addProperty("productName", "纺织流水贷" + i);
            products.add(p);
        }
        // The need is published with codes for money, term and guarantee style, as the form sends
        // them, not the labels the screens show.
        publishNeed("织机技改项目", "3", "2", "1");
        MyDemandActivity needs = (MyDemandActivity) mine(enter(ENTERPRISE), "我的需求");
        tap(row((RecyclerView) needs.findViewById(R.id.recyclerView), "织机技改项目").findViewById(R.id.tv_pi));
        MatchingActivity match = (MatchingActivity) follow();
        RecyclerView list = match.findViewById(R.id.recyclerView);
        // The first page holds ten rows, so of the twelve matches two are left for the second
        // page.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(match.findViewById(R.id.re_layout), list);
        await(() -> list.getAdapter().getItemCount() > 10);
        // Pulling up asks for the next page; the count must be exactly 10 + 2, so the first page's
        // rows are not added a second time.
        assertEquals("the second page's two, none doubled", 12, list.getAdapter().getItemCount());
        assertNotNull(row(list, "仙桃农村商业银行 - 纺织流水贷11"));
    }
}
