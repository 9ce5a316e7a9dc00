/*
 * Binds fourteen ImageViews under a LinearLayout root to numbered final fields. There is no
 * inflate method, so callers get the root elsewhere and pass it to bind. bind looks up
 * grid_icon_one through grid_icon_fourteen in that order, throws at the first id it cannot find,
 * and otherwise returns a binding with every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;

public final class IconGridBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Fields iconOne to iconFourteen match ids grid_icon_one to grid_icon_fourteen one for one; each
   * id is the field's number with the grid_ prefix.
   */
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

  @NonNull
  public final ImageView iconThirteen;

  @NonNull
  public final ImageView iconFourteen;

  /**
   * All fourteen view parameters are ImageView, so the compiler cannot catch a reordered argument
   * in the call from bind. That call must list them in this order.
   */
  private IconGridBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageView iconSix, @NonNull ImageView iconSeven,
      @NonNull ImageView iconEight, @NonNull ImageView iconNine, @NonNull ImageView iconTen,
      @NonNull ImageView iconEleven, @NonNull ImageView iconTwelve, @NonNull ImageView iconThirteen,
      @NonNull ImageView iconFourteen) {
    this.root = rootView;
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
    this.iconThirteen = iconThirteen;
    this.iconFourteen = iconFourteen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconGridBinding2 bind(@NonNull View rootView) {
    // Views are looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves id at the icon that failed, so the throw below names it. Reaching the
    // return needs all fourteen lookups to succeed.
    missingId: {
      id = R.id.grid_icon_one;
      // findChildViewById is generic, so the cast to ImageView happens on this assignment. A view
      // of another type under that id throws ClassCastException here rather than the missing-view
      // error.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.grid_icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.grid_icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.grid_icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.grid_icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.grid_icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.grid_icon_seven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.grid_icon_eight;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.grid_icon_nine;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = R.id.grid_icon_ten;
      ImageView iconTen = ViewBindings.findChildViewById(rootView, id);
      if (iconTen == null) {
        break missingId;
      }

      id = R.id.grid_icon_eleven;
      ImageView iconEleven = ViewBindings.findChildViewById(rootView, id);
      if (iconEleven == null) {
        break missingId;
      }

      id = R.id.grid_icon_twelve;
      ImageView iconTwelve = ViewBindings.findChildViewById(rootView, id);
      if (iconTwelve == null) {
        break missingId;
      }

      id = R.id.grid_icon_thirteen;
      ImageView iconThirteen = ViewBindings.findChildViewById(rootView, id);
      if (iconThirteen == null) {
        break missingId;
      }

      id = R.id.grid_icon_fourteen;
      ImageView iconFourteen = ViewBindings.findChildViewById(rootView, id);
      if (iconFourteen == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new IconGridBinding2((LinearLayout) rootView, iconOne, iconTwo, iconThree, iconFour,
          iconFive, iconSix, iconSeven, iconEight, iconNine, iconTen, iconEleven, iconTwelve,
          iconThirteen, iconFourteen);
    }
    // If grid_icon_nine through grid_icon_fourteen are all missing, the block stops at nine and
    // the message reads like package:id/grid_icon_nine. The later icons go unreported until that
    // one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
