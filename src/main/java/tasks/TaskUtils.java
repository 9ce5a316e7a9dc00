/*
 * Combines two tasks into one through a shared continuation and a shared flag, following the rules
 * in onTaskCompleted.
 */
package tasks;

import S3.b_2;
import S3.c_2;
import S3.j_2;
import S3.k_2;
import S3.m_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {
    /**
     * Runs a continuation right away on the calling thread.
     */
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    public static j_2 raceCompletion(j_2 first, j_2 second) {
        final b_2 cancellationSource = new b_2();
        final k_2 resultSource = new k_2(cancellationSource.b());
        // Set by the first task that ends with neither a result nor a failure, so only the second
        // such task triggers cancellation.
        final AtomicBoolean otherCompleted = new AtomicBoolean(false);
        c_2 continuation = task -> TaskUtils.onTaskCompleted(otherCompleted, cancellationSource, resultSource, task);
        // Both tasks share one continuation object, so the flag and both sources are common to
        // them.
        first.k(DIRECT_EXECUTOR, continuation);
        second.k(DIRECT_EXECUTOR, continuation);
        return resultSource.a();
    }

    // Passes on the first result or failure; once both tasks ended without one, cancels the source.
    private static j_2 onTaskCompleted(AtomicBoolean otherCompleted, b_2 cancellationSource, k_2 resultSource, j_2 task) {
        if (task.q()) {
            resultSource.e(task.m());
        } else if (task.l() != null) {
            resultSource.d(task.l());
        } else if (otherCompleted.getAndSet(true)) {
            cancellationSource.a();
        }
        return m_2.e(null);
    }
}
