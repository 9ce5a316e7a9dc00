/*
 * Gives typed access to the item_header layout: a header view, three text and image widgets, and
 * an included toolbar exposed as an AppBarBinding. The inflate overloads build the tree from
 * item_header and then call bind. bind can also be called on a tree inflated some other way. bind
 * verifies six children in order and wraps the toolbar. Any missing child stops construction with
 * a NullPointerException that names its id.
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

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so only its presence under the header id is required, not a widget type.
   */
  @NonNull
  public final View header;

  /**
   * Bound from title_text_6, and subtitleText from subtitle_text_3; field names and ids differ.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView badgeText;

  /**
   * Wraps the view found under toolbar, so that view's children are reached through this nested
   * binding.
   */
  @NonNull
  public final AppBarBinding toolbar;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View header,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconView,
      @NonNull TextView badgeText, @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.badgeText = badgeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent, which may be null, only for layout params; attachment happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break the message names the earliest missing child. With
    // header through badge_text present and toolbar absent, the message names toolbar.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title_text_6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so AppBarBinding.bind is never given null.
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all lookups pass.
      return new ItemHeaderBinding((ConstraintLayout) rootView, header, titleText, subtitleText,
          iconView, badgeText, binding_toolbar);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
