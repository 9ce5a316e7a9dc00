package app.model;

import app.model3.EmptyStateBinding;

/**
 * Flat summary of a petition with its folder and parent names. String fields start empty rather
 * than null.
 */
public class PetitionSummary {
    private String petitionId = "";
    private String petitionCode = "";
    private String parentName = "";
    private String folderName = "";
    private String petitionTitle = "";
    /**
     * Stored as a byte: 1 when published, 0 otherwise.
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
     * Copies id, title, code and owner from the binding. Any null the binding returns is stored as
     * null, replacing the empty default.
     */
    public PetitionSummary(String folderName, String parentName, EmptyStateBinding petitionSummary) {
        this.petitionId = petitionSummary.getId();
        this.petitionTitle = petitionSummary.getTitle();
        this.petitionCode = petitionSummary.getCode();
        this.folderName = folderName;
        this.parentName = parentName;
        // Example: isPublished() true gives 1, false gives 0.
        this.published = (byte)(petitionSummary.isPublished() ? 1 : 0);
        this.petitionOwner = petitionSummary.getOwner();

    }
}
