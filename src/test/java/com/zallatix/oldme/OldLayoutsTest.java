/*
 * Checks that layouts give the code views with real size and place: a listed ability has a height,
 * the ID scan's camera surface spans the window's width, and the exchange screen's pick-up site
 * list opens and closes from its address row. Each test first starts the older part with a stored
 * account, so GlobalVarible holds a signed-in user before a screen is opened directly with open().
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zallatix.R;
import com.zallatix.activity.AbleManAty;
import com.zallatix.activity.MyAbilityAty;
import com.zallatix.activity.ScanIdFrontAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.beanexchange.ExchangeAty;
import com.zallatix.activity.beanexchange.GoodsDetailAty;
import com.zallatix.common.GlobalVarible;

import org.junit.Test;

/** The older part's screens whose layouts give its code the views it uses. */
public class OldLayoutsTest extends OldMeTest {

    @Test
    public void myAbilitiesListTheUsersAbility() {
        GlobalVarible.SelfAbilitiesList.clear();
        GlobalVarible.CertifyAbilitiesList.clear();
        XTMainAty main = meTab("13900000341");
        // Adds ability ab11 on the server before the screen opens, so the list has a row; meTab
        // ran first, so USER_ID and the token are already set.
        nrbPost("abilities/abilityadd", "{\"userid\":\"" + GlobalVarible.USER_ID + "\",\"abilityid\":\"ab11\"}");
        tap(main, R.id.linearlayout_ability);
        Activity mine = next();
        assertTrue(mine instanceof MyAbilityAty);
        awaitShown(mine, "水电维修");
        // A row can be inflated yet laid out at zero height; a positive height shows the layout
        // gives it room.
        assertTrue(find(root(mine), "水电维修").getHeight() > 0);
    }

    @Test
    public void idCardScanOpensFullScreen() {
        storedAccount("13900000342", "secret1");
        startOld();
        // Opened directly rather than through the Me tab; startOld beforehand supplies the
        // signed-in static state.
        AbleManAty ableMan = open(AbleManAty.class);
        tap(ableMan, R.id.rly_usrinfo_idfront);
        Activity scan = next();
        assertTrue(scan instanceof ScanIdFrontAty);
        assertFalse(scan.isFinishing());
        // The decor view's width stands for the full window, so equal widths mean the camera
        // surface fills it across.
        assertEquals(root(scan).getWidth(), scan.findViewById(R.id.camera_surfaceview).getWidth());
    }

    @Test
    public void addressRowShowsAndHidesThePickUpSites() {
        storedAccount("13900000343", "secret1");
        startOld();
        GoodsDetailAty detail = open(GoodsDetailAty.class, new Intent().putExtra("id", "g1"));
        tap(detail, R.id.button_exchange);
        Activity exchange = next();
        assertTrue(exchange instanceof ExchangeAty);
        ListView sites = (ListView) exchange.findViewById(R.id.popu_lv);
        // The sites must have loaded before the row is toggled, or the list would open empty.
        await(() -> sites.getAdapter() != null && sites.getAdapter().getCount() > 0);

        tap(exchange, R.id.layout_exchange_address);
        assertTrue(sites.isShown());
        assertTrue(sites.getHeight() > 0);
        // A second tap on the same row hides the list again.
        tap(exchange, R.id.layout_exchange_address);
        assertFalse(sites.isShown());

        tap(exchange, R.id.layout_exchange_address);
        // Picking a site closes the list and writes the site's name into the address row.
        tapRow(exchange, "市民服务中心兑换点");
        assertFalse(sites.isShown());
        assertEquals("市民服务中心兑换点", text(exchange, R.id.tv_address_content));
    }
}
