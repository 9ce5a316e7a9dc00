/*
 * Gives typed access to the detail2 layout: two card views, nine text views and four included
 * sub-layouts. Each include is wrapped by passing its root to that sub-layout's own bind. inflate
 * creates the tree and calls bind, which looks up every child by id in a fixed order, throws a
 * NullPointerException naming the first one missing, and otherwise passes everything to the
 * private constructor. Nested binds run during this same pass, so a fault inside an included
 * layout surfaces from that nested bind before later children here are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class DetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView field1;

  @NonNull
  public final TextView field2;

  @NonNull
  public final TextView field3;

  @NonNull
  public final TextView field4;

  @NonNull
  public final TextView field5;

  @NonNull
  public final TextView field6;

  @NonNull
  public final TextView field7;

  @NonNull
  public final TextView field8;

  /**
   * This is filled from the id section_block_view, not from an id named include, so a change to
   * that id in the layout must be matched in bind.
   */
  @NonNull
  public final ProgressItemBinding include;

  @NonNull
  public final HeaderBinding include2;

  @NonNull
  public final DetailBinding include3;

  @NonNull
  public final SpeedDialBinding include4;

  @NonNull
  public final TextView subtitle;

  private DetailBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final CardView card1, @NonNull final CardView card2,
      @NonNull final TextView field1, @NonNull final TextView field2,
      @NonNull final TextView field3, @NonNull final TextView field4,
      @NonNull final TextView field5, @NonNull final TextView field6,
      @NonNull final TextView field7, @NonNull final TextView field8,
      @NonNull final ProgressItemBinding include, @NonNull final HeaderBinding include2,
      @NonNull final DetailBinding include3, @NonNull final SpeedDialBinding include4,
      @NonNull final TextView subtitle) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
    this.field7 = field7;
    this.field8 = field8;
    this.include = include;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // This shortcut has no parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding2 bind(@NonNull final View rootView) {
    int id;
    // Leaving the block early keeps the id of the missing child in id.
    missingId: {
      id = R.id.include2;
      // Included layouts are fetched as plain View because only the nested binding casts its root.
      // HeaderBinding.bind then checks the include's own children.
      final View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // This runs before subtitle_3 is looked up, so if the header's inner children and subtitle_3
      // are both absent, the error comes from the header.
      final HeaderBinding binding_include2 = HeaderBinding.bind(include2);

      id = R.id.subtitle_3;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card1;
      final CardView card1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.field1;
      final TextView field1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      final TextView field2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field3;
      final TextView field3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.field4;
      final TextView field4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      id = R.id.field5;
      final TextView field5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field5 == null) {
        break missingId;
      }

      id = R.id.field6;
      final TextView field6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field6 == null) {
        break missingId;
      }

      id = R.id.field7;
      final TextView field7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field7 == null) {
        break missingId;
      }

      id = R.id.field8;
      final TextView field8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field8 == null) {
        break missingId;
      }

      id = R.id.card2;
      final CardView card2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.section_block_view;
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The same nested binding type is used under section_block_view in other layouts too, so
      // each of those layouts must provide that id with a matching sub-layout.
      final ProgressItemBinding binding_include = ProgressItemBinding.bind(include);

      id = R.id.include3;
      final View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      final DetailBinding binding_include3 = DetailBinding.bind(include3);

      id = R.id.include4;
      final View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      final SpeedDialBinding binding_include4 = SpeedDialBinding.bind(include4);

      // The arguments follow the constructor's parameter order, not the lookup order:
      // binding_include comes before binding_include2, and subtitle comes last.
      return new DetailBinding2((ConstraintLayout) rootView, card1, card2, field1, field2, field3,
          field4, field5, field6, field7, field8, binding_include, binding_include2,
          binding_include3, binding_include4, subtitle);
    }
    // id still holds the step that broke out. For example, if card2 is absent after field1 to
    // field8 were found, the message names card2's resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
