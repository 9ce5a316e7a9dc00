/*
 * Static entry point that wraps an AndroidEnvironment in a VersionedDateSpanFactory, which chooses
 * a calculator by platform level.
 */
package app.util2;

import app.android.AndroidEnvironment;

import dagger.internal.Factory;

public abstract class DateSpanFactoryProvider implements Factory {
    public static VersionedDateSpanFactory create(AndroidEnvironment environment) {
        return new VersionedDateSpanFactory(environment);
    }
}
