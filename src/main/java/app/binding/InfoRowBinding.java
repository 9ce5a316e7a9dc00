/*
 * Gives typed access to the views of an info row whose root is a LinearLayout: four labels, two
 * titles, three values and an icon. There is no inflate method, so a caller first inflates or
 * finds the row view and then passes it to bind. bind looks up each child in a fixed order and
 * throws a NullPointerException naming the first one absent. The root is kept twice, once as the
 * private rootView and once as the public rowLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as rowLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four label fields come from info_label_3 through info_label_6.
   */
  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  /**
   * Read from the id icon, which is looked up after the labels and before the titles.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The root view itself, exposed publicly so callers can reach the row container without going
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rowLayout;

  /**
   * rootView and rowLayout receive the same argument from bind. Many TextView parameters sit next
   * to each other, so a swap in the call would compile but bind the wrong view.
   */
  private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3, @NonNull ImageView icon,
      @NonNull LinearLayout rowLayout) {
    this.rootView = rootView;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.title1 = title1;
    this.title2 = title2;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.icon = icon;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so rootView must already be inflated from the row layout and must be a
   * LinearLayout.
   */
  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the child that was not found, and the code after the block turns
    // that id into the error message.
    missingId: {
      id = R.id.info_label_3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.info_label_4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.info_label_5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.info_label_6;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The root itself is also exposed as a named layout.
      LinearLayout rowLayout = (LinearLayout) rootView;

      // The root cast above runs before the value lookups, so a root that is not a LinearLayout
      // throws ClassCastException even when a value child is also missing.
      id = R.id.value_1;
      TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_3;
      TextView value3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // rowLayout is passed as both the root and the rowLayout field, so both refer to one view.
      return new InfoRowBinding(rowLayout, label3, label4, label5, label6, title1,
          title2, value1, value2, value3, icon, rowLayout);
    }
    // For example, a missing value_2 gives a message ending in ":id/value_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
