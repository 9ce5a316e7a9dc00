/*
 * Records start and end timestamps; forType returns a TimeTracker for a given class.
 */
package app.logging;

public interface TimeTracker {
    void recordStart(long timestampMs);

    TimeTracker forType(Class<?> clazz);

    void recordEnd(long timestampMs);
}
