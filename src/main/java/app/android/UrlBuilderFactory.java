/*
 * Static creation hook for UrlBuilder's package-private constructor, used as a Dagger factory.
 */
package app.android;

import dagger.internal.Factory;

public abstract class UrlBuilderFactory implements Factory {
    public static UrlBuilder createUrlBuilder(AndroidEnvironment environment) {
        return new UrlBuilder(environment);
    }
}
