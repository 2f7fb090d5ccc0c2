package com.welmetia.android.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts from assets/fonts, each loaded once; null (keep the view's typeface) when missing.
 */
final class AppFonts {
    static final String REGULAR = "fonts/RidleyGrotesk-Regular.ttf", BOLD = "fonts/RidleyGrotesk-Bold.ttf";
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private AppFonts() {
    }

    static synchronized Typeface get(Context context, String path) {
        if (!CACHE.containsKey(path)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
            } catch (RuntimeException e) {
                // no such font file
            }
            CACHE.put(path, typeface);
        }
        return CACHE.get(path);
    }
}
