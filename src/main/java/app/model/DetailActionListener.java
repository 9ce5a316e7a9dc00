package app.model;

/**
 * DetailAdapter hands showItem an Article, StatusAdapter hands both methods an Item.
 */
public interface DetailActionListener {
    void showItem(Object item);

    void showDetails(Object item);
}
