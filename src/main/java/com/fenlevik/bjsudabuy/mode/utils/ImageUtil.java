/*
 * One shared instance keeps an OkHttpClient and a main-thread Handler. Each load sets the
 * placeholder at once, downloads on its own thread, and posts the decoded bitmap back to the main
 * thread.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a picture from its url into an ImageView, cut to a circle; the placeholder shows until then.
 */
public class ImageUtil {
    private static final ImageUtil instance = new ImageUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ImageUtil getInstance() {
        return instance;
    }

    public void loadCircle(String url, ImageView imageView, int placeholder) {
        imageView.setImageResource(placeholder);
        // An empty or null url stops here, leaving only the placeholder.
        if (TextUtils.isEmpty(url)) return;
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                // decodeStream returns null when the bytes are not an image, so the placeholder
                // stays.
                if (bitmap == null) return;
                // Views may only be touched on the main thread, hence the Handler.
                handler.post(() -> {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                    // Rounds the bitmap to a circle, replacing any corner radius.
                    drawable.setCircular(true);
                    imageView.setImageDrawable(drawable);
                });
            } catch (Exception ignored) {
                // The placeholder stays.
            }
        }).start();
    }
}
