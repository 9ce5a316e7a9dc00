/*
 * Gives typed access to the views of the check_item layout, whose root is a ConstraintLayout
 * holding two buttons, two text views, an image and a checkbox. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a tree they
 * inflated themselves. bind resolves each child by id in declaration order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has all six
 * references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CheckBox checkBox;

  private CheckItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton positiveButton, @NonNull final AppCompatButton negativeButton,
      @NonNull final TextView titleText, @NonNull final TextView messageText,
      @NonNull final ImageView iconImage, @NonNull final CheckBox checkBox) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and the inflater has no parent to
   * derive layout params from.
   */
  @NonNull
  public static CheckItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately lets the binding keep
    // the new root itself; parent must be non-null whenever attachToParent is true, or addView
    // fails with a NullPointerException.
    final View root = inflater.inflate(R.layout.check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull final View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Each failed lookup breaks out with id still set to that child, so a missing checkBox, the
    // last one checked, is reported only after the five before it were found.
    missingId: {
      id = R.id.positiveButton;
      final AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      final AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.checkBox;
      final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new CheckItemBinding((ConstraintLayout) rootView, positiveButton, negativeButton,
          titleText, messageText, iconImage, checkBox);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
