/*
 * Runs each job later on the Android main thread by posting it to a Handler bound to the main
 * Looper; execute returns null because it creates no thread.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import app.events.ThreadExecutor;

public final class MainThreadExecutor implements ThreadExecutor{

    private final Handler handler;
    
    public MainThreadExecutor(){
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Thread execute(Runnable job) {
        handler.post(job);
        return null;
    }
}
