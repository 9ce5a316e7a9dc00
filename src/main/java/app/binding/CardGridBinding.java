package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import g2.a_2;
import g2.b_2;

/**
 * The root is a LinearLayout rather than a ConstraintLayout, and it is also exposed as rowThree.
 */
public final class CardGridBinding implements a_2 {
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

  private CardGridBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardSecond, @NonNull MaterialCardView cardThird,
      @NonNull ImageView cardIcon, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull TextView cardTitle, @NonNull LinearLayout rowThree,
      @NonNull RelativeLayout rowLayout, @NonNull ImageView cardImage,
      @NonNull TextView cardLabel, @NonNull TextView cardSubtitle) {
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
  }

  /**
   * Returns the same object as rowThree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // rootView is cast to LinearLayout for rowThree before rowLayout is checked. A root of another
    // type throws ClassCastException there, after the first seven lookups pass, and no id is
    // reported.
    missingId: {
      id = 2131362315;
      // The three cards must be MaterialCardView instances, or the cast throws ClassCastException.
      MaterialCardView cardFirst = (MaterialCardView) b_2.a(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = 2131362318;
      MaterialCardView cardSecond = (MaterialCardView) b_2.a(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = 2131362322;
      MaterialCardView cardThird = (MaterialCardView) b_2.a(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = 2131362774;
      ImageView cardIcon = (ImageView) b_2.a(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = 2131362919;
      LinearLayout rowOne = (LinearLayout) b_2.a(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131362966;
      LinearLayout rowTwo = (LinearLayout) b_2.a(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131363541;
      TextView cardTitle = (TextView) b_2.a(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // This row is the root layout itself.
      LinearLayout rowThree = (LinearLayout) rootView;

      // id is not reassigned for rowThree, so a missing view from here on still names its own id.
      id = 2131363662;
      RelativeLayout rowLayout = (RelativeLayout) b_2.a(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131363998;
      ImageView cardImage = (ImageView) b_2.a(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = 2131364003;
      TextView cardLabel = (TextView) b_2.a(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = 2131364010;
      TextView cardSubtitle = (TextView) b_2.a(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      // rowThree and the root argument are one object, so code that changes rowThree also changes
      // the root.
      return new CardGridBinding((LinearLayout) rootView, cardFirst, cardSecond, cardThird, cardIcon,
          rowOne, rowTwo, cardTitle, rowThree, rowLayout, cardImage, cardLabel, cardSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
