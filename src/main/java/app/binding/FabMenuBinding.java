/*
 * Holds typed references to the views of the fab_menu layout so callers can reach them without
 * doing their own lookups. inflate inflates the layout and hands its root to bind. bind finds each
 * required child by id in a fixed order and wraps the two included sub-layouts in their own
 * binding classes as soon as it finds them. It builds the object only when every view was found
 * and otherwise throws a NullPointerException naming the first missing id. Every field is final
 * and is set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zenvemex.iycp.R;

public final class FabMenuBinding implements ViewBinding {
  /**
   * Root passed to bind; bind casts it to RelativeLayout, so a layout whose root is another type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.filter_input, not from an id matching the field name.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final FloatingActionButton fabSort;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Wraps the detail_layout include and is typed DetailBinding, so its children are reached
   * through this nested binding rather than directly.
   */
  @NonNull
  public final DetailBinding headerLayout;

  /**
   * Wraps the search_bar_layout include through HeaderBinding.bind.
   */
  @NonNull
  public final HeaderBinding searchBarLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private FabMenuBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabEdit,
      @NonNull FloatingActionButton fabShare, @NonNull FloatingActionButton fabDelete,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabFilter,
      @NonNull FloatingActionButton fabSort, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull DetailBinding headerLayout,
      @NonNull HeaderBinding searchBarLayout, @NonNull RecyclerView resultsList,
      @NonNull Spinner sortSpinner, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.fabAdd = fabAdd;
    this.fabEdit = fabEdit;
    this.fabShare = fabShare;
    this.fabDelete = fabDelete;
    this.fabMenu = fabMenu;
    this.fabFilter = fabFilter;
    this.fabSort = fabSort;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headerLayout = headerLayout;
    this.searchBarLayout = searchBarLayout;
    this.resultsList = resultsList;
    this.sortSpinner = sortSpinner;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which callers attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false but still passes parent, so the inflater can build
    // layout params for the root from the parent type. Attaching is done by hand below, because
    // inflating with attach set to true would return the parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.fab_menu, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Worked case: if fab_edit and fab_sort are both absent, the block is left at fab_edit, id
    // holds R.id.fab_edit, and only that name is reported; fab_share and every later view are
    // never looked up.
    missingId: {
      id = R.id.filter_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fab_edit;
      FloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.fab_delete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.fab_sort;
      FloatingActionButton fabSort = ViewBindings.findChildViewById(rootView, id);
      if (fabSort == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // DetailBinding.bind runs here, before search_bar_layout is searched, so the included
      // sub-layout is bound in the same pass as the outer views.
      DetailBinding binding_headerLayout = DetailBinding.bind(headerLayout);

      id = R.id.search_bar_layout;
      View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }
      HeaderBinding binding_searchBarLayout = HeaderBinding.bind(searchBarLayout);

      id = R.id.search_results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; this is where the root is cast to
      // RelativeLayout.
      return new FabMenuBinding((RelativeLayout) rootView, searchInput, fabAdd, fabEdit, fabShare,
          fabDelete, fabMenu, fabFilter, fabSort, leftIcon, rightIcon, binding_headerLayout,
          binding_searchBarLayout, resultsList, sortSpinner, emptyText);
    }
    // getResourceName turns the int into a name of the form package:id/entry, for example ending
    // in id/fab_edit, which gives the exception message something readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
