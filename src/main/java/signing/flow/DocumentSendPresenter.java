/*
 * Drives sending files for a certificate. loadDocuments lists the files, and showConfirmDialog
 * asks the user, with the view notified on acceptance. sendDocuments submits the files and, when
 * the submission finishes, starts a certificate update that ends in onCertificateLoaded.
 * signDocument picks its loader by tag as the other presenters do. setView must come before any
 * result arrives, because view is used without a check.
 */
package signing.flow;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.remote.SyncCoordinator;
import app.remote.DocumentListLoader;
import app.usecase.ChecklistLoader;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

import android.app.Dialog;

import java.util.List;

import app.model.QisEpisode;

import app.upload.UploadManager;

import ui.dialog.DialogHelper;

public class DocumentSendPresenter {
    private final DocumentListLoader repository;
    private final DialogHelper dialogs;
    private final ResourceProvider resources;
    /**
     * The confirmation dialog currently shown; its listeners dismiss it through this field, and
     * each showConfirmDialog replaces it.
     */
    private Dialog dialog;
    private final AuthFlow loader;
    private final SyncCoordinator uploader;
    private final UploadManager documentRepository;
    private final ChecklistLoader api;
    private final CaseLoader errorHandler;

    private DocumentSendView view;

    public DocumentSendPresenter(DocumentListLoader repository, DialogHelper dialogs,
                                 ResourceProvider resources, AuthFlow loader,
                                 SyncCoordinator uploader, UploadManager documentRepository,
                                 ChecklistLoader api, CaseLoader errorHandler) {
        this.repository = repository;
        this.dialogs = dialogs;
        this.resources = resources;
        this.loader = loader;
        this.uploader = uploader;
        this.documentRepository = documentRepository;
        this.api = api;
        this.errorHandler = errorHandler;
    }

    private void hideLoader() {
        loader.getView().hideLoader();
    }

    private void showLoader() {
        loader.getView().showLoader();
    }

    /**
     * The certificate must be non-null, because its id and reference are read when the call is
     * made, before the upload starts.
     */
    public void sendDocuments(List filesToUpload, final QisEpisode certificate) {
        showLoader();
        // The template request sends the reference (the QIS center) as "centro" and the id (the
        // episode code) as "cod_episodio".
        documentRepository.submit(new UploadManager.UploadListener() {
            @Override
            public void onFinished() {
                // The update is started before the loader is hidden, so the loader is already off
                // while the update runs.
                loadCertificate(certificate);
                hideLoader();
            }

            @Override
            public void onError(ErrorInfo response) {
                // Submit errors hide the loader and are shown through the login presenter.
                hideLoader();
                loader.getLoginPresenter().showError(response, resources.getString(signing.flow.R.string.error_upload_document), true);
            }
        }, filesToUpload, certificate.getId(), certificate.getReference());
    }

    /**
     * Builds both callbacks first and uses one of them, chosen by tag; error paths leave the
     * loader as it is and show the error_upload_document text through the login presenter.
     */
    public void signDocument(String surrogateId, String episodeId, final String tag) {
        CaseLoader.ValueCallback valueCallback = new CaseLoader.ValueCallback() {
            @Override
            public void onValueLoaded(AdmissionWithUnit item) {
                view.onSignatureReady(item.getWorker(), item.getUnit(), item.getBooking());
                hideLoader();
            }

            @Override
            public void onError(ErrorInfo response) {
                loader.getLoginPresenter().showError(response, resources.getString(signing.flow.R.string.error_upload_document), true);
            }
        };

        ChecklistLoader.ChecklistLoadCallback checklistCallback = new ChecklistLoader.ChecklistLoadCallback() {
            @Override
            public void onError(ErrorInfo response) {
                loader.getLoginPresenter().showError(response, resources.getString(signing.flow.R.string.error_upload_document), true);
            }

            @Override
            public void onSuccess(Worker worker, FormField unit, Booking booking, ChecklistProgress progress) {
                view.onSignatureReady(worker, unit, booking);
                hideLoader();
            }
        };

        // For example, tag null or "" calls errorHandler.loadValue(surrogateId, null, episodeId,
        // null, ...), while tag "A1" calls api.load(surrogateId, episodeId, "A1", ...).
        if (tag == null || tag.isEmpty()) {
            errorHandler.loadValue(surrogateId, null, episodeId, null, valueCallback);
            return;
        }

        api.load(surrogateId, episodeId, tag, checklistCallback);
    }

    /**
     * required and submissionId are passed to fetchDocuments unchanged; on error the loader is
     * hidden before onLoadError.
     */
    public void loadDocuments(String surrogateId, boolean required, String submissionId) {
        showLoader();
        repository.fetchDocuments(surrogateId, required, submissionId, new ResultCallback<List>() {
            @Override
            public void onSuccess(List items) {
                view.onDocumentsLoaded(items);
                hideLoader();
            }

            @Override
            public void onError(ErrorInfo response) {
                hideLoader();
                view.onLoadError();
            }
        });
    }

    public void showConfirmDialog() {
        // The dialog is stored before it is shown, so the click listeners, which read the field,
        // always find it set.
        dialog = dialogs.showWithCallbacks(resources.getString(signing.flow.R.string.warning), resources.getString(signing.flow.R.string.send_files_to_provider_confirm),
                resources.getString(signing.flow.R.string.accept), new DialogHelper.PositiveNegativeListener() {
                    @Override
                    public void onPositive() {
                        // onConfirm is called before the dialog is dismissed.
                        view.onConfirm();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();
                    }
                }
        );

        dialog.show();
    }

    public void setView(DocumentSendView view) {
        this.view = view;
    }

    /**
     * The updated item is not passed on; the view only learns that the update finished. Errors
     * appear as a non-blocking message (false) on the loader view, not through the login presenter
     * as submit errors do.
     */
    public void loadCertificate(QisEpisode certificate) {
        uploader.update(new SyncCoordinator.ItemCallback() {
            @Override
            public void onItem(QisEpisode loaded) {
                view.onCertificateLoaded();
            }

            @Override
            public void onError(ErrorInfo response) {
                loader.getView().showMessage(resources.getString(signing.flow.R.string.error_dialog_message), false);
            }
        }, certificate);
    }

    public interface DocumentSendView {
        void onConfirm();

        void onDocumentsLoaded(List documents);

        void onSignatureReady(Worker worker, FormField unit, Booking booking);

        void onLoadError();

        void onCertificateLoaded();
    }
}
