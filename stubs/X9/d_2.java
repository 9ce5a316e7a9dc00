// Stand-in for Hilt's ServiceComponent marker under the hidden name the code uses.
package X9;

public interface d_2 {
}
