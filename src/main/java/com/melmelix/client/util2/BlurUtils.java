/*
 * Copies the pixels into an int array and blurs them through a scratch array. Each pass runs
 * boxBlur along rows into tmp, then along columns back into pixels, so after the loop the result
 * is in pixels and becomes a new ARGB_8888 bitmap, leaving the source untouched.
 */
package com.melmelix.client.util2;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap into a new one: three box-blur passes each way, close to a Gaussian blur of the
 * given radius in pixels. A null bitmap gives null.
 */
public class BlurUtils {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        return blurBitmap(context, source, radius);
    }

    public static Bitmap blurBitmap(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is split over three passes: radius 9 gives r 3 and a 7-pixel window, while
        // radius 0 to 5 all give r 1.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Running-sum average over [i - r, i + r] along each row (or column), edges repeated.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        // Each output is sum / size; the window always holds size pixels, because positions past
        // the edge repeat the edge pixel.
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = in[index(line, clamp(k, len), rows, w)];
                // Alpha uses the unsigned shift, so an opaque pixel adds 255 rather than a
                // sign-extended negative value.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, rows, w)] = (a / size) << 24 | (red / size) << 16 | (green / size) << 8 | blue / size;
                // Slides the window one step: the pixel at i - r leaves and the one at i + r + 1
                // enters, so each output costs the same work whatever r is.
                int gone = in[index(line, clamp(i - r, len), rows, w)];
                int next = in[index(line, clamp(i + r + 1, len), rows, w)];
                a += (next >>> 24) - (gone >>> 24);
                red += ((next >> 16) & 0xff) - ((gone >> 16) & 0xff);
                green += ((next >> 8) & 0xff) - ((gone >> 8) & 0xff);
                blue += (next & 0xff) - (gone & 0xff);
            }
        }
    }

    private static int index(int line, int i, boolean rows, int w) {
        // Pixels are stored row by row with stride w, so for rows line is y and i is x, and for
        // columns the roles swap.
        return rows ? line * w + i : i * w + line;
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
