// Stand-in for Hilt's ActivityComponentManager under the hidden name the code uses.
package ca;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager {
    /** ActivityComponentBuilderEntryPoint: the retained component builds each activity's one. */
    public interface a_3 {
        Object activityComponent(Activity activity);
    }

    public a_2(Activity activity) {
        super(activity);
    }

    public Object za() {
        return generatedComponent();
    }

    public g_2 b() {
        return (g_2) getSavedStateHandleHolder();
    }
}
