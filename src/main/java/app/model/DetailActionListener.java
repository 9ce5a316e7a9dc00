package app.model;

public interface DetailActionListener {
    void showItem(Article article);

    void showItem(Item item);

    void showDetails(Item item);
}
