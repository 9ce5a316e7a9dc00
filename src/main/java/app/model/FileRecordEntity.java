package app.model;

public class FileRecordEntity {
    private String id;
    private String versionKey;
    private String name;
    private String relativizedName;
    private String group;
    private long now;

    public FileRecordEntity(String id, String versionKey, String name, String relativizedName, String group, long now) {
        this.id = id;
        this.versionKey = versionKey;
        this.name = name;
        this.relativizedName = relativizedName;
        this.group = group;
        this.now = now;
    }

    public String getFileName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getValue() {
        return relativizedName;
    }

    public String getId() {
        return id;
    }

    public String getVersionKey() {
        return versionKey;
    }

    public String getName() {
        return name;
    }

    public String getRelativizedName() {
        return relativizedName;
    }

    public long getNow() {
        return now;
    }
}
