/*
 * Callback with two outcomes, a user-facing error message or completion; the presenter passes it
 * on to the delegate.
 */
package app.checklist;

public interface StatusListener {
    void onError(String userMessage);

    void onDone();
}
