/*
 * Writes a dark-mode flag through the TaskExecutor with no feedback. saveFlag queues a
 * FlagSaveTask that passes the session token and the given value to
 * SettingsRepository.setDarkMode. getTitle does nothing and onError swallows the exception, so
 * callers learn of neither success nor failure.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class FlagSaver2 {

    private final TaskExecutor executor;
    private final SettingsRepository repository;
    private final LocalStore session;

    public FlagSaver2(TaskExecutor taskExecutor,SettingsRepository settingsRepository,LocalStore localStore){
        executor = taskExecutor;
        repository = settingsRepository;
        session = localStore;

    }

    public void saveFlag(boolean value){
        executor.execute(new FlagSaveTask(value));
    }

    private class FlagSaveTask implements TaskExecutor.Task {

        private final boolean flag;

        private FlagSaveTask(boolean value){
            flag = value;
        }

        @Override
        public void getTitle() {
        }

        @Override
        public void onError(DataSourceException error) {
            //mute
        }

        @Override
        public void getName() throws DataSourceException {
            // The session token is read at run time rather than captured when saveFlag is called.
            repository.setDarkMode(session.getToken(),flag);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
