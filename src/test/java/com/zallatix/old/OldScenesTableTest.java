/*
 * Checks the local scene cache and appeal storage in DatabaseHelper. The scene test starts the app
 * three times: the first start fetches the nine scenes and stores a fetch time in SP_KEY_GETTIME;
 * after a row is renamed in the table, a second start must read the renamed copy; after the fetch
 * time is set eight days back, a third start must fetch again and overwrite it.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.zallatix.bean.AppealBean;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.db.DatabaseHelper;

import org.junit.Test;
import org.sytalor.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenes as the start keeps them: fetched once into SQLite (nrbang.db, scensetable), read
 * from there on later starts within a week, fetched again when the copy is older.
 */
public class OldScenesTableTest extends OldTest {

    @Test
    public void scenesAreKeptLocallyForAWeek() {
        storedAccount("13900000031", "secret1");
        startOld();
        // A non-zero fetch time shows the first download has been stored.
        await(() -> (Long) SPUtils.get(app, "SP_KEY_GETTIME", 0L) != 0L);
        DatabaseHelper db = new DatabaseHelper(app);
        assertEquals(9, db.getAll(null, null).size());
        assertTrue(names(db.getAll(null, null)).contains("家政保洁"));

        ContentValues renamed = new ContentValues();
        renamed.put("scenename", "旧名称");
        db.getWritableDatabase().update("scensetable", renamed, "sceneid = ?", new String[]{"s.clean"});
        // Clearing the in-memory list makes the next start load the scenes again, so its contents
        // show where they came from.
        GlobalVarible.CurrentScenseList.clear();
        startOld();
        await(() -> GlobalVarible.CurrentScenseList.size() == 9);
        assertTrue("read from the table", names(GlobalVarible.CurrentScenseList).contains("旧名称"));

        // Eight days before now is past the seven-day limit, so this start must fetch again.
        SPUtils.put(app, "SP_KEY_GETTIME", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        startOld();
        await(() -> !names(db.getAll(null, null)).contains("旧名称"));
        assertTrue("fetched again", names(db.getAll(null, null)).contains("家政保洁"));
        assertEquals(9, db.getAll(null, null).size());
    }

    @Test
    public void anAppealKeepsItsRequestType() {
        // An appeal with distinct info and request types is stored, and both must read back
        // unchanged, not swapped.
        AppealBean.CustomBean.InfoListBean appeal = new AppealBean.CustomBean.InfoListBean();
        appeal.setCaseGuid("c1");
        appeal.setInfoType("1");
        appeal.setRqstType("2");
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertAppeal(appeal);
        assertEquals("2", db.getAppealAll().get(0).getRqstType());
        assertEquals("1", db.getAppealAll().get(0).getInfoType());
    }

    private static List<String> names(List<ResponseScenseListBean.ScenseInfo> l) {
        List<String> out = new ArrayList<>();
        for (ResponseScenseListBean.ScenseInfo s : l) out.add(s.scenename);
        return out;
    }
}
