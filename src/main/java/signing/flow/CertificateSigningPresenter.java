package signing.flow;

import app.login.AuthFlow;
import app.login.DocumentsFlow;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.TypedValue2;
import app.model3.Worker2;
import app.remote.CertificateLoader;
import app.usecase.ChecklistLoader;

import model.Certificate;

import ui.ScreenHost;

/**
 * Loads signing data and certificate state for the certificate flow. setListener must be called
 * first, because callbacks use listener without checks.
 */
public class CertificateSigningPresenter {
    private final ScreenHost context;
    private final DocumentsFlow documents;
    private final AuthFlow loader;
    private CertificateSigningListener listener;
    private final CertificateLoader certificates;
    private final ChecklistLoader api;

    public CertificateSigningPresenter(ScreenHost context, DocumentsFlow documents,
                                       CertificateLoader certificates, AuthFlow loader,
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

    public ScreenHost getContext() {
        return context;
    }

    public void signWithCertificate(String surrogateId, String episodeId, String tag) {
        // The loader is hidden only on success; errors go to the login presenter.
        showLoader();
        api.load(surrogateId, episodeId, tag, new ChecklistLoader.ChecklistLoadCallback() {
            @Override
            public void onError(TypedValue2 response) {
                loader.getLoginPresenter().showError(response, context.getString(signing.flow.R.string.error_upload_document), true);
            }

            @Override
            public void onSuccess(Worker2 worker, FormField unit, Booking booking, ChecklistProgress progress) {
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

    /**
     * Always reports back to the listener, with either the loaded certificate or the one passed
     * in.
     */
    public void loadCertificate(final Certificate file) {
        certificates.fetchCertificate(new CertificateLoader.CertificateCallback() {
            @Override
            public void onItemLoaded(Certificate loaded) {
                // When nothing is loaded, the passed certificate is used and counts as existing
                // only when its status equals "050".
                if (loaded == null) {
                    listener.onCertificateLoaded(file, file.getStatus().equals("050"));
                } else {
                    listener.onCertificateLoaded(loaded, loaded.isValid());
                }
            }

            @Override
            public void onError(TypedValue2 response) {
                // A load error reports the passed certificate as not existing.
                listener.onCertificateLoaded(file, false);
            }
        }, file);
    }

    public interface CertificateSigningListener {
        void onSignatureReady(Worker2 worker, FormField unit, Booking script);

        void onCertificateLoaded(Certificate certificate, boolean exists);
    }
}
