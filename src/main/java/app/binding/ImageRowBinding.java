/*
 * Binds an image row whose root is a ConstraintLayout holding an image and two text views. Only
 * bind is offered, so the row view must already be inflated and passed in. bind finds the three
 * children in order and fails on the first missing one with its resource name. Otherwise it
 * returns the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is the same object as the root. bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      // The lookup searches below the root's direct children and never matches the root itself.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast runs only after all three lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException here, never the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ImageRowBinding((ConstraintLayout) rootView, imageView, titleText, subtitleText,
          contentLayout);
    }
    // Reached only from a break. id is the first absent id among image_view, title_text and
    // subtitle_text, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
