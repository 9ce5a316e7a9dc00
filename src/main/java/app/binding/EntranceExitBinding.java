package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EntranceExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailBinding header;

  @NonNull
  public final DialogActionsBinding entrySection;

  @NonNull
  public final DialogActionsBinding exitSection;

  private EntranceExitBinding(@NonNull LinearLayout rootView,
      @NonNull DetailBinding header,
      @NonNull DialogActionsBinding entrySection,
      @NonNull DialogActionsBinding exitSection) {
    this.rootView = rootView;
    this.header = header;
    this.entrySection = entrySection;
    this.exitSection = exitSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntranceExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntranceExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.entrance_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      DetailBinding binding_header = DetailBinding.bind(header);

      id = R.id.entry_section;
      View entrySection = ViewBindings.findChildViewById(rootView, id);
      if (entrySection == null) {
        break missingId;
      }
      DialogActionsBinding binding_entrySection = DialogActionsBinding.bind(entrySection);

      id = R.id.exit_section;
      View exitSection = ViewBindings.findChildViewById(rootView, id);
      if (exitSection == null) {
        break missingId;
      }
      DialogActionsBinding binding_exitSection = DialogActionsBinding.bind(exitSection);

      return new EntranceExitBinding((LinearLayout) rootView, binding_header, binding_entrySection, binding_exitSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
