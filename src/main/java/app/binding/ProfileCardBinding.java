/*
 * Binds a profile card layout from an existing ConstraintLayout root, exposing an icon, a nested
 * body layout and its text. bind checks iconImage, bodyLayout and bodyText by ID and throws naming
 * the first one that is absent. No inflate method exists, so the root must come from elsewhere.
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

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * headerLayout is the root view itself, not a child found by ID, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final TextView bodyText;

    private ProfileCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconImage,
            @NonNull ConstraintLayout bodyLayout, @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // This cast runs before any lookup and before id is set. A root of another type
            // therefore fails with ClassCastException and never reaches the missing-view error.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // rootView and headerLayout are passed as the same object.
            return new ProfileCardBinding((ConstraintLayout) rootView, headerLayout, iconImage,
                    bodyLayout, bodyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
