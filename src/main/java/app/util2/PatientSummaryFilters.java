package app.util2;

import app.model3.PatientSummary;

/**
 * Tests on PatientSummary items; sections compare with the summary's name, ignoring case.
 */
final class PatientSummaryFilters {

    private PatientSummaryFilters() {
    }

    static boolean matchesSection(String section, PatientSummary summary) {
        return section.equalsIgnoreCase(summary.getName());
    }
}
