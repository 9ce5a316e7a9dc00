/*
 * Loads one document's form and metadata for a PdfViewerView and reports the outcome. attach
 * stores the view and starts the request through the ServiceRouter selected by the document id,
 * showing the shared progress view. Each listener callback hides that progress view again. A
 * prepared result is stored in the four document fields and pushed to the view through
 * onDocumentLoaded and then applyColors. A skipped or failed load goes through handleLoadError,
 * and detach clears the view so later results are ignored.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.EpisodePair;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.model3.Dimensions;
import app.ui.LabelResolver;
import app.usecase.FormNavigator;
import app.usecase.ServiceRouter;
import com.zenvemex.iycp.R;

public class PdfViewerPresenter {

    public interface PdfViewerView extends BaseView {
        void showLoadError(Worker instance);
        void onDocumentLoaded(FormField document, Booking documentInstanceInfo, Encounter presentaDocument, Worker doctor);
    }

    /**
     * Null before attach and after detach. onPrepared checks it before touching any state.
     */
    private PdfViewerView view;
    /**
     * Package-visible so that PdfPresenterInjector can replace the value the constructor set.
     */
    ServiceRouter documentRepository;
    ResourceProvider loader;
    AuthFlowController eventTracker;
    private FormField document;
    private Booking documentMetadata;
    private Encounter documentExtras;
    private Worker documentSource;

    public PdfViewerPresenter(AuthFlowController eventTracker, ServiceRouter documentRepository, ResourceProvider loader) {
        this.eventTracker = eventTracker;
        this.documentRepository = documentRepository;
        this.loader = loader;
    }

    private void showDocument() {
        // The resolved label and -1 build a Dimensions. Its two getters become applyColors' width
        // and height arguments, which are sent after onDocumentLoaded has run.
        Dimensions contentSize = new Dimensions(new LabelResolver(loader)
                .resolveLabel(documentMetadata, documentExtras), -1);
        view.onDocumentLoaded(document, documentMetadata, documentExtras, documentSource);
        view.applyColors(contentSize.getWidth(), contentSize.getHeight());
    }

    private void loadDocument(String label, String documentName, String documentId, String sealDate) {
        eventTracker.getView().showProgress();
        documentRepository.select(documentId).showForm(label, documentName, documentId, sealDate, new FormNavigator.FormListener() {
            @Override
            public void onPrepared(Worker doctor, FormField document, EpisodePair documentInfo) {
                // A result arriving before attach or after detach, when there is no view, is
                // dropped.
                if (view == null) return;
                eventTracker.getView().hideProgress();
                PdfViewerPresenter.this.document = document;
                documentMetadata = documentInfo.getFirst();
                documentExtras = documentInfo.getSecond();
                documentSource = doctor;
                showDocument();
            }

            @Override
            public void onSkipped(Worker doctor) {
                // The worker is kept so handleLoadError can choose the dialog path. With a
                // non-null worker, the DATA_NOT_FOUND error reaches showLoadError(worker); with a
                // null worker, it falls through to the generic error.
                documentSource = doctor;
                eventTracker.getView().hideProgress();
                handleLoadError(new ErrorInfo(ErrorCode.DATA_NOT_FOUND));
            }

            @Override
            public void onError(ErrorInfo error) {
                // documentSource is not reset here, so a DATA_NOT_FOUND error from this path still
                // opens the dialog if an earlier callback stored a worker.
                eventTracker.getView().hideProgress();
                handleLoadError(error);
            }
        });
    }

    private void handleLoadError(ErrorInfo error) {
        // A missing document gets the view's dialog only when a source worker is known and a
        // view is attached. Every other error goes to the login presenter's generic error with
        // a fixed message.
        if (error.getType() == ErrorCode.DATA_NOT_FOUND && documentSource != null) {
            eventTracker.getView().hideProgress();
            if (view != null) view.showLoadError(documentSource);
        } else {
            eventTracker.getLoginPresenter().showError(error, loader.getString(R.string.message_with_action), true);
        }
    }

    public void attach(PdfViewerView view, String label, String documentName, String documentId, String sealDate) {
        // The view is set before the request starts, so a result delivered synchronously already
        // finds it.
        this.view = view;
        loadDocument(label, documentName, documentId, sealDate);
    }

    /**
     * Resets the progress view and releases the stored view. The loaded fields stay as they are.
     */
    public void detach() {
        eventTracker.getView().hideProgress();
        view = null;
    }
}
