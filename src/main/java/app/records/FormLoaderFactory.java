package app.records;

import app.events.LocalStore;
import app.repository.FilterRepository;
import app.repository.ResourceTextProvider;
import app.util2.TaskExecutor;

import fa.d_2;

public abstract class FormLoaderFactory implements d_2 {
    /**
     * Static entry point; the provider argument becomes the FormLoader's formService.
     */
    public static FormLoader create(TaskExecutor executor, LocalStore session, ResourceTextProvider provider, FilterRepository formRepository) {
        return new FormLoader(executor,session,provider,formRepository);
    }
}
