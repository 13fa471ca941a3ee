/*
 * Checks that the first page of the home scene pager lays its grid out with a non-zero height once
 * a stored account starts the app.
 */
package com.zallatix.old;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.zallatix.R;
import com.zallatix.activity.XTMainAty;

import org.junit.Test;

/** The home tab's scene grid shows at a visible height. */
public class OldHomeLayoutTest extends OldTest {

    @Test
    public void sceneGridHasAHeight() {
        storedAccount("13900000049", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // The pager fills its pages only after loading, so the check waits for a first child.
        await(() -> pager.getChildCount() > 0);
        assertTrue("the scene grid shows its rows", pager.getChildAt(0).getHeight() > 0);
    }
}
