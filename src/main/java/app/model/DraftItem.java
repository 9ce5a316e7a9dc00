/*
 * Item row type that adds its own selected flag to ItemBase. isColumn14 reports that flag, not the
 * base class's selected value, and isColumn13 reports the base open flag.
 */
package app.model;

public class DraftItem extends ItemBase {
    private boolean selected;

    public DraftItem(String id, String name, String code,
                     boolean enabled, boolean selected, boolean starred,
                     boolean pinned, boolean archived, long timestamp,
                     int depth, boolean editable, boolean checked,
                     boolean open) {
        // The last base argument, the visible slot, is always false here. The selected argument
        // goes only to the base class, so this class's own flag stays false until setSelected is
        // called.
        super(id, name, code, enabled, selected, starred, pinned, archived, timestamp, depth, editable, checked, open, false);
    }

    public DraftItem(ItemBase base) {
        super(
                base.getId(),
                base.getName(),
                base.getCode(),
                base.isEnabled(),
                base.isSelected(),
                base.isStarred(),
                base.isPinned(),
                base.isArchived(),
                base.getTimestamp(),
                base.getDepth(),
                base.isEditable(),
                base.isChecked(),
                base.isOpen(),
                base.isVisible()
        );
        // Only a DraftItem source has its own selected flag to copy; any other ItemBase leaves it
        // false.
        if (base instanceof DraftItem) {
            this.selected = ((DraftItem) base).selected;
        }
    }

    /**
     * Table5DaoImpl binds its thirteenth and fourteenth values as column14 and column15, and reads
     * column14 back as the constructor's open flag and column15 through setSelected.
     */
    public boolean isColumn13() {
        return isOpen();
    }

    @Override
    public boolean isColumn14() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
