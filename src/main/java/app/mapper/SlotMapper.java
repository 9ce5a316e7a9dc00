package app.mapper;

import app.model.ItemBase;
import app.model3.FormGroup;
import app.model3.MedicalNode;
import app.model3.TreatmentItem;

import java.util.Calendar;

public class SlotMapper {

    /**
     * A plain slot becomes a MedicalNode, and only the editable flag is carried over here.
     */
    private TreatmentItem newSlot(final ItemBase dto) {
        final MedicalNode database = new MedicalNode();
        database.setEditable(dto.isFlag7());
        return database;
    }

    /**
     * A booked slot becomes a FormGroup. flagL and flagM are always opposite.
     */
    private TreatmentItem newBookedSlot(final ItemBase dto) {
        final FormGroup database = new FormGroup();
        database.setFlagL(!dto.isBooked());
        database.setFlagM(dto.isBooked());
        database.setFlagN(dto.isFlagged());

        return database;
    }

    /**
     * Converts a {@link ItemBase} item to a {@link TreatmentItem}.
     *
     * @param slot      the slot to convert.
     * @param editMode  compares the converted item with {@code editSlot}; the result sets whether
     *                  the converted item is expanded.
     * @param editSlot  the item the converted one is compared with.
     * @return the converted item.
     */
    public TreatmentItem toModel(final ItemBase slot, final TreatmentItem editSlot, final SlotComparator editMode) {
        // The subtype is chosen first, and the common fields are set afterwards.
        final TreatmentItem node = (slot.isBookedSlot() ? newBookedSlot(slot) : newSlot(slot));
        // Read by the slots toDto writes: the item's id second, its name third and its selected
        // flag fourth (the first slot holds the parent's id).
        node.setIdentifier(slot.getSecondary());
        node.setSynced(slot.isSynced());
        node.setName(slot.getTertiary());
        node.setSelected(slot.isFlag4());
        // editMode must not be null. editSlot is passed to it as is and may be anything the
        // comparator accepts.
        node.setExpanded(editMode.matches(node, editSlot));
        node.setTimestamp(slot.getTimestamp());
        node.setActive(slot.isActive());
        node.setAvailable(slot.isAvailable());

        return node;
    }

    /**
     * Converts a {@link TreatmentItem} item to a {@link ItemBase}.
     *
     * @param parent   The parent {@link TreatmentItem}, if null, "0a" is used as parent id.
     * @param current  The slot to process.
     * @param position the position of the {@code slot}.
     * @return the entity model {@link ItemBase} populated.
     */
    public ItemBase toDto(final TreatmentItem parent, final TreatmentItem current,
                          final int position) {

        // A FormGroup is written as a booked slot, so toModel rebuilds the same subtype. The
        // timestamp is the current time. The last flag is true for any non-null sub-item list,
        // even an empty one.
        return new ItemBase(null == parent ? "0a" : parent.getId(),
                current.getId(),
                current.getName(),
                current.isSelected(),
                current.isSuspended(),
                current.isRequired(),
                current.isEditable(),
                current instanceof FormGroup,
                Calendar.getInstance().getTimeInMillis(),
                position,
                current.isActive(),
                current.isSynced(),
                current.isAvailable(),
                current.getSubItems() != null);
    }

    /**
     * A simple comparator to compare two treatment items
     */
    public interface SlotComparator {
        boolean matches(TreatmentItem item1, TreatmentItem item2);
    }

}
