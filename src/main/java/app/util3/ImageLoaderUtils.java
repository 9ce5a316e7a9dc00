package app.util3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import o6.c_2;
import o6.d_2;

/**
 * Sets up the image loader and the options it shows images with.
 */
public final class ImageLoaderUtils {

    public static void initImageLoader(Context context) {
        d_2.i().init(context);
    }

    public static c_2 createDisplayOptions(int imageOnLoading) {
        return new c_2(imageOnLoading);
    }

    public static void setViewBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
