/*
 * Counts a progress value from 0 to 100 on a background thread, one step per hundredth of the
 * given duration, and posts each new value to a listener on the main thread. start resets the
 * count, reports 0 at once and launches the loop. cancel interrupts the thread and jumps the value
 * to 100, which ends the loop, then reports it once more.
 */
package app.discharge;

import app.model3.TimeSpan;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;

public class ProgressTracker {
   private final MainThreadExecutor mainExecutor;
   private final ThreadExecutor backgroundExecutor;
   private volatile int progress;
   private ProgressListener listener;
   private Thread thread;

   public ProgressTracker(MainThreadExecutor mainExe, ThreadExecutor bgExe) {
      mainExecutor = mainExe;
      backgroundExecutor = bgExe;   }

   private void notifyProgress() {
      listener.onProgress(progress);
   }

   private void reportProgress(ProgressListener listener1) {
      listener1.onProgress(progress);
   }

   private void runTimer(int delay, ProgressListener listener1) {
      // An interrupt only cuts the current sleep short; the loop ends once progress reaches 100.
      while(progress < 100) {
         try {
            Thread.sleep((long)delay);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         synchronized (this) {
            // The check under the lock keeps a step from pushing past 100 after cancel has set it.
            if (progress != 100) {
               progress++;
               mainExecutor.execute(() -> reportProgress(listener1));
            }
         }
      }

   }

   /**
    * start must run first, because thread is only assigned there.
    */
   public void cancel() {
      thread.interrupt();
      synchronized (this) {
         progress = 100;
      }
      if (listener != null) {
         mainExecutor.execute(this::notifyProgress);
      }

   }

   public void start(TimeSpan duration, ProgressListener listener1) {
      progress = 0;
      listener = listener1;
      listener1.onProgress(0);
      // A 5000 ms span sleeps 50 ms per step; a span under 100 ms gives a delay of zero.
      int delay = (int)(duration.getMillis() / 100L);
      thread = backgroundExecutor.execute(() ->
            runTimer(delay, listener1));
   }

   public interface ProgressListener {
      void onProgress(int progression);
   }
}
