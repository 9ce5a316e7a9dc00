// Stand-in for Hilt's ActivityRetainedComponent marker under the hidden name the code uses.
package X9;

public interface b_2 {
}
