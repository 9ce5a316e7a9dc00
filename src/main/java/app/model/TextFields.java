/*
 * Mutable set of four display strings that start empty rather than null. The setters replace them
 * without checks, so a null can still be stored.
 */
package app.model;

public class TextFields {

    private String title;
    private String subtitle;
    private String heading;
    private String caption;

    /**
     * A newly built instance returns "" from every getter.
     */
    public TextFields() {
        this.title = "";
        this.subtitle = "";
        this.heading = "";
        this.caption = "";
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHeading() {
        return heading;
    }

    public String getCaption() {
        return caption;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
