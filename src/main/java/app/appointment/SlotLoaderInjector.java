package app.appointment;

/** Injects {@link SectionDefaults} into {@link AppointmentFormLoader}. */
public abstract class SlotLoaderInjector {

    /**
     * Writes the package-visible sectionDefaults field directly. No null check is made.
     */
    public static void inject(AppointmentFormLoader target, SectionDefaults listener) {
        target.sectionDefaults = listener;
    }
}
