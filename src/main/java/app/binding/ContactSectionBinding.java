package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContactSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContactSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSectionBinding bind(@NonNull View rootView) {
    return new ContactSectionBinding((LinearLayout) rootView);
  }
}
