// Stand-in for Hilt's FragmentGetContextFix (Hilt is not served): reads the flag from the
// application's component.
package dagger.hilt.android.flags;

import android.content.Context;

import dagger.hilt.android.internal.managers.Components;

import java.util.Set;

public class FragmentGetContextFix {
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        Set<Boolean> flags = ((Y9.a_2.a_3) Components.of(context.getApplicationContext()))
                .getDisableFragmentGetContextFix();
        return !flags.isEmpty() && flags.iterator().next();
    }
}
