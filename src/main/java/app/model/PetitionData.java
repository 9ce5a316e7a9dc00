/*
 * Holds the mutable state of one petition record in byte, boolean, String, int and long fields,
 * each with a getter and setter that copy values in and out without checks. The class is abstract
 * with no abstract method, and PetitionDetails extends it. Six String fields start empty. Every
 * other field starts null, 0 or false.
 */
package app.model;

public abstract class PetitionData {
    /**
     * Defaults to 0. setStatus stores any byte as given, with no range check.
     */
    private byte status;

    private byte priority;

    private byte category;

    /**
     * title and every other String field declared before petitionId start null, so their getters
     * can return null on a new instance.
     */
    private String title;

    private String description;

    /**
     * Defaults to false, as does every boolean field here, until its setter is called.
     */
    private boolean active;

    private String owner;

    private boolean locked;

    /**
     * Its getter is isArchived, the only boolean getter here with the is prefix. The others use
     * get.
     */
    private boolean archived;

    private String label;

    private String code;

    private boolean signed;

    private boolean published;

    private boolean verified;

    private boolean exported;

    private String remark;

    private boolean deleted;

    /**
     * Long defaulting to 0 that holds exactly what setTimestamp received. No unit or clock is
     * applied.
     */
    private long timestamp;

    private byte mode;

    private String notes;

    private String region;

    /**
     * An int that is independent of any collection. It changes only through setCount.
     */
    private int count;

    /**
     * Long defaulting to 0, stored as given with no check against any content.
     */
    private long size;

    private String hash;

    private String icon;

    private String kind;

    private String footer;

    private String header;

    private String body;

    private String origin;

    private byte level;

    private byte rank;

    private String tag;

    private byte weight;

    private byte phase;

    private String address;

    private String email;

    private byte score;

    private byte tier;

    private byte grade;

    private byte step;

    /**
     * The first of six String fields that start empty rather than null, so their getters return an
     * empty string on a new instance.
     */
    private String petitionId = "";

    private String name = "";

    private String reference = "";

    private String url = "";

    private String certificate = "";

    private String country = "";


    public byte getPriority() {
        return priority;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public String getKind() {
        return kind;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCertificate() {
        return certificate;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public byte getCategory() {
        return category;
    }

    public byte getPhase() {
        return phase;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getExported() {
        return exported;
    }

    public boolean getVerified() {
        return verified;
    }

    public boolean getPublished() {
        return published;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean isArchived() {
        return archived;
    }

    public byte getMode() {
        return mode;
    }

    public boolean getSigned() {
        return signed;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public long getSize() {
        return size;
    }

    public String getFooter() {
        return footer;
    }

    public String getCountry() {
        return country;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Returns the empty default until setPetitionId is called. After setPetitionId(null) it
     * returns null.
     */
    public String getPetitionId() {
        return petitionId;
    }

    public String getDescription() {
        return description;
    }

    public String getHash() {
        return hash;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public byte getStatus() {
        return status;
    }

    public String getReference() {
        return reference;
    }

    public byte getRank() {
        return rank;
    }

    public byte getLevel() {
        return level;
    }

    public byte getGrade() {
        return grade;
    }

    public byte getScore() {
        return score;
    }

    public byte getTier() {
        return tier;
    }

    public String getEmail() {
        return email;
    }

    public String getTag() {
        return tag;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public byte getWeight() {
        return weight;
    }

    public String getOwner() {
        return owner;
    }

    public byte getStep() {
        return step;
    }

    /**
     * Setters replace the field with no validation. Passing null to one of the six empty-default
     * fields makes its getter return null.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setStep(byte step) {
        this.step = step;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(byte category) {
        this.category = category;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setPhase(byte phase) {
        this.phase = phase;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPetitionId(String petitionId) {
        this.petitionId = petitionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRank(byte rank) {
        this.rank = rank;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setGrade(byte grade) {
        this.grade = grade;
    }

    public void setScore(byte score) {
        this.score = score;
    }

    public void setTier(byte tier) {
        this.tier = tier;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setWeight(byte weight) {
        this.weight = weight;
    }
}
