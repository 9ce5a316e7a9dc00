/*
 * Binds a LinearLayout-rooted grid of image views, twelve numbered icons and a final lastIcon, to
 * typed fields, and also exposes the root itself a second time as iconRow. bind resolves each icon
 * by id in numeric order, stops at the first miss with a NullPointerException naming it, and is
 * the only way to build an instance. DetailBinding calls it on the view found under its iconGrid
 * id, so a failure here surfaces through that binding's bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class IconGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final ImageView iconEleven;

  @NonNull
  public final ImageView iconTwelve;

  /**
   * Not looked up by id: bind assigns the root view itself, so iconRow and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout iconRow;

  @NonNull
  public final ImageView lastIcon;

  /**
   * Fifteen arguments that must line up with the call in bind; all the ImageView parameters share
   * a type, so a swap would compile and cross two fields.
   */
  private IconGridBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView iconOne,
      @NonNull final ImageView iconTwo, @NonNull final ImageView iconThree,
      @NonNull final ImageView iconFour, @NonNull final ImageView iconFive,
      @NonNull final ImageView iconSix, @NonNull final ImageView iconSeven,
      @NonNull final ImageView iconEight, @NonNull final ImageView iconNine,
      @NonNull final ImageView iconTen, @NonNull final ImageView iconEleven,
      @NonNull final ImageView iconTwelve, @NonNull final LinearLayout iconRow,
      @NonNull final ImageView lastIcon) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
    this.iconRow = iconRow;
    this.lastIcon = lastIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout: it is cast twice, once for iconRow and once for the root
   * field, and a wrong type fails at the first cast, before lastIcon is checked.
   */
  @NonNull
  public static IconGridBinding bind(@NonNull final View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Order matters for the message: with icons one to twelve present but lastIcon missing, id is
    // R.id.lastIcon when the break fires.
    missingId: {
      id = R.id.iconOne;
      final ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      final ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      final ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      final ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      final ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconSix;
      final ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.iconSeven;
      final ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.iconEight;
      final ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.iconNine;
      final ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = R.id.iconTen;
      final ImageView iconTen = ViewBindings.findChildViewById(rootView, id);
      if (iconTen == null) {
        break missingId;
      }

      id = R.id.iconEleven;
      final ImageView iconEleven = ViewBindings.findChildViewById(rootView, id);
      if (iconEleven == null) {
        break missingId;
      }

      id = R.id.iconTwelve;
      final ImageView iconTwelve = ViewBindings.findChildViewById(rootView, id);
      if (iconTwelve == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup and no null check, so it can never cause a
      // break; id stays at R.id.iconTwelve until the next assignment.
      final LinearLayout iconRow = (LinearLayout) rootView;

      id = R.id.lastIcon;
      final ImageView lastIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastIcon == null) {
        break missingId;
      }

      return new IconGridBinding((LinearLayout) rootView, iconOne, iconTwo, iconThree, iconFour,
          iconFive, iconSix, iconSeven, iconEight, iconNine, iconTen, iconEleven, iconTwelve,
          iconRow, lastIcon);
    }
    // Reached only after a break, with id naming the missing icon; getResourceName gives its full
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
