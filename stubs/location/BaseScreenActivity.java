package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import tasks.BaseListFragment;
import tasks.CancellationSource;

/**
 * Plain stand-in for Play services' fused location client (not served): the current location is
 * the newest last known fix of the device's location providers.
 */
public class BaseScreenActivity {
    private final LocationManager manager;

    BaseScreenActivity(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public BaseListFragment getCurrentLocation(int priority, CancellationSource token) {
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return best != null ? BaseListFragment.forResult(best) : BaseListFragment.forException(new Exception("No location"));
        } catch (SecurityException e) {
            return BaseListFragment.forException(e);
        }
    }
}
