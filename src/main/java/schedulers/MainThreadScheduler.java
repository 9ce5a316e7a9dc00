/*
 * Provides one non-async HandlerScheduler bound to the main Looper. It is created and retrieved
 * through ra.a_2.d and ra.a_2.e.
 */
package schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import qa.h_2;

public abstract class MainThreadScheduler {

    private static final h_2 mainThread = ra.a_2.d(new Callable<h_2>() {
        @Override
        public h_2 call() {
            return MainThreadHolder.scheduler;
        }
    });

    public static h_2 getMainThread() {
        return ra.a_2.e(mainThread);
    }

    /**
     * The JVM initializes this nested class, and so creates the scheduler, only on first access to
     * its field.
     */
    private abstract static class MainThreadHolder {
        static final h_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                false);
    }
}
