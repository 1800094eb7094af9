/*
 * Snapshot of an image view's transform: rotation, scale, scale type, center point and four
 * rectangles for the base, view, image and displayed bounds.
 */
package com.melmelix.client.photo;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 图片的状态信息
 */

public class ImageTransformState {
    float rotate;
    float scale;
    RectF baseRect = new RectF();
    RectF viewRect = new RectF();
    RectF imageRect = new RectF();
    RectF displayRect = new RectF();
    PointF center = new PointF();
    ImageView.ScaleType scaleType;

    /**
     * 图片状态的构造函数
     * @param baseRect
     * @param viewRect
     * @param imageRect
     * @param displayRect
     * @param center
     * @param scale
     * @param rotate
     * @param scaleType
     */
    public ImageTransformState(RectF baseRect, RectF viewRect, RectF imageRect, RectF displayRect, PointF center, float scale, float rotate, ImageView.ScaleType scaleType) {
        // set copies the coordinates into this object's own rectangles and point, so later changes
        // to the caller's objects leave the snapshot unchanged.
        this.baseRect.set(baseRect);
        this.viewRect.set(viewRect);
        this.imageRect.set(imageRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotate = rotate;
        this.displayRect.set(displayRect);
        this.center.set(center);
    }
}
