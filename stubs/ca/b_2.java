// Stand-in for Hilt's ActivityRetainedComponentManager under the hidden name: its entry points.
package ca;

public class b_2 {
    /** ActivityRetainedComponentBuilderEntryPoint: the application's component builds it. */
    public interface b_3 {
        Object retainedComponent();
    }

    /** ActivityRetainedLifecycleEntryPoint. */
    public interface d_2 {
    }
}
