/*
 * Creates a new LookupLoader from the scheduler and status builder passed in.
 */
package app.form;

import dagger.internal.Factory;
import app.util2.ChecklistStatusBuilder;
import app.util2.TaskExecutor;

public abstract class LookupLoaderFactory implements Factory {
    public static LookupLoader create(TaskExecutor scheduler, ChecklistStatusBuilder statusBuilder) {
        return new LookupLoader(scheduler, statusBuilder);
    }
}
