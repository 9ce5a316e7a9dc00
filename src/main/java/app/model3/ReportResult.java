package app.model3;

public class ReportResult {
    private String number;
    private String content;
    private String id;
    private String category;
    private String identifier;
    private String key;
    private String value;
    private String text;
    private String data;

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getKey() {
        return key;
    }

    public String getNumber() {
        return number;
    }

    public String getValue() {
        return value;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setReportId(String reportId) {
        this.id = reportId;
    }

    public void setData(String data) {
        this.data = data;
    }
}
