/*
 * Flat, mutable summary of one petition for display: ids, names, an owner and a published flag
 * held as a byte. The no-argument constructor keeps the empty-string defaults and a published
 * value of 0. The three-argument constructor fills every field from an Item plus the given folder
 * and parent names.
 */
package app.model;

import app.model3.Item;

public class PetitionSummary {
    private String petitionId = "";
    private String petitionCode = "";
    private String parentName = "";
    private String folderName = "";
    private String petitionTitle = "";
    /**
     * A byte rather than a boolean. The Item constructor stores only 1 or 0, while setPublished
     * accepts any byte.
     */
    private byte published  ;
    private String petitionOwner = "";

    public PetitionSummary() {
    }

    public String getPetitionCode() {
        return petitionCode;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPetitionId() {
        return petitionId;
    }

    public byte getPublished() {
        return published;
    }

    public String getPetitionTitle() {
        return petitionTitle;
    }

    public String getPetitionOwner() {
        return petitionOwner;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setPetitionCode(String petitionCode) {
        this.petitionCode = petitionCode;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPetitionId(String petitionId) {
        this.petitionId = petitionId;
    }

    public void setPublished(byte published) {
        this.published = published;
    }

    public void setPetitionTitle(String petitionTitle) {
        this.petitionTitle = petitionTitle;
    }

    public void setPetitionOwner(String petitionOwner) {
        this.petitionOwner = petitionOwner;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Copies id, title, code and owner from the item. Any null the item returns is stored as
     * null, replacing the empty default.
     */
    public PetitionSummary(String folderName, String parentName, Item petitionSummary) {
        this.petitionId = petitionSummary.getId();
        this.petitionTitle = petitionSummary.getName();
        // The code is taken from the item's description.
        this.petitionCode = petitionSummary.getDescription();
        // folderName and parentName are stored as passed, so a null argument replaces the empty
        // default with null.
        this.folderName = folderName;
        this.parentName = parentName;
        // Example: isSelected() true gives 1, false gives 0.
        this.published = (byte)(petitionSummary.isSelected() ? 1 : 0);
        // The owner is taken from the item's value.
        this.petitionOwner = petitionSummary.getValue();

    }
}
