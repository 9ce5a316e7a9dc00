/*
 * Static provider that builds an AnalyticsLogger for the given Context through its package-private
 * constructor.
 */
package app.repository;

import android.content.Context;

import dagger.internal.Factory;

public abstract class AnalyticsModule implements Factory {
    public static AnalyticsLogger provideLogger(Context context) {
        return new AnalyticsLogger(context);
    }
}
