package app.model;

import java.util.List;
import java.util.function.Consumer;

import app.model3.TreatmentItem;

/**
 * Consumer that forwards each link row to PetitionRepository.addLinkedItem, using a fixed
 * repository, node and target list.
 */
public final class ChildUpdater implements Consumer {
    public final PetitionRepository helper;
    public final TreatmentItem node;
    public final List changes;

    public ChildUpdater(PetitionRepository petitionRepository, TreatmentItem note, List list) {
        helper = petitionRepository;
        node = note;
        changes = list;
    }

    public final void accept(Object object) {
        // Throws ClassCastException if an element is not a ChangeBase.
        this.helper.addLinkedItem(this.node, this.changes, (ChangeBase) object);
    }
}
