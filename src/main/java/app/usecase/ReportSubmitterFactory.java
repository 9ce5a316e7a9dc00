package app.usecase;

import app.repository.SettingsRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

/**
 * Static entry point, since the ReportSubmitter constructor is package-private.
 */
public abstract class ReportSubmitterFactory implements Factory {
    public static ReportSubmitter create(TaskExecutor taskRunner, SettingsRepository repository) {
        return new ReportSubmitter(taskRunner, repository);
    }
}
