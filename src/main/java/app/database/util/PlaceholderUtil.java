package app.database.util;

import androidx.room.util.StringUtil;

/**
 * Builds the "?,?,?" lists of IN (...) clauses.
 */
public final class PlaceholderUtil {

    public static StringBuilder newBuilder() {
        return StringUtil.newStringBuilder();
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
