package com.melmelix.client.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.melmelix.client.photo.BigImageActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CommonUtils {

    /**
     * Returns a new decoded Bitmap; the input is left as is. The loop tests size in whole KB, so
     * 51,199 bytes counts as 50 and stops.
     */
    public static Bitmap compressBitmap(Bitmap bit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 80;
        // The first pass uses quality 100, not the quality variable, so the first reduction goes
        // straight to 70, then 60, 50 and so on.
        bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // lower the quality step by step until the image is at most 50 KB
        while (baos.toByteArray().length / 1024 > 50 && quality > 0) {
            baos.reset();
            // The loop stops at quality 0, so very large bitmaps may still end up over 50 KB.
            quality -= 10;
            bit.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }

    public static View inflateView(Context context, int id) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means layout params from the root of the layout are not
        // applied.
        return inflater.inflate(id, null);
    }

    public static void setWindowAlpha(float bgAlpha, Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    /**
     * The extra keys "image_urls" and "image_index" must match what BigImageActivity reads.
     */
    public static void openBigImage(Context context, int index, String[] urls) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }

    public static void addLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * A link from the web view's page to another host opens in the browser, so that no outside page
     * is loaded where it could call the page's AndroidFunction bridge. Returns whether it did.
     */
    public static boolean openIfOtherHost(Context context, WebView view, String url) {
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
