/*
 * Gives typed access to the views of the annotations layout so callers never look them up by id.
 * Both inflate overloads create the layout and then call bind, and bind can also be given a root
 * that was inflated elsewhere. bind finds each required child under the root and wraps the two
 * included sections in their own binding objects. It then builds the instance through the private
 * constructor, or throws a NullPointerException naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.AnnotationsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnnotationsBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnotationsView annotationsView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Wraps the child with id header_section in a ProgressItemBinding rather than holding the raw
   * view.
   */
  @NonNull
  public final ProgressItemBinding footerSection;

  /**
   * Wraps the child with id annotations_toolbar in an AnimatedHeaderBinding.
   */
  @NonNull
  public final AnimatedHeaderBinding toolbarSection;

  private AnnotationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnotationsView annotationsView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ProgressItemBinding footerSection, @NonNull AnimatedHeaderBinding toolbarSection) {
    this.rootView = rootView;
    this.annotationsView = annotationsView;
    this.fragmentContainer = fragmentContainer;
    this.footerSection = footerSection;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the layout's own root rather than parent, and
    // bind can cast that root to ConstraintLayout. parent still lets the root's layout params be
    // built for it. When attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.annotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block names exactly that view. Only a run in which every view is found
    // reaches the return inside.
    missingId: {
      id = R.id.annotations_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included view is handed to AnimatedHeaderBinding.bind at once, before the remaining
      // lookups run.
      AnimatedHeaderBinding binding_toolbarSection = AnimatedHeaderBinding.bind(toolbar);

      id = R.id.annotationsView;
      AnnotationsView annotationsView = (AnnotationsView) ViewBindings.findChildViewById(rootView, id);
      if (annotationsView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_section;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ProgressItemBinding binding_footerSection = ProgressItemBinding.bind(footer);

      return new AnnotationsBinding((ConstraintLayout) rootView, annotationsView, fragmentContainer,
          binding_footerSection, binding_toolbarSection);
    }
    // getResourceName returns a "package:type/entry" string, so a missing annotationsView gives a
    // message ending in ":id/annotationsView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
