/*
 * Each getInstance wraps the given Context in a new object. Its methods build an Intent for a
 * screen class, add extras, and start it.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Opens screens; extras "data" and "title" carry what the screen is handed.
 */
public class SkipUtil {
    private final Context context;

    private SkipUtil(Context context) {
        this.context = context;
    }

    public static SkipUtil getInstance(Context context) {
        return new SkipUtil(context);
    }

    private void start(Intent intent) {
        // Starting an activity from a non-Activity context needs NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startNewActivity(Class<?> cls) {
        start(new Intent(context, cls));
    }

    public void startNewActivityWithData(Class<?> cls, Serializable data) {
        start(new Intent(context, cls).putExtra("data", data));
    }

    public void startNewActivityWithDataAndTitle(Class<?> cls, String title, String data) {
        // Both extras are strings here, while startNewActivityWithData puts a Serializable under
        // the same "data" key.
        start(new Intent(context, cls).putExtra("title", title).putExtra("data", data));
    }
}
