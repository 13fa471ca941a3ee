/*
 * Walks the enterprise home page: which products, partners, support areas and news its four lists
 * show and which they leave out. It then taps into an area, a product and a news item. On the news
 * page the WebView's client is called directly with document links to check which viewer each file
 * kind starts. shows turns a row lookup in one list into a boolean.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.NewsDetailActivity;
import com.zallatix.wmxt.ui.user.PDFDatabaseActivity;
import com.zallatix.wmxt.ui.user.ProductDetailActivity;
import com.zallatix.wmxt.ui.user.ZhuliListActivity;
import com.zallatix.wmxt.ui.user.word.FileDisplayActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The financial home lists products, partners, support areas and news, and opens them. */
public class HomeTest extends FinanceTestBase {

    @Test
    public void theHomeShowsTheOperatorsOfferAndOpensNewsAndItsDocuments() {
        Activity home = enter(ENTERPRISE);
        Fragment main = page(home, "首页");
        View v = main.getView();
        assertTrue(shows(v, R.id.rv_jr, "纺织流水贷") && shows(v, R.id.rv_jr, "科创信用贷"));
        // A loan product that is not recommended must not be in rv_jr.
        assertTrue("recommended only", !shows(v, R.id.rv_jr, "农商抵押贷"));
        assertTrue(shows(v, R.id.rv_hz, "仙桃农村商业银行") && shows(v, R.id.rv_hz, "仙桃市融资担保有限公司"));
        assertTrue(shows(v, R.id.rv_zl, "稳企助力专区") && shows(v, R.id.rv_zl, "科创贷专区"));
        // An area that is not published must not be listed.
        assertTrue("published areas only", !shows(v, R.id.rv_zl, "乡村振兴专区"));
        assertTrue(shows(v, R.id.rv_news, "仙桃市银企对接会成功举办") && shows(v, R.id.rv_news, "征信平台新增科创贷专区"));
        // News of another type must stay out of the home's news list.
        assertTrue("the home's news type only", !shows(v, R.id.rv_news, "关于进一步支持小微企业融资的若干措施"));
        // The news section's more link must be reachable, so the page's last section is not cut
        // off.
        assertTrue("the page scrolls to its last section", reachable(v.findViewById(R.id.ll_news_more)));

        tap(row(main.getView().findViewById(R.id.rv_zl), "稳企助力专区"));
        Activity area = follow();
        assertEquals(ZhuliListActivity.class, area.getClass());
        // The area lists only its own products: two product names appear and the credit loan does
        // not.
        assertTrue(texts(area).containsAll(Arrays.asList("纺织流水贷", "农商抵押贷")));
        assertTrue(!texts(area).contains("科创信用贷"));

        tap(row(main.getView().findViewById(R.id.rv_jr), "科创信用贷"));
        Activity product = follow();
        assertEquals(ProductDetailActivity.class, product.getClass());
        // The product page shows this product's rate.
        assertTrue(texts(product).contains("3.85%"));

        tap(row(main.getView().findViewById(R.id.rv_news), "仙桃市银企对接会成功举办"));
        NewsDetailActivity news = (NewsDetailActivity) follow();
        assertTrue(texts(news).contains("仙桃市银企对接会成功举办"));
        WebView web = findWebView(news.getWindow().getDecorView());
        // A PDF link starts PDFDatabaseActivity and a docx link FileDisplayActivity; each
        // nextStarted is read straight after its link, so each check sees only that link's start.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://yq.service.example/financial/docs/2024-list.pdf");
        assertEquals(PDFDatabaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://yq.service.example/financial/docs/guide.docx");
        assertEquals(FileDisplayActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static boolean shows(View page, int list, String text) {
        // True when row finds a row in that list showing the text; row gives null when none does.
        return row((RecyclerView) page.findViewById(list), text) != null;
    }
}
