/*
 * Sets the status bar colour from a colour resource. It also turns the light-status-bar flag on
 * for dark text, or off for light text.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Status bar colour and text tone through the platform's Window calls.
 */
public class ImmersionBarUtil {

    public static void setBarColor(Activity activity, int colorRes) {
        setBarColorAndDarkTextColor(activity, colorRes, false);
    }

    public static void setBarColorAndDarkTextColor(Activity activity, int colorRes, boolean darkText) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // OR sets and AND-NOT clears only that one flag, so any other system UI flags already set
        // are kept.
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
