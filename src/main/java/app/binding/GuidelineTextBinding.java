package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a guideline_text layout, binds up the widget records for quick-reference. */
public final class GuidelineTextBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final ConstraintLayout rootView;

  /** A widget record used to access the centerV of the root layout quickly. */
  @NonNull public final Guideline centerV;

  /** A widget record used to access the headerText of the root layout quickly. */
  @NonNull public final TextView headerText;

  /** A widget record used to access the locationText of the root layout quickly. */
  @NonNull public final TextView locationText;

  /** A widget record used to access the numberText of the root layout quickly. */
  @NonNull public final TextView numberText;

  /** A widget record used to access the numberisLocation of the root layout quickly. */
  @NonNull public final ImageView numberisLocation;

  /** A widget record used to access the unitText of the root layout quickly. */
  @NonNull public final TextView unitText;

  private GuidelineTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Guideline centerV,
      @NonNull TextView headerText,
      @NonNull TextView locationText,
      @NonNull TextView numberText,
      @NonNull ImageView numberisLocation,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.centerV = centerV;
    this.headerText = headerText;
    this.locationText = locationText;
    this.numberText = numberText;
    this.numberisLocation = numberisLocation;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.text_with_guideline, whose name differs from this class's name. parent must
   * be non-null when attachToParent is true, because the root is added to it afterwards.
   */
  @NonNull
  public static GuidelineTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_with_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Lookups run in field order and stop at the first missing
   * view.
   */
  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
     int id;
      missingId: {
      id = R.id.centerV;

      // The view with ID centerV must be a Guideline, or the cast throws ClassCastException.
      Guideline centerV = (Guideline) ViewBindings.findChildViewById(rootView, R.id.centerV);
      if (centerV == null) {
                             break missingId;
                           }

      id = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerText);
      if (headerText == null) {
                                break missingId;
                              }

      id = R.id.locationText;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationText);
      if (locationText == null) {
                                  break missingId;
                                }

      id = R.id.numberText;
      TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, R.id.numberText);
      if (numberText == null) {
                                break missingId;
                              }

      id = R.id.numberisLocation;
      // numberisLocation is an ImageView, unlike the text fields around it.
      ImageView numberisLocation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.numberisLocation);
      if (numberisLocation == null) {
                                      break missingId;
                                    }

      id = R.id.unitText;
      TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, R.id.unitText);
      if (unitText == null) {
                              break missingId;
                            }

      // Reached only when all six lookups succeeded.
      return new GuidelineTextBinding((ConstraintLayout) rootView, centerV, headerText, locationText,
          numberText, numberisLocation, unitText);
    }
    // Names the first missing ID, for example package:id/unitText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
