/*
 * Callbacks a form screen implements: showing a loaded document or an error message, plus a nested
 * interface for list content, loading, retry, network-error and empty states.
 */
package app.checklist;

import java.util.List;

import app.model3.LabeledNode;

public interface FormView {

    void showDocument(LabeledNode document);

    void showError(String message);

    interface FormContentView {

        void showItems(List result);

        void showLoadingIndicator();

        void showRetry();

        void showNetworkError();

        void showEmptyState();
    }
}
