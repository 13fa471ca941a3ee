/*
 * Checks which home enter opens for each kind of finance user. An enterprise gets
 * CreditMainActivity with four bottom tabs and its own mine entries. A bank user gets
 * CreditFinacialMainActivity with institution entries, and a phone unknown to the platform gets no
 * activity. page taps the last view showing the tab's label, so each check reads the fragment the
 * bottom bar switched to.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.fragment.financial.CreditJinRongFragment;
import com.zallatix.wmxt.ui.fragment.financial.CreditMainFragment;
import com.zallatix.wmxt.ui.fragment.financial.CreditMineFragment;
import com.zallatix.wmxt.ui.fragment.financial.CreditNewsFragment;
import com.zallatix.wmxt.ui.user.CreditFinacialMainActivity;
import com.zallatix.wmxt.ui.user.CreditMainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The dashboard's credit platform item opens the home the finance user's type decides. */
public class EnterTest extends FinanceTestBase {

    @Test
    public void anEnterpriseEntersTheEnterpriseHomeWithItsFourTabs() {
        Activity home = enter(ENTERPRISE);
        assertEquals(CreditMainActivity.class, home.getClass());
        assertTrue(page(home, "首页") instanceof CreditMainFragment);
        assertTrue(page(home, "金融") instanceof CreditJinRongFragment);
        assertTrue(page(home, "资讯") instanceof CreditNewsFragment);
        // The news tab must show loaded items, not its empty-state word.
        assertTrue("no empty word under the news", !texts(page(home, "资讯").getView()).contains("暂无数据"));
        CreditMineFragment mine = (CreditMineFragment) page(home, "我的");
        List<String> shown = texts(mine.getView());
        // The mine page shows the company name, the user type and the four enterprise entries; the
        // shown texts are the failure message, so a failure tells what was on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("仙桃市恒达纺织有限公司", "企业用户", "我的需求", "我的申请", "我的开户", "我的消息")));
    }

    @Test
    public void theUserTypeDecidesTheHome() {
        Activity home = enter(BANK);
        assertEquals(CreditFinacialMainActivity.class, home.getClass());
        List<String> shown = texts(page(home, "我的").getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("金融机构用户", "最新需求", "贷款申请记录", "开户引荐记录", "走访登记")));
        // The enterprise-only entry must be absent for an institution.
        assertTrue(!shown.contains("我的需求"));

        // a phone the platform does not know stays on the dashboard with the platform's word
        assertNull(enter(NOT_ON_PLATFORM));
        assertEquals("未开通征信平台账号，请联系管理员", lastToast());
    }
}
