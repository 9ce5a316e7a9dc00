/*
 * Starts a new thread for each job and returns it, so callers can join or inspect it.
 */
package app.threading;

import app.events.ThreadExecutor;

public final class NewThreadExecutor implements ThreadExecutor {

    public NewThreadExecutor(){
    }

    @Override
    public Thread execute(Runnable job) {
        Thread t = new Thread(job);
        t.start();
        return t;
    }
}
