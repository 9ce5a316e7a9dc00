package app.usecase;

import dagger.internal.Factory;
import app.util2.TaskExecutor;

public abstract class ValueLoaderFactory implements Factory {

    /**
     * Public entry point, because ValueLoader2's constructor is package-private.
     */
    public static ValueLoader2 create(TaskExecutor executor, CaseLookup detailsRepository) {
        return new ValueLoader2(executor, detailsRepository);
    }

}
