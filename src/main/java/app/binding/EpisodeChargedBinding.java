package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpisodeChargedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailBinding contentBinding;

  @NonNull
  public final HeaderBinding progressSection;

  private EpisodeChargedBinding(@NonNull LinearLayout rootView,
      @NonNull DetailBinding contentBinding,
      @NonNull HeaderBinding progressSection) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.progressSection = progressSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeChargedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeChargedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.episode_charged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeChargedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_binding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      DetailBinding binding_contentBinding = DetailBinding.bind(contentBinding);

      id = R.id.progress_section;
      View progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }
      HeaderBinding binding_progressSection = HeaderBinding.bind(progressSection);

      return new EpisodeChargedBinding((LinearLayout) rootView, binding_contentBinding, binding_progressSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
