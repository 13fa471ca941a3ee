package com.zallatix.old3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zallatix.R;
import com.zallatix.activity.SuggestionsAty;
import com.zallatix.activity.XTMainAty;

import org.junit.Test;

/** O12: the Me tab's feedback. */
public class OldProfileTest extends Old3Test {

    @Test
    public void feedbackIsSentWithTheAreaAndAcknowledged() {
        com.amap.api.location.AMapLocation here = new com.amap.api.location.AMapLocation("gps");
        here.setLatitude(30.37);
        here.setLongitude(113.44);
        com.zallatix.nrbservices.GPSService.getInstance().onLocationChanged(here);
        XTMainAty main = meTab("13900000302");
        tap(main, R.id.linearlayout_suggestions);
        Activity s = next();
        assertTrue(s instanceof SuggestionsAty);
        tap(s, R.id.button_suggestion);
        assertEquals("请输入反馈意见！", lastToast());
        type(s, R.id.et_suggestion, "希望增加夜间公交线路查询");
        tap(s, R.id.button_suggestion);
        assertEquals("反馈意见成功", lastToast());
        assertTrue(s.isFinishing());
    }
}
