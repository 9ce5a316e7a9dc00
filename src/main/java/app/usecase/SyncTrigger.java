/*
 * Queues a task on a ThreadExecutor that clears everything held by the SettingsRepository;
 * scheduleRefresh only hands the task over and reports no result.
 */
package app.usecase;

import app.repository.SettingsRepository;
import app.events.ThreadExecutor;

public class SyncTrigger
{
    private final ThreadExecutor executor;
    private final SettingsRepository reportRepo;

    public SyncTrigger(ThreadExecutor executor, SettingsRepository reportRepo)
    {
        this.executor = executor;
        this.reportRepo = reportRepo;
    }

    public void scheduleRefresh()
    {
        executor.execute(new RefreshTask());
    }

    private class RefreshTask implements Runnable
    {
        @Override
        public void run()
        {
            reportRepo.clearAll();
        }
    }
}
