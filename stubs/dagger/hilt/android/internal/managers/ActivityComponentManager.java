// Stand-in for Hilt's ActivityComponentManager (Hilt is not served): builds the activity's
// component from the component that the application hands on.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    private final Activity activity;
    private final Object lock = new Object();
    private volatile Object component;
    private final ca.g_2 holder = new ca.g_2();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    Object retained = ((ca.b_2.b_3) Components.of(activity.getApplication())).retainedComponent();
                    component = ((ca.a_2.a_3) retained).activityComponent(activity);
                }
            }
        }
        return component;
    }

    public SavedStateHandleHolder getSavedStateHandleHolder() {
        return holder;
    }
}
