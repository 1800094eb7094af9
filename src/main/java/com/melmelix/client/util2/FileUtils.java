/*
 * Walks the external cache folder recursively, either adding up file sizes or deleting its
 * contents. A missing folder, as when external storage is unavailable, counts as empty.
 */
package com.melmelix.client.util2;

import android.content.Context;

import java.io.File;

/**
 * The app's external cache: its size and clearing it.
 */
public class FileUtils {

    /**
     * Size in bytes of everything in the external cache folder (0 when there is none).
     */
    public static long deleteExternalFiles(Context context) {
        return sizeOf(context.getExternalCacheDir());
    }

    public static void clearExternalCache(Context context) {
        // The folder itself is kept; only what is inside it is deleted, and failed deletes are
        // ignored.
        File dir = context.getExternalCacheDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // Children go first, because File.delete fails on a non-empty folder; for a plain file
        // listFiles gives null and only the file is deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
