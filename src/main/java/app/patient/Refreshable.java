package app.patient;

/**
 * Contract implemented by views that can be refreshed.
 */
public interface Refreshable {
    /**
     * Triggers view-specific refresh logic.
     */
    void refresh();
}
