package app.ui2;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns text that may hold HTML markup into styled text, keeping its line breaks.
 */
public class HtmlFormatter {

    public Spanned format(String text) {
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
