package app.model3;

public class Report {
    private String data;
    private String reportId;
    private String content;

    public void setData(String data) {
        this.data = data;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
