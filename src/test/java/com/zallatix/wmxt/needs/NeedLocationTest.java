/*
 * Checks the needs tab with device location. With a fix present, the card pager shows the one
 * nearby request, no toast appears and the GPS service holds the fix's latitude. With location
 * permission denied, the main activity asks once. After the denial it shows a toast instead of
 * asking again.
 */
package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.fragment.NeedFragment;
import com.zallatix.wmxt.view.SideViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** With the device's GPS fix, the needs tab places the user among the requests, with no error. */
public class NeedLocationTest extends NeedsTestBase {

    @Test
    public void theNeedsTabShowsTheRequestsAroundTheDevicesFix() {
        postAs("13800000003", "帮忙取一个快递送到小区门口", "仙桃市沔阳大道1号", 30.3642, 113.4551);
        signIn("13912345679", "secret1");
        NeedFragment need = needTab();
        SideViewPager cards = need.getView().findViewById(R.id.s_viewpager);
        // One request is posted, so the card pager must reach a count of one.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        assertEquals(1, cards.getAdapter().getCount());
        assertNull(lastToast());
        // The service's latitude equals the posted request's 30.3642, to within a millionth of a
        // degree.
        assertEquals(30.3642, GPSService.getInstance().getCurrentLoctionMsg().getLatitude(), 1e-6);
    }
    @Test
    public void aDeniedLocationIsNotAskedForAgainAtOnce() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("13912345679", "secret1");
        FragmentActivity main = needTab().getActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The denial is fed back as one result per requested permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        // assertSame on the same request object shows that no second request was made after the
        // denial.
        assertSame("no new request", asked, shadowOf(main).getLastRequestedPermission());
        assertEquals("未开启定位权限,请手动到设置去开启权限", lastToast());
    }
}
