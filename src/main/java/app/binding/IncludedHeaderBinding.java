package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageStripBinding formBinding;

  private IncludedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ImageView actionButton,
      @NonNull ImageView spinner,
      @NonNull ImageView emptyView,
      @NonNull ImageStripBinding formBinding) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.spinner = spinner;
    this.emptyView = emptyView;
    this.formBinding = formBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.form_binding;
      View formBinding = ViewBindings.findChildViewById(rootView, id);
      if (formBinding == null) {
        break missingId;
      }
      ImageStripBinding binding_formBinding = ImageStripBinding.bind(formBinding);

      return new IncludedHeaderBinding((LinearLayout) rootView, backButton, actionButton, spinner, emptyView, binding_formBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
