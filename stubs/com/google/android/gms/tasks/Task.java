package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task (not served): a result or a failure, with listeners told once
 * it completes (at once when added after completion).
 */
public class Task {
    public interface OnCompleteListener {
        void onComplete(Task task);
    }

    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    void finish(Object result, Exception exception) {
        List<OnCompleteListener> toCall;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : toCall) listener.onComplete(this);
    }

    public static Task forResult(Object result) {
        Task task = new Task();
        task.finish(result, null);
        return task;
    }

    public static Task forException(Exception exception) {
        Task task = new Task();
        task.finish(null, exception);
        return task;
    }
}
