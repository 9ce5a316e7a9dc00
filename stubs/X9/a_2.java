// Stand-in for Hilt's ActivityComponent marker under the hidden name the code uses.
package X9;

public interface a_2 {
}
