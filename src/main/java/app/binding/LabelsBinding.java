package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A class containing a labels layout, binds up the widget records for quick-reference. */
public final class LabelsBinding implements ViewBinding {

  /* A base layout that contains the entire layout of this file, as its a root layout used when binding */
  @NonNull private final ConstraintLayout rootView;

  /** A widget record used to access the labels_backing_textview of the root layout quickly. */
  @NonNull public final TextView labelsBackingTextview;

  /** A widget record used to access the labels_textview of the root layout quickly. */
  @NonNull public final TextView labelsTextview;

  /** A widget record used to access the labels_type_textview of the root layout quickly. */
  @NonNull public final TextView labelsTypeTextview;

  private LabelsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView labelsBackingTextview,
      @NonNull TextView labelsTextview,
      @NonNull TextView labelsTypeTextview) {
    this.rootView = rootView;
    this.labelsBackingTextview = labelsBackingTextview;
    this.labelsTextview = labelsTextview;
    this.labelsTypeTextview = labelsTypeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.markers_overlay, whose name differs from this class's name. The inflater is
   * always told not to attach, so parent only supplies layout parameters. When attachToParent is
   * true the root is added afterwards, and parent must then be non-null.
   */
  @NonNull
  public static LabelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.markers_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Lookups stop at the first of the three text views that is
   * missing, and that view's resource name goes into the exception message.
   */
  @NonNull
  public static LabelsBinding bind(@NonNull View rootView) {
     int id;
      missingId: {
      // The ID is set before the lookup so that the failure message names this view and not the
      // one before it.
      id = R.id.labels_backing_textview;

      TextView labelsBackingTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.labels_backing_textview);
      if (labelsBackingTextview == null) {
                                           break missingId;
                                         }

      id = R.id.labels_textview;
      TextView labelsTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.labels_textview);
      if (labelsTextview == null) {
                                   break missingId;
                                 }

      id = R.id.labels_type_textview;
      TextView labelsTypeTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.labels_type_textview);
      if (labelsTypeTextview == null) {
                                       break missingId;
                                     }

      // Reached only when all three text views were found.
      return new LabelsBinding((ConstraintLayout) rootView, labelsBackingTextview, labelsTextview,
          labelsTypeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
