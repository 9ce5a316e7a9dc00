/*
 * Builds a FormLoader, whose constructor is package-private, passing executor, session store, text
 * provider and filter repository through in order.
 */
package app.records;

import app.events.LocalStore;
import app.repository.FilterRepository;
import app.repository.ResourceTextProvider;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class FormLoaderFactory implements Factory {
    public static FormLoader create(TaskExecutor executor, LocalStore session, ResourceTextProvider provider, FilterRepository formRepository) {
        return new FormLoader(executor,session,provider,formRepository);
    }
}
