package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.signengine.ui.fields.NewBiometricSignaturePanel;

public final class ConsentSigningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding documentHeader;

  @NonNull
  public final AnimatedHeaderBinding sheetView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout pdfStatusContainer;

  @NonNull
  public final TextView pdfStatus;

  @NonNull
  public final NewBiometricSignaturePanel signaturePanel;

  @NonNull
  public final TextView bioPrompt;

  @NonNull
  public final TextView passPrompt;

  @NonNull
  public final EditText pinInput;

  @NonNull
  public final TextView doctorPrompt;

  @NonNull
  public final TextView savedMessage;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Button signButton;

  @NonNull
  public final Button viewButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button printButton;

  @NonNull
  public final Button emailButton;

  private ConsentSigningBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding documentHeader,
      @NonNull AnimatedHeaderBinding sheetView,
      @NonNull TextView statusText,
      @NonNull LinearLayout pdfStatusContainer,
      @NonNull TextView pdfStatus,
      @NonNull NewBiometricSignaturePanel signaturePanel,
      @NonNull TextView bioPrompt,
      @NonNull TextView passPrompt,
      @NonNull EditText pinInput,
      @NonNull TextView doctorPrompt,
      @NonNull TextView savedMessage,
      @NonNull LinearLayout submitLayout,
      @NonNull Button signButton,
      @NonNull Button viewButton,
      @NonNull Button shareButton,
      @NonNull Button printButton,
      @NonNull Button emailButton) {
    this.rootView = rootView;
    this.documentHeader = documentHeader;
    this.sheetView = sheetView;
    this.statusText = statusText;
    this.pdfStatusContainer = pdfStatusContainer;
    this.pdfStatus = pdfStatus;
    this.signaturePanel = signaturePanel;
    this.bioPrompt = bioPrompt;
    this.passPrompt = passPrompt;
    this.pinInput = pinInput;
    this.doctorPrompt = doctorPrompt;
    this.savedMessage = savedMessage;
    this.submitLayout = submitLayout;
    this.signButton = signButton;
    this.viewButton = viewButton;
    this.shareButton = shareButton;
    this.printButton = printButton;
    this.emailButton = emailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consent_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentSigningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_header;
      View documentHeader = ViewBindings.findChildViewById(rootView, id);
      if (documentHeader == null) {
        break missingId;
      }
      AppBarBinding binding_documentHeader = AppBarBinding.bind(documentHeader);

      id = R.id.sheet_view;
      View sheetView = ViewBindings.findChildViewById(rootView, id);
      if (sheetView == null) {
        break missingId;
      }
      AnimatedHeaderBinding binding_sheetView = AnimatedHeaderBinding.bind(sheetView);

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.pdf_status_container;
      LinearLayout pdfStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfStatusContainer == null) {
        break missingId;
      }

      id = R.id.pdf_status;
      TextView pdfStatus = ViewBindings.findChildViewById(rootView, id);
      if (pdfStatus == null) {
        break missingId;
      }

      id = R.id.signature_panel;
      NewBiometricSignaturePanel signaturePanel = ViewBindings.findChildViewById(rootView, id);
      if (signaturePanel == null) {
        break missingId;
      }

      id = R.id.bio_prompt;
      TextView bioPrompt = ViewBindings.findChildViewById(rootView, id);
      if (bioPrompt == null) {
        break missingId;
      }

      id = R.id.pass_prompt;
      TextView passPrompt = ViewBindings.findChildViewById(rootView, id);
      if (passPrompt == null) {
        break missingId;
      }

      id = R.id.pin_input;
      EditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.doctor_prompt;
      TextView doctorPrompt = ViewBindings.findChildViewById(rootView, id);
      if (doctorPrompt == null) {
        break missingId;
      }

      id = R.id.saved_message;
      TextView savedMessage = ViewBindings.findChildViewById(rootView, id);
      if (savedMessage == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.sign_button;
      Button signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.print_button;
      Button printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.email_button;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      return new ConsentSigningBinding((LinearLayout) rootView, binding_documentHeader, binding_sheetView, statusText, pdfStatusContainer, pdfStatus, signaturePanel, bioPrompt, passPrompt, pinInput, doctorPrompt, savedMessage, submitLayout, signButton, viewButton, shareButton, printButton, emailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
