package app.util2;

import static org.junit.Assert.assertEquals;

import app.attempts.AttemptCounter;
import app.usecase.AppObjects;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The executor every use case runs on. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    /** A task that ends at once still reports its result (it used to be lost now and then). */
    @Test
    public void everyQuickTaskReportsItsResult() throws Exception {
        TaskExecutor executor = AppObjects.get("taskExecutor");
        AtomicInteger reported = new AtomicInteger();
        int tasks = 300;
        for (int i = 0; i < tasks; i++) {
            executor.execute(new TaskExecutor.Task() {
                public void getTitle() { reported.incrementAndGet(); }
                public void getName() { }
                public AttemptCounter getSummary() { return LoadingIndicatorFactory.create(this); }
                public void onError(DataSourceException ex) { }
            });
            Thread.sleep(2);
        }
        AppObjects.idleUntil(() -> reported.get() == tasks);
        assertEquals(tasks, reported.get());
    }
}
