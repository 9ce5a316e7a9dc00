/*
 * Client-side binder proxy that binds the IFlagProvider interface descriptor to a remote IBinder.
 */
package app.flags;

import android.os.IBinder;

public final class FlagProviderProxy extends G3.a_2 implements FlagProvider {
    FlagProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }
}
