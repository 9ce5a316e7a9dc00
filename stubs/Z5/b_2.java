package Z5;

import android.os.Build;

/** Stand-in for the hidden device-name library: the device's display name from android.os.Build. */
public class b_2 {

    public static String d() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return model.regionMatches(true, 0, maker, 0, maker.length()) ? model : maker + " " + model;
    }
}
