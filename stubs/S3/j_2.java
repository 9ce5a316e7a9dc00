package S3;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task under the name the code uses: q() isSuccessful, m() getResult,
 * l() getException, c(listener) addOnCompleteListener. Listeners added after completion run at once.
 */
public final class j_2<T> {
    public interface Listener {
        void onComplete(j_2 task);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean q() {
        return complete && exception == null;
    }

    public synchronized T m() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception l() {
        return exception;
    }

    public j_2<T> c(Listener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Listener> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : pending) {
            listener.onComplete(this);
        }
    }
}
