/*
 * Binds R.layout.recycler_fab, a ConstraintLayout with a RecyclerView, a FloatingActionButton and
 * an included layout wrapped as an AppBarBinding. Both inflate overloads inflate detached and end
 * in bind, which resolves three ids in order and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvemex.iycp.R;

@SuppressWarnings("all")
public final class RecyclerFabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * An AppBarBinding built from the view at R.id.toolbar, the same binding type that
   * MainScreenBinding2 builds from R.id.meta_section_view.
   */
  @NonNull
  public final AppBarBinding progressInclude;

  private RecyclerFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull FloatingActionButton floatingButton,
      @NonNull AppBarBinding progressInclude) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.floatingButton = floatingButton;
    this.progressInclude = progressInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the return value. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.recycler_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFabBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failing lookup. For example, with recycler_list_3 and
    // floating_button present but toolbar absent, the message names toolbar and no AppBarBinding
    // is built.
    missingId: {
      id = R.id.recycler_list_3;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      AppBarBinding binding_progressInclude = AppBarBinding.bind(progressInclude);

      return new RecyclerFabBinding((ConstraintLayout) rootView, recyclerList, floatingButton,
          binding_progressInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
