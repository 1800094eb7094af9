/*
 * Starts the camera and picker activities and downloads images. The context must be an Activity,
 * since results are requested with startActivityForResult, and a caller tells its requests apart
 * by the offset: offset 3 makes the camera answer 1004.
 */
package com.melmelix.client.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.melmelix.client.photo.PhotoActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Camera, the in-app photo picker (photo.PhotoActivity) and bitmap download. The camera answers
 * with request code REQUEST_CAMERA and the picker with REQUEST_PICKER ("pathList" extra), each plus
 * the offset the caller gives.
 */
public class MediaUtils {
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_PICKER = 1002;
    /**
     * This must match the authority of the FileProvider declared for the app, or getUriForFile
     * throws.
     */
    private static final String FILE_PROVIDER = "com.melmelix.client.fileprovider";

    /**
     * Starts the camera writing into file (its folder is created first).
     */
    public static void openCamera(Context context, File file, int offset) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA + offset);
    }

    /**
     * Opens the picker for up to count images. selected holds earlier picks followed by the "+"
     * placeholder entry, as PhotoActivity expects; null means none.
     */
    public static void openPhotoPicker(Context context, ArrayList<String> selected, int count, int offset) {
        Intent intent = new Intent(context, PhotoActivity.class);
        // An empty list stands in for null, so the picker always receives the extra.
        intent.putExtra("pathList", selected == null ? new ArrayList<String>() : selected);
        intent.putExtra("intent_max_number", count);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICKER + offset);
    }

    /**
     * Fetches and decodes an image; null on any failure. Blocks, so call it off the main thread.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 10 seconds, so a stalled server costs about that much per phase
            // before null comes back.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            // Runs on every path, releasing the connection after the stream is closed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
