/*
 * Turns a Visit into calls on an abstract RowView, so that formatting and empty-value decisions
 * stay out of the Android widgets. bind runs its steps in a fixed order: highlight, header, date,
 * footer visibility, then subtitle and note.
 */
package app.discharge;

import java.sql.Date;

import app.model3.Visit;
import app.util2.DateFormatter;

public class RowPresenter {

    public interface RowView {

        void setPosition(int position);

        void setNote(String note);

        void showContent();

        void hideContent();

        void setLabel(String label);

        void highlightItems();

        void setTitle(String title);

        void setSubtitle(String subtitle);

        void setDate(String date);
    }

    private final RowView view;

    public RowPresenter(RowView view) {
        this.view = view;
    }

    private void highlight() {
        view.highlightItems();
    }

    /**
     * Empty strings become null so the view can hide a field instead of showing blank text.
     */
    private void bindSubtitles(Visit detail) {
        if (!detail.getStatus().isEmpty()) {
            view.setSubtitle(detail.getStatus());
        } else {
            view.setSubtitle(null);
        }
        if (!detail.getLabel().isEmpty()) {
            view.setNote(detail.getLabel());
        } else {
            view.setNote(null);
        }
    }
    private void bindDate(Visit detail) {
        // A timestamp of 0 means no date; any other value is taken as epoch milliseconds before
        // formatting.
        if (detail.getTimestamp() != 0L)view.setDate(DateFormatter.formatDateTime(new Date(detail.getTimestamp())));
        else view.setDate(null);
    }

    private void setVisibility(boolean isLast) {
        if (isLast)view.hideContent();
        else view.showContent();
    }

    private void bindHeader(Visit detail, int mode) {
        view.setPosition(mode);
        view.setTitle(detail.getName().toUpperCase());
        view.setLabel(detail.getComment());
    }

    public void bind(Visit detail, boolean isLast, int mode) {
        highlight();
        bindHeader(detail, mode);
        bindDate(detail);
        setVisibility(isLast);
        // Runs after bindHeader because a highlighted view appends the subtitle onto the title
        // text that bindHeader has just set.
        bindSubtitles(detail);
    }
}
