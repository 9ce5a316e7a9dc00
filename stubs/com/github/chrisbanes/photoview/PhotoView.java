package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for the PhotoView library's zoomable image view (not served on Maven Central): shows its image. */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(d.getBounds());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
