/*
 * Creates a SaveTaskUseCase from its four repository and executor dependencies through a static
 * create method. create does not set the session field, so SaveTaskUseCaseInjector has to run
 * afterwards.
 */
package workplan;

import app.util2.TaskExecutor;

import app.repository.SettingsRepository;
import app.repository.CombinedItemRepository;
import app.repository.DelegatingRepository;

public abstract class SaveTaskUseCaseFactory implements dagger.internal.Factory {
    public static SaveTaskUseCase create(CombinedItemRepository taskService,
                                         DelegatingRepository cacheService,
                                         SettingsRepository taskRepository,
                                         TaskExecutor executor) {
        return new SaveTaskUseCase(taskService, cacheService, taskRepository, executor);
    }
}
