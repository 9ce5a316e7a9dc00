// Stand-in for Hilt's GeneratedComponentManager under the hidden name the code uses.
package ea;

public interface b_2 {
    Object za();
}
