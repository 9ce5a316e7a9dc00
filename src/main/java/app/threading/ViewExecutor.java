package app.threading;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.events.ThreadExecutor;

public final class ViewExecutor implements ThreadExecutor{

    private final Handler handler;
    
    private final View root;

    /**
     * The handler is tied to the main looper whichever thread builds this executor.
     */
    public ViewExecutor(View root){
        handler = new Handler(Looper.getMainLooper());
        this.root = root;
    }

    /**
     * Queues the job on the view's own message queue.
     */
    private void postToView(Runnable job){
        root.post(job);
    }

    // Hops onto the main thread first, then queues the job on the view.
    @Override
    public Thread execute(Runnable job) {
        handler.post(()-> postToView(job));
        // No thread is created, so there is nothing to return.
        return null;
    }
}
