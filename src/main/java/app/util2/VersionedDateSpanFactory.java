/*
 * Builds a DateSpanCalculator for the running platform. API level 26 and above get
 * ElapsedTimeCalculator and older levels get JodaElapsedTimeCalculator, both built with the stored
 * environment.
 */
package app.util2;

import android.os.Build;

import app.android.AndroidEnvironment;

public final class VersionedDateSpanFactory implements DateSpanFactory {
    private final AndroidEnvironment environment;

    /**
     * Only code in this package can construct it, as DateSpanFactoryProvider.create does.
     */
    VersionedDateSpanFactory(AndroidEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public DateSpanCalculator build() {
        return Build.VERSION.SDK_INT >= 26
                ? new ElapsedTimeCalculator(environment)
                : new JodaElapsedTimeCalculator(environment);
    }
}
