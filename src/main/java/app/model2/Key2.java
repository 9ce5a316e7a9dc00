package app.model2;

public class Key2 {
    private String centerCode;
    private String pattern;
    private String prosthetic;
    private String kitId;
    private String complete;
    private String allReferencesAvailable;
    private String limit;
    private String center;
    private String query;
    private String family;
    private int page;
    private boolean includeInactive;
    private boolean expanded;
    private int pageSize;

    public String getAllReferencesAvailable() {
        return allReferencesAvailable;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public String getComplete() {
        return complete;
    }

    public String getKitId() {
        return kitId;
    }

    public String getLimit() {
        return limit;
    }

    public String getPattern() {
        return pattern;
    }

    public String getProsthetic() {
        return prosthetic;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIncludeInactive(boolean includeInactive) {
        this.includeInactive = includeInactive;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
