/*
 * Receiver of values tagged with a run ordinal that reports when it is done.
 */
package app.tagging;

public interface ValueSink {

    void accept(int runOrdinal, Object value);

    boolean isDone();
}
