/*
 * Checks the needs tab against seeded server state. postAs seeds other users' requests, then
 * signIn logs in the test user, and needTab opens the fragment. The test then reads the card
 * pager, the quick-scene grid, the search field and the AMap markers. Cards load asynchronously,
 * so each check first waits with await. A favourite is confirmed twice: by the toast, and by
 * reading the server's favourite list through the app's ApiService with a token issued for the
 * signed-in user.
 */
package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.MyfavoriteBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.ui.fragment.NeedFragment;
import com.zallatix.wmxt.view.SideViewPager;

import org.junit.Test;

import stubserver.State;

/** The needs tab shows open requests nearest first as cards, searches them, and favourites one. */
public class NeedMapTest extends NeedsTestBase {

    @Test
    public void browseSearchAndFavouriteOnTheNeedsTab() {
        postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        // These coordinates belong to the request that the nearest-first check below expects on
        // the first card.
        postAs("13800000002", "帮忙取一个快递送到小区门口", "仙桃市沔阳大道1号", 30.3642, 113.4551);
        State.User me = signIn("13912345678", "secret1");

        NeedFragment need = needTab();
        View root = need.getView();
        SideViewPager cards = root.findViewById(R.id.s_viewpager);
        // The adapter is set only after the requests arrive, so the wait covers both a null
        // adapter and a partly filled one.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        assertEquals(2, cards.getAdapter().getCount());
        RecyclerView quick = root.findViewById(R.id.recycle_top);
        assertEquals("the quick scenes of the grid", 4, quick.getAdapter().getItemCount());
        // With two requests, index 0 must hold the express-pickup request for the nearest-first
        // order to hold.
        assertTrue("nearest first", texts(cards.getChildAt(0)).contains("帮忙取一个快递送到小区门口"));

        EditText search = root.findViewById(R.id.search_text_et);
        search.setText("药店");
        // The query is sent by firing the keyboard's search action directly after setting the
        // text, as a user pressing search would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the pharmacy request contains "药店", so the pager drops from two cards to one.
        await(() -> cards.getAdapter().getCount() == 1);
        View card = cards.getChildAt(0);
        assertTrue(texts(card).contains("帮忙去药店买感冒药送到家"));

        tap(card.findViewById(R.id.iv_collect));
        assertEquals("已收藏", lastToast());
        // Page "1" of size "10" is enough here, because the user has favourited exactly one
        // request.
        Result<MyfavoriteBean> favs = api().toMfavorite(state().issueToken(me), "1", "10").toBlocking().first();
        assertEquals(1, favs.getData().getDataList().size());
        assertEquals("帮忙去药店买感冒药送到家", favs.getData().getDataList().get(0).getDescription());
    }

    @Test
    public void tappingATaskMarkerShowsItsRewardAndTheOwnLocationMarkerIsHarmless() {
        postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        signIn("13912345678", "secret1");
        NeedFragment need = needTab();
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) need.getView().findViewById(R.id.maps)).getMap();
        // Markers with a null object are the user's own place, so a marker carrying an object
        // shows that the task markers have arrived.
        await(() -> map.getMapScreenMarkers().stream().anyMatch(m -> m.getObject() != null));
        // WindowAdapter is an inner class, so it is built through the fragment instance with
        // need.new.
        NeedFragment.WindowAdapter adapter = need.new WindowAdapter(need.getActivity());
        com.amap.api.maps.model.Marker task = map.getMapScreenMarkers().stream().filter(m -> m.getObject() != null).findFirst().get();
        // Returning false leaves AMap's default marker handling to run, which lets the info window
        // appear.
        assertFalse(adapter.onMarkerClick(task));
        // postAs sets the reward to 20, and the window shows it formatted as a double: "20.0元".
        assertTrue(texts(adapter.getInfoWindow(task)).contains("20.0元"));
        for (com.amap.api.maps.model.Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() == null) assertTrue(adapter.onMarkerClick(m));   // the user's own place: nothing to show
        }
    }

    @Test
    public void aNeedsPageShownBeforeItIsAddedLoadsItsCardsOnceAdded() {
        postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        signIn("13912345678", "secret1");
        NeedFragment need = new NeedFragment();
        // The visibility hint arrives before the fragment has a view. This test proves the cards
        // still load once the view is created.
        need.setUserVisibleHint(true);                                  // as a pager does for its shown page before adding it
        FragmentActivity host = open(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, need).commitNow();
        SideViewPager cards = need.getView().findViewById(R.id.s_viewpager);
        await(() -> cards.getAdapter() != null);
        // One request was seeded, so exactly one card is expected.
        assertEquals(1, cards.getAdapter().getCount());
    }
}
