// Stand-in for Hilt's ViewModelComponent marker under the hidden name the code uses.
package X9;

public interface e_2 {
}
