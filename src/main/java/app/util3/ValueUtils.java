package app.util3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.PriceInputError;

/**
 * Value helpers for dates, numbers and lists.
 */
public class ValueUtils {
    private static final String[] KEYPAD = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0"};

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Calendar date, String pattern) {
        return formatDate(date == null ? null : date.getTime(), pattern);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss"; empty or unreadable text gives null.
     */
    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Decimal comma becomes a point; "null" or empty text becomes "0".
     */
    public static String normalizeNumberString(String number) {
        if (number == null || number.isEmpty() || "null".equals(number)) {
            return "0";
        }
        return number.replace(',', '.');
    }

    public static <T> List<T> mapAndFilterNonNull(List<T> values) {
        List<T> result = new ArrayList<>();
        if (values != null) {
            for (T value : values) {
                if (value != null) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public List<PriceInputError> createKeypadKeys() {
        List<PriceInputError> keys = new ArrayList<>();
        for (String key : KEYPAD) {
            keys.add(new PriceInputError(key, ".".equals(key)));
        }
        return keys;
    }
}
