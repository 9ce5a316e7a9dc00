/*
 * Loads a document list identified by code through DetailRequester and pages more entries into the
 * view. initialize stores the code, name and environment, shows the global progress and requests
 * offset 0; refresh repeats that request. scheduleFetch shows the list's loading indicator and,
 * through navigator.runAfterLogin, requests the given offset and appends the items. setView must
 * come before initialize, because the callbacks write to the view.
 */
package app.consultation;

import app.android.AndroidEnvironment;
import app.login.AuthFlowController;
import app.model3.TaskList;
import app.model3.ErrorInfo;
import app.usecase.DetailRequester;
import app.util2.CollectionUtils;
import app.util2.ProgressListener;

import java.util.List;

public class DocumentPresenter implements ProgressListener {

    private final DetailRequester repository;
    private final AuthFlowController navigator;

    private String documentCode;
    private String documentName;
    private AndroidEnvironment resources;

    DocumentPresenter.DocumentView view;

    public DocumentPresenter(DetailRequester repository, AuthFlowController navigator){
        this.repository=repository;
        this.navigator =navigator;
    }

    /**
     * A failure only hides the list's loading indicator and shows no error; a success appends
     * items rather than replacing them.
     */
    private void fetchDocument(int from) {
        repository.requestDetail(from, documentCode, new DetailRequester.DetailCallback() {
            @Override
            public void onError(ErrorInfo error) {
                view.hideLoading();
            }

            @Override
            public void onDetail(TaskList resp) {
               view.addDocuments(resp.getItems());
               view.hideLoading();
            }
        });
    }

    /**
     * Forwards progress messages from outside to the view as errors, together with the offset.
     */
    @Override
    public void onProgress(String message, int from) {
        view.showError(message,from);
    }

    /**
     * Unlike fetchDocument, errors go to the login presenter with the flag true, and an empty item
     * list shows the empty state.
     */
    public void loadDocument() {
        repository.requestDetail(0, documentCode, new DetailRequester.DetailCallback() {
            @Override
            public void onError(ErrorInfo error) {
                navigator.getLoginPresenter().showError(error,true);
            }

            @Override
            public void onDetail(TaskList resp) {
                if(CollectionUtils.isEmptyList(resp.getItems())){
                    view.showEmpty();
                }else{
                    view.showDocuments(resp.getItems());
                }
                // The title is the document_document string directly followed by the name; the
                // environment's version code is the second argument.
                view.showTitle(resources.getString(R.string.document_document)+documentName, resources.getVersionCode());
                navigator.getView().hideProgress();
            }
        });
    }

    public void setRefreshing(boolean value) {
        view.setRefreshing(value);
    }

    public void initialize(String code,String name, AndroidEnvironment environment) {
        this.documentCode =code;
        this.documentName = name;
        this.resources =environment;
        navigator.getView().showProgress();
        loadDocument();
    }

    public void setView(DocumentView view) {
        this.view = view;
    }

    /**
     * total is passed to requestDetail as the starting offset for the next page.
     */
    public void scheduleFetch(int total) {
        view.showLoading();
        DocumentPresenter presenter = this;
        navigator.runAfterLogin(() -> presenter.fetchDocument(total));
    }

    public void refresh() {
        navigator.getView().showProgress();
        loadDocument();
    }

    public interface DocumentView {
        void showDocuments(List list);
        void showTitle(String title, int list);
        void addDocuments(List list);
        void hideLoading();
        void showLoading();
        void setRefreshing(boolean value);
        void showEmpty();
        void showError(String message,int from);
    }

}
