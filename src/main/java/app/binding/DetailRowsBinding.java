package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a detail_rows layout, binds up the widget records for quick-reference. */
public final class DetailRowsBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final LinearLayout rootView;

  /** A widget record used to access the back_label of the root layout quickly. */
  @NonNull public final TextView backLabel;

  /** A widget record used to access the back_text of the root layout quickly. */
  @NonNull public final TextView backText;

  /** A widget record used to access the case_label of the root layout quickly. */
  @NonNull public final TextView caseLabel;

  /** A widget record used to access the case_unit of the root layout quickly. */
  @NonNull public final TextView caseUnit;

  /** A widget record used to access the explode of the root layout quickly. */
  @NonNull public final ImageView explode;

  /** A widget record used to access the front_label of the root layout quickly. */
  @NonNull public final TextView frontLabel;

  /** The root layout itself. */
  @NonNull public final LinearLayout frontText;

  /** A widget record used to access the height_text of the root layout quickly. */
  @NonNull public final TextView heightText;

  /** A widget record used to access the inch_text of the root layout quickly. */
  @NonNull public final TextView inchText;

  /** A widget record used to access the unit_text of the root layout quickly. */
  @NonNull public final TextView unitText;

  /** A widget record used to access the zoom of the root layout quickly. */
  @NonNull public final TextView zoom;

  /**
   * bind passes the same LinearLayout as both rootView and frontText.
   */
  private DetailRowsBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView backLabel,
      @NonNull TextView backText,
      @NonNull TextView caseLabel,
      @NonNull TextView caseUnit,
      @NonNull ImageView explode,
      @NonNull TextView frontLabel,
      @NonNull LinearLayout frontText,
      @NonNull TextView heightText,
      @NonNull TextView inchText,
      @NonNull TextView unitText,
      @NonNull TextView zoom) {
    this.rootView = rootView;
    this.backLabel = backLabel;
    this.backText = backText;
    this.caseLabel = caseLabel;
    this.caseUnit = caseUnit;
    this.explode = explode;
    this.frontLabel = frontLabel;
    this.frontText = frontText;
    this.heightText = heightText;
    this.inchText = inchText;
    this.unitText = unitText;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing view only; this class has no inflate method. rootView must be a
   * LinearLayout.
   */
  @NonNull
  public static DetailRowsBinding bind(@NonNull View rootView) {
     // Holds the ID of the current lookup for the failure message.
     int id;
      missingId: {
      id = R.id.back_label;

      TextView backLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.back_label);
      if (backLabel == null) {
                               break missingId;
                             }

      id = R.id.back_text;
      TextView backText = (TextView) ViewBindings.findChildViewById(rootView, R.id.back_text);
      if (backText == null) {
                              break missingId;
                            }

      id = R.id.case_label;
      TextView caseLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.case_label);
      if (caseLabel == null) {
                               break missingId;
                             }

      id = R.id.case_unit;
      TextView caseUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.case_unit);
      if (caseUnit == null) {
                              break missingId;
                            }

      id = R.id.explode;
      ImageView explode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.explode);
      if (explode == null) {
                             break missingId;
                           }

      id = R.id.front_label;
      TextView frontLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.front_label);
      if (frontLabel == null) {
                                break missingId;
                              }

      // The root view is bound as a row container as well.
      LinearLayout frontText = (LinearLayout) rootView;

      // At this point id still holds front_label, because frontText is taken from the root and not
      // looked up. If the root is not a LinearLayout, the cast above throws ClassCastException
      // rather than the missing-view exception.
      id = R.id.height_text;
      TextView heightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.height_text);
      if (heightText == null) {
                                break missingId;
                              }

      id = R.id.inch_text;
      TextView inchText = (TextView) ViewBindings.findChildViewById(rootView, R.id.inch_text);
      if (inchText == null) {
                              break missingId;
                            }

      id = R.id.unit_text;
      TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit_text);
      if (unitText == null) {
                              break missingId;
                            }

      id = R.id.zoom;
      TextView zoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.zoom);
      if (zoom == null) {
                          break missingId;
                        }

      // frontText is passed twice, so getRoot() and the frontText field return the same object.
      return new DetailRowsBinding(frontText, backLabel, backText, caseLabel, caseUnit,
          explode, frontLabel, frontText, heightText, inchText, unitText, zoom);
    }
    // Names the first of the ten looked-up IDs that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
