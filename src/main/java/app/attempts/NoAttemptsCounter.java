/*
 * Counter that never has attempts left; decrement and reset do nothing.
 */
package app.attempts;

public class NoAttemptsCounter implements AttemptCounter {
    @Override
    public void decrement() {
    }

    @Override
    public boolean hasRemaining() {
        return false;
    }

    @Override
    public void reset() {
    }
}
