/*
 * Adapts one clinical episode to the Encounter contract, mostly by returning its own fields under
 * interface names. Identity comes from the inherited getCode, which drives key, reference, lookup,
 * equality and hash. The priority text drives colour, open state, snapshot label and status label,
 * and the due date drives the overdue badge. Several interface flags read fields with different
 * names, and many others are fixed constants, so a maintainer should check the mapping before
 * relying on a flag.
 */
package app.model3;

import app.util2.StringUtils;

import java.util.Calendar;

/**
 * Represents a clinical episode extending base Encounter functionality.
 * Includes details like priority, status flags, dates, ownership
 * and location.
 */
public class Episode extends Encounter {

    private String code;
    private String owner;
    private Calendar dueDate;
    private boolean started;
    private boolean completed;
    private String summary;
    private String priority;
    private boolean optional;
    private String description;
    private String category;
    private String title;
    private boolean done;
    private boolean deleted;
    private boolean flagged;
    private boolean urgent;
    private boolean blocked;
    private String shortName;
    private String location;
    private String note;
    private boolean reviewed;
    private String displayKey;
    private String key2;
    private String appointment;
    private String areaLabel;
    private String serviceName;
    private boolean birthEpisode;

    /**
     * The code passed here goes to Encounter. It is kept apart from the code field that setCode
     * fills and getRecordCode returns.
     */
    public Episode(String code) {
        super(code);
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    @Override
    public String getKey() {
        return getCode();
    }

    @Override
    public Integer getBadgeRes() {
        // Badges are tried in a fixed order, so an episode that is both overdue and remote shows
        // only the expired badge. Null means no badge.
        if (isOverdue()) {
            return R.string.episodes_expired_short;
        } else if (isRemote()) {
            return R.string.episodes_external_short;
        } else if (isHidden()) {
            return R.string.episodes_hidden_short;
        } else {
            return null;
        }
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public int getColorRes() {
        // priority must be non-null here. Only "orange", in any case, gives the orange colour;
        // every other value, "none" included, falls back to green.
        if (priority.equalsIgnoreCase("orange")) {
            return R.color.orange;
        }
        return R.color.green;
    }

    @Override
    public int getCount() {
        // The count is the colour resource id from getColorRes, not a number of items.
        return getColorRes();
    }

    @Override
    public ColorEntry toSnapshot() {
        // The priority text serves as both the label and the key of the entry. The colour comes
        // from getLevel, which reads the inherited getPriority rather than the priority text.
        ColorEntry entry = new ColorEntry();
        entry.setLabel(getPriorityLabel());
        entry.setKey(getPriorityLabel());
        entry.setColor(getLevel());
        return entry;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getSubtitle() {
        return shortName;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public int getLevel() {
        return getPriority();
    }

    @Override
    public boolean matches(LabeledCode episode) {
        return false;
    }

    /**
     * The department the episode stands under: the area it is created under, as the parsers create
     * it (the stores' EncounterMapper and ConsultMapper also copy it into the note).
     */
    @Override
    public String getDetail() {
        return getName();
    }

    @Override
    public boolean isActionable() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isOpen() {
        // Open needs a priority that StringUtils.isEmpty treats as non-empty and that is not
        // "none" in any case; "orange" or any other text counts as open.
        return !StringUtils.isEmpty(priority) && !priority.equalsIgnoreCase("none");
    }

    @Override
    public boolean isOnHold() {
        return false;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    public void setBlocked(boolean status) {
        this.blocked = status;
    }

    public boolean isNotHighPriority() {
        // The priority is lowercased with the default locale and searched for "alta" anywhere in
        // it, so "ALTA" gives false. priority must be non-null.
        return !getPriorityLabel().toLowerCase().contains("alta");
    }

    @Override
    public boolean sameAs(String referenceCode) {
        // A null code matches nothing, not even a null reference code.
        return getCode() != null && getCode().equals(referenceCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Encounter that = (Episode) o;
        // Equality and hashCode both use the inherited getCode, which must be non-null; the code
        // field set by setCode plays no part.
        return getCode().equals(that.getCode());
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isSameAppointment(Encounter referenceCode) {
        // A null reference gives false; otherwise the two codes are compared through sameAs.
        return referenceCode != null && sameAs(referenceCode.getCode());
    }

    public String getOwner() {
        return owner;
    }

    public Calendar getDueDate() {
        return dueDate;
    }

    public String getPriority2() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean isReviewed2() {
        return reviewed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCode(String code) {
        // Fills only the field that getRecordCode returns; the identity methods read the inherited
        // getCode instead.
        this.code = code;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setDueDate(Calendar dueDate) {
        this.dueDate = dueDate;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public boolean isLocked() {
        // Locked reads the blocked field set by setBlocked, while isBlocked below reads started.
        return blocked;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getRecordCode() {
        return code;
    }

    @Override
    public boolean isLinked() {
        return false;
    }



    public boolean isCustom() {
        return false;
    }



    @Override
    public boolean isValid() {
        // Always true, since isRequired is a constant true.
        return isRequired();
    }

    @Override
    public boolean isPending() {
        // From here on, several flags read fields with other names: pending is optional, cancelled
        // is done, details is deleted and temporary is flagged.
        return optional;
    }

    @Override
    public boolean isCancelled() {
        return done;
    }

    @Override
    public boolean hasDetails() {
        return deleted;
    }

    @Override
    public boolean isTemporary() {
        return flagged;
    }

    @Override
    public String getReference() {
        return getCode();
    }

    @Override
    public String resolveEpisodeId(String serialNumber, String value, boolean type) {
        return getCode();
    }

    public String getLookupKey() {
        return getCode();
    }

    public String getAction() {
        // Callers must not ask an Episode for its action, because this call always throws.
        throw new UnsupportedOperationException("Action in this type of episode is not supported");
    }

    @Override
    public boolean isBlocked() {
        // Blocked reads the started flag and expired reads completed; neither one matches isLocked
        // or isOverdue.
        return started;
    }

    @Override
    public boolean isExpired() {
        return completed;
    }

    @Override
    public int hashCode() {
        return getCode().hashCode();
    }



    /**
     * The episode is created under its area's name.
     */
    public String getAreaName() {
        return getName();
    }

    public String getPriorityLabel() {
        return priority;
    }

    public String getDisplayKey() {
        return displayKey;
    }

    public String getKey2() {
        return key2;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAreaLabel(String areaLabel) {
        this.areaLabel = areaLabel;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setBirthEpisode(boolean birthEpisode) {
        this.birthEpisode = birthEpisode;
    }

    @Override
    public boolean isOverdue() {
        // Overdue only when a due date is set and lies strictly before now. A due date of
        // yesterday is overdue, one a minute ahead is not, and a null due date never is. The
        // result can change over time without any field changing.
        return dueDate != null && dueDate.before(Calendar.getInstance());
    }

    /**
     * The episode's id, as the prescription requests read it through getDisplayName.
     */
    @Override
    public String getBaseName() {
        return getCode();
    }

    @Override
    public String getGroupName() {
        return getAreaName();
    }

    @Override
    public String getSubLabel() {
        return areaLabel;
    }

    @Override
    public String getTypeName() {
        return serviceName;
    }

    @Override
    public String getStatusLabel() {
        // Returns the same priority text as getPriorityLabel and getPriority2.
        return priority;
    }

    // An episode has no star, privacy, export, caption, tooltip, help, icon or badge.
    @Override
    public boolean isStarred() {
        return false;
    }

    @Override
    public boolean isPrivate() {
        return false;
    }

    @Override
    public boolean isPublic() {
        return false;
    }

    @Override
    public boolean isExportable() {
        return false;
    }

    @Override
    public String getCaption() {
        return null;
    }

    @Override
    public String getTooltip() {
        return null;
    }

    @Override
    public String getHelpText() {
        return null;
    }

    @Override
    public String getStatusIcon() {
        return null;
    }

    @Override
    public String getBadge() {
        return null;
    }
}
