package app.appointment;

/** Injects {@link SectionDefaults} into {@link FilteredSlotLookupService}. */
public abstract class FilteredSlotLookupInjector {

    public static void inject(FilteredSlotLookupService target, SectionDefaults listener) {
        // Must run before lookup, because the task reads this field during its work step.
        target.injectedListener = listener;
    }
}
