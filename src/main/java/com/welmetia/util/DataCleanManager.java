/*
 * clearAllCache walks both cache directories depth first, deleting files and then the emptied
 * subdirectories.
 */
package com.welmetia.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's internal and external cache folders; the folders themselves stay.
 */
public final class DataCleanManager {
    private DataCleanManager() {
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // A null directory, such as an absent external cache, or one that cannot be listed is
        // skipped.
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first because a directory can be deleted only once empty;
            // failed deletes are ignored.
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
