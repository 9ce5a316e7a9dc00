package device;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether this device runs a version the app supports (the app's minimum SDK).
 */
public class DeviceChecker {
    private final Context context;

    public DeviceChecker(Context context) {
        this.context = context;
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= context.getApplicationInfo().minSdkVersion;
    }
}
