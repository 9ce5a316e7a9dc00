/*
 * Declares running a Runnable and returning its Thread, so the caller can join or interrupt it.
 */
package app.events;

public interface ThreadExecutor {
  Thread execute(Runnable action);
}
