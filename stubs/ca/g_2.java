// Stand-in for Hilt's SavedStateHandleHolder under the hidden name the code uses.
package ca;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public class g_2 extends SavedStateHandleHolder {
    public void a() {
        clear();
    }

    public boolean b() {
        return isInvalid();
    }

    public void c(Object extras) {
        setExtras(extras);
    }
}
