package app.appointment;

/**
 * Injector for {@link DetailsLoader} dependencies.
 */
public abstract class DetailsLoaderInjector {
    /**
     * Must run before lookup, since DetailsTask.run ends by calling computeDefaults on this
     * source.
     */
    public static void setSectionSource(DetailsLoader loader, SectionDefaults source) {
        loader.sectionSource = source;
    }
}
