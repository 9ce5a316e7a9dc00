/*
 * Wraps the camera_preview layout: inflate builds the view tree and hands its root to bind, which
 * finds nine required child views by id and stores them in final fields along with the root
 * ConstraintLayout. bind checks the views in a fixed order and stops at the first one that is
 * missing. It turns that view's id into a resource name for a NullPointerException, so a built
 * binding never holds a null view. The binding keeps no other state; callers reach the views
 * through the public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.FocusLocationView;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ImageButton shutter;

  @NonNull
  public final FocusLocationView focusLocation;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondIcon;

  private CameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PreviewView preview,
      @NonNull ImageButton shutter, @NonNull FocusLocationView focusLocation,
      @NonNull GridLayout grid, @NonNull ImageView icon, @NonNull FrameLayout frame,
      @NonNull TextView label, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.container = container;
    this.preview = preview;
    this.shutter = shutter;
    this.focusLocation = focusLocation;
    this.grid = grid;
    this.icon = icon;
    this.frame = frame;
    this.label = label;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the returned view
    // stays the layout root rather than the parent. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id on the first missing view. With
    // both preview and shutter absent, the message names preview because it is checked earlier.
    missingId: {
      id = R.id.camera_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.shutter;
      ImageButton shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.focus_location;
      FocusLocationView focusLocation = ViewBindings.findChildViewById(rootView, id);
      if (focusLocation == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.camera_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.camera_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, as the camera_preview root is. Any other
      // root type fails here with ClassCastException even when every child was found.
      return new CameraPreviewBinding((ConstraintLayout) rootView, container, preview, shutter,
          focusLocation, grid, icon, frame, label, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
