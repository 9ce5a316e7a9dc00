/*
 * Declares a binder interface that returns boolean, int, long or string flag values by key, with a
 * caller-supplied default and a mode argument, plus an init call that takes a wrapper.
 */
package app.flags;

import android.os.IInterface;

public interface FlagProvider extends IInterface {
    boolean getBooleanFlagValue(String key, boolean defaultValue, int mode);

    int getIntFlagValue(String key, int defaultValue, int mode);

    long getLongFlagValue(String key, long defaultValue, int mode);

    String getStringFlagValue(String key, String defaultValue, int mode);

    void init(r3.a_2 wrapper);
}
