/*
 * Accepts a PatientSummary whose name Department.isHospitalization accepts, by delegating to
 * SlotLookupTask.isAvailable; SlotLookupService uses it to pick an entry.
 */
package app.appointment;

import java.util.function.Predicate;

import app.model3.PatientSummary;

/**
 * Matches entries whose name denotes hospitalization.
 */
public final class AvailableSlotPredicate implements Predicate<PatientSummary> {
    @Override
    public boolean test(PatientSummary summary) { return SlotLookupService.SlotLookupTask.isAvailable(summary); }
}
