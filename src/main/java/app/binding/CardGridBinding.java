/*
 * Holds direct references to the views of the card_grid layout so callers can reach them without
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * walks a fixed list of ids and fails fast on the first one it cannot find. It wraps the item_info
 * and status_info views in their own binding objects and passes everything to the private
 * constructor. The resulting object never changes its references, and getRoot returns the
 * LinearLayout that every lookup started from.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class CardGridBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final MaterialCardView cardThird;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView cardTitle;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to this field
   * instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardSubtitle;

  /**
   * From here on the view fields carry no nullness annotation, but bind throws before construction
   * if any of these views is absent, so a constructed binding holds none of them as null.
   */
  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final TextView labelFifth;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final ImageView iconFourth;

  public final ImageView iconFifth;

  public final LinearLayout rowFirst;

  public final LinearLayout rowSecond;

  /**
   * Holds the DetailBinding built from the view with id item_info, not the view itself; that
   * subtree's views are reached through this object.
   */
  public final DetailBinding itemInfo;

  /**
   * Holds the HeaderBinding built from the view with id status_info, so its inner views are
   * reached through this object rather than as a View.
   */
  public final HeaderBinding statusInfo;

  public final TextView valueFirst;

  public final TextView valueSecond;

  public final TextView valueThird;

  public final TextView valueFourth;

  public final TextView valueFifth;

  public final TextView valueSixth;

  public final TextView valueSeventh;

  /**
   * Private, so bind is the only way to create an instance. Many neighbouring parameters share a
   * type, so a swapped argument in bind's call would still compile but store the wrong view in a
   * field; keep both orders in step.
   */
  private CardGridBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardSecond, @NonNull MaterialCardView cardThird,
      @NonNull ImageView cardIcon, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull TextView cardTitle, @NonNull LinearLayout rowThree,
      @NonNull RelativeLayout rowLayout, @NonNull ImageView cardImage,
      @NonNull TextView cardLabel, @NonNull TextView cardSubtitle, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, LinearLayout rowFirst, LinearLayout rowSecond, DetailBinding itemInfo, HeaderBinding statusInfo, TextView valueFirst, TextView valueSecond, TextView valueThird, TextView valueFourth, TextView valueFifth, TextView valueSixth, TextView valueSeventh) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardIcon = cardIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.cardTitle = cardTitle;
    this.rowThree = rowThree;
    this.rowLayout = rowLayout;
    this.cardImage = cardImage;
    this.cardLabel = cardLabel;
    this.cardSubtitle = cardSubtitle;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.itemInfo = itemInfo;
    this.statusInfo = statusInfo;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
    this.valueFourth = valueFourth;
    this.valueFifth = valueFifth;
    this.valueSixth = valueSixth;
    this.valueSeventh = valueSeventh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks each required id up under rootView in a fixed order and stops at the first that is
   * absent. Example: if card_first and card_second exist but card_third does not, id still holds
   * the card_third id when the block is left. The exception message then ends with that id's
   * resource name, in the package:id/card_third form. Views after the first missing one are never
   * looked up, so one call reports only one missing id.
   */
  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only the return at the end
    // of the block leaves the method normally.
    missingId: {
      id = R.id.card_first;
      // The cast is checked at run time, so an id that names a view of another class throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView cardFirst = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_second;
      MaterialCardView cardSecond = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.card_third;
      MaterialCardView cardThird = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // This row is the root layout itself.
      LinearLayout rowThree = (LinearLayout) rootView;

      id = R.id.row_layout;
      RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_label;
      TextView cardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView cardSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }
      id = R.id.label_first;
      // No cast is written because findChildViewById returns a generic type taken from the
      // variable; the type is still checked when the value is assigned.
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }
      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }
      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }
      id = R.id.label_fourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }
      id = R.id.label_fifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }
      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }
      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }
      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }
      id = R.id.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }
      id = R.id.icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }
      id = R.id.row_first;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }
      id = R.id.row_second;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }
      id = R.id.item_info;
      // Typed as plain View because it is passed straight to DetailBinding.bind; any exception
      // from that call leaves this method before status_info is looked up.
      View itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }
      DetailBinding binditemInfo = DetailBinding.bind(itemInfo);
      id = R.id.status_info;
      View statusInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }
      // Built before the value_ lookups, so a failure inside HeaderBinding.bind surfaces ahead of
      // any missing value view.
      HeaderBinding bindstatusInfo = HeaderBinding.bind(statusInfo);
      id = R.id.value_first;
      TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }
      id = R.id.value_second;
      TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }
      id = R.id.value_third;
      TextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }
      id = R.id.value_fourth;
      TextView valueFourth = ViewBindings.findChildViewById(rootView, id);
      if (valueFourth == null) {
        break missingId;
      }
      id = R.id.value_fifth;
      TextView valueFifth = ViewBindings.findChildViewById(rootView, id);
      if (valueFifth == null) {
        break missingId;
      }
      id = R.id.value_sixth;
      TextView valueSixth = ViewBindings.findChildViewById(rootView, id);
      if (valueSixth == null) {
        break missingId;
      }
      id = R.id.value_seventh;
      TextView valueSeventh = ViewBindings.findChildViewById(rootView, id);
      if (valueSeventh == null) {
        break missingId;
      }



      // This cast and the rowThree cast above require the layout's top element to be a
      // LinearLayout. Any other root class throws ClassCastException at the rowThree cast, once
      // the first seven lookups have succeeded.
      return new CardGridBinding((LinearLayout) rootView, cardFirst, cardSecond, cardThird, cardIcon,
          rowOne, rowTwo, cardTitle, rowThree, rowLayout, cardImage, cardLabel, cardSubtitle, labelFirst, labelSecond, labelThird, labelFourth, labelFifth, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, rowFirst, rowSecond, binditemInfo, bindstatusInfo, valueFirst, valueSecond, valueThird, valueFourth, valueFifth, valueSixth, valueSeventh);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by the
    // resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false, so the root's layout params are built
    // for that parent's type. Attaching is then done by addView only when asked, and parent must
    // be non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }
}
