// Stand-in for Hilt's DefaultViewModelFactories (Hilt is not served). The app has no Hilt view
// models, so Hilt's factory would hand every request to the default one: that one is returned.
package dagger.hilt.android.internal.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public class DefaultViewModelFactories {
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return delegateFactory;
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        return delegateFactory;
    }
}
