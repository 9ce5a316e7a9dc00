/*
 * Wraps an inflated card_list layout, whose root is a LinearLayout, into one object holding typed
 * references to its seven cards, search field, list and two nested include bindings. Callers
 * either call inflate, which creates the view tree and hands it to bind, or call bind directly on
 * a tree they already have. bind looks up each required child in a fixed order. It then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. The returned object keeps no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final MaterialCardView cardFive;

  @NonNull
  public final MaterialCardView cardSix;

  @NonNull
  public final MaterialCardView cardSeven;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * This is the same object as contentLayout, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DetailBinding itemInfo;

  @NonNull
  public final HeaderBinding footerBinding;

  @NonNull
  public final RecyclerView itemList;

  private CardListBinding(@NonNull LinearLayout root, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree,
      @NonNull MaterialCardView cardFour, @NonNull MaterialCardView cardFive,
      @NonNull MaterialCardView cardSix, @NonNull MaterialCardView cardSeven,
      @NonNull TextInputEditText searchInput, @NonNull LinearLayout contentLayout,
      @NonNull DetailBinding itemInfo, @NonNull HeaderBinding footerBinding,
      @NonNull RecyclerView itemList) {
    this.root = root;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.itemInfo = itemInfo;
    this.footerBinding = footerBinding;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is always the layout's own root,
    // which bind needs, rather than the parent. The parent still supplies layout params. Attaching
    // is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so a break carries that id out of the block, and a
    // null result skips every later lookup. For example, if card_three and card_recycler are both
    // absent, the exception names card_three.
    missingId: {
      id = R.id.card_second;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_three;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_four;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.card_five;
      MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.card_six;
      MaterialCardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.card_seven;
      MaterialCardView cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so there is no lookup and no id change here. A
      // root that is not a LinearLayout fails with ClassCastException instead of the missing-id
      // message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.item_info;
      View itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }
      // The nested bind runs before card_recycler is checked. Anything it throws leaves this
      // method directly instead of going through the missing-id path.
      DetailBinding binditemInfo = DetailBinding.bind(itemInfo);

      id = R.id.status_info;
      View statusInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }
      // The status_info include is stored as footerBinding.
      HeaderBinding bindstatusInfo = HeaderBinding.bind(statusInfo);

      id = R.id.card_recycler;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new CardListBinding((LinearLayout) rootView, cardOne, cardTwo, cardThree, cardFour,
          cardFive, cardSix, cardSeven, searchInput, contentLayout, binditemInfo, bindstatusInfo,
          itemList);
    }
    // This is only reached by a break, and it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
