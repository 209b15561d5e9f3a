package com.solrilix.you.utils;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "you";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
