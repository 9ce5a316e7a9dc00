/*
 * Gives typed access to a search screen under a RelativeLayout root: a result card, a results
 * list, a filter row, a search input and two included sections. The inflate overloads create the
 * layout without letting the inflater attach it, then call bind. bind looks up each child in
 * order, wraps the two includes in DetailBinding and HeaderBinding, and builds the instance. A
 * missing child instead makes bind throw a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Must be a LinearLayout in the layout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout filterRow;

  /**
   * A DetailBinding built from the child with id filter_section.
   */
  @NonNull
  public final DetailBinding filterSection;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * A HeaderBinding built from the child with id search_section.
   */
  @NonNull
  public final HeaderBinding searchSection;

  private SearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView resultCard, @NonNull RecyclerView resultsList,
      @NonNull LinearLayout filterRow, @NonNull DetailBinding filterSection,
      @NonNull TextInputEditText searchInput, @NonNull HeaderBinding searchSection) {
    this.rootView = rootView;
    this.resultCard = resultCard;
    this.resultsList = resultsList;
    this.filterRow = filterRow;
    this.filterSection = filterSection;
    this.searchInput = searchInput;
    this.searchSection = searchSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so the caller has to place it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind casts to RelativeLayout. Attaching is
    // done by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the id it tried, which the code after the
    // block reports.
    missingId: {
      id = R.id.result_card;
      MaterialCardView resultCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.filter_row;
      LinearLayout filterRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.filter_section;
      View filterSection = ViewBindings.findChildViewById(rootView, id);
      if (filterSection == null) {
        break missingId;
      }
      // The filter include is wrapped immediately, before the search section and input are looked
      // up.
      DetailBinding binding_filterSection = DetailBinding.bind(filterSection);

      id = R.id.search_section;
      View searchSection = ViewBindings.findChildViewById(rootView, id);
      if (searchSection == null) {
        break missingId;
      }
      // The search section is wrapped in a HeaderBinding right after it is found; search_input is
      // checked last.
      HeaderBinding binding_searchSection = HeaderBinding.bind(searchSection);

      id = R.id.search_input;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which places searchInput between the two section
      // bindings.
      return new SearchListBinding((RelativeLayout) rootView, resultCard, resultsList, filterRow,
          binding_filterSection, searchInput, binding_searchSection);
    }
    // For example, a missing search_input gives a message ending in ":id/search_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
