package app.model;

public interface StatusActionListener {
    void setFavorite(Item item);
}
