/*
 * Gives typed access to the views of the document_sign layout: a Barrier, a CardView, a
 * PDFLayoutView, a NewBiometricSignaturePanel and an included app bar. The inflate overloads
 * create the layout without letting the inflater attach it, then call bind. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * An instance therefore exists only when all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobile.signengine.ui.fields.NewBiometricSignaturePanel;
import com.radaee.reader.PDFLayoutView;
import com.zenvemex.iycp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentSignBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  /**
   * An AppBarBinding built from the child with id toolbar, not from a child with a footer id.
   */
  @NonNull
  public final AppBarBinding footerSection;

  @NonNull
  public final PDFLayoutView pdfView;

  @NonNull
  public final NewBiometricSignaturePanel signaturePanel;

  private DocumentSignBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull AppBarBinding footerSection,
      @NonNull PDFLayoutView pdfView, @NonNull NewBiometricSignaturePanel signaturePanel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.footerSection = footerSection;
    this.pdfView = pdfView;
    this.signaturePanel = signaturePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied until a caller adds it to
    // some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which bind casts to
    // ConstraintLayout. Attaching is done by hand afterwards, only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.document_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the id it tried, and the break skips straight to building
    // the error message from it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFLayoutView pdfView = (PDFLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.signaturePanel;
      // Each cast assumes the layout declares that exact view type under the id. A different type
      // throws ClassCastException instead of the missing-view message.
      NewBiometricSignaturePanel signaturePanel = (NewBiometricSignaturePanel) ViewBindings.findChildViewById(rootView, id);
      if (signaturePanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped right after it is found. It is the last lookup, so all other
      // views have already been checked.
      AppBarBinding binding_footerSection = AppBarBinding.bind(toolbar);

      return new DocumentSignBinding((ConstraintLayout) rootView, barrier, cardView,
          binding_footerSection, pdfView, signaturePanel);
    }
    // For example, if pdfView is absent, the message ends with ":id/pdfView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
