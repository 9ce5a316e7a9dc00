package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CancellationTokenSource;

/**
 * Plain stand-in for Play services' fused location client (not served): the current location is
 * the newest last known fix of the device's location providers.
 */
public class FusedLocationProviderClient {
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task getCurrentLocation(int priority, CancellationTokenSource token) {
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return best != null ? Task.forResult(best) : Task.forException(new Exception("No location"));
        } catch (SecurityException e) {
            return Task.forException(e);
        }
    }
}
