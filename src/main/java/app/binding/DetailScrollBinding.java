/*
 * Wraps an inflated detail_scroll layout: a ScrollView root plus seventeen TextViews, each held in
 * a final public field. Callers either pass an already inflated view to bind, or call inflate,
 * which inflates the layout and then hands the result to bind. bind looks each TextView up by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has every field set. Nothing changes after construction; the object only holds
 * references into the view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

/**
 * Instances come only from bind, since the constructor is private; inflate also ends in a call to
 * bind.
 */
public final class DetailScrollBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ScrollView; getRoot hands it back.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields are declared in string order of their names (1, 10 to 17, then 2 to 9), but that order
   * has no effect, because the constructor assigns each field by name.
   */
  @NonNull
  public final TextView detailLine1;

  @NonNull
  public final TextView detailLine10;

  @NonNull
  public final TextView detailLine11;

  @NonNull
  public final TextView detailLine12;

  @NonNull
  public final TextView detailLine13;

  @NonNull
  public final TextView detailLine14;

  @NonNull
  public final TextView detailLine15;

  @NonNull
  public final TextView detailLine16;

  @NonNull
  public final TextView detailLine17;

  @NonNull
  public final TextView detailLine2;

  @NonNull
  public final TextView detailLine3;

  @NonNull
  public final TextView detailLine4;

  @NonNull
  public final TextView detailLine5;

  @NonNull
  public final TextView detailLine6;

  @NonNull
  public final TextView detailLine7;

  @NonNull
  public final TextView detailLine8;

  @NonNull
  public final TextView detailLine9;

  /**
   * Parameters run from 1 to 17, and bind passes its locals by position in that same order; all
   * seventeen share the TextView type, so two swapped arguments would still compile and fill the
   * wrong fields.
   */
  private DetailScrollBinding(@NonNull ScrollView rootView, @NonNull TextView detailLine1,
      @NonNull TextView detailLine2, @NonNull TextView detailLine3, @NonNull TextView detailLine4,
      @NonNull TextView detailLine5, @NonNull TextView detailLine6, @NonNull TextView detailLine7,
      @NonNull TextView detailLine8, @NonNull TextView detailLine9,
      @NonNull TextView detailLine10, @NonNull TextView detailLine11,
      @NonNull TextView detailLine12, @NonNull TextView detailLine13,
      @NonNull TextView detailLine14, @NonNull TextView detailLine15,
      @NonNull TextView detailLine16, @NonNull TextView detailLine17) {
    this.rootView = rootView;
    this.detailLine1 = detailLine1;
    this.detailLine2 = detailLine2;
    this.detailLine3 = detailLine3;
    this.detailLine4 = detailLine4;
    this.detailLine5 = detailLine5;
    this.detailLine6 = detailLine6;
    this.detailLine7 = detailLine7;
    this.detailLine8 = detailLine8;
    this.detailLine9 = detailLine9;
    this.detailLine10 = detailLine10;
    this.detailLine11 = detailLine11;
    this.detailLine12 = detailLine12;
    this.detailLine13 = detailLine13;
    this.detailLine14 = detailLine14;
    this.detailLine15 = detailLine15;
    this.detailLine16 = detailLine16;
    this.detailLine17 = detailLine17;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls
   * parent.addView.
   */
  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent without adding the view; the add happens once, below, and only when asked.
    View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById on rootView, and the cast in the return
   * requires rootView to be a ScrollView, or a ClassCastException results.
   */
  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break; every break
    // follows an assignment to id, which satisfies the compiler's definite-assignment check.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in numeric order, so if detail_line4 and detail_line9 were both absent, id
      // would hold R.id.detail_line4 at the break and that name would be reported.
      id = R.id.detail_line1;
      TextView detailLine1 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine1 == null) {
        break missingId;
      }

      id = R.id.detail_line2;
      TextView detailLine2 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine2 == null) {
        break missingId;
      }

      id = R.id.detail_line3;
      TextView detailLine3 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine3 == null) {
        break missingId;
      }

      id = R.id.detail_line4;
      TextView detailLine4 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine4 == null) {
        break missingId;
      }

      id = R.id.detail_line5;
      TextView detailLine5 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine5 == null) {
        break missingId;
      }

      id = R.id.detail_line6;
      TextView detailLine6 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine6 == null) {
        break missingId;
      }

      id = R.id.detail_line7;
      TextView detailLine7 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine7 == null) {
        break missingId;
      }

      id = R.id.detail_line8;
      TextView detailLine8 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine8 == null) {
        break missingId;
      }

      id = R.id.detail_line9;
      TextView detailLine9 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine9 == null) {
        break missingId;
      }

      id = R.id.detail_line10;
      TextView detailLine10 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine10 == null) {
        break missingId;
      }

      id = R.id.detail_line11;
      TextView detailLine11 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine11 == null) {
        break missingId;
      }

      id = R.id.detail_line12;
      TextView detailLine12 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine12 == null) {
        break missingId;
      }

      id = R.id.detail_line13;
      TextView detailLine13 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine13 == null) {
        break missingId;
      }

      id = R.id.detail_line14;
      TextView detailLine14 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine14 == null) {
        break missingId;
      }

      id = R.id.detail_line15;
      TextView detailLine15 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine15 == null) {
        break missingId;
      }

      id = R.id.detail_line16;
      TextView detailLine16 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine16 == null) {
        break missingId;
      }

      id = R.id.detail_line17;
      TextView detailLine17 = ViewBindings.findChildViewById(rootView, id);
      if (detailLine17 == null) {
        break missingId;
      }

      return new DetailScrollBinding((ScrollView) rootView, detailLine1, detailLine2, detailLine3,
          detailLine4, detailLine5, detailLine6, detailLine7, detailLine8, detailLine9,
          detailLine10, detailLine11, detailLine12, detailLine13, detailLine14, detailLine15,
          detailLine16, detailLine17);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId without clashing, because Java keeps
    // statement labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
