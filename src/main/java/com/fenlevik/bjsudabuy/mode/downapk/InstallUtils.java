/*
 * Starts a background thread that streams the file at url into the cache folder. It then returns
 * to the UI thread to either open the installer through a FileProvider content uri or show a
 * failure toast.
 */
package com.fenlevik.bjsudabuy.mode.downapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK into the cache folder and hands it to the system installer.
 */
public class InstallUtils {

    public static void updateApk(Activity activity, String url) {
        Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show();
        // The name is fixed, so each download overwrites the last one.
        File file = new File(activity.getCacheDir(), "update.apk");
        new Thread(() -> {
            boolean done = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which stops the copy.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Set only after the copy ends without an exception; a non-2xx status also counts
                // as failure.
                done = response.isSuccessful();
            } catch (Exception ignored) {
                // reported below
            }
            // done is reassigned above, so the lambda needs this effectively final copy.
            boolean ok = done;
            activity.runOnUiThread(() -> {
                if (ok) {
                    install(activity, file);
                } else {
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private static void install(Activity activity, File file) {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
