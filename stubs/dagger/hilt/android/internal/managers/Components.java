// Part of the Hilt manager stand-ins: reads the component that an application, activity or
// other holder hands on, whichever of the code's holder interfaces it implements.
package dagger.hilt.android.internal.managers;

import dagger.hilt.internal.GeneratedComponentManager;

public final class Components {
    public static Object of(Object holder) {
        if (holder instanceof GeneratedComponentManager) {
            return ((GeneratedComponentManager<?>) holder).generatedComponent();
        }
        if (holder instanceof ea.b_2) {
            return ((ea.b_2) holder).za();
        }
        if (holder instanceof app.checks.Supplier) {
            return ((app.checks.Supplier) holder).supply();
        }
        throw new IllegalStateException("No component holder: " + holder);
    }
}
