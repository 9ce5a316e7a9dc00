/*
 * Loads a form field's note list from NoteSyncRepository, appends a closing SelectOption, and
 * hands the list to the callback. The work runs on the TaskExecutor, and a DataSourceException is
 * reported through its source error.
 */
package app.form;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.FormField;
import app.model3.SelectOption;
import app.repository.NoteSyncRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class ProfileLoader {
    private final TaskExecutor executor;
    private final ResourceProvider resources;
    private final NoteSyncRepository repository;

    private class ProfileLoadTask implements TaskExecutor.Task {
        private final FormField account;
        private final ResultCallback callback;
        private List profile;

        ProfileLoadTask(FormField account, ResultCallback callback) {
            this.account = account;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(profile);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            profile =
                repository.listNotes(account);
            // The repository's list is changed in place, so listNotes must return a modifiable
            // list. The option with key "-" and the localized label always ends up last.
            profile.add(
                new SelectOption(
                    "-",
                    resources.getString(
                        R.string.profile_loader)));
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    ProfileLoader(
        TaskExecutor executor, ResourceProvider resourceProvider, NoteSyncRepository noteProvider) {
        this.executor = executor;
        this.resources = resourceProvider;
        this.repository = noteProvider;
    }

    public void loadProfile(
        FormField formField, ResultCallback resultCallback) {
        executor.execute(
            new ProfileLoadTask(formField, resultCallback));
    }
}
