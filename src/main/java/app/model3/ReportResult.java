package app.model3;

/**
 * A saved report: its id and content, also read as category and identifier, or key and value,
 * when the report entry is removed.
 */
public class ReportResult {
    private String content;
    private String id;
    private String text;
    private String data;

    public String getCategory() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return content;
    }

    public String getKey() {
        return id;
    }

    /** The saved report's number is its report id. */
    public String getNumber() {
        return id;
    }

    public String getValue() {
        return content;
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
