/*
 * Checks the ability screens reached from the Me tab: MyAbilityAty, the search in AddAbilityAty
 * over the professions loaded into GlobalVarible.currentAbilityList, and the confirmation that
 * adds one. Ability lists live in static fields, so tests clear them first and wait for the
 * professions to reach two entries before typing. Results are checked on screen through toasts and
 * list text, and on the server through nrbGet, which sends the signed-in user's token.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.zallatix.R;
import com.zallatix.activity.AddAbilityAty;
import com.zallatix.activity.MyAbilityAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;

import org.junit.Test;

/** An ability found by the search over the stored professions is added once. */
public class OldAbilityTest extends OldMeTest {

    @Test
    public void searchedAbilityIsAddedOnce() {
        // These static lists outlive a test; left filled, the wait for a size of 2 could pass on a
        // previous test's entries.
        GlobalVarible.currentAbilityList.clear();
        GlobalVarible.SelfAbilitiesList.clear();
        GlobalVarible.CertifyAbilitiesList.clear();
        XTMainAty main = meTab("13900000331");
        tap(main, R.id.linearlayout_ability);
        Activity mine = next();
        assertTrue(mine instanceof MyAbilityAty);
        tap(mine, R.id.add_ablity_btn);
        Activity add = next();
        assertTrue(add instanceof AddAbilityAty);
        // The search finds nothing until the professions have loaded; exactly two are expected.
        await(() -> GlobalVarible.currentAbilityList.size() == 2);

        type(add, R.id.search_text_et, "水电");
        tapRow(add, "水电维修");
        tapPopup(shownPopup(), "确定");
        assertEquals("成功添加能力。", lastToast());
        // The server is asked directly, so the check does not rest on the screen's own list.
        JsonArray added = nrbGet("abilities/abilities").getAsJsonArray("data");
        assertEquals(1, added.size());
        assertEquals("水电维修", added.get(0).getAsJsonObject().get("abilityname").getAsString());

        // The same search and pick a second time must end in a different toast and leave the
        // server's list at one entry.
        type(add, R.id.search_text_et, "水电");
        tapRow(add, "水电维修");
        tapPopup(shownPopup(), "确定");
        assertEquals("此能力已添加！", lastToast());
        assertEquals(1, nrbGet("abilities/abilities").getAsJsonArray("data").size());
    }

    @Test
    public void searchFindsProfessionsAfterAnUpdateFromSchemaVersion2() {
        GlobalVarible.currentAbilityList.clear();
        // Creates the database as an install at schema version 2 leaves it, holding only
        // scensetable, before the app first opens it.
        SQLiteDatabase installed = app.openOrCreateDatabase("nrbang.db", Context.MODE_PRIVATE, null);
        installed.execSQL("CREATE TABLE scensetable (_id INTEGER PRIMARY KEY AUTOINCREMENT, businessid TEXT, businessname TEXT, businessdescription TEXT, businessicon TEXT, sceneid TEXT,"
                + "scenename TEXT, scenedescription TEXT, sceneicon TEXT);");
        installed.setVersion(2);
        // Closed so the app's own open meets the version 2 file.
        installed.close();
        XTMainAty main = meTab("13900000332");
        tap(main, R.id.linearlayout_ability);
        tap(next(), R.id.add_ablity_btn);
        Activity add = next();
        await(() -> GlobalVarible.currentAbilityList.size() == 2);

        type(add, R.id.search_text_et, "水电");
        // Lets the filtered result list render before it is searched.
        settle();
        assertNotNull("the stored professions are searched", find(add.findViewById(R.id.search_result_lv), "水电维修"));
    }

    @Test
    public void firstTapOnEditEntersEditMode() {
        XTMainAty main = meTab("13900000332");
        tap(main, R.id.linearlayout_ability);
        Activity mine = next();
        settle();
        // The first tap on the title's right button enters edit mode, shown by its label turning
        // to 完成.
        tap(mine, R.id.title_right);
        assertEquals("完成", text(mine, R.id.textview_title_right));
    }

    @Test
    public void allAbilitiesPathListsTheProfessionsAbilities() {
        meTab("13900000333");
        // Sends the signed-in user's id; the reply is searched as raw JSON text, so the check does
        // not depend on its structure.
        String all = nrbGet(StaticVarible.URL_ABILITY_QUERYALLABILITIES + "?userid=" + GlobalVarible.USER_ID + "&expand=expand").toString();
        assertTrue(all, all.contains("水电维修"));
    }

    /**
     * A plain OkHttp GET under the app's base, carrying the token the login stored; an IOException
     * is rethrown as an AssertionError, failing the test.
     */
    private com.google.gson.JsonObject nrbGet(String path) {
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url("https://www.service.example/NRBService/mobile/" + path)
                .header("AccessToken", GlobalVarible.USER_TOKENID).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
