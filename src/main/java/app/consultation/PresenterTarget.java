package app.consultation;

/**
 * The search bar that PresenterHolder opens and closes.
 */
public interface PresenterTarget {
    void openSearch();

    void closeSearch();
}
