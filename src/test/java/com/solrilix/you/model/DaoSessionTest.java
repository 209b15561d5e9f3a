/*
 * Checks the application's DAO session against its SQLite tables. A chapter and a user written
 * through their DAOs must read back field for field, insertOrReplace on an existing key must
 * overwrite the row, and clear() must empty only the session's object cache. Every test gets the
 * session from MyApplication.getDaoSession(). The clear() calls between writing and loading make
 * load() read the table instead of returning an object it still holds.
 */
package com.solrilix.you.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solrilix.you.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Local storage: the DaoSession that MyApplication builds at start keeps chapters in SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    @Test
    public void chaptersAreSavedAndReadBackWithEveryColumn() {
        DaoSession session = MyApplication.getDaoSession();
        ChapterInfoDao dao = session.getChapterInfoDao();
        // Arguments in the order the assertions read them back: create time, download URL, isNew,
        // name, num, orderNum, content, isHaveContent, and content_id, which is the key that
        // load() takes.
        dao.insert(new ChapterInfo("2026-12-01", "http://d.example/1.txt", true, "第一章", 3, 7, null, true, "c1"));
        // Without this, load() could return the inserted object itself, and the checks would not
        // show that the columns were stored.
        session.clear();

        ChapterInfo read = dao.load("c1");
        assertEquals("2026-12-01", read.getCreateTime());
        assertEquals("http://d.example/1.txt", read.getDownloadUrl());
        assertTrue(read.getIsNew());
        assertEquals("第一章", read.getName());
        assertEquals(3, read.getNum());
        assertEquals(7, read.getOrderNum());
        assertNull(read.getContent());
        assertTrue(read.getIsHaveContent());
        assertEquals("c1", read.getContent_id());

        // The id starts null, and the insert fills it in; user.getId() below then reads the id the
        // table gave.
        MYUser user = new MYUser(null, "reader");
        session.getMYUserDao().insert(user);
        session.clear();
        assertEquals("reader", session.getMYUserDao().load(user.getId()).getName());
    }

    @Test
    public void insertOrReplaceKeepsOneRowPerKey() {
        ChapterInfoDao dao = MyApplication.getDaoSession().getChapterInfoDao();
        dao.insertOrReplace(new ChapterInfo(null, null, false, "旧", 1, 1, "a", true, "c2"));
        dao.insertOrReplace(new ChapterInfo(null, null, false, "新", 2, 1, null, false, "c2"));
        MyApplication.getDaoSession().clear();

        // One row after two writes with key c2 shows that the second write replaced the first.
        assertEquals(1, dao.count());
        ChapterInfo read = dao.load("c2");
        assertEquals("新", read.getName());
        assertEquals(2, read.getNum());
        // Content "a" is gone rather than kept, so the whole row is replaced, not merged.
        assertNull(read.getContent());
    }

    @Test
    public void clearDropsCachedEntitiesButNotRows() {
        DaoSession session = MyApplication.getDaoSession();
        ChapterInfoDao dao = session.getChapterInfoDao();
        ChapterInfo chapter = new ChapterInfo("t", null, false, "章", 1, 1, "text", true, "c3");
        dao.insert(chapter);
        // Before clear(), the session hands back the very object that was inserted.
        assertSame(chapter, dao.load("c3"));

        session.clear();
        ChapterInfo reloaded = dao.load("c3");
        assertNotSame(chapter, reloaded);
        assertEquals("text", reloaded.getContent());
        assertEquals(1, dao.count());
    }
}
