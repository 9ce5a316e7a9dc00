/*
 * Turns the scanner layout, rooted at a ConstraintLayout, into typed references for a BarcodeView,
 * a set of image buttons, text views, an input field, an overlay and a bottom bar. It also holds a
 * nested ProgressItemBinding for the status panel. inflate creates the tree and forwards its root
 * to bind. bind walks the required ids in a fixed order and hands the status panel to
 * ProgressItemBinding.bind. It then either builds the instance or throws with the name of the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bobekos.bobek.scanner.BarcodeView;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  public final BarcodeView scannerView;

  /**
   * Wraps the status_panel include, so the panel's own views are reached through this nested
   * binding rather than through fields here.
   */
  @NonNull
  public final ProgressItemBinding statusPanel;

  @NonNull
  public final ImageView torchButton;

  @NonNull
  public final ImageView galleryButton;

  /**
   * This is a child found by its own id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flipButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView resultText;

  @NonNull
  private final ConstraintLayout root;

  private ScannerBinding(@NonNull ConstraintLayout root, @NonNull BarcodeView scannerView,
      @NonNull ProgressItemBinding statusPanel, @NonNull ImageView torchButton,
      @NonNull ImageView galleryButton, @NonNull ConstraintLayout overlayLayout,
      @NonNull TextView hintText, @NonNull ImageView closeButton, @NonNull ImageView flipButton,
      @NonNull EditText codeInput, @NonNull LinearLayout bottomBar, @NonNull TextView resultText) {
    this.root = root;
    this.scannerView = scannerView;
    this.statusPanel = statusPanel;
    this.torchButton = torchButton;
    this.galleryButton = galleryButton;
    this.overlayLayout = overlayLayout;
    this.hintText = hintText;
    this.closeButton = closeButton;
    this.flipButton = flipButton;
    this.codeInput = codeInput;
    this.bottomBar = bottomBar;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not the parent. Attaching
    // is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step sets id before its lookup, so breaking out carries the id of the first null
    // result and skips all later lookups. For example, with torch_button and result_text both
    // absent, the message names torch_button.
    missingId: {
      id = R.id.scanner_view;
      BarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.status_panel;
      View statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }
      // This runs right after the panel is found, so a failure inside ProgressItemBinding.bind
      // propagates from here before torch_button or any later view is looked up. In that case the
      // message names the panel's inner id rather than one from this layout.
      ProgressItemBinding bindstatusPanel = ProgressItemBinding.bind(statusPanel);

      id = R.id.torch_button;
      ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flip_button;
      ImageView flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout, and this
      // happens only after all lookups have already succeeded.
      return new ScannerBinding((ConstraintLayout) rootView, scannerView, bindstatusPanel,
          torchButton, galleryButton, overlayLayout, hintText, closeButton, flipButton, codeInput,
          bottomBar, resultText);
    }
    // This is only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
