package com.solrilix.you.storage.file;

import android.content.Context;

import com.mia.commons.MiaCommons;

import java.io.File;

/**
 * The app's own folders on the device.
 */
public class FileUtils {

    /**
     * The app's folder for its files (downloads among them): its external files folder, or its
     * internal one when there is no external storage; created when missing.
     */
    public static String getAppFolderPath() {
        Context context = MiaCommons.getContext();
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }
}
