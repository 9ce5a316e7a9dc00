// Stand-in for Hilt's ServiceComponentManager under the hidden name: its entry point.
package ca;

import android.app.Service;

public class h_2 {
    /** ServiceComponentBuilderEntryPoint: the application's component builds each service's one. */
    public interface a_2 {
        Object serviceComponent(Service service);
    }
}
