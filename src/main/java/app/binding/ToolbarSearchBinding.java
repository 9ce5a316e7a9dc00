/*
 * Gives typed access to the views inside a search toolbar. Its only entry point is bind, which
 * works on a tree the caller already has, since no inflate method exists. bind resolves each child
 * by ID in order and throws a NullPointerException naming the first ID that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class ToolbarSearchBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to Toolbar. The child fields all refer to views beneath it.
   */
  private final Toolbar toolbar;

  public final ImageView navIcon;

  public final LinearLayout searchRow;

  public final EditText queryInput;

  public final TextView queryHint;

  public final ImageView clearIcon;

  private ToolbarSearchBinding(@NonNull Toolbar toolbar, @NonNull ImageView navIcon,
      @NonNull LinearLayout searchRow, @NonNull EditText queryInput,
      @NonNull TextView queryHint, @NonNull ImageView clearIcon) {
    this.toolbar = toolbar;
    this.navIcon = navIcon;
    this.searchRow = searchRow;
    this.queryInput = queryInput;
    this.queryHint = queryHint;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return toolbar;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View root) {
    int id;
    // Lookups stop at the first null, and id then holds the ID that failed, which the error
    // message below reports.
    missingId: {
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(root, id);
      if (navIcon == null) break missingId;

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(root, id);
      if (searchRow == null) break missingId;

      id = R.id.query_input;
      EditText queryInput = ViewBindings.findChildViewById(root, id);
      if (queryInput == null) break missingId;

      id = R.id.query_hint;
      TextView queryHint = ViewBindings.findChildViewById(root, id);
      if (queryHint == null) break missingId;

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(root, id);
      if (clearIcon == null) break missingId;

      // The root must itself be a Toolbar, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ToolbarSearchBinding((Toolbar) root, navIcon, searchRow, queryInput, queryHint, clearIcon);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
