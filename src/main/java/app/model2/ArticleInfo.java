package app.model2;

public class ArticleInfo {
    private int id;
    private String title;
    private String summary;
    private String property;
    private String value;

    public String getCode() {
        return property;
    }

    public int getId() {
        return id;
    }

    public String getLimit() {
        return value;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
