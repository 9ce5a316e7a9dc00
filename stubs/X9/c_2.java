// Stand-in for Hilt's FragmentComponent marker under the hidden name the code uses.
package X9;

public interface c_2 {
}
