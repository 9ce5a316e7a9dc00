// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts (Hilt is not served).
package dagger.hilt.internal;

public class UnsafeCasts {
    @SuppressWarnings("unchecked")
    public static <T> T unsafeCast(Object obj) {
        return (T) obj;
    }
}
