/*
 * Wraps the dual_card_form layout under a RelativeLayout root: inflate builds the tree, and bind
 * gathers two cards, a text input, two icons, a container, a label and two included sections. The
 * includes at filter and search_bar are bound through DetailBinding and HeaderBinding, so the
 * binding nests those bindings instead of raw views. bind stops at the first view not found and
 * throws a NullPointerException with that view's resource name. Otherwise every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvemex.iycp.R;

public final class DualCardFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DetailBinding filter;

  @NonNull
  public final HeaderBinding searchBar;

  @NonNull
  public final TextView label;

  private DualCardFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull TextInputEditText input, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout container,
      @NonNull DetailBinding filter, @NonNull HeaderBinding searchBar, @NonNull TextView label) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.input = input;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.container = container;
    this.filter = filter;
    this.searchBar = searchBar;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params without attaching
    // it. A true attachToParent then adds it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dual_card_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualCardFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id tracks the current one, so the thrown message names the
    // earliest missing view in that order.
    missingId: {
      id = R.id.first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.form_input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Any failure inside DetailBinding.bind for the filter include surfaces from that call,
      // before search_bar and form_label are looked up.
      DetailBinding binding_filter = DetailBinding.bind(filter);

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search_bar include is bound the same way, so any failure inside HeaderBinding.bind
      // surfaces before form_label is checked.
      HeaderBinding binding_searchBar = HeaderBinding.bind(searchBar);

      id = R.id.form_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new DualCardFormBinding((RelativeLayout) rootView, firstCard, secondCard, input,
          firstIcon, secondIcon, container, binding_filter, binding_searchBar, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
