/*
 * Describes how a circle is drawn, filled or stroked, and its radius, width, height and padding.
 */
package ui.util;

public interface CircleShape {

    boolean isFilled();

    boolean isStroked();

    int getRadius();

    int getWidth();

    int getHeight();

    int getPadding();
}
