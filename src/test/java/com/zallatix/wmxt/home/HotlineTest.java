/*
 * Drives the mayor hotline from start to end. It signs in, opens the home tab and taps its toolbar
 * entry, then the register button. It then checks that the report form refuses an empty submission
 * before it accepts one with all seven fields filled. Each step follows the activity that the
 * previous tap started, so the taps must run in this order.
 */
package com.zallatix.wmxt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zallatix.wmxt.R;

import org.junit.Test;

/** The mayor hotline: the program's entry opens the older part's complete report screen. */
public class HotlineTest extends HomeTestBase {

    @Test
    public void mayorHotlineReportsACase() {
        signIn("13800000026", "pass1234");
        View home = home();
        tap(toolbarItem(home, "市长热线"));
        Activity hotline = follow();
        tap(hotline, R.id.layout_register);
        Activity form = follow();
        // The form is checked by its full class name because its class lives outside the app's own
        // package and is not imported here.
        assertEquals("com.zallatix.activity.CheckInReqActivity", form.getClass().getName());
        assertEquals("请选择诉求类型", ((android.widget.TextView) form.findViewById(R.id.tv_select)).getHint().toString());
        tap(form, R.id.btn_commit);
        await(() -> lastToast() != null);
        assertEquals("an incomplete case is refused", "请填写完整信息", lastToast());
        // ids and values are paired by index, so the two arrays must keep the same length and the
        // same order.
        int[] ids = {R.id.req_title, R.id.et_description, R.id.req_name, R.id.et_street, R.id.et_community, R.id.et_address, R.id.et_phone};
        String[] values = {"路灯不亮", "仙桃大道路灯连续三晚不亮", "张三", "3栋", "幸福小区", "仙桃大道18号", "13800000026"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        tap(form, R.id.btn_commit);
        await(() -> "提交成功".equals(lastToast()));
        assertEquals("提交成功", lastToast());
        assertTrue(form.isFinishing());
    }

}
