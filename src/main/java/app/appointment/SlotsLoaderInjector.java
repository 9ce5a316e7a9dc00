package app.appointment;

/**
 * Injector for {@link SlotsLoader} dependencies.
 */
public abstract class SlotsLoaderInjector {
    /**
     * Writes the package-private field directly. Call it before load, since SlotsTask.run uses
     * this source.
     */
    public static void setDefaultsSource(SlotsLoader loader, SectionDefaults source) {
        loader.defaultsSource = source;
    }
}
