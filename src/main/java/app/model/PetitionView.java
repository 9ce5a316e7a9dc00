/*
 * Row shape for a stored file. Ten fields are fixed at construction, while checked, open and
 * comment can change through setters. getName returns the comment field and getComment returns the
 * name field. FileActions stores the node id in the name slot and reads it back through
 * getComment.
 */
package app.model;

public class PetitionView {
    private final String name;
    private final String petitionId;
    private final boolean selected;
    private final boolean enabled;
    private final boolean editable;
    private final String description;
    private final boolean starred;
    private final boolean pinned;
    private final String thumbnailUrl;
    private final boolean archived;
    /**
     * checked, open and comment are the only fields that are not final.
     */
    private boolean checked;
    private boolean open;
    private String comment;

    public PetitionView(String name, String petitionId, boolean selected, boolean enabled, boolean editable, String description, boolean starred, boolean pinned, String thumbnailUrl, boolean archived, boolean checked, boolean open, String comment) {
        this.name = name;
        this.petitionId = petitionId;
        this.selected = selected;
        this.enabled = enabled;
        this.editable = editable;
        this.description = description;
        this.starred = starred;
        this.pinned = pinned;
        this.thumbnailUrl = thumbnailUrl;
        this.archived = archived;
        this.checked = checked;
        this.open = open;
        this.comment = comment;
    }

    public String getName() {
        // Returns comment, which FileActions.toFileRow sets to null.
        return comment;
    }

    public String getComment() {
        // Returns name, where toFileRow stores the node id.
        return name;
    }

    public String getPetitionId() {
        return petitionId;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getArchived() {
        return archived;
    }

    public boolean getStarred() {
        return starred;
    }

    public boolean getChecked() {
        return checked;
    }

    public boolean getEditable() {
        return editable;
    }

    public boolean getOpen() {
        return open;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
