// Stand-in for Hilt's dagger.hilt.internal.Preconditions (Hilt is not served).
package dagger.hilt.internal;

public class Preconditions {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
