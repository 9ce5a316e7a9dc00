package app.model3;

import app.events.ResourceProvider;
import app.util2.CalendarUtils;

/**
 * Medical entry identified by id. fixedKey is set once at construction; every other field stays
 * mutable.
 */
public class MedicalRecord implements MedicalEntry, LabeledNode {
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
    private boolean fresh;
    private String tag;
    private String note;
    private long createdTime;
    private int sortOrder;
    private long dueDate;
    private String link;
    private String ext1;
    private String text;
    private String name;
    private boolean children;
    private boolean completed;
    private String owner;
    private String ownerId;
    private long updatedTime;
    private String color;
    private long reminderTime;
    private long creationTime;
    private String preview;
    private String templateId;

    public MedicalRecord(String fixedKey) {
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

        MedicalRecord activity = (MedicalRecord) obj;
        return id.equals(activity.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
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

    public boolean isFresh() {
        return fresh;
    }

    public String getTag() {
        return tag;
    }

    public String getNote() {
        return note;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * The store keeps the entry's title as its list name (AppointmentMapper reads it back into the title).
     */
    public String getListName() {
        return title;
    }

    /**
     * The store keeps the entry's service, its status, as its group name and reads it back here.
     */
    public String getGroupName() {
        return status;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getIconName() {
        return fixedKey;
    }

    public String getLink() {
        return link;
    }

    /**
     * The store keeps whether the entry has children (a grouped entry) as done and reads it back here.
     */
    public boolean isDone() {
        return children;
    }

    public String getExt1() {
        return ext1;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public boolean hasChildren() {
        return children;
    }

    /**
     * The badge's icon: the type's (getIconRes).
     */
    public int getCount() {
        return getIconRes();
    }

    /**
     * The creation date, which the store keeps as the created time.
     */
    public long getCreatedDate() {
        return createdTime;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * The template code (the note), without which a group's entries are not asked for.
     */
    public String getValue() {
        return note;
    }

    public String getOwner() {
        return owner;
    }

    public String getDetail() {
        return note;
    }

    public String getSummary() {
        return title;
    }

    /**
     * The store keeps the entry's id as its task name and reads it back here.
     */
    public void setTaskNameAlt(String taskNameAlt) {
        this.id = taskNameAlt;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setGroupName(String groupName) {
        this.status = groupName;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setDone(boolean done) {
        this.children = done;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The store keeps the entry's note (the template code) as its detail and reads it back here.
     */
    public void setDetail(String detail) {
        this.note = detail;
    }

    /**
     * The store keeps the entry's description (the result id) as its owner and reads it back here.
     */
    public void setOwner(String owner) {
        this.description = owner;
    }

    /**
     * The episode id is the entry's tag: the store keeps it, and a group's entries are asked for
     * with it (CombinedItemRepository.fetchRelated).
     */
    public void setEpisodeId(String episodeId) {
        this.tag = episodeId;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * The entry's id, which the store keys the entry by.
     */
    public void setIdentifier(String identifier) {
        this.id = identifier;
    }

    /**
     * The patient is the entry's link, by which the patient's history store finds its entries.
     */
    public void setPatientId(String patientId) {
        this.link = patientId;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * The summary is the entry's title.
     */
    public void setSummary(String summary) {
        this.title = summary;
    }

    /**
     * The service is the entry's status.
     */
    public void setService(String service) {
        this.status = service;
    }

    /**
     * The last date is the entry's creation date.
     */
    public void setLastDate(long lastDate) {
        this.createdTime = lastDate;
    }

    /**
     * The result date is the entry's due date.
     */
    public void setResultDate(long resultDate) {
        this.dueDate = resultDate;
    }

    /**
     * The result id is the description, which ActionDispatcher.open opens the entry's result by.
     */
    public void setResultId(String resultId) {
        this.description = resultId;
    }

    /**
     * A grouped entry has children.
     */
    public void setGrouped(boolean grouped) {
        this.children = grouped;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * The template code is the entry's note, which a group's entries are asked for with
     * (CombinedItemRepository.fetchRelated, as codeTemplate).
     */
    public void setTemplateCode(String templateCode) {
        this.note = templateCode;
    }
}
