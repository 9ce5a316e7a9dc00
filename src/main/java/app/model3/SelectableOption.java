package app.model3;

/**
 * Accessors pair by name: setTitle/getTitle share one field and setSubtitle/getSubtitle the other,
 * so each value round-trips.
 */
public class SelectableOption {

    private String subtitle;
    private String title;
    private String tag;
    private boolean checked;
    private String text;
    private String code;
    private String id;

    public SelectableOption() {
    }

    public String getSubtitle() {
        return title;
    }

    public String getTitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSubtitle(String title) {
        this.title = title;
    }

    public void setTitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return title;
    }

    /**
     * The first argument is what getTitle returns. The second is what getSubtitle and toString
     * return.
     */
    public SelectableOption(String subtitle, String title) {
        this.subtitle = subtitle;
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
