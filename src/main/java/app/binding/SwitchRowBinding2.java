/*
 * Binds the switch_row layout: title and subtitle TextViews, two ImageViews, a SwitchCompat, a
 * LinearLayout and a constraint Barrier, under a ConstraintLayout root. Only the three-argument
 * inflate exists. It inflates without attaching, adds the root to the parent when asked, then
 * calls bind. bind resolves seven IDs in order and returns a binding once all are found; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class SwitchRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed from the edges of the views it references. It is
   * still a View with an ID, so bind requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  /**
   * Found by R.id.switch_image, which is distinct from icon's R.id.icon.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  private SwitchRowBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull LinearLayout layout,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icon = icon;
    this.image = image;
    this.layout = layout;
    this.subtitle = subtitle;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.switch_row. The parent contributes layout params only, and addView
    // performs the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toggle;
      // A framework Switch under this ID is not a SwitchCompat, so it would fail the implied cast
      // with ClassCastException.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.switch_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The constructor takes fields alphabetically (barrier, icon, image, layout, subtitle,
      // title, toggle), not in lookup order. icon and image are both ImageViews, and subtitle and
      // title are both TextViews, so a swap compiles.
      return new SwitchRowBinding2((ConstraintLayout) rootView, barrier, icon, image, layout,
          subtitle, title, toggle);
    }
    // Example: if the barrier is missing, id holds R.id.barrier, and switch_image and layout are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
