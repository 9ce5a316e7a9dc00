/*
 * Binds the recycler layout: a RecyclerView and two included sub-layouts, wrapped by AppBarBinding
 * and ProgressItemBinding. inflate builds the tree and calls bind. bind looks up recycler_2, then
 * section_block_view, then meta_section_view, and throws a NullPointerException naming the first
 * absent id. The root is cast to ConstraintLayout only after all three were found.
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
import com.zenvemex.iycp.R;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is filled from meta_section_view, not from an id named include2.
   */
  @NonNull
  public final AppBarBinding include2;

  /**
   * This is filled from section_block_view, so the field name does not match its id.
   */
  @NonNull
  public final ProgressItemBinding include4;

  @NonNull
  public final RecyclerView recycler;

  private RecyclerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarBinding include2, @NonNull final ProgressItemBinding include4,
      @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.include2 = include2;
    this.include4 = include4;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand and then requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving the block early keeps the id of the missing child in id.
    missingId: {
      id = R.id.recycler_2;
      final RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      final View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // The nested bind validates the progress sub-layout's children before the app bar include is
      // even looked up.
      final ProgressItemBinding binding_include4 = ProgressItemBinding.bind(include4);

      id = R.id.meta_section_view;
      final View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      final AppBarBinding binding_include2 = AppBarBinding.bind(include2);

      // The arguments follow the constructor order (include2, include4, recycler), which is the
      // reverse of the lookup order above.
      return new RecyclerBinding((ConstraintLayout) rootView, binding_include2, binding_include4,
          recycler);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
