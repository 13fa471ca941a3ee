package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.fragment.NeedFragment;
import com.zallatix.wmxt.view.SideViewPager;

import org.junit.Test;

/** With the device's GPS fix, the needs tab places the user among the requests, with no error. */
public class NeedLocationTest extends NeedsTestBase {

    @Test
    public void theNeedsTabShowsTheRequestsAroundTheDevicesFix() {
        postAs("13800000003", "帮忙取一个快递送到小区门口", "仙桃市沔阳大道1号", 30.3642, 113.4551);
        signIn("13912345679", "secret1");
        NeedFragment need = needTab();
        SideViewPager cards = need.getView().findViewById(R.id.s_viewpager);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        assertEquals(1, cards.getAdapter().getCount());
        assertNull(lastToast());
        assertEquals(30.3642, GPSService.getInstance().getCurrentLoctionMsg().getLatitude(), 1e-6);
    }
}
