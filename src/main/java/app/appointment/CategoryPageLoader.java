/*
 * Loads one page of a category through the shared repository. load packs the category and two
 * strings into a task; the task's getName asks loadCategoryPage for the page and keeps it, and
 * getTitle hands that list to the ResultCallback. onError unwraps a DataSourceException and
 * forwards only its source error.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.PetitionListRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class CategoryPageLoader {

    private final TaskExecutor executor;
    private final PetitionListRepository session;

    public CategoryPageLoader(PetitionListRepository session, TaskExecutor executor) {
        this.session = session;
        this.executor = executor;
    }

    /**
     * filterString becomes the task's code and values becomes its name, and they reach
     * loadCategoryPage in that order after the category.
     */
    public void load(FormField category, String filterString, String values, ResultCallback callback) {
        executor.execute(new CategoryPageLoadTask(category, filterString, values, callback));
    }

    /** Задание на загрузку страницы категории. */
    private class CategoryPageLoadTask implements TaskExecutor.Task {

        private final FormField form;
        private final String code;
        private final String name;
        private final ResultCallback callback;
        /**
         * Written by getName and read by getTitle; it is still null if getTitle runs before a page
         * has been stored.
         */
        private List page;

        public CategoryPageLoadTask(FormField form, String code, String name,
                                    ResultCallback callback) {
            this.code = code;
            this.name = name;
            this.form = form;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(page);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            page = session.loadCategoryPage(form, code, name);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
