/*
 * Adapts BaseViewTarget to an ImageView. Results are shown with setImageBitmap or
 * setImageDrawable, and an animated drawable is started after it is set. The request is rebuilt
 * from the view while the reference still returns it. When the base class reports no positive
 * maximum width or height, the limit is read by reflection from ImageView's own private mMaxWidth
 * or mMaxHeight field.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

import app.imaging.ResponseDecoder;
import app.logging.ErrorLogger;

public class ImageViewTarget extends BaseViewTarget {



    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }





    @Override
    public ResponseDecoder getRequest() {
        ImageView imageView = (ImageView) reference.get();
        if(imageView != null){
            // Once reference.get() returns null, the base class's request is used instead.
            return ResponseDecoder.fromImageView(imageView);
        }
        return super.getRequest();
    }




    /**
     * view must be an ImageView, or the cast throws ClassCastException; the same holds for
     * displayDrawable.
     */
    @Override
    protected void displayBitmap(Bitmap bitmap, View view) {
        ((ImageView)view).setImageBitmap(bitmap);
    }

    @Override
    protected void displayDrawable(Drawable drawable, View view) {
        ((ImageView)view).setImageDrawable(drawable);
        // An AnimationDrawable does not play just by being set, so start() is called after it is
        // attached.
        if(drawable instanceof AnimationDrawable){
            ((AnimationDrawable)drawable).start();
        }

    }



    @Override
    public ImageView getView() {
        return (ImageView) super.getView();
    }

    @Override
    public int getMaxHeight() {
        int maxHeight = super.getMaxHeight();
        // Only a non-positive base value triggers the reflective fallback, and that fallback can
        // still give 0 when the view has no limit.
        if(maxHeight <= 0){
            ImageView imageView = (ImageView) reference.get();
            if(imageView != null){
                maxHeight = readImageViewField(imageView,"mMaxHeight");
            }
        }

        return maxHeight;

    }

    @Override
    public int getMaxWidth() {

        int maxWidth = super.getMaxWidth();
        if(maxWidth <= 0){
            ImageView imageView = (ImageView) reference.get();
            if(imageView != null){
                maxWidth = readImageViewField(imageView,"mMaxWidth");
            }
        }

        return maxWidth;

    }


    // Reads a private int field of ImageView by reflection; 0 when unset or unreadable.
    private static int readImageViewField(Object object, String fieldName){
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (int) field.get(object);
            // Values of 0 or less and Integer.MAX_VALUE give 0; Integer.MAX_VALUE is what
            // ImageView holds when no maximum was set.
            if(fieldValue > 0 && fieldValue < Integer.MAX_VALUE ){
                value = fieldValue;
            }
        } catch (Exception e) {
            // Any failure, such as a missing field or refused access, is logged and yields 0
            // instead of propagating.
            ErrorLogger.log(e);
        }

        return value;
    }
}
