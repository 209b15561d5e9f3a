/*
 * greenDAO session holding one DAO for ChapterInfo and one for MYUser. The constructor takes each
 * DAO's config from the map, clones it, sets up its identity scope with the given type, builds the
 * DAO around the clone and registers it by entity class. clear empties both identity scopes.
 */
package com.solrilix.you.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chapterInfoDaoConfig;
    private final DaoConfig mYUserDaoConfig;

    private final ChapterInfoDao chapterInfoDao;
    private final MYUserDao mYUserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so this session's identity scope is not shared with other sessions built from the
        // same map. A missing map entry throws NullPointerException here.
        chapterInfoDaoConfig =
                daoConfigMap.get(ChapterInfoDao.class).clone();
        chapterInfoDaoConfig.initIdentityScope(type);

        mYUserDaoConfig =
                daoConfigMap.get(MYUserDao.class).clone();
        mYUserDaoConfig.initIdentityScope(type);

        chapterInfoDao =
                new ChapterInfoDao(chapterInfoDaoConfig, this);
        mYUserDao = new MYUserDao(mYUserDaoConfig, this);

        registerDao(ChapterInfo.class, chapterInfoDao);
        registerDao(MYUser.class, mYUserDao);
    }

    public void clear() {
        chapterInfoDaoConfig.clearIdentityScope();
        mYUserDaoConfig.clearIdentityScope();
    }

    public ChapterInfoDao getChapterInfoDao() {
        return chapterInfoDao;
    }

    public MYUserDao getMYUserDao() {
        return mYUserDao;
    }
}
