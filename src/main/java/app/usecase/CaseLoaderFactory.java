package app.usecase;

import dagger.internal.Factory;
import app.util2.TaskExecutor;

public abstract class CaseLoaderFactory implements Factory {

    /**
     * Public entry point, because CaseLoader's constructor is package-private.
     */
    public static CaseLoader create(TaskExecutor executor, CaseLookup detailsRepository) {
        return new CaseLoader(executor, detailsRepository);
    }

}
