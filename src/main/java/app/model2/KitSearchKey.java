package app.model2;

/**
 * A kit search. QisImputationsFindItemActivity.runSearch sets the values in the order
 * KitApiClient.toParams reads them: center, pattern, prosthetic flag, kit id, complete, all
 * references available and limit.
 */
public class KitSearchKey {
    private String center;
    private String query;
    private String family;
    private int page;
    private boolean includeInactive;
    private boolean expanded;
    private int pageSize;

    public boolean getAllReferencesAvailable() {
        return expanded;
    }

    public String getCenterCode() {
        return center;
    }

    public boolean getComplete() {
        return includeInactive;
    }

    public int getKitId() {
        return page;
    }

    public int getLimit() {
        return pageSize;
    }

    public String getPattern() {
        return query;
    }

    public String getProsthetic() {
        return family;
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
