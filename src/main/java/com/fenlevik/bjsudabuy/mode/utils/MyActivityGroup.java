package com.fenlevik.bjsudabuy.mode.utils;

import android.app.Activity;
import android.content.Intent;

import com.fenlevik.bjsudabuy.mode.bean.UserInfo;
import com.fenlevik.bjsudabuy.view.common.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that the app can close them all.
 */
public class MyActivityGroup {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Signs the user out and goes back to the login screen.
     */
    public static void exitLogin(Activity activity) {
        UserInfo.clear(activity);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        exitApp();
    }
}
