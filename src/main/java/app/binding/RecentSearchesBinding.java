/*
 * Wraps the recent_searches layout under a RelativeLayout root: inflate builds the tree, and bind
 * gathers a RecyclerView, a button, a container, a title, a text input, a card and two included
 * sections. The includes at filter and search_bar become DetailBinding and HeaderBinding, as in
 * DualCardFormBinding, which uses the same two ids. bind stops at the first missing view and
 * throws a NullPointerException naming it; otherwise all fields are set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvemex.iycp.R;

public final class RecentSearchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final DetailBinding filter;

  @NonNull
  public final HeaderBinding searchBar;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final MaterialCardView card;

  private RecentSearchesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull Button button, @NonNull LinearLayout container, @NonNull TextView title,
      @NonNull DetailBinding filter, @NonNull HeaderBinding searchBar,
      @NonNull TextInputEditText input, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.list = list;
    this.button = button;
    this.container = container;
    this.title = title;
    this.filter = filter;
    this.searchBar = searchBar;
    this.input = input;
    this.card = card;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root while parent supplies
    // layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the first missing view in
    // this order; for example, list is named before card.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The filter include is bound at once, so any failure inside DetailBinding.bind surfaces
      // before search_bar, input and card are checked.
      DetailBinding binding_filter = DetailBinding.bind(filter);

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search_bar include is bound the same way, and the field keeps that binding rather than
      // the include's root view.
      HeaderBinding binding_searchBar = HeaderBinding.bind(searchBar);

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; any other root type throws ClassCastException.
      return new RecentSearchesBinding((RelativeLayout) rootView, list, button, container, title,
          binding_filter, binding_searchBar, input, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
