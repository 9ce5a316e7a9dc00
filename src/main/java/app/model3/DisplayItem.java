/*
 * Immutable row whose title, subtitle, icon string and selection flag are fixed at construction.
 * The title also serves as the code and the id, while toString gives the subtitle.
 */
package app.model3;

public class DisplayItem {

    private final String icon;
    private final String title;
    private final String subtitle;
    private final boolean selected;

    public DisplayItem(String title, String subtitle, String icon, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.selected = selected;
    }

    /**
     * Builds a row with "-" as title and subtitle, a null icon and selected false, so its getCode
     * and getId return "-".
     */
    public static DisplayItem placeholder() {
        return new DisplayItem("-", "-", null, false);
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return subtitle;
    }


    public String getCode() {
        return title;
    }

    public String getId() {
        return title;
    }
}
