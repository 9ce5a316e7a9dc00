/*
 * Accepts a MedicalNode whose id is among the snapshot's petition ids, delegating to
 * SectionsLoadTask.isSectionMatch; a null snapshot matches nothing.
 */
package app.appointment;

import java.util.function.Predicate;

import app.model3.MedicalNode;
import app.model3.PetitionSnapshot;

/**
 * Matches nodes contained in the given settings snapshot.
 */
public final class SectionMatchPredicate implements Predicate<MedicalNode> {
    public final PetitionSnapshot section;

    public SectionMatchPredicate(PetitionSnapshot section) {
        this.section = section;
    }

    @Override
    public boolean test(MedicalNode node) { return SectionsLoader.SectionsLoadTask.isSectionMatch(section, node); }
}
