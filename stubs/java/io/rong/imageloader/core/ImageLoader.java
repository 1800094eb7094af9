// Stand-in for RongCloud's bundled image loader (not the real library): shows the image at a URL in an
// ImageView, loading it through Glide.
package io.rong.imageloader.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext()).load(uri).into(imageView);
    }
}
