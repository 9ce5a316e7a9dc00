/*
 * Runs tasks on worker threads, repeating each while its attempt counter has attempts left, and
 * then posts success or failure to the task through the result executor. Each started thread's id
 * is stored in threadIds, and a task delivers its result only if its id is still there. removeTask
 * therefore cancels delivery without stopping the work. executeAll starts tasks in batch mode and
 * records their ids in a TaskCallback's pending list.
 */
package app.util2;

import app.attempts.AttemptCounter;
import app.events.ThreadExecutor;
import app.ui.AnalyticsLogger;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs tasks with retries and posts each result callback through uiExecutor. Non-batch tasks are
 * serialised through the count of running tasks.
 */
public final class TaskExecutor {
    /**
     * Number of tasks that have passed tryStart and not yet called finish, guarded by this
     * object's monitor.
     */
    private int activeTasks;
    private final ThreadExecutor uiExecutor;
    /**
     * Ids of threads whose results are still wanted, guarded by synchronizing on the list itself.
     */
    private final List threadIds;
    private final ThreadExecutor workExecutor;
    private static final String TAG = "v0";

    public TaskExecutor(ThreadExecutor bg, ThreadExecutor ui) {
        // The first constructor argument receives the result callbacks and the second runs the
        // task bodies.
        this.uiExecutor = bg;
        this.workExecutor = ui;
        this.threadIds = new ArrayList();
    }

    private synchronized boolean tryStart(boolean batch) {
        // A non-batch task starts only when nothing is running. A batch task always starts.
        if (this.activeTasks > 0 && !batch) {
            return false;
        }
        // Batch tasks are counted too, so waiting non-batch tasks wait for them as well.
        this.activeTasks++;
        return true;
    }

    private synchronized void finish() {
        // Called once after each successful tryStart, at the end of TaskRunner.run.
        this.activeTasks--;
    }

    public void removeTask(long id) {
        synchronized (this.threadIds) {
            // Removing the id suppresses the result callback, but the task itself still runs to
            // the end.
            this.threadIds.remove(Long.valueOf(id));
        }
    }

    public long execute(Task task) {
        return this.executeTask(task, false);
    }

    /**
     * Batch tasks (asyncExecution true) skip the wait for running tasks.
     */
    public long executeTask(Task task, boolean asyncExecution) {
        // The id is registered under the lock the task takes to deliver, so a task that finishes
        // at once still finds it.
        synchronized (this.threadIds) {
            // The Thread returned by the work executor supplies the id that serves as the task's
            // handle.
            Thread thread = this.workExecutor.execute(new TaskRunner(task, asyncExecution));
            this.threadIds.add(thread.getId());
            return thread.getId();
        }
    }

    public List executeAll(List tasks, TaskCallback asyncExecution) {
        Iterator iterator = tasks.iterator();

        while(iterator.hasNext()) {
            Task task = (Task)iterator.next();
            // Batch mode lets these tasks run alongside each other and alongside any task already
            // active.
            asyncExecution.pendingTasks.add(this.executeTask(task, true));
        }

        // Returns the callback's own pending list, so later calls to onTaskFinished shrink the
        // list the caller holds.
        return asyncExecution.pendingTasks;
    }

    /**
     * getName does the work and may throw to use up an attempt. getTitle and onError are the
     * success and failure callbacks run by the result executor, and getSummary supplies the
     * attempt counter.
     */
    public interface Task {
        void getTitle();

        void getName() throws DataSourceException;

        AttemptCounter getSummary();

        void onError(DataSourceException ex);
    }

    /**
     * Tracks a group of started tasks by thread id and calls onComplete when the last id is
     * removed.
     */
    public abstract static class TaskCallback {
        private final TaskExecutor executor;
        final List pendingTasks;

        protected TaskCallback(TaskExecutor executor) {
            this.executor = executor;
            this.pendingTasks = new ArrayList();
        }

        public final void notifyError(DataSourceException ex) {
            // A failure is reported only while some task is still pending.
            if (!this.pendingTasks.isEmpty()) {
                this.onFailure(ex);
            }

        }

        public final void onTaskFinished(Long id) {
            // The id is a Long, so this removes by value, not by index. An unknown id leaves the
            // list unchanged, and if the list is already empty onComplete fires again.
            this.pendingTasks.remove(id);
            if (this.pendingTasks.isEmpty()) {
                this.onComplete();
            }

        }

        public abstract void onComplete();

        public abstract void onFailure(DataSourceException ex);
    }

    private static class TaskResultNotifier implements Runnable {
        private final DataSourceException error;
        private final Task task;

        @Override
        public void run() {
            // A null error means no failure used up the last attempt.
            if (this.error == null) {
                this.task.getTitle();
            } else {
                this.task.onError(this.error);
            }

        }

        private TaskResultNotifier(Task task, DataSourceException ex) {
            this.task = task;
            this.error = ex;
        }
    }

    private class TaskRunner implements Runnable {
        private final boolean asyncExecution;
        private final Task task;

        @Override
        public void run() {
            // Only one non-batch task runs at a time; wait for the current one to finish
            while (!TaskExecutor.this.tryStart(this.asyncExecution)) {
                AnalyticsLogger.logError(TaskExecutor.TAG, this.task.getClass().getCanonicalName() + " Waiting to load...");
                try {
                    // Polls every 500 ms. An interrupt is printed and the wait continues.
                    Thread.sleep(500L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

            DataSourceException error = null;
            AttemptCounter counter = this.task.getSummary();

            // The do-while makes at least one attempt even if the counter starts with none left.
            // The loop repeats after successes as well as failures while the counter has attempts
            // left.
            do {
                try {
                    this.task.getName();
                    counter.reset();
                } catch (DataSourceException ex) {
                    ex.printStackTrace();
                    counter.decrement();
                    if (!counter.hasRemaining()) {
                        // Only the failure that uses up the counter is recorded, and it is never
                        // cleared later.
                        error = ex;
                    }
                }
            } while(counter.hasRemaining());

            // Checking and removing under the same lock means removeTask either runs first and
            // suppresses the callback, or finds the id already gone.
            synchronized (TaskExecutor.this.threadIds) {
                if (TaskExecutor.this.threadIds.contains(Thread.currentThread().getId())) {
                    TaskExecutor.this.threadIds.remove(Thread.currentThread().getId());
                    TaskExecutor.this.uiExecutor.execute(new TaskResultNotifier(this.task, error));
                }
            }

            // finish runs even when delivery was cancelled, so waiting non-batch tasks can start.
            TaskExecutor.this.finish();
        }

        private TaskRunner(Task task, boolean asyncExecution) {
            this.task = task;
            this.asyncExecution = asyncExecution;
        }
    }
}
