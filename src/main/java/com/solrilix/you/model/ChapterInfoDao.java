/*
 * greenDAO data-access object that maps ChapterInfo to the CHAPTER_INFO table, keyed by the string
 * content_id. The ordinals in Properties must match the column order in createTable, the 1-based
 * positions in bindValues and the cursor offsets in readEntity and readKey. DaoSession builds it
 * and registers it. Inserts bind the entity's fields, and reads rebuild entities from a cursor.
 * The key is the entity's own content_id, not the SQLite row id.
 */
package com.solrilix.you.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChapterInfoDao extends AbstractDao<ChapterInfo, String> {

    /**
     * The same name is also written in quoted form in createTable and dropTable, so all three must
     * change together.
     */
    public static final String TABLENAME = "CHAPTER_INFO";

    /**
     * Each Property gives an ordinal, Java type, field name, primary-key flag and column name.
     * Only Content_id has the key flag set.
     */
    public static class Properties{
        public final static Property CreateTime = new Property(0, String.class, "createTime", false, "CREATE_TIME");
        public final static Property DownloadUrl = new Property(1, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property IsNew = new Property(2, boolean.class, "isNew", false, "IS_NEW");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Num = new Property(4, int.class, "num", false, "NUM");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property IsHaveContent = new Property(7, boolean.class, "isHaveContent", false, "IS_HAVE_CONTENT");
        /**
         * Ordinal 8 is the last column, so the key is read at offset + 8 and bound at position 9.
         */
        public final static Property Content_id = new Property(8, String.class, "content_id", true, "CONTENT_ID");
    }

    public ChapterInfoDao(DaoConfig config) {
        super(config);
    }

    public ChapterInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this against an existing table does not fail. Booleans and
        // ints are INTEGER NOT NULL, and the strings are nullable TEXT except the key.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CHAPTER_INFO\" (" + //
                "\"CREATE_TIME\" TEXT," + // 0: createTime
                "\"DOWNLOAD_URL\" TEXT," + // 1: downloadUrl
                "\"IS_NEW\" INTEGER NOT NULL ," + // 2: isNew
                "\"NAME\" TEXT," + // 3: name
                "\"NUM\" INTEGER NOT NULL ," + // 4: num
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 5: orderNum
                "\"CONTENT\" TEXT," + // 6: content
                "\"IS_HAVE_CONTENT\" INTEGER NOT NULL ," + // 7: isHaveContent
                "\"CONTENT_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE );"); // 8: content_id
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterInfo entity) {
        // A null string field is skipped rather than bound. Without this clear, a reused statement
        // would keep the previous entity's value in that slot. Cleared slots bind as SQL NULL.
        stmt.clearBindings();

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(1, createTime);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(2, downloadUrl);
        }
        // Booleans are written as 1 or 0, matching the getShort(...) != 0 read-back.
        stmt.bindLong(3, entity.getIsNew() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getNum());
        stmt.bindLong(6, entity.getOrderNum());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getIsHaveContent() ? 1L: 0L);

        String content_id = entity.getContent_id();
        if (content_id != null) {
            stmt.bindString(9, content_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterInfo entity) {
        // Same bindings as the DatabaseStatement overload above; keep the two in step whenever a
        // column changes.
        stmt.clearBindings();

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(1, createTime);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(2, downloadUrl);
        }
        stmt.bindLong(3, entity.getIsNew() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getNum());
        stmt.bindLong(6, entity.getOrderNum());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getIsHaveContent() ? 1L: 0L);

        String content_id = entity.getContent_id();
        if (content_id != null) {
            stmt.bindString(9, content_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0 the key
        // comes from column 8.
        return cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }

    @Override
    public ChapterInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. TEXT columns are checked with isNull so they come
        // back as null, while INTEGER columns are read directly.
        ChapterInfo entity = new ChapterInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // createTime
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downloadUrl
                cursor.getShort(offset + 2) != 0, // isNew
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // num
                cursor.getInt(offset + 5), // orderNum
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
                cursor.getShort(offset + 7) != 0, // isHaveContent
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // content_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterInfo entity, int offset) {
        // Refills an existing entity in place from the same offsets instead of allocating a new
        // one.
        entity.setCreateTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsNew(cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNum(cursor.getInt(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsHaveContent(cursor.getShort(offset + 7) != 0);
        entity.setContent_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(ChapterInfo entity, long rowId) {
        // Ignores rowId and keeps the entity's own content_id, because the key is a text column.
        return entity.getContent_id();
    }

    @Override
    public String getKey(ChapterInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getContent_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterInfo entity) {
        // True only when content_id is set. The entity itself must not be null here.
        return entity.getContent_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
