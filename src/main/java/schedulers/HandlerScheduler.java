/*
 * Runs Runnables on an Android Handler as delayed Messages, optionally marked asynchronous. c
 * schedules a single task and returns its ScheduledRunnable, which can remove itself from the
 * Handler. a() creates a HandlerWorker on the same Handler and flag. Each worker tags its Messages
 * with itself, so f() can drop all its pending tasks in one call and then refuse new ones.
 * ScheduledRunnable runs its task and hands any Throwable to Ea.a_2.k instead of letting it
 * propagate.
 */
package schedulers;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import qa.h_2;

final class HandlerScheduler extends h_2 {

    private final Handler b;

    private final boolean c;

    HandlerScheduler(Handler handler, boolean async) {
        this.b = handler;
        this.c = async;
    }

    @Override
    public h_2.b_2 a() {
        return new HandlerWorker(b, c);
    }

    @Override
    public ta.b_2 c(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        run = Ea.a_2.n(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(b, run);

        // Message.obtain with a Runnable makes the Handler run that Runnable when the message is
        // delivered.
        Message message = Message.obtain(b, scheduled);
        if (c) {
            // Asynchronous messages are not held back by the Looper's synchronization barriers.
            message.setAsynchronous(true);
        }

        // The delay is converted to milliseconds from now. For example, 2 SECONDS becomes 2000 ms.
        b.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    private static final class HandlerWorker extends h_2.b_2 {

        private final Handler a;

        private final boolean b;

        /**
         * Volatile so that f() called on one thread is seen by d and a() on others.
         */
        private volatile boolean c;

        HandlerWorker(Handler handler, boolean async) {
            this.a = handler;
            this.b = async;
        }

        @Override
        public boolean a() {
            return c;
        }

        @Override
        public ta.b_2 d(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A worker that was already disposed posts nothing and returns ta.c_2.a().
            if (c) {
                return ta.c_2.a();
            }

            run = Ea.a_2.n(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(a, run);

            Message message = Message.obtain(a, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (b) {
                message.setAsynchronous(true);
            }

            a.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to f().
            if (c) {
                a.removeCallbacks(scheduled);
                return ta.c_2.a();
            }

            return scheduled;
        }

        @Override
        public void f() {
            c = true;
            a.removeCallbacksAndMessages(this /* token */);
        }
    }

    private static final class ScheduledRunnable implements Runnable, ta.b_2 {

        private final Handler a;

        private final Runnable b;

        /**
         * Set by f(), and reported by a().
         */
        private volatile boolean c;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.a = handler;
            this.b = delegate;
        }

        @Override
        public boolean a() {
            return c;
        }

        @Override
        public void f() {
            // Removes the pending post before marking it disposed. A run that has already started
            // is not interrupted.
            a.removeCallbacks(this);
            c = true;
        }

        @Override
        public void run() {
            try {
                b.run();
            } catch (Throwable t) {
                Ea.a_2.k(t);
            }
        }
    }
}
