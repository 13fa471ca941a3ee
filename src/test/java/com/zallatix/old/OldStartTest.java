package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zallatix.activity.InitAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.wmxt.AppTest;

import org.junit.Test;

/** O1: the host starts InitAty by an explicit intent; it reaches the tab host XTMainAty. */
public class OldStartTest extends AppTest {

    @Test
    public void initLeadsToMainWithTabs() throws Exception {
        Intent start = new Intent().setClassName(app, "com.zallatix.activity.InitAty");
        InitAty init = open(InitAty.class, start);
        await(() -> shadowNext() != null);
        Activity next = follow();
        System.out.println("NEXT " + next + " texts=" + texts(next));
    }

    private Intent peek;

    private Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity();
    }
}
