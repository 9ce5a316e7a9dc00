/*
 * Gets signing data, resolves a signing URL for the stored file, and uploads files, all for a
 * caller that drives the loader through the public showLoader and hideLoader. signDocument picks
 * its loader by tag and passes the worker, unit and booking to the listener. signFile uses the
 * file stored by setFile, while upload takes its file as an argument.
 */
package signing.flow;

import app.events.FileManager;
import app.login.AuthFlow;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.remote.AttachmentUploader;
import app.remote.UrlResolver;
import app.usecase.ChecklistLoader;
import app.usecase.CaseLoader;

import java.io.File;

import app.model.QisEpisode;

public class UploadPresenter {

    private final FileManager session;
    /**
     * Used without a check, so setListener must come before a signDocument result arrives.
     */
    private UploadResultListener listener;
    private final AuthFlow loader;
    private final AttachmentUploader uploader;
    private final UrlResolver signer;
    /**
     * Read only by signFile and getFile; upload does not use it.
     */
    private File file;
    private final ChecklistLoader api;
    private final CaseLoader errorHandler;

    public UploadPresenter(FileManager session, AttachmentUploader uploader, UrlResolver signer,
                           AuthFlow loader, ChecklistLoader api, CaseLoader errorHandler) {
        this.session = session;
        this.uploader = uploader;
        this.signer = signer;
        this.loader = loader;
        this.api = api;
        this.errorHandler = errorHandler;
    }

    public FileManager getSession() {
        return session;
    }

    public File getFile() {
        return file;
    }

    public void hideLoader() {
        loader.getView().hideLoader();
    }

    /**
     * Unlike the other presenters, errors here only hide the loader and show no message.
     */
    public void signDocument(String surrogateId, String episodeId, final String tag) {
        CaseLoader.ValueCallback valueCallback = new CaseLoader.ValueCallback() {
            @Override
            public void onValueLoaded(AdmissionWithUnit item) {
                listener.onSignatureReady(item.getWorker(), item.getUnit(), item.getBooking());
                hideLoader();
            }

            @Override
            public void onError(ErrorInfo response) {
                hideLoader();
            }
        };

        ChecklistLoader.ChecklistLoadCallback checklistCallback = new ChecklistLoader.ChecklistLoadCallback() {
            @Override
            public void onError(ErrorInfo response) {
                hideLoader();
            }

            @Override
            public void onSuccess(Worker worker, FormField unit, Booking booking, ChecklistProgress progress) {
                listener.onSignatureReady(worker, unit, booking);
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
     * Signs the file stored by setFile. The QisEpisode only supplies the id and reference.
     */
    public void signFile(QisEpisode file, UrlResolver.UrlCallback callback) {
        // Arguments go in the order reference, id, stored file.
        signer.resolveUrl(file.getReference(), file.getId(), this.file, callback);
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setListener(UploadResultListener listener) {
        this.listener = listener;
    }

    public void showLoader() {
        loader.getView().showLoader();
    }

    /**
     * Forwards f and the callback unchanged; the stored file plays no part.
     */
    public void upload(String episodeId, String documentId, File f, AttachmentUploader.UploadCallback callback) {
        uploader.upload(episodeId, documentId, f, callback);
    }

    public interface UploadResultListener {
        void onSignatureReady(Worker worker, FormField unit, Booking booking);
    }
}
