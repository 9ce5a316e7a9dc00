/*
 * Holds the mutable state of one folder record as private fields, each with a plain getter and
 * setter. The class is abstract but declares no abstract method, so instances come from a subclass
 * such as FolderDetails. Getters return the stored value directly. Setters accept any value,
 * including null, with no check or conversion.
 */
package app.model;

public abstract class FolderData {

    /**
     * Starts as an empty string, so getTitle returns that rather than null until setTitle is
     * called. FolderDetails.getKey reads this value.
     */
    private String title = "";

    /**
     * subject, notes, extra, mediaPath, searchText and preview also start as empty strings. The
     * String fields without an initializer start as null.
     */
    private String subject = "";

    private String notes = "";

    private String extra = "";

    private String mediaPath = "";

    private String searchText = "";

    /**
     * The byte is stored and returned as given, with no range or meaning checked here. It defaults
     * to 0.
     */
    private byte type;

    /**
     * Starts null, unlike the empty-string fields above, so a caller reading it on a new instance
     * must handle null.
     */
    private String parentId;

    /**
     * Defaults to 0. Nothing in this class sorts or compares by it.
     */
    private int sortOrder;

    /**
     * Defaults to 0 and holds exactly what setLastModified received. No unit or clock is applied
     * here.
     */
    private long lastModified;

    /**
     * collapsed and expanded are independent booleans: neither setter touches the other, so both
     * can be true at once. Like visible, they start false.
     */
    private boolean collapsed;

    private String region;

    private String district;

    private String zone;

    private boolean expanded;

    private String banner;

    private String prefix;

    private String ownerName;

    /**
     * Defaults to false, so a new instance reports not visible until setVisible(true) is called.
     */
    private boolean visible;

    private String folderCode;

    private String shortName;

    private String longName;

    private String preview = "";

    private String path;

    private String locale;

    private String createdBy;

    private String modifiedBy;

    /**
     * A plain int that is not tied to any list of children. It changes only through setItemCount.
     */
    private int itemCount;

    private String color;

    private String caption;

    private String thumbnail;

    private String note;

    private String creator;

    private String displayName;

    /**
     * Defaults to 0 and is not derived from parentId or path. It changes only through setDepth.
     */
    private int depth;

    private String comment;

    private String subtitle;

    public String getCaption() {
        return caption;
    }

    public String getNote() {
        return note;
    }

    public String getFolderCode() {
        return folderCode;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getColor() {
        return color;
    }

    public byte getType() {
        return type;
    }

    /**
     * Boolean getters in this class use the get prefix rather than is.
     */
    public boolean getExpanded() {
        return expanded;
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    public boolean getVisible() {
        return visible;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getCreator() {
        return creator;
    }

    public String getLocale() {
        return locale;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getComment() {
        return comment;
    }

    public int getDepth() {
        return depth;
    }

    public String getLongName() {
        return longName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTitle() {
        return title;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getNotes() {
        return notes;
    }

    public String getSubject() {
        return subject;
    }

    public String getShortName() {
        return shortName;
    }

    public String getPreview() {
        return preview;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPath() {
        return path;
    }

    public String getExtra() {
        return extra;
    }

    public String getRegion() {
        return region;
    }

    public String getDistrict() {
        return district;
    }

    public String getZone() {
        return zone;
    }

    public String getBanner() {
        return banner;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Setters replace the field outright. Passing null to a field that started empty makes its
     * getter return null from then on.
     */
    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setFolderCode(String folderCode) {
        this.folderCode = folderCode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
