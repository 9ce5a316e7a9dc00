/*
 * Maps the five triage levels to their number, a fixed background colour and a text colour chosen
 * for contrast. It looks levels up by their number as text.
 */
package app.model3;

import android.graphics.Color;

import app.events.ResourceProvider;

public enum TriageLevel implements PriorityLevel {

    LEVEL_1(1, "#dd1d1d", Color.WHITE),
    LEVEL_2(2, "#ff740d", Color.WHITE),
    LEVEL_3(3, "#f9ed10", Color.BLACK),
    LEVEL_4(4, "#9bbb59", Color.WHITE),
    LEVEL_5(5, "#29abe2", Color.WHITE);

    private final int level;
    private final String colorHex;
    private final int textColor;

    TriageLevel(int level, String colorHex, int textColor) {
        this.level = level;
        this.colorHex = colorHex;
        this.textColor = textColor;
    }

    @Override
    public String getValue() {
        // The value is the level number as a string, "1" through "5". fromValue compares against
        // this string.
        return String.valueOf(level);
    }

    @Override
    public int getTextColor(boolean bright, ResourceProvider resourceProvider) {
        return textColor;
    }

    @Override
    public String getPrefix() {
        return null;
    }

    @Override
    public int getBackgroundColor(boolean bright) {
        // The bright flag is ignored, and the hex string is parsed on every call.
        return Color.parseColor(colorHex);
    }

    /**
     * Matches against the text form of the number, so "3" gives LEVEL_3, while "03", " 3" or null
     * give null.
     */
    public static TriageLevel fromValue(String value) {
        for (TriageLevel triageLevel : TriageLevel.values()) {
            if (triageLevel.getValue().equals(value)) {
                return triageLevel;
            }
        }
        return null;
    }
}
