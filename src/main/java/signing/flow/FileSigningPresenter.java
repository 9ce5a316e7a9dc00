/*
 * Gets signing data for a document and uploads a file that was stored beforehand. signDocument
 * picks its loader by tag and passes the worker, unit and booking to the view. uploadFile sends
 * the file stored by setFile together with the given ids and title. setView must come first,
 * because every path uses view without a check.
 */
package signing.flow;

import app.events.FileManager;
import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.remote.FileDownloader;
import app.remote.UrlResolver;
import app.usecase.ChecklistLoader;
import app.usecase.CaseLoader;

import java.io.File;

public class FileSigningPresenter {
    private final ChecklistLoader signingApi;
    private final ResourceProvider resources;
    private final AuthFlow loader;
    private final FileManager session;
    private final FileDownloader uploader;
    private final CaseLoader repository;

    /**
     * Null until setFile is called; uploadFile checks it before any request.
     */
    private File file;
    private FileSigningView view;

    public FileSigningPresenter(ChecklistLoader signingApi, ResourceProvider resources, AuthFlow loader, FileManager session,
                                FileDownloader uploader, CaseLoader repository) {
        this.signingApi = signingApi;
        this.resources = resources;
        this.loader = loader;
        this.session = session;
        this.uploader = uploader;
        this.repository = repository;
    }

    private void hideLoader() {
        loader.getView().hideLoader();
    }

    public FileManager getSession() {
        return session;
    }

    public File getFile() {
        return file;
    }

    /**
     * Never shows the loader, but the success paths hide it; errors go to the login presenter with
     * the error_upload_document text and true.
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

        // A null or empty tag loads through CaseLoader with nulls as the second and fourth
        // arguments. Any other tag loads the checklist. Both paths end in onSignatureReady.
        if (tag == null || tag.isEmpty()) {
            repository.loadValue(surrogateId, null, episodeId, null, valueCallback);
            return;
        }

        signingApi.load(surrogateId, episodeId, tag, checklistCallback);

    }

    /**
     * With no stored file the view gets onFileMissing and no request is made.
     */
    public void uploadFile(String episodeId, String documentId, String documentTitle, String submissionId) {
        if (file == null) {
            view.onFileMissing();
            return;
        }

        uploader.download(episodeId, documentId, documentTitle, file, submissionId, new UrlResolver.UrlCallback() {
            @Override
            public void onUrl(String url) {
                view.onUploadError();
            }

            // A failed request reaches the view as onUploadFailed.
            @Override
            public void onError(ErrorInfo response) {
                view.onUploadFailed();
            }
        });
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setView(FileSigningView view) {
        this.view = view;
    }

    public interface FileSigningView {
        void onUploadError();

        void onUploadFailed();

        void onSignatureReady(Worker worker, FormField unit, Booking script);

        void onFileMissing();
    }
}
