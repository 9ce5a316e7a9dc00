// Stand-in for Hilt's FragmentGetContextFix under the hidden name the code uses.
package Y9;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Set;

public class a_2 {
    /** FragmentGetContextFixEntryPoint: the application's component gives the flag. */
    public interface a_3 {
        Set<Boolean> getDisableFragmentGetContextFix();
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
