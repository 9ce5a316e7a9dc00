/*
 * Gives typed access to four image views and an included image strip inside a LinearLayout root.
 * Only bind exists, so the tree must be inflated elsewhere first. bind checks each child in order
 * and wraps the strip with ImageStripBinding, so callers reach its contents through imageRow. The
 * first missing id raises NullPointerException carrying that id's name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * A nested binding built from the view with id image_row, not the raw view.
   */
  @NonNull
  public final ImageStripBinding imageRow;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  private ImageGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull ImageStripBinding imageRow,
      @NonNull ImageView imageTop, @NonNull ImageView imageBottom) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageRow = imageRow;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left, right, row, top, bottom. If image_left and image_right exist but image_row
    // is absent, the break leaves id on image_row and the strip is never bound.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_row;
      View imageRow = ViewBindings.findChildViewById(rootView, id);
      if (imageRow == null) {
        break missingId;
      }
      // Runs before image_top and image_bottom are checked, so the nested bind happens even if a
      // later lookup then fails.
      ImageStripBinding binding_imageRow = ImageStripBinding.bind(imageRow);

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different type throws ClassCastException here.
      return new ImageGridBinding((LinearLayout) rootView, imageLeft, imageRight, binding_imageRow,
          imageTop, imageBottom);
    }
    // Reached only through a break, with id set to the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
