package app.usecase;

import app.repository.ScreenRouter;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class BundleLoaderFactory implements Factory {

    /**
     * Passes both arguments unchanged to the BundleLoader constructor.
     */
    public static BundleLoader create(TaskExecutor runner, ScreenRouter screenRouter) {
        return new BundleLoader(runner, screenRouter);
    }
}
