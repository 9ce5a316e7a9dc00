/*
 * Gives typed access to the views of the card_item2 layout so callers avoid their own lookups.
 * inflate builds the view tree and passes it to bind. bind finds each required child by id in a
 * fixed order and calls the private constructor only when all of them exist, so every public field
 * of a returned object is non-null. At the first absent id it stops and throws a
 * NullPointerException that names that id's resource. Only the three-argument inflate exists, so
 * callers always choose the parent and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as the root: bind assigns the cast rootView to it, so include and
   * getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout include;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView select;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CardItemBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final ConstraintLayout include,
      @NonNull final ImageView imageView2, @NonNull final TextView label,
      @NonNull final TextView select, @NonNull final ImageView shape,
      @NonNull final TextView subtitle, @NonNull final TextView text,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.include = include;
    this.imageView2 = imageView2;
    this.label = label;
    this.select = select;
    this.shape = shape;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The real parent is passed with attach set to false, so the inflater takes layout params from
    // the parent without adding the view. The add happens just below only when asked, and then
    // parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.card_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull final View rootView) {
    int id;
    // Leaving the block early keeps the id of the missing child in id.
    missingId: {
      id = R.id.icon;
      // Each lookup is cast to the field's declared type, so a child with this id but of another
      // view class fails with a ClassCastException rather than the missing-view error.
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_2;
      final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subtitle_2;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root view itself.
      final ConstraintLayout include = (ConstraintLayout) rootView;

      id = R.id.image_view2;
      final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.select;
      final TextView select = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.shape;
      final ImageView shape = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.text;
      final TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_2;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found a view; rootView must itself be a
      // ConstraintLayout or this cast fails.
      return new CardItemBinding2((ConstraintLayout) rootView, icon, include, imageView2,
          label, select, shape, subtitle, text, title);
    }
    // Turns the numeric id left by the failed step into its full resource name. For example, if
    // label_2 is absent, the message ends with that id's name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
