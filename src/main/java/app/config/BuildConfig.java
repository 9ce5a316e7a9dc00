package app.config;

/**
 * Build constants that the Android build generates; this build has no generator, so it is a
 * release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
