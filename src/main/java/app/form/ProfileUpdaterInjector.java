/*
 * Sets the scheduler and repository fields of a ProfileUpdater; update uses both, so each must be
 * set first.
 */
package app.form;

import app.repository.RepositoryFacade;
import app.util2.TaskExecutor;

public abstract class ProfileUpdaterInjector {
    public static void setRepository(ProfileUpdater self, RepositoryFacade repository) {
        self.repository = repository;
    }

    public static void setScheduler(ProfileUpdater self, TaskExecutor scheduler) {
        self.scheduler = scheduler;
    }
}
