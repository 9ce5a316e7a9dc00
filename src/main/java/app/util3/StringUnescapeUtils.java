package app.util3;

import org.json.JSONException;
import org.json.JSONTokener;

public final class StringUnescapeUtils {

    private StringUnescapeUtils() {
    }

    /**
     * Turns a quoted, escaped string literal (as a WebView script result comes back) into its
     * plain text; anything that is not such a literal is returned as it is.
     */
    public static String unescapeQuoted(String value) {
        try {
            Object text = new JSONTokener(value).nextValue();
            return text instanceof String ? (String) text : value;
        } catch (JSONException e) {
            return value;
        }
    }
}
