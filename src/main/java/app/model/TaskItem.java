/*
 * Mutable record for one task row, holding name, note, timing, grouping, owner and spare extension
 * fields. Some setters share a field: setTaskId writes ext1 like setExt1, setDescription writes
 * owner like setOwner, setNote writes detail like setDetail, and setModifiedAt writes updatedTime
 * like setUpdatedTime, so the last write wins. taskName, taskNote, tag and ext1 to ext3 start as
 * empty strings, while the other strings start null.
 */
package app.model;

public class TaskItem {

    private String taskName = "";
    private long reminderTime;
    private String detail;
    private int sortOrder;
    private String link;
    private String color;
    private long updatedTime;
    private String groupName;
    private String listName;
    private String taskNote = "";
    private String tag = "";
    private boolean done;
    private String ext1 = "";
    private String ext2 = "";
    private String ext3 = "";
    private String dueDate;
    private String owner;
    private String ownerId;
    private long createdTime;
    private String iconName;
    private int index;
    private String sectionName;

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    /**
     * Shares ext1 with setTaskId, so a later call to either replaces the id that getExt1 returns.
     */
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Shares owner with setDescription, so getOwner returns whichever value was written last.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Returns taskNote, the value from setTaskNote; the value passed to setTaskName is read
     * through getTaskNameAlt.
     */
    public String getTaskName() {
        return taskNote;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getTag() {
        return tag;
    }

    public String getIconName() {
        return iconName;
    }

    public String getTaskNote() {
        return taskNote;
    }

    /**
     * The only getter that returns the value stored by setTaskName.
     */
    public String getTaskNameAlt() {
        return taskName;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getLink() {
        return link;
    }

    public String getColor() {
        return color;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getListName() {
        return listName;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwner() {
        return owner;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isDone() {
        return done;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Writes updatedTime, the same field as setUpdatedTime.
     */
    public void setModifiedAt(long modifiedAt) {
        this.updatedTime = modifiedAt;
    }

    /**
     * Writes detail, the same field as setDetail.
     */
    public void setNote(String note) {
        this.detail = note;
    }

    /**
     * The entry's id is kept as ext1 (column14), the column both stores' findByKey look it up by.
     */
    public void setTaskId(String taskId) {
        this.ext1 = taskId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * The description has no column of its own: it is kept as the owner (column21).
     */
    public void setDescription(String description) {
        this.owner = description;
    }
}
