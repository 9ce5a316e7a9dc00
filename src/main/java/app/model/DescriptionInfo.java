package app.model;

public class DescriptionInfo {
    private String text;
    private String lang;

    public String getText() {
        return text;
    }

    public String getLang() {
        return lang;
    }
}
