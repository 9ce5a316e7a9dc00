package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AvatarSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AvatarSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarSectionBinding bind(@NonNull View rootView) {
    return new AvatarSectionBinding((LinearLayout) rootView);
  }
}
