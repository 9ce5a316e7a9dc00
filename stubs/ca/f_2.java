// Stand-in for Hilt's FragmentComponentManager under the hidden name the code uses.
package ca;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class f_2 extends FragmentComponentManager {
    /** FragmentComponentBuilderEntryPoint: the activity's component builds each fragment's one. */
    public interface a_2 {
        Object fragmentComponent(Fragment fragment);
    }

    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object za() {
        return generatedComponent();
    }

    public static ContextWrapper b(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    public static Context c(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static Activity d(Context context) {
        return findActivity(context);
    }
}
