/*
 * Maps the image_text_list layout onto typed fields: an ImageView, a LinearLayoutCompat and two
 * TextViews under a ConstraintLayout root. Only the three-argument inflate exists, so a parent and
 * an attach flag are always given. It inflates without attaching, optionally adds the root to the
 * parent, and passes it to bind. bind resolves list_image, layout_compat, list_first_text and
 * list_second_text in that order and throws on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class ImageTextListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Found by R.id.layout_compat. Lookups reach any depth below the root, so nesting the text views
   * inside this container would not break bind.
   */
  @NonNull
  public final LinearLayoutCompat layoutCompat;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ImageTextListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayoutCompat layoutCompat, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.layoutCompat = layoutCompat;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller is responsible for adding the root to a container.
    // With true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.image_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.list_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_compat;
      LinearLayoutCompat layoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompat == null) {
        break missingId;
      }

      id = R.id.list_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.list_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The order here must match the constructor (image, layoutCompat, firstText, secondText).
      // The two TextViews share a type, so swapping them compiles but binds the wrong views.
      return new ImageTextListBinding((ConstraintLayout) rootView, image, layoutCompat, firstText,
          secondText);
    }
    // Example: if list_image and layout_compat exist but list_first_text does not, id is
    // R.id.list_first_text and list_second_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
