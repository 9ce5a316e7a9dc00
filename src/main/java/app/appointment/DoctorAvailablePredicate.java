package app.appointment;

import java.util.function.Predicate;

import app.model3.PatientSummary;

/**
 * Matches entries whose name denotes hospitalization, for filtered slot lookups.
 */
public final class DoctorAvailablePredicate implements Predicate<PatientSummary> {
    @Override
    public boolean test(PatientSummary summary) { return FilteredSlotLookupService.FilteredSlotLookupTask.isAvailable(summary); }
}
