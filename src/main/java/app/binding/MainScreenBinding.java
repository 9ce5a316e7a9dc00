/*
 * Binds the main_screen layout: a ConstraintLayout root holding a FrameLayout container and five
 * included sections. Each section is wrapped in its own binding type: DetailBinding,
 * HeaderBinding, ProgressItemBinding, RowBinding and AnimatedHeaderBinding. Both inflate overloads
 * build the tree and call bind. bind finds the container, then each section root in turn, wrapping
 * each one before moving to the next, and throws NullPointerException naming the first missing id.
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

import com.zenvemex.iycp.R;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DetailBinding dialogSection;

  @NonNull
  public final HeaderBinding bottomSection;

  @NonNull
  public final ProgressItemBinding footerSection;

  @NonNull
  public final RowBinding listSection;

  @NonNull
  public final AnimatedHeaderBinding toolbarSection;

  /**
   * The five section parameters all have different binding types, so a misordered call fails to
   * compile. Only the root and the container are plain views.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull DetailBinding dialogSection, @NonNull HeaderBinding bottomSection,
      @NonNull ProgressItemBinding footerSection, @NonNull RowBinding listSection,
      @NonNull AnimatedHeaderBinding toolbarSection) {
    this.root = rootView;
    this.container = container;
    this.dialogSection = dialogSection;
    this.bottomSection = bottomSection;
    this.footerSection = footerSection;
    this.listSection = listSection;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are made for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The id names do not match the types. dialog_section is wrapped as DetailBinding, and
      // further down bottom_section is wrapped as HeaderBinding and list_section as RowBinding.
      id = R.id.dialog_section;
      View dialogSection = ViewBindings.findChildViewById(rootView, id);
      if (dialogSection == null) {
        break missingId;
      }
      DetailBinding binding_dialogSection = DetailBinding.bind(dialogSection);

      id = R.id.bottom_section;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      HeaderBinding binding_bottomSection = HeaderBinding.bind(bottomSection);

      id = R.id.footer_section;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      ProgressItemBinding binding_footerSection = ProgressItemBinding.bind(footerSection);

      id = R.id.list_section;
      View listSection = ViewBindings.findChildViewById(rootView, id);
      if (listSection == null) {
        break missingId;
      }
      RowBinding binding_listSection = RowBinding.bind(listSection);

      id = R.id.toolbar_section;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_toolbarSection = AnimatedHeaderBinding.bind(toolbarSection);

      // The root cast runs only after the container and all five sections have been resolved and
      // wrapped.
      return new MainScreenBinding((ConstraintLayout) rootView, container, binding_dialogSection,
          binding_bottomSection, binding_footerSection, binding_listSection, binding_toolbarSection);
    }
    // For example, if list_section is absent, id is R.id.list_section here even though three
    // sections were already wrapped. Those bindings are dropped along with the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
