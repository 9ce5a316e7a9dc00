/*
 * Reads category records from the repository's local store, turns each into a PriceEdit and passes
 * the list to a LoadListener. load wraps the listener in a LoadCallback and hands it to the
 * TaskExecutor. The callback's getName reads and converts the records, and its getTitle delivers
 * the result, so getTitle sees the items only after getName has run. Failures arrive through
 * onError, which forwards the exception's source error to the same listener.
 */
package app.callback;

import app.attempts.AttemptCounter;
import app.gateway.SyncRepository;
import app.model2.CategoryRecord;
import app.model.PriceEdit;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the locally stored records and passes them to the listener.
 */

public class PresenterCallbacks {

    private final SyncRepository repository;
    private final TaskExecutor view;

    public PresenterCallbacks(TaskExecutor view, SyncRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void load(LoadListener listener) {

       view.execute(new LoadCallback(listener));
    }

    public interface LoadListener extends ErrorListener {
        void onItemsLoaded(List<PriceEdit> itemsList);
    }

    /**
     * Reads the records in the background and hands the converted items
     * to the listener once done.
     */
    public class LoadCallback implements TaskExecutor.Task {

        private final LoadListener listener;
        /**
         * Null until getName runs convertAll; getTitle passes whatever this holds at the moment it
         * is called.
         */
        private List<PriceEdit> items;

        public LoadCallback(LoadListener listener) {
            this.listener = listener;
        }

        /**
         * Always starts a fresh list, so null data reaches the listener as an empty list rather
         * than null, and a second run does not append to the first.
         */
        private void convertAll(List<CategoryRecord> data) {

            items = new ArrayList<>();
            if (data != null) {

                data.forEach(this::addItem);
            }
        }

        @Override
        public void getName() {
            List<CategoryRecord> data = repository.loadLocal();
            convertAll(data);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void getTitle() {

            listener.onItemsLoaded(items);
        }

        @Override
        public void onError(DataSourceException sourceException) {

            // The listener receives the wrapped source error, not the DataSourceException itself.
            listener.onError(sourceException.getSourceError());
        }

        private void addItem(CategoryRecord record) {

            append(record);
        }

        /**
         * Copies only category and code. For example, a record with category A and code B becomes
         * a PriceEdit labelled A with id B.
         */
        private PriceEdit toModel(CategoryRecord item) {

            PriceEdit model = new PriceEdit();
            model.setLabel(item.getCategory());
            model.setId(item.getCode());
            return model;
        }

        private void append(CategoryRecord data) {

            items.add(toModel(data));
        }
    }
}
