/*
 * Display contract driven by DetailBinder: header, summary and tags, then either the editable or
 * the read-only mode.
 */
package app.consultation;

import java.util.List;

public interface DetailView {
    void showHeader(int quantity, String name);

    void showSummary(String frequency, String dose, String value);

    void showTags(List tags);

    void showEditable();

    void showReadOnly();
}
