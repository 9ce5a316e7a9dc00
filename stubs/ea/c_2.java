// Stand-in for Hilt's Preconditions under the hidden name the code uses.
package ea;

public class c_2 {
    public static void c(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
