/*
 * A ValueSink that can also report whether it is full and give its count.
 */
package app.tagging;

public interface ExtendedSink extends ValueSink {

    boolean isFull();

    int getCount();
}
