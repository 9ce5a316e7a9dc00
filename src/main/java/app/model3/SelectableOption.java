/*
 * Option holding two display texts, a tag, a checked flag and a code. The title and subtitle
 * fields are stored crosswise: setTitle, getTitle and getId use the subtitle field, while
 * setSubtitle, getSubtitle and toString use the title field. So new SelectableOption("a", "b")
 * gives getTitle "a", getId "a", getSubtitle "b" and toString "b".
 */
package app.model3;

public class SelectableOption {

    private String subtitle;
    private String title;
    private String tag;
    private boolean checked;
    private String code;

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

    /**
     * getTag/setTag and getText/setText share the one tag field.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return title;
    }

    public SelectableOption(String subtitle, String title) {
        this.subtitle = subtitle;
        this.title = title;
    }

    /** The saved report's id, the tag that ReportTemplateMapper reads from "reportId". */
    public String getText() {
        return tag;
    }

    public String getCode() {
        return code;
    }

    /** The template's id, read from "id" into what getTitle returns. */
    public String getId() {
        return subtitle;
    }

    public void setText(String text) {
        this.tag = text;
    }
}
