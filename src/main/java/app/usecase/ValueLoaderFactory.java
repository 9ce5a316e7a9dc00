package app.usecase;

import app.di.Factory;
import app.util2.TaskExecutor;

public abstract class ValueLoaderFactory implements Factory {

    /**
     * Public entry point, because ValueLoader2's constructor is package-private.
     */
    public static ValueLoader2 create(TaskExecutor executor, DetailsRepository detailsRepository) {
        return new ValueLoader2(executor, detailsRepository);
    }

}
