/*
 * Wraps two asynchronous steps for certificate signing. signWithCertificate loads checklist data
 * and hands the worker, unit and booking to the listener. loadCertificate refreshes a certificate
 * and reports it together with a flag. The listener is used without a check, so setListener must
 * come before either result arrives.
 */
package signing.flow;

import app.login.AuthFlow;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.remote.SyncCoordinator;
import app.usecase.ChecklistLoader;

import app.model.QisEpisode;

import app.events.ResourceProvider;

public class CertificateSigningPresenter {
    private final ResourceProvider context;
    /**
     * Used only by showMessage; loader is the separate AuthFlow behind the loader view and the
     * login presenter.
     */
    private final AuthFlow documents;
    private final AuthFlow loader;
    private CertificateSigningListener listener;
    private final SyncCoordinator certificates;
    private final ChecklistLoader api;

    public CertificateSigningPresenter(ResourceProvider context, AuthFlow documents,
                                       SyncCoordinator certificates, AuthFlow loader,
                                       ChecklistLoader api) {
        this.context = context;
        this.documents = documents;
        this.certificates = certificates;
        this.loader = loader;
        this.api = api;
    }

    private void hideLoader() {
        loader.getView().hideLoader();
    }

    private void showLoader() {
        loader.getView().showLoader();
    }

    public ResourceProvider getContext() {
        return context;
    }

    /**
     * Only the success path hides the loader; on error the login presenter shows the
     * error_upload_document text with true.
     */
    public void signWithCertificate(String surrogateId, String episodeId, String tag) {
        showLoader();
        api.load(surrogateId, episodeId, tag, new ChecklistLoader.ChecklistLoadCallback() {
            @Override
            public void onError(ErrorInfo response) {
                loader.getLoginPresenter().showError(response, context.getString(signing.flow.R.string.error_upload_document), true);
            }

            @Override
            public void onSuccess(Worker worker, FormField unit, Booking booking, ChecklistProgress progress) {
                listener.onSignatureReady(worker, unit, booking);
                hideLoader();
            }
        });
    }

    public void setListener(CertificateSigningListener listener) {
        this.listener = listener;
    }

    public void showMessage(int r, boolean blocking) {
        documents.getView().showMessage(context.getString(r), blocking);
    }

    public void loadCertificate(final QisEpisode file) {
        certificates.refresh(new SyncCoordinator.ItemCallback() {
            @Override
            public void onItem(QisEpisode loaded) {
                // When the refresh yields no item, the passed file is reported; for example status
                // "050" gives (file, true) and any other status gives (file, false).
                if (loaded == null) {
                    listener.onCertificateLoaded(file, file.getStatus().equals("050"));
                } else {
                    // A refreshed item replaces the passed one, and its own isValid decides the
                    // flag.
                    listener.onCertificateLoaded(loaded, loaded.isValid());
                }
            }

            @Override
            public void onError(ErrorInfo response) {
                // Refresh errors are not shown as a message; the listener gets the original file
                // with false.
                listener.onCertificateLoaded(file, false);
            }
        }, file);
    }

    public interface CertificateSigningListener {
        void onSignatureReady(Worker worker, FormField unit, Booking script);

        void onCertificateLoaded(QisEpisode certificate, boolean exists);
    }
}
