/*
 * Binds the frame_content layout, whose children are four included sub-layouts and a FrameLayout
 * container. Each include is found by id and immediately converted into its own binding type
 * (AppBarBinding, AnimatedHeaderBinding, RowBinding, ProgressItemBinding) before the next id is
 * tried. The container is checked last. On success every field refers to a view inside the tree
 * returned by getRoot; on the first failed lookup the method throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is frame_content_binding, not content_binding as in the other
   * bindings here, so a layout that uses content_binding for its include will not satisfy this
   * lookup.
   */
  @NonNull
  public final AppBarBinding contentBinding;

  @NonNull
  public final AnimatedHeaderBinding secondaryBinding;

  @NonNull
  public final RowBinding tertiaryBinding;

  @NonNull
  public final ProgressItemBinding quaternaryBinding;

  @NonNull
  public final FrameLayout frameContainer;

  private FrameContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding contentBinding, @NonNull AnimatedHeaderBinding secondaryBinding,
      @NonNull RowBinding tertiaryBinding, @NonNull ProgressItemBinding quaternaryBinding,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.secondaryBinding = secondaryBinding;
    this.tertiaryBinding = tertiaryBinding;
    this.quaternaryBinding = quaternaryBinding;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If the first include is absent, the exception names
      // frame_content_binding and none of the later ids is examined.
      id = R.id.frame_content_binding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      AppBarBinding binding_ = AppBarBinding.bind(contentBinding);

      id = R.id.secondary_binding;
      View secondaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBinding == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_2 = AnimatedHeaderBinding.bind(secondaryBinding);

      id = R.id.tertiary_binding;
      View tertiaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryBinding == null) {
        break missingId;
      }
      RowBinding binding_3 = RowBinding.bind(tertiaryBinding);

      id = R.id.quaternary_binding;
      View quaternaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryBinding == null) {
        break missingId;
      }
      ProgressItemBinding binding_4 = ProgressItemBinding.bind(quaternaryBinding);

      // Checked only after all four nested bindings have been built, so the nested bind calls
      // still run when frameContainer turns out to be missing.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FrameContentBinding((ConstraintLayout) rootView, binding_, binding_2, binding_3,
          binding_4, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
