// Stand-in for Hilt's GeneratedComponent marker under the hidden name the code uses.
package ea;

public interface a_2 {
}
