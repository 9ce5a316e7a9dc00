package app.ui.widgets;

/**
 * Icons and background colours of the two swipe directions. A null colour means no background.
 */
public class SwipeStyle {
    public final int leftIcon;
    public final int rightIcon;
    public final Integer leftColor;
    public final Integer rightColor;

    public SwipeStyle(int leftIcon, int rightIcon, Integer leftColor, Integer rightColor) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
    }
}
