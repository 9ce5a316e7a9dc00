/*
 * Holds typed references to six floating action buttons, five text views and one extended floating
 * action button inside a ConstraintLayout. Only bind is offered, not inflate, so an instance can
 * be made only from a view hierarchy that already exists. bind checks the twelve ids in order,
 * throws on the first missing one, and otherwise stores the views through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class SpeedDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabFirst;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final FloatingActionButton fabSecond;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  /**
   * No text view is bound alongside this button; it sits between extendedFab and fabFourth in both
   * the lookup and the constructor order.
   */
  @NonNull
  public final FloatingActionButton fabThird;

  @NonNull
  public final FloatingActionButton fabFourth;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final FloatingActionButton fabFifth;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final FloatingActionButton fabSixth;

  @NonNull
  public final TextView labelSixth;

  /**
   * Private and called only from bind; FloatingActionButton and TextView parameters alternate, so
   * keep this order and bind's call in step.
   */
  private SpeedDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabFirst, @NonNull TextView labelFirst,
      @NonNull FloatingActionButton fabSecond, @NonNull TextView labelSecond,
      @NonNull ExtendedFloatingActionButton extendedFab, @NonNull FloatingActionButton fabThird,
      @NonNull FloatingActionButton fabFourth, @NonNull TextView labelFourth,
      @NonNull FloatingActionButton fabFifth, @NonNull TextView labelFifth,
      @NonNull FloatingActionButton fabSixth, @NonNull TextView labelSixth) {
    this.rootView = rootView;
    this.fabFirst = fabFirst;
    this.labelFirst = labelFirst;
    this.fabSecond = fabSecond;
    this.labelSecond = labelSecond;
    this.extendedFab = extendedFab;
    this.fabThird = fabThird;
    this.fabFourth = fabFourth;
    this.labelFourth = labelFourth;
    this.fabFifth = fabFifth;
    this.labelFifth = labelFifth;
    this.fabSixth = fabSixth;
    this.labelSixth = labelSixth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView becomes the binding's root after a cast to ConstraintLayout, so any other view class
   * throws ClassCastException, but only after all twelve lookups succeed.
   */
  @NonNull
  public static SpeedDialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example: with fab_first present and label_first absent, id holds label_first's id when the
      // block is left, and the message ends with its resource name.
      id = R.id.fab_first;
      FloatingActionButton fabFirst = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFirst == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.fab_second;
      FloatingActionButton fabSecond = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSecond == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.extended_fab;
      // This cast is checked at run time; a view of another class under extended_fab throws
      // ClassCastException instead of the missing-view error.
      ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.fab_third;
      FloatingActionButton fabThird = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabThird == null) {
        break missingId;
      }

      id = R.id.fab_fourth;
      FloatingActionButton fabFourth = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFourth == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      TextView labelFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.fab_fifth;
      FloatingActionButton fabFifth = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFifth == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      TextView labelFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.fab_sixth;
      FloatingActionButton fabSixth = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSixth == null) {
        break missingId;
      }

      id = R.id.label_sixth;
      TextView labelSixth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      return new SpeedDialBinding((ConstraintLayout) rootView, fabFirst, labelFirst, fabSecond,
          labelSecond, extendedFab, fabThird, fabFourth, labelFourth, fabFifth, labelFifth,
          fabSixth, labelSixth);
    }
    // Reached only through a break; id still holds the lookup that returned null, because each
    // assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
