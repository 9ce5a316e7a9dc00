package app.model;

/**
 * A PetitionView made from its ten fixed fields; checked and open start false and comment null.
 * The is/get names below are the ones the item mapper reads for the same positions.
 */
public class PageMeta extends PetitionView {

    public PageMeta(String column1Val, String column2Val, boolean column3Val, boolean column4Val, boolean column5Val, String column6Val, boolean column7Val, boolean column8Val, String column9Val, boolean column10Val) {
        super(column1Val, column2Val, column3Val, column4Val, column5Val, column6Val, column7Val, column8Val, column9Val, column10Val, false, false, null);
    }

    public String getIdentifier() {
        return getComment();
    }

    public boolean isSelected() {
        return getSelected();
    }

    public boolean isEditable() {
        return getEnabled();
    }

    public boolean isActive() {
        return getEditable();
    }

    public String getNotes() {
        return getDescription();
    }

    public boolean isSynced() {
        return getStarred();
    }

    public boolean isAvailable() {
        return getPinned();
    }

    public String getTag() {
        return getThumbnailUrl();
    }

    public boolean isLocked() {
        return getArchived();
    }

    public boolean isVisible() {
        return getOpen();
    }
}
