/*
 * Small helpers: read the app's version code, switch a LoadingLayout between content and empty,
 * and place a phone call.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenlevik.bjsudabuy.MyApplication;

import ezy.ui.layout.LoadingLayout;

public class Tools {

    /**
     * The installed app's version code, 0 when it can't be read.
     */
    public static int getCurrentVersionCode() {
        // Relies on MyApplication.onCreate having run; before that, this context is null.
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Shows the list when there is data, else the empty view.
     */
    public static void showLoading(LoadingLayout loading, boolean hasData) {
        if (hasData) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    public static void startCall(Context context, String phone) {
        // ACTION_CALL dials at once, with no confirm screen, and needs the CALL_PHONE permission
        // or it throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Lets any Context start the call, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
