package app.model3;

import android.graphics.Color;

import app.events.ResourceProvider;
import app.util2.StringUtils;
import com.zenvemex.iycp.R;

public enum AsaLevel implements PriorityLevel {

    LEVEL_1("I"),

    LEVEL_2("II"),

    LEVEL_3("III"),

    LEVEL_4("IV"),

    LEVEL_5("V");

    private final String value;

    private final String background, textColor;

    /**
     * Every level shares the same two colours; only the roman numeral differs.
     */
    AsaLevel(String value) {
        // AARRGGBB: alpha 0x70 (112 of 255, about 44%) over a grey.
        background = "#70c9c9c9";
        textColor = "#757575";
        this.value = value;
    }

    @Override
    public int getTextColor(boolean filled, ResourceProvider resources) {
        return !filled ? resources.dimenToPx(R.color.text_color)
                : Color.parseColor(textColor);
    }

    @Override
    public int getBackgroundColor(boolean filled) {
        // -1 as a packed ARGB int is 0xFFFFFFFF, opaque white.
        return !filled ? -1 : Color.parseColor(background);
    }

    /**
     * Exact, case-sensitive match: "IV" gives LEVEL_4, while "iv", an unknown value or empty input
     * gives null.
     */
    public static AsaLevel fromValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }

        AsaLevel result = null;

        for (AsaLevel level : values()) {
            if (level.getValue().equals(value)) {
                result = level;
                break;
            }
        }

        return result;
    }

    @Override
    public String getPrefix() {
        // A pattern with one %s slot, for example "ASA III" for LEVEL_3.
        return "ASA %s";
    }

    @Override
    public String getValue() {
        return value;
    }
}
