package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a home_screen layout, binds up the widget records for quick-reference. */
public final class HomeScreenBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final ConstraintLayout rootView;

  /** A widget record used to access the animationImage of the root layout quickly. */
  @NonNull public final ImageView animationImage;

  /** A widget record used to access the animationImage2 of the root layout quickly. */
  @NonNull public final ImageView animationImage2;

  /** A widget record used to access the container of the root layout quickly. */
  @NonNull public final FrameLayout container;

  /** A widget record used to access the content of the root layout quickly. */
  @NonNull public final ConstraintLayout content;

  /** A widget record used to access the header_label_home of the root layout quickly. */
  @NonNull public final TextView headerLabelHome;

  /** A widget record used to access the include2 of the root layout quickly. */
  @NonNull public final AppBarBinding include2;

  /** A widget record used to access the labels_plus_imageview of the root layout quickly. */
  @NonNull public final ImageView labelsPlusImageview;

  /** A widget record used to access the labels_reset_linear of the root layout quickly. */
  @NonNull public final LinearLayout labelsResetLinear;

  /** A widget record used to access the labels_reset_textview of the root layout quickly. */
  @NonNull public final TextView labelsResetTextview;

  /** A widget record used to access the location_barcode_imageview of the root layout quickly. */
  @NonNull public final ImageView locationBarcodeImageview;

  /** A widget record used to access the nav_location_plus_linear of the root layout quickly. */
  @NonNull public final LinearLayout navLocationPlusLinear;

  /** A widget record used to access the nav_location_plus_textview of the root layout quickly. */
  @NonNull public final TextView navLocationPlusTextview;

  /** A widget record used to access the nav_locations_pressed_imageview of the root layout quickly. */
  @NonNull public final ImageView navLocationsPressedImageview;

  /** A widget record used to access the nav_locations_reset_linear of the root layout quickly. */
  @NonNull public final LinearLayout navLocationsResetLinear;

  /** A widget record used to access the nav_locations_reset_textview of the root layout quickly. */
  @NonNull public final TextView navLocationsResetTextview;

  /** A widget record used to access the nav_pressed_linear of the root layout quickly. */
  @NonNull public final LinearLayout navPressedLinear;

  /** A widget record used to access the navigation of the root layout quickly. */
  @NonNull public final ProgressItemBinding navigation;

  /** A widget record used to access the nav_pressed_floating_action_button of the root layout quickly. */
  @NonNull public final FloatingActionButton navPressedFloatingActionButton;

  /**
   * include2 and navigation are nested bindings, not views. Each was built by binding the root
   * view of an included layout.
   */
  private HomeScreenBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView animationImage,
      @NonNull ImageView animationImage2,
      @NonNull FrameLayout container,
      @NonNull ConstraintLayout content,
      @NonNull TextView headerLabelHome,
      @NonNull AppBarBinding include2,
      @NonNull ImageView labelsPlusImageview,
      @NonNull LinearLayout labelsResetLinear,
      @NonNull TextView labelsResetTextview,
      @NonNull ImageView locationBarcodeImageview,
      @NonNull LinearLayout navLocationPlusLinear,
      @NonNull TextView navLocationPlusTextview,
      @NonNull ImageView navLocationsPressedImageview,
      @NonNull LinearLayout navLocationsResetLinear,
      @NonNull TextView navLocationsResetTextview,
      @NonNull LinearLayout navPressedLinear,
      @NonNull ProgressItemBinding navigation,
      @NonNull FloatingActionButton navPressedFloatingActionButton) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.animationImage2 = animationImage2;
    this.container = container;
    this.content = content;
    this.headerLabelHome = headerLabelHome;
    this.include2 = include2;
    this.labelsPlusImageview = labelsPlusImageview;
    this.labelsResetLinear = labelsResetLinear;
    this.labelsResetTextview = labelsResetTextview;
    this.locationBarcodeImageview = locationBarcodeImageview;
    this.navLocationPlusLinear = navLocationPlusLinear;
    this.navLocationPlusTextview = navLocationPlusTextview;
    this.navLocationsPressedImageview = navLocationsPressedImageview;
    this.navLocationsResetLinear = navLocationsResetLinear;
    this.navLocationsResetTextview = navLocationsResetTextview;
    this.navPressedLinear = navPressedLinear;
    this.navigation = navigation;
    this.navPressedFloatingActionButton = navPressedFloatingActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. In that case no parent supplies the
   * root's layout parameters.
   */
  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching; parent only supplies layout parameters. When
   * attachToParent is true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static HomeScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The eighteen lookups run in field order, and the first
   * one that is missing ends the sequence.
   */
  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
     // Holds the ID of the current lookup so the throw below can name it.
     int id;
      // A null lookup leaves this block, skips the constructor and reaches the throw.
      missingId: {
      id = R.id.animationImage;

      ImageView animationImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.animationImage);
      if (animationImage == null) {
                                   break missingId;
                                 }

      id = R.id.animationImage2;
      ImageView animationImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.animationImage2);
      if (animationImage2 == null) {
                                    break missingId;
                                  }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
                              break missingId;
                            }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
                             break missingId;
                           }

      id = R.id.header_label_home;
      TextView headerLabelHome = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_label_home);
      if (headerLabelHome == null) {
                                    break missingId;
                                  }

      id = R.id.include2;
      // The include is fetched as a plain View, and only its presence is checked here. Its inner
      // views are handled by the nested binding.
      View include2 = ViewBindings.findChildViewById(rootView, R.id.include2);
      if (include2 == null) {
                              break missingId;
                            }
      // AppBarBinding.bind runs here, in the middle of the sequence. Anything it raises therefore
      // comes before the checks of the views listed below.
      AppBarBinding binding_include2 = AppBarBinding.bind(include2);

      id = R.id.labels_plus_imageview;
      ImageView labelsPlusImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.labels_plus_imageview);
      if (labelsPlusImageview == null) {
                                        break missingId;
                                      }

      id = R.id.labels_reset_linear;
      LinearLayout labelsResetLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.labels_reset_linear);
      if (labelsResetLinear == null) {
                                      break missingId;
                                    }

      id = R.id.labels_reset_textview;
      TextView labelsResetTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.labels_reset_textview);
      if (labelsResetTextview == null) {
                                        break missingId;
                                      }

      id = R.id.location_barcode_imageview;
      ImageView locationBarcodeImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.location_barcode_imageview);
      if (locationBarcodeImageview == null) {
                                             break missingId;
                                           }

      id = R.id.nav_location_plus_linear;
      LinearLayout navLocationPlusLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nav_location_plus_linear);
      if (navLocationPlusLinear == null) {
                                          break missingId;
                                        }

      id = R.id.nav_location_plus_textview;
      TextView navLocationPlusTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.nav_location_plus_textview);
      if (navLocationPlusTextview == null) {
                                            break missingId;
                                          }

      id = R.id.nav_locations_pressed_imageview;
      ImageView navLocationsPressedImageview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nav_locations_pressed_imageview);
      if (navLocationsPressedImageview == null) {
                                                   break missingId;
                                                 }

      id = R.id.nav_locations_reset_linear;
      LinearLayout navLocationsResetLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nav_locations_reset_linear);
      if (navLocationsResetLinear == null) {
                                            break missingId;
                                          }

      id = R.id.nav_locations_reset_textview;
      TextView navLocationsResetTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.nav_locations_reset_textview);
      if (navLocationsResetTextview == null) {
                                              break missingId;
                                            }

      id = R.id.nav_pressed_linear;
      LinearLayout navPressedLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nav_pressed_linear);
      if (navPressedLinear == null) {
                                     break missingId;
                                   }

      id = R.id.navigation;
      // Same pattern as include2: only the presence of the included root is checked in this block.
      View navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (navigation == null) {
                                break missingId;
                              }
      // ProgressItemBinding.bind runs before the floating action button is looked up.
      ProgressItemBinding binding_navigation = ProgressItemBinding.bind(navigation);

      id = R.id.nav_pressed_floating_action_button;
      FloatingActionButton navPressedFloatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.nav_pressed_floating_action_button);
      if (navPressedFloatingActionButton == null) {
                                                   break missingId;
                                                 }

      // Passes the nested bindings, not the raw include views, into the constructor.
      return new HomeScreenBinding((ConstraintLayout) rootView, animationImage, animationImage2,
          container, content, headerLabelHome, binding_include2, labelsPlusImageview,
          labelsResetLinear, labelsResetTextview, locationBarcodeImageview, navLocationPlusLinear,
          navLocationPlusTextview, navLocationsPressedImageview, navLocationsResetLinear,
          navLocationsResetTextview, navPressedLinear, binding_navigation,
          navPressedFloatingActionButton);
    }
    // Converts the last assigned ID into a name such as package:id/navigation for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
