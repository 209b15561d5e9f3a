package com.solrilix.you.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mia.commons.utils.UIUtils;

/**
 * Status bar styles of the app's pages (BaseActivity.preferredStatusBarStyle) and the top padding
 * that a bar drawn beneath a translucent status bar needs.
 */
public class StatusBarCompat {

    /** Leaves the window as the theme makes it. */
    public static final int STYLE_DEFAULT = 1;
    /** A white status bar with dark icons (dark icons from API 23). */
    public static final int STYLE_LIGHT = 2;
    /** A transparent status bar with light icons; the page draws beneath it. */
    public static final int STYLE_TRANSLUCENT = 3;

    private static final int LAYOUT_UNDER_STATUS_BAR =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    public static void applyStatusBarStyle(Activity activity, int style) {
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        if (style == STYLE_LIGHT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= 23) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (style == STYLE_TRANSLUCENT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = decor.getSystemUiVisibility() | LAYOUT_UNDER_STATUS_BAR;
            if (Build.VERSION.SDK_INT >= 23) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * When the activity draws beneath the status bar (STYLE_TRANSLUCENT), grows the view (a top
     * bar or an empty strip) by the status bar's height as top padding, so its content starts
     * below the status bar; otherwise leaves it as it is. Call it once per view.
     */
    public static void adjustTopNavigationHeight(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if ((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : UIUtils.dp2px(24);
    }
}
