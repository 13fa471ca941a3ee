package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.gps.LocationMapAty;
import com.zallatix.wmxt.ui.user.FastReleaseActivity;
import com.zallatix.wmxt.ui.user.ForHelpActivity;

import org.junit.Test;

/**
 * The help form's map lists the places of AMap's POI search (its stand-in) within 500 m
 * of the map centre, nearest first, and returns the one the user taps.
 */
public class PlacePickTest extends NeedsTestBase {

    @Test
    public void dragTheMapAndPickAPlaceForTheRequest() {
        ForHelpActivity form = form();
        LocationMapAty map = map(form);
        View wheel = map.findViewById(R.id.ll_location_select);
        // around the device's fix (沔阳大道1号)
        await(() -> wheel.getVisibility() == View.VISIBLE && texts(wheel).contains("沔阳大道1号"));
        assertEquals("nearest first, the 500 m around only", "[沔阳大道1号, 仙桃大道36号, 沔阳大道18号]", texts(wheel).toString());

        // the user drags the map to the bus station
        drag(map, 30.3700, 113.4700);
        await(() -> wheel.getVisibility() == View.VISIBLE && texts(wheel).contains("仙桃大道268号"));
        assertEquals("[仙桃大道268号, 仙桃大道(客运站门口), 仙桃大道270号]", texts(wheel).toString());
        tapText(wheel, "仙桃大道270号");
        assertTrue(map.isFinishing());
        shadowOf(form).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        settle();
        assertEquals("仙桃大道270号", ((TextView) form.findViewById(R.id.et_address)).getText().toString());
        assertEquals(30.3710, form.latitude, 1e-9);
        assertEquals(113.4690, form.longitude, 1e-9);
        assertEquals("仙桃市", map.getIntent().getStringExtra("shi"));
    }

    @Test
    public void noPlaceNearTheMapCentreShowsNoResult() {
        ForHelpActivity form = form();
        String fix = ((TextView) form.findViewById(R.id.et_address)).getText().toString();
        LocationMapAty map = map(form);
        View wheel = map.findViewById(R.id.ll_location_select);
        await(() -> wheel.getVisibility() == View.VISIBLE);
        // fields outside the town
        drag(map, 30.3000, 113.6000);
        await(() -> "无结果".equals(lastToast()));
        assertNotEquals("nothing to pick", View.VISIBLE, wheel.getVisibility());
        assertEquals("the form keeps its place", fix, ((TextView) form.findViewById(R.id.et_address)).getText().toString());
    }

    /** The help form of a scene, reached from the needs tab's "release". */
    private ForHelpActivity form() {
        signIn("13912345678", "secret1");
        tap(needTab().getView().findViewById(R.id.release_layout));
        FastReleaseActivity release = (FastReleaseActivity) follow();
        ((EditText) release.findViewById(R.id.search_text_et)).setText("跑腿");
        settle();
        tap(row(release.findViewById(R.id.rv_help_nearby), "跑腿代办").findViewById(R.id.ll_demand));
        return (ForHelpActivity) follow();
    }

    private LocationMapAty map(ForHelpActivity form) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(form, R.id.rl_address);
        return (LocationMapAty) follow();
    }

    /** The map stand-in draws nothing to drag: the drag's end, a camera move to the point. */
    private void drag(LocationMapAty map, double lat, double lng) {
        ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
        settle();
    }
}
