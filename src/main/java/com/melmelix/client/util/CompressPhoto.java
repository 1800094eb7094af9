/*
 * Turns photo files into bitmaps small enough to show, and writes bitmaps back out as JPEG; each
 * method works on its own path and shares no state.
 */
package com.melmelix.client.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap loading, downscaling and saving for the older photo screens.
 */
public class CompressPhoto {

    /**
     * Decodes path at the largest power-of-two reduction that still covers width x height; null
     * when the file cannot be decoded.
     */
    public static Bitmap compressByFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image size first, so no pixel memory is spent before the sample size is
        // known; an unreadable file leaves outWidth at -1 and the loop never runs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, 4000x3000 with a target of 1000x750: halving to 2000x1500 and then to
        // 1000x750 still covers the target, but 500x375 does not, so sample ends at 4.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The bitmap stored at path, or null when there is none.
     */
    public static Bitmap getDiskBitmap(String path) {
        return new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
    }

    /**
     * Writes bitmap as JPEG to path, creating its folder.
     */
    public static void saveFile(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100 and JPEG keeps no alpha; a failed write is only printed, so the
            // caller is not told.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
