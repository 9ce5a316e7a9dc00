// Stand-in for Hilt's HiltViewModelFactory under the hidden name: its entry point.
package ba;

public class c_2 {
    /** ViewModelFactoriesEntryPoint. */
    public interface c_3 {
    }
}
