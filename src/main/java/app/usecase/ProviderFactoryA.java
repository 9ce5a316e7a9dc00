package app.usecase;

import app.repository.ScreenRouter;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class ProviderFactoryA implements d_2 {

    /**
     * Passes both arguments unchanged to the BundleLoader constructor.
     */
    public static BundleLoader create(TaskExecutor runner, ScreenRouter screenRouter) {
        return new BundleLoader(runner, screenRouter);
    }
}
