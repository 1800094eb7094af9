package com.melmelix.client.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local image files into ImageViews off the main thread, with a memory cache of an eighth
 * of the heap. Pending loads run newest first (LIFO) or oldest first (FIFO); a view that was
 * given another path meanwhile is left alone.
 */
public class AllPictureCache {
    public enum Type {
        FIFO, LIFO
    }

    private static AllPictureCache instance;
    private final LruCache<String, Bitmap> cache;
    private final ExecutorService pool;
    private final LinkedList<Runnable> tasks = new LinkedList<>();
    private final Type type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AllPictureCache(int threadCount, Type type) {
        this.type = type;
        pool = Executors.newFixedThreadPool(threadCount);
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * The shared cache; the arguments count only on the first call.
     */
    public static synchronized AllPictureCache getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new AllPictureCache(threadCount, type);
        }
        return instance;
    }

    public void loadImage(final String path, final ImageView imageView) {
        imageView.setTag(path);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        synchronized (tasks) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decode(path, Math.max(imageView.getWidth(), 200));
                    if (bitmap == null) {
                        return;
                    }
                    cache.put(path, bitmap);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (path.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Runnable task;
                synchronized (tasks) {
                    task = type == Type.LIFO ? tasks.pollLast() : tasks.pollFirst();
                }
                if (task != null) {
                    task.run();
                }
            }
        });
    }

    /**
     * Decodes at the power-of-two reduction that keeps the width at least size pixels.
     */
    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
