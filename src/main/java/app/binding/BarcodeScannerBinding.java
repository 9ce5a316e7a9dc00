/*
 * Binds the barcode_scanner layout: a ConstraintLayout root holding a BarcodeView, an inner
 * ConstraintLayout and a hint TextView. inflate creates the tree and passes its root to bind. bind
 * looks up the three children in order and stops at the first absent one, throwing a
 * NullPointerException that names it. Otherwise it returns a binding whose final fields point at
 * the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bobekos.bobek.scanner.BarcodeView;
import com.zenvemex.iycp.R;

public final class BarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final TextView hintText;

  private BarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull ConstraintLayout cameraLayout,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.cameraLayout = cameraLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.barcode_scanner, parent, false);
    // A true flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barcode_view;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      ConstraintLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Here the root cast comes after the lookups, so a root of another type fails only once all
      // three children were found.
      return new BarcodeScannerBinding((ConstraintLayout) rootView, barcodeView, cameraLayout,
          hintText);
    }
    // If only hint_text is absent, id was last set to R.id.hint_text before the break, so that
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
