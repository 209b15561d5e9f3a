package com.solrilix.you.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.mia.commons.MiaCommons;

import java.util.List;

/**
 * Small app-wide helpers that work on the application context kept by MiaCommons.
 */
public class MYUtils {

    /**
     * True in the app's main process (the one named after the package), and when the process name
     * cannot be found.
     */
    public static boolean isMainProcess() {
        Context context = MiaCommons.getContext();
        if (context == null) {
            return true;
        }
        String processName = currentProcessName(context);
        return processName == null || processName.equals(context.getPackageName());
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * A count for display: below 10000 as is, from 10000 in units of 万 with one decimal and no
     * trailing ".0" (12345 gives "1.2万", 20000 gives "2万").
     */
    public static String formatNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return MYDecimalFormat.format(num / 10000.0, "0.#") + "万";
    }

    /**
     * A short toast on the application context; null or empty text shows nothing.
     */
    public static void showToastMessage(String message) {
        Context context = MiaCommons.getContext();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
