/*
 * greenDAO mapping between MYUser and MY_USER: id goes to the _id INTEGER PRIMARY KEY column at
 * index 0 and name to the NAME text column at index 1. The two bindValues overloads copy an entity
 * into a statement, and readKey and both readEntity forms copy a cursor row back, reading each
 * column at offset plus its index.
 */
package com.solrilix.you.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MYUser to the MY_USER table, keyed by the row id.
 */
public class MYUserDao extends AbstractDao<MYUser, Long> {

    public static final String TABLENAME = "MY_USER";

    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the offsets read from the
         * cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public MYUserDao(DaoConfig config) {
        super(config);
    }

    public MYUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS; DaoMaster.OpenHelper passes false.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MY_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MYUser entity) {
        // A null id or name is skipped rather than bound, so clearing first keeps a reused
        // statement from holding the previous entity's value; the unbound slot is NULL, and a NULL
        // id lets SQLite pick the row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MYUser entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MYUser readEntity(Cursor cursor, int offset) {
        return new MYUser( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
    }

    @Override
    public void readEntity(Cursor cursor, MYUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(MYUser entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity has its key once the insert returns.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MYUser entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MYUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
