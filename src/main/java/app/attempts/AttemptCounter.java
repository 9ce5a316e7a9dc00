/*
 * Contract for counting down retries: decrement, query and reset.
 */
package app.attempts;

public interface AttemptCounter {
    void decrement();

    boolean hasRemaining();

    void reset();
}
