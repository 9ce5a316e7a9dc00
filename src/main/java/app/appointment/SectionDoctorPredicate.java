package app.appointment;

import java.util.function.Predicate;

import app.model3.SelectOption;
import app.model3.ValidationRules;

/**
 * Matches rules of the given doctor whose first condition differs from the doctor's label.
 */
public final class SectionDoctorPredicate implements Predicate<ValidationRules> {
    public final SelectOption doctor;

    public SectionDoctorPredicate(SelectOption doctor) {
        this.doctor = doctor;
    }

    @Override
    public boolean test(ValidationRules rules) { return SectionsLoader.SectionsLoadTask.isDoctorMatch(doctor, rules); }
}
