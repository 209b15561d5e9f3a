/*
 * Application subclass that stores itself in a static field, initialises the commons library and
 * channel, and opens the greenDAO session. Only in the main process does it go on to start the ad
 * SDK (if the privacy protocol was agreed), the image loader, pull-to-refresh headers and the file
 * downloader. Other classes reach the instance and the session through the two static getters,
 * which return null until onCreate has run.
 */
package com.solrilix.you.application;

import android.app.Application;
import android.content.Context;

import com.solrilix.you.model.DaoMaster;
import com.solrilix.you.model.DaoSession;
import com.solrilix.you.storage.file.FileUtils;
import com.solrilix.you.storage.pref.PermissionPref;
import com.solrilix.you.uiwidget.ptr.PullToRefreshHeader;
import com.solrilix.you.utils.ChannelUtil;
import com.solrilix.you.utils.MYUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.mia.commons.MiaCommons;
import com.mia.commons.image.ImageLoader;
import com.mia.commons.widget.ptr.PullToRefresh;
import com.mia.commons.widget.ptr.PullToRefreshHeaderBase;

public class MyApplication extends Application {

    private static Application mApplication;
    private static DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the steps below, because InitSdk reads the context back through
        // getInstance().
        mApplication = this;
        MiaCommons.init(this);
        ChannelUtil.refresh(mApplication);
        initGreenDao();
        // Other processes stop here with just the commons, channel and database setup.
        if (MYUtils.isMainProcess()) {
            // Without agreement the ad SDK is not started on this launch at all.
            if (PermissionPref.isAgreeProtocolPrivacy()) {
                InitSdk.getInstance().initializeAllSdk();
            }
            ImageLoader.init(mApplication);
            PullToRefresh.init(new PullToRefresh.HeaderGenerator() {
                @Override
                public PullToRefreshHeaderBase makeHeader(Context context) {
                    return new PullToRefreshHeader(context);
                }
            });
            FileDownloader.setupOnApplicationOnCreate(this)
                    .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                            .connectTimeout(15_000) // set connection timeout.
                            .readTimeout(15_000) // set read timeout.
                    ))
                    .commit();
            // Downloads with no explicit path are saved under the app folder.
            FileDownloadUtils.setDefaultSaveRootPath(FileUtils.getAppFolderPath());

        }
    }

    /**
     * Runs before the main-process check, so every process gets a database session.
     */
    private void initGreenDao() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "you.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The session over the app's database; null until onCreate has run.
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static Application getInstance() {
        return mApplication;
    }
}
