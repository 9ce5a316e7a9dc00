// Stand-in for Hilt's SavedStateHandleHolder (Hilt is not served): keeps the activity's
// view-model creation extras until the activity is destroyed.
package dagger.hilt.android.internal.managers;

public class SavedStateHandleHolder {
    private Object extras;

    public boolean isInvalid() {
        return extras == null;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    public void clear() {
        extras = null;
    }
}
