package com.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture from a URL into an ImageView off the main thread. The placeholder shows until
 * the picture arrives and stays when the URL is empty or fails.
 */
public class MediaUtil {

    private static final ExecutorService loader = Executors.newFixedThreadPool(2);

    public static void loadPicassoImg(Context context, String url, ImageView imageView) {
        loadPicassoImg(context, url, imageView, 0);
    }

    public static void loadPicassoImg(Context context, String url, final ImageView imageView, int placeholder) {
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        imageView.setTag(url);
        if (ValidUtil.isEmpty(url)) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        loader.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                handler.post(() -> {
                    // A recycled row may have asked for another picture meanwhile.
                    if (bitmap != null && url.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                LogUtil.logError("MediaUtil", url + ": " + e);
            }
        });
    }
}
