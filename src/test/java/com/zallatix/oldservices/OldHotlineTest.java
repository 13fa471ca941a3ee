/*
 * Runs the mayor hotline as the home grid would start it, with BASE as the info extra. It files a
 * case through CheckInReqActivity and looks the case up in the appeal list and its detail. fill
 * types every field except the community and the type. The complete case adds both and gets
 * listed, while the case without them is refused and never listed.
 */
package com.zallatix.oldservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zallatix.R;
import com.zallatix.activity.AppealActivity;
import com.zallatix.activity.CheckInReqActivity;
import com.zallatix.activity.HotlineActivity;

import org.junit.Test;

/**
 * The home grid's mayor hotline (HotlineActivity, started with the intent MainFragment
 * builds: the scene's extrainfo as "info") files a case and finds it in the appeal list.
 */
public class OldHotlineTest extends OldServicesTest {

    /**
     * The base given to the hotline as its info extra, where the grid would pass the scene's
     * extrainfo.
     */
    static final String BASE = "https://www.service.example/mayor";

    private HotlineActivity hotline() {
        storedAccount("13900000201", "secret1");
        startOld();
        // info carries the base and name the title, the two extras the grid's intent would carry.
        return open(HotlineActivity.class, new Intent().putExtra("info", BASE).putExtra("name", "市长热线"));
    }

    private Activity fill(HotlineActivity hotline, String title) {
        tap(hotline, R.id.btn_register);
        Activity form = next();
        assertTrue(form instanceof CheckInReqActivity);
        type(root(form), R.id.req_title, title);
        type(root(form), R.id.et_description, "干河街道幸福小区门口路灯连续一周不亮");
        type(root(form), R.id.req_name, "张三");
        type(root(form), R.id.et_street, "3栋");
        type(root(form), R.id.et_address, "仙桃市干河街道");
        type(root(form), R.id.et_phone, "13900000201");
        return form;
    }

    @Test
    public void caseFiledIsListedWithItsDetail() {
        HotlineActivity hotline = hotline();
        assertNotEquals("the back arrow, tinted white, stands on a coloured header", android.graphics.Color.WHITE,
                ((android.graphics.drawable.ColorDrawable) ((View) hotline.findViewById(R.id.img_back).getParent()).getBackground()).getColor());
        Activity form = fill(hotline, "路灯不亮");
        type(root(form), R.id.et_community, "幸福小区");
        // The type is picked from a popup row; the detail later shows this choice under 诉求类型.
        tap(form, R.id.layout_select);
        tapRow(shownPopup().getContentView(), "投诉");
        tap(form, R.id.btn_commit);
        assertEquals("提交成功", lastToast());
        // A successful commit shows a toast and finishes the form, so the hotline screen is the
        // one tapped next.
        assertTrue(form.isFinishing());

        tap(hotline, R.id.btn_query);
        Activity list = next();
        assertTrue(list instanceof AppealActivity);
        awaitShown(root(list), "路灯不亮");
        assertTrue("listed as a complaint", shows(root(list), "投诉"));
        // tapRow climbs from the title's text view to the list's direct child row and clicks it
        // through the list.
        tapRow(root(list), "路灯不亮");
        Activity detail = next();
        await(() -> "张三".equals(text(detail, R.id.tv_report_people)));
        assertEquals("投诉", text(detail, R.id.tv_report_type));
        assertEquals("干河街道幸福小区门口路灯连续一周不亮", text(detail, R.id.tv_report_detail));
        assertTrue(texts(root(detail)).containsAll(java.util.Arrays.asList("诉求人", "诉求类型", "诉求内容")));
    }

    @Test
    public void incompleteCaseIsRefusedAndNotListed() {
        HotlineActivity hotline = hotline();
        Activity form = fill(hotline, "噪音扰民");
        // Without community and type the commit is refused. The form stays open, and the query
        // afterwards does not show the title, so nothing was filed.
        tap(form, R.id.btn_commit);
        assertEquals("请填写完整信息", lastToast());
        assertFalse("the form stays open", form.isFinishing());
        tap(hotline, R.id.btn_query);
        Activity list = next();
        assertFalse(shows(root(list), "噪音扰民"));
    }
}
