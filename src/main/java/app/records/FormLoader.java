/*
 * Loads what a form needs on the TaskExecutor. That is a default Dimensions item from
 * ResourceTextProvider, the full list of LegalTextType constants, and the AccessFlags that
 * FilterRepository returns or creates for the session token and form id. getName fills the three
 * fields and getTitle passes them together to FormCallback.onLoaded. onError forwards a
 * DataSourceException's source error.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.AccessFlags;
import app.model3.Dimensions;
import app.model3.LegalTextType;
import app.repository.FilterRepository;
import app.repository.ResourceTextProvider;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.Arrays;
import java.util.List;

public class FormLoader {

    public interface FormCallback extends ErrorListener {
        void onLoaded(Dimensions form, List fields, AccessFlags flags);
    }

    private final FilterRepository formRepository;
    private final ResourceTextProvider formService;
    private final TaskExecutor executor;
    private final LocalStore session;

    FormLoader(TaskExecutor executor, LocalStore session, ResourceTextProvider formService, FilterRepository formRepository) {
        this.executor = executor;
        this.session = session;
        this.formService = formService;
        this.formRepository = formRepository;
    }


    /**
     * id goes unchanged to getOrCreate together with the session token read when the task runs.
     */
    public void load(String id, FormCallback callback) {
        executor.execute(new LoadFormTask(id,callback));
    }

    private class LoadFormTask implements TaskExecutor.Task {
        private final String id;
        private final FormCallback callback;
        private Dimensions form;
        private List fieldList;
        private AccessFlags formData;



        LoadFormTask(String id, FormCallback callback) {
            this.id = id;
            this.callback = callback;

        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            form = formService.createDefaultItem();
            // Arrays.asList over values() gives every constant in declaration order in a
            // fixed-size list, so adding or removing elements throws
            // UnsupportedOperationException.
            fieldList = Arrays.asList(LegalTextType.values());
            String authToken = session.getToken();
            formData = formRepository.getOrCreate(authToken,id);

        }

        @Override
        public void getTitle() {

            callback.onLoaded(form,fieldList,formData);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
