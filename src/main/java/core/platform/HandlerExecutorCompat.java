/*
 * Adapts an Android Handler to java.util.concurrent.Executor, where each execute posts the
 * runnable onto the handler's message queue.
 */
package core.platform;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import core.util.Checks;

public abstract class HandlerExecutorCompat {
  /**
   * Constructs a {@link Executor} that dispatches to a {@link Handler}.
   */
  public static Executor createExecutor(Handler handler) {
    return new HandlerExecutor(handler);
  }

  private static class HandlerExecutor implements Executor {
    private final Handler handler;

    HandlerExecutor(Handler handler) {
      this.handler = (Handler) Checks.checkNotNull(handler);
    }

    @Override
    public void execute(Runnable runnable) {
      // Handler.post returns false when its Looper is quitting; throwing
      // RejectedExecutionException then follows the Executor contract instead of dropping the task
      // silently.
      if (!this.handler.post((Runnable) Checks.checkNotNull(runnable))) {
        throw new RejectedExecutionException(this.handler + " is shutting down");
      }
    }
  }
}
