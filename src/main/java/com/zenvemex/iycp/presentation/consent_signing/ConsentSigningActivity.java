/*
 * Runs the signing of one consent document. It reads the document fields and signature state from
 * the launch intent into ConsentSigningPresenter, then acts as that presenter's
 * ConsentSigningView, showing and hiding panels, prompts and the options menu as the presenter
 * reports progress. Companion signers are chosen on a separate screen opened through
 * CompanionListNavigator with resultLauncher, and the returned signer goes back to the presenter.
 * The sheet view is set up on first display in showDocumentHeader and again on each resume once
 * the presenter has a profile and consent; each pause hands it to bindView. navigateNext ends the
 * flow by returning the document id and the state ordinal to the caller.
 */
package com.zenvemex.iycp.presentation.consent_signing;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import app.android.AndroidEnvironment;
import app.binding.ConsentSigningBinding;
import app.companion.CompanionListNavigator;
import app.consent.SignatureState;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.model3.Dimensions;
import app.model3.PatientName;
import app.prescription.ContentFileManager;
import app.ui.widgets.ViewHelper;
import ui.dialog.SignatureDialogView;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import ui.dialog.DialogHelper;
import upload.UploadViewImpl;
import app.util2.ActivityParam;
import app.util3.ColorUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenvemex.iycp.R;

import java.util.List;

public class ConsentSigningActivity extends HiltConsentSigningActivity implements ConsentSigningPresenter.ConsentSigningView {

    /**
     * Registered as a field initializer, before the activity starts, which the activity result API
     * requires; results come back to onActivityResultReceived.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived);

    private ConsentSigningBinding binding;
    /**
     * Holds the confirmation dialog from onSigningFinished; null until that method runs.
     */
    private Dialog dialog;

    /**
     * Created in onCreate from the root view's context and passed to every sheet setup call.
     */
    private ContentFileManager loader;

    /**
     * Read by onCreateOptionsMenu; false until showSignSuccess runs, so at first no menu is
     * inflated.
     */
    private boolean menuVisible;


    AppLauncher imageLoader;

    ConsentSigningPresenter presenter4;
    AndroidEnvironment resources;
    DialogHelper signingDialogs;
    ActionRunner backPressHandler;
    Navigator toolbarHelper;
    AuthFlowController navigator;
    SignatureDialogView sessionFlow;

    CompanionListNavigator viewModel;
    UploadViewImpl signatureHelper;
    ViewHelper snackbarHelper;

    DocumentSigner dialogs;

    ToolbarController snackbar;


    private void setupFromIntent() {
        // extractParams returns a positional list: indexes 0 to 4 and 6 are strings and index 5 is
        // an Integer ordinal. A shorter list or a different type throws here.
        List extras = toolbarHelper.extractParams(getIntent());
        presenter4.setDocumentCode((String) extras.get(0));
        presenter4.setDocumentVersion((String) extras.get(1));
        presenter4.setDocumentTitle((String) extras.get(2));
        presenter4.setDocumentNote((String) extras.get(3));
        presenter4.setDocumentId((String) extras.get(4));
        int statusOrdinal = (Integer) extras.get(5);
        presenter4.setStatusMessage((String) extras.get(6));
        // The ordinal is matched to a SignatureState by declaration order, the reverse of
        // ordinal() in navigateNext; a value out of range throws.
        presenter4.setSignState(SignatureState.values()[statusOrdinal]);
        // The view is set before loadConsentSession so presenter callbacks reach this activity.
        presenter4.setView(this);
        presenter4.loadConsentSession();
    }


    private void setupBackHandler() {
        // Back presses run handleConfirmContinue instead of finishing the activity directly.
        backPressHandler.runAction(this, presenter4::handleConfirmContinue);
    }

    private void onActivityResultReceived(ActivityResult result) {
        // A cancelled result, a missing intent or a missing signer extra is ignored.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Same key that CompanionListActivity.returnResult writes.
                PatientName signer = (PatientName) data.getParcelableExtra(ActivityParam.ACTIVITY_PARAM_1.name());
                if (signer != null) {
                    presenter4.applySignature(signer);
                }
            }
        }
    }


    private void onSubmitClicked(View view) {
        presenter4.submitConsent();
    }

    private void onDownloadClicked(View view) {
        presenter4.signAsDoctor();
    }


    private void onSignClicked(View view) {
        // The typed text is passed as is, so empty input also reaches the presenter.
        presenter4.verifyPin(binding.pinInput.getText().toString());
    }

    private void onViewClicked(View view) {
        presenter4.startBiometricSetup();
    }

    private void onShareClicked(View view) {
        presenter4.resumeSigning();
    }

    private void onPrintClicked(View view) {
        presenter4.resume();
    }

    private void onEmailClicked(View view) {
        presenter4.signAsPatient();
    }

    private void onDialogConfirmed() {
        presenter4.completeSigning();
    }

    private void setupBinding() {
        binding = ConsentSigningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    @Override
    public void clearBiometric() {
        // Dismisses the dialog only if it is still on screen; the field stays null until
        // onSigningFinished runs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showSignatureDone() {
        binding.signaturePanel.setVisibility(View.VISIBLE);
    }


    @Override
    public void showDoctorPending() {
        binding.doctorPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSignButtons() {
        // Changing menuVisible alone has no effect; invalidateOptionsMenu makes
        // onCreateOptionsMenu run again.
        menuVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showSignatureView(Dimensions dims) {
        // The signer works on signaturePanel with dims and reports success, error or cancel back
        // to the presenter.
        dialogs.hashAndSign(binding.signaturePanel, dims, new DocumentSigner.BiometricSignCallback() {
            @Override
            public void onSuccess() {
                presenter4.confirmSaveDocument();
            }

            @Override
            public void onError() {
                presenter4.showLoadError();
            }

            @Override
            public void cancel() {
                presenter4.skipSigning();
            }
        });
    }

    @Override
    public void showPassSignPrompt() {
        binding.passPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFallbackSign(Dimensions dims) {
        // The fallback dialog opens with no signer data, and its result goes to onPinSetup.
        sessionFlow.setListener(presenter4::onPinSetup);
        sessionFlow.display(null, dims);
    }


    @Override
    public void showSignSuccess() {
        menuVisible = true;
        invalidateOptionsMenu();
    }


    @Override
    public void showSavedMessage() {
        snackbarHelper.show(binding.savedMessage);
    }


    @Override
    public void showSignPanel() {
        // Hides submitLayout; showPatientSignPending makes it visible again.
        binding.submitLayout.setVisibility(View.GONE);
    }


    @Override
    public void applyColors(int bg, int surface) {
        ColorUtils.setEditTextTint(binding.pinInput, bg);
        ColorUtils.setButtonTextColor(binding.signButton, bg);
        // The share button takes its colour from the sectionDivider resource instead of bg.
        ColorUtils.setButtonTextColor(binding.shareButton, resources.dimenToPx(R.color.sectionDivider));
        ColorUtils.setButtonTextColor(binding.printButton, bg);
        binding.viewButton.setBackgroundTintList(ColorStateList.valueOf(bg));
    }


    @Override
    public void showBioPrompt() {
        binding.bioPrompt.setVisibility(View.VISIBLE);
    }



    @Override
    public void hideSignaturePanel() {
        // Hides passPrompt, which showPassSignPrompt shows; clearSignatures is what hides
        // signaturePanel.
        binding.passPrompt.setVisibility(View.GONE);
    }



    @Override
    public void saveFormData(String id, String sessionId, String facilityId, String deviceId, List list) {
        // Opens the companion list screen; resultLauncher delivers the chosen signer to
        // onActivityResultReceived.
        viewModel.openCompanionList(id, sessionId, facilityId, deviceId, list, resultLauncher);
    }




    @Override
    public void clearSignatures() {
        binding.signaturePanel.setVisibility(View.GONE);
    }


    @Override
    public void showPatientSignPending() {
        binding.submitLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on every creation, including a restore from saved state.
        setupBackHandler();
        // The binding must exist before setupFromIntent, because loadConsentSession may call view
        // methods that touch it.
        setupBinding();
        setupFromIntent();
        registerPicker();
        // Uses the binding's root context, so it must run after setupBinding.
        loader = new ContentFileManager(binding.getRoot().getContext(), resources);
        binding.submitLayout.setOnClickListener(this::onSubmitClicked);
        binding.doctorPrompt.setOnClickListener(this::onDownloadClicked);
        binding.signButton.setOnClickListener(this::onSignClicked);
        binding.viewButton.setOnClickListener(this::onViewClicked);
        binding.shareButton.setOnClickListener(this::onShareClicked);
        binding.printButton.setOnClickListener(this::onPrintClicked);
        binding.emailButton.setOnClickListener(this::onEmailClicked);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuVisible) {
            getMenuInflater().inflate(R.menu.home_directory_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter4.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            // Home acts like back and goes through handleConfirmContinue.
            presenter4.handleConfirmContinue();
            result = true;
        } else if (item.getItemId() == R.id.action_signature) {
            // action_signature starts signing from the options menu through onSignClick.
            presenter4.onSignClick();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause hands the sheet view to bindView and releases the upload helper; onResume
        // shows the upload helper again.
        bindView(binding.sheetView);
        signatureHelper.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the session loads, either getter can return null and the sheet is skipped;
        // showDocumentHeader handles first display.
        if (presenter4.getProfile() != null && presenter4.getConsent() != null) {
            setupSheet(
                    binding.sheetView,
                    getWindow(),
                    presenter4.getSession(),
                    presenter4.getProfile(),
                    presenter4.getConsent(),
                    presenter4.getUser(),
                    loader,
                    imageLoader
            );
            signatureHelper.showUploadWithMedia(
                    this,
                    presenter4.getSession(),
                    presenter4.getProfile(),
                    presenter4.getConsent()
            );
        }
    }

    @Override
    public void showPdfStatus(String text) {
        binding.pdfStatusContainer.setVisibility(View.VISIBLE);
        binding.pdfStatus.setText(text);
    }


    @Override
    public void showDocumentHeader(String title, int bg, int surface) {
        // First display. showSheetDefault runs only here, while onResume only sets the sheet up again.
        signatureHelper.showUploadWithMedia(
                this,
                presenter4.getSession(),
                presenter4.getProfile(),
                presenter4.getConsent()
        );
        showSheetDefault(
                binding.sheetView,
                getWindow(),
                presenter4.getConsent(),
                imageLoader,
                loader,
                navigator
        );
        setupSheet(
                binding.sheetView,
                getWindow(),
                presenter4.getSession(),
                presenter4.getProfile(),
                presenter4.getConsent(),
                presenter4.getUser(),
                loader,
                imageLoader
        );
        snackbar.attachToolbar(binding.documentHeader.getRoot());
        snackbar.setTitle(title);
        snackbar.setColors(bg, surface);
    }



    @Override
    public void onSigningFinished() {

        // Kept in a field so clearBiometric can dismiss it later.
        dialog = signingDialogs.showWithDefaultTitle(
                resources.getString(R.string.msg_dialog_message),
                this::onDialogConfirmed
        );
        dialog.show();
    }



    @Override
    public void showStatusText(String statusMessage) {
        binding.statusText.setText(statusMessage);
    }


    @Override
    public void hideDoctorPrompt() {
        binding.doctorPrompt.setVisibility(View.GONE);
    }

    @Override
    public void showPassPrompt() {
        // Hides bioPrompt, which showBioPrompt shows.
        binding.bioPrompt.setVisibility(View.GONE);
    }


    @Override
    public void navigateNext(String documentId, SignatureState signatureState) {
        Intent result = new Intent();
        result.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), documentId);
        // The state is sent as its ordinal int, the form setupFromIntent decodes from index 5.
        result.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), signatureState.ordinal());
        setResult(RESULT_OK, result);
        finish();
    }


    @Override
    public void resetSignatureState() {
        // Only the container is hidden; the text in pdfStatus stays until showPdfStatus replaces
        // it.
        binding.pdfStatusContainer.setVisibility(View.GONE);
    }
}
