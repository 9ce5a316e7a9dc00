/*
 * Counts down from the given start and stops at zero, so extra decrements do nothing; reset sets
 * the count to zero instead of restoring the start.
 */
package app.attempts;

public class LimitedAttemptCounter implements AttemptCounter {
    private int remaining = 0;

    public LimitedAttemptCounter(int remaining) {
        this.remaining = remaining;
    }

    @Override
    public void decrement() {
        if (hasRemaining()) {
            remaining--;
        }
    }

    @Override
    public boolean hasRemaining() {
        return remaining > 0;
    }

    @Override
    public void reset() {
        remaining = 0;
    }
}
