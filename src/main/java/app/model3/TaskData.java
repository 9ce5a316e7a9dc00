/*
 * A mutable task record in which several method names share one field. flagged backs isFlagged,
 * isAssigned and isLinked, and is written by setFlagged and setLinked. code backs getCode and
 * getEpisodeId. time backs getTime, getDate and getInclusionDate. Writing through any alias
 * therefore changes what the others return. note and notes are different fields, and so are the
 * two setters for each external episode value pair that write the same target field.
 */
package app.model3;

import java.util.Calendar;

public class TaskData {
    private boolean flagged;
    private String code;
    private int startMinutes;
    private int endMinutes;
    private String note;
    private SelectOption kind;
    private Calendar time;
    private String title;
    private SelectOption owner;
    private SelectOption type;
    private SelectOption reference;
    private boolean selected;
    private String name;
    private int quantity;
    private int position;
    private String notes;
    private String summary;
    private int externalEpisodeYear;
    private int externalEpisodeId;
    private String takeFormId;
    private SelectOption codification;
    private String state;
    private SelectOption prestation;

    public TaskData() {
    }

    /**
     * The positional arguments land in differently named fields: notes goes to note, ago to kind,
     * hospital to title, and departmentOption to owner. The notes field itself stays null after
     * this constructor.
     */
    public TaskData(boolean flagged, String code, int startMinutes, int endMinutes, String notes, SelectOption ago, long millis, String hospital, SelectOption departmentOption) {
        this.flagged = flagged;
        this.code = code;
        this.startMinutes = startMinutes;
        this.endMinutes = endMinutes;
        note = notes;
        kind = ago;
        // A millis value of zero means "no time", so time stays null in that case. Any other
        // value, negative ones included, becomes a Calendar set to that instant.
        if (millis != 0) {
            // Calendar.getInstance uses the default time zone, but setTimeInMillis fixes the
            // instant, so only the displayed fields depend on that zone.
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(millis);
            this.time = time;
        }
        title = hospital;
        owner = departmentOption;
    }

    public SelectOption getKind() {
        return kind;
    }

    public String getCode() {
        return code;
    }

    public int getEndMinutes() {
        return endMinutes;
    }

    public int getStartMinutes() {
        return startMinutes;
    }

    public Calendar getTime() {
        return time;
    }

    public SelectOption getOwner() {
        return owner;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setKind(SelectOption value) {
        kind = value;
    }

    public void setCode(String value) {
        code = value;
    }

    public void setEndMinutes(int intValue) {
        endMinutes = intValue;
    }

    public void setStartMinutes(int intValue) {
        startMinutes = intValue;
    }

    public void setTime(Calendar date) {
        time = date;
    }


    public void setFlagged(boolean value) {
        flagged = value;
    }

    public void setOwner(SelectOption value) {
        owner = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }


    public SelectOption getType() {
        return type;
    }

    public SelectOption getReference() {
        return reference;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPosition() {
        return position;
    }

    public Calendar getDate() {
        return time;
    }

    /**
     * Reads notes, which the constructor does not set. This is different from getNote.
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Returns flagged, the same value as isFlagged and isLinked.
     */
    public boolean isAssigned() {
        return flagged;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isLinked() {
        return flagged;
    }

    /**
     * Returns code, so setCode and setEpisodeId are interchangeable.
     */
    public String getEpisodeId() {
        return code;
    }

    public int getExternalEpisodeYear() {
        return externalEpisodeYear;
    }

    public int getExternalEpisodeId() {
        return externalEpisodeId;
    }

    public String getTakeFormId() {
        return takeFormId;
    }

    public SelectOption getCodification() {
        return codification;
    }

    /**
     * Returns the same Calendar as getTime and getDate.
     */
    public Calendar getInclusionDate() {
        return time;
    }

    public String getState() {
        return state;
    }

    public SelectOption getPrestation() {
        return prestation;
    }

    /**
     * Writes externalEpisodeYear, the same field as setExternalEpisodeYear.
     */
    public void setExternalYear(int externalYear) {
        this.externalEpisodeYear = externalYear;
    }

    /**
     * Writes externalEpisodeId, the same field as setExternalEpisodeId.
     */
    public void setExternalId(int externalId) {
        this.externalEpisodeId = externalId;
    }

    public void setTakeFormId(String takeFormId) {
        this.takeFormId = takeFormId;
    }

    /**
     * Replaces time, which changes getTime and getDate as well.
     */
    public void setInclusionDate(Calendar inclusionDate) {
        this.time = inclusionDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCodification(SelectOption codification) {
        this.codification = codification;
    }

    public void setPrestation(SelectOption prestation) {
        this.prestation = prestation;
    }

    public void setLinked(boolean linked) {
        this.flagged = linked;
    }

    public void setEpisodeId(String episodeId) {
        this.code = episodeId;
    }

    public void setExternalEpisodeYear(int externalEpisodeYear) {
        this.externalEpisodeYear = externalEpisodeYear;
    }

    public void setExternalEpisodeId(int externalEpisodeId) {
        this.externalEpisodeId = externalEpisodeId;
    }
}
