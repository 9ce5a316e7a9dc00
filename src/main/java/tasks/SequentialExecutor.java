/*
 * Executor over an ExecutorService that also keeps a task chain: enqueue and submit build each new
 * task from the current tail via k on the executor and store it as the tail. This happens under
 * lock, so concurrent callers never extend the same tail.
 */
package tasks;

import S3.j_2;
import S3.m_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class SequentialExecutor implements Executor {
    private final ExecutorService executor;
    private final Object lock = new Object();
    private j_2 tail = m_2.e(null);

    SequentialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    private static j_2 runTask(Runnable runnable, j_2 previous) {
        runnable.run();
        return m_2.e(null);
    }

    /**
     * The callable must return a j_2; any other result, or any exception from call, is thrown
     * through sneakyThrow.
     */
    private static j_2 callTask(Callable callable, j_2 previous) {
        try {
            return (j_2) callable.call();
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public j_2 enqueue(final Runnable runnable) {
        j_2 nextTask;
        synchronized (this.lock) {
            nextTask = this.tail.k(this.executor, task -> SequentialExecutor.runTask(runnable, task));
            this.tail = nextTask;
        }
        return nextTask;
    }

    public j_2 submit(final Callable callable) {
        j_2 nextTask;
        synchronized (this.lock) {
            nextTask = this.tail.k(this.executor, task -> SequentialExecutor.callTask(callable, task));
            this.tail = nextTask;
        }
        return nextTask;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
