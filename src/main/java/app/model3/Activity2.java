package app.model3;

import app.events.ResourceProvider;
import app.util2.CalendarUtils;

/**
 * Medical entry identified by id. fixedKey is set once at construction; every other field stays
 * mutable.
 */
public class Activity2 implements MedicalEntry, LabeledNode {
    private String id;
    private String title;
    private long createdAt;
    private long duration;
    private MedicalSection section;
    private MedicalSection type;
    private String comment;
    private String status;
    private String label;
    private long updatedAt;
    private String name4;
    private boolean urgent;
    private String firstName;
    private String description;
    private String notes;
    private final String fixedKey;

    public Activity2(String fixedKey) {
        this.fixedKey = fixedKey;
    }

    /**
     * A type must be set first, since this reads the icon from it.
     */
    public int getIconRes() {
        return type.getIconRes();
    }

    public String getNotes() {
        return notes;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public String getComment() {
        return comment;
    }

    public boolean isUrgent() {
        return urgent;
    }

    /**
     * The comparison is strict, so an entry exactly at the limit is not stale. createdAt defaults
     * to 0, so an entry whose time was never set counts as stale.
     */
    public boolean isStale() {
        return CalendarUtils.nowMillis() - createdAt > TimeSpan.MINUTES_10.getMillis();
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    @Override
    public MedicalSection getSection() {
        return section;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Always false, whatever the fields hold.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setType(MedicalSection type) {
        this.type = type;
    }

    @Override
    public MedicalSection getType() {
        return type;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Equality depends only on id, so this entry's id must be set before comparing.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Activity2 activity = (Activity2) obj;
        return id.equals(activity.id);
    }

    @Override
    public String getKey() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The section is looked up by key and flag rather than assigned directly, and whatever
     * findByKey returns is stored.
     */
    public void setSection(String page, boolean general) {
        this.section = MedicalSection.findByKey(page, general);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLabel(String title) {
        this.label = title;
    }

    @Override
    public String getName4() {
        return name4;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns label and ignores the resources. getLocalizedText delegates here, so both return the
     * same text.
     */
    @Override
    public String describe(ResourceProvider r) {
        return label;
    }

    @Override
    public String getLocalizedText(ResourceProvider resources) {
        return describe(resources);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFixedKey() {
        return fixedKey;
    }
}
