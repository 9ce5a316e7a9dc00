package app.records;

public class Record {
    private String author;
    private String label;
    private String summary;
    private String title;
    private String date;

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
