/*
 * Shows an image cropped to a circle. On the first draw after an image is set, onDraw gets a
 * Bitmap from the current drawable through a reflective getBitmap call. cropToCircle draws it into
 * a square bitmap through a circular shader, and the result replaces the image. The circleApplied
 * flag is the shared state: each setImage override clears it so the next draw crops again, and
 * onDraw sets it after one attempt. onMeasure keeps the drawable's aspect ratio by taking the
 * width from the spec and scaling the height to match.
 */
package com.zenvemex.iycp.presentation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CircledImageView extends AppCompatImageView {
    private boolean circleApplied;

    public CircledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static Bitmap cropToCircle(Bitmap srcBmp) {
        // The square's side is the shorter source edge, so 300x200 gives 200. The shader has no
        // matrix, so it paints the top-left 200x200 region of the source.
        int dimension = Math.min(srcBmp.getWidth(), srcBmp.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBmp);
        final Shader shader = new BitmapShader(srcBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        final RectF rect = new RectF(0, 0, dimension, dimension);

        // Corner radii of half the side turn the rounded rect into a full circle. Integer division
        // means a side of 201 gives a radius of 100. Pixels outside the circle stay transparent in
        // the new ARGB_8888 bitmap.
        canvas.drawRoundRect(rect, dimension / 2, dimension / 2, paint);

        return dstBmp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawables exposing getBitmap() are replaced once by a circular copy
        if (!circleApplied && getDrawable() != null) {
            Drawable drawable = getDrawable();
            try {
                // Reflection finds any public no-argument getBitmap by name, whatever the
                // drawable's type. A drawable without one ends in the empty catch, and the image
                // is left unchanged.
                Method method = drawable.getClass().getMethod("getBitmap");
                Bitmap bmp = (Bitmap) method.invoke(drawable);
                if (bmp != null) {
                    // setImageBitmap clears circleApplied again, which is why the flag is set only
                    // after this call.
                    setImageBitmap(cropToCircle(bmp));
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ignore) {
            }
            // The flag is set even when the lookup failed or the bitmap was null, so such a
            // drawable is not retried on every draw.
            circleApplied = true;
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int dw = d.getIntrinsicWidth();
            if (dw > 0) {
                // The height follows the drawable's aspect ratio at the spec width: width 600 with
                // a 400x200 drawable gives 600*200/400 = 300. The height spec is not consulted on
                // this path.
                int height = width * d.getIntrinsicHeight() / dw;
                setMeasuredDimension(width, height);
            } else {
                // A drawable with no positive intrinsic width would divide by zero here, so
                // ImageView's own measuring is used instead.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        circleApplied = false;
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        circleApplied = false;
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        circleApplied = false;
        super.setImageResource(resId);
    }
}
