/*
 * Runs a consent-signing sequence for a parent view. startSigning shows the loader and builds a
 * fresh model, and the document signer reports readiness. The same model is then prepared, and the
 * decrypted details are saved before the parent is told. The failures the callbacks receive or
 * catch end in showErrorMessage, whose dialog also dismisses the parent view when closed.
 * setParentView must come before startSigning, because the callbacks use parentView without
 * checking it.
 */
package consent;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.ConsentDocumentInfo;

import android.app.Dialog;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.consent_signing.DocumentSigner;

import storage.ConsentRepository;

import ui.dialog.DialogHelper;

/**
 * Fetches the company context, prepares the document, then saves the decrypted details.
 * ConsentSigningPresenterInjector must set the collaborators first.
 */
public class ConsentSigningPresenter {
    /**
     * Holds the most recent error dialog so that closeDialog can dismiss it; each new error
     * replaces it.
     */
    private Dialog dialog;
    DialogHelper dialogs;
    DocumentSigner consentView;
    ResourceProvider resources;
    AuthFlow loader;
    ConsentRepository consentRepository;

    private ConsentView parentView;
    /**
     * Both callback steps read this field when they run, so a second startSigning before they
     * finish hands them the newer model.
     */
    private ConsentDocumentInfo consentModel;

    ConsentSigningPresenter() {}

    public void startSigning() {
        loader.getView().showLoader();

        consentModel = new ConsentDocumentInfo();
        consentModel.setNotes("admin");
        consentModel.setLocation("democompany");
        consentModel.setPriority(20783791);
        consentModel.setDoctor("YOUR_PASSWORD");

        consentView.fetchCompanyContext(consentModel, new ConsentSigningListener());
    }

    public void showSigningError() {
        // Returns without a dialog when no parent view is attached, because closing the dialog
        // calls parentView.dismissView.
        if (parentView == null) return;
        showErrorMessage(resources.getString(R.string.error_message));
    }

    private void closeDialog() {
        dialog.dismiss();
        parentView.dismissView();
    }

    private void showErrorMessage(String message) {
        // Hides the loader that startSigning showed before the dialog appears.
        loader.getView().hideLoader();
        dialog = dialogs.showWithDefaultTitle(message, this::closeDialog);
        dialog.show();
    }

    public void setParentView(ConsentView parentView) {
        this.parentView = parentView;
    }

    public void goBack() {
        parentView.returnToPrevious();
    }

    public interface ConsentView {
        void onSigningCompleted();

        void showProgress();

        void onSigningSaved();

        void returnToPrevious();

        void dismissView();
    }

    private class ConsentSigningListener implements DocumentSigner.DocumentReadyCallback {
        @Override
        public void onReady() {
            // An exception thrown by prepareDocument itself leads to the same error dialog as
            // onError.
            try {
                consentView.prepareDocument(consentModel, new SigningResultListener());
            } catch(Exception ex) {
                showErrorMessage(resources.getString(R.string.list_presenter_error));
            }
        }

        @Override
        public void onError() {
            showErrorMessage(resources.getString(R.string.list_presenter_error));
        }
    }

    private class SigningResultListener implements DocumentSigner.DecryptCallback {

        @Override
        public void onError() {
            showErrorMessage(resources.getString(R.string.list_presenter_error));
        }

        @Override
        public void onDecrypted(String details) {
            try {
                // The parent gets onSigningSaved and onSigningCompleted only after save returns; a
                // DataSourceException skips both, and the error path hides the loader instead.
                parentView.showProgress();
                consentRepository.save(details);
                parentView.onSigningSaved();
                parentView.onSigningCompleted();
                loader.getView().hideLoader();
            } catch (DataSourceException ex) {
                showErrorMessage(resources.getString(R.string.list_presenter_error));
            }
        }
    }
}
