/*
 * Binds an image card layout that this class wraps but never inflates. bind takes an existing
 * ConstraintLayout root and finds a nested ConstraintLayout, two ImageViews and a caption
 * TextView, throwing on the first absent ID. The root is exposed twice, through getRoot and
 * through the topLayout field, and both hold the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView captionText;

    /**
     * Not looked up by ID: it is rootView itself, so work done through topLayout or through
     * getRoot() acts on one view.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    private ImageCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull TextView captionText,
            @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.captionText = captionText;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No inflate overload exists, so callers must pass a view already inflated elsewhere from the
     * matching layout.
     */
    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // This cast sits after all four lookups, so a missing child is reported before a wrong
            // root type could raise ClassCastException.
            ConstraintLayout topLayout = (ConstraintLayout) rootView;

            // topLayout fills both the rootView and topLayout parameters.
            return new ImageCardBinding(topLayout, contentLayout, firstImage,
                    secondImage, captionText, topLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
