package com.solrilix.you.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel: the {@code CHANNEL} meta-data of the application in the manifest,
 * "official" when there is none.
 */
public class ChannelUtil {

    private static final String DEFAULT_CHANNEL = "official";

    private static String sChannel = DEFAULT_CHANNEL;

    /**
     * Reads the channel again from the manifest.
     */
    public static void refresh(Context context) {
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("CHANNEL") != null) {
                channel = String.valueOf(metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Not installed under its own name: keep the default.
        }
        sChannel = channel == null || channel.isEmpty() ? DEFAULT_CHANNEL : channel;
    }

    /**
     * The channel read by the last {@link #refresh(Context)}; "official" before it.
     */
    public static String getChannel() {
        return sChannel;
    }
}
