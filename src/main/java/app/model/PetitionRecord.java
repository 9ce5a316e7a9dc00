/*
 * Mutable record of a petition's text, location, status and numeric fields. The no-argument
 * constructor gives six strings empty defaults and status the value "NOTUSED"; every other string
 * starts null, and count, rank and timestamp start at 0. Each setter overwrites its field without
 * checks, so passing null replaces those defaults.
 */
package app.model;

public class PetitionRecord {

    private boolean signed;
    private String status;
    private String reference;
    private String owner;
    private String description;
    private String code;
    private String label;
    private String summary;
    private String link;
    private String title;
    private String region;
    private String url;
    private String state;
    private String remark;
    private String language;
    private String kind;
    private String extra;
    private String issuer;
    private String city;
    /**
     * Plain primitives with no range checks, so zero or negative values are kept exactly as given.
     */
    private int count;
    private int rank;
    private long timestamp;
    private String priority;

    /**
     * Strings not listed here stay null, so getDescription, getCode, getLabel and similar getters
     * return null on a record built this way.
     */
    public PetitionRecord() {
        this.title = "";
        this.owner = "";
        this.city = "";
        this.region = "";
        this.state = "";
        this.remark = "";
        // A record that is never given a status reports "NOTUSED" from getStatus rather than null.
        this.status = "NOTUSED";
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns 0 until setTimestamp is called; the constructor does not stamp the current time.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getReference() {
        return reference;
    }

    public int getRank() {
        return rank;
    }

    public String getOwner() {
        return owner;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public String getUrl() {
        return url;
    }

    public String getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public String getLanguage() {
        return language;
    }

    public String getKind() {
        return kind;
    }

    public String getExtra() {
        return extra;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getCity() {
        return city;
    }

    public int getCount() {
        return count;
    }

    /**
     * Reports false for a newly built record until setSigned(true) is called.
     */
    public boolean isSigned() {
        return signed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accepts any string, null included, and replaces the "NOTUSED" default; nothing ties status
     * to state or signed.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
