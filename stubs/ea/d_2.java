// Stand-in for Hilt's UnsafeCasts under the hidden name the code uses.
package ea;

public class d_2 {
    public static <T> T a(Object obj) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(obj);
    }
}
