/*
 * Named SimpleDateFormat patterns for dates and times; each constant keeps its pattern string,
 * which toString returns and createFormat uses to build a formatter.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public enum DateFormatPattern {
    TYPICAL_EUROPEAN_DATE_TIME("dd/MM/yyyy HH:mm:ss"),
    TYPICAL_EUROPEAN_DATE_TIME_NO_SECONDS("dd/MM/yyyy HH:mm"),
    TYPICAL_EUROPEAN_DATE_SHORT_YEAR_TIME_NO_SECONDS("dd/MM/yy HH:mm"),
    TYPICAL_EUROPEAN_DATE("dd/MM/yyyy"),
    TYPICAL_EUROPEAN_DATE_SHORT_YEAR("dd/MM/yy"),
    TYPICAL_EUROPEAN_DATE_NO_CERO_BEFORE("d/M/yyyy"),
    TYPICAL_EUROPEAN_DATE_NO_YEAR("dd/MM"),
    TYPICAL_EUROPEAN_DATE_2("dd-MM-yyyy"),
    TYPICAL_EUROPEAN_TIME("HH:mm:ss"),
    NO_SEPARATORS_DATE("ddMMyyyy"),
    TYPICAL_EUROPEAN_TIME_NO_SECONDS("HH:mm"),
    ISO8601_NO_ZONE_DATE_MILLISECONDS("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"),
    ISO8601_NO_ZONE_DATE("yyyy-MM-dd'T'HH:mm:ss"),
    RSS_DATE_TIME("dd MMM yyyy HH:mm:ss"),
    LIST_HEADER_TIME("EEEE d MMM") ;

    private final String pattern;
    DateFormatPattern(String pattern) {
        this.pattern = pattern;
    }

    public SimpleDateFormat createFormat() {
        // A fresh formatter per call, because SimpleDateFormat instances are not thread-safe.
        // Locale.US keeps MMM and EEEE names in English whatever the device locale.
        return new SimpleDateFormat(toString(), Locale.US);
    }

    @Override
    public String toString() {
        return pattern;
    }
}
