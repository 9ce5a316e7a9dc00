/*
 * Binds a LinearLayout-rooted layout holding four image views to typed fields. bind looks them up
 * by id in the order top left, top right, bottom left, bottom right and throws a
 * NullPointerException naming the first missing one; there is no inflate, so callers pass an
 * already inflated tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class FourImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final ImageView bottomLeftImage;

  @NonNull
  public final ImageView bottomRightImage;

  private FourImageBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView topLeftImage, @NonNull final ImageView topRightImage,
      @NonNull final ImageView bottomLeftImage, @NonNull final ImageView bottomRightImage) {
    this.rootView = rootView;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed, and each found view must be an
   * ImageView or the assignment cast fails.
   */
  @NonNull
  public static FourImageBinding bind(@NonNull final View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // If, say, only bottomRightImage is missing, three lookups succeed, id ends as
    // R.id.bottomRightImage, and the break sends control to the throw below.
    missingId: {
      id = R.id.topLeftImage;
      final ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.topRightImage;
      final ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      id = R.id.bottomLeftImage;
      final ImageView bottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImage == null) {
        break missingId;
      }

      id = R.id.bottomRightImage;
      final ImageView bottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImage == null) {
        break missingId;
      }

      return new FourImageBinding((LinearLayout) rootView, topLeftImage, topRightImage,
          bottomLeftImage, bottomRightImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
