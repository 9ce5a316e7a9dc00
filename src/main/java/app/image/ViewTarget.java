/*
 * Declares what an image load needs from a display target: request, cancellation, id, view, size
 * limits and content matching.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.imaging.ResponseDecoder;

public interface ViewTarget {


    ResponseDecoder getRequest();

    boolean isCancelled();

    int getId();

    View getView();

    int getMaxWidth();

    int getMaxHeight();

    boolean matchesBitmap(Bitmap source);

    boolean matchesDrawable(Drawable source);
}
