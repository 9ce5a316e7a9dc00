/*
 * Binds the list layout, a LinearLayout root holding a RecyclerView and two sub-layouts bound by
 * ProgressItemBinding and AppBarBinding. The inflate overloads funnel into bind, which finds the
 * RecyclerView and the two sub-layout roots by id, hands each root to its own binding's bind, and
 * throws a NullPointerException naming the first id it cannot find.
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

import com.zenvemex.iycp.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressItemBinding header;

  @NonNull
  public final AppBarBinding footer;

  private ListBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final ProgressItemBinding header,
      @NonNull final AppBarBinding footer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is deferred so the new root can be bound either way; attachToParent true requires
    // a non-null parent, as addView is called on it.
    final View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull final View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called before the footer lookup, so an error raised inside ProgressItemBinding.bind
      // escapes uncaught and the footer is never checked.
      final ProgressItemBinding binding_header = ProgressItemBinding.bind(header);

      id = R.id.footer;
      final View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      final AppBarBinding binding_footer = AppBarBinding.bind(footer);

      // The two nested bindings, not their root views, fill header and footer.
      return new ListBinding((LinearLayout) rootView, recyclerView, binding_header, binding_footer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
