package app.model3;

public class AnnotationItem {
    private String heading;
    private String body;

    public String getBody() {
        return body;
    }

    public String getHeading() {
        return heading;
    }
}
