package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a toolbar layout, binds up the widget records for quick-reference. */
public final class ToolbarBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final Toolbar rootView;

  /** A widget record used to access the toolbar_barcode_imageview of the root layout quickly. */
  @NonNull public final ImageView toolbarBarcodeImageview;

  /** A widget record used to access the toolbar_imageview of the root layout quickly. */
  @NonNull public final ImageView toolbarImageview;

  /** A widget record used to access the toolbar_detail of the root layout quickly. */
  @NonNull public final ConstraintLayout toolbarDetail;

  /** A widget record used to access the toolbar_label of the root layout quickly. */
  @NonNull public final TextView toolbarLabel;

  /** A widget record used to access the toolbar_layout of the root layout quickly. */
  @NonNull public final LinearLayout toolbarLayout;

  /** A widget record used to access the toolbar_location_linear of the root layout quickly. */
  @NonNull public final ImageView toolbarLocationLinear;

  /** A widget record used to access the toolbar_locations_imageview of the root layout quickly. */
  @NonNull public final ImageView toolbarLocationsImageview;

  /** A widget record used to access the toolbar_locations_pressed_imageview of the root layout quickly. */
  @NonNull public final ImageView toolbarLocationsPressedImageview;

  /** A widget record used to access the toolbar_nav_imageview of the root layout quickly. */
  @NonNull public final ImageView toolbarNavImageview;

  /** A widget record used to access the toolbar_stops_pressed_imageview of the root layout quickly. */
  @NonNull public final ImageView toolbarStopsPressedImageview;

  /** A widget record used to access the toolbar_textview of the root layout quickly. */
  @NonNull public final TextView toolbarTextview;

  /** A widget record used to access the toolbar_title of the root layout quickly. */
  @NonNull public final TextView toolbarTitle;

  /** A widget record used to access the toolbar_widget of the root layout quickly. */
  @NonNull public final LinearLayout toolbarWidget;

  /**
   * Only bind creates instances, and it does so only after every child lookup came back non-null.
   * Callers therefore never see a binding with some fields unset.
   */
  private ToolbarBinding(
      @NonNull Toolbar rootView,
      @NonNull ImageView toolbarBarcodeImageview,
      @NonNull ImageView toolbarImageview,
      @NonNull ConstraintLayout toolbarDetail,
      @NonNull TextView toolbarLabel,
      @NonNull LinearLayout toolbarLayout,
      @NonNull ImageView toolbarLocationLinear,
      @NonNull ImageView toolbarLocationsImageview,
      @NonNull ImageView toolbarLocationsPressedImageview,
      @NonNull ImageView toolbarNavImageview,
      @NonNull ImageView toolbarStopsPressedImageview,
      @NonNull TextView toolbarTextview,
      @NonNull TextView toolbarTitle,
      @NonNull LinearLayout toolbarWidget) {
    this.rootView = rootView;
    this.toolbarBarcodeImageview = toolbarBarcodeImageview;
    this.toolbarImageview = toolbarImageview;
    this.toolbarDetail = toolbarDetail;
    this.toolbarLabel = toolbarLabel;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLocationLinear = toolbarLocationLinear;
    this.toolbarLocationsImageview = toolbarLocationsImageview;
    this.toolbarLocationsPressedImageview = toolbarLocationsPressedImageview;
    this.toolbarNavImageview = toolbarNavImageview;
    this.toolbarStopsPressedImageview = toolbarStopsPressedImageview;
    this.toolbarTextview = toolbarTextview;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWidget = toolbarWidget;
  }

  /**
   * Returns the same view passed to bind, typed as Toolbar rather than as a plain View.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Binds a toolbar that is already inflated; this class has no inflate method, so the caller
   * supplies the view. rootView must itself be a Toolbar because it is cast at the end. Each child
   * found must match its declared type, or the cast throws ClassCastException.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
     // Holds the ID of the lookup in progress, so the failure branch below can name the view that
     // was missing.
     int id;
      // A null lookup breaks out of this block, skips the constructor and reaches the throw below.
      // Lookups run in field order and stop at the first miss, so only one missing ID is reported
      // even when several are absent.
      missingId: {
      // Each ID is assigned before its lookup. If an assignment were moved after its lookup, the
      // message would name the previous view instead.
      id = R.id.toolbar_barcode_imageview;

      ImageView toolbarBarcodeImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_barcode_imageview);
      if (toolbarBarcodeImageview == null) {
                                          break missingId;
                                        }

      id = R.id.toolbar_imageview;
      ImageView toolbarImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_imageview);
      if (toolbarImageview == null) {
                                     break missingId;
                                   }

      id = R.id.toolbar_detail;
      ConstraintLayout toolbarDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_detail);
      if (toolbarDetail == null) {
                                   break missingId;
                                 }

      id = R.id.toolbar_label;
      TextView toolbarLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_label);
      if (toolbarLabel == null) {
                                 break missingId;
                               }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
                                  break missingId;
                                }

      id = R.id.toolbar_location_linear;
      ImageView toolbarLocationLinear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_location_linear);
      if (toolbarLocationLinear == null) {
                                          break missingId;
                                        }

      id = R.id.toolbar_locations_imageview;
      ImageView toolbarLocationsImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_locations_imageview);
      if (toolbarLocationsImageview == null) {
                                              break missingId;
                                            }

      id = R.id.toolbar_locations_pressed_imageview;
      ImageView toolbarLocationsPressedImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_locations_pressed_imageview);
      if (toolbarLocationsPressedImageview == null) {
                                                     break missingId;
                                                   }

      id = R.id.toolbar_nav_imageview;
      ImageView toolbarNavImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_nav_imageview);
      if (toolbarNavImageview == null) {
                                        break missingId;
                                      }

      id = R.id.toolbar_stops_pressed_imageview;
      ImageView toolbarStopsPressedImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_stops_pressed_imageview);
      if (toolbarStopsPressedImageview == null) {
                                                 break missingId;
                                               }

      id = R.id.toolbar_textview;
      TextView toolbarTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_textview);
      if (toolbarTextview == null) {
                                    break missingId;
                                  }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
                                 break missingId;
                               }

      id = R.id.toolbar_widget;
      LinearLayout toolbarWidget = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_widget);
      if (toolbarWidget == null) {
                                  break missingId;
                                }

      // Reached only when all thirteen children were found. The root is cast last, so a missing
      // child is reported before a root of the wrong type.
      return new ToolbarBinding((Toolbar) rootView, toolbarBarcodeImageview, toolbarImageview,
          toolbarDetail, toolbarLabel, toolbarLayout, toolbarLocationLinear,
          toolbarLocationsImageview, toolbarLocationsPressedImageview, toolbarNavImageview,
          toolbarStopsPressedImageview, toolbarTextview, toolbarTitle, toolbarWidget);
    }
    // Turns the numeric ID into its resource name, such as package:id/toolbar_title, so the
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception instead of a null result, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
