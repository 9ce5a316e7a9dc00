/*
 * Returns a new NoAttemptsCounter for any task. The task argument is not read.
 */
package app.util2;

import app.attempts.AttemptCounter;
import app.attempts.NoAttemptsCounter;

public abstract class LoadingIndicatorFactory {
    public static AttemptCounter create(TaskExecutor.Task task) {
        return new NoAttemptsCounter();
    }
}
