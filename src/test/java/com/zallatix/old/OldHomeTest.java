/*
 * Checks the home tab against the stub server: the first scene page routes each of its seven
 * entries, by position, to the activity the table names, with extra checks on the city-news and
 * hotline intents, and the headline list leads through the news search to a single matching
 * result. Each test signs in a stored account and starts the app; grid waits for the scene pager's
 * first page before either test reads it.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.FastReleaseAty;
import com.zallatix.activity.GJJAty;
import com.zallatix.activity.HotlineActivity;
import com.zallatix.activity.SearchNewsAty;
import com.zallatix.activity.SearchResultAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.ysb_live.LiveListActivity;
import com.zallatix.activity.ysb_live.TVProgramListActivity;
import com.zallatix.common.GlobalVarible;
import com.zallatix.webinteration.BrowserActivity;

import org.junit.Test;

/** The home tab's scene grid routes each scene by its id; headlines and the news search. */
public class OldHomeTest extends OldTest {

    /** The home grid as the start shows it (the first page of the scene pager). */
    private GridView grid(XTMainAty main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        await(() -> pager.getChildCount() > 0);
        assertTrue("the scene grid shows", pager.getChildCount() > 0);
        return (GridView) pager.getChildAt(0);
    }

    @Test
    public void gridRoutesEachSceneToItsScreen() {
        storedAccount("13900000041", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        GridView grid = grid(main);
        // Table rows follow the adapter's order, so row i is checked against grid position i, and
        // the adapter must hold exactly this many scenes.
        Object[][] table = {
                {"城市动态", BrowserActivity.class},
                {"直播", LiveListActivity.class},
                {"电视点播", TVProgramListActivity.class},
                {"市长热线", HotlineActivity.class},
                {"发布需求", FastReleaseAty.class},
                {"公积金", GJJAty.class},
                {"随手拍", BrowserActivity.class},
        };
        assertEquals(table.length, grid.getAdapter().getCount());
        ImageView icon = (ImageView) grid.getChildAt(0).findViewById(R.id.iv);
        // The first icon is loaded through Glide, so the test waits until the ImageView holds a
        // Glide drawable before asserting it.
        await(() -> icon.getDrawable() instanceof GlideDrawable);
        assertTrue("the scene's icon shows its picture", icon.getDrawable() instanceof GlideDrawable);
        for (int i = 0; i < table.length; i++) {
            assertTrue(texts(grid.getAdapter().getView(i, null, grid)).contains((String) table[i][0]));
            grid.performItemClick(null, i, i);
            // Robolectric records the started intent instead of launching it; each click is read
            // back once, so a scene that opened nothing leaves null.
            Intent started = nextStarted();
            assertNotNull(table[i][0] + " opens a screen", started);
            assertEquals(((Class<?>) table[i][1]).getName(), started.getComponent().getClassName());
            if (i == 0) {
                // The expected URL is built from GlobalVarible.USER_ID as it stands when the
                // assertion runs.
                assertEquals("https://www.service.example/NRBService/mobile/wmxt/news/page?channel=czdt&userid="
                        + GlobalVarible.USER_ID, started.getStringExtra("param_url"));
                assertEquals("com.wmxt.news.czdt", started.getStringExtra("param_id"));
                // the chosen news tab's icon, which the page tints white on its white tab bar, sits on a coloured circle
                View chosen = open(BrowserActivity.class, started).findViewById(R.id.left_iv);
                assertTrue(chosen.isShown() && chosen.getBackground().getCurrent() instanceof GradientDrawable);
            }
            // The hotline entry passes its page address in the "info" extra rather than in
            // "param_url".
            if (i == 3) {
                assertEquals("https://www.service.example/mayor", started.getStringExtra("info"));
            }
        }
    }

    @Test
    public void headlinesAndTheNewsSearch() {
        storedAccount("13900000042", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        ListView headlines = (ListView) main.findViewById(R.id.bottom_lv);
        await(() -> texts(headlines).contains("城区新增三条公交线路"));
        assertTrue(texts(headlines).contains("仙桃启动文明城市创建行动"));
        View picture = headlines.findViewById(R.id.iv), title = headlines.findViewById(R.id.tv);
        // The picture sits to the left of the title when the title's left edge is at or past the
        // picture's right edge.
        assertTrue("a headline's picture is beside its title", title.getLeft() >= picture.getRight());

        tap(main, R.id.qiandao_layout);
        Activity search = next();
        assertTrue(search instanceof SearchNewsAty);
        ((EditText) search.findViewById(R.id.search_text_et)).setText("公交");
        tap(search, R.id.search_iv);
        Activity result = next();
        assertTrue(result instanceof SearchResultAty);
        ListView found = ((PullToRefreshListView) result.findViewById(R.id.lv_result)).getRefreshableView();
        await(() -> texts(found).contains("城区新增三条公交线路"));
        // Header and footer views are subtracted, so exactly one story must match the query.
        assertEquals(1, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        // The title bar's bottom must not pass the results list's top, so the bar sits above the
        // list.
        assertTrue("the 返回 bar heads the results", result.findViewById(R.id.title_right).getBottom() <= result.findViewById(R.id.lv_result).getTop());
    }
}
