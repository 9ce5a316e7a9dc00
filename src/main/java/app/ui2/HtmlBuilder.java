package app.ui2;

/**
 * Wraps an HTML fragment in a page for a WebView.
 */
public class HtmlBuilder {

    public String build(String body) {
        return "<html><body>" + body + "</body></html>";
    }
}
