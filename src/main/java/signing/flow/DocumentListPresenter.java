/*
 * Loads document lists from one of two sources and picks where signing data comes from by tag,
 * passing every result to the attached view. Both list loads share one shape: show the loader,
 * then on success hand over the raw list and hide it, or on error hide it and report onLoadError.
 * signDocument never shows the loader, and only its success paths hide it.
 */
package signing.flow;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.remote.KeyLoader;
import app.remote.QueryLoader;
import app.usecase.ChecklistLoader;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

import java.util.List;

import app.model2.KitSearchKey;

import query.DocumentQuery;

/**
 * Loads document lists and signing data for the list screen. attachView must be called before any
 * load, because callbacks use view unchecked.
 */
public class DocumentListPresenter {

    /**
     * Lists queried by ids and a continuation token, wrapped in a DocumentQuery.
     */
    private final QueryLoader repository;
    /**
     * Lists queried by a KitSearchKey.
     */
    private final KeyLoader documentRepository;
    private final AuthFlow loader;
    private final ChecklistLoader api;
    private final ResourceProvider resources;
    /**
     * Used only by signDocument, for a null or empty tag.
     */
    private final CaseLoader errorHandler;

    private DocumentListView view;

    public DocumentListPresenter(QueryLoader repository, KeyLoader documentRepository,
                                 AuthFlow loader, ChecklistLoader api,
                                 ResourceProvider resources, CaseLoader errorHandler) {
        this.repository = repository;
        this.loader = loader;
        this.documentRepository = documentRepository;
        this.api = api;
        this.resources = resources;
        this.errorHandler = errorHandler;
    }

    private void hideLoader() {
        loader.getView().hideLoader();
    }

    private void showLoader() {
        loader.getView().showLoader();
    }

    public void loadDocuments(String surrogateId, String episodeId, String continuationToken) {
        showLoader();
        // The list arrives untyped; this class does not check the element type before passing it
        // on.
        repository.load(new DocumentQuery(surrogateId, episodeId, continuationToken), new ResultCallback<List>() {
            @Override
            public void onSuccess(List items) {
                view.onDocumentsLoaded(items);
                hideLoader();
            }

            @Override
            public void onError(ErrorInfo response) {
                hideLoader();
                // On error the loader is hidden before the view is told, the reverse of the
                // success order.
                view.onLoadError();
            }
        });
    }

    /**
     * Same flow as loadDocuments, keyed by a KitSearchKey instead of ids and a continuation
     * token.
     */
    public void loadDocumentsByFilter(KitSearchKey key) {
        showLoader();
        documentRepository.load(key, new ResultCallback<List>() {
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

    /**
     * Builds both callbacks first and uses one of them, chosen by tag. Their errors go to the
     * login presenter with the error_upload_document text and true, and the loader is left as it
     * is.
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

        // For example, tag null or "" calls loadValue(surrogateId, null, episodeId, null, ...),
        // while tag "A1" calls api.load(surrogateId, episodeId, "A1", ...).
        if (tag == null || tag.isEmpty()) {
            errorHandler.loadValue(surrogateId, null, episodeId, null, valueCallback);
            return;
        }

        api.load(surrogateId, episodeId, tag, checklistCallback);
    }

    /**
     * Callbacks read this field when they fire, so replacing the view sends pending results to the
     * new one.
     */
    public void attachView(DocumentListView view) {
        this.view = view;
    }

    public interface DocumentListView extends BaseView {
        void onDocumentsLoaded(List documents);

        void onSignatureReady(Worker worker, FormField unit, Booking booking);

        void onLoadError();
    }
}
