// Stand-in for Hilt's FragmentGetContextFix (Hilt is not served): reads the flag from the
// application's component.
package dagger.hilt.android.flags;

import android.content.Context;

import java.util.Set;

public class FragmentGetContextFix {
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        Set<Boolean> flags = ((Y9.a_2.a_3) ((app.checks.Supplier) context.getApplicationContext()).supply())
                .getDisableFragmentGetContextFix();
        return !flags.isEmpty() && flags.iterator().next();
    }
}
