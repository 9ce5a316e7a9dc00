/*
 * Wraps a screen made of a RecyclerView and an included app bar, giving callers typed access to
 * both after a single inflate or bind call. Either inflate overload leads into bind. bind finds
 * recycler_view and then recycler_content_binding under the root and turns the latter into a
 * nested AppBarBinding.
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

/**
 * Holds the views of R.layout.snp_form_templates. Instances come only from bind, which throws rather
 * than build a partial object, so no field is ever null.
 */
public final class RecyclerScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id recycler_view; the underscore distinguishes it from the recyclerView id that
   * RecyclerTextBinding uses.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarBinding contentBinding;

  private RecyclerScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppBarBinding contentBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snp_form_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include carries id recycler_content_binding, so this binding will not pick up a view
      // tagged content_binding.
      id = R.id.recycler_content_binding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      AppBarBinding binding_ = AppBarBinding.bind(contentBinding);

      // Requires a ConstraintLayout root, and keeps the nested AppBarBinding rather than the raw
      // included View.
      return new RecyclerScreenBinding2((ConstraintLayout) rootView, recyclerView, binding_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
