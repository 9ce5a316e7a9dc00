/*
 * Wraps a layout whose root view is itself a Toolbar, exposing that one Toolbar as both the
 * binding root and a named field.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding2 implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private FooterBinding2(@NonNull Toolbar rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding2 bind(@NonNull View rootView) {
    // Both fields get the same cast view, so a view that is not a Toolbar throws
    // ClassCastException.
    return new FooterBinding2((Toolbar) rootView, (Toolbar) rootView);
  }
}
