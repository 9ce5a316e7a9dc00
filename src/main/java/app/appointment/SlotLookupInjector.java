package app.appointment;

/** Injects {@link SectionDefaults} into {@link SlotLookupService}. */
public abstract class SlotLookupInjector {

    public static void inject(SlotLookupService target, SectionDefaults listener) {
        // Must run before lookup, because the task reads this field during its work step.
        target.injectedListener = listener;
    }
}
