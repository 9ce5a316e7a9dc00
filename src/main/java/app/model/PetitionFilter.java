package app.model;

import java.util.function.Predicate;

import app.model3.TreatmentItem;

/**
 * Raw Predicate over TreatmentItem that delegates to PetitionRepository.isNotRootItem. Any other
 * object type throws ClassCastException.
 */
public final class PetitionFilter implements Predicate {

    @Override public boolean test(Object item) {
        return PetitionRepository.isNotRootItem( (TreatmentItem) item );
    }

}
